/*
 * Opens the banner at the clicked position from the owner's bannerData in WebViewActivity.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.api.resp.BannerV4Resp

/** Banner 点击跳转 WebView */
internal class UserCoinBannerClickHandler(private val owner: UserCoinActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        try {
            // A bad position or an element of another type throws here, and the empty catch turns
            // the click into a no-op.
            val banner = owner.bannerData[position] as BannerV4Resp
            WebViewActivity.startActivityForBannerV4(owner.activity as Activity, banner)
        } catch (e: Exception) {}
    }
}
