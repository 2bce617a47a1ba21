/*
 * Returns a channel list response unchanged, and only when built with isHomePage set to true does
 * it first save the response's items as the home recommended channels.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.manager.CacheManager

class ChannelListOfTypeMapper(private val isHomePage : Boolean) : MapperIt<ApiResponItemsResp<Channel>> {
    override fun invoke(result : ApiResponItemsResp<Channel>) : ApiResponItemsResp<Channel> {
        if (isHomePage) {
            CacheManager.getInstance().saveHomeRecommendChannel(result.items)
        }
        return result
    }
}
