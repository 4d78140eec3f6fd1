// Plain stand-in for Firebase Auth's credentials and providers (firebase-auth is not served).
package com.google.firebase.auth

/** [token] is the provider's token: Google's or Apple's id token, Facebook's access token. */
open class AuthCredential(val provider: String, internal val token: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential("google.com", idToken ?: accessToken ?: "")
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String) = AuthCredential("facebook.com", accessToken)
}

class OAuthProvider private constructor(val providerId: String) {
    /**
     * Holds only the provider id, whereas Firebase's builder also takes scopes and custom
     * parameters.
     */
    class Builder internal constructor(private val providerId: String) {
        fun build() = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}
