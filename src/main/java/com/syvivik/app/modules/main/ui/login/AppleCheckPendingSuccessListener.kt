/*
 * Success listener for Firebase's pending Apple sign-in task; it logs the AuthResult, which may be
 * null, and does nothing more.
 */
package com.syvivik.app.modules.main.ui.login

import app.log.extension.logi
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

object AppleCheckPendingSuccessListener: OnSuccessListener<AuthResult> {
    override fun onSuccess(authResult: AuthResult?) {
        "Apple-login--->checkPending:onSuccess:$authResult".logi()
    }
}
