// Working replacement for the app.log.extension logger: writes to android.util.Log.
@file:JvmName("AppLog")

package app.log.extension

import android.util.Log

private const val TAG = "App"

/** Logs this string at info level. Java: `AppLog.logi("...")`. */
fun String.logi() {
    Log.i(TAG, this)
}

/** Logs this string at error level, with the stack trace of [e] when there is one. */
fun String.aloge(e: Throwable?) {
    Log.e(TAG, this, e)
}
