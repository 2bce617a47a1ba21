/*
 * Loads the url from the intent into the system WebView with JavaScript, DOM storage and the appJS
 * bridge enabled. The WebViewClient keeps isLoadError for the current load: onPageStarted clears
 * it, and a main-frame error sets it and shows the error notice. onPageFinished then sets the
 * title and shows or hides the notice from the flag. Refresh hides the notice and reloads. Back
 * walks the web history only while no error notice is shown.
 */
package com.fenlazo.bicycle.ui.user.policy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserServicePolicyBinding

/**
 * 隐私政策、服务协议页面
 *
 * Opened from the privacy policy dialog before the user has agreed, so it uses the system WebView
 * and no SDK. Pages may call the "appJS" bridge ([YSJavascriptInterface]).
 */
class PrivacyPolicyWebViewActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"

        fun startActivity(activity: Activity, url: String) {
            activity.startActivity(Intent(activity, PrivacyPolicyWebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }

    private val binding: ActivityUserServicePolicyBinding by lazy {
        ActivityUserServicePolicyBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Kept after initViews reads it; it is "" when the extra is missing.
     */
    private var url = ""

    /**
     * Set when the last load failed, so the error notice stays up once the page finishes.
     */
    private var isLoadError = false

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_service_policy
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        binding.layoutActionBar.btnBack.setOnClickListener(onClickListener)
        binding.btnErrorBack.setOnClickListener(onClickListener)
        binding.btnErrorRefresh.setOnClickListener(onClickListener)
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The bridge gets this activity and a callback bound to this WebView.
            addJavascriptInterface(
                YSJavascriptInterface(this@PrivacyPolicyWebViewActivity, PrivacyPolicyJsBridgeCallback(this)),
                "appJS"
            )
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Cleared on every load, so a reload that succeeds hides the notice when it
                    // finishes.
                    isLoadError = false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Shows the page's own title, "" when it has none.
                    binding.layoutActionBar.tvTitle.text = view?.title ?: ""
                    // onPageFinished also fires after a failed load, so the flag rather than the
                    // event decides whether the notice shows.
                    binding.layoutErrorNotice.visibility = if (isLoadError) View.VISIBLE else View.GONE
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Only a failed main page counts; a missing image or script does not.
                    if (request?.isForMainFrame == true) {
                        isLoadError = true
                        // Shown at once instead of waiting for onPageFinished.
                        binding.layoutErrorNotice.visibility = View.VISIBLE
                    }
                }
            }
            loadUrl(url)
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.layoutActionBar.btnBack, binding.btnErrorBack -> onBackPressed()
            binding.btnErrorRefresh -> {
                // Hidden before reload; the next onPageStarted clears the flag, and onPageFinished
                // shows the notice again if the load fails.
                binding.layoutErrorNotice.visibility = View.GONE
                binding.webView.reload()
            }
        }
    }

    override fun onBackPressed() {
        // While the error notice is up, back leaves the page instead of returning to an earlier
        // page.
        if (binding.webView.canGoBack() && binding.layoutErrorNotice.visibility != View.VISIBLE) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, as in the other web pages.
        binding.webView.destroy()
        super.onDestroy()
    }
}
