/*
 * Gson type token that describes an ApiResponse wrapping a ProductOrder, for generic
 * deserialization.
 */
package com.fenlazo.support.api

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ProductOrder
import com.fenlazo.support.api.retrofit.response.ApiResponse

class OrderPrePayType : TypeToken<ApiResponse<ProductOrder>>()
