// Plain stand-in for the CleverTap SDK (clevertap-android-sdk is not served): the user's profile is written to Android's log.
package com.clevertap.android.sdk

import android.content.Context
import android.util.Log

class CleverTapAPI private constructor() {
    fun onUserLogin(profile: Map<String, Any>) {
        // Only logs; the real SDK uploads the profile.
        Log.i("CleverTap", "user login $profile")
    }

    companion object {
        private val instance = CleverTapAPI()

        @JvmStatic
        fun getDefaultInstance(context: Context): CleverTapAPI? = instance
    }
}
