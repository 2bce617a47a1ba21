/*
 * Passes the channel category response through unchanged and, for page 1 only, saves its items
 * through CacheManager's sport channel store.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.ChannelCategory
import com.fenlazo.support.manager.CacheManager

/**
 * 描述： 请求频道分类列表
 **/
class SportChannelMapper(private val page: Int) : (ApiResponItemsResp<ChannelCategory>) -> ApiResponItemsResp<ChannelCategory> {

    override fun invoke(channelListResp: ApiResponItemsResp<ChannelCategory>): ApiResponItemsResp<ChannelCategory> {
        // Pages are counted from 1 here, so a page value of 0 would never be cached.
        if (page == 1) {
            CacheManager.getInstance().saveSportChannelData(channelListResp.items)
        }
        return channelListResp
    }

}
