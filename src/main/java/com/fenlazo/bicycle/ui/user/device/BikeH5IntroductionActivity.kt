/*
 * Shows a web page, whose address comes from system config, in a Tencent X5 WebView with a script
 * bridge and request headers attached. initViews fills the headers, configures settings and
 * registers the bridge and client, and only then loads the page. Back presses go first to a page
 * handler the bridge reports, then to web history, then to the activity. Pause and resume also
 * stop and restart the WebView and page audio, and onDestroy detaches and destroys the view.
 */
package com.fenlazo.bicycle.ui.user.device

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import androidx.viewbinding.ViewBinding

import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterface
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterfaceCallback
import com.fenlazo.bicycle.widget.LorlavexWebViewClient
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils

import lorlavex.yesoulmobile.databinding.ActivityBikeIntroductionH5Binding

class BikeH5IntroductionActivity : BaseActivity() {
    companion object {
        /**
         * Starts with no extras, so nothing in this screen depends on how it was opened.
         */
        fun startActivity(
                activity: Activity
        ) {
            val intent = Intent(activity, BikeH5IntroductionActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private var isFromRegister: Boolean = false
    private var lorlavexJavascriptInterface: LorlavexJavascriptInterface? = null
    private val headMap = HashMap<String, String>()
    private var type = -1
    internal val viewBinding:ActivityBikeIntroductionH5Binding by lazy { ActivityBikeIntroductionH5Binding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = viewBinding

    override fun initViews() {
        // The headers are filled before the map is handed to LorlavexWebViewClient at
        // setWebViewClient.
        headMap["token"] = UserDataManager.getManager().token ?: ""
        headMap.put("version", AppUtils.getVersionName())
        headMap.put("device_type", "androidphone")
        // For example, brand "Acme", model "X1" and release "12" give "Acme X1 12".
        headMap.put("device_info", Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE)
        val webView: WebView = viewBinding.webView
        val settings = webView.settings
        settings.loadWithOverviewMode = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        // 是否允许通过file url加载的Javascript读取本地文件,默认已经不是true了
        settings.setAllowFileAccessFromFileURLs(false)
        settings.setAppCacheEnabled(false)
        settings.setDatabaseEnabled(true)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Needed both by the page and by the javascript: URLs run in onBackPressed, onPause and
        // onResume.
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture
        // Allows the play() calls injected in onResume to start audio without a user tap.
        settings.mediaPlaybackRequiresUserGesture = false

        val callback: LorlavexJavascriptInterfaceCallback =
                object : LorlavexJavascriptInterfaceCallback {
                    override fun getUrl(): String {
                        return viewBinding.webView.url
                    }

                    override fun loadUrl(url: String) {
                        viewBinding.webView.loadUrl(url)
                    }
                }
        lorlavexJavascriptInterface =
                LorlavexJavascriptInterface(getActivity(), callback)
        // Page scripts see the bridge as appJS. The field keeps the same object so onBackPressed
        // and onKeyDown can query it.
        webView.addJavascriptInterface(
                lorlavexJavascriptInterface,
                "appJS"
        )

        webView.setWebViewClient(LorlavexWebViewClient(getActivity() as Activity, headMap))
        // The page loads only after client and bridge are attached, so both are present from the
        // first request.
        webView.loadUrl(SysConfigManager.getManager().getValueByCode("GOOD_PLAY_BICYCLE_CONFIG"))
    }


    override fun onBackPressed() {
        if (lorlavexJavascriptInterface != null) {
            //如果页面定义了onBackPressed(),则回退事件不由webView处理
            if (lorlavexJavascriptInterface!!.checkIsNeedHandleBackPressed()) {
                // Delegates to the page's own onBackPressed script; neither history nor the
                // activity is touched.
                viewBinding.webView.loadUrl("javascript:onBackPressed(); ")
            } else if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            } else {
                super.onBackPressed()
            }
        } else if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        viewBinding.webView.onPause()
        viewBinding.webView.pauseTimers()
        // Pauses each audio element found on the page after the view and its timers stop.
        viewBinding.webView.loadUrl(
                "javascript:audioEty = document.getElementsByTagName('audio');" +
                        " for(var i = 0;i < audioEty.length;i++){" +
                        "audioEty[i].pause()}"
        )
    }

    override fun onResume() {
        super.onResume()
        viewBinding.webView.onResume()
        viewBinding.webView.resumeTimers()
        // Restarts every audio element that is paused now, including ones the user paused.
        viewBinding.webView.loadUrl(
                "javascript:audioEty = document.getElementsByTagName('audio');" +
                        " for(var i = 0;i < audioEty.length;i++){if(audioEty[i].paused){audioEty[i].play()}}"
        )
    }

    /**
     * With web history and no page handler, the back key is consumed here and navigates back
     * before onBackPressed runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.webView.canGoBack()
                && lorlavexJavascriptInterface?.checkIsNeedHandleBackPressed() != true) {
            viewBinding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        try {
            // The clients are cleared and a blank page loaded before destroy, so page events stop
            // reaching LorlavexWebViewClient. Any exception is printed, and finally still calls
            // super.onDestroy.
            viewBinding.webView?.let {
                it.stopLoading()
                it.removeAllViewsInLayout()
                it.removeAllViews()
                it.webViewClient = null
                it.webChromeClient = null
                it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                CookieSyncManager.getInstance().stopSync()
                it.destroy()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }

    }
}
