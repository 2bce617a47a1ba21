/*
 * Saves the hot challenge items to the cache and returns the whole response unchanged. Any
 * exception thrown while saving is swallowed, so the response still passes through.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.manager.CacheManager

/**
 * 热门挑战列表
 */
internal object HuodongHotListMapper : (ApiResponItemsResp<HuodongResp>) -> ApiResponItemsResp<HuodongResp> {
    override fun invoke(result: ApiResponItemsResp<HuodongResp>): ApiResponItemsResp<HuodongResp> {
        try {
            CacheManager.instance.saveHuodongHotList(result.items)
        } catch (e: Exception) {
        }
        return result
    }
}
