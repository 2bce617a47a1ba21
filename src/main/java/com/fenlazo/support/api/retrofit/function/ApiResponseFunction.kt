package com.fenlazo.support.api.retrofit.function

import com.fenlazo.support.api.retrofit.exception.ApiException
import com.fenlazo.support.api.retrofit.response.ApiResponse
import com.fenlazo.support.utils.LorlavexSystem
import io.reactivex.functions.Function

/**
 * Unwraps an ApiResponse: a failure code throws ApiException, success yields data, and a success
 * without data throws ApiException with ExceptionEngine.EMPTY_DATA ("999"). As in
 * ApiPageResponseFunction, the server time is synced before the success check.
 */
class ApiResponseFunction<T> : Function<ApiResponse<T>, T> {

    @Throws(ApiException::class)
    override fun apply(response: ApiResponse<T>): T {
        LorlavexSystem.setCurrentServerTimeMillis(response.reponseTime)
        if (!response.isSuccess()) {
            throw ApiException(response)
        }
        return response.data ?: throw ApiException(ExceptionEngine.EMPTY_DATA, "数据为空")
    }
}
