/*
 * Runs a free-training session screen for a paired fitness device, with subclasses supplying the
 * device-specific views and the sport-course manager through the abstract hooks. A session starts
 * when the start layout is tapped: joinTraining returns an id and startTrain records the
 * wall-clock and elapsedRealtime start times. Pause and resume shift that elapsed start so paused
 * time is not counted, and pause15Minute can pause by itself after 15 minutes without data.
 * Leaving the screen shows a floating window, while the back button leads through a dialog to
 * saveTrainData. saveTrainData computes the chart, then either uploads it with a retry loop or
 * posts a short record directly and finishes.
 */
package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.clj.fastble.data.BleDevice
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.bean.UserPairDevice
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.AlertOpenFloatPopWindow
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.ui.ota.OtaByWifiActivity
import com.fenlazo.bicycle.ui.ota.OtaWs8100Activity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchEllipticalActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.search.SearchRowingMachineActivity
import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.BatteryView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Job

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FloatFreeRidingBinding

/**
 * Shared base for the free-training screens; it owns the session timing fields, dialogs, battery
 * and clock display, and floating window, and delegates device work to subclasses.
 */
abstract class BaseFreeActivity : BaseActivity() {

    /**
     * Course id sent to joinTraining and endTraining, and also used as the key that records
     * whether the one-time floating-window tip has been shown.
     */
    internal var courseId: Long = 1000001L
    /**
     * Device type checked in rePairDevice: 1 reads the bike pairing from UserDataManager, and any
     * other value looks the pairing up in the database by this type.
     */
    protected var deviceType = 3
    private var trainingId: Long = 0
    private var trainingStartTime: Long = 0
    private var trainingEndTime: Long = 0
    /**
     * Set only when the user chooses to end from the short-training dialog; it stops that dialog's
     * dismiss listener from resuming a session that is being saved.
     */
    internal var isEnd: Boolean = false
    /**
     * True when the back flow paused a session that was running, so that closing a dialog with
     * "continue" resumes it; it is cleared before resuming so a session is not resumed twice.
     */
    internal var isNeedAutoResume: Boolean = false
    private var trainingDataChart: TrainingDataChartResp? = null
    /**
     * Moved forward by the length of each pause in resumeTrain, so that elapsedRealtime minus this
     * value counts only active time.
     */
    protected var elapsedRealtimeStart: Long = 0//开始训练时间  系统开机时间，不受系统时间影响
    private var elapsedRealtimePause: Long = 0//暂停训练时间  系统开机时间，不受系统时间影响
    /**
     * Wall-clock time at which pause15Minute first saw a zero value; 0 means no idle period is
     * being timed.
     */
    var startPauseTime: Long = 0//开始暂停时间

    protected var isDeviceConnected: Boolean = false //设备是否已连接
    protected var isHasFinish: Boolean = false

    /**
     * Checked before any Bluetooth pairing flow; when one is missing, all three are requested
     * together with request code 1.
     */
    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * These user values are read once, when the activity is constructed; initViews then passes
     * maxPower and maxHeartRate through AppNumValueUtils.
     */
    var isMale: Boolean = UserDataManager.getManager().userIsMan
    var weight: Double = UserDataManager.getManager().userWeight
    var maxPower: Int = UserDataManager.getManager().userMaxPower
    var maxHeartRate: Int = UserDataManager.getManager().userMaxHeartBeat

    private val batteryView: BatteryView by lazy { findViewById<BatteryView>(R.id.batteryView) }
    private val tvSysTime: TextView by lazy { findViewById<TextView>(R.id.tvSysTime) }
    private val btnHeartRate: ImageButton by lazy { findViewById<ImageButton>(R.id.btnHeartRate) }
    private val layoutStart: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.layoutStart) }
    private val layoutContent: LinearLayout by lazy { findViewById<LinearLayout>(R.id.layoutContent) }
    private val btnPause: ImageView by lazy { findViewById<ImageView>(R.id.btnPause) }
    private val btnBack: ImageView by lazy { findViewById<ImageView>(R.id.btnBack) }
    private val btnBackTop: ImageButton by lazy { findViewById<ImageButton>(R.id.btnBackTop) }
    private val btnStart: ImageButton by lazy { findViewById<ImageButton>(R.id.btnStart) }
    private val btnFloat: ImageButton by lazy { findViewById<ImageButton>(R.id.btnFloat) }
    /**
     * Nullable because a subclass layout may not contain this view; every use goes through a safe
     * call.
     */
    private val btnDevice: ImageButton? by lazy { findViewById<ImageButton?>(R.id.btnDevice) }
    private val btnStop: ImageView by lazy { findViewById<ImageView>(R.id.btnStop) }
    private val btnDeviceUnpairNoticeClose: ImageView? by lazy { findViewById<ImageView?>(R.id.btnDeviceUnpairNoticeClose) }
    val btnChangeModeTop by lazy { findViewById<TextView>(R.id.btnChangeModeTop) }
    protected val layoutDeviceUnpairNotice: LinearLayout by lazy { findViewById<LinearLayout>(R.id.layoutDeviceUnpairNotice) }
    protected val tvDeviceUnpairNotice: TextView by lazy { findViewById<TextView>(R.id.tvDeviceUnpairNotice) }
    private val layoutHeartRateUnConnectNotice: LinearLayout? by lazy { findViewById<LinearLayout?>(R.id.layoutHeartRateUnConnectNotice) }

    /**
     * Tip popup anchored to btnFloat; initFloat shows it once per course id.
     */
    private val alertOpenFloatPopWindow: AlertOpenFloatPopWindow by lazy { AlertOpenFloatPopWindow(this@BaseFreeActivity, courseId) { } }

    protected var isHeartRateConnected: Boolean = false //心率是否已连接
    protected var lastSpm: Int = 0//最后一次的踏频
    protected var lastHeartRate: Int = 0//最后一次的心率

    /**
     * Set when the floating window is created and not cleared in this class, so showFloat creates
     * it at most once per activity instance.
     */
    internal var isHasShowFloat = false
    internal val FLOAT_TAG = "float"

    /**
     * Handles any message by redrawing the clock; it also runs the delayed permission recheck
     * posted in onResume, and onDestroy removes all of its pending work.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            displaySystemTime()
        }
    }


    /**
     * The dialog says training was paused automatically after 15 minutes without data; its
     * non-positive button resumes the session and the smart knob, while the positive button only
     * closes it.
     */
    private val msgNoticeDialog by lazy {
        CommonDialog.Builder(activity!!)
                .setTitle("温馨提示")
                .setMessage("训练数据超过15分钟无响应，已自动为您暂停本次训练")
                .setButtonText("我知道了", "继续训练")
                .setPostiveColor(Color.parseColor("#BFBFC3"))
                .setNegativeColor(Color.parseColor("#E94042"))
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { dialog, isPositive ->
                    if (!isPositive)
                        resumeTrain(true)
                }
                .create()
    }

    /**
     * Closes on either button; the positive one asks EasyFloat's PermissionUtils for the overlay
     * permission and stores the result in isHasFloatPermission.
     */
    private val floatPermissionCheck by lazy {
        NewCommonDialog.Builder(this)
                .setTitle("开启悬浮权限")
                .setMessage("开启悬浮窗权限可在桌面显示运动数据")
                .setButtonText("开启", "暂不开启")
                .setOnClickListener { dialog, isPositive ->
                    floatPermissionDismiss()
                    if (isPositive) {
                        PermissionUtils.requestPermission(this, object : OnPermissionResult {
                            override fun permissionResult(isOpen: Boolean) {
                                isHasFloatPermission = isOpen
                            }
                        })
                    }
                }
                .create()
    }

    fun floatPermissionDismiss() {
        floatPermissionCheck.dismiss()
    }

    /**
     * The positive button asks the system to turn on Bluetooth (request code 1); the pairing flows
     * show this dialog whenever the adapter is missing or off.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity!!)
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText(R.string.confirm, R.string.cancle)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { dialog, isPositive ->
                    if (isPositive) {
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(enableBtIntent, 1)
                    }
                }
                .create()
    }

    /**
     * Shown from onBackPressed when the session is too short to record; by then the session has
     * already been paused if it was running.
     */
    private val timeShortDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity!!)
                .setTitle(R.string.time_short_title)
                .setMessage(R.string.time_short_msg)
                .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
                .setOnClickListener { dialog, isPositive ->
                    if (isPositive) {
                        // Clearing the flag before resuming keeps the dismiss listener below from
                        // resuming a second time when the dialog closes after this click.
                        if (isNeedAutoResume) {
                            isNeedAutoResume = false
                            resumeTrain(true)
                        }
                    } else {
                        // Setting isEnd first means the dismiss listener, which fires when the
                        // dialog closes, does not resume a session that is being saved.
                        isEnd = true
                        dismissProgressDialog()
                        saveTrainData()
                    }
                }
                .create().apply {
                    // Also covers closing without a button, for example by back or by a touch
                    // outside: a session paused by the back flow is resumed unless the user chose
                    // to end.
                    setOnDismissListener {
                        if (isNeedAutoResume && !isEnd) {
                            isNeedAutoResume = false
                            resumeTrain(true)
                        }
                    }
                }
    }

    /**
     * Shown when the session is long enough to record; "continue" resumes a session that the back
     * flow paused, and "exit" saves and uploads.
     */
    private val exitConfirmDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity!!)
                .setTitle(R.string.dialog_confirm_exit_title)
                .setMessage(R.string.dialog_confirm_exit_msg)
                .setButtonText(R.string.continuing_training, R.string.exit_direct)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { dialog, isPositive ->
                    if (isPositive) {
                        if (isNeedAutoResume) {
                            isNeedAutoResume = false
                            resumeTrain(true)
                        }
                    } else {
                        saveTrainData()
                    }
                }
                .create().apply {
                    setOnDismissListener {
                    }
                }
    }

    /**
     * Warns about split-screen mode when the activity is created; the positive button closes the
     * activity.
     */
    private val inMultiWindowModeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity!!)
                .setTitle("分屏模式")
                .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
                .setButtonText("退出", "继续使用")
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { dialog, isPositive ->
                    if (isPositive) {
                        finish()
                    }
                }
                .create().apply {
                    setOnDismissListener {
                    }
                }
    }

    /**
     * Asks whether to pair again when a pairing is already saved; rePairDevice replaces the fixed
     * message with one naming the saved device.
     */
    private val hasPairedDeviceNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity!!)
                .setMessage("已配对，激活便可连接，是否重新配对")
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { dialog, isPositive ->
                    if (isPositive) {
                        jumpToDevicePairActivity()
                    }
                }
                .create()
    }

    protected val screenHeight by lazy { DensityUtils.getHeight(activity!!) }

    /**
     * When this slide-out finishes, btnChangeModeTop slides back in from the right, so the two
     * animations play as one swap.
     */
    protected val animChangeModeTopHeartRateSideToLeft by lazy {
        AnimationUtils.loadAnimation(
            activity,
            R.anim.slide_to_left
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    btnChangeModeTop?.startAnimation(animChangeModeTopSideFromRight)
                }
            })
        }
    }
    /**
     * Same slide-out then slide-in chain as the heart-rate variant, on the same view.
     */
    protected val animChangeModeTopPowerSideToLeft by lazy {
        AnimationUtils.loadAnimation(
            activity,
            R.anim.slide_to_left
        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    btnChangeModeTop?.startAnimation(animChangeModeTopSideFromRight)
                }
            })
        }
    }
    internal val animChangeModeTopSideFromRight by lazy {
        AnimationUtils.loadAnimation(
            activity,
            R.anim.slide_from_right
        )
    }

    /**
     * Computed once, then checked on every onResume to decide whether to hide the navigation bar.
     */
    private val isDeviceHasNavigationBar: Boolean by lazy {
        NavigationBarUtils.checkDeviceHasNavigationBar(activity!!)
    }

    /**
     * Set to true whenever the device pairing is removed through jumpToDevicePairActivity.
     */
    protected var isNeedShowResetDataNoticeDialog = true

    /**
     * Subclass hooks: initViews calls the four init hooks in a fixed order, the sportCourseManager
     * calls follow the session lifecycle, and the getters feed the back flow, state saving and
     * saveTrainData.
     */
    abstract fun initCenterViewWidthAndHeight()
    abstract fun setDeviceBtnImage(connected: Boolean)
    abstract fun setOnResume()
    abstract fun setOnPause()
    abstract fun initFront()
    abstract fun sportCourseManagerStartTraining()
    abstract fun sportCourseManagerPauseTraining()
    abstract fun sportCourseManagerResumeTraining()
    abstract fun sportCourseManagerDestroyTraining()
    abstract fun sportCourseManageRemovePairDevice()
    abstract fun sportCourseManageFinishTraining()
    abstract fun connectDeviceFail()
    abstract fun initDeviceType()
    /**
     * A null return means nothing is written to the saved state, so no session is rebuilt after
     * recreation.
     */
    abstract fun getSportCourseTrainData(): SportDataRespTmp?
    abstract fun initOnClickListener()
    abstract fun addSportCourseTrainLastData(data: SportDataRespTmp)
    abstract fun getSportCourseManageGetTotalDuration(): Long
    abstract fun getSportCourseIsPauseTraining(): Boolean
    /**
     * The chart computation that saveTrainData subscribes to on the io scheduler.
     */
    abstract fun getSportCourseManagerCaculateClass(): Observable<TrainingDataChartResp>

    open fun setDeviceConnectStatus() {

    }

    open fun smartKnobResumeTraining() {

    }

    open fun smartKnobPauseTraining() {
    }


    /**
     * isHasFinish is reset here; finish sets it to stop the floating window from appearing while
     * the activity closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHasFinish = false
        // isInMultiWindowMode is only read on API levels above N; on older devices no split-screen
        // warning is shown.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (isInMultiWindowMode) {
                inMultiWindowModeDialog.show()
            }
        }
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Keeps the screen on for the whole session.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Runs the subclass init hooks before any listener is attached, then draws the clock straight
     * away, because ACTION_TIME_TICK first arrives only at the next minute change.
     */
    override fun initViews() {
        maxPower = AppNumValueUtils.getLegalMaxPower(maxPower)
        maxHeartRate = AppNumValueUtils.getLegalMaxHeartRate(maxHeartRate)

        initFront()
        initDeviceType()
        initCenterViewWidthAndHeight()
        initOnClickListener()

        displaySystemTime()
        register()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.parseColor("#1a1919")
        }

        // Every tap goes to the shared listener, which dispatches to onViewClick by view identity.
        layoutStart.setOnClickListener(onClickListener)
        btnBack.setOnClickListener(onClickListener)
        btnBackTop.setOnClickListener(onClickListener)
        btnStart.setOnClickListener(onClickListener)
        btnPause.setOnClickListener(onClickListener)
        btnStop.setOnClickListener(onClickListener)
        btnFloat.setOnClickListener(onClickListener)
        btnDevice?.setOnClickListener(onClickListener)
        btnHeartRate.setOnClickListener(onClickListener)
        tvDeviceUnpairNotice.setOnClickListener(onClickListener)
        btnDeviceUnpairNoticeClose?.setOnClickListener(onClickListener)
        layoutHeartRateUnConnectNotice?.setOnClickListener(onClickListener)


        // Extends the layout into the cutout area, then pads the content instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp

            window.decorView.apply {
                // Posted so that rootWindowInsets is read after the decor view is attached and its
                // insets are known.
                post {
                    this.rootWindowInsets.displayCutout?.apply {
                        // The larger side inset pads both sides, which keeps the content centred;
                        // for example, left 80 and right 0 pad 80 on each side.
                        val safeInsetWidth = this.safeInsetLeft.coerceAtLeast(this.safeInsetRight)
                        if (safeInsetWidth > 0) {
                            layoutContent.setPadding(safeInsetWidth, 0, safeInsetWidth, 0)
                            layoutStart.setPadding(safeInsetWidth, 0, safeInsetWidth, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a running session only when the saved data and all three saved longs are present
     * and positive; any cast or read failure leaves the screen in its start state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getSerializable("data")?.apply {
            try {
                val sportDataRespTmp = this as SportDataRespTmp
                val trainingId = savedInstanceState.getLong("trainingId", 0)
                val trainingStartTime = savedInstanceState.getLong("trainingStartTime", 0)
                val tmpelapsedRealtimeStart = savedInstanceState.getLong("elapsedRealtimeStart", 0)
                if (trainingId > 0 && trainingStartTime > 0 && tmpelapsedRealtimeStart > 0) {
                    // The last data is handed to the subclass before startTrain, so the manager
                    // starts from the restored totals.
                    addSportCourseTrainLastData(sportDataRespTmp)
                    startTrain(trainingId, trainingStartTime, tmpelapsedRealtimeStart)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Writes the same keys that onRestoreInstanceState reads, and only while the subclass has
     * session data.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getSportCourseTrainData()?.apply {
            outState.putSerializable("data", this)
            outState.putLong("trainingId", this@BaseFreeActivity.trainingId)
            outState.putLong("trainingStartTime", this@BaseFreeActivity.trainingStartTime)
            outState.putLong("elapsedRealtimeStart", this@BaseFreeActivity.elapsedRealtimeStart)
        }
    }

    private fun initFloat() {

        // The tip is shown once per course id; it is posted so btnFloat is laid out before the
        // popup is anchored to it, and the flag is stored as it is shown.
        courseId.let {
            if (!UserDataManager.getManager().isAlertInFreeOpenFloatShown(courseId.toString())) {
                btnFloat.post {
                    alertOpenFloatPopWindow.show(btnFloat)
                    UserDataManager.getManager().setAlertInFreeOpenFloatShown(courseId.toString())
                }
            }
        }
    }

    private fun floatBtnOpen(isOpen: Boolean) {
        if (isOpen) {
            btnFloat.setBackgroundResource(R.mipmap.ic_free_riding_float_open)
        } else {
            btnFloat.setBackgroundResource(R.mipmap.ic_free_riding_float_close)
        }
    }

    /**
     * Read by checkFloatShow and showFloat, and refreshed on every resume and by the
     * permission-dialog callback.
     */
    private var isHasFloatPermission: Boolean = false

    override fun onResume() {
        super.onResume()

        if (isDeviceHasNavigationBar) {
            NavigationBarUtils.hideNavigationBar(window)
        }
        // Refreshes the heart-rate icon from the stored pairing before the subclass runs its own
        // resume work.
        setHeartRateBtnImage(UserDataManager.getManager().isHasPairedHeartRate, AppBleManager.getManager().isHeartRateConnected)
        setDeviceConnectStatus()
        setOnResume()

        // Read now and again one second later, and the later read overwrites the first.
        isHasFloatPermission = PermissionUtils.checkPermission(this)
        handler.postDelayed({
            isHasFloatPermission = PermissionUtils.checkPermission(this)
        }, 1000)
    }

    /**
     * Leaving the foreground, including through moveTaskToBack from the float button, brings up
     * the floating window when it is allowed.
     */
    override fun onPause() {
        super.onPause()
        setOnPause()
        showFloat()
    }

    /**
     * Chooses the icon from the pairing flag and the isHeartRateConnected field; a device that is
     * paired but not connected gets the same icon as no pairing.
     */
    protected fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        if (isHasPairedHeartRate) {
            if (isHeartRateConnected) {
                btnHeartRate.setBackgroundResource(R.mipmap.ic_free_riding_start_heart_rate_paired)
            } else {
                btnHeartRate.setBackgroundResource(R.drawable.ic_free_riding_start_heart_rate_paired_unconnect)
            }
        } else {
            btnHeartRate.setBackgroundResource(R.drawable.ic_free_riding_start_heart_rate_paired_unconnect)
        }
    }

    /**
     * Updates the battery widget and the clock; both branches swallow exceptions, so a scale of 0,
     * which would throw on the division, leaves the widget unchanged.
     */
    private val batteryAndTimeChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                try {
                    //当前剩余电量
                    val level = intent.getIntExtra("level", 0)
                    //总电量
                    val scale = intent.getIntExtra("scale", 100)
                    val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
                    // Percentage by integer division; for example, level 45 with scale 50 gives 45
                    // * 100 / 50 = 90.
                    val battery = level * 100 / scale
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                        batteryView.setCharging(true)
                        batteryView.setPower(battery)
                    } else {
                        batteryView.setCharging(false)
                        batteryView.setPower(battery)
                    }
                } catch (e: Exception) {

                }
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                try {
                    // The what value 1 has no meaning of its own here, since handleMessage redraws
                    // the clock for any message.
                    handler.sendEmptyMessage(1)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * One receiver is registered for both actions and removed by a single unregister call in
     * onDestroy.
     */
    private fun register() {
        try {
            context.registerReceiver(batteryAndTimeChangedReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            context.registerReceiver(batteryAndTimeChangedReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        } catch (e: Exception) {

        }
    }

    private fun unregister() {
        try {
            context.unregisterReceiver(batteryAndTimeChangedReceiver)
        } catch (e: Exception) {

        }
    }

    /**
     * Uses LorlavexSystem's clock in "HH:mm", and pause15Minute uses System.currentTimeMillis
     * instead.
     */
    private fun displaySystemTime() {
        tvSysTime.text = TimeUtils.formatMillisecondsToTime(LorlavexSystem.currentTimeMillis(), "HH:mm")
    }


    /**
     * Joins the course on the server; on success the session starts with the returned id and the
     * current wall-clock and elapsedRealtime times, and on failure the error message is shown in a
     * dialog.
     */
    private fun start() {
        showProgressDialog("加入训练", false)
        ApiManager.getInstance().joinTraining(courseId, 0, { result ->
            dismissProgressDialog()
            startTrain(result.trainingId, LorlavexSystem.currentTimeMillis(), SystemClock.elapsedRealtime())
        }
            , { code, msg ->
                dismissProgressDialog()
                showSingleDialog("加入失败", msg)
            }, activity)
    }

    /**
     * Shared by a new start and by restore after recreation; it hides the start layout, starts the
     * subclass manager, sets the pause icon and then offers the float tip.
     */
    private fun startTrain(trainingId: Long, trainingStartTime: Long, tmpelapsedRealtimeStart: Long) {
        this.trainingId = trainingId
        layoutStart?.visibility = View.GONE

        sportCourseManagerStartTraining()

        this.trainingStartTime = trainingStartTime
        btnPause.setImageResource(R.drawable.ic_train_free_riding_pause)

        elapsedRealtimeStart = tmpelapsedRealtimeStart

        initFloat()
    }

    /**
     * Records the pause time on the elapsedRealtime clock for resumeTrain and clears any 15-minute
     * idle timing; the knob is told only when asked to.
     */
    internal fun pauseTrain(isNeedControlSmartKnob: Boolean = false) {
        sportCourseManagerPauseTraining()

        btnPause.setImageResource(R.drawable.ic_train_free_riding_start)

        elapsedRealtimePause = SystemClock.elapsedRealtime()
        startPauseTime = 0
        if (isNeedControlSmartKnob) {
            smartKnobPauseTraining()
        }
    }

    /**
     * Adds the paused span to the start time; for example, start 10,000, pause 70,000 and resume
     * 100,000 give a new start of 40,000, so 30 s of pause is not counted.
     */
    internal fun resumeTrain(isNeedControlSmartKnob: Boolean = false) {
        sportCourseManagerResumeTraining()

        btnPause.setImageResource(R.drawable.ic_train_free_riding_pause)

        if (elapsedRealtimePause > 0) {
            val l = SystemClock.elapsedRealtime() - elapsedRealtimePause
            elapsedRealtimeStart += l
        }
        startPauseTime = 0
        if (isNeedControlSmartKnob) {
            smartKnobResumeTraining()
        }
    }

    /**
     * The pause button toggles according to the subclass's pause state and always controls the
     * smart knob as well.
     */
    private fun pauseOrResume() {
        if (getSportCourseIsPauseTraining()) {
            resumeTrain(true)
        } else {
            pauseTrain(true)
        }
    }

    /**
     * Tears down in this order: floating window, subclass training, pending handler work (the
     * clock and permission recheck), and then the broadcast receiver.
     */
    override fun onDestroy() {
        EasyFloat.dismiss(FLOAT_TAG, true)
        sportCourseManagerDestroyTraining()
        handler.removeCallbacksAndMessages(null)
        unregister()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * isHasFinish is set before super.finish so that the onPause that follows does not create the
     * floating window again.
     */
    override fun finish() {
        isHasFinish = true
        EasyFloat.dismiss(FLOAT_TAG, true)
        super.finish()
    }

    /**
     * Pairing flow for the training device: it needs the Bluetooth and location permissions and an
     * enabled adapter; with a saved pairing it asks first, and otherwise it removes the pairing at
     * once.
     */
    private fun rePairDevice() {
        if (EasyPermissions.hasPermissions(getActivity()!!, *permissions)) {
            val blueAdapter = BluetoothAdapter.getDefaultAdapter()
            if (blueAdapter != null && blueAdapter.isEnabled) {
                if (deviceType == 1) {
                    if (UserDataManager.getManager().isHasPairedBike) {
                        val title = "已保存配对：" + UserDataManager.getManager().pairBikeName + " \n" + "激活便可连接，是否重新配对"
                        // The dialog is shown first and its message replaced afterwards with one
                        // that names the saved device.
                        hasPairedDeviceNoticeDialog.show()
                        hasPairedDeviceNoticeDialog.setMessage(title)
                    } else {
                        jumpToDevicePairActivity()
                    }
                } else {
                    // The first callback receives the saved pairing for this device type, and the
                    // second runs when none is found.
                    DaoManager.getYsUserDataBase().getUserPairDevice(deviceType, activity!!, { userPairDevice: UserPairDevice ->
                        val title = "已保存配对：" + userPairDevice.name + " \n" + "激活便可连接，是否重新配对"
                        hasPairedDeviceNoticeDialog.show()
                        hasPairedDeviceNoticeDialog.setMessage(title)
                    }, {
                        jumpToDevicePairActivity()
                    })
                }
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *permissions)
        }
    }

    /**
     * Clears the stored heart-rate pairing and drops the connection before the search screen
     * opens.
     */
    private fun jumpToHeartRatePairActivity() {
        UserDataManager.getManager().removePairHeartRate()
        AppBleManager.getManager().disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity!!, true)
    }

    /**
     * With Bluetooth on, both branches open heart-rate pairing; with Bluetooth off, the
     * enable-Bluetooth dialog is shown.
     */
    private fun showHeartRateListDialog() {
        val blueAdapter = BluetoothAdapter.getDefaultAdapter()
        if (blueAdapter != null && blueAdapter.isEnabled) {
            if (TextUtils.isEmpty(UserDataManager.getManager().pairHeartRateMac)) {
                jumpToHeartRatePairActivity()
            } else {
                jumpToHeartRatePairActivity()
            }
        } else {

            bluetoothNoOpenDialog.show()
        }
    }

    /**
     * Open for subclasses; the base version only flags the reset-data notice and has the subclass
     * remove the device pairing.
     */
    open fun jumpToDevicePairActivity() {
        isNeedShowResetDataNoticeDialog = true
        sportCourseManageRemovePairDevice()
    }

    /**
     * Same permission and Bluetooth gating as rePairDevice, and then heart-rate pairing.
     */
    open fun rePairHeartRate() {
        if (EasyPermissions.hasPermissions(getActivity()!!, *permissions)) {
            val blueAdapter = BluetoothAdapter.getDefaultAdapter()
            if (blueAdapter != null && blueAdapter.isEnabled) {
                jumpToHeartRatePairActivity()
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *permissions)
        }
    }

    /**
     * Pauses a running session before asking anything, and remembers that it was running so the
     * dialogs can resume it.
     */
    override fun onBackPressed() {
        isNeedAutoResume = !getSportCourseIsPauseTraining()
        if (isNeedAutoResume) {
            pauseTrain(true)
        }
        // Milliseconds are turned into whole seconds by integer division; for example, 125,400 ms
        // becomes 125, which is then compared against the minimum recordable length.
        val duration = getSportCourseManageGetTotalDuration() / 1000
        if (duration > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
            exitConfirmDialog.show()
        } else {
            timeShortDialog.show()
        }
    }

    /**
     * Ends the session: it hides both notices, has the subclass finish training, stamps the
     * wall-clock end time and then computes the chart.
     */
    fun saveTrainData() {
        layoutDeviceUnpairNotice?.visibility = View.GONE
        layoutHeartRateUnConnectNotice?.visibility = View.GONE

        showProgressDialog("统计数据中", false)
        sportCourseManageFinishTraining()
        trainingEndTime = LorlavexSystem.currentTimeMillis()
        // The calculation runs on the io scheduler and the result is delivered on the main thread.
        // It is bound to ON_DESTROY so that neither callback touches a destroyed activity. On
        // error the progress dialog is closed, a message is shown and the activity finishes.
        getSportCourseManagerCaculateClass()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
            .subscribe({ result ->
                trainingDataChart = result
                dismissProgressDialog()
                // Long results go through the upload-and-detail path; short ones are posted
                // directly without waiting for a reply, and the screen closes.
                if (result.duration > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                    uploadTrainData(result)
                } else {
                    uploadDirectWatchRecord(result)
                    finish()
                }
            }, {
                dismissProgressDialog()
                toast("统计数据失败")
                finish()
            })

    }

    /**
     * Requires a network connection; on success it opens the record detail with the returned
     * record id and closes, and on any failure it offers a retry that loops back here.
     */
    private fun uploadTrainData(trainChartResp: TrainingDataChartResp) {
        if (NetworkUtils.isAvailable(activity)) {
            // The floating window is hidden before the upload so it does not sit over the progress
            // dialog.
            EasyFloat.hide(FLOAT_TAG)
            showProgressDialog(R.string.progress_upload_train_data, false)
            ApiManager.getInstance().endTraining(trainingId, courseId, 0, trainChartResp, 0, 0, { result ->
                dismissProgressDialog()
                try {
                    TrainRecordDetailActivity.startActivityForFreeRowingEnd(activity!!, result.watchRecordId, courseId, trainChartResp, trainingId)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }, { code, msg ->
                dismissProgressDialog()
                showUploadTrainDataFail(trainChartResp, false)
            }, activity)
        } else {
            showUploadTrainDataFail(trainChartResp, true)
        }
    }

    /**
     * Posts every chart field to directEndTraining with empty callbacks; saveTrainData finishes
     * the activity straight after this call.
     */
    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        EasyFloat.hide(FLOAT_TAG)
        ApiManager.getInstance().directEndTraining(
            trainingId, courseId, trainChartResp.calorie, trainChartResp.distance, trainChartResp.avgHeartbeat,
            trainChartResp.avgPower, trainChartResp.avgRpm, trainChartResp.avgSpeed, trainChartResp.duration, trainChartResp.maxHeartbeat,
            trainChartResp.maxPower, trainChartResp.maxRpm, trainChartResp.maxSpeed, trainChartResp.heartMap, trainChartResp.heartbeatArray,
            trainChartResp.powerMap, trainChartResp.powerArray, trainChartResp.rpmArray, 0, 0,
            { }, { _, _ -> }, this
        )
    }

    /**
     * Retry calls uploadTrainData again with the same chart, so the loop ends only on success or
     * when the user exits.
     */
    private fun showUploadTrainDataFail(trainChartResp: TrainingDataChartResp, isNoNet: Boolean) {
        val msg = if (isNoNet) "当前无网络，无法上传数据，是否重试？ " else getString(R.string.dialog_upload_train_data_fail_msg)
        CommonDialog.Builder(activity!!)
            .setMessage(msg)
            .setCanceledOnTouchOutside(false)
            .setButtonText(R.string.retry, R.string.exit_direct)
            .setOnClickListener { dialog, isPositive ->
                if (isPositive) {
                    uploadTrainData(trainChartResp)
                } else {
                    finish()
                }
            }
            .create().show()
    }

    /**
     * Called with each new reading: a zero while running starts a wall-clock timer once, a
     * non-zero value clears it, and more than 900 s of zeros pauses the session and shows the
     * notice.
     */
    fun pause15Minute(value: Int) {
        val isPause = getSportCourseIsPauseTraining()
        if (value == 0 && !isPause) {
            if (startPauseTime == 0.toLong()) {
                startPauseTime = System.currentTimeMillis()
            }
        }

        if (value != 0) {
            if (startPauseTime != 0.toLong()) {
                startPauseTime = 0
            }
        }

        if (startPauseTime != 0.toLong()) {
            // After pauseTrain the timer is 0, so the notice is shown once per idle period; a zero
            // value while paused does not start a new timer.
            if ((System.currentTimeMillis() - startPauseTime) / 1000 > 15 * 60) {
                pauseTrain(true)
                msgNoticeDialog.show()
            }
        }
    }


    /**
     * btnBack and btnStop both run the back flow with its save prompt, while btnBackTop finishes
     * directly without saving.
     */
    override fun onViewClick(v: View) {
        when (v) {
            btnBack -> onBackPressed()
            btnBackTop -> finish()
            btnStart -> start()
            btnPause -> pauseOrResume()
            btnStop -> onBackPressed()
            btnDevice -> rePairDevice()
            btnFloat -> checkFloatShow()
            btnHeartRate -> showHeartRateListDialog()
            tvDeviceUnpairNotice -> rePairDevice()
            layoutHeartRateUnConnectNotice -> rePairHeartRate()
            btnDeviceUnpairNoticeClose -> layoutDeviceUnpairNotice?.visibility = View.GONE
        }
    }

    internal var floatViewBinding: FloatFreeRidingBinding? = null

    /**
     * With the overlay permission the task moves to the background, and the onPause that follows
     * shows the floating window; without it the permission dialog is shown instead.
     */
    private fun checkFloatShow() {
        if (isHasFloatPermission) {
            moveTaskToBack(true)
        } else {
            floatPermissionCheck.show()
        }
    }

    protected var upgradeDeviceDisposable: Disposable? = null
    protected var checkOtaJob: Job? = null

    /**
     * Cancels any pending check; if the activity is in front it calls the API now, otherwise the
     * call waits in a coroutine until the lifecycle is resumed.
     */
    protected fun checkOta(smartDeviceId: Long, bleDevice: BleDevice, info: BleDeviceInfo, view: View) {
        try {
            checkOtaJob?.cancel()
        } catch (e: Exception) {

        }
        if (isInFront()) {
            callApiToChcckOta(smartDeviceId, bleDevice, info, view)
        } else {
            checkOtaJob = lifecycleScope.launchWhenResumed {
                callApiToChcckOta(smartDeviceId, bleDevice, info, view)
            }
        }
    }

    /**
     * Skips the request while an OTA is in progress or while an earlier upgrade request is still
     * active; on success the caller's view is made visible.
     */
    private fun callApiToChcckOta(smartDeviceId: Long, bleDevice: BleDevice, info: BleDeviceInfo, view: View) {
        try {
            checkOtaJob?.cancel()
        } catch (e: Exception) {

        }
        if (!CacheManager.getInstance().isInOTA()) {
            if (upgradeDeviceDisposable != null && !upgradeDeviceDisposable!!.isDisposed) {
                return
            }
            upgradeDeviceDisposable = ApiManager.getInstance().upgradeDevice(
                smartDeviceId, info,
                { view.visibility = View.VISIBLE }, { _, _ -> }, this
            )
        }
    }


    /**
     * Creates the floating window once, only with permission and only while the activity is not
     * finishing; it is shown over every screen except the training, search and OTA screens listed
     * in the filter.
     */
    private fun showFloat() {
        if (!isHasShowFloat) {
            if (isHasFloatPermission && !isHasFinish) {
                isHasShowFloat = true
                EasyFloat.with(applicationContext)
                    .setTag(FLOAT_TAG)
                    .setLayout(R.layout.float_free_riding)
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.RESULT_RIGHT)
                    .setDragEnable(true)
                    .setAnimator(null)
                    .setGravity(Gravity.TOP or Gravity.END, 0, 200)
                    .setFilter(
                        FreeRidingActivity::class.java,
                        FreeRowingActivity::class.java,
                        FreeEllipticalActivity::class.java,
                        SearchBikeNewActivity::class.java,
                        SearchRowingMachineActivity::class.java,
                        SearchEllipticalActivity::class.java,
                        SearchHeartRateLandscapeActivity::class.java,
                        OtaByWifiActivity::class.java,
                        OtaWs8100Activity::class.java
                    )
                    .registerCallback {
                        // Binds the window (subclasses push data into it) and makes a tap on it
                        // return to this training screen.
                        createResult(FloatRidingViewHandler(this@BaseFreeActivity))
                    }
                    .show()
            }
        }
    }
}
