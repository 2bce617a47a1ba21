/*
 * Caches challenge items only for the first page of an unfiltered query, where state is null. It
 * returns the response unchanged either way.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.manager.CacheManager

/**
 * 挑战列表
 */
internal class HuodongListMapper(private val pageNum: Int, private val state: Int?) :(ApiResponItemsResp<HuodongResp>) -> ApiResponItemsResp<HuodongResp>{
    override fun invoke(result: ApiResponItemsResp<HuodongResp>): ApiResponItemsResp<HuodongResp> {
        try {
            // Later pages and filtered queries skip caching, so the cache holds only the first
            // unfiltered page, and save errors are ignored.
            if (pageNum == 1 && state == null) {
                CacheManager.instance.saveHuodongMainList(result.items)
            }
        } catch (e: Exception) {
        }
        return result
    }
}
