/*
 * Builds a new list of the banners whose expandConfig location equals the constructor's location,
 * keeping input order, and leaves the input list untouched.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp

class ContinuousFromCacheMapper(private val location : Int) : MapperIt<ArrayList<BannerV4Resp>> {
    override fun invoke(result : ArrayList<BannerV4Resp>) : ArrayList<BannerV4Resp> {
        return ArrayList<BannerV4Resp>().apply {
            result.forEach {
                // A null expandConfig gives null here, which never equals the Int location, so
                // that banner is dropped.
                if (it.expandConfig?.location == location) {
                    add(it)
                }
            }
        }
    }
}
