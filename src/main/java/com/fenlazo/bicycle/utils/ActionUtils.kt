package com.fenlazo.bicycle.utils

import android.app.Activity
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.api.resp.BannerV4Resp

/**
 * What a tap on a banner does.
 */
object ActionUtils {

    /**
     * Opens the banner's target page, as the other banners of the app do.
     */
    fun onBannerAction(activity: Activity, banner: BannerV4Resp) {
        WebViewActivity.startActivityForBannerV4(activity, banner)
    }
}
