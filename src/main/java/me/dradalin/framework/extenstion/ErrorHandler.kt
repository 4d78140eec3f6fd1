/*
 * Turns a thrown error into a toast on the current activity. As a (Throwable) -> Unit it can be
 * passed straight as a callback, and invoke forwards to handleError, which picks a message by
 * exception type. HTTP errors go through showResponseError with the result of toResponseError on
 * the response. Subclasses can override either open method.
 */
package me.dradalin.framework.extenstion

import com.squareup.moshi.JsonDataException
import ezy.handy.extension.toast
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.AppEnv
import retrofit2.HttpException
import java.io.IOException

/**
 * 错误处理
 */
open class ErrorHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        handleError(throwable)
    }

    open fun handleError(throwable: Throwable) {
        if (AppEnv.isDebug) {
            throwable.printStackTrace()
        }
        // With no current activity nothing is shown, and the error is printed only in debug
        // builds.
        val activity = AppEnv.getCurrentActivity()
        if (activity != null) {
            throwable.printStackTrace()
            // Exception types not listed here produce no toast.
            when (throwable) {
                is HttpException -> showResponseError(throwable.response()?.toResponseError())
                is IOException -> activity.toast("Network abnormality")
                is JsonDataException -> {
                    activity.toast("Data parsing exception")
                    throwable.printStackTrace()
                }
                is KotlinNullPointerException -> if (AppEnv.isDebug) {
                    activity.toast("Declared as non-null,but response was null")
                }
            }
        }
    }

    open fun showResponseError(e: ResponseError?) {
        val activity = AppEnv.getCurrentActivity()
        if (activity != null) {
            // Uses a generic text when the ResponseError or its message is null.
            activity.toast(e?.message ?: "request failure")
        }
    }
}
