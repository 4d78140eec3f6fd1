/*
 * A lazily created shared instance, made with the same locked double check as EventTracker, that
 * writes each event name to Android's log under the FacebookEventLogger tag.
 */
package me.dradalin.framework.util

import android.content.Context
import android.util.Log

/**
 * Facebook app events, recorded through Android's log.
 */
class FacebookEventLogger private constructor() {

    companion object {
        @Volatile
        private var instance: FacebookEventLogger? = null

        fun getInstance(context: Context): FacebookEventLogger =
            instance ?: synchronized(this) {
                instance ?: FacebookEventLogger().also { instance = it }
            }
    }

    fun logEvent(name: String) {
        Log.i("FacebookEventLogger", "event=$name")
    }
}
