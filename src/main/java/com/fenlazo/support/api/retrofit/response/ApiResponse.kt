package com.fenlazo.support.api.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * The plain API envelope: code, msg and reponseTime from ApiBaseResponse, and the payload in
 * "data".
 */
class ApiResponse<T> : ApiBaseResponse() {

    @SerializedName("data")
    var data: T? = null
}
