/*
 * Gson type token that describes an ApiResponse wrapping a UserResp, for generic deserialization.
 */
package com.fenlazo.support.api

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.retrofit.response.ApiResponse

class OneKeyLoginType  : TypeToken<ApiResponse<UserResp>>()
