/*
 * An RxJava mapping step for responses that carry only a status. Success yields true, and anything
 * else throws an ApiException built from the response, so false is never returned.
 */
package com.fenlazo.support.api.retrofit.function

import com.fenlazo.support.api.retrofit.exception.ApiException
import com.fenlazo.support.api.retrofit.response.ApiOperaterResponse

import io.reactivex.functions.Function

class ApiOperaterRespResultFunction() : Function<ApiOperaterResponse, Boolean> {

    @Throws(ApiException::class)
    override fun apply(response: ApiOperaterResponse): Boolean {
        if (!response.isSuccess()) {
            throw ApiException(response)
        }

        return true
    }
}
