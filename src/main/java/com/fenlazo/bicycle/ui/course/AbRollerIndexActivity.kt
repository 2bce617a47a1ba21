/*
 * Runs the ab roller home screen: today's training stats, a course package list, a one-time promo
 * banner, an image-sharing overlay and the Bluetooth connection status. initViews wires every
 * view, registers this activity with AppBleManager, fills the list from cache and then from the
 * network, subscribes to RxBus events, and auto-connects when a device came with the intent.
 * connectAbRoller either connects straight to a valid MAC or scans and matches by name, and the
 * OnDeviceConnectListener callbacks then update the status text and the reconnect button.
 * selectedMac and selectedName are shared state: they are seeded from the intent, a scan can
 * replace selectedMac, and both the connect and the pair-saving paths read them.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlazo.bicycle.adapter.ThematicCourseListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.abroller.CircuitTrainingActivity
import com.fenlazo.bicycle.ui.abroller.FreeTrainForAbRollerActivity
import com.fenlazo.bicycle.ui.user.TrainRecordActivity
import com.fenlazo.bicycle.ui.user.device.UserPairDeviceDetailActivity
import com.fenlazo.bicycle.utils.LorlavexShareUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.AbRollerMineDataResp
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.api.resp.SmartEquipmentPeriodRequest
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.event.UserJoinCoursePackageEvent
import com.fenlazo.support.event.UserTrainingRecordChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.FastClickUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.PatternUtils
import com.fenlazo.support.utils.StatusBarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCourseAbrollerIndexBinding
import kotlin.math.roundToInt

class AbRollerIndexActivity : BaseActivity(), OnDeviceConnectListener {

    companion object {
        fun startActivity(activity: Activity, item: BindDeviceResp?) {
            activity.startActivity(
                Intent(activity, AbRollerIndexActivity::class.java)
                    .apply {
                        if (item != null) putExtra("data", item)
                    }
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_abroller_index
    }

    /**
     * Stays null unless ARouter.inject in initViews finds a "data" extra.
     */
    @Autowired(name = "data")
    @JvmField
    var device: BindDeviceResp? = null

    private var currentPage = 1
    /**
     * Backing list handed to the adapter; getData replaces its contents wholesale, while the cache
     * callback only fills it while it is still empty.
     */
    private val data = arrayListOf<CoursePackageResp>()
    private val adapter by lazy { ThematicCourseListAdapter(activity, data) }
    /**
     * Once this preference is true (set by tapping or closing the banner), initViews never
     * requests the banner again.
     */
    private val keyIsHasShowPop = "key_is_abroller_has_show_pop"
    private val binding by lazy { ActivityCourseAbrollerIndexBinding.inflate(LayoutInflater.from(activity)) }
    /**
     * An empty value means no device; a value that is not MAC-shaped is replaced by the MAC of the
     * scanned device whose name equals selectedName.
     */
    private var selectedMac = ""
    private var selectedName = ""

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        // Must run before device is read, otherwise the intent extra is never applied.
        ARouter.getInstance().inject(this)
        device?.let {
            selectedMac = it.mac
            selectedName = it.deviceName

            binding.btnRight?.visibility = View.VISIBLE

            setTitle(it.modelShowName)
        }
        //监听健腹轮连接状态
        AppBleManager.getManager().addOnAbRollerConnectListener(this)

        binding.btnTrainRecord.setOnClickListener(onClickListener)
        binding.btnRight.setOnClickListener(onClickListener)

        binding.btnShareClose.setOnClickListener(onClickListener)
        binding.btnShareWechat.setOnClickListener(onClickListener)
        binding.btnShareWechatCircle.setOnClickListener(onClickListener)
        // layoutShare and layoutBanner have no branch in onViewClick; giving them a listener makes
        // them consume taps so views underneath do not react while an overlay is shown.
        binding.layoutShare.setOnClickListener(onClickListener)
        binding.layoutBanner.setOnClickListener(onClickListener)

        // An empty banner list leaves the banner hidden, and any exception from displayBanner is
        // swallowed.
        if (!UserDataManager.getManager().getBoolean(keyIsHasShowPop, false, true)) {
            ApiManager.getInstance().getBannerFromCache(
                101,
                {
                    if (it.isNotEmpty()) {
                        try {
                            displayBanner(it.first())
                        } catch (e: Exception) {
                        }
                    }
                }, {}, this
            )
        }
        binding.rvCourse.layoutManager = LinearLayoutManager(activity)
        binding.rvCourse.isNestedScrollingEnabled = false
        binding.rvCourse.isFocusable = false
        binding.rvCourse.adapter = adapter

        // With load more disabled, the layout does not trigger the load-more listener below as
        // configured.
        binding.smartRefreshLayout.setEnableLoadMore(false)

        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getAbdominalWheelMineData()
            getData()
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }

        // The list is filled from cache only while it is empty, so a cache answer arriving after
        // the network result cannot overwrite fresher data.
        CacheManager.getInstance().getAbRollerCoursePackageData {
            if (this.data.isEmpty()) {
                this.data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        binding.btnFreeTrain.setOnClickListener(onClickListener)
        binding.btnCustomTrain.setOnClickListener(onClickListener)

        binding.btnCircuitTraining.setOnClickListener(onClickListener)

        binding.btnReConnect.setOnClickListener(onClickListener)

        RxBus.rxBus.ofType(UserTrainingRecordChangedEvent::class.java)
            .registerInBus({
                try {
                    getAbdominalWheelMineData()
                } catch (e: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this)

        RxBus.rxBus.ofType(UserJoinCoursePackageEvent::class.java)
            .registerInBus({
                try {
                    // If autoRefresh starts a refresh, the refresh listener reloads both the stats
                    // and the list; if it returns false, only the list is fetched directly.
                    if (!binding.smartRefreshLayout.autoRefresh()) {
                        getData()
                    }
                } catch (e: Exception) {
                }
            }, AndroidSchedulers.mainThread(), this, this)

        //获取马甲线今日训练数据
        getAbdominalWheelMineData()

        getData()

        // Auto-connect runs only when the intent supplied a device; without one the user starts a
        // connection with the reconnect button.
        if (!TextUtils.isEmpty(selectedMac))
            connectAbRoller()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a MAC resolved by a scan gets saved the next time the screen
        // resumes.
        saveUserPairDevice()
    }

    protected fun saveUserPairDevice() {
        // Saves only with a non-empty name and a valid MAC, stored under device type 4, the same
        // type used for the stats requests and the train record.
        if (!TextUtils.isEmpty(selectedName) &&
            !TextUtils.isEmpty(selectedMac) && PatternUtils.isMacAddress(selectedMac)
        ) {
            DaoManager.getYsUserDataBase()
                .saveUserPairDevice(
                    4,
                    selectedName,
                    selectedMac,
                    activity
                )
        }
    }

    private fun connectAbRoller() {
        // A valid MAC connects directly and progress arrives through the listener callbacks;
        // otherwise any running scan is cancelled before a fresh one starts.
        if (PatternUtils.isMacAddress(selectedMac)) {
            AppBleManager.getManager().connectAbRoller(selectedMac)
        } else {
            AppBleManager.getManager().cancelScan()
            AppBleManager.getManager().scan(object : BleScanCallback() {
                // If the scan fails to start, the status shows not connected with the reconnect
                // button, so the user can retry.
                override fun onScanStarted(success: Boolean) {
                    try {
                        if (success) {
                            showConnecting()
                        } else {
                            showConnectFail()
                        }
                    } catch (e: Exception) {

                    }
                }

                override fun onScanning(result: BleDevice?) {
                }

                // Takes the first device whose name equals selectedName and stores its MAC, so
                // later reconnects and saveUserPairDevice skip scanning; e.g. name "AB-1" with
                // results [X, AB-1] connects to the second device's MAC, while a null list or no
                // match shows failure.
                override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                    try {
                        var result = false
                        if (scanResultList != null) {
                            for (device in scanResultList) {
                                if (TextUtils.equals(device.name, selectedName)) {
                                    selectedMac = device.mac
                                    result = true
                                    break
                                }
                            }
                        }
                        if (result) {
                            AppBleManager.getManager().connectAbRoller(selectedMac)
                        } else {
                            showConnectFail()
                        }
                    } catch (e: Exception) {

                    }
                }
            })
        }
    }

    override fun onDestroy() {
        AppBleManager.getManager().removeOnAbRollerConnectListener(this)
        super.onDestroy()
    }

    fun getData() {
        // Both outcomes end the pull-to-refresh animation; on failure the list keeps its previous
        // contents and the message is toasted.
        ApiManager.getInstance().getAbdominalWheelVideo({
            data.clear()
            data.addAll(it.items)
            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
            binding.smartRefreshLayout.finishRefresh()
        }, { _, msg ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(msg)
        }, this)
    }

    /**
     * Pulling to refresh calls this and getData together, and each calls finishRefresh, so the
     * first response to arrive ends the animation.
     */
    private fun getAbdominalWheelMineData() {
        // The today-period request drives the stats panel; its failure toasts and marks the
        // refresh as failed.
        ApiManager.getInstance().getSmartEquipmentSportDetail(
            SmartEquipmentPeriodRequest(
                4,
                SmartEquipmentPeriodRequest.TYPE_TODAY
            ),
            {
                binding.smartRefreshLayout.finishRefresh()
                displayInfo(it)
            },
            { _, msg ->
                binding.smartRefreshLayout.finishRefresh(false)
                toast(msg)
            },
            this
        )

        ApiManager.getInstance().getSmartEquipmentSportDetail(
            SmartEquipmentPeriodRequest(
                4,
                SmartEquipmentPeriodRequest.TYPE_ALL
            ),
            {},
            { _, _ -> },
            this
        )
    }

    //显示数据
    private fun displayInfo(result: AbRollerMineDataResp) {
        binding.tvTodayPushCount.text = result.totalPush.toString()
        // Divides by 60.0 before rounding, so the nearest whole unit is shown instead of
        // truncating: 150 gives 2.5, which rounds to 3, and 89 gives 1.48, which rounds to 1.
        binding.tvTodayDuration.text = (result.totalDuration / 60.0).roundToInt().toString()
        binding.tvTodayCount.text = result.totalCount.toString()
        binding.tvTodayCalorie.text = result.totalCalorie.toString()
    }


    private fun displayBanner(banner: BannerV4Resp) {
        binding.layoutBanner.visibility = View.VISIBLE
        binding.ivBanner.loadImage(banner.backgroundImage)
        binding.ivBanner.setOnClickListener {
            // The fast-click guard stops double taps from opening two web pages; the banner is
            // hidden and marked as shown before navigating, so it does not reappear.
            if (!FastClickUtils.isFastClick()) {
                binding.layoutBanner.visibility = View.GONE
                UserDataManager.getManager().saveBoolean(keyIsHasShowPop, true, true)
                WebViewActivity.startActivityForBannerV4(activity, banner)
            }
        }

        // Closing also sets the flag, so a dismissed banner is never fetched again.
        binding.btnBannerClose.setOnClickListener {
            UserDataManager.getManager().saveBoolean(keyIsHasShowPop, true, true)
            binding.layoutBanner.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // The back key is blocked while the banner shows, closes the share overlay when it is
        // open, and otherwise disconnects the ab roller before leaving.
        if (binding.layoutBanner.visibility == View.VISIBLE) {
            // 横幅弹窗显示时屏蔽返回键
        } else if (binding.layoutShare.visibility == View.VISIBLE) {
            hideShareLayout()
        } else {
            AppBleManager.getManager().disConnectAbRollerReal()
            super.onBackPressed()
        }
    }

    //设置状态栏字体颜色
    fun setStatusBarLightMode(lightMode: Boolean) {
        if (lightMode) LorlavexStatusBarHelper.setStatusBarLightMode(activity)
        else LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
    }

    /**
     * Kept so share can still send the image after hideShareLayout has hidden the preview.
     */
    protected var bitmap: Bitmap? = null
    fun showShareImage(bitmap: Bitmap) {
        // The dark status bar matches the overlay; hideShareLayout restores white and light mode.
        StatusBarUtils.setStatusBarColor(activity.window, Color.parseColor("#323549"))
        setStatusBarLightMode(false)

        this.bitmap = bitmap
        binding.ivShare.setImageBitmap(bitmap)
        binding.layoutShare.visibility = View.VISIBLE
    }

    private fun hideShareLayout() {
        setStatusBarLightMode(true)
        StatusBarUtils.setStatusBarColor(activity, R.color.white)
        binding.layoutShare.visibility = View.GONE
    }

    /**
     * The overlay closes first; WEIXIN_CIRCLE passes true to the share helper and any other
     * platform passes false, and without a stored bitmap a failure toast is shown.
     */
    protected fun share(platform: SHARE_MEDIA) {
        hideShareLayout()
        val bitmap = this.bitmap
        if (bitmap != null) {
            LorlavexShareUtils.shareBitmapToWechat(
                this@AbRollerIndexActivity,
                bitmap,
                platform == SHARE_MEDIA.WEIXIN_CIRCLE
            )
        } else {
            toast("分享失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to UMShareAPI so its share callbacks get their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewClick(v: View) {
        if (v == binding.btnRight) {
            // btnRight is made visible only when device is set, and the let guards the null case
            // anyway.
            device?.let { UserPairDeviceDetailActivity.startActivity(activity, it) }
        } else if (v == binding.btnShareClose) {
            hideShareLayout()
        } else if (v == binding.btnShareWechat) {
            share(SHARE_MEDIA.WEIXIN)
        } else if (v == binding.btnShareWechatCircle) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        } else if (v == binding.btnTrainRecord) {
            TrainRecordActivity.startActivity(activity, 4L)
        } else if (v == binding.btnFreeTrain) {
            showProgressDialog("获取数据中")
            // Joins the fixed course 1000002 and opens free training with the returned trainingId;
            // the progress dialog is dismissed on both paths, and a failure shows a dialog
            // instead.
            ApiManager.getInstance().getCourseDetailAndJoinTrain(
                1000002L,
                { _, trainResp ->
                    dismissProgressDialog()
                    FreeTrainForAbRollerActivity.startActivity(activity, trainResp.trainingId)
                }, { _, msg ->
                    dismissProgressDialog()
                    showSingleDialog("获取数据失败", msg)
                }, this
            )
        } else if (v == binding.btnReConnect) {
            LogUtils.d("健腹轮", "重新连接")
            connectAbRoller()
        } else if (v == binding.btnCircuitTraining) {
            CircuitTrainingActivity.startActivity(activity)
        }
    }

    /**
     * Shared by scan start and connect start; the reconnect button is hidden while an attempt is
     * running.
     */
    private fun showConnecting() {
        binding.tvConnectState.text = "正在连接"
        binding.btnReConnect?.visibility = View.GONE
    }

    /**
     * Used for a failed scan start, no name match and a connect failure, so each of these cases
     * leaves a reconnect button.
     */
    private fun showConnectFail() {
        binding.tvConnectState.text = "未连接"
        binding.btnReConnect?.visibility = View.VISIBLE
    }

    override fun onDeviceStartConnect(mac: String) {
        LogUtils.d("健腹轮", "onDeviceStartConnect")
        showConnecting()
    }

    override fun onDeviceConnected(device: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        LogUtils.d("健腹轮", "onDeviceConnected")
        // A successful connection hides the reconnect button; the device info is not used here.
        binding.tvConnectState.text = "已连接"
        binding.btnReConnect?.visibility = View.GONE
    }

    override fun onDeviceDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
        // Any disconnect, active or passive, shows the reconnect button again.
        binding.tvConnectState.text = "未连接"
        binding.btnReConnect?.visibility = View.VISIBLE
    }

    /**
     * The notify callbacks are required by the interface and do nothing on this screen.
     */
    override fun onDeviceOpenNotifySuccess(mac: String) {
    }

    override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
    }

    override fun onDeviceOpenNotifyStarted(mac: String) {
    }

    override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
        LogUtils.d("健腹轮", "onDeviceConnectFail")
        showConnectFail()
    }

}
