/*
 * Picks at most one splash banner: the first in list order whose flag in YsCache is not set, marks
 * it shown for today and returns it in a new list.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.utils.YsCache

object SplashBannerMapper :
    (ArrayList<BannerV4Resp>) -> ArrayList<BannerV4Resp> {
    override fun invoke(banners: ArrayList<BannerV4Resp>): ArrayList<BannerV4Resp> {
        val finalBanners = ArrayList<BannerV4Resp>()
        // Example: banners with ids 3, 7 and 9 where 3 is already flagged give a list holding only
        // banner 7; if all three are flagged the result is empty.
        if (banners.isNotEmpty()) {
            // 只取今天尚未展示过的第一个 banner
            for (bannerV4Resp in banners) {
                val bannerV4RespId = "key_splash_banner_" + bannerV4Resp.id
                val isShowBanner: Boolean = YsCache.getBoolean(bannerV4RespId, false)
                if (!isShowBanner) {
                    // Set before returning, so a second call later the same day skips this banner.
                    YsCache.putBooleanForToday(bannerV4RespId, true)
                    finalBanners.add(bannerV4Resp)
                    break
                }
            }
        }
        return finalBanners
    }

}
