package com.fenlazo.support.utils

import java.security.MessageDigest

object MD5Utils {
    /** MD5 of the UTF-8 bytes of [str], as 32 lower-case hex digits. */
    @JvmStatic
    fun encryptionMD5(str: String): String =
            HexUtil.encodeHexStr(MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8)))
}
