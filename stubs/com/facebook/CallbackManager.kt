// Working replacement for the Facebook SDK's CallbackManager (the SDK is not served): hands activity results to the callbacks registered for their request codes.
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

class CallbackManagerImpl : CallbackManager {
    private val callbacks = mutableMapOf<Int, (Int, Intent?) -> Unit>()

    fun registerCallback(requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Unit) {
        callbacks[requestCode] = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Unregistered codes give false here; the SDK also tries its statically registered
        // callbacks.
        val callback = callbacks[requestCode] ?: return false
        callback(resultCode, data)
        return true
    }
}
