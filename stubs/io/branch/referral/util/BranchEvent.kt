// Plain stand-in for the Branch SDK's events (io.branch.sdk.android:library is not served): events are written to Android's log.
package io.branch.referral.util

import android.content.Context
import android.util.Log

enum class BRANCH_STANDARD_EVENT { LOGIN, COMPLETE_REGISTRATION }

class BranchEvent(private val event: BRANCH_STANDARD_EVENT) {
    fun logEvent(context: Context): Boolean {
        // Only logs locally, while Branch sends events to its servers.
        Log.i("Branch", "event=$event")
        return true
    }
}
