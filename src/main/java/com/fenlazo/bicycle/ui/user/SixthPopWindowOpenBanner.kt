/*
 * When invoked, opens the web view screen for the given banner, started from the detail activity's
 * underlying activity.
 */
package com.fenlazo.bicycle.ui.user

import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.api.resp.BannerV4Resp

internal class SixthPopWindowOpenBanner(
    private val activity: TrainRecordOldDetailActivity,
    private val first: BannerV4Resp,
) : () -> Unit {
    override fun invoke() {
        WebViewActivity.startActivityForBannerV4(activity.activity, first)
    }
}
