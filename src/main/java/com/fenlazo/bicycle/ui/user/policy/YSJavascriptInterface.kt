/*
 * Exposes native values and actions to page JavaScript through methods marked
 * @JavascriptInterface. These cover the status bar, action bar and screen sizes in pixels, the app
 * version code as a string, a fixed device-type tag, and closing the hosting activity. The calls
 * that finish the activity post their work to the UI thread, because bridge methods run on a
 * WebView background thread.
 */
package com.fenlazo.bicycle.ui.user.policy

import android.app.Activity
import android.webkit.JavascriptInterface

import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterfaceCallback
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.ScreenUtils

import lorlavex.yesoulmobile.R

// 绑定js原生通信对象
class YSJavascriptInterface(
    private val activity: Activity,
    private val jsBridgeCallback: LorlavexJavascriptInterfaceCallback
) {
    @JavascriptInterface
    fun getStatusBarHeight(): Int {
        return ScreenUtils.getStatusHeight(activity)
    }

    @JavascriptInterface
    fun getActionBarHeight(): Int {
        return activity.resources.getDimensionPixelSize(R.dimen.dp_48)
    }

    @JavascriptInterface
    fun finishActivity() {
        // Finishing is posted to the UI thread, and any exception thrown while finishing is
        // discarded.
        activity.runOnUiThread {
            try {
                activity.finish()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * 关闭webviewController
     */
    @JavascriptInterface
    fun closeWebViewController() {
        activity.runOnUiThread {
            activity.finish()
        }
    }

    /**
     * 获得屏幕宽度
     */
    @JavascriptInterface
    fun getScreenWidth(): Int {
        return ScreenUtils.getScreenWidth(activity)
    }

    /**
     * 获得屏幕高度
     */
    @JavascriptInterface
    fun getScreenHeight(): Int {
        return ScreenUtils.getScreenHeight(activity)
    }

    /**
     * 获得应用版本号
     */
    @JavascriptInterface
    fun getAppVersionCode(): String {
        // The numeric version code is converted to text, so the page receives a string.
        return AppUtils.getVersionCode().toString()
    }

    /**
     * 获得设备类型
     */
    @JavascriptInterface
    fun getAppDeviceType(): String {
        return "androidPhone"
    }
}
