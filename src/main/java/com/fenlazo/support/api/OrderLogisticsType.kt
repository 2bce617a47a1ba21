/*
 * Gson type token subclass that keeps the generic ApiResponse of OrderLogistics type available
 * despite erasure.
 */
package com.fenlazo.support.api

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.OrderLogistics
import com.fenlazo.support.api.retrofit.response.ApiResponse

class OrderLogisticsType :TypeToken<ApiResponse<OrderLogistics>>() {
}
