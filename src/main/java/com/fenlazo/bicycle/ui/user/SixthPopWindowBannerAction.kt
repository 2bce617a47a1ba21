/*
 * Banner click action: opens the banner in WebViewActivity, then calls sevenPopWindow only when
 * isFree is false.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.api.resp.BannerV4Resp

/**
 * 广告弹窗：打开广告页面，非免费时继续弹出下一个弹窗
 */
internal class SixthPopWindowBannerAction(private val activity: TrainRecordDetailActivity, private val first: BannerV4Resp, private val isFree: Boolean) : () -> Unit {
    override operator fun invoke() {
        WebViewActivity.startActivityForBannerV4(activity.activity as Activity, first)
        // When isFree is true, the popup chain stops once the web page opens.
        if (!isFree)
            activity.sevenPopWindow()
    }
}
