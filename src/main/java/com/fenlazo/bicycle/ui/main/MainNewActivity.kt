/*
 * Hosts the app's four-tab home screen: a ViewPager of home, sport, find and mine fragments driven
 * by a bottom bar of buttons, with the tab selection kept in step from taps, page swipes, routed
 * extras and RxBus events. A named ContinuousTrigger chain runs startup prompts one at a time
 * (update check, video-exit check, clipboard course word, system pop settings, education dialog);
 * each attached step calls trigger?.next() when it finishes so the next can run. Lifecycle
 * callbacks start and stop network monitoring and background scanning for paired scale devices,
 * and run the first-resume UI build and notice checks. The two NavigationCallback classes open a
 * web page once ARouter lands on this screen.
 */
package com.fenlazo.bicycle.ui.main

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.iostyle.trigger.ContinuousTrigger
import com.iostyle.trigger.Trigger
import com.iostyle.trigger.getTriggerInstance
import com.shuyu.gsyvideoplayer.utils.NetInfoModule
import com.fenlazo.bicycle.adapter.HomeFragmentPagerAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.dialog.CourseEndOpenVipNoticePopupWindow
import com.fenlazo.bicycle.dialog.EduAlertDialog
import com.fenlazo.bicycle.dialog.IndexSnExchangeSuccessDialog
import com.fenlazo.bicycle.dialog.VipNoticeDialog
import com.fenlazo.bicycle.dialog.VipTrialExpireNoticePopupWindow
import com.fenlazo.bicycle.dialog.VipTrialNoticePopupWindow
import com.fenlazo.bicycle.event.HomeJumpToDeviceEvent
import com.fenlazo.bicycle.manager.WolaiFatScaleManager
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.main.fragment.FindMainFragment
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.bicycle.utils.UpdateAPK
import com.fenlazo.bicycle.utils.LorlavexNotchHelper
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.api.resp.CashBackMenuStateResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.SysPopSettingResp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.base.SupportBaseApplication
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.BadgeJumpEvent
import com.fenlazo.support.event.CashBackMenuStateChangedEvent
import com.fenlazo.support.event.FindJumpEvent
import com.fenlazo.support.event.JumpPassCourseEvent
import com.fenlazo.support.event.LiveJumpEvent
import com.fenlazo.support.event.MainTabJumpEvent
import com.fenlazo.support.event.MineJumpEvent
import com.fenlazo.support.event.ResetFilterConditionEvent
import com.fenlazo.support.event.ShowCourseEndOpenVipNoticeEvent
import com.fenlazo.support.event.ShowVipTrialNoticeEvent
import com.fenlazo.support.event.UserBindDeviceChangedEvent
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.Base64
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.ext.isNotNullAndEmpty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.text.Charsets

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityMainNewBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

/**
 * Registered under the same route path that the companion's ARouter helpers build, so those
 * helpers land on this activity.
 */
@Route(path = "/app/index")
class MainNewActivity : BaseActivity() {

    /**
     * Built in initTrigger before any step is attached; steps advance it with next(), so it must
     * be non-null before a step's work completes or the chain stops there.
     */
    var trigger: ContinuousTrigger? = null
    /**
     * Becomes true only inside the 300 ms delayed block in initViews; until then network changes
     * do not start a version check.
     */
    private var isCheckUpdateFirst = false
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always toast rather than exit.
     */
    private var lastPressBackButtonTimeMillis = 0L
    /**
     * Filled once in the delayed block of initIndexUi and shared with the adapter, so its order
     * defines page indexes 0 to 3 used everywhere in this class.
     */
    private val fragments = ArrayList<BaseFragment>()
    /**
     * Built on first access, which happens after the fragments list has been filled, so the
     * adapter starts with all four pages.
     */
    private val adpter: HomeFragmentPagerAdapter by lazy {
        HomeFragmentPagerAdapter(supportFragmentManager, fragments)
    }

    private val homeFragment: HomeNewFragment by lazy {
        HomeNewFragment()
    }
    private val sportFragment: SportFragment by lazy {
        SportFragment()
    }
    private val findFragment: FindMainFragment by lazy {
        FindMainFragment()
    }
    private val mineFragment: MineNewFragment by lazy {
        MineNewFragment()
    }

    private var popFowardUrl = ""

    /**
     * Main-looper handler used only for the delayed tab setup; onDestroy clears it so that setup
     * cannot run on a destroyed activity.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
    }

    /**
     * Set once the trial-expire popup has been shown, so later profile changes in the same
     * activity instance do not show it again.
     */
    @Volatile
    private var isHasShowVipTrialExpireNoticePopupWindow = false
    private val vipTrialExpireNoticePopupWindow by lazy {
        VipTrialExpireNoticePopupWindow(getActivity())
    }
    private val vipTrialNoticePopupWindow by lazy {
        VipTrialNoticePopupWindow(getActivity())
    }

    private var showingDialogList = ArrayList<DialogInterface>()

    private val updateAPK by lazy {
        UpdateAPK(this)
    }

    /**
     * Holds only the bound devices whose model name matches BS11; onResume and
     * setPairedWolaiFatScaleDevicesData start background scanning from this list.
     */
    private var pairedWolaiFatScaleDevices = ArrayList<BindDeviceResp>()

    /**
     * Injected by ARouter from the "tab" extra; -1 means no tab was requested and setTabPosition
     * leaves the pager alone.
     */
    @Autowired(name = "tab")
    @JvmField
    var tabPostion = -1
    /**
     * Injected from the "childTab" extra and applied only when tab is 1 or 2, to the sport or find
     * fragment's inner pager.
     */
    @Autowired(name = "childTab")
    @JvmField
    var tabPostionChild = -1

    /**
     * Created once and reused; joinTraining shows it and then replaces its message with the
     * server's text.
     */
    private val openVipNoticeDialog by lazy {
        CommonDialog.Builder(getActivity())
            .setTitle("温馨提示")
            .setMessage("要想继续观看，请前往开通YESOUL会员")
            .setButtonText(lorlavex.yesoulmobile.R.string.go_open_vip, lorlavex.yesoulmobile.R.string.cancle)
            .setOnClickListener { _, positiveButton ->
                if(positiveButton) {
                    VipActivity.startActivity(getActivity())
                }
            }
            .create()
    }

    /**
     * Reports network state changes to onNetWorkStateChanged; it is resumed and paused with the
     * activity.
     */
    private val netInfoModule by lazy {
        NetInfoModule(getActivity().applicationContext) {
            onNetWorkStateChanged(it)
        }
    }


    private val netWorkUnavailableDialog by lazy {
        CommonDialog.Builder(getActivity())
            .setTitle("网络不可用")
            .setMessage("当前网络不可用，请检查网络")
            .setSingleButtonText("知道了")
            .create()
    }


    /**
     * Inflated lazily from this activity's inflater and handed to the base class through
     * getViewBinding, so every view access goes through this one instance.
     */
    private val binding: ActivityMainNewBinding by lazy {
        ActivityMainNewBinding.inflate(LayoutInflater.from(getActivity()))
    }




    companion object {
        const val REQUEST_CODE_WIFI_SETTING = 1
        private const val MSG_WHAT_GET_SYS_POP_SETTING = 2
        /**
         * Unused in this class's shown code; only the constant name and its existing comment tie
         * it to a purpose.
         */
        private const val MSG_WHAT_CHECK_SPORT_VALUE = 3  //检测体育值和恢复训练


        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, MainNewActivity::class.java))
        }

        fun startActivityAndShowVipTrialNotice(activity: Activity) {
            activity.startActivity(Intent(activity, MainNewActivity::class.java)
                .putExtra("showVipTrialNotice", true))
        }

        /**
         * Clears the task and disables the transition, then in onArrival runs the caller's
         * callback and opens the banner's web page on top of the new home screen.
         */
        fun startActivityAndJumpForBanner(activity: Activity, banner: BannerV4Resp, onArrivalCallback: () -> Unit) {
            ARouter.getInstance().build("/app/index").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).withTransition(0, 0).navigation(activity, BannerJumpNavigationCallback(onArrivalCallback,  activity, banner))
        }

        /**
         * Routes to this screen without task flags and opens the url in a web view once navigation
         * arrives.
         */
        fun startActivityAndJumpToUrl(activity: Activity, url: String) {
            ARouter.getInstance().build("/app/index").navigation(activity, UrlJumpNavigationCallback(activity, url))
        }

        fun startActivityAndJumpToCourse(activity: Activity, courseId: Long) {
            // Starts two activities as one stack: a fresh home screen in a cleared task
            // underneath, and the course detail on top, so going back from the course lands on the
            // home screen.
            activity.startActivities(arrayOf(Intent(activity, MainNewActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK), Intent(activity, CourseDetailActivity::class.java).putExtra("courseId", courseId)))
        }

        /**
         * With clearTop, the existing home screen is brought forward and activities above it are
         * removed; otherwise a plain start intent is used.
         */
        fun startActivity(activity: Activity, clearTop: Boolean) {
            activity.startActivity(Intent(activity, MainNewActivity::class.java).let {
                if(clearTop) {
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }else {
                    it
                }
            })
        }

        /**
         * Only sets the extra; checkJump reads it from onNewIntent and switches to tab 2.
         */
        fun startActivityAndScrollToCoinShop(activity: Activity) {
            activity.startActivity(Intent(activity, MainNewActivity::class.java).putExtra("scrollToCoinShop", true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs, so the flag is already true during the base class's
        // creation work.
        CacheManager.getInstance().setMainActivityCreated(true)
        super.onCreate(savedInstanceState)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_new
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun isNeedRecordPage(): Boolean {
        return false
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()

        // Transparent status bar so the layout can draw under it; the shadow mask is cleared on
        // the same window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            StatusBarUtils.clearShadowMask(window)
        }
    }

    override fun initViews() {
        // The dialog chain is built before ARouter injection and before any bus subscription, so
        // its steps exist by the time later code calls next().
        initTrigger()
        ARouter.getInstance().inject(this)
        initWeiMeng()
        // Type 11 goes to the home tab; other badge events move to the sport tab only when
        // isNeedToPos is set, and are ignored otherwise.
        registerInBus(RxBus.getRxBus().ofType(BadgeJumpEvent::class.java), {
            try {
                if (it.type==11) {
                    binding.vpContent.setCurrentItem(0)
                } else if (it.isNeedToPos) {
                    binding.vpContent.setCurrentItem(1)
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus(RxBus.getRxBus().ofType(JumpPassCourseEvent::class.java), {
            binding.vpContent.setCurrentItem(1);
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus(RxBus.getRxBus().ofType(LiveJumpEvent::class.java), {
            try {
                binding.vpContent.setCurrentItem(1);
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus(RxBus.getRxBus().ofType(FindJumpEvent::class.java), {
            try {
                binding.vpContent.setCurrentItem(2);
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus(RxBus.getRxBus().ofType(MineJumpEvent::class.java), {
            try {
                binding.vpContent.setCurrentItem(3);
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        // Tab codes map to pager indexes 0 to 3 without page animation; an unknown code leaves the
        // pager where it is.
        registerInBus(RxBus.getRxBus().ofType(MainTabJumpEvent::class.java), {
            when (it.code) {
                MainTabJumpEvent.TAB_CODE_INDEX -> {
                    binding.vpContent.setCurrentItem(0, false)
                }
                MainTabJumpEvent.TAB_CODE_SPORT -> {
                    binding.vpContent.setCurrentItem(1, false)
                }
                MainTabJumpEvent.TAB_CODE_FIND -> {
                    binding.vpContent.setCurrentItem(2, false)
                }
                MainTabJumpEvent.TAB_CODE_MINE -> {
                    binding.vpContent.setCurrentItem(3, false)
                }
            }


        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus(RxBus.getRxBus().ofType(UserProfileChangedEvent::class.java), {
            try {
                checkIsNeedShowFreeWatchTimeOutRemindNotice()
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus(RxBus.getRxBus().ofType(ShowVipTrialNoticeEvent::class.java), {
            try {
                showVipTrialNotice()
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus(RxBus.getRxBus().ofType(ShowCourseEndOpenVipNoticeEvent::class.java), {
            try {
                //这里等布局加载好
                binding.btnIndex.post{
                    CourseEndOpenVipNoticePopupWindow(getActivity()).showPopupWindow(binding.btnIndex)
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        registerInBus(RxBus.getRxBus().ofType(HomeJumpToDeviceEvent::class.java), {
            try {
                binding.vpContent.setCurrentItem(0, false)
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        // Later device binding changes replace the scanned device list; the cache read below
        // supplies the initial list.
        registerInBus(RxBus.getRxBus().ofType(UserBindDeviceChangedEvent::class.java), {
            setPairedWolaiFatScaleDevicesData(it.devices)
        }, AndroidSchedulers.mainThread(), this, this)

        CacheManager.getInstance().getUserBindDeviceList({
            setPairedWolaiFatScaleDevicesData(it)
        })

        // Set by startActivityAndShowVipTrialNotice; the notice is shown after a delay anchored to
        // the home button.
        if (intent.getBooleanExtra("showVipTrialNotice", false)) {
            showVipTrialNotice()
        }

        binding.layoutActivityPop.setOnClickListener(onClickListener)

        setStatusBarLightMode(false)

        // Delayed by 300 ms after setup; the flag set here enables network-triggered update checks
        // in onNetWorkStateChanged.
        binding.btnIndex.postDelayed({
            try {
                isCheckUpdateFirst = true
                LorlavexNotchHelper.hasNotch(getActivity())
                ApiManager.getInstance().addUpgradePoint(false)
            } catch (e: java.lang.Exception) {
            }
        }, 300)

        initCollectTip()

        //申请存储权限用于保存日志，仅测试模式弹出提示
        if (AppUtils.isDebug && !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "请授予存储权限用于保存日志，该提示仅测试模式可见", 1, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Shows the collect-course tip only while the stored first-time flag is set, with an endless
     * bob from -6 to 6 and back to -6 pixels every 1000 ms.
     */
    private fun initCollectTip() {
        if (UserDataManager.getManager().isFirstOriginCollectCourseTip()) {
            binding.layoutCollectTip?.visibility = View.VISIBLE
            binding.ivTipClose.setOnClickListener { hideCollectTip() }
            ObjectAnimator.ofFloat(binding.layoutCollectTip, "translationY", -6f, 6f, -6f).apply {
                duration = 1000L
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        }
    }

    /**
     * Persists the dismissal against the current user id so initCollectTip does not show the tip
     * again; also called when the mine tab is selected.
     */
    fun hideCollectTip() {
        binding.layoutCollectTip?.visibility = View.GONE
        UserDataManager.getManager().setFirstOriginCollectCourseTip(userId)
    }

    /**
     * Name of the ContinuousTrigger chain; every step is attached by looking the chain up under
     * this name.
     */
    val dialogTrigger = "dialogTrigger"
    private val userId: String by lazy {
        UserDataManager.getManager().getUserId()
    }

    /**
     * Creates six choke-mode triggers named dialog1 to dialog6, then attaches work to dialog1
     * through dialog5 in the calls below, which sets which prompt belongs to which step.
     */
    private fun initTrigger() {
        val ct = ContinuousTrigger.Builder(dialogTrigger)
            .with(Trigger().apply { id = "dialog1"; setChokeMode(true) })
            .with(Trigger().apply { id = "dialog2"; setChokeMode(true) })
            .with(Trigger().apply { id = "dialog3"; setChokeMode(true) })
            .with(Trigger().apply { id = "dialog4"; setChokeMode(true) })
            .with(Trigger().apply { id = "dialog5"; setChokeMode(true) })
            .with(Trigger().apply { id = "dialog6"; setChokeMode(true) })
            .create()
        trigger = ct
        checkUpdateApk()
        checkVideoPlayAbnormalExit()
        decideShowWord()
        getSysPopSetting()
        showEduDialog()
    }

    private fun checkUpdateApk() {
        // Step dialog1: a non-manual version check whose completion callback advances the chain.
        getTriggerInstance(dialogTrigger)?.attach("dialog1", object : Trigger.Strike {
            override fun strike() {
                updateAPK.checkVersion(false) {
                    trigger?.next()
                }
            }
        })
    }

    private fun showEduDialog() {
        getTriggerInstance(dialogTrigger)?.attach("dialog5", object : Trigger.Strike {
            override fun strike() {
                // Shown once per stored flag; the flag is saved before show, and the chain
                // advances only when the dialog is dismissed, so later prompts wait for the user.
                if (!UserDataManager.getManager().getEduDialogShow()) {
                    val d = EduAlertDialog(this@MainNewActivity, {
                    })
                    UserDataManager.getManager().setEduDialogShow()
                    d.show()
                    d.setOnDismissListener {
                        trigger?.next()
                    }
                } else {
                    trigger?.next()
                }
            }
        })
    }

    /**
     * Scanning is stopped first so a list change never leaves a scan running on stale devices.
     * Example: devices BS11, bs11 and X keep two entries because the match ignores case; scanning
     * restarts only if the screen is in front and the kept list is non-empty.
     */
    private fun setPairedWolaiFatScaleDevicesData(devices: ArrayList<BindDeviceResp>) {
        WolaiFatScaleManager.instance.stopDeviceBackgroundScan()
        this.pairedWolaiFatScaleDevices.clear()
        this.pairedWolaiFatScaleDevices.addAll(devices.filter { "BS11".equals(it.modelName, true) })
        if (isInFront() && this.pairedWolaiFatScaleDevices.isNotNullAndEmpty()) {
            WolaiFatScaleManager.instance.startDeviceBackgroundScan(getActivity(), this.pairedWolaiFatScaleDevices)
        }
    }

    private fun initWeiMeng() {
        ApiManager.getInstance().getWeiMengTicket({ }, { _, _ -> }, this)
    }


    private fun checkTodayPlan() {
        checkIsNeedShowSportValueDialog()
    }

    /**
     * Any status other than NONE, once the initial delay has passed, runs a non-manual version
     * check, so regaining a network can trigger the update prompt.
     */
    private fun onNetWorkStateChanged(status: String) {
        if(!TextUtils.equals(status, "NONE") && isCheckUpdateFirst) {
            updateAPK.checkVersion(false)
        }
    }

    /**
     * Delayed 500 ms and anchored to the home button so the popup has a laid-out anchor.
     */
    private fun showVipTrialNotice() {
        binding.btnIndex.postDelayed({
            vipTrialNoticePopupWindow.showPopupWindow(binding.btnIndex)
        }, 500)
    }

    /**
     * Records the banner show event, stores its target url for foward, and switches the overlay to
     * image mode.
     */
    internal fun showPop(banner: BannerV4Resp) {
        LorlavexEventUtils.addBannerShowEvent(banner)
        binding.layoutActivityPop.visibility = View.VISIBLE
        popFowardUrl = banner.targetUrl
        showPopImage(banner)
    }

    /**
     * Text mode of the overlay: with no forward url the negative button is hidden and the positive
     * one takes the single-button background.
     */
    private fun showPopContent(setting: SysPopSettingResp) {
        binding.layoutPic.visibility = View.GONE
        binding.ivClose.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE

        binding.tvMsg.text = setting.content

        when (TextUtils.isEmpty(setting.fowardUrl)) {
            true -> {
                binding.btnNegative.visibility = View.GONE
                binding.btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_single)
            }

            else -> {
                binding.btnNegative.visibility = View.VISIBLE
                binding.btnPositive.setBackgroundResource(R.drawable.support_btn_dialog_common_positive)
            }
        }
    }
    
    private var snExchangeSuccessDialog: IndexSnExchangeSuccessDialog? = null

    private var wxPayChangeDialog: VipNoticeDialog? = null

    /**
     * Shown at most once: the flag is saved only after the dialog's show call returns without
     * throwing. With no cached banner or on error, control moves to checkDaySign instead.
     */
    private fun checkWxPayChangeDialog() {
        if (UserDataManager.getManager().isHasShowWxPayChangeNotice()) {
            //微信支付弹窗只弹一次
            checkDaySign()
        } else {
            val act = getActivity()
            ApiManager.getInstance().getBannerFromCache(
                300,
                {
                    val banner = it.firstOrNull()

                    if (banner == null) {
                        checkDaySign()
                    } else {
                        // A banner without a price config passes -1 to the contract request.
                        val priceId = banner.expandConfig?.priceId ?: -1L
                        val dialog = VipNoticeDialog(act, banner) {
                            try {
                                wxPayChangeDialog?.dismiss()
                            } catch (e: Exception) {
                            }
                            //直接跳支付页
                            if(!WxApiUtils.getInstance(getActivity()).isPaySupported()) {
                                toast("您还未安装微信")
                                return@VipNoticeDialog
                            }

                            showProgressDialog("正在打开微信")
                            ApiManager.getInstance().applyVipContractPure(priceId, -1L, false, {
                                dismissProgressDialog()
                            }, { _, msg ->
                                dismissProgressDialog()
                                toast(msg)
                            }, getActivity())
                        }
                        wxPayChangeDialog = dialog
                        try {
                            dialog.show()
                            UserDataManager.getManager().setHasShowWxPayChangeeNotice()
                        } catch (e: Exception) {
                        }
                    }
                },
                {
                    checkDaySign()
                },
                this
            )
        }
    }

    /**
     * The close button is shown only when the banner has a target url. Tapping the image hides the
     * overlay, opens the banner page and advances the dialog chain.
     */
    private fun showPopImage(banner: BannerV4Resp) {
        if (banner.targetUrl.isEmpty()) {
            binding.ivClose.visibility = View.GONE
        } else {
            binding.ivClose.visibility = View.VISIBLE
        }
        binding.ivPic.loadImage(banner.backgroundImage)
        binding.ivPic.setOnClickListener {
            LorlavexEventUtils.addCustomEvent("windows_click" , banner.name)
            binding.layoutActivityPop.visibility = View.GONE
            WebViewActivity.startActivityForBannerV4(getActivity(), banner)
            trigger?.next()
        }
        binding.layoutPic.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
    }

    /**
     * The tip flag is true only when the server asks for the menu and the tip has not been
     * recorded as shown; tapping the mine tab clears it.
     */
    internal fun showCashBackMenuStateTip(result: CashBackMenuStateResp) {
        isShowCashBackMenuTip = result.isNeedShowMenu && !UserDataManager.getManager().getIsHasShowCashBackMenuTip()
    }

    private var isShowCashBackMenuTip = false

    /**
     * Does nothing when no forward url is set; otherwise logs the click to analytics before
     * opening the url.
     */
    private fun foward() {
        if (!TextUtils.isEmpty(popFowardUrl)) {
            //自定义点击事件
            val callAppParams = HashMap<String, String>()
            callAppParams["name"] = "index_pop_click"
            AnalyticsManager.onEventObject(getActivity(), "button_click", callAppParams)
            WebViewActivity.startActivity(getActivity(), popFowardUrl)
        }
    }

    /**
     * Triggers only for userType 2 with reminders on and a deadline different from the stored one;
     * the new deadline is saved first, so the same deadline never prompts twice. The popup is
     * posted to the home button so it anchors after layout.
     */
    private fun checkIsNeedShowFreeWatchTimeOutRemindNotice() {
        CacheManager.getInstance().getUserInfo {
            //开启了免费观看到期提醒且到期时间有变化时，弹出提示弹窗
            if (it.userType == 2 && it.isFreeWatchTimeOutRemind == 1 && UserDataManager.getManager().getUserFreeWatchDeadlineTime() != it.freeWatchDeadlineTime) {
                UserDataManager.getManager().setUserFreeWatchDeadlineTime(it.freeWatchDeadlineTime)
                binding.btnIndex.post {
                    if (!isHasShowVipTrialExpireNoticePopupWindow) {
                        isHasShowVipTrialExpireNoticePopupWindow = true

                        vipTrialExpireNoticePopupWindow.showPopupWindow(binding.btnIndex)
                    }
                }
            }
        }
    }

    /**
     * Marks that initIndexUi has run, so the tab setup happens on the first resume only.
     */
    @Volatile
    private var isHasInitView = false

    /**
     * Runs on every resume: network monitoring, the remote-login check and a wake record, then
     * either first-time tab setup or re-attaching the clipboard check, then device scanning and
     * the OTA red-dot check.
     */
    override fun onResume() {
        super.onResume()
        netInfoModule.onHostResume()

        //这里验证是否远程登录
        val app = getActivity().application
        if(app is SupportBaseApplication) {
            app.startCheckIsRemoteLogin()
        }

        if(!isHasInitView) {
            isHasInitView = true
            initIndexUi()
        }else {
            // On later resumes the clipboard course-word step is attached again, so a word copied
            // while away is checked on return.
            decideShowWord(true)
        }
        ApiManager.getInstance().addWakeHistory()
        
        // True only until the first resume, so the sport-value and pay-notice checks run once per
        // activity instance.
        if (isNeedCheckDialog) {
            isNeedCheckDialog = false
            checkTodayPlan()
        }
        
        if (isNeedShowVipContinuousResult) {
            isNeedShowVipContinuousResult = false
            try {
                binding.vpContent.postDelayed({
                    ApiManager.getInstance().refreshUserData()
                }, 1000)
            } catch (e: Exception) {
            }
        }
        
        if (this.pairedWolaiFatScaleDevices.isNotNullAndEmpty()) {
            WolaiFatScaleManager.instance.startDeviceBackgroundScan(getActivity(), this.pairedWolaiFatScaleDevices)
        }
        checkUserIsHasCanOtaDevice()
    }



    /**
     * Monitoring and scanning are paused before super.onPause, matching their start in onResume.
     */
    override fun onPause() {
        netInfoModule.onHostPause()
        WolaiFatScaleManager.instance.stopDeviceBackgroundScan()
        super.onPause()
    }

    /**
     * Page setup is posted 30 ms through the handler; the cash-back request and bus subscription
     * below run at once, without waiting for it.
     */
    private fun initIndexUi() {

        handler.postDelayed({
            fragments.add(homeFragment)
            fragments.add(sportFragment)
            fragments.add(findFragment)
            fragments.add(mineFragment)
            try {
                // A limit equal to the page count keeps all four fragments alive when switching
                // tabs.
                binding.vpContent.offscreenPageLimit = fragments.size
                binding.vpContent.adapter = adpter
                binding.vpContent.addOnPageChangeListener(MainNewActivityPageChangeListener(this))
            } catch (e: Exception) {
            }
            setTabPosition()
            binding.btnIndex.setOnClickListener(onClickListener)
            binding.btnFind.setOnClickListener(onClickListener)
            binding.btnCourse.setOnClickListener(onClickListener)
            binding.btnMine.setOnClickListener(onClickListener)

            binding.ivClose.setOnClickListener(this)
            binding.btnNegative.setOnClickListener(this)
            binding.btnPositive.setOnClickListener(this)

            checkIsNeedShowFreeWatchTimeOutRemindNotice()

            CacheManager.getInstance().getData("key_cash_back_menu_state", object: TypeToken<CashBackMenuStateResp>(){}, { result ->
                result?.let { showCashBackMenuStateTip(it) }
            });

            // Syncs the bottom bar with the pager's current page, which setTabPosition may have
            // just changed.
            onViewPagerPageSelcted(binding.vpContent.currentItem)
        }, 30)

        // The cash-back state is requested and watched only while the tip has never been shown.
        if (!UserDataManager.getManager().getIsHasShowCashBackMenuTip()) {
            ApiManager.getInstance().getCashBackMenuState({ }, { _, _ -> }, this)
            registerInBus(RxBus.getRxBus().ofType(CashBackMenuStateChangedEvent::class.java), {
                try {
                    showCashBackMenuStateTip(it.result)
                } catch (e: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this)
        }
    }

    /**
     * Maps page 0 to home, 1 to course, 2 to find and 3 to mine. Page 0 swaps the home icon for
     * its checked image; other pages restore the plain icon and text. Positions outside 0 to 3
     * change nothing.
     */
    internal fun onViewPagerPageSelcted(position: Int) {
        when (position) {
            0 -> {
                binding.btnCourse.isSelected = false
                binding.btnFind.isSelected = false
                binding.btnMine.isSelected = false
                binding.btnIndex.isSelected = true
                
                binding.ivIndex?.visibility = View.GONE
                binding.tvIndex?.visibility = View.GONE
                binding.ivIndexChecked?.visibility = View.VISIBLE
            }
            1 -> {
                binding.ivIndexChecked?.visibility = View.GONE
                binding.ivIndex?.visibility = View.VISIBLE
                binding.tvIndex?.visibility = View.VISIBLE

                binding.btnFind.isSelected = false
                binding.btnMine.isSelected = false
                binding.btnIndex.isSelected = false
                binding.btnCourse.isSelected = true
            }
            2 -> {
                binding.ivIndexChecked?.visibility = View.GONE
                binding.ivIndex?.visibility = View.VISIBLE
                binding.tvIndex?.visibility = View.VISIBLE
                
                binding.btnMine.isSelected = false
                binding.btnIndex.isSelected = false
                binding.btnCourse.isSelected = false
                binding.btnFind.isSelected = true
            }
            3 -> {
                binding.ivIndexChecked?.visibility = View.GONE
                binding.ivIndex?.visibility = View.VISIBLE
                binding.tvIndex?.visibility = View.VISIBLE
                
                binding.btnIndex.isSelected = false
                binding.btnCourse.isSelected = false
                binding.btnFind.isSelected = false
                binding.btnMine.isSelected = true

                // Selecting the mine tab counts as dismissing the collect tip.
                if (getActivity() is MainNewActivity) {
                    (getActivity() as MainNewActivity).hideCollectTip()
                }
            }
        }
    }

    private fun checkIsNeedSnExchangeSuccessDialog(isNeedCheckDaySign: Boolean) {
        checkWxPayChangeDialog()
    }

    private fun checkIsNeedShowSportValueDialog() {
        checkIsNeedSnExchangeSuccessDialog(true)
    }

    /**
     * Both jumps are skipped when no tab was routed in. Child tabs apply only to pages 1 and 2;
     * for example tab 1 with childTab 2 selects the sport page, then its inner item 2.
     */
    private fun setTabPosition() {
        if (tabPostion >= 0) {
            try {
                binding.vpContent.setCurrentItem(tabPostion, false)
            } catch (e: Exception) {
            }
        }
        if (tabPostion >= 0) {
            try {
                binding.vpContent.setCurrentItem(tabPostion, false)
            } catch (e: Exception) {
            }
            try {
                if (tabPostionChild >= 0) {
                    when (tabPostion) {
                        1 -> {
                            sportFragment.setCurrentItem(tabPostionChild)
                        }
                        2 -> {
                            findFragment.setCurrentItem(tabPostionChild)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Reset before injection so a new intent without tab extras does not reuse the
            // previous request.
            tabPostion = -1
            tabPostionChild = -1
            // The new intent must be set before inject, so ARouter reads the new extras.
            setIntent(intent)
            ARouter.getInstance().inject(this)
            checkJump(intent)
            setTabPosition()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Only the first matching extra is acted on, checked in the order history course, live course,
     * coin shop; the first two go to page 0, the last to page 2.
     */
    private fun checkJump(intent: Intent) {
        if (intent.getBooleanExtra("scrollToHistoryCourse", false)) {
            scrollCurrentItemToHistoryCourse()
        } else if (intent.getBooleanExtra("scrollToLiveCourse", false)) {
            scrollCurrentItemToLiveCourse()
        } else if (intent.getBooleanExtra("scrollToCoinShop", false)) {
            try {
                binding.vpContent.setCurrentItem(2, false)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Starts true, so the first onResume runs checkTodayPlan and then clears it.
     */
    private var isNeedCheckDialog = true

    private fun checkVideoPlayAbnormalExit() {
        // Step dialog2: reads the last played course id and hands it on; the posted call then
        // advances the chain.
        getTriggerInstance(dialogTrigger)?.attach("dialog2", object : Trigger.Strike {
            override fun strike() {
                UserDataManager.getManager().getVideoPlayLastCourseId {
                    showVideoPlayAbnormalExitDialog(it)
                }
            }
        })
    }

    private fun showVideoPlayAbnormalExitDialog(courseId: Long) {
        binding.btnIndex.post {
            trigger?.next()
        }
    }


    /**
     * Only data above 1.0 total calorie is processed further; the computation runs on the io
     * scheduler and is disposed on destroy. Example: a total of 0.8 clears the stored play history
     * at once, while a computed class with calorie of at least 1 is uploaded through
     * uploadWatchRecord.
     */
    internal fun uploadLastTrainData(course: CourseResp) {
        val courseId = course.id
        val trainId = UserDataManager.getManager().getVideoPlayLastTrainId()
        UserDataManager.getManager().getCourseTrainingData(courseId, { result ->
            if (result.totalCalorie > 1.0) {
                result.caculateClass()
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindUntilEvent(getActivity(), Lifecycle.Event.ON_DESTROY)
                    .subscribe({
                        if (it.calorie >= 1) {
                            toast("抱歉，直播课已经结束了~")
                            uploadWatchRecord(courseId, trainId, it)
                        } else {
                            UserDataManager.getManager().removeVideoPlayHistory(courseId)
                            dismissProgressDialog()
                            toast("抱歉，直播课已经结束了~")
                        }
                    }, {
                        UserDataManager.getManager().removeVideoPlayHistory(courseId)
                        dismissProgressDialog()
                        toast("抱歉，直播课已经结束了~")
                    })
            } else {
                UserDataManager.getManager().removeVideoPlayHistory(courseId)
                dismissProgressDialog()
                toast("抱歉，直播课已经结束了~")
            }
        }, {
            dismissProgressDialog()
            toast("抱歉，直播课已经结束了~")
        })

    }

    /**
     * On success the play history is cleared and the result screen opens. On failure a dialog that
     * cannot be dismissed by tapping outside offers a retry that calls this method again with the
     * same arguments.
     */
    private fun uploadWatchRecord(courseId: Long, trainId: Long, trainChartResp: TrainingDataChartResp) {
        setProgressDialogMsg("抱歉，直播课已经结束了，正为您提交训练数据中")
        ApiManager.getInstance().endTraining(trainId, courseId, 0L, trainChartResp, 0, 0, { result ->
            dismissProgressDialog()
            UserDataManager.getManager().removeVideoPlayHistory(courseId)
            try {
                TrainResultActivity.startActivity(getActivity(), result.watchRecordId, courseId, result.points, 0, 0, trainChartResp, true, true, result.isRemindVipFlag())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { _, _ ->
            dismissProgressDialog()
            CommonDialog.Builder(getActivity())
                .setMessage(R.string.dialog_upload_train_data_fail_msg)
                .setButtonText(R.string.retry, R.string.exit_direct)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener {  _, positiveButton ->
                    if (positiveButton) {
                        uploadWatchRecord(courseId, trainId, trainChartResp)
                    }
                }
                .create().show()
        }, getActivity())
    }

    /**
     * Fails with a notice if both high and standard video urls are empty. The
     * training.vip_course_no_auth error shows the open-VIP dialog with the server's message; any
     * other error shows the message alone.
     */
    internal fun joinTraining(course: CourseResp) {
        ApiManager.getInstance().joinTraining(course.id, 0L, {
            dismissProgressDialog()
            if (TextUtils.isEmpty(it.originalVideoHigh) && TextUtils.isEmpty(it.originalVideoStandard)) {
                showSingleDialog("暂无播放地址")
            } else {
                VideoPlayActivity.startActivityForRecoveryTraining(getActivity(), course, course.coursePhaseList, it)
            }
        }, { response, msg ->
            dismissProgressDialog()
            if (TextUtils.equals(response, "training.vip_course_no_auth")) {
                openVipNoticeDialog.show()
                openVipNoticeDialog.setMessage(msg)
            } else {
                showSingleDialog(msg)
            }
        }, getActivity())

    }

    /**
     * While the activity overlay is visible, back is swallowed so the overlay must be closed with
     * its own buttons.
     */
    override fun onBackPressed() {
        try {
            if (binding.layoutActivityPop.visibility == View.VISIBLE) {
                return
            }
        } catch (e: Exception) {

        }

        //首页两次退出
        val currentTimeMillis = System.currentTimeMillis()
        // Two presses within 3000 ms send the task to the background instead of finishing.
        // Example: a press at 10000 ms toasts; one at 12500 ms (2500 ms later) moves to back; one
        // at 14000 ms (4000 ms later) toasts again and resets the time.
        if (currentTimeMillis - lastPressBackButtonTimeMillis <= 3000L) {
            moveTaskToBack(true)
        } else {
            lastPressBackButtonTimeMillis = currentTimeMillis
            toast("再按一次退出程序")
        }

    }

    fun scrollCurrentItemToHistoryCourse() {
        try {
            binding.vpContent.setCurrentItem(0, false)
        } catch (e: Exception) {
        }
    }

    fun setStatusBarLightMode(lightMode : Boolean){
        if(lightMode){
            LorlavexStatusBarHelper.setStatusBarLightMode(getActivity())
        }else{
            LorlavexStatusBarHelper.setStatusBarDarkMode(getActivity())
        }
    }

    fun scrollCurrentItemToHotCourse() {
        try {
            binding.vpContent.setCurrentItem(0, false)
        } catch (e: Exception) {

        }
    }

    fun scrollCurrentItemToLiveCourse() {
        try {
            binding.vpContent.setCurrentItem(0, false)
        } catch (e: Exception) {

        }
    }

    /**
     * Clears all four tab selections; the page listener calls it before onViewPagerPageSelcted
     * selects one.
     */
    internal fun setAllLineGone() {
        binding.btnIndex.isSelected = false
        binding.btnCourse.isSelected = false
        binding.btnFind.isSelected = false
        binding.btnMine.isSelected = false
    }

    /**
     * 检查更新，手动检测或者自动检测
     *
     * @param isManual
     */
    fun checkVersionUpgrade(isManual: Boolean) {
        updateAPK.checkVersion(isManual)
    }

    private fun getSysPopSetting() {
        // Step dialog4: fetches the system popup setting and advances the chain on both success
        // and error, so a failed request does not hold up later steps.
        getTriggerInstance(dialogTrigger)?.attach("dialog4", object : Trigger.Strike {
            override fun strike() {
                ApiManager.getInstance().getSysPopSetting({
                    trigger?.next()
                }, {
                    trigger?.next()
                }, getActivity())
            }
        })
    }


    /**
     * All branches are wrapped in one catch. Tab buttons only toast when offline and still switch
     * pages.
     */
    override fun onViewClick(view: View) {
        try {
            when (view) {
                binding.btnIndex -> {
                    if (!NetUtils.isNetConnected()) {
                        toast(R.string.network_error_msg)
                    }

                    updateAPK.checkVersion(false)

                    // 回到首页
                    binding.vpContent.setCurrentItem(0, false)
                    LorlavexEventUtils.addCustomEvent("Tab", "首页")
                }
                binding.btnCourse -> {
                    if (!NetUtils.isNetConnected()) {
                        toast(R.string.network_error_msg)
                    }

                    updateAPK.checkVersion(false)

                    LorlavexEventUtils.addCustomEvent("Tab", "运动")
                    // The filter reset event is sent only when arriving from another tab, not when
                    // the course tab is tapped again.
                    if (!binding.btnCourse.isSelected) {
                        RxBus.send(ResetFilterConditionEvent())
                    }
                    binding.vpContent.setCurrentItem(1, false)
                }
                binding.btnFind -> {
                    if (!NetUtils.isNetConnected()) {
                        toast(R.string.network_error_msg)
                    }
                    LorlavexEventUtils.addCustomEvent("Tab", "发现")
                    binding.vpContent.setCurrentItem(2, false)
                }
                binding.btnMine -> {
                    if(!NetUtils.isNetConnected()) {
                        toast(R.string.network_error_msg)
                    }

                    // Saving the current firmware id marks the mine red dot as seen for that
                    // firmware, so checkUserIsHasCanOtaDevice keeps it hidden until a different id
                    // arrives.
                    if(currentOtaTargetFirmwareId != null) {
                        UserDataManager.getManager().saveNeedShowMineOtaRedDot(currentOtaTargetFirmwareId!!)
                    }
                    binding.ivMineNew?.visibility = View.GONE

                    LorlavexEventUtils.addCustomEvent("Tab", "我的")
                    if (isShowCashBackMenuTip) {
                        isShowCashBackMenuTip = false
                        UserDataManager.getManager().saveHasShowCashBackMenuTip(true)
                    }
                    binding.vpContent.setCurrentItem(3, false)
                }
                binding.btnPositive -> {
                    foward()
                }
                binding.btnNegative -> {
                    binding.layoutActivityPop.visibility = View.GONE
                }
                binding.ivClose -> {
                    LorlavexEventUtils.addButtonClickEvent(
                        "首页-弹窗-关闭"
                    )
                    // Closing hides the overlay, restores dark status bar text and advances the
                    // dialog chain.
                    binding.layoutActivityPop.visibility = View.GONE
                    //弹窗消失后恢复状态栏文字颜色
                    setStatusBarLightMode(false)

                    trigger?.next()
                }
            }
        } catch (e: Exception) {
        }
    }

    private var isNeedShowVipContinuousResult = false

    /**
     * Set by the OTA check below and read when the mine tab is tapped; null means no device needs
     * an update.
     */
    private var currentOtaTargetFirmwareId: String? = null
    /**
     * Runs on every resume. The red dot shows only when an update is needed and its firmware id
     * has not been marked as seen; a request error hides it.
     */
    fun checkUserIsHasCanOtaDevice() {
        ApiManager.getInstance().checkUserIsHasCanOtaDevice(
            {
                if (it.isNeedOta) {
                    if (UserDataManager.getManager().isNeedShowMineOtaRedDot(it.targetFirmwareId)) {
                        binding.ivMineNew?.visibility = View.VISIBLE
                    } else {
                        binding.ivMineNew?.visibility = View.GONE
                    }
                    currentOtaTargetFirmwareId = it.targetFirmwareId
                } else {
                    binding.ivMineNew?.visibility = View.GONE
                    currentOtaTargetFirmwareId = null
                }
            }, {
                _, _ ->
                binding.ivMineNew?.visibility = View.GONE
            }, getActivity()
        )
    }
    
    private fun checkDaySign() {
    }

    /**
     * Step dialog3: reads the clipboard after the decor view posts. A course word must start with
     * "《", end with the fixed suffix and split on "》" into exactly two parts; the second, stripped
     * of the suffix with "==" appended, is Base64-decoded as UTF-8 and parsed as a course id. Its
     * detail request advances the chain either way.
     */
    fun decideShowWord(isResume: Boolean = false) {
        getTriggerInstance(dialogTrigger)?.attach("dialog3", object : Trigger.Strike {
            override fun strike() {
                window.decorView.post {
                    //剪贴板内容为复制的课程口令时去查询课程，否则继续下一个弹窗
                    val isCourseWord = try {
                        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val string = manager.primaryClip?.getItemAt(0)?.text
                        // An empty clipboard, any mismatch, or an exception from the outer block
                        // yields false, and the chain advances right away below.
                        if (string == null) {
                            false
                        } else if (!string.startsWith("《") || !string.endsWith("，复制打开yesoul")) {
                            false
                        } else {
                            val split = string.split("》")
                            if (split.size != 2) {
                                false
                            } else {
                                val courseId = String(
                                    Base64.decode(
                                        split[1].replace(
                                            "，复制打开yesoul", ""
                                        ) + "=="
                                    ),
                                    Charsets.UTF_8
                                )

                                try {
                                    ApiManager.getInstance().getCourseDetailV4(
                                        courseId.toLong(),
                                        {
                                            trigger?.next()
                                        },
                                        { _, _ ->
                                            trigger?.next()
                                        },
                                        this@MainNewActivity
                                    )
                                } catch (e: Exception) {
                                }
                                // Returning true leaves advancing the chain to the course detail
                                // callbacks.
                                true
                            }
                        }
                    } catch (e: Exception) {
                        false
                    }
                    if (!isCourseWord) {
                        trigger?.next()
                    }
                }
            }
        }, true)
    }
}

/**
 * Forwards page selections to the activity so the bottom bar follows swipes as well as taps;
 * scroll callbacks are ignored.
 */
class MainNewActivityPageChangeListener(var activity: MainNewActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(p0: Int) {
    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.setAllLineGone()
        activity.onViewPagerPageSelcted(position)
    }
}

/**
 * Only arrival does anything: the caller's callback runs first, then the banner page opens. If the
 * route is lost or interrupted, nothing opens.
 */
class BannerJumpNavigationCallback(private val onArrivalCallback: () -> Unit, private val activity: Activity, private val banner: BannerV4Resp): NavigationCallback {
    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }

    override fun onArrival(postcard: Postcard?) {
        onArrivalCallback.invoke()
        WebViewActivity.startActivityForBannerV4(activity, banner)
    }

    override fun onInterrupt(postcard: Postcard?) {
    }

}

/**
 * Opens the url only once navigation arrives; a lost or interrupted route opens nothing.
 */
class UrlJumpNavigationCallback(private val activity: Activity, private val url: String): NavigationCallback {
    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }

    override fun onArrival(postcard: Postcard?) {
        WebViewActivity.startActivity(activity, url)
    }

    override fun onInterrupt(postcard: Postcard?) {
    }

}
