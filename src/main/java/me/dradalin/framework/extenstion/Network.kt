/*
 * Runs Retrofit calls as coroutines and hands each outcome to callbacks. asResponse is the core:
 * it shows a LoadingDialog when asked, awaits the raw Response and always dismisses the dialog.
 * asResultScoped turns that Response into a body or an error, and asResultActivity binds the work
 * to an activity's lifecycle scope. asResult is a separate fire-and-forget path on the main
 * thread. fromJson and toResponseError parse JSON with the shared Moshi instance.
 */
package me.dradalin.framework.extenstion

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import app.log.extension.logi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.AppEnv
import me.dradalin.framework.ui.dialog.LoadingDialog
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.await
import retrofit2.awaitResponse
import java.io.IOException

/**
 * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection, honouring
 * their nullability and default values.
 */
private val moshi = Moshi.Builder().apply {
    add(KotlinJsonAdapterFactory())
}.build()

fun <T : Any> String.fromJson(clazz: Class<T>): T? {
    // Any failure, including malformed JSON, yields null instead of throwing.
    return try { moshi.adapter(clazz).fromJson(this) } catch (ex: Exception) { null }
}

fun <T> Response<T>.toResponseError(): ResponseError? {
    // Null when there is no error body or it does not parse as ResponseError. string() consumes
    // the body.
    return errorBody()?.string()?.fromJson(ResponseError::class.java)
}

fun <T> Call<T>.asResponse(
    scope: CoroutineScope,
    spinning: Boolean,
    tag: String?,
    onFailure: (Throwable) -> Unit,
    onResponse: (Response<T>) -> Unit
) {

    // Runs on the scope's dispatcher; for asResultActivity that is the main thread, so the dialog
    // and callbacks run there.
    scope.launch {
       var dialog:LoadingDialog? = null
        val activity = AppEnv.getCurrentActivity()
        // The loading dialog is shown only when the current activity can still host a window.
        if(activity !=null&& !activity.isFinishing && !activity.isDestroyed) {
           ("是否需要加载弹窗" + spinning).logi()
            if (spinning) {
                dialog = LoadingDialog(activity)
                dialog.show()
            }
        }
        // Every throwable, including cancellation, goes to onFailure, and the dialog is dismissed
        // on every path.
        try {
            // onResponse runs inside the try, so an exception it throws, including one from
            // asResultScoped's onResult, is also passed to onFailure.
            onResponse(this@asResponse.awaitResponse())
        } catch (ex:Throwable){
            onFailure(ex)
        }finally {
            dialog?.dismiss()
        }



    }
}

fun <T> Call<T>.asResultScoped(
    scope: CoroutineScope,
    spinning: Boolean,
    tag: String?,
    onFailure: (Throwable) -> Unit,
    onResult: (T) -> Unit
) {
    asResponse(scope, spinning, tag, onFailure) {
        // A non-2xx status becomes an HttpException and a missing body a
        // KotlinNullPointerException, which ErrorHandler turns into messages.
        if (it.isSuccessful) {
            val result = it.body()
            if (result != null) onResult(result)
            else onFailure(KotlinNullPointerException("response body was null but its type was declared as non-null"))
        } else onFailure(HttpException(it))
    }
}

fun <T> Call<T>.asResultActivity(
    activity: AppCompatActivity,
    spinning: Boolean = false,
    tag: String? = null,
    onFailure: (Throwable) -> Unit = ErrorHandler(),
    onResult: (T) -> Unit
) {
    // Work is cancelled when the activity's lifecycle reaches DESTROYED.
    asResultScoped(activity.lifecycle.coroutineScope, spinning, tag, onFailure, onResult)
}

fun <T : Any> Call<T>.asResult(onResult: (T) -> Unit) {
    // Not tied to any lifecycle. Exceptions of other types are not caught here.
    GlobalScope.launch(Dispatchers.Main) {
        try {
            // await throws HttpException for a non-2xx status and KotlinNullPointerException, a
            // NullPointerException, for a null body. Both are swallowed below, as is an
            // IOException from the network.
            onResult(this@asResult.await())
        } catch (e: HttpException) {
            // failures are silently ignored
        } catch (e: IOException) {
        } catch (e: NullPointerException) {
        }
    }
}
