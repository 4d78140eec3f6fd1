// Plain stand-in for Intercom's user registration (not served).
package io.intercom.android.sdk.identity

/**
 * Intercom's Registration also accepts user attributes, but this one doesn't.
 */
class Registration private constructor() {
    var email: String? = null
        private set
    var userId: String? = null
        private set

    fun withEmail(email: String) = apply { this.email = email }

    fun withUserId(userId: String) = apply { this.userId = userId }

    companion object {
        @JvmStatic
        fun create() = Registration()
    }
}
