// Stands in for ezy.handy.utility.Crypto: rsaPublicKey works; decrypt is a plain stand-in that throws.
package ezy.handy.utility

import java.security.Key
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

object Crypto {

    /** An RSA public key from its X.509 (DER) encoding. */
    fun rsaPublicKey(encoded: ByteArray): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(encoded))

    /** No working decoder is provided: the API_KEY meta-data cannot be decoded in this build. */
    fun decrypt(data: ByteArray, mode: Int, key: Key): ByteArray =
        throw UnsupportedOperationException("Crypto.decrypt is not available in this build")
}
