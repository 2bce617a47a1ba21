/*
 * Identity mapper that returns the banner list it receives exactly as given.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp

internal object WxPayChangeBannerMapper :
    Function1<ArrayList<BannerV4Resp>, ArrayList<BannerV4Resp>> {

    override fun invoke(t: ArrayList<BannerV4Resp>) = t
}
