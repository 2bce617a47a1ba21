/*
 * Saves the complete coin mall product list through CacheManager, then returns that same list
 * object unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.manager.CacheManager

class CoinMallAllProductsMapper : MapperIt<ArrayList<CoinProductResp>> {
    override fun invoke(result : ArrayList<CoinProductResp>) : ArrayList<CoinProductResp> {
        CacheManager.getInstance().saveCoinMallAllProducts(result)
        return result
    }
}
