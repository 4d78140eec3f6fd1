// Plain stand-in for the Facebook SDK's LoginButton (the SDK is not served): a click opens Facebook's login page for a result, which CallbackManagerImpl hands back.
package com.facebook.login.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.Button
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * The page answers with extras "access_token", "user_id" and "application_id" (RESULT_OK), nothing
 * (RESULT_CANCELED: cancelled) or "error".
 */
class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    private var permissions = listOf<String>()

    init {
        setOnClickListener {
            var c = context
            while (c !is Activity && c is ContextWrapper) c = c.baseContext
            // Opens Facebook's OAuth page in a browser; the SDK's LoginManager uses the Facebook
            // app or a Custom Tab.
            val uri = Uri.parse("https://m.facebook.com/dialog/oauth?scope=" + permissions.joinToString(","))
            (c as Activity).startActivityForResult(Intent(Intent.ACTION_VIEW, uri), REQUEST_CODE)
        }
    }

    fun setPermissions(vararg permissions: String) {
        this.permissions = permissions.toList()
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).registerCallback(REQUEST_CODE) { resultCode, data ->
            val token = data?.getStringExtra("access_token")
            val error = data?.getStringExtra("error")
            when {
                // Every requested permission is reported granted and none denied; the SDK compares
                // them with the token's permissions.
                resultCode == Activity.RESULT_OK && token != null -> callback.onSuccess(LoginResult(
                    AccessToken(token, data.getStringExtra("application_id") ?: "", data.getStringExtra("user_id") ?: ""),
                    permissions.toSet(), emptySet()))
                error == null && resultCode == Activity.RESULT_CANCELED -> callback.onCancel()
                else -> callback.onError(FacebookException(error ?: "Login failed"))
            }
        }
    }

    companion object {
        /** The Facebook SDK's login request code (0xface). */
        const val REQUEST_CODE = 0xface
    }
}
