/*
 * Routes link loads in a com.tencent.smtt web view. URLs with the lorlavex scheme are handed to
 * the host activity as an ACTION_VIEW intent, and all other URLs fall back to the base client's
 * handling. Pages with certificate errors stop loading.
 */
package com.fenlazo.bicycle.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class LorlavexWebViewClient(private val activity: Activity, private val headMap: HashMap<String, String>) : WebViewClient() {
    private var mIsRedirect: Boolean = false

    override fun onPageFinished(p0: WebView?, p1: String?) {
        super.onPageFinished(p0, p1)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A parse failure, or an ActivityNotFoundException from startActivity when no app handles
        // the intent, is swallowed, and the URL then goes to the base handling.
        try {
            if (view != null && url != null) {
                val uri = Uri.parse(url)
                val scheme = uri.scheme
                // 自有scheme交给系统处理
                if (TextUtils.equals(scheme, "lorlavex")) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    // Returning true tells the web view not to load this URL itself.
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    // 证书校验失败时取消加载
    override fun onReceivedSslError(p0: WebView?, p1: SslErrorHandler?, p2: SslError?) {
        if (p1 != null) {
            p1.cancel()
        }
    }

}
