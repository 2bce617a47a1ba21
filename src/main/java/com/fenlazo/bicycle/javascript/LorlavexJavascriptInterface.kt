/*
 * Bridges a WebView page to native app features: page script calls the annotated methods, and
 * answers go back either as return values or through jsBridgeCallback loading a javascript: URL
 * that calls a page function such as ysGetWxOauthInfoSuccess or ShareCallback. The WebView calls
 * these methods on its own bridge thread, so methods that touch views, dialogs or activities post
 * their work to the UI thread, while the token, cache and size getters answer directly. Title-bar
 * settings are not applied here; they are posted as WebViewEvent objects on RxBus for subscribers,
 * and refreshes and live jumps travel the same way. ysOpenApp routes a code and a JSON string to
 * open helpers, which parse the JSON and start the matching activity, some falling back to a list
 * page when an id is missing or unreadable. Page calls write two pieces of state: the list of URLs
 * that claim the back key and the refresh key.
 */
package com.fenlazo.bicycle.javascript

import android.graphics.Color
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import com.forjrking.lubankt.Luban
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.shareboard.SnsPlatform
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.find.CoinMallActivity
import com.fenlazo.bicycle.ui.find.HuodongDetailActivity
import com.fenlazo.bicycle.ui.find.UserStoryActivity
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.bicycle.ui.sport.SportsDataActivity
import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
import com.fenlazo.bicycle.ui.user.UserAddressActivity
import com.fenlazo.bicycle.ui.user.UserSettingActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.user.VipPriceActivity
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.VipOrderWechatResp
import com.fenlazo.support.api.resp.VipPriceV2Resp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.base.SupportBaseApplication
import com.fenlazo.support.event.LiveJumpEvent
import com.fenlazo.support.event.WebRefreshEvent
import com.fenlazo.support.event.WebViewEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.HandlerUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexUtils
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.wxapi.WxApiUtils

/**
 * Page script can reach the annotated methods once an instance is added to a WebView with
 * addJavascriptInterface. The isEnableSetStatusBarLightMode argument is true unless given, and it
 * decides whether setStatusBarLightMode may change the status bar at all.
 */
class LorlavexJavascriptInterface(
    private val activity: SupportBaseActivity,
    private val jsBridgeCallback: LorlavexJavascriptInterfaceCallback,
    isEnableSetStatusBarLightMode: Boolean = true
) {

    /**
     * 需要拦截返回键的url
     */
    private val isNeedHandleBackPressedUrl = arrayListOf<String>()
    /**
     * Written by the page through setWebRefreshKey and public for outside readers; it starts empty
     * and each call replaces it rather than appending.
     */
    var refreshKey = ""

    //是否启用设置状态栏黑色字体（默认true）
    private val isEnableSetStatusBarLightMode: Boolean

    /**
     * Created on first use and bound to the activity passed to the constructor.
     */
    private val umShareApi: UMShareAPI by lazy {
        UMShareAPI.get(activity)
    }

    init {
        // Copied into the field here because the constructor parameter has no val.
        this.isEnableSetStatusBarLightMode = isEnableSetStatusBarLightMode
    }

    /**
     * 获取用户Token
     */
    @JavascriptInterface
    fun getLorlavexToken(): String? {
        // Answers synchronously on the bridge thread with whatever token UserDataManager holds at
        // that moment; nothing is refreshed.
        return UserDataManager.getManager().token
    }

    @JavascriptInterface
    fun logout(code: String?, msg: String?) {
        // Hops to the UI thread before asking the application to log out; if the application is
        // not a SupportBaseApplication, the call does nothing and code and msg are dropped.
        activity.runOnUiThread {
            val application = activity.application
            if (application is SupportBaseApplication) {
                application.logout(code, msg)
            }
        }
    }

    @JavascriptInterface
    fun ysPutCache(key: String, value: String, isInMemory: Boolean) {
        // The isInMemory flag goes to CacheManager unchanged and is not interpreted here.
        CacheManager.getInstance().putH5Cache(key, value, isInMemory)
    }

    @JavascriptInterface
    fun ysGetCache(key: String, defValue: String, isInMemory: Boolean): String? {
        // Returns synchronously; defValue is handed to CacheManager for the miss case rather than
        // substituted here.
        return CacheManager.getInstance().getH5Cache(key, defValue, isInMemory)
    }

    /**
     * 获取微信授权信息
     */
    @JavascriptInterface
    fun ysGetWxOauthInfo() {
        // When WeChat is present, any stored authorization is deleted first. getWechatPlatformInfo
        // then runs from both onComplete and onError, so the page gets a fresh authorization
        // attempt whether the deletion succeeds or fails. A cancelled deletion ends the flow with
        // no reply to the page.
        activity.runOnUiThread {
            if (umShareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                //清除授权信息
                umShareApi.deleteOauth(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA?) {

                    }

                    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                        getWechatPlatformInfo()
                    }

                    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                        getWechatPlatformInfo()
                    }

                    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {

                    }
                })
            } else {
                activity.toast("未安装微信")
            }
        }
    }

    /**
     * Asks the share SDK for the WeChat user profile. On success it calls the page function
     * ysGetWxOauthInfoSuccess with unionid, openid, name, icon URL and a male flag, and each
     * missing key becomes an empty string. A null map or an error shows a toast, and the page
     * hears nothing; a cancel is silent.
     */
    fun getWechatPlatformInfo() {
        umShareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA?) {

            }

            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
                if (data != null) {
                    val unionId = getValue(data, "unionid")
                    val openId = getValue(data, "openid")
                    val name = getValue(data, "name")
                    val iconUrl = getValue(data, "iconurl")
                    val gender = getValue(data, "gender")
                    var isMale = false
                    // isMale is true only when the gender value exactly equals the Chinese word
                    // for male; any other value, including an empty one, gives false.
                    if (TextUtils.equals("男", gender)) {
                        isMale = true
                    }
                    // Each profile string goes through escapeJs because it is spliced inside
                    // single quotes of a javascript: URL; for example, O'Neil becomes O\'Neil so
                    // the quote does not end the literal. isMale is written as the text true or
                    // false inside quotes, so the page receives a string, not a boolean.
                    jsBridgeCallback.loadUrl("javascript:ysGetWxOauthInfoSuccess('${escapeJs(unionId)}','${escapeJs(openId)}','${escapeJs(name)}','${escapeJs(iconUrl)}','$isMale')")
                } else {
                    activity.toast("获取微信信息失败")
                }
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                activity.toast("获取微信信息失败")
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {

            }
        })
    }

    /**
     * Turns a missing key into an empty string, so the JS call above always gets its string
     * arguments.
     */
    private fun getValue(data: Map<String, String>, key: String): String {
        return data[key] ?: ""
    }

    /**
     * 转义后放入单引号包裹的JS字符串
     */
    private fun escapeJs(value: String): String {
        // Backslashes are doubled first. If quotes were escaped first, the backslash added before
        // each quote would itself be doubled, turning it's into it\\'s and closing the literal
        // early. Newlines and carriage returns become \n and \r so the URL stays on one line.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
    }

    /**
     * 设置是否需要拦截返回事件
     * @param isNeedHandle false：不需要 true：需要
     */
    @JavascriptInterface
    fun ysNeedHandleBackPressed(isNeedHandle: Boolean) {
        // Reads the current page URL through jsBridgeCallback on the UI thread and stores it in or
        // drops it from the back-key list. The list is an ArrayList, so adds can repeat and remove
        // drops only one copy: a page that calls true twice needs two false calls before
        // checkIsNeedHandleBackPressed returns false for it. An exception from getUrl is ignored
        // and leaves the list unchanged.
        activity.runOnUiThread {
            try {
                val url = jsBridgeCallback.getUrl()
                if (isNeedHandle) {
                    isNeedHandleBackPressedUrl.add(url)
                } else {
                    isNeedHandleBackPressedUrl.remove(url)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 当前连接是否需要处理返回事件
     */
    fun checkIsNeedHandleBackPressed(): Boolean {
        // Matches the exact URL string, so the same page loaded with a different query or fragment
        // does not match a stored entry. Any exception while reading the URL gives false.
        return try {
            val url = jsBridgeCallback.getUrl()
            isNeedHandleBackPressedUrl.contains(url)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 分享视频
     */
    @JavascriptInterface
    fun ysShareVideo(title: String, desc: String, videoUrl: String, thumbImgUrl: String) {
        // Builds the video media with a thumbnail taken from thumbImgUrl and hands it to
        // openShare, which shows the two-platform share board.
        HandlerUtils.runOnUiThread {
            val video = UMVideo(videoUrl)
            video.title = title //视频的标题
            video.thumb = UMImage(activity, thumbImgUrl)
            video.description = desc//视频的描述

            val action = ShareAction(activity).withMedia(video)
            openShare(action)
        }
    }

    /**
     * 分享图片
     */
    @JavascriptInterface
    fun ysShareImage(imageUrl: String) {
        // This one-argument overload always shows the share board; the two-argument ysShareImage
        // below can share straight to one platform instead.
        HandlerUtils.runOnUiThread {
            val image = UMImage(activity, imageUrl)
            val action = ShareAction(activity).withMedia(image)
            openShare(action)
        }
    }

    /**
     * 分享Base64图片
     */
    @JavascriptInterface
    fun ysShareImageBase64(imageBase64: String, type: Int) {
        HandlerUtils.runOnUiThread {
            try {
                var baseStr = imageBase64
                // Accepts either raw Base64 or a data URL. For data:image/png;base64,AAAA the
                // split gives two parts and only AAAA is decoded; input without a comma is decoded
                // whole. Base64.decode throws IllegalArgumentException on malformed input, and the
                // catch below handles it.
                val split = imageBase64.split(",")
                if (split.size > 1) {
                    baseStr = split[1]
                }
                val byteArray = Base64.decode(baseStr, Base64.NO_WRAP)
                val byteInputStream = ByteArrayInputStream(byteArray)

                // Luban reports its own failures through onError, which shows the plain failure
                // toast; the catch below covers only the decoding and the setup.
                Luban.with()
                    .load(byteInputStream)
                    .compressObserver {
                        // The compressed result is wrapped with the QUALITY compression style.
                        // Type 0 opens the share board, 1 shares straight to a WeChat chat, and
                        // any other value, negatives included, shares to WeChat Moments.
                        onSuccess = {
                            val image = UMImage(activity, it)
                            image.compressStyle = UMImage.CompressStyle.QUALITY

                            when (type) {
                                0 -> {
                                    val action = ShareAction(activity).withMedia(image)
                                    openShare(action)
                                }
                                1 -> {
                                    share(image, SHARE_MEDIA.WEIXIN)
                                }
                                else -> {
                                    share(image, SHARE_MEDIA.WEIXIN_CIRCLE)
                                }
                            }
                        }
                        onStart = {

                        }
                        onCompletion = {

                        }
                        onError = { e, _ ->
                            activity.toast("生成图片失败")
                        }
                    }.launch() //开启压缩
            } catch (e: Exception) {
                // Debug builds log the whole Base64 input and show the exception text; release
                // builds show only the generic message.
                if (AppUtils.isDebug) {
                    LogUtils.d("base64", imageBase64)
                    activity.toast("生成图片失败:${e.localizedMessage}")
                } else {
                    activity.toast("生成图片失败")
                }
            }
        }
    }

    /**
     * Uses the same type routing as ysShareImageBase64, but builds the image directly from the URL
     * with no decoding or compression.
     */
    @JavascriptInterface
    fun ysShareImage(imageUrl: String, type: Int) {
        HandlerUtils.runOnUiThread {
            val image = UMImage(activity, imageUrl)

            when (type) {
                0 -> {
                    val action = ShareAction(activity).withMedia(image)
                    openShare(action)
                }
                1 -> {
                    share(image, SHARE_MEDIA.WEIXIN)
                }
                else -> {
                    share(image, SHARE_MEDIA.WEIXIN_CIRCLE)
                }
            }
        }
    }

    /**
     * Shares one image straight to the given platform with no board, after WxApiUtils confirms
     * that WeChat is installed. The page learns the outcome through ShareCallback: 1 on success,
     * and 0 on cancel or error. When WeChat is missing, only a toast appears and ShareCallback is
     * not called.
     */
    fun share(platform1: UMImage, platform: SHARE_MEDIA) {
        val localWeChat = WxApiUtils.getInstance(activity)
        val installWeChat = localWeChat.isWXAppInstalled()
        if (installWeChat) {
            ShareAction(activity).setPlatform(platform).withMedia(platform1).setCallback(object : UMShareListener {
                override fun onResult(p0: SHARE_MEDIA?) {
                    jsBridgeCallback.loadUrl("javascript:ShareCallback(1)")
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                    jsBridgeCallback.loadUrl("javascript:ShareCallback(0)")
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    jsBridgeCallback.loadUrl("javascript:ShareCallback(0)")
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                }
            }).share()
        } else {
            activity.toast("请先安装微信～")
        }
    }

    /**
     * 分享链接
     */
    @JavascriptInterface
    fun ysShareLink(title: String, desc: String, url: String, thumbImgUrl: String) {
        HandlerUtils.runOnUiThread {
            val web = UMWeb(url)
            web.title = title//标题
            web.setThumb(UMImage(activity, thumbImgUrl))  //缩略图
            web.description = desc//描述

            val action = ShareAction(activity).withMedia(web)
            openShare(action)
        }
    }

    /**
     * 关闭WebView的Activity
     */
    @JavascriptInterface
    fun finishActivity() {
        // finish is posted to the UI thread, and any exception it throws is ignored.
        activity.runOnUiThread {
            try {
                activity.finish()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 打开微信小程序
     */
    @JavascriptInterface
    fun ysOpenWxMiniProgram(userName: String, path: String) {
        // The install check and the launch both run on the UI thread, and the mini program always
        // opens in its release build type. When WeChat is missing, a dialog appears whose click
        // handler does nothing.
        activity.runOnUiThread {
            try {
                val api = WxApiUtils.getInstance(activity)
                if (api.isWXAppInstalled()) {
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = userName // 小程序原始id
                    req.path = path //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
                    WxApiUtils.getInstance(activity).sendReq(req)
                } else {
                    activity.showSingleDialog("微信小程序", "您未安装最新版本微信，请安装或升级微信版本") { _, _ ->

                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 打开微信
     */
    @JavascriptInterface
    fun ysOpenWx() {
        // Opens WeChat through IntentUtils only when WxApiUtils reports it installed; otherwise it
        // shows the same dialog text as ysOpenWxMiniProgram.
        activity.runOnUiThread {
            val api = WxApiUtils.getInstance(activity)
            if (api.isWXAppInstalled()) {
                IntentUtils.openWechat(activity)
            } else {
                activity.showSingleDialog("微信小程序", "您未安装最新版本微信，请安装或升级微信版本") { _, _ ->

                }
            }
        }
    }

    /**
     * 复制到粘贴板
     */
    @JavascriptInterface
    fun ysCopyToClipboard(content: String) {
        // Posted to the UI thread before the clipboard is touched.
        activity.runOnUiThread {
            LorlavexUtils.copyToClipboard(activity, content)
        }
    }

    /**
     * Shows a bottom share board limited to WeChat and WeChat Moments, styled white with circular
     * items and with no cancel button or indicator. Tapping an item checks again that WeChat is
     * installed, then sets the chosen platform and shares. No share listener is set here, so these
     * shares do not call the page's ShareCallback unless the caller attached one to the
     * ShareAction.
     */
    fun openShare(shareAction: ShareAction) {
        val config = ShareBoardConfig()
        //修改分享面板背景
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM)
        config.menuItemBackgroundShape = ShareBoardConfig.BG_SHAPE_CIRCULAR
        config.shareboardBackgroundColor = Color.WHITE
        config.setIndicatorColor(Color.WHITE, Color.WHITE)
        config.setCancelButtonVisibility(false)
        config.setIndicatorVisibility(false)

        // 点击分享面板中的平台时，先确认已安装微信再分享
        shareAction.setShareboardclickCallback { snsPlatform: SnsPlatform, share_media: SHARE_MEDIA ->
            val localWeChat = WxApiUtils.getInstance(activity)
            val installWeChat = localWeChat.isWXAppInstalled()
            if (installWeChat) {
                shareAction.setPlatform(share_media)
                shareAction.share()
            } else {
                activity.toast("请先安装微信～")
            }
        }
        shareAction
            .setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
            )
            .open(config)
    }

    /**
     * 界面或者按钮点击事件
     * @param eventId 界面或者控件的唯一标识符
     * @param key 扩展键值的键
     * @param value 扩展键值的值
     */
    @JavascriptInterface
    fun h5ClickEvent(eventId: String, key: String?, value: String) {
        // A null key drops the event entirely, while an empty key or value still records the event
        // but without attributes. For example, buy, from, home records buy with {from=home}, while
        // buy with an empty key records buy with a null map.
        if (key == null) {
            return
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            AnalyticsManager.onEventObject(activity, eventId, null)
        } else {
            val map = HashMap<String, String>()
            map[key] = value
            AnalyticsManager.onEventObject(activity, eventId, map)
        }
    }

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    fun getStatusBarHeight(): Int {
        // Returned synchronously on the bridge thread, with no UI-thread hop, as are the other
        // size getters.
        return ScreenUtils.getStatusHeight(activity)
    }

    @JavascriptInterface
    fun getActionBarHeight(): Int {
        // Converts the dp_48 dimension resource to whole pixels for the current density, so the
        // page receives device pixels, not dp.
        return activity.resources.getDimensionPixelSize(R.dimen.dp_48)
    }

    /**
     * 获取屏幕宽度
     */
    @JavascriptInterface
    fun getScreenWidth(): Int {
        return ScreenUtils.getScreenWidth(activity)
    }

    /**
     * 获取屏幕高度
     */
    @JavascriptInterface
    fun getScreenHeight(): Int {
        return ScreenUtils.getScreenHeight(activity)
    }

    /**
     * 设置 Activity 标题
     * @param title
     */
    @JavascriptInterface
    fun setTitle(title: String) {
        // Setting the title touches views, so the change is posted to the UI thread.
        activity.runOnUiThread {
            activity.title = title
        }
    }

    /**
     * 设置标题文字颜色
     * @param color
     */
    @JavascriptInterface
    fun setTitleTextColor(color: String) {
        // Nothing is applied here. A WebViewEvent tagged 7 carries the raw color string over RxBus
        // to whichever subscriber handles it. The setters below send the same event type with
        // other tags, so each tag number stands for one setting.
        RxBus.send(WebViewEvent(7, color))
    }

    /**
     * 状态栏黑色字体打开关闭
     * @param lightMode 是否状态栏字体设置为黑色
     */
    @JavascriptInterface
    fun setStatusBarLightMode(lightMode: Boolean) {
        // When the constructor flag is false, page calls are silently ignored; otherwise the
        // helper call is posted to the UI thread.
        if (isEnableSetStatusBarLightMode) {
            activity.runOnUiThread {
                if (lightMode) {
                    //设置状态栏black字体
                    LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                } else {
                    //设置状态栏白色字体
                    LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                }
            }
        }
    }

    /**
     * 关闭Web页面Controller
     */
    @JavascriptInterface
    fun closeWebViewController() {
        // Has the same effect as finishActivity but without the try/catch around finish.
        activity.runOnUiThread {
            activity.finish()
        }
    }

    @JavascriptInterface
    fun setWebRefreshKey(key: String) {
        // A plain field write on the bridge thread; nothing is sent until sendWebRefreshEvent is
        // called.
        refreshKey = key
    }

    @JavascriptInterface
    fun sendWebRefreshEvent(key: String) {
        try {
            // Posts a WebRefreshEvent with the key exactly as given; refreshKey is not consulted.
            activity.runOnUiThread { RxBus.send(WebRefreshEvent(key)) }
        } catch (e: Exception) {

        }
    }

    @JavascriptInterface
    fun ysOpenUrl(title: String, url: String) {
        try {
            activity.runOnUiThread {
                try {
                    // Each call stacks a new WebViewActivity on the current one; if starting it
                    // fails, the exception is swallowed and the page gets no signal.
                    WebViewActivity.startActivity(activity, url, title)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun ysOpenUrl(title: String, url: String, canShare: Int) {
        try {
            activity.runOnUiThread {
                try {
                    // Page calls that pass canShare pick this overload; it opens the activity the
                    // same way as the two-argument form.
                    WebViewActivity.startActivity(activity, url, title)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 设置标题右边的文字
     * @param text 右边标题
     */
    @JavascriptInterface
    fun setRightTitle(text: String) {
        // Tag 1 carries the right-hand title text.
        RxBus.send(WebViewEvent(1, text))
    }

    /**
     * 设置要选择图片的数量
     * @param value 选择图片的数量
     */
    @JavascriptInterface
    fun setImageNum(value: String) {
        // Tag 2 carries the count as the page's string; it is not parsed here.
        RxBus.send(WebViewEvent(2, value))
    }

    /**
     * 设置标题背景颜色
     * @param value 颜色字符串
     */
    @JavascriptInterface
    fun seTitleBackground(value: String) {
        // Tag 3 carries the background color string as given.
        RxBus.send(WebViewEvent(3, value))
    }

    /**
     * 设置标题右边按钮url
     * @param text 点击之后跳转的url
     */
    @JavascriptInterface
    fun setRightUrl(text: String) {
        // Tag 4 carries the URL for the right-hand button.
        RxBus.send(WebViewEvent(4, text))
    }

    @JavascriptInterface
    fun setChooseImgType(value: String) {
        // Tag 5 carries the image choice type string.
        RxBus.send(WebViewEvent(5, value))
    }

    @JavascriptInterface
    fun showOrHideActionBar(show: Boolean) {
        if (show) {
            // Tag 6 carries the literal text show or hide rather than a boolean.
            RxBus.send(WebViewEvent(6, "show"))
        } else {
            RxBus.send(WebViewEvent(6, "hide"))
        }
    }

    /**
     * 打開app頁面
     */
    @JavascriptInterface
    fun ysOpenApp(code: String, gsonValue: String) {
        // Unknown codes do nothing. The helpers run on the bridge thread; those that read
        // gsonValue parse it there, catch parse errors themselves, and post only the activity
        // start to the UI thread.
        when (code) {
            "USER_ADDRESS" -> openUserAddressPage(gsonValue)
            "COURSE_DETAIL" -> openAppCouseDetailPage(gsonValue)
            "USER_STORY" -> openAppUserStoryPage(gsonValue)
            "ACTIVITY_DETAIL" -> openAppHuodongDetailPage(gsonValue)
            "PAY_CONSOLE" -> openAppPayPage(gsonValue)
            "INDEX_LIVE" -> openIndexLivePage(gsonValue)
            "USER_SETTING" -> openUserSettingPage(gsonValue)
            "TRAIN_RECORD" -> openTrainRecordPage(gsonValue)
            "COIN_MALL" -> openCoinMallPage(gsonValue)
            "WECHAT_PAY" -> openWechatPay(gsonValue)
        }
    }

    /**
     * 判断是否开启推送
     */
    @JavascriptInterface
    fun notification(): String {
        // Returns the text true or false rather than a boolean, so page code compares strings.
        val isEnabled =
            NotificationManagerCompat.from(activity).areNotificationsEnabled()
        return isEnabled.toString()
    }

    /**
     * 跳转设置界面开启消息推送
     */
    @JavascriptInterface
    fun jumpToNotificationSetting() {
        IntentUtils.jumpToNotificationSetting(activity, 1)
    }

    /**
     * 获取App版本号
     */
    @JavascriptInterface
    fun getAppVersionCode(): String {
        // Returns the version code as a decimal string.
        return AppUtils.getVersionCode().toString()
    }

    /**
     * 限时优惠商城
     */
    fun openCoinMallPage(gsonValue: String) {
        // The try covers only posting the Runnable; starting CoinMallActivity happens later on the
        // UI thread, outside this catch.
        try {
            activity.runOnUiThread {
                CoinMallActivity.startActivity(activity)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 用户地址
     */
    fun openUserAddressPage(gsonValue: String) {
        try {
            activity.runOnUiThread {
                // Starts the address page with the fixed argument 1.
                UserAddressActivity.startActivity(
                    activity,
                    1
                )
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 设置界面
     */
    fun openUserSettingPage(gsonValue: String) {
        try {
            activity.runOnUiThread {
                UserSettingActivity.startActivity(activity)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 直播列表
     */
    fun openIndexLivePage(gsonValue: String) {
        try {
            activity.runOnUiThread {
                // Both the LiveJumpEvent send and the MainNewActivity start run in the same
                // UI-thread block, event first.
                RxBus.send(LiveJumpEvent())
                MainNewActivity.startActivity(activity)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 运动数据
     */
    fun openTrainRecordActivity() {
        try {
            activity.runOnUiThread {
                // openTrainRecordPage falls back to this list page whenever no usable id is given.
                SportsDataActivity.startActivity(activity)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 微信支付
     */
    fun openWechatPay(gsonValue: String) {
        // An empty payload returns before parsing, and a JSON error is swallowed; in both cases
        // the page gets no reply.
        if (TextUtils.isEmpty(gsonValue)) {
            return
        }
        try {
            val type: Type = object : TypeToken<VipOrderWechatResp?>() {}.type
            // The order is parsed on the calling thread; only the WeChat request is built on the
            // UI thread.
            val resp = Gson().fromJson<VipOrderWechatResp>(gsonValue, type)
            activity.runOnUiThread {
                try {
                    val localWeChat = WxApiUtils.getInstance(activity)
                    // isPaySupported gates the request. packageValue is the fixed text Sign=WXPay,
                    // and the other PayReq fields are copied one to one from the parsed order. The
                    // order's wxpayRequestId is passed to WxApiUtils.sendReq alongside the
                    // request.
                    if (localWeChat.isPaySupported()) {
                        val req = PayReq().apply {
                            appId = resp.appid
                            partnerId = resp.mchId
                            prepayId = resp.prepayId
                            packageValue = "Sign=WXPay"
                            nonceStr = resp.nonceStr
                            timeStamp = resp.timestamp
                            sign = resp.sign
                        }
                        localWeChat.sendReq(req, resp.wxpayRequestId)
                        activity.toast("正在打开微信")
                    } else {
                        activity.showSingleDialog("微信支付", "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本")
                    }
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 我的运动记录
     */
    fun openTrainRecordPage(gsonValue: String) {
        // Chooses between two pages. For example, {"id":42} opens the detail page for record 42,
        // while an empty string, {}, or {"id":"x"} (where asLong throws) all open the sports data
        // list.
        if (TextUtils.isEmpty(gsonValue)) {
            openTrainRecordActivity()
            return
        }
        try {
            val jsonObject = JsonParser().parse(gsonValue).asJsonObject
            if (jsonObject.has("id")) {
                val trainId = jsonObject["id"].asLong
                activity.runOnUiThread {
                    try {
                        TrainRecordDetailActivity.startActivity(
                            activity,
                            trainId,
                            null
                        )
                    } catch (e: Exception) {

                    }
                }
            } else {
                openTrainRecordActivity()
            }
        } catch (e: Exception) {
            openTrainRecordActivity()
        }
    }

    /**
     * 打开会员页面
     */
    fun openVipActivity() {
        if (activity is SupportBaseActivity) {
            // Posts the start of VipActivity to the UI thread.
            activity.runOnUiThread { VipActivity.startActivity(activity) }
        } else {
            activity.runOnUiThread { VipActivity.startActivity(activity) }
        }
    }

    /**
     * 打开指定会员价格页面
     */
    fun openVipPriceActivity(priceId: Long) {
        if (activity is SupportBaseActivity) {
            activity.runOnUiThread {
                // Fetches the whole price list and shows a progress dialog until either callback
                // runs, then searches it for the entry whose id equals priceId. A match opens
                // VipPriceActivity with that entry, no match falls back to VipActivity, and a
                // request error shows msg in a dialog. The activity is passed to ApiManager as the
                // LifecycleOwner.
                activity.showProgressDialog("获取数据中")
                ApiManager.getInstance().getVipPricesV2(
                    { result ->
                        activity.dismissProgressDialog()
                        var resp: VipPriceV2Resp? = null
                        // The first match wins; later entries with the same id are ignored.
                        for (it in result) {
                            if (it.id == priceId) {
                                resp = it
                                break
                            }
                        }
                        if (resp != null) {
                            VipPriceActivity.startActivity(activity, resp)
                        } else {
                            VipActivity.startActivity(activity)
                        }
                    },
                    { _, msg ->
                        activity.dismissProgressDialog()
                        activity.showSingleDialog(msg)
                    }, activity as LifecycleOwner
                )
            }
        } else {
            activity.runOnUiThread {
                ApiManager.getInstance().getVipPricesV2(
                    { result ->
                        var resp: VipPriceV2Resp? = null
                        for (it in result) {
                            if (it.id == priceId) {
                                resp = it
                                break
                            }
                        }
                        if (resp != null) {
                            VipPriceActivity.startActivity(activity, resp)
                        } else {
                            VipActivity.startActivity(activity)
                        }
                    },
                    { _, msg ->
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                    }, null
                )
            }
        }
    }

    /**
     * 用户故事
     */
    fun openAppUserStoryPage(gsonValue: String) {
        try {
            activity.runOnUiThread { UserStoryActivity.startActivity(activity) }
        } catch (e: Exception) {

        }
    }

    /**
     * 打开会员中心付费页面
     */
    fun openAppPayPage(gsonValue: String) {
        try {
            // A priceId key chooses the specific price page. A missing key, a non-object JSON
            // value or a non-numeric priceId all end in VipActivity. For example, {"priceId":3}
            // looks up price 3 in the fetched list.
            val jsonObject = JsonParser().parse(gsonValue).asJsonObject
            if (jsonObject.has("priceId")) {
                openVipPriceActivity(jsonObject["priceId"].asLong)
            } else {
                openVipActivity()
            }
        } catch (e: Exception) {
            try {
                openVipActivity()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 打开APP 详情
     *
     * @param gsonValue
     */
    fun openAppCouseDetailPage(gsonValue: String) {
        try {
            val jsonObject = JsonParser().parse(gsonValue).asJsonObject
            // A missing, zero or negative courseId, or JSON that cannot be parsed, does nothing at
            // all, with no fallback page. For example, {"courseId":0} returns early.
            if (jsonObject.has("courseId")) {
                val courseId = jsonObject["courseId"].asLong
                if (courseId <= 0) {
                    return
                }
                activity.runOnUiThread { CourseDetailActivity.startActivity(activity, courseId) }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 打开APP 活动详情
     *
     * @param gsonValue
     */
    fun openAppHuodongDetailPage(gsonValue: String) {
        try {
            val jsonObject = JsonParser().parse(gsonValue).asJsonObject
            // Same rules as the course page: a missing, zero or negative actId, or a parse error,
            // opens nothing.
            if (jsonObject.has("actId")) {
                val actId = jsonObject["actId"].asLong
                if (actId <= 0) {
                    return
                }
                activity.runOnUiThread { HuodongDetailActivity.startActivity(activity, actId) }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 获取App设备类型
     */
    @JavascriptInterface
    fun getAppDeviceType(): String {
        // A fixed value, so every Android device, tablets included, reports the same string.
        return "androidPhone"
    }

    /**
     * 弹窗分享
     *
     * @param shareType 分享类型
     * @param title 标题
     * @param content 内容
     * @param contentImgUrl 图片地址
     * @param targetUrl 分享的内容Url地址
     * @param remark 留言
     */
    @JavascriptInterface
    fun openShare(
        shareType: Int,
        title: String,
        content: String,
        contentImgUrl: String,
        targetUrl: String,
        remark: String
    ) {
    }
}
