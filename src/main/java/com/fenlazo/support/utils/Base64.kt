package com.fenlazo.support.utils

/**
 * Standard Base64 (RFC 4648 alphabet) in one line. Decoding skips whitespace and takes the
 * padding as optional, so extra or missing "=" does no harm.
 */
object Base64 {
    /** Flag kept for callers written against android.util.Base64; output never wraps. */
    const val NO_WRAP = 2

    @JvmStatic
    fun encode(data: ByteArray): String = java.util.Base64.getEncoder().encodeToString(data)

    @JvmStatic
    fun decode(str: String): ByteArray {
        val clean = str.filterNot { it.isWhitespace() }.trimEnd('=')
        return java.util.Base64.getDecoder().decode(clean)
    }

    @JvmStatic
    fun decode(str: String, flags: Int): ByteArray = decode(str)
}
