/*
 * Failure listener for the Apple provider sign-in flow started from the login screen; it only logs
 * the exception.
 */
package com.syvivik.app.modules.main.ui.login

import app.log.extension.aloge
import com.google.android.gms.tasks.OnFailureListener

object AppleSignInFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Handle failure ...
        "Apple-login--->activitySignIn:onFailure".aloge(exception)
    }
}
