/*
 * Turns request parameters into JSON with Gson and AES-encrypts that JSON when the object is
 * built.
 */
package com.fenlazo.support.api.request

import com.google.gson.Gson
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.utils.AESUtil

/**
 * 将请求参数转为 JSON 后用 AES 加密
 * */
class ApiEncryptRequest(map: Map<String, Any>) {
    /**
     * The key is read from ApiManager at construction time.
     */
    var encryptData: String =
        AESUtil.aesEncrypt(Gson().toJson(map), ApiManager.instance.aesKey)

}
