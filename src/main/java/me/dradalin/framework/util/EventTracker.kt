/*
 * getInstance hands out one shared instance, created lazily and re-checked under a lock on the
 * companion so concurrent callers still get a single object. Every logEvent line carries whatever
 * setUserId stored last, or null before the first call.
 */
package me.dradalin.framework.util

import android.content.Context
import android.util.Log

/**
 * Records analytics events and the user id through Android's log.
 */
class EventTracker private constructor() {

    companion object {
        private const val TAG = "EventTracker"

        /**
         * Volatile, so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: EventTracker? = null

        fun getInstance(context: Context): EventTracker =
            instance ?: synchronized(this) {
                instance ?: EventTracker().also { instance = it }
            }
    }

    private var userId: String? = null

    fun logEvent(name: String) {
        Log.i(TAG, "event=$name user=$userId")
    }

    /**
     * A null value is logged as the text null.
     */
    fun logEvent(name: String, key: String, value: String?) {
        Log.i(TAG, "event=$name $key=$value user=$userId")
    }

    fun setUserId(uid: String) {
        userId = uid
        Log.i(TAG, "user=$uid")
    }
}
