/*
 * Generic reply envelope carrying code, message and an encrypted payload, with a typed realData
 * slot that stays null until assigned.
 */
package com.fenlazo.support.api.resp

import android.text.TextUtils

class ApiEncryptResponse <T>{

    var code: String = ""
    var msg: String = ""
    var data: ApiEncryptResponseData = ApiEncryptResponseData()

    var realData : T? = null

    var reponseTime = 0L

    /**
     * Only the exact codes "success", "Success" or "0" count; "SUCCESS" fails.
     */
    fun isSuccess(): Boolean {
        return TextUtils.equals(code, "success") || TextUtils.equals(code, "Success") || TextUtils.equals(
            code,
            "0"
        )
    }

}
