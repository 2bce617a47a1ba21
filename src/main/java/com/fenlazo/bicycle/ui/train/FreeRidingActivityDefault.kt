/*
 * Runs a free cycling session: tapping start asks the server for a training id, and live bike and
 * heart-rate readings then arrive through onTrainDataChanged, which redraws the dashboard and
 * pauses the ride after a long stretch of zero cadence. Pause state lives in sportCourseManager,
 * while this activity keeps elapsedRealtime marks, the startPauseTime idle clock and the
 * isNeedAutoResume flag. These let onPause, the back press and the exit dialogs pause the ride,
 * and a later onResume or dialog choice resume it. Leaving goes through onBackPressed, which picks
 * a short-ride or confirm dialog by total duration; saving computes summary chart data on an io
 * thread, then uploads it or offers a retry dialog. Bluetooth callbacks and onResume keep device
 * icons and warning banners current, a draggable EasyFloat window mirrors time, calories and
 * cadence in the background, and a broadcast receiver refreshes the battery gauge and clock.
 */
package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PictureInPictureParams
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Rational
import android.view.DisplayCutout
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.clj.fastble.data.BleDevice
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import kotlin.jvm.JvmStatic

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainFreeRidingBinding
import lorlavex.yesoulmobile.databinding.FloatFreeRidingBinding

/**
 * 原本备用单车自由训练
 */
@Deprecated(message = "原本备用单车自由训练")
class FreeRidingActivityDefault : BaseActivity(),
    OnTrainDataChangedListener, OnTrainDevicesConnectListener {

    /**
     * Runtime permissions that rePairBike and rePairHeartRate require before touching Bluetooth;
     * when any is missing they are requested together with request code 1.
     */
    private val permissions: Array<String>

    /**
     * Becomes true once showFloat has created the floating window and never goes back to false
     * here. While it is true, onPause leaves the ride running instead of pausing it.
     */
    internal var isHasShowFloat: Boolean = false
    private var isHasFloatPermission: Boolean = false
    private var isBikeConnected: Boolean = false
    private var isHeartRateConnected: Boolean = false
    private var CHANNEL_ID = "CHANNEL_ID_FREE_TRAIN"
    private var NOTIFICATION_ID = 1111
    private var trainingId = 0L

    private var isCreateNotificationBitmap: Boolean = false
    private var notificationTextDisposable: Disposable? = null
    /**
     * Set when the ride was paused on the user's behalf (onPause, back press). Every consumer
     * clears it before calling resumeTrain, so onResume and the dialog handlers resume the ride
     * only once between them.
     */
    private var isNeedAutoResume: Boolean = false

    /**
     * These defaults match the fallbacks used in initViews, so an intent without extras still
     * gives a 60 kg profile with maxPower 140 and maxHeartRate 180.
     */
    private var isMale = false
    private var weight = 60.0
    private var maxPower = 140
    private var maxHeartRate = 180

    /**
     * Monotonic start mark. resumeTrain moves it forward by each pause's length, so
     * elapsedRealtime() minus this value counts only riding time.
     */
    private var elapsedRealtimeStart = 0L
    private var elapsedRealtimePause = 0L
    /**
     * Latest readings stored by onTrainDataChanged; changeMode reads them so that the swapped big
     * number appears at once instead of waiting for the next update.
     */
    private var lastPower = 0
    private var lastHeartRate = 0
    /**
     * Current power as a whole percentage of maxPower, e.g. 70 W with maxPower 140 gives 70 * 100
     * / 140 = 50.
     */
    var powerPercentage = 0

    private var trainingStartTime: Long = 0L//训练开始的时间，毫秒
    private var trainingEndTime: Long = 0//训练结束的时间，毫秒
    private var trainingDataChart: TrainingDataChartResp? = null//训练图表 活动心率



    /**
     * The activity implements both training listener interfaces and is passed in all three
     * constructor arguments. The manager is created on first use, which is the first start, pause
     * check or back press.
     */
    protected val sportCourseManager: SportCourseManager by lazy {
        SportCourseManager(this, this, this)
    }

    private val TAG = "FreeRiding"

    private val notificationManagerCompat: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }

    init {
        permissions = arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * SDK_INT > N means API 25 and later. isInMultiWindowMode exists from API 24 on. The dialog's
     * left button closes the activity; the right one only dismisses the warning.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N && isInMultiWindowMode) {
            inMultiWindowModeDialog.show()
        }
    }

    /**
     * The keep-screen-on flag is added before the content layout is set, so the display stays
     * awake for the whole ride without any wake lock.
     */
    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Any message redraws the clock on the main looper. The broadcast receiver sends message 1 on
     * each time tick, and onDestroy clears all pending messages before the views go away.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            displaySystemTime()
        }
    }

    /**
     * Wall-clock time of the first zero-cadence reading while riding; 0 means no idle period is
     * being timed. A nonzero rpm, pauseTrain and resumeTrain all reset it.
     */
    var startPauseTime: Long = 0L//暂停的开始时间
    /**
     * Not read or written anywhere else in this class.
     */
    var pauseTotalTime: Long = 0L//累计暂停时长

    /**
     * Shown by onTrainDataChanged right after the idle auto-pause. The right button resumes the
     * ride; the left one only closes the dialog and leaves the ride paused.
     */
    private val msgNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage("训练数据超过15分钟无响应，已自动为您暂停本次训练")
            .setButtonText("我知道了", "继续训练")
            .setPostiveColor(Color.parseColor("#BFBFC3"))
            .setNegativeColor(Color.parseColor("#E94042"))
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, isLeft ->
                if (!isLeft) {
                    resumeTrain()
                }
            }.create()
    }

    /**
     * One receiver handles two actions: battery changes refresh the gauge and clock ticks redraw
     * the time. Exceptions are swallowed, so a bad intent or a view failure never crashes the
     * activity.
     */
    private val batteryAndTimeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                try {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                    // Integer scaling of the raw level to 0–100, e.g. level 45 on scale 50 gives
                    // 45 * 100 / 50 = 90.
                    val percentage = level * 100 / scale//得到的百分比（0-100）
                    // 2 is the value of BatteryManager.BATTERY_STATUS_CHARGING. Any other status,
                    // such as full or discharging, draws the gauge as not charging.
                    if (status == 2) {
                        binding.batteryView.setCharging(true)
                        binding.batteryView.setPower(percentage)
                    } else {
                        binding.batteryView.setCharging(false)
                        binding.batteryView.setPower(percentage)
                    }
                } catch (ignored: Exception) {

                }
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                try {
                    // Posted through the handler instead of calling displaySystemTime directly, so
                    // the redraw runs on the main looper.
                    handler.sendEmptyMessage(1)
                } catch (ignored: Exception) {
                }

            }
        }
    }


    /**
     * The left button launches the system request to turn Bluetooth on with request code 1. The
     * right button dismisses the dialog, so the user has to tap the device button again once
     * Bluetooth is on.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, isLeft ->
                if (isLeft) {
                    val bluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(bluetoothIntent, 1)
                }
            }.create()
    }


    /**
     * 训练时长过短提示框
     */
    private val timeShortDialog: CommonDialog by lazy {
        // Shown by onBackPressed when the ride is at or below the minimum recorded length. Left
        // returns to riding. Right computes the summary and sends it through directEndTraining
        // instead of the full upload, closing the activity whether the calculation succeeds or
        // fails.
        val dialog = CommonDialog.Builder(activity)
            .setTitle(R.string.time_short_title)
            .setMessage(R.string.time_short_msg)
            .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
            .setOnClickListener { dialog, isLeft ->
                if (isLeft) {
                    if (isNeedAutoResume) {
                        isNeedAutoResume = false
                        resumeTrain()
                    }
                } else {
                    // The summary calculation runs on an io thread, delivers its result on the
                    // main thread, and is bound to ON_DESTROY, so a result arriving after
                    // destruction is not delivered.
                    val observable: Observable<TrainingDataChartResp> = sportCourseManager.caculateClass()
                    trackCustomKVEvent(false)
                    val observable1 = observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindUntilEvent(
                            activity as LifecycleOwner,
                            Lifecycle.Event.ON_DESTROY
                        )

                    observable1.subscribe(
                        { trainData ->
                            uploadDirectWatchRecord(trainData)
                            dismissProgressDialog()
                            finish()
                        },
                        { throwable ->
                            finish()
                            dismissProgressDialog()
                        }
                    )
                }
            }.create()
        // Closing the dialog without the left button still resumes a ride that onBackPressed
        // paused. The left button clears the flag first, so the ride is not resumed twice.
        dialog.setOnDismissListener {
            if (isNeedAutoResume) {
                isNeedAutoResume = false
                resumeTrain()
            }
        }
        dialog
    }
    /**
     * 训练时长足够提示框
     */
    private val exitConfirmDialog: CommonDialog by lazy {
        // Shown by onBackPressed when the ride is long enough to record. Left resumes the ride if
        // it was auto-paused; right saves and uploads through saveTrainData.
        val dialog = CommonDialog.Builder(activity)
            .setTitle(R.string.dialog_confirm_exit_title)
            .setMessage(R.string.dialog_confirm_exit_msg)
            .setButtonText(R.string.continuing_training, R.string.exit_direct)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, isLeft ->
                if (isLeft) {
                    if (isNeedAutoResume) {
                        isNeedAutoResume = false
                        resumeTrain()
                    }
                } else {
                    saveTrainData()
                }
            }.create()
        dialog.setOnDismissListener { }
        dialog
    }


    /**
     * Left exits the activity; right keeps using it in split screen.
     */
    private val inMultiWindowModeDialog: CommonDialog by lazy {
        val dialog = CommonDialog.Builder(activity)
            .setTitle("分屏模式")
            .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
            .setButtonText("退出", "继续使用")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, isLeft ->
                if (isLeft) {
                    finish()
                }
            }.create()
        dialog.setOnDismissListener { }
        dialog
    }

    /**
     * 已配对提示框
     */
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        // The placeholder message is replaced with the saved bike name by rePairBike right after
        // show(). Confirming clears the saved pairing and opens the bike search.
        CommonDialog.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { dialog, isLeft ->
                if (isLeft) {
                    jumpToBikePairActivity()
                }
            }.create()
    }

    // ======= 悬浮窗训练View START =========
    internal val FLOAT_TAG: String = "float"
    internal var floatViewBinding: FloatFreeRidingBinding? = null

    // ======= 悬浮窗训练View END =========


    private val screenHeight: Int by lazy {
        // Computed once and used in initViews to size the power dial.
        DensityUtils.getHeight(activity)
    }
    /**
     * Two animation instances from the same slide_to_left resource, because each carries its own
     * listener and changeMode starts a different one depending on the mode being entered.
     */
    private val animChangeModeTopHeartRateSideToLeft: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.slide_to_left).apply {
            setAnimationListener(AnimChangeModeTopHeartRateSideToLeftListener(this@FreeRidingActivityDefault))
        }
    }

    private val animChangeModeTopPowerSideToLeft: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.slide_to_left).apply {
            setAnimationListener(AnimChangeModeTopPowerSideToLeftListener(this@FreeRidingActivityDefault))
        }
    }


    internal val animChangeModeTopSideFromRight: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.slide_from_right)
    }


    /**
     * Checked once on first use; onResume then hides the navigation bar on every resume when the
     * device has one.
     */
    private val isDeviceHasNavigationBar: Boolean by lazy {
        NavigationBarUtils.checkDeviceHasNavigationBar(activity)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Inflated on first access. getViewBinding hands the same instance to BaseActivity, so every
     * reference in this class points at the displayed views.
     */
    internal val binding: ActivityTrainFreeRidingBinding by lazy {
        ActivityTrainFreeRidingBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The extra keys are the ones companion startActivity writes. The limits are then passed
        // through AppNumValueUtils before any percentage is computed from them.
        isMale = intent.getBooleanExtra("isMale", false)
        weight = intent.getDoubleExtra("weight", 60.0)
        maxPower = intent.getIntExtra("maxPower", 140)
        maxHeartRate = intent.getIntExtra("maxHeartRate", 180)
        maxPower = AppNumValueUtils.getLegalMaxPower(maxPower)
        maxHeartRate = AppNumValueUtils.getLegalMaxHeartRate(maxHeartRate)


        // Applies the condensed font to every numeric readout. If the asset cannot be loaded the
        // exception is ignored and the views keep the default font.
        try {
            val typeface = Typeface.createFromAsset(assets, "din_condensed_bold.ttf")
            if (typeface != null) {
                binding.tvTrainDistance.typeface = typeface
                binding.tvTrainCalorie.typeface = typeface
                binding.tvTrainRPM.typeface = typeface
                binding.tvTrainResist.typeface = typeface
                binding.tvTrainHeartRate.typeface = typeface
                binding.tvTrainTime.typeface = typeface
                binding.tvTrainHeartRatePercent.typeface = typeface
                binding.tvTrainHeartRateTop.typeface = typeface
                binding.tvTrainHeartRatePercentAvg.typeface = typeface
            }
        } catch (ignored: Exception) {

        }


        // The power dial is made square at 90% of the screen height, e.g. 1080 px gives 972 x 972.
        val layoutParams = binding.powerView.layoutParams
        if (layoutParams != null) {
            val size = (screenHeight * 0.9).toInt()
            layoutParams.width = size
            layoutParams.height = size
        }


        // All these views share onClickListener; onViewClick below branches on which of them was
        // clicked, comparing by identity.
        binding.layoutStart.setOnClickListener(onClickListener)
        binding.btnBack.setOnClickListener(onClickListener)
        binding.btnBackTop.setOnClickListener(onClickListener)
        binding.btnStart.setOnClickListener(onClickListener)
        binding.btnPause.setOnClickListener(onClickListener)
        binding.btnStop.setOnClickListener(onClickListener)
        binding.btnDevice.setOnClickListener(onClickListener)
        binding.btnHeartRate.setOnClickListener(onClickListener)
        binding.btnChangeMode.setOnClickListener(onClickListener)
        binding.btnChangeModeTop.setOnClickListener(onClickListener)
        binding.tvDeviceUnpairNotice.setOnClickListener(onClickListener)
        binding.layoutHeartRateUnConnectNotice.setOnClickListener(onClickListener)
        binding.btnDeviceUnpairNoticeClose.setOnClickListener(onClickListener)
        // The dial starts at zero with the bike marked unconnected until the first training update
        // arrives.
        binding.powerView.setData(0, 0, 0, false)
        binding.btnFloat.setOnClickListener(onClickListener)



        // The clock is drawn right away because ACTION_TIME_TICK first arrives at the next minute
        // boundary.
        displaySystemTime()
        register()


        // 兼容刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.setAttributes(lp)
            val decorView = window.decorView
            decorView.post(Runnable {
                val dis: DisplayCutout = decorView.rootWindowInsets.displayCutout ?: return@Runnable
                // The larger side inset is applied to both sides to keep the layout symmetric,
                // e.g. left 80 px and right 0 gives 80 px padding on each side; with no cutout or
                // zero inset nothing changes.
                val padding = Math.max(dis.safeInsetLeft, dis.safeInsetRight)
                if (padding <= 0) return@Runnable
                binding.layoutContent.setPadding(padding, 0, padding, 0)
                binding.layoutStart.setPadding(padding, 0, padding, 0)
            })
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 适配导航栏颜色
            window.navigationBarColor = Color.parseColor("#1a1919")
        }


        // Cached for showFloat, which runs from onPause and does not check the permission itself.
        // The float button click refreshes the cached value.
        isHasFloatPermission = PermissionUtils.checkPermission(this)
    }

    /**
     * 显示悬浮窗
     */
    private fun showFloat() {
        // The start overlay is still visible, so no ride has begun and no floating window is
        // needed.
        val layoutStart = binding.layoutStart
        if (layoutStart.getVisibility() == View.VISIBLE) {
            return
        }
        // The window is created at most once. After that EasyFloat keeps it under FLOAT_TAG, and
        // onTrainDataChanged, finish and onDestroy address it by that tag.
        if (!isHasShowFloat) {
            val isCheckPermission = isHasFloatPermission
            if (isCheckPermission) {
                isHasShowFloat = true
                // Pinned to the top right 200 px down, draggable, snapping to the right edge when
                // released, and not shown over the activities listed in setFilter.
                EasyFloat.with(this)
                    .setTag(FLOAT_TAG)
                    .setLayout(R.layout.float_free_riding)
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.RESULT_RIGHT)
                    .setDragEnable(true)
                    .setGravity(Gravity.END or Gravity.TOP, 0, 200)
                    .setFilter(
                        FreeRidingActivity::class.java,
                        SearchBikeNewActivity::class.java,
                        SearchHeartRateLandscapeActivity::class.java
                    )
                    .registerCallback {
                        createResult(
                            ShowFloatCallback(this@FreeRidingActivityDefault)
                        )
                    }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()


        if (isDeviceHasNavigationBar) {
            // 隐藏底部导航栏
            NavigationBarUtils.hideNavigationBar(window)
        }

        // Resumes a ride that onPause or onBackPressed paused automatically; the flag is cleared
        // first so no other handler resumes it again.
        if (isNeedAutoResume) {
            isNeedAutoResume = false
            resumeTrain()
        }

        // These values are read once for this pass. The local isHeartRateConnected shadows the
        // field and comes from AppBleManager, not from the connect callbacks.
        val isPowerMode = isPowerMode
        val isHasPairedBike = UserDataManager.getManager().isHasPairedBike
        val isHasPairedHeartRate = UserDataManager.getManager().isHasPairedHeartRate
        val isHeartRateConnected = AppBleManager.getManager().isHeartRateConnected
        // Three states for the bike: paired and connected hides the bike banner in power mode or
        // shows the strap check in heart-rate mode; paired but not connected shows the "not
        // activated" text; unpaired shows the "unpaired" text.
        if (isHasPairedBike) {
            val isBleConnect = AppBleManager.getManager().isBleBikeConnected
            if (isBleConnect) {
                binding.btnDevice.setImageResource(R.drawable.ic_video_play_bike_connected)
                if (isPowerMode) {
                    binding.layoutDeviceUnpairNotice.setVisibility(View.GONE)
                } else {
                    displayHeartRateNotice(isHasPairedHeartRate, isHeartRateConnected)
                }
            } else {
                binding.layoutDeviceUnpairNotice.setVisibility(View.VISIBLE)
                binding.btnDevice.setImageResource(R.mipmap.ic_video_play_bike_paired)
                binding.tvDeviceUnpairNotice.setText(R.string.bike_unactived_notice)
            }
        } else {
            binding.layoutDeviceUnpairNotice.setVisibility(View.VISIBLE)
            binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_notice)
            binding.btnDevice.setImageResource(R.drawable.ic_video_play_bike_unconnected)
        }


        // The strap icon has three states in the same way: connected, paired but not connected,
        // and unpaired.
        if (isHasPairedHeartRate) {
            if (isHeartRateConnected) {
                binding.btnHeartRate.setImageResource(R.drawable.ic_video_play_heart_rate_connected)
            } else {
                binding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_paired)
            }
        } else {
            binding.btnHeartRate.setImageResource(R.drawable.ic_video_play_heart_rate_unconnected)
        }
    }

    /**
     * 是否能量模式
     */
    private val isPowerMode: Boolean
        get() = binding.layoutPower.getVisibility() == View.VISIBLE

    /**
     * 是否心率模式
     */
    private val isHeartRateMode: Boolean
        get() = !isPowerMode


    /**
     * The strap banner is hidden only when a strap is both paired and connected; an unpaired strap
     * and a disconnected paired strap both show it.
     */
    private fun displayHeartRateNotice(isHasPairedHeartRate: Boolean, isHeartRateConnected: Boolean) {
        if (isHasPairedHeartRate) {
            if (isHeartRateConnected) {
                binding.layoutHeartRateUnConnectNotice.setVisibility(View.GONE)
            } else {
                binding.layoutHeartRateUnConnectNotice.setVisibility(View.VISIBLE)
            }
        } else {
            binding.layoutHeartRateUnConnectNotice.setVisibility(View.VISIBLE)
        }
    }

    /**
     * showFloat runs first so that isHasShowFloat is up to date. With a floating window present
     * the ride keeps running in the background; otherwise a running ride is paused and marked for
     * auto-resume.
     */
    override fun onPause() {
        super.onPause()
        showFloat()


        if (!sportCourseManager.isPauseTraining() && !isHasShowFloat) {
            pauseTrain()
            isNeedAutoResume = true
        } else {
            // The ride is already paused or not yet started, so onResume must not resume it.
            isNeedAutoResume = false//训练未开始/训练已经暂停
        }

    }


    /**
     * The same receiver is registered once per action. ACTION_BATTERY_CHANGED is sticky, so the
     * gauge is filled as soon as registration happens.
     */
    private fun register() {
        try {
            context.registerReceiver(batteryAndTimeChangedReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            context.registerReceiver(batteryAndTimeChangedReceiver,
                IntentFilter(Intent.ACTION_TIME_TICK))
        } catch (ignored: java.lang.Exception) {

        }

    }

    /**
     * A single unregister removes every filter registered for this receiver, which covers both
     * registrations made in register(). A failure, for example when it was never registered, is
     * ignored.
     */
    private fun unregister() {
        try {
            context.unregisterReceiver(batteryAndTimeChangedReceiver)
        } catch (ignored: java.lang.Exception) {

        }

    }

    /**
     * Shows the current time as HH:mm, taken from LorlavexSystem rather than
     * System.currentTimeMillis.
     */
    private fun displaySystemTime() {
        val now = LorlavexSystem.currentTimeMillis()
        val h = TimeUtils.formatMillisecondsToTime(now, "HH:mm")
        binding.tvSysTime.setText(h)
    }


    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "自由骑行数据通知"
            val descriptionText = "自由骑行数据通知"
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The session starts only after the server accepts joinTraining. The callbacks are tied to
     * this activity's lifecycle, and a failure shows the server message while the start overlay
     * stays visible.
     */
    private fun start() {

        showProgressDialog("加入训练", false)
        ApiManager.getInstance().joinTraining(1000000, 0,
            { trainingJoinResp ->
                dismissProgressDialog()
                trainingId = trainingJoinResp.trainingId
                binding.layoutStart.setVisibility(View.GONE)
                // The manager receives the negation of isMale together with the checked limits;
                // its timing starts here, after the server has assigned trainingId.
                sportCourseManager.startTraining(!isMale, weight, maxPower, maxHeartRate)//开始训练计时
                trainingStartTime = LorlavexSystem.currentTimeMillis()

                binding.btnPause.setImageResource(R.drawable.ic_train_free_riding_pause)

                // Monotonic mark used by the pause arithmetic in resumeTrain.
                elapsedRealtimeStart = SystemClock.elapsedRealtime()

                trackCustomKVEvent(true)


            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog("加入失败", msg)

            }, activity as LifecycleOwner)
    }

    /**
     * Records when the pause began and drops any idle period being timed, so the 15-minute check
     * cannot fire again while paused.
     */
    private fun pauseTrain() {
        sportCourseManager.pauseTraining()
        binding.btnPause.setImageResource(R.drawable.ic_train_free_riding_start)
        elapsedRealtimePause = SystemClock.elapsedRealtime()
        startPauseTime = 0L
    }

    /**
     * Shifts the start mark by the pause length. Example: started at 10,000 ms, paused at 70,000,
     * resumed at 100,000, so the start moves from 10,000 to 40,000 and only 60,000 ms count as
     * riding.
     */
    private fun resumeTrain() {
        LogUtils.d(TAG, "resumeTrain")
        sportCourseManager.resumeTraining()
        binding.btnPause.setImageResource(R.drawable.ic_train_free_riding_pause)
        val pauseTime = SystemClock.elapsedRealtime() - elapsedRealtimePause
        elapsedRealtimeStart += pauseTime
        startPauseTime = 0L
    }


    /**
     * The pause button toggles based on the manager's state, not on the button's icon.
     */
    private fun pauseOrResume() {

        if (sportCourseManager.isPauseTraining()) {
            resumeTrain()
        } else {
            pauseTrain()
        }
    }

    /**
     * The floating window is dismissed and the subscription, manager, handler messages and
     * receiver are released before super.onDestroy, while the views and context are still usable.
     */
    override fun onDestroy() {
        EasyFloat.dismiss(FLOAT_TAG, true)
        if (notificationTextDisposable != null) {
            notificationTextDisposable!!.dispose()
        }
        sportCourseManager.destroy()
        handler.removeCallbacksAndMessages(null)
        unregister()
        super.onDestroy()
    }


    /**
     * Switches between the power and heart-rate layouts. The large tvTrainHeartRate readout shows
     * the metric of the other mode, which is why its unit label changes here.
     */
    private fun changeMode() {
        if (binding.layoutHeartRate.getVisibility() == View.VISIBLE) {
            binding.tvChangeMode.setText(R.string.train_mode_heart)
            binding.tvTitle.setText(R.string.train_mode_power)
            binding.tvTrainHeartRateUnit.setText("心率 bpm")

            // When the top mode button is showing, its text change is left to the slide-left
            // animation and its listener, and the readout is reset to 0 until new data arrives.
            if (binding.btnChangeModeTop.isShown()) {
                binding.btnChangeModeTop.startAnimation(animChangeModeTopPowerSideToLeft)
                binding.tvTrainHeartRate.setText("0")
            } else {
                binding.btnChangeModeTop.setText(R.string.train_mode_change_to_heart)
                // "-" appears only when there is no positive reading and the strap is not marked
                // connected. A connected strap that reports 0 shows 0.
                if (lastHeartRate <= 0) {
                    if (isHeartRateConnected) {
                        binding.tvTrainHeartRate.setText(lastHeartRate.toString())
                    } else {
                        binding.tvTrainHeartRate.setText("-")
                    }
                } else {
                    binding.tvTrainHeartRate.setText(lastHeartRate.toString())
                }
            }

            binding.layoutHeartRate.setVisibility(View.GONE)
            binding.layoutPower.setVisibility(View.VISIBLE)
            binding.layoutHeartRateUnConnectNotice.setVisibility(View.GONE)

            // Power mode needs the bike, so its banner reappears whenever the bike is not
            // connected.
            if(!AppBleManager.getManager().isBleBikeConnected) {
                binding.layoutDeviceUnpairNotice.setVisibility(View.VISIBLE)
            }
        } else {
            // Mirror of the branch above: entering heart-rate mode, the large readout shows power,
            // falling back to lastPower.
            binding.tvChangeMode.setText(R.string.train_mode_power)
            binding.tvTitle.setText(R.string.train_mode_heart)
            binding.tvTrainHeartRateUnit.setText("功率 w")
            if (binding.btnChangeModeTop.isShown()) {
                binding.btnChangeModeTop.startAnimation(animChangeModeTopHeartRateSideToLeft)
                binding.tvTrainHeartRate.setText("0")
            } else {
                binding.btnChangeModeTop.setText(R.string.train_mode_change_to_power)
                if (lastPower <= 0) {
                    if (isBikeConnected) {
                        binding.tvTrainHeartRate.setText(lastPower.toString())
                    } else {
                        binding.tvTrainHeartRate.setText("-")
                    }
                } else {
                    binding.tvTrainHeartRate.setText(lastPower.toString())
                }
            }
            binding.layoutPower.setVisibility(View.GONE)
            binding.layoutHeartRate.setVisibility(View.VISIBLE)
            binding.layoutDeviceUnpairNotice.setVisibility(View.GONE)

            // With the bike connected only a missing strap is flagged; without the bike the bike
            // banner takes priority.
            if (AppBleManager.getManager().isBleBikeConnected) {
                //判断心率是否连接
                if (!AppBleManager.getManager().isHeartRateConnected) {
                    binding.layoutHeartRateUnConnectNotice.setVisibility(View.VISIBLE)
                }
            } else {
                binding.layoutDeviceUnpairNotice.setVisibility(View.VISIBLE)
            }
        }
    }


    fun enterPicInPic() {
        // Android8.0  画中画模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder = PictureInPictureParams.Builder()
            val rational = Rational(21, 9)
            builder.setAspectRatio(rational)
        }
    }

    /**
     * Back and stop both go through onBackPressed, so they pause the ride and show an exit dialog.
     * The top back button finishes immediately without saving.
     */
    override fun onViewClick(v: View) {
        if (v === binding.btnBack) {
            onBackPressed()
        } else if (v === binding.btnBackTop) {
            finish()
        } else if (v === binding.btnStart) {
            start()
        } else if (v === binding.btnPause) {
            pauseOrResume()
        } else if (v === binding.btnStop) {
            onBackPressed()
        } else if (v === binding.btnDevice) {
            rePairBike()
        } else if (v === binding.btnHeartRate) {
            showHeartRateListDialog()
        } else if (v === binding.btnChangeMode) {
            changeMode()
        } else if (v === binding.btnChangeModeTop) {
            changeMode()
        } else if (v === binding.tvDeviceUnpairNotice) {
            rePairBike()
        } else if (v === binding.layoutHeartRateUnConnectNotice) {
            rePairHeartRate()
        } else if (v === binding.btnDeviceUnpairNoticeClose) {
            binding.layoutDeviceUnpairNotice.setVisibility(View.GONE)
        } else if (v === binding.btnFloat) {
            // The permission is re-checked on each tap. With permission, moving the task to the
            // back triggers onPause, which shows the floating window and keeps the ride running.
            isHasFloatPermission = PermissionUtils.checkPermission(activity)
            if (isHasFloatPermission) {
                moveTaskToBack(true)
            } else {
                toast("未授予悬浮窗权限")
                PermissionUtils.requestPermission(this, object : OnPermissionResult {
                    override fun permissionResult(isOpen: Boolean) {
                        if (isOpen) {
                            toast("已授予悬浮窗权限")
                        } else {
                            toast("仍未授予悬浮窗权限")
                        }
                    }
                })
            }
        }
    }

    /**
     * Called with each training update. It stores the latest readings, runs the idle auto-pause
     * check, then refreshes the main dashboard and, when showing, the floating window.
     */
    override fun onTrainDataChanged(
        resist: Int, rpm: Int, power: Int, speed: Double, totalDistance: Double, totalCalorie: Double,
        totalTrainTime: Long, heartRate: Int, powerAvg: Int, heartRateAvg: Int
    ) {
        lastPower = power
        lastHeartRate = heartRate

        val isPauseTraining = sportCourseManager.isPauseTraining()
        // Zero cadence while riding starts the idle clock once. Later zero readings keep the first
        // timestamp, so the period is measured from when pedalling stopped.
        if (rpm == 0 && !isPauseTraining) {
            //小于15分钟判定不暂停
            if (startPauseTime == 0L) {
                startPauseTime = System.currentTimeMillis()
            }
        }
        if (rpm != 0) {//不等于0，就要清0
            if (startPauseTime != 0L) {
                startPauseTime = 0L
            }
        }
        //如果停止踩踏超过15分钟，就自动暂停训练
        if (startPauseTime != 0L) {
            // Elapsed time is truncated to whole seconds and must exceed 900. For example, the
            // first zero rpm at 10:00:00 triggers the pause on an update after 10:15:00, which
            // shows msgNoticeDialog.
            if ((System.currentTimeMillis() - startPauseTime) / 1000 > 15 * 60) {
                pauseTrain()
                msgNoticeDialog.show()
            }
        }

        // The distance total is divided by 1000 before formatting, e.g. 2500 becomes 2.5.
        binding.tvTrainDistance.setText(AppNumValueUtils.getTrainDistance(totalDistance / 1000))
        binding.tvTrainCalorie.setText(AppNumValueUtils.getTrainCalorie(totalCalorie))



        binding.tvTrainResist.setText(resist.toString())
        val isHeartRateMode = binding.layoutHeartRate.getVisibility() == View.VISIBLE

        // Float division before truncation, so 95 W on maxPower 140 gives 67, not 0.
        powerPercentage = (power * 100f / maxPower).toInt()




        // While paused, cadence and both heart-rate readouts show "-". Distance, calories and
        // resistance still update above.
        if (isPauseTraining) {
            binding.tvTrainRPM.setText("-")
            binding.tvTrainHeartRate.setText("-")
            binding.tvTrainHeartRateTop.setText("-")
        } else {
            // All-zero bike data shows zeros only when the bike is known to be connected;
            // otherwise cadence and resistance show "-".
            if (resist <= 0 && power <= 0 && rpm <= 0) {
                if (isBikeConnected) {
                    binding.tvTrainRPM.setText(rpm.toString())
                    if (isHeartRateMode) {
                        binding.tvTrainHeartRate.setText(power.toString())
                    }
                } else {
                    binding.tvTrainRPM.setText("-")
                    binding.tvTrainResist.setText("-")
                    if (isHeartRateMode) {
                        binding.tvTrainHeartRate.setText("-")
                    }
                }
            } else {
                binding.tvTrainRPM.setText(rpm.toString())
                if (isHeartRateMode) {
                    binding.tvTrainHeartRate.setText(power.toString())
                }
            }

            // Both use maxHeartRate, e.g. heart rate 144 with maxHeartRate 180 gives 80, and an
            // average of 135 gives 75.0, shown as "75 %".
            val heartRatePercent = (heartRate * 100f / maxHeartRate).toInt()
            val heartRatePercentAvg = (heartRateAvg * 100.0 / maxHeartRate)
            if (heartRate <= 0) {
                if (isHeartRateConnected) {
                    val hr = heartRate.toString()
                    if (isHeartRateMode) {
                        binding.tvTrainHeartRate.setText(hr)
                    }
                    binding.tvTrainHeartRateTop.setText(hr)
                } else {
                    if (isHeartRateMode) {
                        binding.tvTrainHeartRate.setText("-")
                    }
                    binding.tvTrainHeartRateTop.setText("-")
                }
            } else {
                val hr = heartRate.toString()
                if (isHeartRateMode) {
                    binding.tvTrainHeartRate.setText(hr)
                }
                binding.tvTrainHeartRateTop.setText(hr)
            }
            // The chart receives the percentage even when the heart rate is 0, so gaps in the
            // strap data plot as zero.
            binding.heartRateView.addData(heartRatePercent)
            binding.tvTrainHeartRatePercent.setText(heartRatePercent.toString())
            binding.tvTrainHeartRatePercentAvg.setText(heartRatePercentAvg.toInt().toString() + " %")
            val powerPercent = (power * 100f / maxPower).toInt()
            val powerAvgPercent = (powerAvg * 100.0f / maxPower).toInt()
            // The dial gets the current percentage, the raw watts, the average as a percentage,
            // and the connection flag.
            binding.powerView.setData(powerPercent, power, powerAvgPercent, isBikeConnected)
        }
        // The floating window is updated only when its binding exists and EasyFloat reports it
        // showing. Time is passed in seconds, e.g. 754,000 ms becomes 754, and calories copy the
        // main text so both views match.
        if (null != floatViewBinding && EasyFloat.isShow(FLOAT_TAG)) {
            floatViewBinding!!.tvTime.setText(TimeUtils.secToMinSec(totalTrainTime / 1000))
            floatViewBinding!!.tvCalorie.setText(binding.tvTrainCalorie.getText())
            floatViewBinding!!.tvRpm.setText(rpm.toString())
            binding.powerView.getPowerPercentColor(powerPercentage)
        }
    }

    /**
     * 重新配对单车
     */
    private fun rePairBike() {
        // Order of checks: permissions, then the Bluetooth adapter, then whether a bike is already
        // saved. Missing permissions trigger a request, and the user has to tap again after
        // granting them.
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter == null || !adapter.isEnabled) {
                bluetoothNoOpenDialog.show()
            } else {
                if (UserDataManager.getManager().isHasPairedBike) {
                    val message = ("已保存配对：" +
                            UserDataManager.getManager().pairBikeName
                            + " \n激活便可连接，是否重新配对")
                    // The dialog is shown before its text is set, which replaces the builder's
                    // placeholder with the saved bike name.
                    hasPairedBikeNoticeDialog.show()
                    hasPairedBikeNoticeDialog.setMessage(message)
                } else {
                    jumpToBikePairActivity()
                }
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth), 1, *permissions
            )
        }
    }

    /**
     * 重新配对心率带
     */
    private fun rePairHeartRate() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter == null || !adapter.isEnabled) {
                bluetoothNoOpenDialog.show()
            } else {
                jumpToHeartRatePairActivity()
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth), 1, *permissions
            )
        }
    }


    /**
     * 显示心率带选择列表
     * 此方法会自动判断蓝牙可用
     */
    private fun showHeartRateListDialog() {
        // Unlike rePairHeartRate, this checks only the adapter state, not the runtime permissions.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            bluetoothNoOpenDialog.show()
        } else {
            if (TextUtils.isEmpty(UserDataManager.getManager().pairHeartRateMac)) {
                jumpToHeartRatePairActivity()
            } else {
                jumpToHeartRatePairActivity()
            }
        }
    }

    /**
     * The saved pairing is cleared and the bike disconnected before the search opens, so the next
     * pairing replaces the old one.
     */
    private fun jumpToBikePairActivity() {
        UserDataManager.getManager().removePairBike()
        AppBleManager.getManager().disConnectBike()
        val activity = activity
        SearchBikeNewActivity.startActivity(activity, true, true)
    }

    /**
     * Same pattern for the strap: the saved strap is forgotten and disconnected, then the
     * landscape search opens.
     */
    private fun jumpToHeartRatePairActivity() {
        UserDataManager.getManager().removePairHeartRate()
        AppBleManager.getManager().disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity, true)
    }

    /**
     * A running ride is paused and marked for auto-resume so that backing out of the dialog can
     * restore it; an already paused ride stays paused.
     */
    override fun onBackPressed() {
        if (!sportCourseManager.isPauseTraining()) {
            pauseTrain()
            isNeedAutoResume = true
        } else {
            isNeedAutoResume = false
        }
        // Milliseconds are truncated to seconds and the comparison is strict, e.g. 125,400 ms
        // counts as 125 s and needs to exceed the constant to be recorded.
        if (sportCourseManager.totalDuration / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
            exitConfirmDialog.show()
        } else {
            timeShortDialog.show()
        }

    }


    /**
     * Banners are hidden, the manager's session is ended and the end time recorded before the
     * summary is computed, so the calculation covers the finished ride.
     */
    private fun saveTrainData() {
        binding.layoutDeviceUnpairNotice.setVisibility(View.GONE)
        binding.layoutHeartRateUnConnectNotice.setVisibility(View.GONE)
        sportCourseManager.finishTraining()
        trainingEndTime = LorlavexSystem.currentTimeMillis()
        val observable: Observable<TrainingDataChartResp> = sportCourseManager.caculateClass()
        trackCustomKVEvent(false)
        if (notificationTextDisposable != null) {
            notificationTextDisposable!!.dispose()
        }
        // The calculation runs on an io thread, results return on the main thread, and the chain
        // is dropped at ON_DESTROY.
        val observable1 = observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())//注销
            .observeOn(AndroidSchedulers.mainThread())//回调主线程
            .bindUntilEvent(activity as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
        observable1.subscribe(
            /** MainThread */  { trainData ->
                trainingDataChart = trainData
                dismissProgressDialog()
                // On success the computed summary goes to the full upload; on failure a toast is
                // shown and the activity closes without uploading.
                uploadTrainData(trainData)
            },  /** MainThread */ { throwable ->
                dismissProgressDialog()
                LogUtils.d(TAG, "caculateClass error: " + throwable.message)
                toast("训练数据计算失败，本次数据未能上传")
                finish()
            })
    }

    /**
     * The floating window is hidden first. Without a network the retry dialog opens at once in its
     * offline form, and no request is made.
     */
    private fun uploadTrainData(trainChartResp: TrainingDataChartResp) {
        EasyFloat.hide(FLOAT_TAG)
        if (NetworkUtils.isAvailable(activity)) {
            showProgressDialog(R.string.progress_upload_train_data, false)
            ApiManager.getInstance().endTraining(
                trainingId, 1000000, 0, trainChartResp, 0, 0,
                { resp ->
                    dismissProgressDialog()
                    // On success the saved playback position for the fixed id 1000000 is reset to
                    // 0, matching the id used in joinTraining.
                    UserDataManager.getManager().saveVideoPlayHistoryPosition(1000000, 0)
                    try {
                        // Opens the result screen with the server's record id, points and VIP flag
                        // plus the local summary. An exception there is only printed, and finish
                        // is skipped.
                        TrainResultActivity.startActivity(activity, resp.watchRecordId, 1000000, resp.points, 0, 0, trainChartResp, false, false, resp.isRemindVipFlag(), trainId = trainingId)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                },
                { code, msg ->
                    dismissProgressDialog()
                    // Any server error leads to the same retry dialog in its online form.
                    showUploadTrainDataFail(trainChartResp, false)
                },
                activity as LifecycleOwner
            )

        } else {
            showUploadTrainDataFail(trainChartResp, true)
        }
    }


    /**
     * The floating window is hidden on every exit path that calls finish, including the dialogs
     * and the upload handlers.
     */
    override fun finish() {
        EasyFloat.hide(FLOAT_TAG)
        super.finish()
    }

    private fun finishTraining(trainData: TrainingDataChartResp) {
        uploadDirectWatchRecord(trainData)
        UserDataManager.getManager().removeVideoPlayHistory(1000000)
        dismissProgressDialog()
        finish()
    }

    /**
     * Sends the computed summary directly through directEndTraining with the same trainingId and
     * fixed id, copying each metric from the chart response field for field.
     */
    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        EasyFloat.hide(FLOAT_TAG)
        val calorie = trainChartResp.calorie
        val distance = trainChartResp.distance


        ApiManager.getInstance().directEndTraining(
            trainingId,
            1000000,
            calorie,
            distance,
            trainChartResp.avgHeartbeat,
            trainChartResp.avgPower,
            trainChartResp.avgRpm,
            trainChartResp.avgSpeed,
            trainChartResp.duration,
            trainChartResp.maxHeartbeat,
            trainChartResp.maxPower,
            trainChartResp.maxRpm,
            trainChartResp.maxSpeed,
            trainChartResp.heartMap,
            trainChartResp.heartbeatArray,
            trainChartResp.powerMap,
            trainChartResp.powerArray,
            trainChartResp.rpmArray,
            0, 0,
            TrainingEndCallback, TrainingEndErrorCallback, this
        )
    }

    private fun trackCustomKVEvent(isBegin: Boolean) {
        val eventType = "自由骑行"

        val params: MutableMap<String, String> = HashMap<String, String>()
        params["name"] = eventType

    }

    /**
     * Retry re-checks the ride length: long rides repeat the full upload, shorter ones use the
     * direct record instead. The right button leaves without uploading.
     */
    private fun showUploadTrainDataFail(trainChartResp: TrainingDataChartResp, isNoNet: Boolean) {
        val msg = if (isNoNet) {
            "当前无网络，无法上传数据，是否重试？ "
        } else {
            getString(R.string.dialog_upload_train_data_fail_msg)
        }
        CommonDialog.Builder(activity)
            .setMessage(msg)
            .setCanceledOnTouchOutside(false)
            .setButtonText(R.string.retry, R.string.exit_direct)
            .setOnClickListener { dialog, isLeft ->
                if (isLeft) {
                    if (sportCourseManager.totalDuration / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                        uploadTrainData(trainChartResp)
                    } else {


                        uploadDirectWatchRecord(trainChartResp)
                    }
                } else {
                    finish()
                }
            }.create().show()
    }

    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    /**
     * Marks the bike connected, clears the bike banner, re-evaluates the strap banner in
     * heart-rate mode, and passes the bike's reported battery level to the low-battery dialog.
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        isBikeConnected = true
        binding.btnDevice.setImageResource(R.drawable.ic_video_play_bike_connected)
        if (binding.layoutDeviceUnpairNotice.getVisibility() == View.VISIBLE) {
            binding.layoutDeviceUnpairNotice.setVisibility(View.GONE)
        }
        if (isHeartRateMode) {
            val isHasPairedHeartRate = UserDataManager.getManager().isHasPairedHeartRate
            val isHeartRateConnected = AppBleManager.getManager().isHeartRateConnected
            displayHeartRateNotice(isHasPairedHeartRate, isHeartRateConnected)
        }
        BleDeviceBatteryLowDialog(activity).show(info.battery)
    }


    /**
     * The icon shows whether a pairing is still saved. Banners change only on an unexpected
     * disconnect, where the bike banner replaces the strap banner and its text depends on the
     * saved pairing.
     */
    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        isBikeConnected = false
        val isHasPairedBike = UserDataManager.getManager().isHasPairedBike
        if (isHasPairedBike) {
            binding.btnDevice.setImageResource(R.mipmap.ic_video_play_bike_paired)
        } else {
            binding.btnDevice.setImageResource(R.drawable.ic_video_play_bike_unconnected)
        }
        if (!isActiveDisConnected) {
            binding.layoutHeartRateUnConnectNotice.setVisibility(View.GONE)
            binding.layoutDeviceUnpairNotice.setVisibility(View.VISIBLE)
            if (isHasPairedBike) {
                binding.tvDeviceUnpairNotice.setText(R.string.bike_unactived_notice)
            } else {
                binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_notice)
            }
        }
    }


    /**
     * Setting the field here feeds the "-" versus 0 choices in onTrainDataChanged and changeMode.
     */
    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        isHeartRateConnected = true
        binding.btnHeartRate.setImageResource(R.drawable.ic_video_play_heart_rate_connected)
        binding.layoutHeartRateUnConnectNotice.setVisibility(View.GONE)
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {
    }

    /**
     * The icon is chosen by whether a strap MAC is still saved. The banner appears only for an
     * unexpected disconnect while the bike is connected and heart-rate mode is shown.
     */
    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        if (TextUtils.isEmpty(UserDataManager.getManager().pairHeartRateMac)) {
            binding.btnHeartRate.setImageResource(R.drawable.ic_video_play_heart_rate_unconnected)
        } else {
            binding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_paired)
        }
        if (!isActiveDisConnected) {
            if (AppBleManager.getManager().isBleBikeConnected && isHeartRateMode) {
                binding.layoutHeartRateUnConnectNotice.setVisibility(View.VISIBLE)
            }
        }
    }


    companion object {

        /**
         * Puts the four extras that initViews reads under the same keys.
         */
        @JvmStatic
        fun startActivity(activity: Activity, isMale: Boolean, weight: Double, maxPower: Int, maxHeartRate: Int) {
            val intent = Intent(activity, FreeRidingActivity::class.java)
            intent.putExtra("isMale", isMale)
            intent.putExtra("weight", weight)
            intent.putExtra("maxPower", maxPower)
            intent.putExtra("maxHeartRate", maxHeartRate)
            activity.startActivity(intent)
        }
    }
}
