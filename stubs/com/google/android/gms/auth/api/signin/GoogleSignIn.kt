// Plain stand-in for Google Sign-In (play-services-auth is not served): the account comes from the result Intent of Google's sign-in screen.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInOptions private constructor(val serverClientId: String?, val email: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var email = options.email

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        /**
         * Kept in the options but not put in the sign-in intent; the SDK adds the email scope.
         */
        fun requestEmail() = apply { email = true }

        fun build() = GoogleSignInOptions(serverClientId, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInAccount(val id: String?, val idToken: String?, val email: String?)

/**
 * The SDK's sign-in intent targets its bundled sign-in activity rather than an action.
 */
class GoogleSignInClient internal constructor(private val options: GoogleSignInOptions) {
    /** Opens Google's sign-in screen (start it for a result). */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra("serverClientId", options.serverClientId)
}

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)

    /** The screen's answer: extras "id", "idToken" (Google's id token) and "email"; no "id" means cancelled (12501). */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val id = data?.getStringExtra("id") ?: return Tasks.forException(ApiException(Status(12501, "Sign in cancelled")))
        return Tasks.forResult(GoogleSignInAccount(id, data.getStringExtra("idToken"), data.getStringExtra("email")))
    }
}
