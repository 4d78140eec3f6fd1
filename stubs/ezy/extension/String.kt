// Working replacement for ezy.extension.string2Bytes: decodes a hex string.
package ezy.extension

/** "0aff" -> [0x0a, 0xff]; throws IllegalArgumentException on odd length or a non-hex digit. */
fun string2Bytes(hex: String): ByteArray {
    require(hex.length % 2 == 0) { "odd hex length ${hex.length}" }
    return ByteArray(hex.length / 2) { i ->
        val hi = Character.digit(hex[2 * i], 16)
        val lo = Character.digit(hex[2 * i + 1], 16)
        require(hi >= 0 && lo >= 0) { "not a hex digit at ${2 * i}" }
        (hi shl 4 or lo).toByte()
    }
}
