/*
 * Wireless display tutorial shown as a web page. The companion starter does not open this
 * activity; it passes the guide URL, with the translucent query parameter, to WebViewActivity.
 * When this activity is launched another way, initViews loads the same URL into its own web view.
 * getPageName returns a fixed page-name string.
 */
package com.fenlazo.bicycle.ui.video

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.WebViewActivity
import lorlavex.yesoulmobile.databinding.ActivityWirelessDisplayGuideBinding

class WirelessDisplayGuideActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            val url = "http://www.bikevendor.example/forum/androidscreen" + "?_translucent=translucent"
            WebViewActivity.startActivity(
                activity,
                url
            )
        }
    }

    private val binding: ActivityWirelessDisplayGuideBinding by lazy {
        ActivityWirelessDisplayGuideBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.webView.loadUrl(
            "http://www.bikevendor.example/forum/androidscreen" + "?_translucent=translucent"
        )
    }

    override fun getPageName(): String? {
        return "课程投屏教程页面"
    }
}
