/*
 * Gson type token that describes an ApiResponse wrapping a ProductDetailResp, so the nested
 * generic type is kept.
 */
package com.fenlazo.support.api

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ProductDetailResp
import com.fenlazo.support.api.retrofit.response.ApiResponse

class ProductDetailType : TypeToken<ApiResponse<ProductDetailResp>>()
