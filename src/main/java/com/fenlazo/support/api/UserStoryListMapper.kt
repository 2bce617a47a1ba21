/*
 * Passes a paged user story response through unchanged, and on the first page also stores its
 * items in the cache under a fixed key.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.UserStoryResp
import com.fenlazo.support.manager.CacheManager

/**
 * 描述：用户故事
 **/
class UserStoryListMapper(private val pageNum: Int) :
    (ApiResponItemsResp<UserStoryResp>) -> ApiResponItemsResp<UserStoryResp> {

    override fun invoke(result: ApiResponItemsResp<UserStoryResp>): ApiResponItemsResp<UserStoryResp> {
        // Only page 1 writes the cache, so fetching later pages never replaces the cached list.
        if (pageNum == 1) {
            CacheManager.getInstance()
                .saveData(result.items, "key_lorlavex_user_story")
        }
        return result
    }

}
