package me.dradalin.framework.network

import okio.Buffer
import java.net.URI
import java.security.NoSuchAlgorithmException

/**
 * Query parameters are sorted so the signature does not depend on their order in the URI. A URI
 * without a query signs like one with an empty query.
 */
object RequestSigner {
    @Throws(NoSuchAlgorithmException::class)
    fun sign(secretKey: String, method: String, uri: URI, hashBody: String): String {
        val uriPartString = uri.query.orEmpty()
            .split("&")
            .sorted()
            .joinToString(separator = "&")
        // The method is lower-cased, so "GET" and "get" sign the same way.
        val uriString = "$secretKey${method.lowercase()}${uri.path}$uriPartString$hashBody"
        return Buffer().writeString(uriString, Charsets.UTF_8).sha256().hex()
    }
}
