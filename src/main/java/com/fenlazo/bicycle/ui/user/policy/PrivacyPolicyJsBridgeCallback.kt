/*
 * Implements the JavaScript bridge callback by delegating to the wrapped WebView, reading its
 * current URL and loading new URLs into it.
 */
package com.fenlazo.bicycle.ui.user.policy

import android.webkit.WebView

import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterfaceCallback

/**
 * Javascript通信接口回调
 */
class PrivacyPolicyJsBridgeCallback(private val webView: WebView) : LorlavexJavascriptInterfaceCallback {
    /**
     * 获得网页访问地址
     */
    override fun getUrl() : String {
        return webView.url
    }

    /**
     * 加载网页页面
     */
    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }
}
