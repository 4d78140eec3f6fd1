// Plain stand-in for Firebase Auth (firebase-auth is not served): accounts live in this process; id tokens follow the app server's id-token contract (stubs/appserver).
package com.google.firebase.auth

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.util.Base64
import com.facebook.AccessToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.UUID

/**
 * Email/password accounts and provider accounts (Google, Facebook, Apple) are kept in memory.
 * A provider token is read as an unsigned JWT-shaped string whose payload carries "sub" (or
 * "user_id"), "email" and optionally "email_verified" (default true); a Facebook access token stands
 * for the user id it was handed out with (as Firebase asks Facebook); any other token is its own
 * subject, with no email. Password accounts are not verified.
 */
class FirebaseAuth private constructor() {
    private val passwords = HashMap<String, Pair<FirebaseUser, String>>()
    private val providers = HashMap<String, FirebaseUser>()
    private var pending: TaskCompletionSource<AuthResult>? = null

    /**
     * Starts null in every process, and only sign-in and signOut change it, whereas Firebase Auth
     * keeps the signed-in user across app restarts.
     */
    var currentUser: FirebaseUser? = null
        private set

    /** The provider sign-in still waiting for its screen's answer, or null. */
    val pendingAuthResult: Task<AuthResult>? get() = pending?.task

    /**
     * The email's format is never checked, so any string is accepted, whereas Firebase rejects a
     * badly formatted email with ERROR_INVALID_EMAIL.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        val key = email.trim().lowercase()
        when {
            key in passwords -> failed("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
            password.length < 6 -> failed("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
            else -> signedIn(FirebaseUser(newUid(), email.trim(), false).also { passwords[key] = it to password }, null)
        }
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        val (user, pwd) = passwords[email.trim().lowercase()]
            ?: return failed("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.")
        if (pwd != password) failed("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        else signedIn(user, null)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = synchronized(this) {
        val claims = runCatching {
            JSONObject(String(Base64.decode(credential.token.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING)))
        }.getOrNull()
        val subject = claims?.optString("sub")?.ifEmpty { claims.optString("user_id") }?.ifEmpty { null }
            ?: (if (credential.provider == "facebook.com") AccessToken.userIdOf(credential.token) else null) ?: credential.token
        if (subject.isEmpty()) return failed("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
        val user = providers.getOrPut("${credential.provider}:$subject") {
            FirebaseUser(newUid(), claims?.optString("email")?.ifEmpty { null }, claims?.optBoolean("email_verified", true) ?: true)
        }
        signedIn(user, credential)
    }

    /**
     * Opens the provider's sign-in page; its answer comes back as a broadcast [ACTION_PROVIDER_RESULT]
     * with the provider's "id_token" (or, on cancel or failure, "error").
     */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>().also { pending = it }
        val app = activity.applicationContext
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                app.unregisterReceiver(this)
                pending = null
                val token = intent.getStringExtra("id_token")
                    ?: return source.setException(FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", intent.getStringExtra("error") ?: "The web operation was canceled by the user."))
                signInWithCredential(AuthCredential(provider.providerId, token)).addOnCompleteListener {
                    if (it.isSuccessful) source.setResult(it.result) else source.setException(it.exception!!)
                }
            }
        }
        val filter = IntentFilter(ACTION_PROVIDER_RESULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED) else app.registerReceiver(receiver, filter)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://${provider.providerId}/auth/authorize")))
        return source.task
    }

    fun signOut() {
        currentUser = null
    }

    private fun signedIn(user: FirebaseUser, credential: AuthCredential?): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult(user, credential))
    }

    private fun failed(code: String, message: String): Task<AuthResult> = Tasks.forException(FirebaseAuthException(code, message))

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    companion object {
        const val ACTION_PROVIDER_RESULT = "com.google.firebase.auth.ACTION_PROVIDER_RESULT"
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?, val isEmailVerified: Boolean) {
    /**
     * Completes at once without refreshing anything, whereas Firebase's reload fetches the account
     * again from its server.
     */
    fun reload(): Task<Void> = Tasks.forResult(null)

    /** `<header>.<payload>.` with "user_id", "sub", "email", "email_verified", as the app server reads it. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        // Builds an unsigned token (alg none, empty signature) on every call and ignores
        // forceRefresh, whereas Firebase returns a signed id token that expires.
        val enc = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        val payload = JSONObject().put("user_id", uid).put("sub", uid).put("email", email ?: "").put("email_verified", isEmailVerified)
        return Tasks.forResult(GetTokenResult(enc("""{"alg":"none","typ":"JWT"}""") + "." + enc(payload.toString()) + "."))
    }
}

class AuthResult(val user: FirebaseUser?, val credential: AuthCredential?)

class GetTokenResult(val token: String?)

/**
 * Every failure is this one class, whereas Firebase throws subclasses such as
 * FirebaseAuthUserCollisionException, FirebaseAuthInvalidCredentialsException or
 * FirebaseAuthWeakPasswordException that callers can check for.
 */
class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
