// Plain stand-in for the Branch deep-link SDK (io.branch.sdk.android:library is not served): no link service here, so a session starts with no link data.
package io.branch.referral

import android.app.Activity
import android.net.Uri
import android.util.Log
import org.json.JSONObject

class Branch private constructor() {

    interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    class InitSessionBuilder internal constructor() {
        private var callback: BranchReferralInitListener? = null
        private var data: Uri? = null

        fun withCallback(callback: BranchReferralInitListener) = apply { this.callback = callback }

        fun withData(data: Uri?) = apply { this.data = data }

        fun init() {
            // Sets +clicked_branch_link to true for any data uri, with no other link fields,
            // whereas Branch sets it only for its own links and adds their data.
            callback?.onInitFinished(JSONObject().put("+clicked_branch_link", data != null), null)
        }

        fun reInit() = init()
    }

    fun setIdentity(userId: String) {
        Log.i("Branch", "identity=$userId")
    }

    companion object {
        private val instance = Branch()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun sessionBuilder(activity: Activity) = InitSessionBuilder()
    }
}
