// Plain stand-in for the Facebook SDK's access token (the SDK is not served).
package com.facebook

class AccessToken(val token: String, val applicationId: String, val userId: String) {
    init {
        // Unlike the SDK, constructing a token records it.
        synchronized(issued) { issued[token] = userId }
    }

    companion object {
        private val issued = HashMap<String, String>()

        /** The user id a token was handed out for, as Facebook answers whoever holds the token; null if unknown. */
        @JvmStatic
        fun userIdOf(token: String): String? = synchronized(issued) { issued[token] }
    }
}
