/*
 * Shows a web page, whose address comes from system config, in a Tencent X5 WebView, with an
 * action-bar button that leaves for the VIP exchange success screen or for serial-number entry.
 * startActivity packs the flags into extras. initViews and onNewIntent copy them through
 * displayIntentInfo into fields that the button's click handler reads later. Back handling is
 * split between onKeyDown and onBackPressed. The lifecycle overrides pause and resume the WebView
 * and the page's audio, and onDestroy tears the view down.
 */
package com.fenlazo.bicycle.ui.user.device

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import androidx.viewbinding.ViewBinding

import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterface
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterfaceCallback
import com.fenlazo.bicycle.ui.user.InputSnActivity
import com.fenlazo.bicycle.ui.vip.VipExchangeSuccessActivity
import com.fenlazo.bicycle.widget.LorlavexWebViewClient
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityBikeIntroductionH5Binding

class BikeH5Introduction4RegisterActivity : BaseActivity() {
    companion object {
        /**
         * vipDay is written only when non-null, so a null call leaves the extra absent.
         * displayIntentInfo then reads it as 0, and the button goes to InputSnActivity instead of
         * the VIP screen.
         */
        fun startActivity(activity: Activity, isFromMyDevice:Boolean, deviceName: String, vipDay: Int?) {
            val intent = Intent(activity, BikeH5Introduction4RegisterActivity::class.java)
            intent.putExtra("isFromMyDevice", isFromMyDevice)
            intent.putExtra("deviceName", deviceName)
            vipDay?.let {
                intent.putExtra("vipDay", it)
            }
            activity.startActivity(intent)
        }
    }

    private var isFromMyDevice = false
    private var vipDay = 0
    private var lorlavexJavascriptInterface: LorlavexJavascriptInterface? = null
    private val headMap = HashMap<String, String>()
    private var deviceName = ""

    internal val viewBinding:ActivityBikeIntroductionH5Binding by lazy { ActivityBikeIntroductionH5Binding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = viewBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_bike_introduction_h5
    }

    override fun initViews() {
        val intent = intent
        displayIntentInfo(intent)
        // The headers are filled before the map is handed to LorlavexWebViewClient.
        headMap["token"] = UserDataManager.getManager().token ?: ""
        headMap.put("version", AppUtils.getVersionName())
        headMap.put("device_type", "androidphone")
        // Joins brand, model and OS release with single spaces; for example brand "Acme", model
        // "X1" and release "12" give "Acme X1 12".
        headMap.put("device_info", Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE)
        viewBinding.webView.settings.loadWithOverviewMode = true
        viewBinding.webView.settings.allowFileAccess = true
        viewBinding.webView.settings.domStorageEnabled = true
        viewBinding.webView.settings.allowContentAccess = true
        // 是否允许通过file url加载的Javascript读取本地文件,默认已经不是true了
        viewBinding.webView.settings.setAllowFileAccessFromFileURLs(false)
        viewBinding.webView.settings.setAppCacheEnabled(false)
        viewBinding.webView.settings.setDatabaseEnabled(true)
        viewBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Script must be on for the page itself and for the javascript: URLs this activity loads
        // in onBackPressed, onPause and onResume.
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.mediaPlaybackRequiresUserGesture
        // Lets the play() calls injected in onResume start audio without a tap on the page.
        viewBinding.webView.settings.mediaPlaybackRequiresUserGesture = false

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
        // Page scripts reach the bridge under the name appJS. It is also kept in a field so the
        // back handlers can ask it whether the page wants the back event.
        viewBinding.webView.addJavascriptInterface(
            lorlavexJavascriptInterface,
            "appJS"
        )
        viewBinding.webView.setWebViewClient(LorlavexWebViewClient(getActivity() as Activity, headMap))
        // The address is whatever the system config holds under this code, loaded only after the
        // client and bridge are attached, so both are in place for the first load.
        viewBinding.webView.loadUrl(SysConfigManager.getManager().getValueByCode("GOOD_PLAY_BICYCLE_CONFIG"))
    }

    /**
     * A new intent overwrites isFromMyDevice and vipDay with their defaults when those extras are
     * missing, while deviceName keeps its old value; a null intent changes nothing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            displayIntentInfo(intent)
        }
    }

    private fun displayIntentInfo(intent:Intent) {
        isFromMyDevice = intent.getBooleanExtra("isFromMyDevice",  false)
        vipDay = intent.getIntExtra("vipDay",  0)
        intent.getStringExtra("deviceName")?.let {
            deviceName = it
        }
        // The lambda reads the fields at click time. For example, vipDay 7 opens
        // VipExchangeSuccessActivity with 7 whatever isFromMyDevice is. vipDay 0 with
        // isFromMyDevice true opens InputSnActivity with false, false, 1 and the name, and with it
        // false uses true, true instead; either way this screen then finishes.
        setActionBarRightButton("我知道了"){
            if (vipDay > 0) {
                if (isFromMyDevice) {
                    VipExchangeSuccessActivity.startActivity(getActivity() as Activity, vipDay)
                } else {
                    VipExchangeSuccessActivity.startActivity(getActivity() as Activity, vipDay)
                }
            } else {
                if (isFromMyDevice) {
                    InputSnActivity.startActivity(getActivity() as Activity, false, false, 1, deviceName)
                } else {
                    InputSnActivity.startActivity(getActivity() as Activity, true, true, 1, deviceName)
                }
            }
            finish()
        }
    }

    /**
     * Priority is the page's handler, then web history, then the default activity behaviour;
     * without a bridge only the last two apply.
     */
    override fun onBackPressed() {
        if (lorlavexJavascriptInterface != null) {
            //如果页面定义了onBackPressed(),则回退事件不由webView处理
            if (lorlavexJavascriptInterface!!.checkIsNeedHandleBackPressed()) {
                // Runs the page's own onBackPressed function and leaves both the WebView history
                // and the activity untouched.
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
        // Pauses the view and its timers, then runs a script that pauses each audio element on the
        // page.
        viewBinding.webView.onPause()
        viewBinding.webView.pauseTimers()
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
        // Plays every audio element that is paused at this moment, whatever paused it, not only
        // those stopped in onPause.
        viewBinding.webView.loadUrl(
            "javascript:audioEty = document.getElementsByTagName('audio');" +
                    " for(var i = 0;i < audioEty.length;i++){if(audioEty[i].paused){audioEty[i].play()}}"
        )
    }

    /**
     * With web history and no page handler, the back key is consumed here and goes back a page
     * before onBackPressed sees it.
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
            // The clients are detached and a blank page is loaded before destroy, so later page
            // events no longer reach LorlavexWebViewClient. Any exception is printed, and
            // super.onDestroy still runs from finally.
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
