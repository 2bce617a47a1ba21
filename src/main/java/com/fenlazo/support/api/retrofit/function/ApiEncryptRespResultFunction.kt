/*
 * An RxJava mapping step that turns an encrypted API response into a typed value. It throws
 * ApiException for an unsuccessful response, AES-decrypts the data payload to JSON and parses that
 * with Gson using the given type token. Any decryption error becomes one ApiException with the
 * auth.decryption_fail code.
 */
package com.fenlazo.support.api.retrofit.function

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiEncryptResponse
import com.fenlazo.support.api.retrofit.converter.gson.GsonConverterFactory
import com.fenlazo.support.api.retrofit.exception.ApiException
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexEncryptUtils

import io.reactivex.functions.Function

class ApiEncryptRespResultFunction<T: Any>(
    val gsonTypeToken: TypeToken<T>,
    val isDynamic: Boolean = false) : Function<ApiEncryptResponse<T>, T> {

    override fun apply(response: ApiEncryptResponse<T>): T {

        if (!response.isSuccess()) {
            throw ApiException(response.code, response.msg)
        }

        val json: String?
        try {
            when {
                // The dynamic path calls the overload without a key. The other path passes the key
                // held by ApiManager and logs the plaintext only in debug builds.
                this.isDynamic -> json = LorlavexEncryptUtils.decryptByAES(response.data.encryptData)
                else -> {
                    json = LorlavexEncryptUtils.decryptByAES(response.data.encryptData, ApiManager.instance.aesKey)
                    if (AppUtils.isDebug) {
                        LogUtils.d("OkHttp", "解密后明文---》" + json)
                    }
                }
            }

        } catch (ex: Exception) {
            if (this.isDynamic) {
                // On a dynamic failure, the saved AES key is removed before the same exception is
                // thrown.
                LorlavexEncryptUtils.removeSavedAESKey()
                throw ApiException("auth.decryption_fail", "解密失败")
            } else {
                throw ApiException("auth.decryption_fail", "解密失败")
            }
        }

        // The type token keeps generic type arguments, such as list element types, that the erased
        // T would lose.
        return GsonConverterFactory.create().gson.fromJson(json, gsonTypeToken.type)
    }
}
