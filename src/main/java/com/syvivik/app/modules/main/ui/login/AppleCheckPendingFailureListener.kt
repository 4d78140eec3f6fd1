/*
 * Failure listener for Firebase's pending Apple sign-in task; it only logs the exception and
 * leaves the screen unchanged.
 */
package com.syvivik.app.modules.main.ui.login

import app.log.extension.aloge
import com.google.android.gms.tasks.OnFailureListener

object AppleCheckPendingFailureListener : OnFailureListener {
    // Handle failure ...
    override fun onFailure(exception: Exception) {
        "Apple-login--->checkPending:onFailure".aloge(exception)

    }

}
