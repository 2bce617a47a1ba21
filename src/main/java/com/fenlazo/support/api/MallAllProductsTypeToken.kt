/*
 * Captures the full generic type ApiResponse<ApiResponItemsResp<CoinProductResp>> for Gson, which
 * runtime erasure would otherwise lose.
 */
package com.fenlazo.support.api

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.api.retrofit.response.ApiResponse

class MallAllProductsTypeToken :
        TypeToken<ApiResponse<ApiResponItemsResp<CoinProductResp>>>() {
}
