/*
 * Holds two BannerV4Resp values, a banner and a description, each null until assigned.
 */
package com.fenlazo.support.api.resp

class NewUserBannerResp {
    var banner : BannerV4Resp? = null
    var desc : BannerV4Resp? = null
}
