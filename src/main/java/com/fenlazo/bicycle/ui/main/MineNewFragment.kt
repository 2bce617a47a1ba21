/*
 * Drives the profile tab: it shows the user's profile, VIP state, training totals, weight, sport
 * value, bound devices, wallet balance, unclaimed coin count, a banner carousel and a floating ad,
 * and routes taps to other screens. initViews first paints cached values (upgrade info, cash-back
 * state, device list) and subscribes to RxBus events. onResume and pull-to-refresh both run
 * refreshData, whose API callbacks write straight into the bound views. Banner lists arrive either
 * from lazyLoadData's cache reads or from BannerChangedEvent. The fields userDeviceData,
 * bannerData/bannerImagePathData, cashBackMenuUrl and userPowerThreshold are shared between these
 * callbacks and the click handlers in onViewClick. The avatar flow runs from the ivAvatar click
 * through the permission check and the Boxing picker or camera to onActivityResult, which uploads
 * the chosen file.
 */
package com.fenlazo.bicycle.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.google.gson.reflect.TypeToken
import com.fenlazo.bicycle.adapter.BannerImageAdapter
import com.fenlazo.bicycle.adapter.MineUserDeviceAdapter
import com.fenlazo.bicycle.base.MainTabFragment
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.boxing.BoxingCameraActivity
import com.fenlazo.bicycle.ui.channel.MyChannelActivity
import com.fenlazo.bicycle.ui.sport.SportsDataActivity
import com.fenlazo.bicycle.ui.train.WeekRankListActivity
import com.fenlazo.bicycle.ui.train.hiit.HIITEduActivity
import com.fenlazo.bicycle.ui.user.DebrisActivity
import com.fenlazo.bicycle.ui.user.FeedBackActivity
import com.fenlazo.bicycle.ui.user.MedalActivity
import com.fenlazo.bicycle.ui.user.NewUserToSeeActivity
import com.fenlazo.bicycle.ui.user.UserBodyMessageActivity
import com.fenlazo.bicycle.ui.user.UserCoinActivity
import com.fenlazo.bicycle.ui.user.UserCollectionActivity
import com.fenlazo.bicycle.ui.user.UserCourseRemindActivity
import com.fenlazo.bicycle.ui.user.UserDeviceListActivity
import com.fenlazo.bicycle.ui.user.UserMsgActivity
import com.fenlazo.bicycle.ui.user.UserSettingActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.user.order.UserOrderActivity
import com.fenlazo.bicycle.utils.BannerUtils
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.bicycle.widget.ActionSheet
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.api.resp.CashBackMenuStateResp
import com.fenlazo.support.api.resp.UpgradeResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.BannerChangedEvent
import com.fenlazo.support.event.CashBackMenuStateChangedEvent
import com.fenlazo.support.event.CheckUpgradeEvent
import com.fenlazo.support.event.UserMsgUnReadCountChangeEvent
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragMineBinding

class MineNewFragment : MainTabFragment() {
    /**
     * Set only by getViewBinding and never reset to null here; every view access in this class
     * goes through the non-null viewBinding getter below.
     */
    private var _viewBinding: FragMineBinding? = null

    /**
     * Inflates without attaching to the container (false) and keeps the typed binding so later
     * code can reach the views; the base class receives it as a plain ViewBinding.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        _viewBinding = FragMineBinding.inflate(inflater, container, false)
        return _viewBinding!!
    }

    /**
     * Throws a NullPointerException through !! if read before getViewBinding has run, so any code
     * touching views, including the lazy properties below, must run after view creation.
     */
    private val viewBinding: FragMineBinding
        get() = _viewBinding!!

    /**
     * Kept so refreshData can skip a new unclaimed-reward request while the previous one is still
     * live; null means no request has been made yet.
     */
    private var getQuestUnclaimedRewardDisposable: Disposable? = null


    /**
     * Copied from the last rendered UserResp; getSportDetail's failure callback shows it as the
     * sport value, but only when it is above zero.
     */
    private var userPowerThreshold = 0
    /**
     * All three must be granted before the avatar action sheet opens; if any is missing, all three
     * are requested together.
     */
    private val imagePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Both pickAvatar and takePhoto start Boxing with this code, and onActivityResult only handles
     * results that carry it.
     */
    private val REQUEST_CODE_PICK_AVATER = 1
    /**
     * Passed to EasyPermissions when the avatar permissions are missing.
     */
    private val REQUEST_CODE_ASK_PICK_AVATER_PERMISSION = 2

    /**
     * Image URLs fed to the banner widget, kept in the same order as bannerData so a click
     * position can index bannerData.
     */
    private val bannerImagePathData = ArrayList<String>()
    /**
     * Full banner responses; setBannerImage rewrites this list and bannerImagePathData together.
     */
    private val bannerData = ArrayList<BannerV4Resp>()

    /**
     * Filled by displayCashBackMenuState and opened by the btnUserCashBack click; it stays empty
     * until a cash-back state has been displayed.
     */
    private var cashBackMenuUrl = "" //打卡返现地址

    /**
     * Used both to request the floating banner from cache in lazyLoadData and to filter type-6
     * BannerChangedEvent lists by expandConfig.location.
     */
    private val floatBannerLocation = 4 //浮标广告位

    /**
     * Lazy so that viewBinding.ivFloatAd is read on first use in setFloatBanner, after the view
     * exists; the same instance is re-attached whenever an ad is shown.
     */
    private val floatAdScrollViewScrollChangeListener: MainFloatAdScrollViewScrollChangeListener by lazy { MainFloatAdScrollViewScrollChangeListener(viewBinding.ivFloatAd) }
    /**
     * Built on first need and handed to IntentUtils.userPairDeviceClickJump on each device tap;
     * its buttons are handled by BluetoothNoOpenDialogClickListener.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(mActivity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener(BluetoothNoOpenDialogClickListener(this))
            .create()
    }

    /**
     * Owned by this fragment and handed to the adapter by reference; displayBindDevice replaces
     * its contents in place so the adapter keeps seeing the same list.
     */
    private val userDeviceData = ArrayList<BindDeviceResp>()
    /**
     * Device item taps are routed to onUserPairDeviceItemClick.
     */
    private val userDeviceAdapter: MineUserDeviceAdapter by lazy {
        MineUserDeviceAdapter(
            mActivity,
            userDeviceData,
            ::onUserPairDeviceItemClick
        )
    }

    /**
     * Shares bannerImagePathData by reference, so setBannerImage's in-place rewrite is what the
     * adapter displays.
     */
    private val bannerAdapter: BannerImageAdapter by lazy {
        BannerImageAdapter(bannerImagePathData)
    }

    override fun getLayoutId(): Int = R.layout.frag_mine
    override fun getPageCode(): String {
        return "mine"
    }

    override fun getPageName(): String {
        return "我的";
    }

    override fun getStatServicePageName(): String {
        return "首页-我的";
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the inherited page-view name before any view is created.
        umengPageViewName = "我的"
    }

    /**
     * Wires click handlers, paints cached data, subscribes to bus events and hooks
     * pull-to-refresh; the network refresh itself starts in onResume, not here.
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        (viewBinding.layoutTop.layoutParams as? RelativeLayout.LayoutParams)?.also {
            // Pushes the top bar down by the status-bar height so its content starts below the
            // status bar.
            it.topMargin = ScreenUtils.getStatusHeight(mContext)
        }
        // These views share the inherited onClickListener; the handling for each of them is in
        // onViewClick.
        viewBinding.btnTrainRecord.setOnClickListener(onClickListener)
        viewBinding.btnOpenVip.setOnClickListener(onClickListener)
        viewBinding.tvVipExpireTime.setOnClickListener(onClickListener)
        viewBinding.btnBodyInfo.setOnClickListener(onClickListener)
        viewBinding.btnRank.setOnClickListener(onClickListener)
        viewBinding.btnNewUser.setOnClickListener(onClickListener)
        viewBinding.btnUserCollection.setOnClickListener(onClickListener)
        viewBinding.btnUserCoin.setOnClickListener(onClickListener)
        viewBinding.groupCoinUnclaimed.setOnClickListener(onClickListener)
        viewBinding.btnUserDebris.setOnClickListener(onClickListener)
        viewBinding.btnSetting.setOnClickListener(onClickListener)
        viewBinding.btnFeedback.setOnClickListener(onClickListener)
        viewBinding.btnDeviceMore.setOnClickListener(onClickListener)
        viewBinding.btnAddDeviceEmpty2.setOnClickListener(onClickListener)
        viewBinding.btnVersionUpgrade.setOnClickListener(onClickListener)
        viewBinding.btnUserCashBack.setOnClickListener(onClickListener)
        viewBinding.btnAddDevice.setOnClickListener(onClickListener)
        viewBinding.btnMedal.setOnClickListener(onClickListener)
        viewBinding.layoutVip.setOnClickListener(onClickListener)
        viewBinding.btnMsg.setOnClickListener(onClickListener)
        viewBinding.btnQrcode.setOnClickListener(onClickListener)
        viewBinding.ivAvatar.setOnClickListener(onClickListener)
        viewBinding.btnSportValue.setOnClickListener(onClickListener)
        viewBinding.btnWallet.setOnClickListener(onClickListener)
        viewBinding.btnOrder.setOnClickListener(onClickListener)
        viewBinding.btnMyCollect.setOnClickListener(onClickListener)
        viewBinding.btnMyChannel.setOnClickListener(onClickListener)
        viewBinding.btnMyLive.setOnClickListener(onClickListener)

        // Debug builds add a test suffix to the version label; other builds show the bare version
        // name.
        if (AppUtils.isDebug)
            viewBinding.btnVersionUpgrade.setMenuTipText("${AppUtils.getVersionName()}_测试版")
        else
            viewBinding.btnVersionUpgrade.setMenuTipText("${AppUtils.getVersionName()}")

        viewBinding.rvUserDevice.adapter = userDeviceAdapter
        // The device list does not take part in nested scrolling, so it moves with the page's
        // scroll view instead of scrolling on its own.
        viewBinding.rvUserDevice.isNestedScrollingEnabled = false
        viewBinding.rvUserDevice.addItemDecoration(
            RecycleViewLinearDivider(
                mActivity,
                RecyclerView.VERTICAL,
                R.drawable.divider_user_pair_device_detail
            )
        )

        // Cached upgrade info decides the "new version" mark right away; a later CheckUpgradeEvent
        // re-evaluates it.
        CacheManager.getInstance().getAppVersionUpgrade {
            displayNewVerisonInfo(it)
        }
        // The cash-back state is read from cache under this key and shown before
        // getCashBackMenuState is called in refreshData.
        CacheManager.getInstance().getData(
            "key_cash_back_menu_state",
            object : TypeToken<CashBackMenuStateResp>() {}
        ) {
            displayCashBackMenuState(it)
        }

        CacheManager.getInstance().getUserBindDeviceList {
            // The cached list is applied only when nothing is shown yet, so a network result that
            // landed first is not replaced by older cached data.
            if (userDeviceData.isEmpty())
                displayBindDevice(it)
        }

        // Each subscription here delivers on the main thread, because every handler writes to
        // views.
        registerInBus(
            RxBus.rxBus.ofType(CheckUpgradeEvent::class.java),
            { displayNewVerisonInfo(it.upgradeInfo) },
            AndroidSchedulers.mainThread(),
            this,
            this
        )

        initBanner()

        registerInBus<UserProfileChangedEvent>(
            RxBus.rxBus.ofType(UserProfileChangedEvent::class.java),
            {
                // Exceptions thrown while rendering are caught inside the handler, so they never
                // reach registerInBus.
                try {
                    displayUserInfo(it.user)
                } catch (e: Exception) {
                }
            },
            AndroidSchedulers.mainThread(),
            this,
            this
        )
        registerInBus<UserMsgUnReadCountChangeEvent>(
            RxBus.rxBus.ofType(UserMsgUnReadCountChangeEvent::class.java),
            {
                // The dot shows when either count is positive, e.g. 0 system and 2 course messages
                // gives a visible dot; both zero hides it.
                if (it.sysMessageNum > 0 || it.courseMessageNum > 0)
                    viewBinding.ivMsgUnreadDot.visibility = View.VISIBLE
                else
                    viewBinding.ivMsgUnreadDot.visibility = View.GONE
            },
            AndroidSchedulers.mainThread(),
            this,
            this
        )
        registerInBus<CashBackMenuStateChangedEvent>(
            RxBus.rxBus.ofType(CashBackMenuStateChangedEvent::class.java),
            {
                try {
                    displayCashBackMenuState(it.result)
                } catch (e: Exception) {
                }
            },
            AndroidSchedulers.mainThread(),
            this,
            this
        )

        // Pull-to-refresh reruns the same refreshData as onResume; getUserDetail ends the refresh
        // indicator.
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        registerInBus<BannerChangedEvent>(
            RxBus.rxBus.ofType(BannerChangedEvent::class.java),
            {
                try {
                    // type 3: banner images, type 6: floating ads
                    if (it.type == 3) {
                        setBannerImage(it.data)
                    } else if (it.type == 6) {
                        // Keeps only entries at floatBannerLocation (4); e.g. entries at locations
                        // 4, 2 and 4 leave two, and setFloatBanner shows only the first.
                        setFloatBanner(ArrayList<BannerV4Resp>().also { result ->
                            for (resp in it.data) {
                                if (resp.expandConfig?.location == floatBannerLocation)
                                    result.add(resp)
                            }
                        })
                    }
                } catch (e: Exception) {
                }
            },
            AndroidSchedulers.mainThread(),
            this,
            this
        )
    }

    private fun onHiitLongClick(view: View): Boolean {
        HIITEduActivity.startActivity(mActivity)
        return true
    }

    /**
     * A null result hides the mark; otherwise it shows only when the server versionCode is
     * strictly greater than the installed one, e.g. 120 against 120 hides it and 121 shows it.
     */
    private fun displayNewVerisonInfo(data: UpgradeResp?) {
        if (data == null) {
            viewBinding.btnVersionUpgrade.showOrHideMenuHasNew(false)
            return
        }
        val versionCode = AppUtils.getVersionCode()
        if (data.versionCode > versionCode) {
            viewBinding.btnVersionUpgrade.showOrHideMenuHasNew(true)
        } else {
            viewBinding.btnVersionUpgrade.showOrHideMenuHasNew(false)
        }
    }

    @SuppressLint("WrongConstant")
    internal fun onUserPairDeviceItemClick(item: BindDeviceResp) {
        // The lazy Bluetooth dialog is passed along so the jump helper can show it for this
        // device.
        IntentUtils.userPairDeviceClickJump(
            mActivity,
            item,
            bluetoothNoOpenDialog
        )
    }


    /**
     * Every resume reloads all sections through refreshData and sets light status-bar mode again.
     */
    override fun onResume() {
        isLazyLoadedData
        super.onResume()
        refreshData()
        LorlavexStatusBarHelper.setStatusBarLightMode(mActivity)
    }

    /**
     * Rebuilds the shared list in place and notifies the adapter, then switches between the empty
     * add-device button and the device block, whose title carries the count, e.g. 3 devices gives
     * "我的设备(3)".
     */
    private fun displayBindDevice(it: ArrayList<BindDeviceResp>) {
        userDeviceData.clear()
        userDeviceData.addAll(it)
        userDeviceAdapter.notifyDataSetChanged()

        val deviceCount = userDeviceData.size
        if (deviceCount == 0) {
            viewBinding.layoutUserDevice?.visibility = View.GONE
            viewBinding.btnAddDeviceEmpty?.visibility = View.VISIBLE
        } else {
            viewBinding.tvUserDevice.text = "我的设备($deviceCount)"
            viewBinding.btnAddDeviceEmpty?.visibility = View.GONE
            viewBinding.layoutUserDevice?.visibility = View.VISIBLE

            // With more than two devices, the update dot follows only the third entry's isNeedOta
            // flag and the "more" button appears; with two or fewer both are hidden.
            if (deviceCount > 2) {
                if (userDeviceData.getOrNull(2)?.isNeedOta == true) {
                    viewBinding.ivDeviceHasOtaUpdate?.visibility = View.VISIBLE
                } else {
                    viewBinding.ivDeviceHasOtaUpdate?.visibility = View.GONE
                }
                viewBinding.btnDeviceMore?.visibility = View.VISIBLE
            } else {
                viewBinding.ivDeviceHasOtaUpdate?.visibility = View.GONE
                viewBinding.btnDeviceMore?.visibility = View.GONE
            }
        }
    }

    /**
     * Failures are ignored, so the device block keeps whatever was shown last.
     */
    private fun getBindDeviceList() {
        ApiManager.getInstance()
            .getBindDeviceList(
                { displayBindDevice(it) },
                { _, _ -> },
                this@MineNewFragment
            )
    }

    /**
     * The success callback ignores the returned user and only ends the refresh indicator
     * (finishRefresh(false) on failure); the profile views are filled by displayUserInfo and
     * UserProfileChangedEvent.
     */
    private fun getUserDetail() {
        ApiManager.getInstance().getUserDetail(
            {
                viewBinding.smartRefreshLayout.finishRefresh()
            },
            { _, _ ->
                viewBinding.smartRefreshLayout.finishRefresh(false)
            },
            this@MineNewFragment
        )

        // Body info and sport detail are requested alongside the user detail call, without waiting
        // for it.
        getLastChangeWtTime()

        ApiManager.getInstance().getSportDetail({
            // A first-time user gets the "待测评" text, which the btnSportValue branch of onViewClick
            // compares against, so the two strings must match.
            if (it.first) {
                viewBinding.tvSportValue.text = "待测评"
            } else {
                viewBinding.tvSportValue.text = "${it.power}w"
            }
        }, { _, _ ->
            if (userPowerThreshold > 0) {
                viewBinding.tvSportValue.text = "${userPowerThreshold}w"
            }
        }, this@MineNewFragment)
    }

    /**
     * Renders the cached user through the overload below; refreshData calls this right after
     * starting getUserDetail.
     */
    @SuppressLint("SetTextI18n")
    private fun displayUserInfo() {
        CacheManager.getInstance().getUserInfo {
            displayUserInfo(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun displayUserInfo(user: UserResp) {
        userPowerThreshold = user.powerThreshold
        val photoPath = user.photo
        if (user.isMale) {
            viewBinding.ivAvatar.loadImage(
                photoPath,
                R.mipmap.ic_user_avatar_male,
                R.mipmap.ic_user_avatar_male
            )
        } else {
            viewBinding.ivAvatar.loadImage(
                photoPath,
                R.mipmap.ic_user_avatar_female,
                R.mipmap.ic_user_avatar_female
            )
        }
        viewBinding.tvUserMedalNum.text = "勋章 ${user.badges}"
        viewBinding.tvNickName.text = user.nickname
        // VIP users get the renew text, the expiry banner text and the VIP layout with no further
        // request.
        if (user.isVip_2) {
            viewBinding.btnOpenVip.text = "立即续费"
            viewBinding.tvVipExpireTime.visibility = View.VISIBLE
            viewBinding.tvOpenVipNotice.visibility = View.GONE
            viewBinding.tvVipExpireTime.text = user.userBannerTxt
            viewBinding.layoutUserNotVipNew?.visibility = View.GONE
            viewBinding.layoutUserNotVip?.visibility = View.GONE
            viewBinding.layoutUserIsVip?.visibility = View.VISIBLE
        } else {
            viewBinding.tvVipExpireTime.visibility = View.GONE
            viewBinding.tvOpenVipNotice.visibility = View.GONE

            // For non-VIP users the layout depends on the contract-order check: a past order shows
            // the not-VIP layout with its notice; no past order and registration within 10 days
            // shows the plain not-VIP layout; otherwise the "new" not-VIP layout. A failed check
            // falls back to the not-VIP layout.
            ApiManager.getInstance().checkIsHasPayContractsOrderV4(
                { resp ->
                    if (resp.ever) {
                        viewBinding.layoutUserIsVip?.visibility = View.GONE
                        viewBinding.layoutUserNotVip?.visibility = View.VISIBLE
                        viewBinding.layoutUserNotVipNew?.visibility = View.GONE
                        viewBinding.tvVipExpireTime.visibility = View.GONE
                        viewBinding.tvOpenVipNotice.visibility = View.VISIBLE
                    } else {
                        if (user.isRegIn10Days) {
                            viewBinding.tvVipExpireTime.visibility = View.GONE
                            viewBinding.tvOpenVipNotice.visibility = View.GONE
                            viewBinding.layoutUserIsVip?.visibility = View.GONE
                            viewBinding.layoutUserNotVip?.visibility = View.VISIBLE
                            viewBinding.layoutUserNotVipNew?.visibility = View.GONE
                        } else {
                            viewBinding.tvVipExpireTime.visibility = View.GONE
                            viewBinding.tvOpenVipNotice.visibility = View.GONE
                            viewBinding.layoutUserIsVip?.visibility = View.GONE
                            viewBinding.layoutUserNotVip?.visibility = View.GONE
                            viewBinding.layoutUserNotVipNew?.visibility = View.VISIBLE
                        }
                    }
                },
                { _, _ ->
                    viewBinding.layoutUserIsVip?.visibility = View.GONE
                    viewBinding.layoutUserNotVip?.visibility = View.VISIBLE
                    viewBinding.layoutUserNotVipNew?.visibility = View.GONE
                },
                this@MineNewFragment
            )

            // Set right away, before the contract-order callback above has run.
            viewBinding.btnOpenVip.text = "立即开通"
        }

        // Training totals are stored in seconds and shown divided by 60 as minutes.
        viewBinding.tvTotalTrainingDuration.text =
            "${user.trainingSeconds / 60}"
        viewBinding.tvThisWeekTrainingDuration.text =
            "本周运动 ${user.thisWeekTrainingSeonds / 60} 分钟"

        // Weight is shown with one decimal through the shared formatter.
        viewBinding.tvUserWeight.text =
            AppNumValueUtils.oneDecimalFormat.format(user.wt)
    }

    /**
     * lastRecordDay 0 reads "today", 1 "yesterday", and any other n reads "n天前"; the health index
     * is written only when positive, so 0 leaves the previous text. Failures are ignored.
     */
    private fun getLastChangeWtTime() {
        ApiManager.getInstance().getUserBodyInfo({
            if (it.lastRecordDay == 0)
                viewBinding.tvUserWeightChangeTime.text = "上次记录 今天"
            else if (it.lastRecordDay == 1)
                viewBinding.tvUserWeightChangeTime.text = "上次记录 昨天"
            else
                viewBinding.tvUserWeightChangeTime.text = "上次记录 ${it.lastRecordDay}天前"
            if (it.healthIndex > 0) {
                viewBinding.tvHeathIndex.text =
                    it.healthIndex.toString()//健康指数
            }
        }, { _, _ -> }, this@MineNewFragment)
    }

    /**
     * A click position indexes bannerData; an index out of range throws inside the try and the tap
     * does nothing.
     */
    private fun initBanner() {
        BannerUtils.setAdapter(viewBinding.banner, bannerAdapter, this)
        bannerAdapter.setOnBannerListener { position ->
            try {
                WebViewActivity.startActivityForBannerV4(mActivity, bannerData[position])
            } catch (e: Exception) {

            }
        }
    }

    /**
     * An empty list hides the ad and removes the scroll listener; otherwise only the first entry
     * is shown, and the scroll listener stays attached only while the ad is visible.
     */
    fun setFloatBanner(result: ArrayList<BannerV4Resp>) {
        if (result.isEmpty()) {
            viewBinding.ivFloatAd.visibility = View.GONE
            viewBinding.svContent.setOnScrollListener(null)
        } else {
            try {
                val banner = result.first()
                val imgUrl = banner.backgroundImage
                // GIF detection is by URL suffix, case-insensitive, so ".GIF" also goes to
                // loadGif.
                if (imgUrl.endsWith("gif", true))
                    viewBinding.ivFloatAd.loadGif(imgUrl)
                else
                    viewBinding.ivFloatAd.loadImageWithoutPlaceholder(imgUrl)
                // The tap logs a float_click event with the banner name and opens that banner's
                // web page.
                viewBinding.ivFloatAd.setOnClickListener {
                    LorlavexEventUtils.addCustomEvent(
                        "float_click",
                        banner.name
                    )
                    WebViewActivity.startActivityForBannerV4(mActivity, banner)
                }
                viewBinding.ivFloatAd.visibility = View.VISIBLE
                viewBinding.svContent.setOnScrollListener(floatAdScrollViewScrollChangeListener)
            } catch (e: java.lang.Exception) {
            }

        }
    }

    /**
     * Reads cached banners for slot 3 (carousel) and the floating-ad slot; empty failure callbacks
     * leave the current banners in place.
     */
    override fun lazyLoadData() {
        ApiManager.getInstance().getBannerFromCache(3, {
            setBannerImage(it)
        }, { }, this@MineNewFragment)
        ApiManager.getInstance().getFloatBannerFromCache(floatBannerLocation, {
            setFloatBanner(it)
        }, { }, this@MineNewFragment, "float_times")
    }

    private fun setBannerImage(result: ArrayList<BannerV4Resp>) {
        // The banner block is hidden for an empty list, but both lists are still cleared, so no
        // stale position stays clickable.
        viewBinding.layoutBanner.visibility = if (result.isEmpty()) View.GONE else View.VISIBLE
        bannerData.clear()
        bannerData.addAll(result)
        bannerImagePathData.clear()
        // Image URLs are rebuilt in bannerData order, so carousel position i matches
        // bannerData[i].
        for (m in bannerData) {
            bannerImagePathData.add(m.backgroundImage)
        }
        BannerUtils.setDatas(viewBinding.banner, bannerImagePathData)
    }

    /**
     * The URL opened by the cash-back button is saved here; the menu and its sign-in tip are shown
     * independently by their own flags.
     */
    private fun displayCashBackMenuState(result: CashBackMenuStateResp) {
        cashBackMenuUrl = result.url
        viewBinding.btnUserCashBack.visibility = if (result.isNeedShowMenu) View.VISIBLE else View.GONE
        viewBinding.btnUserCashBackSign.visibility = if (result.isNeedShowSignButtonTip()) View.VISIBLE else View.GONE
    }

    /**
     * refreshData starts every section's request; results arrive through each request's callbacks
     * or the bus subscriptions, not through a return value.
     */
    private fun refreshData() {
        // Starts a reward request when none exists (null?.isDisposed is null, and null != false is
        // true) or the last one is disposed; a live request (false) is left to finish.
        if (getQuestUnclaimedRewardDisposable?.isDisposed != false) {
            getQuestUnclaimedReward()
        }
        ApiManager.getInstance().getAllBannerFormSever()
        ApiManager.getInstance()
            .getCashBackMenuState({ }, { _, _ -> }, this)
        getUserDetail()
        displayUserInfo()
        getBindDeviceList()
        getWalletDetail()
    }

    /**
     * The balance is formatted with two decimals after a "¥" prefix, and a bold span covers the
     * first character.
     */
    private fun getWalletDetail() {
        ApiManager.getInstance().getWalletDetail({
            val stringBuilder = SpannableString(
                "¥${
                    AppNumValueUtils.twoDecimalFormat.format(
                        it.residueAmount
                    )
                }"
            )
            stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.btnWallet.setMenuTipText(stringBuilder.toString())
        }, { _, _ -> }, this)
    }

    /**
     * Called from refreshData and onVisible; the returned Disposable is stored so refreshData can
     * tell whether a request is pending. A positive count shows the count with the quest text,
     * while zero or an error shows the fixed "野豆" label.
     */
    fun getQuestUnclaimedReward() {
        getQuestUnclaimedRewardDisposable = ApiManager.getInstance().getQuestDayUnclaimedRewardCoinNum(
            {
                if (it > 0)
                    viewBinding.tvCoinUnclaimed.text = "${it}${getString(R.string.quest_unclaimed)}"
                else
                    viewBinding.tvCoinUnclaimed.text = "野豆"
            },
            { code, msg ->
                try {
                    viewBinding.tvCoinUnclaimed.text = "野豆"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, this
        )
    }

    /**
     * Each time the tab becomes visible the reward request is made again, without the pending
     * check that refreshData uses.
     */
    override fun onVisible() {
        super.onVisible()
        getQuestUnclaimedReward()
    }

    /**
     * Handles only the avatar result: non-null data, RESULT_OK and REQUEST_CODE_PICK_AVATER. Other
     * results go straight to super, which is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_AVATER) {
            val result = Boxing.getResult(data)
            if (result != null) {
                // Single-image mode, so the first entry is the chosen, cropped file; it is shown
                // locally before the upload finishes.
                val avatarPath = result[0].path
                viewBinding.ivAvatar.loadImage(avatarPath)

                showProgressDialog(R.string.progress_modify)
                // Only the second argument, the avatar path, is non-null, so the call updates the
                // avatar alone.
                ApiManager.getInstance().updateUserProfile(
                    null,
                    avatarPath,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    {
                        dismissProgressDialog()
                        toast("修改头像成功")
                        // autoRefresh fires the refresh listener, which runs refreshData, so the
                        // profile is reloaded after the upload.
                        viewBinding.smartRefreshLayout.autoRefresh()
                    },
                    { _, msg ->
                        dismissProgressDialog()
                        showSingleDialog("修改头像", msg)
                    },
                    this
                )
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the Boxing gallery with a camera entry; the crop writes a square PNG, named by the
     * current millisecond time, into Boxing's cache directory, at most 512×512. The result returns
     * to onActivityResult.
     */
    private fun pickAvatar() {
        val config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
            .needCamera(R.drawable.ic_boxing_camera)
            .withCropOption(
                BoxingCropOption.with(
                    Uri.Builder().scheme("file").appendPath(BoxingFileHelper.getCacheDir(mActivity))
                        .appendPath(
                            String.format(
                                Locale.CHINA,
                                "%s.png",
                                System.currentTimeMillis()
                            )
                        ).build()
                )
                    .aspectRatio(1f, 1f)
                    .withMaxResultSize(512, 512)
            )
        Boxing.of(config).withIntent(mContext, BoxingActivity::class.java)
            .start(this, REQUEST_CODE_PICK_AVATER)
    }

    /**
     * Same crop setup as pickAvatar, but it starts BoxingCameraActivity; both flows return under
     * the same request code.
     */
    private fun takePhoto() {
        val config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
            .needCamera(R.drawable.ic_boxing_camera)
            .withCropOption(
                BoxingCropOption.with(
                    Uri.Builder().scheme("file").appendPath(BoxingFileHelper.getCacheDir(mActivity))
                        .appendPath(
                            String.format(
                                Locale.CHINA,
                                "%s.png",
                                System.currentTimeMillis()
                            )
                        ).build()
                )
                    .aspectRatio(1f, 1f)
                    .withMaxResultSize(512, 512)
            )
        Boxing.of(config).withIntent(mContext, BoxingCameraActivity::class.java)
            .start(this, REQUEST_CODE_PICK_AVATER)
    }

    /**
     * Matches the tapped view against the bound views; views not listed do nothing. Most branches
     * log an analytics event and then start an activity.
     */
    override fun onViewClick(v: View) {
        when (v) {
            viewBinding.btnOrder -> {
                LorlavexEventUtils.addCustomEvent(
                    "order_click",
                    "我的-我的订单"
                )
                UserOrderActivity.startActivity(mActivity)
            }
            viewBinding.btnWallet -> {
                LorlavexEventUtils.addCustomEvent(
                    "wallet_enter_click",
                    "我的-钱包"
                )
                // The wallet URL is fetched on each tap; a failure only toasts the server message.
                ApiManager.getInstance().getWalletStatus({
                    WebViewActivity.startActivity(mActivity, it.targetUrl)
                }, { code, msg ->
                    toast(msg)
                }, this)
            }
            viewBinding.btnRank -> {
                LorlavexEventUtils.addCustomEvent(
                    "RankList_click",
                    "我的-排行榜"
                )
                WeekRankListActivity.startActivity(mActivity)
            }
            viewBinding.btnNewUser -> {
                LorlavexEventUtils.addButtonClickEvent("我的-新手必看")
                val context = mActivity
                NewUserToSeeActivity.startActivity(context)
            }
            viewBinding.btnBodyInfo -> {
                LorlavexEventUtils.addCustomEvent(
                    "BD_enter_click",
                    "我的-身体数据"
                )
                UserBodyMessageActivity.startActivity(mActivity)
            }
            viewBinding.btnTrainRecord -> {
                LorlavexEventUtils.addCustomEvent(
                    "SportData_enter",
                    "我的-运动历史"
                )
                SportsDataActivity.startActivity(mActivity)
            }
            // btnOpenVip, layoutVip and tvVipExpireTime all log the same event and open the VIP
            // page.
            viewBinding.btnOpenVip -> {
                LorlavexEventUtils.addCustomEvent("vip_card_click", "我的-vip")
                VipActivity.startActivity(mActivity)
            }
            viewBinding.layoutVip -> {
                LorlavexEventUtils.addCustomEvent("vip_card_click", "我的-vip")
                VipActivity.startActivity(mActivity)
            }
            viewBinding.tvVipExpireTime -> {
                LorlavexEventUtils.addCustomEvent("vip_card_click", "我的-vip")
                VipActivity.startActivity(mActivity)
            }

            // The unclaimed-coin group and the coin button lead to the same screen.
            viewBinding.groupCoinUnclaimed -> {
                LorlavexEventUtils.addCustomEvent("coin_click", "我的-野豆")
                UserCoinActivity.startActivity(mActivity)
            }

            viewBinding.btnUserCoin -> {
                LorlavexEventUtils.addCustomEvent("coin_click", "我的-野豆")
                UserCoinActivity.startActivity(mActivity)
            }
            viewBinding.btnSetting -> {
                LorlavexEventUtils.addCustomEvent("AppSet_click", "我的-设置")
                UserSettingActivity.startActivity(mActivity)
            }
            viewBinding.btnFeedback -> {
                // Choice 0 opens feedback; choice 1 dials the number from UserDataManager, not the
                // text shown on the sheet. ACTION_DIAL only opens the dialer, and a missing
                // handler throws inside the try.
                ActionSheet.Builder(mActivity)
                    .sheet(0, "意见反馈")
                    .sheet(1, "人工客服：400 000 0000")
                    .isNeedShowCancel(true)
                    .listener { _, which ->
                        when (which) {
                            0 -> {
                                LorlavexEventUtils.addButtonClickEvent("我的-用户反馈")
                                FeedBackActivity.startActivity(mActivity)
                                LorlavexEventUtils.addCustomEvent(
                                    "service_click",
                                    "我的-客服-意见反馈"
                                )
                            }
                            1 -> {
                                LorlavexEventUtils.addCustomEvent(
                                    "service_click",
                                    "我的-客服电话"
                                )
                                try {
                                    val intent = Intent(Intent.ACTION_DIAL)
                                    val data =
                                        "tel:${UserDataManager.getManager().contactUsPhone}"
                                    intent.data = Uri.parse(data)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }.show()
            }
            viewBinding.btnQrcode -> {
                LorlavexEventUtils.addButtonClickEvent("我的-扫一扫")
                // The scanner opens only with camera permission; otherwise permission is requested
                // with request code 1.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA)) {
                    QrCodeScanActivity.startActivity(mActivity)
                } else {
                    EasyPermissions.requestPermissions(
                        this,
                        getString(R.string.permissions_request_camera),
                        1,
                        Manifest.permission.CAMERA
                    )
                }
            }
            viewBinding.btnMsg -> {
                LorlavexEventUtils.addButtonClickEvent("我的-消息")
                UserMsgActivity.startActivity(mActivity)
            }
            viewBinding.btnUserCollection -> {
                LorlavexEventUtils.addButtonClickEvent("我的-收藏")
                UserCollectionActivity.startActivity(mActivity)
            }
            viewBinding.btnMedal -> {
                LorlavexEventUtils.addCustomEvent("mymedal_click", "我的-我的勋章")
                MedalActivity.startActivity(mActivity)
            }
            viewBinding.btnUserDebris -> {
                LorlavexEventUtils.addButtonClickEvent("我的-好物碎片")
                DebrisActivity.startActivity(mActivity)
            }
            viewBinding.btnVersionUpgrade -> {
                LorlavexEventUtils.addCustomEvent("AppUpdate", "我的-版本更新")
                // Works only when hosted in MainNewActivity; with no network it shows a toast
                // instead of checking.
                val activity = this.activity
                if (activity is MainNewActivity) {
                    if (NetUtils.isNetConnected()) {
                        activity.checkVersionUpgrade(true)
                    } else {
                        toast(R.string.network_error_msg)
                    }
                }
            }
            viewBinding.ivAvatar -> {
                LorlavexEventUtils.addCustomEvent("UserPhoto_click", "我的-头像")
                if (EasyPermissions.hasPermissions(mActivity, *imagePermissions)) {
                    // An empty cache directory means the crop output path cannot be built, so the
                    // flow stops with a storage toast.
                    if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(mActivity))) {
                        toast(R.string.boxing_storage_deny)
                        return
                    }

                    ActionSheet.Builder(mActivity)
                        .sheet(0, "拍照")
                        .sheet(1, "从相册中选择")
                        .isNeedShowCancel(true)
                        .listener { _, i ->
                            when (i) {
                                0 -> {
                                    LorlavexEventUtils.addButtonClickEvent("我的-头像-拍照")
                                    takePhoto()
                                }
                                1 -> {
                                    LorlavexEventUtils.addButtonClickEvent("我的-头像-相册")
                                    pickAvatar()
                                }
                            }
                        }.show()
                } else {
                    EasyPermissions.requestPermissions(
                        mActivity,
                        getString(R.string.permissions_request_pick_avater),
                        REQUEST_CODE_ASK_PICK_AVATER_PERMISSION,
                        *imagePermissions
                    )
                }
            }
            viewBinding.btnUserCashBack -> {
                LorlavexEventUtils.addButtonClickEvent("我的-打卡返现")
                // Opens whatever URL the last cash-back state set, which is empty before any state
                // arrives.
                WebViewActivity.startActivity(mActivity, cashBackMenuUrl)
            }
            viewBinding.btnDeviceMore -> {
                LorlavexEventUtils.addCustomEvent("MyDevice_click", "我的-设备-更多")
                UserDeviceListActivity.startActivity(mActivity)
            }
            // Both add-device buttons open the device list with the true flag, unlike
            // btnDeviceMore.
            viewBinding.btnAddDevice, viewBinding.btnAddDeviceEmpty2 -> {
                LorlavexEventUtils.addCustomEvent("AddDevice", "我的-添加设备")
                UserDeviceListActivity.startActivity(mActivity, true)
            }
            viewBinding.btnSportValue -> {
                LorlavexEventUtils.addButtonClickEvent("我的-运动值")
                // Compares the trimmed label with the "待测评" text set in getUserDetail: not yet
                // assessed shows a prompt leading to AssessActivity with false, otherwise
                // AssessActivity opens with true.
                if (TextUtils.equals("待测评", viewBinding.tvSportValue.text.trim())) {
                    NewCommonDialog.Builder(mActivity)
                        .setTitle("提示")
                        .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                        .setSingleButtonText("开始测试")
                        .setOnClickListener { _, _ ->
                            AssessActivity.startActivity(mActivity, false)
                        }
                        .create()
                        .show()
                } else {
                    AssessActivity.startActivity(mActivity, true)
                }
            }
            viewBinding.btnMyCollect -> {
                UserCollectionActivity.startActivity(mActivity)
            }
            viewBinding.btnMyLive -> {
                UserCourseRemindActivity.startActivity(mActivity)
            }
            viewBinding.btnMyChannel -> {
                // Passes this fragment's class name as a plain string argument.
                MyChannelActivity.startActivity(mActivity, "MineNewFragment")
            }
        }
    }
}
