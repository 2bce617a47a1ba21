/*
 * Filters cached banners down to those whose expandConfig location equals the given location,
 * keeping their order. Banners with a null expandConfig are dropped.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp

/**
 * 从缓存中取出对应悬浮banner
 */
internal class FloatBannerFromCacheMapper(private val location: Int): (ArrayList<BannerV4Resp>) -> ArrayList<BannerV4Resp> {
    override fun invoke(result: ArrayList<BannerV4Resp>): ArrayList<BannerV4Resp> {
        val list = ArrayList<BannerV4Resp>()
        result.forEach {
            if (it.expandConfig?.location == location){
                list.add(it)
            }
        }
        return list
    }
}
