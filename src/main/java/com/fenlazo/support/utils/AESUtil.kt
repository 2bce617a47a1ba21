package com.fenlazo.support.utils

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding with the fixed IV [LorlavexEncryptUtils.VIPARA], the cipher text in
 * Base64. A String key is used as its UTF-8 bytes.
 */
object AESUtil {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    private fun cipher(mode: Int, key: ByteArray): Cipher {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(LorlavexEncryptUtils.VIPARA.toByteArray(Charsets.UTF_8)))
        return cipher
    }

    /** Encrypts the UTF-8 bytes of [content]; returns Base64. */
    @JvmStatic
    fun aesEncrypt(content: String, key: String): String =
            aesEncrypt(content.toByteArray(Charsets.UTF_8), key.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun aesEncrypt(content: ByteArray, key: ByteArray): String =
            Base64.encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(content))

    /** Decrypts Base64 [encrypted] made by [aesEncrypt] with the same key; returns the UTF-8 text. */
    @JvmStatic
    fun aesDecrypt(encrypted: String, key: String): String =
            String(cipher(Cipher.DECRYPT_MODE, key.toByteArray(Charsets.UTF_8)).doFinal(Base64.decode(encrypted)), Charsets.UTF_8)
}
