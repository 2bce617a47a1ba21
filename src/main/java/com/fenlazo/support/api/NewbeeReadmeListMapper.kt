/*
 * Passes a paged readme list response through unchanged, and when it is the first page also stores
 * its items in the cache under a fixed key.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.NewbeeReadmeResp
import com.fenlazo.support.manager.CacheManager

/**
 * 描述：新人必读
 **/
class NewbeeReadmeListMapper(private val pageNum: Int) :
    (ApiResponItemsResp<NewbeeReadmeResp>) -> ApiResponItemsResp<NewbeeReadmeResp> {

    override fun invoke(result: ApiResponItemsResp<NewbeeReadmeResp>): ApiResponItemsResp<NewbeeReadmeResp> {
        // Only page 1 writes the cache, so fetching later pages never replaces the cached list.
        if (pageNum == 1) {
            CacheManager.getInstance()
                .saveData(result.items, "key_lorlavex_newbee_readme")
        }
        return result
    }
}
