package com.fenlazo.bicycle.ui

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.google.gson.Gson
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.socialize.UMShareAPI
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.base.BaseWebView
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterface
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterfaceCallback
import com.fenlazo.bicycle.utils.AnalysisURLUtil
import com.fenlazo.bicycle.utils.GlobalLayoutUtils
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.bicycle.utils.ToastUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.event.BadgeJumpEvent
import com.fenlazo.support.event.FindJumpEvent
import com.fenlazo.support.event.LiveJumpEvent
import com.fenlazo.support.event.MineJumpEvent
import com.fenlazo.support.event.UserAddressSelectedEvent
import com.fenlazo.support.event.WebRefreshEvent
import com.fenlazo.support.event.WebViewEvent
import com.fenlazo.support.event.WechatPayEvent
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.regex.Pattern
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWebViewBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

/**
 * webview 页面
 */
@Route(path = "/app/webview")
class WebViewActivity : BaseActivity() {

    /**
     * Used as the log tag and also returned by getPageName.
     */
    private val TAG = "H5页面"


    /**
     * Extra HTTP headers sent with the first page load; filled in initViews, and checkWeimengJump
     * reuses them, dropping "token" for foreign hosts.
     */
    private val headMap = HashMap<String, String>()


    /**
     * Filled from the "title" extra by the generated injector; a non-empty value becomes the bar
     * title until the page reports its own.
     */
    @JvmField
    @Autowired
    var title: String = ""


    /**
     * Only consulted when the URL lacks "translucent". It then adds a status-bar-height filler and
     * a dark action bar with a white back icon.
     */
    @Autowired
    @JvmField
    var needTranslucent: Boolean = false

    /**
     * Page to load, injected from the "url" extra. Its text also decides the bar style
     * ("translucent", "isYsHideActionBar"), whether the token header is sent and whether the appJS
     * bridge is added.
     */
    @JvmField
    @Autowired(required = true)
    var url: String = ""

    companion object {

        /**
         * 跳转隐私政策
         */
        fun startActivityForPrivacyPolicy(activity: Activity) {
            // The URL is looked up under the code "PRIVATE_POLICY_H5". The second argument is
            // built from UrlConstatns.host and carries _translucent=translucent, so that URL opens
            // with the translucent bar.
            startActivity(activity, SysConfigManager.manager.getValueByCode("PRIVATE_POLICY_H5", UrlConstatns.host + "ysol440/agreement?_translucent=translucent"))
        }

        fun startActivity(
            activity: Activity,
            url: String,
            title: String?=null,
            needTranslucent: Boolean = false
        ) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            try {
                var shouldJustToArouter = false
                if (url.startsWith("lorlavex://", true)) {
                    shouldJustToArouter = true
                }
                if (shouldJustToArouter) {
                    if(url.contains("bannerType")){
                        getPara(url).let {
                            when(it["bannerType"]){
                                "1"->{
                                    RxBus.send(BadgeJumpEvent(11))
                                }
                                "2"->{
                                    RxBus.send(LiveJumpEvent())
                                }
                                "3"->{
                                    RxBus.send(LiveJumpEvent())
                                    RxBus.send(BadgeJumpEvent(5, CourseConditionV4Resp.SelectMedal(it["levelId"] ?: "",
                                        it["duration"] ?: "",it["kindIds"] ?: "",
                                        it["coachId"] ?: "",it["courseType"] ?: "",
                                        it["categoryId"] ?: "")))

                                }
                                "4"->{
                                    RxBus.send(FindJumpEvent())
                                }
                                "5"->{
                                    RxBus.send(MineJumpEvent())
                                }
                            }
                        }
                    }else{
                        val uri = Uri.parse(url)
                        ARouter.getInstance().build(uri).navigation(activity)
                    }
                } else {
                    // These extra keys must match the names read in
                    // WebViewActivity$$ARouter$$Autowired, or the fields stay at their defaults.
                    ARouter.getInstance()
                        .build("/app/webview")
                        .withString("title", title)
                        .withString("url", url)
                        .withBoolean("needTranslucent", needTranslucent)
                        .navigation(activity)
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Hands the URL to whatever external app handles ACTION_VIEW, in a new task; if nothing
         * resolves, the exception is dropped silently.
         */
        fun openUrlOutSide(activity: Activity, url: String) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } catch (e: Exception) {

            }
        }

        /**
         * Opens a banner. The click is logged before any check, so it is counted even when nothing
         * opens.
         */
        fun startActivityForBannerV4(activity: Activity, banner: BannerV4Resp) {
            LorlavexEventUtils.addBannerClickEvent(banner)
            if (banner.targetUrl.startsWith("lorlavex://", true)) {
                startActivity(activity, banner.targetUrl)
                return
            }

            // skipType "0" opens the target in this activity, "1" in an external app, and "2" as a
            // WeChat mini program described by expandConfig; other values do nothing.
            when (banner.skipType) {

                "0" -> {
                    if (TextUtils.isEmpty(banner.targetUrl)) {
                        return
                    }
                    startActivity(activity, banner.targetUrl)
                }

                "1" -> {
                    if (TextUtils.isEmpty(banner.targetUrl)) {
                        return
                    }
                    openUrlOutSide(activity, banner.targetUrl)
                }

                "2" -> {
                    // Mini programs need WeChat; without it the user gets a toast, through
                    // BaseActivity.toast when the caller is one.
                    if (!WxApiUtils.getInstance(activity as Context).isWXAppInstalled()) {
                        if (activity is BaseActivity) {
                            activity.toast("您未安装最新版本微信，请安装或升级微信版本")
                        } else {
                            ToastUtils.show(activity, "您未安装最新版本微信，请安装或升级微信版本")
                        }
                        return
                    }

                    val token = UserDataManager.manager.token
                    if (banner.expandConfig != null) {
                        // Two token placeholders in the path are replaced: "token=xx" and
                        // "{token}". For example, with token abc, "p?token=xx" becomes
                        // "p?token=abc".
                        val path =
                            banner.expandConfig!!.path.replace("token=xx", "token=${token}")
                                .replace("{token}", UserDataManager.manager.token ?: "")

                        IntentUtils.openWxMiniProgram(
                            activity,
                            banner.expandConfig!!.username,
                            path,
                            banner.expandConfig!!.type
                        )
                    } else {
                        // A missing expandConfig only shows a notice when AppUtils.isDebug is set;
                        // otherwise nothing happens.
                        if (AppUtils.isDebug) {
                            ToastUtils.show(activity, "banner expandConfig 数据null")
                        }
                    }
                }
            }
        }

        /**
         * Splits the query into a map on "&" and then "=", without URL-decoding. Later duplicate
         * keys overwrite earlier ones, and a URL without "?" yields an empty map. Only the text
         * between the first and second "?" is read.
         */
        private fun getPara(url: String):HashMap<String,String> {
            val paraMap = hashMapOf<String, String>()
            if (url.indexOf("?") > -1){
                val params = url.split("?")[1]
                for (param in params.split("&")){
                    val key = param.split("=")[0]
                    val value = param.split("=")[1]
                    paraMap[key] = value
                }
            }
            return paraMap
        }
    }

    private var uploadMessage: ValueCallback<Uri>? = null

    /**
     * Pending callback from onShowFileChooser. It is answered once, by onActivityResultAboveL or
     * cancelFileChooser, and then cleared.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    /**
     * Title color; set by WebViewEvent type 7 and used as the end color of the translucent title
     * fade.
     */
    private var titleTextColor: Int = Color.WHITE

    /**
     * Translucent bar color once scrolled past the top image; set by WebViewEvent type 3. At the
     * default 0, the bar stays fully transparent.
     */
    private var backgroundColor: Int = 0

    /**
     * Inflated on first use, so initViews and getViewBinding share one instance.
     */
    private val binding by lazy {
        ActivityWebViewBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Mirrors every title change into the translucent bar's title as well.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.tvTitleTranslucent.text = title
    }

    /**
     * Injection must run first, because everything below reads title, url and needTranslucent.
     */
    override fun initViews() {
        ARouter.getInstance().inject(this)

        // The token header is sent only to the app's own hosts; the other headers go to any page.
        if (isOwnHost(url)) headMap["token"] = UserDataManager.manager.token ?: ""
        headMap["version"] = AppUtils.getVersionName()
        headMap["device_type"] = "androidphone"
        headMap["device_info"] = Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }

        binding.webView.run {

            val webSettings = settings
            // A fixed 100% text zoom keeps the page layout independent of the system font size.
            webSettings.textZoom = 100
            webSettings.loadWithOverviewMode = true
            // File and file-URL access are off, while DOM storage and web databases stay on for
            // page data.
            webSettings.allowFileAccess = false
            webSettings.domStorageEnabled = true
            webSettings.allowContentAccess = true
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAppCacheEnabled(false)
            webSettings.databaseEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT

            webSettings.javaScriptEnabled = true
            webSettings.mediaPlaybackRequiresUserGesture
            // Lets pages start audio or video without a user tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false)

            // The bridge's callbacks read and load this WebView's current URL. The bridge is
            // created for every page but exposed as "appJS" only for own hosts.
            lorlavexJavascriptInterface =
                LorlavexJavascriptInterface(activity, object : LorlavexJavascriptInterfaceCallback {
                    override fun getUrl(): String {
                        return this@run.url
                    }

                    override fun loadUrl(url: String) {
                        this@run.loadUrl(url)
                    }
                })
            // Checked against the launch URL once here; onNewIntent checks again when a new URL
            // arrives.
            if (isOwnHost(this@WebViewActivity.url)) addJavascriptInterface(lorlavexJavascriptInterface, "appJS")
            webViewClient = object : WebViewClient() {


                private var isNeedPay = true

                // Custom scheme put in front of redirect_url, so the payment page's final redirect
                // comes back here as a scheme-prefixed link instead of loading.
                var scheme = "wmsdk.n.weimob.com://"
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // Returning false lets the WebView load the URL itself.
                    if (TextUtils.isEmpty(url) || url == null || view == null) return false
                    var flag = false
                    isJumpToWechatPay = false

                    // A tenpay URL already carrying wmReqModify=1 is one this client rewrote. It
                    // is consumed, and the view steps back a page if it can.
                    if (url.startsWith("https://wx.tenpay.com/") && url.contains("wmReqModify=1")) {
                        if (view.canGoBack()) {
                            view.goBack()
                        }
                        flag = true
                    } else if (url.startsWith("https://wx.tenpay.com/") && !url.contains("wmReqModify=1")) {
                        val patten = Pattern.compile("\\?")
                        val arr = url.split(patten)
                        // u is the part before the first "?" and becomes the base of the rebuilt
                        // URL.
                        var u = ""
                        if (arr != null && arr.size > 0) {
                            u = arr[0]
                        }
                        val params = AnalysisURLUtil.getUrlParam(url, false)
                        val redirectUrl = params["redirect_url"]
                        try {
                            params["redirect_url"] = URLEncoder.encode(scheme + redirectUrl, "utf-8")
                            params["wmReqModify"] = "1"
                            val query = AnalysisURLUtil.insertParam(params)
                            // If insertParam returns an empty query, the untouched URL is loaded
                            // rather than a bare base.
                            val finalUrl = if (!TextUtils.isEmpty(query)) "$u?$query" else url
                            val extraHeaders = HashMap<String, String>()
                            extraHeaders["Referer"] = URLDecoder.decode(redirectUrl, "utf-8")
                            view.loadUrl(finalUrl, extraHeaders)
                            isNeedPay = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        flag = true
                    } else if (url.startsWith("weixin://")) {
                        if (!isNeedPay) {
                            view.goBack()
                            isNeedPay = true
                            return true
                        }
                        // Arms checkWeimengJump for one redirect load and blocks relaunching until
                        // a new tenpay rewrite resets isNeedPay.
                        isLoadPayRedirectUrl = false
                        isNeedPay = false

                        try {
                            // The link is parsed as an intent URI. Component and selector are
                            // cleared and BROWSABLE is added, so only activities accepting
                            // browsable links can match. If none resolves, the exception is
                            // swallowed.
                            val intent =
                                Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                            intent.addCategory("android.intent.category.BROWSABLE")
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                        } catch (e: Exception) {

                        }

                        flag = true
                    } else if (url.startsWith(scheme)) {
                        try {
                            // The payment page's return redirect: the link is decoded and the
                            // scheme prefix stripped, so scheme + encoded R yields R again.
                            lastRedirectUrl =
                                URLDecoder.decode(url, "utf-8").substring(scheme.length)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Loaded at once only while resumed; otherwise the URL waits in
                        // lastRedirectUrl.
                        if (isHasOnResume) {
                            checkWeimengJump()
                        }
                        flag = true
                    } else {
                        try {
                            // Any other lorlavex: link leaves the page and goes to the system as
                            // an ACTION_VIEW intent.
                            if (TextUtils.equals(Uri.parse(url).scheme, "lorlavex")) {
                                activity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url)
                                    )
                                )
                                return true
                            }
                        } catch (e: Exception) {

                        }
                    }
                    // Handled branches return true, so the WebView does not also load the URL.
                    return if (flag) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }

                }

                override fun onReceivedSslError(
                    view: WebView?,
                    sslErrorHandler: SslErrorHandler?,
                    sslError: SslError?
                ) {
                    // Every SSL error cancels the load; no certificate exceptions are made.
                    sslErrorHandler?.cancel()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    LogUtils.d(TAG, "onPageFinished")
                    hideLoadingNotice()
                    // The error layout stays up if this load reported a main-frame error. isError
                    // is reset before each reload or back step.
                    if (!isError) {
                        hideErrorNotice()
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // Legacy callback: only errors for the URL the view is showing count, not
                    // sub-resources.
                    if (view != null && TextUtils.equals(view.url, failingUrl)) {
                        isError = true
                        showErrorNotice()
                    }
                }

                @TargetApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Newer callback: only main-frame failures switch to the error layout.
                    if (request != null && request.isForMainFrame) {
                        isError = true
                        showErrorNotice()
                    }
                }

                private fun showErrorNotice() {
                    try {
                        // The isShown guard keeps repeated errors from redoing the switch. The
                        // switch also puts the status bar into light mode for the error layout.
                        if (!binding.layoutErrorNotice.isShown) {
                            LorlavexStatusBarHelper.setStatusBarLightMode(activity as Activity)
                            binding.layoutWebview?.visibility = View.GONE
                            binding.layoutErrorNotice?.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }
            }

            binding.webView!!.webChromeClient = object : WebChromeClient() {

                override fun onReceivedTitle(view: WebView?, receivedTitle: String?) {
                    super.onReceivedTitle(view, receivedTitle)
                    LogUtils.d(TAG, "onReceivedTitle")
                    hideLoadingNotice()
                    // A null title, or one that is just the page URL, clears the bar title.
                    if (receivedTitle == null) {
                        setTitle("")

                    } else if (view != null && TextUtils.equals(
                            view.url,
                            receivedTitle
                        )
                    ) {
                        setTitle("")
                    } else {

                        setTitle(receivedTitle)
                    }
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress 96 to 99 hides the bar but keeps the loading layout. Only 100 hides
                    // that layout too, as do onReceivedTitle and onPageFinished.
                    binding.pb.progress = newProgress
                    if (newProgress > 99) {
                        LogUtils.d(TAG, "onProgressChanged,progress->$newProgress")

                        hideLoadingNotice()
                    }
                    if (newProgress >= 96) {
                        binding.pb.visibility = View.GONE
                    } else {
                        binding.pb.visibility = View.VISIBLE
                    }
                }

                override fun onReachedMaxAppCacheSize(
                    requiredStorage: Long,
                    quota: Long,
                    quotaUpdater: WebStorage.QuotaUpdater?
                ) {
                    super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    consoleMessage?.let {
                        // Forwards page console output to logcat under "LorlavexConsole".
                        Log.d("LorlavexConsole", it.message())
                    }
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {

                    // Returning true means this activity now owns the callback and must answer it,
                    // even on cancel or denial.
                    uploadMessageAboveL = filePathCallback

                    pickPhoto(photoNum)
                    return true
                }

            }

            LogUtils.d(TAG, this@WebViewActivity.url)
            // Only this first load carries headMap; later loads from events, back steps or
            // onNewIntent send no extra headers.
            loadUrl(this@WebViewActivity.url, (headMap as Map<String, String>?)!!)

        }

        // Lets other code restyle this screen; each event is a type code plus a string value. Any
        // parse error, such as a bad color or number, is swallowed and that event is ignored.
        registerInBus<WebViewEvent>(RxBus.rxBus.ofType(WebViewEvent::class.java), {

            try {
                when (it.type) {
                    1 -> {
                        binding.run {
                            btnMore.visibility = View.VISIBLE
                            // The value "0" hides the button; anything else shows it with that
                            // text.
                            if (it.value == "0") {
                                btnMore.visibility = View.GONE
                            } else {
                                tvRightText.text = it.value
                            }
                        }
                    }
                    2 -> {
                        // Maximum number of pictures for the gallery picker.
                        photoNum = Integer.parseInt(it.value)
                    }
                    3 -> {
                        // Parsed by Color.parseColor, for example "#323549"; it takes effect on
                        // the next scroll.
                        backgroundColor = Color.parseColor(it.value)
                    }
                    4 -> {
                        binding.run {
                            btnShare.visibility = View.VISIBLE
                            if (it.value == "0") {
                                btnShare.visibility = View.GONE
                            } else {
                                // The value "0" hides the share button; anything else is an image
                                // address for its icon.
                                ivRight.loadImage(it.value)
                            }
                        }
                    }
                    5 ->{
                        // 1 means camera capture, 3 means gallery with a camera tile, and other
                        // values mean gallery only; see pickPhoto.
                        selectType =  Integer.parseInt(it.value)
                    }
                    6 -> {
                        // "show" brings back the bar style that matches the URL; any other value
                        // hides both bars.
                        if (TextUtils.equals(it.value, "show")) {
                            if(url.contains("translucent")){
                                binding.layoutActionBarTranslucent.visibility = View.VISIBLE
                                binding.layoutActionBarInclude.layoutActionBar.visibility = View.GONE
                            }else{
                                binding.layoutActionBarTranslucent.visibility = View.GONE
                                binding.layoutActionBarInclude.layoutActionBar.visibility = View.VISIBLE
                            }

                        } else {
                            binding.layoutActionBarTranslucent.visibility = View.GONE
                            binding.layoutActionBarInclude.layoutActionBar.visibility = View.GONE
                        }

                    }
                    7 -> {
                        titleTextColor =  Color.parseColor(it.value)
                        // Applies to both the normal and the translucent titles right away.
                        findViewById<TextView>(R.id.tvTitle)?.setTextColor(titleTextColor)
                        binding.tvTitleTranslucent.setTextColor(titleTextColor)

                    }
                }
            } catch (e: Exception) {

            }

        }, AndroidSchedulers.mainThread(), this, this)

        // Reports a WeChat Pay result to the page by calling onWxPayCallback(requestId,
        // errorCode).
        registerInBus<WechatPayEvent>(RxBus.rxBus.ofType(WechatPayEvent::class.java), {
            try {
                val requestId =
                    WxApiUtils.getInstance(activity as Context).wxpayRequestId

                val url = "javascript:onWxPayCallback($requestId,${it.errorCode})"
                binding.webView!!.loadUrl(url)
            } catch (e: Exception) {

            }
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus<WebRefreshEvent>(RxBus.rxBus.ofType(WebRefreshEvent::class.java), {
            try {
                // Reloads only when the event key matches the bridge's refreshKey, so refresh
                // events for other keys are ignored.
                if (!TextUtils.isEmpty(it.key)) {
                    if (lorlavexJavascriptInterface != null && TextUtils.equals(
                            lorlavexJavascriptInterface!!.refreshKey,
                            it.key
                        )
                    ) {
                        isError = false
                        binding.webView?.reload()
                    }
                }
            } catch (e: Exception) {

            }
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus<UserAddressSelectedEvent>(RxBus.rxBus.ofType(UserAddressSelectedEvent::class.java), {
            try {
                // The address goes to the page's getAppAddress as a JSON object literal.
                val json = Gson().toJson(it.address)
                val url = "javascript:getAppAddress($json)"
                binding.webView!!.loadUrl(url)
            } catch (e: Exception) {

            }
        }, AndroidSchedulers.mainThread(), this, this)

        binding.btnErrorRefresh.setOnClickListener {
            // isError is cleared first so that onPageFinished can hide the error layout after the
            // reload.
            isError = false
            binding.webView.reload()
        }

        binding.btnErrorBack.setOnClickListener {
            onBackPressed()
        }

        // Any occurrence of "translucent" in the URL, even inside a query value, selects the
        // translucent bar.
        GlobalLayoutUtils(this, url.contains("translucent"))
        if (url.contains("translucent")) {
            initTranslucent()
        }else{
            binding.layoutActionBarTranslucent.visibility = View.GONE
            binding.layoutActionBarInclude.layoutActionBar.visibility = View.VISIBLE
            // The dark bar, white icon and status-bar filler apply only with the plain bar.
            if(needTranslucent){
                StatusBarUtils.clearShadowMask(window)
                val height = StatusBarUtils.getStatusHeight(activity as Context)
                binding.layoutErrorNotice.setPadding(0,height,0,0)
                binding.vFillTop.let {
                    val layoutParams =  it.layoutParams
                    layoutParams.height = height
                    it.layoutParams = layoutParams
                    it.visibility = View.VISIBLE
                }

                binding.layoutActionBarInclude.layoutActionBar.setBackgroundColor(Color.parseColor("#323549"))
                binding.layoutActionBarInclude.btnBack.setImageResource(R.mipmap.ic_action_bar_back_white_v490)
                binding.layoutActionBarInclude.tvTitle.setTextColor(ContextCompat.getColor(activity as Context,R.color.white))
            }
        }

        // Checked last so it overrides both bar choices above; WebViewEvent type 6 can show them
        // again.
        if(url.contains("isYsHideActionBar")){
            binding.layoutActionBarTranslucent.visibility = View.GONE
            binding.layoutActionBarInclude.layoutActionBar.visibility = View.GONE
        }
    }

    private fun hideLoadingNotice() {
        try {
            // Several page callbacks call this; it acts only when the loading layout is visible.
            if (binding.layoutLoading.visibility == View.VISIBLE) {
                binding.layoutLoading?.visibility = View.GONE
            }
        } catch (e: Exception) {

        }
    }


    private fun hideErrorNotice(){
        try {
            // Switches from the error layout back to the page. onPageFinished skips this while
            // isError is set.
            if (binding.layoutErrorNotice.isShown) {
                binding.layoutErrorNotice?.visibility = View.GONE
                binding.layoutWebview?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Whether the page is on one of the app's own servers (the hosts the API client sends the
     * token to); only those pages get the token header and the appJS bridge.
     */
    private fun isOwnHost(url: String?): Boolean {
        // A null or hostless URL counts as foreign.
        val host = Uri.parse(url ?: "").host ?: return false
        // Compares case-insensitively with the host of each apiHostDomainData entry.
        return ApiManager.instance.apiHostDomainData.any { host.equals(Uri.parse(it).host, true) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes before inject so the new extras are read. The bridge is then added or
        // removed for the new URL's host before loading.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        isError = false
        if (isOwnHost(url)) binding.webView.addJavascriptInterface(lorlavexJavascriptInterface, "appJS") else binding.webView.removeJavascriptInterface("appJS")
        binding.webView!!.loadUrl(url)
    }

    /**
     * Shows the translucent bar and pads the error layout by the status bar height so it is not
     * covered. The bar's right text and share buttons call the page functions activeIntro() and
     * shareLinks().
     */
    private fun initTranslucent() {
        StatusBarUtils.clearShadowMask(window)
        val heigh = StatusBarUtils.getStatusHeight(activity as Context)
        binding.layoutErrorNotice.setPadding(0,heigh,0,0)
        binding.layoutActionBarTranslucent.visibility = View.VISIBLE
        binding.layoutActionBarInclude.layoutActionBar.visibility = View.GONE
        binding.btnBackTranslucent.setOnClickListener {
            onBackPressed()
        }
        binding.tvRightText.setOnClickListener {
            binding.webView!!.loadUrl("javascript:activeIntro()")
        }
        binding.btnShare.setOnClickListener {
            binding.webView!!.loadUrl("javascript:shareLinks()")
        }

        binding.webView.setOnScrollChangeListener(object : BaseWebView.OnScrollChangeListener {
            // Scroll distance over which the bar fades in: screen width / 1.6995073891626 * 0.8.
            // For a 1080 px wide screen, that is about 635.5 * 0.8 ≈ 508 px.
            private val topImageHeight = ScreenUtils.getScreenWidth(activity as Context).toDouble()/1.6995073891626*0.8

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
               if( binding.layoutActionBarTranslucent.visibility==View.VISIBLE){
                   if(t >=  topImageHeight){
                       binding.layoutActionBarTranslucent.setBackgroundColor(backgroundColor)
                       binding.tvTitleTranslucent.setTextColor(titleTextColor)
                   }else {
                       // Fraction of the fade, from 0 at the top to just under 1. On that screen,
                       // t=254 gives about 0.5, which is applied to both the bar color and the
                       // title color.
                       val scrollValue = t.toDouble() / topImageHeight
                       val newColor: Int = ColorUtils.getColorWithAlpha(
                           scrollValue,
                           backgroundColor
                       )
                       val newFontColor = ColorUtils.getColorWithAlpha(scrollValue, titleTextColor)
                       binding.layoutActionBarTranslucent.setBackgroundColor(newColor)
                       binding.tvTitleTranslucent.setTextColor(newFontColor)

                   }
                }
            }

            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {
            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {

            }

        })

    }

    override fun onBackPressed() {
        // Back goes to the page when the bridge says the page handles it, else to the WebView
        // history, else closes the activity.
        if (lorlavexJavascriptInterface != null && lorlavexJavascriptInterface!!.checkIsNeedHandleBackPressed()) {
            binding.webView!!.loadUrl("javascript:onBackPressed(); ")
        } else {
            if (binding.webView!!.canGoBack()) {
                isError = false
                binding.webView!!.goBack()
            } else {
                super.onBackPressed()
            }
        }

    }

    /**
     * Returns the lazily inflated binding, creating it if nothing else has.
     */
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Created in initViews; callers check it for null before use.
     */
    private var lorlavexJavascriptInterface: LorlavexJavascriptInterface? = null

    /**
     * True after checkWeimengJump has loaded the pay redirect. It is reset when WeChat is launched
     * for the next payment, so each payment loads its redirect at most once.
     */
    private var isLoadPayRedirectUrl = false

    override fun onPause() {
        super.onPause()
        isHasOnResume = false
        binding.webView.onPause()
        binding.webView.pauseTimers()
        // Besides pausing the view and its timers, runs script that pauses every audio element on
        // the page.
        binding.webView.loadUrl("javascript:audioEty = document.getElementsByTagName('audio'); for(var i = 0;i < audioEty.length;i++){audioEty[i].pause()}")
    }

    /**
     * Whether the activity is between onResume and onPause; the pay redirect is loaded immediately
     * only then.
     */
    private var isHasOnResume = false

    /**
     * Request code shared by camera capture and Boxing picker results.
     */
    private val REQUEST_CODE_PICK_AVATER = 1

    private val REQUEST_CODE_ASK_PICK_AVATER_PERMISSION = 2

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share SDK results are forwarded for every request code, before the picker check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_AVATER) {
            // With no pending chooser callback, the result is ignored.
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return
            }
            val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            // The array callback from onShowFileChooser takes precedence and gets the full result
            // handling.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    /**
     * Maximum pictures per pick, default 1; changed by WebViewEvent type 2.
     */
    private var photoNum = 1

    /**
     * Set in pickPhoto just before capture and read back when the capture result arrives in mode
     * 1.
     */
    lateinit var cameraUri:Uri

    private var isJumpToWechatPay = false

    /**
     * Set by main-frame load errors; while it is true, onPageFinished keeps the error layout.
     * Every reload, back step or new URL clears it first.
     */
    private var isError = false

    /**
     * Turns a picker result into the chooser answer. Camera results use cameraUri, Boxing results
     * map file paths to content URIs, and other pickers use clip data or the data string. A
     * cancelled pick answers null, and the callback is cleared in every case.
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE_PICK_AVATER || uploadMessageAboveL == null
        ) {
            return
        }

        if (resultCode == Activity.RESULT_OK) {
            var results: Array<Uri>? = null

            // Camera capture writes into cameraUri and may return a null intent, so cameraUri is
            // the answer.
            if (intent == null || selectType == 1) {//默认取系统拍照返回的未压缩的图片

                results = arrayOf(cameraUri)
            }else{
                val uris = Boxing.getResult(intent)
                if (uris != null) {
                    // Boxing returns file paths, which are mapped one by one through
                    // getImageContentUri.
                    results = Array(uris.size) { i ->
                        getImageContentUri(context,uris[i].path)
                    }
                } else {
                    val dataString = intent.dataString
                    val clipData = intent.clipData
                    if (clipData != null) {
                        val count = clipData.itemCount
                        results = Array(count) { it ->
                            clipData.getItemAt(it).uri
                        }
                    }

                    // When both are present, the data string replaces the clip data list.
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            }

            uploadMessageAboveL!!.onReceiveValue(results)
        } else {
            uploadMessageAboveL!!.onReceiveValue(null)
        }
        uploadMessageAboveL = null
    }

    fun getImageContentUri(context: Context, filePath: String): Uri {
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath),
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            val baseUri =
                Uri.parse("content://media/external/images/media")
            return Uri.withAppendedPath(
                baseUri,
                "" + id
            )
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            return Uri.fromFile(File(filePath))

        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the view and its timers, then runs script that plays every paused audio element,
        // including any paused before onPause.
        binding.webView.onResume()
        binding.webView.resumeTimers()
        binding.webView.loadUrl("javascript:audioEty = document.getElementsByTagName('audio'); for(var i = 0;i < audioEty.length;i++){if(audioEty[i].paused){audioEty[i].play()}}")
        // Set after the resume work, so a pay redirect arriving from now on loads immediately.
        isHasOnResume = true
    }


    /**
     * Original redirect URL decoded from the scheme-prefixed return link; emptied once loaded.
     */
    private var lastRedirectUrl = ""

    private fun checkWeimengJump() {
        // Loads the stored pay redirect once and is skipped if it was already loaded this round or
        // nothing is stored.
        if (isLoadPayRedirectUrl || TextUtils.isEmpty(lastRedirectUrl) || binding.webView == null) return
        isError = false
        // The token header is kept only when the redirect URL is on an own host.
        binding.webView.loadUrl(lastRedirectUrl, if (isOwnHost(lastRedirectUrl)) headMap else headMap - "token")
        lastRedirectUrl = ""
        isLoadPayRedirectUrl = true
        return

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key steps back in history when the page has history and does not handle back
        // itself. Otherwise default key handling applies, which leads to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView!!.canGoBack()
                && lorlavexJavascriptInterface?.checkIsNeedHandleBackPressed() != true) {
            isError = false

            binding.webView!!.goBack()

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getPageName(): String {
        // Page name reported to BaseActivity, the same text as TAG.
        return TAG
    }

    override fun onDestroy() {
        // Releases the share SDK, then stops the WebView and detaches its clients so no callback
        // reaches the closing activity. It loads an empty page, stops cookie sync and destroys the
        // view. super.onDestroy runs in finally even if teardown throws.
        UMShareAPI.get(this).release()
        try {
            val webView = binding.webView
            if (webView != null) {
                webView.stopLoading()
                webView.removeAllViewsInLayout()
                webView.removeAllViews()
                webView.webViewClient = null
                webView.webChromeClient = null
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)

                CookieSyncManager.getInstance().stopSync()
                webView.destroy()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    /**
     * All three permissions must be held before any pick starts.
     */
    private val imagePermissions = arrayOf<String>(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Pick mode, default 1 (camera); set by WebViewEvent type 5.
     */
    private var selectType = 1
    private fun pickPhoto(photoNum:Int) {
        // Without all permissions, it requests them; onPermissionsGranted retries and
        // onPermissionsDenied cancels. Mode 1 captures into a new MediaStore row. Other modes open
        // Boxing with photoNum as the maximum count, and mode 3 adds a camera tile.
        if (EasyPermissions.hasPermissions(
                activity as Context,
                *imagePermissions
            )
        ) {
            if(selectType == 1){
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                createImageUri()?.let {uri->
                    cameraUri = uri
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    startActivityForResult(captureIntent,REQUEST_CODE_PICK_AVATER)
                }?:run {
                    // A null insert result leaves nowhere to save the photo, so the chooser is
                    // answered with null.
                    toast(R.string.boxing_storage_deny)
                    cancelFileChooser()
                }
                return
            }
            // Boxing needs a cache directory; without one, the chooser is cancelled.
            if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(activity as Context))) {
                LogUtils.d("boxing", "cachePath empty")
                toast(
                    R.string.boxing_storage_deny
                )
                cancelFileChooser()
                return
            }
            Boxing.of(if(selectType == 3){
                BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(
                    R.drawable.ic_boxing_camera).withMaxCount(photoNum)
            }else{
                BoxingConfig(BoxingConfig.Mode.MULTI_IMG).withMaxCount(photoNum)
            }).withIntent(context,
                BoxingActivity::class.java
            ).start(this@WebViewActivity, REQUEST_CODE_PICK_AVATER)

        } else {
            EasyPermissions.requestPermissions(
                this@WebViewActivity,
                getString(R.string.permissions_request_pick_avater),
                REQUEST_CODE_ASK_PICK_AVATER_PERMISSION,
                *imagePermissions
            )
        }
    }
    private fun createImageUri(): Uri? {
        // Inserts an empty image row in external storage when it is mounted, else in internal
        // storage. The camera writes to the returned URI, which may be null.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) this!!.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues()
        ) else this!!.contentResolver.insert(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
            ContentValues()
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == REQUEST_CODE_ASK_PICK_AVATER_PERMISSION) {
            // Checked again because only some of the permissions may have been granted.
            if (EasyPermissions.hasPermissions(
                    this@WebViewActivity,
                    *imagePermissions
                )
            ) {
                pickPhoto(photoNum)
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        if (requestCode == REQUEST_CODE_ASK_PICK_AVATER_PERMISSION) {
            cancelFileChooser()
        }
    }

    private fun cancelFileChooser() {
        // Answers the pending chooser with null so the page's file input is not left waiting.
        uploadMessageAboveL?.onReceiveValue(null)
        uploadMessageAboveL = null
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }
}
