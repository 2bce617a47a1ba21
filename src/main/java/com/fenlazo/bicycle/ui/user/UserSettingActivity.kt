/*
 * The settings screen shows the cached user profile, the cache size and the WeChat binding state,
 * and sends every row of its layout to one click handler. initViews runs once: it attaches the
 * listeners, subscribes to profile-change events, fills the cache size and asks the server for the
 * WeChat bind status. onResume runs on every return to the screen and shows or hides the factory
 * test rows from a stored flag. isHasBindWeixin links the bind-status display to the WeChat row's
 * click, which either confirms an unbind or re-authorizes with WeChat and then binds. Cache
 * clearing runs on an IO thread and refreshes the shown size when it finishes.
 */
package com.fenlazo.bicycle.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.search.AbRollerDataTestActivity
import com.fenlazo.bicycle.ui.search.BikeDataTestActivity
import com.fenlazo.bicycle.ui.search.TreadmillDataTestActivity
import com.fenlazo.bicycle.ui.user.device.SelectDeviceType4RegisterActivity
import com.fenlazo.bicycle.utils.CacheUtils
import com.fenlazo.bicycle.utils.LogoutUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.FileUtils
import com.fenlazo.support.utils.PreferenceUtils
import com.fenlazo.support.utils.LorlavexEventUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserSettingBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

/**
 *
 * @description 设置
 *
 */
@Route(path = "/user/setting")
class UserSettingActivity : BaseActivity() {

    /**
     * Inflated on first access. getViewBinding hands out this same instance, so every view
     * reference in this class points into the layout it supplies.
     */
    private val binding by lazy { ActivityUserSettingBinding.inflate(LayoutInflater.from(activity)) }
    private val umShareApi by lazy { UMShareAPI.get(activity) }
    /**
     * Only displayWechatBindStatus writes this field. It stays false until the status request or a
     * bind or unbind call succeeds, so a tap before then takes the bind path.
     */
    private var isHasBindWeixin = false

    /**
     * 退出登录的dialog
     */
    private val logoutDialog by lazy {
        // Built when first shown and reused after that. Only the positive button does anything; it
        // hands the whole logout to LogoutUtils.
        CommonDialog.Builder(activity)
                .setTitle(R.string.logout)
                .setMessage(R.string.logout_dialog_msg)
                .setOnClickListener { _, isPositiveBtn ->
                    if (isPositiveBtn) {
                        LogoutUtils.logout(activity)
                    }
                }
                .create()
    }

    /**
     * 清除缓存的dialog
     */
    private val clearCacheDialog by lazy {
        // Built once on first show. A positive answer starts the background clear in clearCache,
        // which runs its own progress dialog.
        CommonDialog.Builder(activity)
                .setTitle(R.string.clear_cache)
                .setMessage(R.string.clear_cache_dialog_msg)
                .setOnClickListener { _, isPositiveBtn ->
                    if (isPositiveBtn) {
                        clearCache()
                    }
                }
                .create()
    }

    /**
     * 视频播放时的尺寸比例，全屏，全屏拉伸，自适应
     */
    private val videoShowTypeDialog: AlertDialog by lazy {
        // The stored index is read only while the dialog is being built, which happens once
        // because of the lazy delegate. It preselects the item at that index, so stored values
        // line up with the 0..2 item order below.
        var videoShowType = UserDataManager.getManager().getVideoShowType()
        val items = arrayOf(
                "默认(16:9)", "全屏裁减", "全屏拉伸"
        )
        AlertDialog.Builder(this.activity)
                .setTitle("视频显示设置")
                .setSingleChoiceItems(items, videoShowType) { dialog, which ->
                    UserDataManager.getManager().setVideoShowType(which)
                    // The index is saved before the player type is set, and the saved index is the
                    // same one that preselects the item. For example, picking "全屏拉伸" stores 2 and
                    // applies SCREEN_MATCH_FULL.
                    when (which) {
                        0 -> {
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
                        }
                        1 -> {
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
                        }
                        2 -> {
                            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
                        }
                    }
                    dialog.dismiss()
                }
                .create()
    }

    /**
     * 腾讯市场没安装的弹出框
     */
    private val tencentMarketUnInstallDialog by lazy {
        // goTencentMarket shows this dialog when launching the store intent throws. The positive
        // button opens a web page in a new task so the user can get the store; the negative button
        // does nothing extra.
        CommonDialog.Builder(activity)
                .setTitle(R.string.grade_software)
                .setMessage("您未安装应用宝，无法评价软件")
                .setButtonText("去下载", "取消")
                .setOnClickListener { dialog, isPositiveBtn ->
                    if (isPositiveBtn) {
                        var uri = Uri.parse("https://sj.qq.com/myapp/detail.htm?apkName=com.tencent.android.qqdownloader")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }

                }.create()
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * displayUserInfo runs first so the header is filled before any listener can fire.
     */
    override fun initViews() {
        displayUserInfo()
        binding.btnUserAvatar.setOnClickListener(onClickListener)
        binding.btnSN.setOnClickListener(onClickListener)
        binding.btnClearCache.setOnClickListener(onClickListener)
        binding.btnAppDetail.setOnClickListener(onClickListener)
        binding.btnFeedback.setOnClickListener(onClickListener)
        binding.btnAbout.setOnClickListener(onClickListener)
        binding.btnGradeSoftware.setOnClickListener(onClickListener)
        binding.btnLogout.setOnClickListener(onClickListener)
        binding.btnLorlavexBle.setOnClickListener(onClickListener)
        binding.btnSystemSetting.setOnClickListener(onClickListener)
        binding.btnJFlTest.setOnClickListener(onClickListener)
        binding.btnRowingMachineTest.setOnClickListener(onClickListener)
        binding.btnTreadmillTest.setOnClickListener(onClickListener)
        binding.btnBikeTest.setOnClickListener(onClickListener)

        binding.btnWeixin.setOnClickListener(onClickListener)
        binding.btnUnsubscribe.setOnClickListener(onClickListener)

        // Refreshes the header on the main thread whenever a UserProfileChangedEvent is posted.
        // Any exception while redrawing is caught here, so a bad event cannot end the screen.
        registerInBus(
                RxBus.rxBus.ofType(UserProfileChangedEvent::class.java),
                { event ->
                    try {
                        displayUserInfo()
                    } catch (e: Exception) {
                    }
                },
                AndroidSchedulers.mainThread(),
                this,
                this
        )

        displayCache()
        // The WeChat row is made visible only by a successful response. The failure callback is
        // empty, so the row keeps its layout visibility and isHasBindWeixin stays false.
        ApiManager.getInstance().getWechatBindStatus({ resp ->
            binding.btnWeixin.visibility = View.VISIBLE
            displayWechatBindStatus(resp.isBind)
        }, { code, msg ->

        }, activity)
        // The unsubscribe row is shown only when the CANCEL_ACCOUNT config value is exactly "1".
        // Any other value, or a missing one, leaves the row as the layout sets it.
        if (TextUtils.equals("1", SysConfigManager.getManager().getValueByCode("CANCEL_ACCOUNT"))) {
            binding.btnUnsubscribe?.visibility = View.VISIBLE
        }

    }

    /**
     * Measures the cache size on the calling thread. It runs at init and again in clearCache's
     * success callback, so the label matches what is left after a clear.
     */
    private fun displayCache() {
        val cacheSize = CacheUtils.getCacheSize(activity)
        binding.tvCacheSize.text = FileUtils.getFormatSize(cacheSize)
    }


    /**
     * 显示用户信息
     */
    private fun displayUserInfo() {
        // The SN row can be tapped only while the user has no serial. Once a serial exists the row
        // is disabled, and onViewClick checks the shown text again as a second guard.
        CacheManager.getInstance().getUserInfo { user ->
            val userAvatar = user.userAvatar
            if (user.isMale) {
                binding.ivAvatar.loadImage(userAvatar, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
            } else {
                binding.ivAvatar.loadImage(userAvatar, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
            }
            binding.tvNickName.text = user.nickname
            if (TextUtils.isEmpty(user.sn)) {
                binding.btnSN.isEnabled = true
            } else {
                binding.btnSN.isEnabled = false
            }
            binding.tvSn.text = user.sn
        }
    }

    /**
     * Updates the flag and the label together so they cannot drift apart. When bound, the label
     * offers unbinding in grey; when unbound, it offers binding in the accent color.
     */
    fun displayWechatBindStatus(isBind: Boolean) {
        isHasBindWeixin = isBind
        if (isBind) {
            binding.tvWeixinBindState.text = "解除绑定"
            binding.tvWeixinBindState.setTextColor(Color.parseColor("#909090"))
        } else {
            binding.tvWeixinBindState.text = "去绑定"
            binding.tvWeixinBindState.setTextColor(resources.getColor(R.color.colorAccent))
        }
    }

    /**
     * 通过直接跳转的方式,进入应用商店
     * @param appPkg     要评价的应用的包名
     * @param marketPkg  应用商店的包名，可以为空，
     * 如果包名为空，则系统会弹出已安装的应用商店列表，让用户来选择(因为可能安装了多个应用商店)
     */
    fun goToAppDetailInMarket(appPkg: String, marketPkg: String) {
        // Builds a market details URI for appPkg. With an empty marketPkg no package is pinned, so
        // the system chooses the store or asks the user. Any exception, such as no app that can
        // handle the URI, ends in a toast. Example: the grade row passes this app's own package
        // and "", so any installed store may open it.
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return
            }
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) { //如果指定了应用商店
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            toast("未安装应用商店")
        }
    }

    /**
     * Shows a progress dialog, runs the clear on an IO thread and delivers the result on the main
     * thread. The map returns true only so the stream emits a value. An exception thrown by
     * CacheUtils.clearCache goes to the error consumer, which closes the progress dialog and shows
     * a failure dialog.
     */
    private fun clearCache() {
        showProgressDialog(R.string.progress_clear_cache)
        Observable.just("")
                .map {
                    CacheUtils.clearCache(activity)
                    true
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissProgressDialog()
                    toast("清除成功")
                    displayCache()
                }, {
                    dismissProgressDialog()
                    showSingleDialog("清除失败")
                })

    }

    /**
     * 跳转到微信小程序
     */
    private fun jumpWeChatMiniMiniProgram() {
        // The mini program is launched only when WeChat reports it is installed. It asks for the
        // release build at the given page path. Otherwise a single dialog appears whose listener
        // does nothing.
        if (WxApiUtils.getInstance(activity).isWXAppInstalled()) {
            val req = WXLaunchMiniProgram.Req()
            // 填小程序原始id
            req.userName = "MINI_PROGRAM_ORIGINAL_ID"
            // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.path = "pages/index/index"
            /**
             * 可选打开 开发版，体验版和正式版
             */
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            WxApiUtils.getInstance(activity).sendReq(req)
        } else {
            showSingleDialog("微信小程序", "您未安装最新版本微信，请安装或升级微信版本") { _, _ ->

            }
        }
    }


    /**
     * Finds the tapped row by comparing view identity against the binding's fields. Views with no
     * matching branch are ignored.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.btnSN -> {
                if (TextUtils.isEmpty(binding.tvSn.text.toString())) { //如果SN为空，那就进去填充
                    LorlavexEventUtils.addButtonClickEvent("设置-SN")
                    SelectDeviceType4RegisterActivity.startActivity(activity)
                }
            }
            binding.btnUserAvatar -> {
                UserProfileSettingActivity.startActivity(activity)
            }
            binding.btnAbout -> {
                AboutLorlavexActivity.startActivity(activity)
            }
            binding.btnFeedback -> {
                // 意见反馈
                FeedBackActivity.startActivity(activity)
            }
            binding.btnGradeSoftware -> {
                //评分
                var packageName = packageName
                // Passes an empty store package so goToAppDetailInMarket does not pin any store.
                goToAppDetailInMarket(packageName, "")
            }

            binding.btnLorlavexBle -> {
                jumpWeChatMiniMiniProgram()
            }

            binding.btnLogout -> {
                logoutDialog.show()
            }
            binding.btnClearCache -> {
                clearCacheDialog.show()
            }
            binding.btnAppDetail -> {
                jumpAppDetailSetting()
            }
            binding.btnSystemSetting -> {
                SystemSettingActivity.startActivity(activity)
            }
            binding.btnJFlTest -> {
                AbRollerDataTestActivity.startActivity(activity)
            }
            // Opens the same screen as the row above. The only difference is the true argument.
            binding.btnRowingMachineTest -> {
                AbRollerDataTestActivity.startActivity(activity, true)
            }
            binding.btnTreadmillTest -> {
                TreadmillDataTestActivity.startActivity(activity)
            }
            binding.btnBikeTest -> {
                BikeDataTestActivity.startActivity(activity)
            }
            binding.btnWeixin -> {
                bindOrUnbindWeixin()
            }
            binding.btnUnsubscribe -> {
                UserUnsubscribeNoticeActivity.startActivity(activity)
            }

        }
    }

    /**
     * Pins the intent to one specific store package. If that package is not installed,
     * startActivity throws and the download dialog is shown instead.
     */
    fun goTencentMarket() {
        var uri = Uri.parse("market://details?id=" + getPackageName())
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            intent.setPackage("com.tencent.android.qqdownloader")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            tencentMarketUnInstallDialog.show()
        }
    }

    /**
     * When already bound, a confirmation dialog guards the unbind. Unbinding goes through the same
     * bindWechat call as binding, and the label is then set from the response's isBind instead of
     * being forced to unbound.
     */
    private fun bindOrUnbindWeixin() {
        if (isHasBindWeixin) {
            CommonDialog.Builder(activity).setMessage("是否确认解除绑定？")
                    .setButtonText("解绑", "取消")
                    .setOnClickListener { _, isPositiveBtn ->
                        if (isPositiveBtn) {
                            showProgressDialog("解绑中")
                            ApiManager.getInstance().bindWechat("", "", "", "", {
                                dismissProgressDialog()
                                toast("解绑成功")
                                displayWechatBindStatus(it.isBind)
                            }, { code, msg ->
                                dismissProgressDialog()
                                toast(msg)
                            }, activity)
                        }
                    }.show()
        } else {
            // Before binding, any stored WeChat authorization is deleted so that getPlatformInfo
            // asks WeChat again. The flow continues on both completion and error of the delete,
            // but stops if the user cancels.
            if (umShareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                umShareApi.deleteOauth(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                    override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
                        getWeixinOpenId()
                    }

                    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                        getWeixinOpenId()
                    }

                    override fun onStart(p0: SHARE_MEDIA?) {
                    }

                })
            } else {
                toast("未安装微信")
            }

        }
    }

    /**
     * Binding needs both unionid and openid. Name and icon URL fall back to "" when missing. If
     * the data is missing, or either id is missing, the user sees the fetch-failure dialog. An
     * error shows a toast, and a cancel does nothing.
     */
    private fun getWeixinOpenId() {
        umShareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onComplete(p0: SHARE_MEDIA?, p1: Int, data: MutableMap<String, String>?) {
                if (data != null) {
                    val unionId = data["unionid"]
                    val openId = data["openid"]
                    var nickName = data["name"]
                    var iconurl = data["iconurl"]
                    if (nickName == null) {
                        nickName = ""
                    }
                    if (iconurl == null) {
                        iconurl = ""
                    }
                    if (unionId != null && openId != null) {
                        showProgressDialog("绑定中")
                        ApiManager.getInstance().bindWechat(unionId, openId, nickName, iconurl, {
                            dismissProgressDialog()
                            toast("绑定成功")
                            displayWechatBindStatus(it.isBind)
                        }, { code, msg ->
                            dismissProgressDialog()
                            toast(msg)
                        }, activity)
                    } else {
                        showSingleDialog(R.string.get_wechat_info_fail)
                    }
                } else {
                    showSingleDialog(R.string.get_wechat_info_fail)
                }

            }

            override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
            }

            override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
                toast("授权失败")
            }

            override fun onStart(p0: SHARE_MEDIA?) {
            }

        })
    }


    /**
     * The preference is read on every resume, so a change made elsewhere takes effect when the
     * user returns here. When the key is absent it defaults to false and all four test rows are
     * hidden.
     */
    override fun onResume() {
        super.onResume()
        val isNeedShowFactoryTestBtn = PreferenceUtils.getBoolean(activity, "isNeedShowFactoryTestBtn", false)
        if (isNeedShowFactoryTestBtn) {
            binding.btnJFlTest.visibility = View.VISIBLE
            binding.btnRowingMachineTest.visibility = View.VISIBLE
            binding.btnTreadmillTest.visibility = View.VISIBLE
            binding.btnBikeTest.visibility = View.VISIBLE
        } else {
            binding.btnJFlTest.visibility = View.GONE
            binding.btnRowingMachineTest.visibility = View.GONE
            binding.btnTreadmillTest.visibility = View.GONE
            binding.btnBikeTest.visibility = View.GONE
        }

    }


    /**
     * Builds a multi-line text report. Height and width come from the window's visible frame, not
     * from DisplayMetrics. The dp lines divide pixels by density; for example, a 1920px height at
     * density 3.0 gives 640.0dp. Device model, release and SDK level are placed at the top.
     */
    fun getScreenParams(): String {
        //获取可使用的屏幕，也就是剔除虚拟键之后的实际屏幕分辨率
        val outRect = Rect()
        binding.btnLorlavexBle?.getWindowVisibleDisplayFrame(outRect)
        //屏幕分辨率
        val dm = DisplayMetrics()
        //显示屏属性相关
        windowManager.defaultDisplay.getMetrics(dm)
        //屏幕高度像素值
        val screenHeight = outRect.height()
        val realHeight = screenHeight.toString() + "px"
        //屏幕宽度像素值
        val screenWidth = outRect.width()
        val realWidth = screenWidth.toString() + "px"
        //横向dpi
        val xdpi = dm.xdpi
        //纵向dpi
        val ydpi = dm.ydpi
        //屏幕密度dpi（120 / 160 / 240）
        val density = dm.densityDpi
        //屏幕密度
        val density2 = dm.density
        //默认字体大小
        val scaledDensity = dm.scaledDensity

        // 手机型号
        val deviceName = Build.MODEL
        // 系统版本
        val version: String = Build.VERSION.RELEASE
        // 系统api
        val api: Int = Build.VERSION.SDK_INT

        //添加信息
        var all = "heightPixels: $realHeight"
        all = "$all\nwidthPixels: $realWidth"
        all = "$all\nxdpi: " + xdpi + "dpi"
        all = "$all\nydpi: " + ydpi + "dpi"
        all = "$all\ndensityDpi: " + density + "dpi"
        all = "$all\ndensity: " + density2
        all = "$all\nscaledDensity: $scaledDensity"
        all = all + "\nheightDP: " + screenHeight / density2 + "dp"
        all = all + "\nwidthDP: " + screenWidth / density2 + "dp"
        all = "设备名：$deviceName\n系统版本：$version\n系统api:$api\n$all"
        return all
    }

    /**
     * 跳转到应用信息界面，进行权限的设置
     */
    private fun jumpAppDetailSetting() {
        // Opens the system details page for this package. If launching fails, the exception is
        // only printed and the user gets no message.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        try {
            startActivity(intent);
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    companion object {
        fun startActivity(activity: Activity) {
            ARouter.getInstance().build("/user/setting").navigation(activity)
        }
    }
}
