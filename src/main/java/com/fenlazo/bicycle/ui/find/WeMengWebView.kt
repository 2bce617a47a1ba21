/*
 * Opens the URL passed in the intent in the layout's webView, titled "商城". The back button and the
 * system back both walk the web history before leaving, while close finishes at once. The webView
 * is destroyed before the activity is torn down.
 */
package com.fenlazo.bicycle.ui.find

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWmengWebviewBinding

/**
 * 商城页面
 *
 * Shows the mall (MALL_URL) in the mall SDK's web view; WebViewSdk gets its app ticket when the
 * main page starts. Back walks the page history, close leaves at once.
 */
class WeMengWebView : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"

        fun startActivity(activity: Activity, url: String) {
            // An empty url starts nothing.
            if (TextUtils.isEmpty(url)) {
                return
            }
            activity.startActivity(Intent(activity, WeMengWebView::class.java).putExtra(EXTRA_URL, url))
        }
    }

    private val binding: ActivityWmengWebviewBinding by lazy {
        ActivityWmengWebviewBinding.inflate(LayoutInflater.from(this))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wmeng_webview
    }

    override fun initViews() {
        binding.btnBack.setOnClickListener(onClickListener)
        binding.btnClose.setOnClickListener(onClickListener)
        binding.tvTitle.text = "商城"
        // A missing extra loads an empty string.
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onViewClick(v: View) {
        when (v) {
            // Routed through onBackPressed so the button walks the web history like the system
            // back key.
            binding.btnBack -> onBackPressed()
            binding.btnClose -> finish()
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, while the view is still attached.
        binding.webView.destroy()
        super.onDestroy()
    }
}
