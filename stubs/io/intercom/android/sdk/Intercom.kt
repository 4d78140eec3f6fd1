// Plain stand-in for the Intercom messenger SDK (not served): users and messages are written to Android's log; no messenger is shown.
package io.intercom.android.sdk

import android.util.Log
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {

    enum class Visibility { VISIBLE, GONE }

    fun registerUnidentifiedUser() = Log.i(TAG, "unidentified user")

    fun registerIdentifiedUser(registration: Registration) = Log.i(TAG, "user ${registration.userId} ${registration.email}")

    fun setBottomPadding(padding: Int) = Log.i(TAG, "bottom padding $padding")

    fun setLauncherVisibility(visibility: Visibility) = Log.i(TAG, "launcher $visibility")

    fun displayMessageComposer(message: String) = Log.i(TAG, "composer: $message")

    fun logout() = Log.i(TAG, "logout")

    companion object {
        private const val TAG = "Intercom"
        private val client = Intercom()

        // Only VISIBLE is exposed here, while Intercom's class also offers GONE at this level.
        @JvmField
        val VISIBLE = Visibility.VISIBLE

        @JvmStatic
        fun client() = client
    }
}
