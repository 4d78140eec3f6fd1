// Plain stand-in for the AppsFlyer SDK (af-android-sdk is not served): the user id and events are written to Android's log.
package com.appsflyer

import android.content.Context
import android.util.Log

class AppsFlyerLib private constructor() {
    fun setCustomerUserId(id: String?) {
        Log.i(TAG, "customer user id=$id")
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<out String?, Any?>?) {
        // Only logs; the real SDK reports the event to AppsFlyer.
        Log.i(TAG, "event=$eventName $eventValues")
    }

    companion object {
        private const val TAG = "AppsFlyer"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance() = instance
    }
}
