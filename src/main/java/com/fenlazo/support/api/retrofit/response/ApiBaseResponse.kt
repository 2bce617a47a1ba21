/*
 * Common reply envelope: Gson fills code, and msg from either a msg or a message key.
 */
package com.fenlazo.support.api.retrofit.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ApiBaseResponse: Serializable {

    @SerializedName("code")
    var code: String = ""

    @SerializedName(value = "msg", alternate = ["message"])
    var msg: String = ""

    var reponseTime: Long = 0

    fun isSuccess(): Boolean {
        // Only the exact codes success, Success or 0 count as success; an empty code fails.
        return TextUtils.equals(code, "success") || TextUtils.equals(code, "Success") || TextUtils.equals(code, "0")
    }

    override fun toString(): String {
        return "ApiBaseResponse(code=$code, msg='$msg')"
    }
}
