/*
 * Keeps a device id, an RSA key pair and an AES key as strings in one preferences file through
 * PreferenceUtils, and offers RSA and AES helpers that can read them back. Keys move around as
 * text produced by the Base64 helper. The String overloads decode that text and delegate to
 * ByteArray overloads, which rebuild keys from X.509 or PKCS#8 bytes and run a PKCS#1-padded
 * Cipher. AES work is delegated to AESUtil. The overloads that take no key read the saved values,
 * so generateRSAKeyPairAndSave or saveAESKey must have run first.
 */
package com.fenlazo.support.utils

import android.text.TextUtils

import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.UUID

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object LorlavexEncryptUtils {
    private const val RSA_ALGORITHM = "RSA"
    private const val AES_ALGORITHM = "AES"
    /**
     * Despite its name, this is passed only to KeyFactory.getInstance, which needs the plain
     * algorithm name.
     */
    private const val RSA_TRANSFORMATION = "RSA"
    /**
     * Used as the Cipher transformation in both encrypt and decrypt modes, with public and private
     * keys alike.
     */
    private const val RSA_TRANSFORMATION_DECRYPT = "RSA/ECB/PKCS1Padding"
    private const val AES_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    const val VIPARA = "1269571569321021"

    /**
     * All stored values share this one preferences file, each under its own key below.
     */
    private const val PREFERENCES_FILE_NAME = "sp_yse"
    private const val KEY_RSA_PRIVATE = "key_rsa_private"
    private const val KEY_RSA_PUBLIC = "key_rsa_public"
    private const val KEY_AES_KEY = "key_aes_key"
    private const val KEY_DEVICE_ID = "key_device_id"

    fun getDeviceId():String{
        val context = AppUtils.appContext
        var deviceId =  PreferenceUtils.getString(context, PREFERENCES_FILE_NAME, KEY_DEVICE_ID,"")
        // An empty stored string counts as missing, so an id is created once and the same stored
        // value is returned afterwards.
        if(TextUtils.isEmpty(deviceId)){
            // A UUID string has 36 characters, 4 of them dashes, so the stored id is 32 hex
            // characters.
            deviceId = UUID.randomUUID().toString().replace("-","")
            PreferenceUtils.putString(AppUtils.appContext, PREFERENCES_FILE_NAME, KEY_DEVICE_ID, deviceId)
        }
        return deviceId
    }


    /**
     * 生成 RSA 公钥和私钥，并保存
     */
    fun generateRSAKeyPairAndSave(): Boolean {
        // Any exception from generation or storage is swallowed and reported only as false; true
        // means both keys were written.
        try {
            // With a 2048-bit modulus and PKCS#1 padding, one encrypt call accepts at most 245
            // bytes (256 minus 11).
            val keyPair = generateRSAKeyPair(2048)
            if (keyPair != null) {
                // A Java RSA private key encodes as PKCS#8 and a public key as X.509, the specs
                // the cipher methods rebuild them from.
                val keyPairPrivate = keyPair.private.encoded
                val keyPairPublic = keyPair.public.encoded
                val privateKeyStr = Base64.encode(keyPairPrivate)
                val publicKeyStr = Base64.encode(keyPairPublic)
                PreferenceUtils.putString(AppUtils.appContext, PREFERENCES_FILE_NAME, KEY_RSA_PRIVATE, privateKeyStr)
                PreferenceUtils.putString(AppUtils.appContext, PREFERENCES_FILE_NAME, KEY_RSA_PUBLIC, publicKeyStr)
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 生成 RSA 密钥对
     *
     * @param keyLength
     * @throws NoSuchAlgorithmException
     */
    @Throws(NoSuchAlgorithmException::class)
    fun generateRSAKeyPair(keyLength: Int): KeyPair {
        // Each call yields a new random pair of the given modulus size in bits.
        val keyPairGenerator = KeyPairGenerator.getInstance(RSA_ALGORITHM)
        keyPairGenerator.initialize(keyLength)
        return keyPairGenerator.generateKeyPair()
    }

    /**
     * 移除已经保存的RSA 公钥和私钥
     */
    fun removeSavedRSAKey() {
        // Clearing writes empty strings instead of removing entries, so the getters then return
        // the same empty default as when nothing was saved.
        PreferenceUtils.putString(AppUtils.appContext, PREFERENCES_FILE_NAME, KEY_RSA_PUBLIC, "")
        PreferenceUtils.putString(AppUtils.appContext, PREFERENCES_FILE_NAME, KEY_RSA_PRIVATE, "")
    }

    fun getRSAPublicKey(): String {
        val context = AppUtils.appContext
        return PreferenceUtils.getString(context, PREFERENCES_FILE_NAME, KEY_RSA_PUBLIC, "")
    }

    fun getRSAPrivateKey(): String {
        val context = AppUtils.appContext
        return PreferenceUtils.getString(context, PREFERENCES_FILE_NAME, KEY_RSA_PRIVATE, "")
    }

    fun removeSavedAESKey() {
        val context = AppUtils.appContext
        PreferenceUtils.putString(context, PREFERENCES_FILE_NAME, KEY_AES_KEY, "")
    }

    /**
     * Stored exactly as given; decryptByAES(String) later hands it to AESUtil unchanged.
     */
    fun saveAESKey(aesKey: String) {
        val context = AppUtils.appContext
        PreferenceUtils.putString(context, PREFERENCES_FILE_NAME, KEY_AES_KEY, aesKey)
    }

    fun getAESKey(): String {
        val context = AppUtils.appContext
        return PreferenceUtils.getString(context, PREFERENCES_FILE_NAME, KEY_AES_KEY, "")
    }


    /**
     * RSA 公钥加密
     *
     * @param content
     * @param publicKey 公钥
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class)
    fun encryptByRSAPublicKey(content: String, publicKey: String): ByteArray {
        // Only the key goes through the Base64 helper here; the content is plain text turned into
        // UTF-8 bytes.
        return encryptByRSAPublicKey(content.toByteArray(), Base64.decode(publicKey))
    }

    /**
     * RSA 公钥加密
     *
     * @param content
     * @param publicKey 公钥
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class)
    fun encryptByRSAPublicKey(content: ByteArray, publicKey: ByteArray): ByteArray {
        // The bytes must be an X.509 public-key encoding; anything else fails in generatePublic
        // with InvalidKeySpecException.
        val keySpec = X509EncodedKeySpec(publicKey)
        val keyFactory = KeyFactory.getInstance(RSA_TRANSFORMATION)
        val pubKey = keyFactory.generatePublic(keySpec)
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION_DECRYPT)
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        // A single doFinal handles one block, so with a 2048-bit key, content over 245 bytes
        // throws IllegalBlockSizeException.
        return cipher.doFinal(content)
    }

    /**
     * RSA 私钥加密
     *
     * @param encryptedContent
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class)
    fun encryptByRSAPrivateKey(encryptedContent: String): String {
        // Uses the private key saved by generateRSAKeyPairAndSave; the content must already be
        // Base64 helper text, because the overload below decodes it.
        return encryptByRSAPrivateKey(encryptedContent, this.getRSAPrivateKey())
    }

    /**
     * 数据签名
     *
     * @param data
     */
    @Throws(Exception::class)
    fun sign(data: ByteArray, privateKey: String): String {
        // The key text is decoded and rebuilt from PKCS#8 bytes, then data is signed with
        // MD5withRSA and the signature bytes are returned as Base64 helper text.
        val keyBytes = Base64.decode(privateKey)
        val keySpec = PKCS8EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(RSA_TRANSFORMATION)
        val priKey = keyFactory.generatePrivate(keySpec)
        val signature = Signature.getInstance("MD5withRSA")
        signature.initSign(priKey)
        signature.update(data)
        return Base64.encode(signature.sign())
    }


    /**
     * RSA 私钥加密
     *
     * @param encryptedContent
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class)
    fun encryptByRSAPrivateKey(encryptedContent: String, privateKey: String): String {
        val secret = Base64.decode(privateKey)
        // Both arguments are decoded, so plain text must be encoded by the caller before being
        // passed.
        val content = Base64.decode(encryptedContent)
        return encryptByRSAPrivateKey(content, secret)
    }

    /**
     * RSA 私钥加密
     *
     * @param encryptedContent
     * @param privateKey 私钥
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class)
    fun encryptByRSAPrivateKey(encryptedContent: ByteArray, privateKey: ByteArray): String {
        val priKey = KeyFactory.getInstance(RSA_TRANSFORMATION)
            .generatePrivate(PKCS8EncodedKeySpec(privateKey))
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION_DECRYPT)
        cipher.init(Cipher.ENCRYPT_MODE, priKey)
        // The result is returned as Base64 helper text, whereas the public-key encryption returns
        // raw bytes.
        return Base64.encode(cipher.doFinal(encryptedContent))
    }

    /**
     * RSA 私钥解密
     *
     * @param encryptedContent
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class)
    fun decryptByRSAPrivateKey(encryptedContent: String): String {
        // Pairs with encryptByRSAPublicKey: content encrypted with the saved public key is
        // decrypted here with the saved private key, after the caller encodes the ciphertext bytes
        // as Base64 helper text.
        return decryptByRSAPrivateKey(encryptedContent, this.getRSAPrivateKey())
    }

    /**
     * RSA 私钥解密
     *
     * @param encryptedContent
     * @param privateKey
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class)
    fun decryptByRSAPrivateKey(encryptedContent: String, privateKey: String): String {
        val secret = Base64.decode(privateKey)
        // The ciphertext is decoded from its text form here, unlike the raw bytes
        // encryptByRSAPublicKey returns.
        val content = Base64.decode(encryptedContent)
        return decryptByRSAPrivateKey(content, secret)
    }

    /**
     * RSA 私钥解密
     *
     * @param encryptedContent
     * @param privateKey 私钥
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, InvalidKeyException::class,
        NoSuchAlgorithmException::class, InvalidKeySpecException::class, NoSuchPaddingException::class)
    fun decryptByRSAPrivateKey(encryptedContent: ByteArray, privateKey: ByteArray): String {
        val priKey = KeyFactory.getInstance(RSA_TRANSFORMATION)
            .generatePrivate(PKCS8EncodedKeySpec(privateKey))
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION_DECRYPT)
        cipher.init(Cipher.DECRYPT_MODE, priKey)
        // Kotlin's String(bytes) uses UTF-8, which matches the bytes the String public-key
        // overload encrypts; a mismatched key or damaged input surfaces as BadPaddingException.
        return String(cipher.doFinal(encryptedContent))
    }

    /**
     * AES 加密
     *
     * @param content 待加密内容【已经过 base64 转码】
     * @param encryptKey 【已经过 base64 转码】
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, Exception::class)
    fun encryptByAES(content: String, encryptKey: String): String {
        // Content and key are both decoded before encryption, so plain text must be encoded by the
        // caller first.
        val encryptedContent = Base64.decode(content)
        val aesKeyBytes = Base64.decode(encryptKey)
        return encryptByAES(encryptedContent, aesKeyBytes)
    }

    /**
     * AES 加密
     *
     * @param content 待加密内容
     * @param encryptKey
     */
    @Throws(IllegalBlockSizeException::class, BadPaddingException::class, Exception::class)
    fun encryptByAES(content: ByteArray, encryptKey: ByteArray): String {
        // The cipher work itself is done by AESUtil with the raw key bytes.
        return AESUtil.aesEncrypt(content, encryptKey)
    }

    /**
     * AES 解密
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, Exception::class)
    fun decryptByAES(encryptedContent: String): String {
        // Uses whatever string saveAESKey last stored.
        return decryptByAES(encryptedContent, getAESKey())
    }

    /**
     * AES 解密
     *
     * @param encryptedContent 待解密内容【已经过 base64 转码】
     * @param encryptKey 【已经过 base64 转码】
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class, InvalidKeyException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, Exception::class)
    fun decryptByAES(encryptedContent: String, encryptKey: String): String {
        // Passes both strings to AESUtil as they are, unlike encryptByAES(String, String), which
        // decodes them into bytes itself.
        return AESUtil.aesDecrypt(encryptedContent, encryptKey)
    }
}
