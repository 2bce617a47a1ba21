/*
 * Returns the banner list it receives unchanged, the same instance, with no filtering or caching.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp

internal object GetBannerFromCacheMapper : (ArrayList<BannerV4Resp>) -> ArrayList<BannerV4Resp> {
    override fun invoke(it: ArrayList<BannerV4Resp>): ArrayList<BannerV4Resp> {
        return it
    }
}
