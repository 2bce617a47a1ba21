/*
 * Crosses the two AES helpers both ways with one 16-character key on JSON holding non-ASCII text,
 * and checks that another key does not return the plain text.
 */
package com.fenlazo.support.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The AES request/response encoding: what one side encrypts, LorlavexEncryptUtils decrypts with the same key only. */
class AesProtocolTest {
    /**
     * Sixteen ASCII characters, so sixteen bytes of key.
     */
    private val key = "0123456789abcdef"
    private val json = """{"userId":12,"name":"骑行"}"""

    @Test
    fun aRequestEncryptedWithTheKeyDecryptsToTheSameJson() {
        val sent = AESUtil.aesEncrypt(json, key)
        assertEquals(json, LorlavexEncryptUtils.decryptByAES(sent, key))
    }

    @Test
    fun bytesEncryptedFromBase64DecryptToTheSameText() {
        val content = Base64.encode(json.toByteArray(Charsets.UTF_8))
        // encryptByAES takes both content and key Base64-encoded, unlike AESUtil, which takes
        // plain strings.
        val sent = LorlavexEncryptUtils.encryptByAES(content, Base64.encode(key.toByteArray(Charsets.UTF_8)))
        assertEquals(json, AESUtil.aesDecrypt(sent, key))
    }

    @Test
    fun anotherKeyDoesNotGiveThePlainText() {
        val sent = AESUtil.aesEncrypt(json, key)
        // A wrong key may throw or return other text; a throw counts as null, which also differs
        // from json.
        val read = try {
            LorlavexEncryptUtils.decryptByAES(sent, "fedcba9876543210")
        } catch (e: Exception) {
            null
        }
        assertNotEquals(json, read)
    }
}
