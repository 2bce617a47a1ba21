/*
 * Passes a paged mall product response through unchanged, caching its items only when this mapper
 * was built for page 1.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.manager.CacheManager

internal class MallAllProductsMapper(private val pageNum: Int): (ApiResponItemsResp<CoinProductResp>) -> ApiResponItemsResp<CoinProductResp> {

     override fun invoke( apiResponItemsResp: ApiResponItemsResp<CoinProductResp>): ApiResponItemsResp<CoinProductResp> {
            // 只有第一页才缓存
            if(pageNum == 1){
                // Later pages are never written, so the cached list stays the page-1 items.
                CacheManager.instance.savMallAllProducts(apiResponItemsResp.items)
            }
        return apiResponItemsResp
    }
}
