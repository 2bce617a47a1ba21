/*
 * Saves the whole channel type list through CacheManager, then returns that same list object
 * unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ChannelType
import com.fenlazo.support.manager.CacheManager

class ChannelTypeListMapper : MapperIt<ArrayList<ChannelType>> {
    override fun invoke(result : ArrayList<ChannelType>) : ArrayList<ChannelType> {
        CacheManager.getInstance().saveChannelTypeList(result)
        return result
    }
}
