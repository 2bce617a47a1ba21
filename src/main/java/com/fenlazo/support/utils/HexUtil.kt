package com.fenlazo.support.utils

/**
 * Bytes to and from hex text, for BLE commands and logs.
 */
object HexUtil {
    private val DIGITS_LOWER = "0123456789abcdef".toCharArray()

    /** Lower-case hex, two digits a byte, nothing between. */
    @JvmStatic
    fun encodeHexStr(data: ByteArray?): String {
        if (data == null) return ""
        val out = StringBuilder(data.size * 2)
        for (b in data) {
            out.append(DIGITS_LOWER[(b.toInt() shr 4) and 0x0f]).append(DIGITS_LOWER[b.toInt() and 0x0f])
        }
        return out.toString()
    }

    @JvmStatic
    fun formatHexString(data: ByteArray?): String = formatHexString(data, false)

    /** Lower-case hex, two digits a byte; [addSpace] puts a space after each byte. */
    @JvmStatic
    fun formatHexString(data: ByteArray?, addSpace: Boolean): String {
        if (data == null || data.isEmpty()) return ""
        val sb = StringBuilder()
        for (b in data) {
            sb.append(DIGITS_LOWER[(b.toInt() shr 4) and 0x0f]).append(DIGITS_LOWER[b.toInt() and 0x0f])
            if (addSpace) sb.append(' ')
        }
        return sb.toString().trim()
    }

    /** Hex text (either case, spaces allowed) to bytes; an odd last digit is dropped. */
    @JvmStatic
    fun hexStringToBytes(hexString: String?): ByteArray {
        if (hexString.isNullOrEmpty()) return ByteArray(0)
        val hex = hexString.replace(" ", "")
        val out = ByteArray(hex.length / 2)
        for (i in out.indices) {
            out[i] = ((Character.digit(hex[i * 2], 16) shl 4) or Character.digit(hex[i * 2 + 1], 16)).toByte()
        }
        return out
    }

    /** The text that hex bytes spell, one char per byte (e.g. "5231" gives "R1"). */
    @JvmStatic
    fun hexStringToString(hexString: String?): String =
            String(hexStringToBytes(hexString), Charsets.ISO_8859_1)

    /** The text that the bytes themselves hold, read as UTF-8. */
    @JvmStatic
    fun hexToContentString(data: ByteArray?): String = if (data == null) "" else String(data, Charsets.UTF_8)

    /** The UTF-8 bytes of a text command. */
    @JvmStatic
    fun stringToBytes(str: String?): ByteArray = str?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
}
