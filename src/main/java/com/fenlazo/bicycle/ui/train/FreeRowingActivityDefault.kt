/*
 * Runs a free rowing session screen: it reads the user's profile limits, joins a session on the
 * server, and lets SportCourseRowingMachineStrategy drive the training, which reports live values
 * back through onTrainDataChanged and reports device events through the connect-listener
 * callbacks. Pause and resume can come from the on-screen button, from the lifecycle through
 * isNeedAutoResume, from a 15-minute stretch with no strokes, or from a smart knob over FTMS
 * notifications. Ending goes through onBackPressed or the knob into saveTrainData, which computes
 * the summary on an IO thread before uploadTrainData posts it and opens the record detail screen.
 * A broadcast receiver and the main-thread handler keep the clock and battery view current until
 * onDestroy releases them.
 */
package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.clj.fastble.data.BleDevice
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.manager.SportCourseRowingMachineStrategy
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.search.SearchRowingMachineActivity
import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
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
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Properties
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainFreeRowingBinding

@Deprecated(message = "原本备用划船机自由训练")
class FreeRowingActivityDefault : BaseActivity(), OnTrainDataChangedListener,
    OnTrainDevicesConnectListener {

    /**
     * Checked with EasyPermissions before any pairing jump; when any are missing, rePairDevice and
     * rePairHeartRate request all three together under request code 1.
     */
    private val permissions = arrayOf<String>(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)
    private val TAG = "FreeRowing"
    /**
     * These defaults are overwritten in initViews from UserDataManager. Power and heart rate are
     * then passed through the AppNumValueUtils legal-range helpers before startTraining receives
     * them.
     */
    private var weight = 60.0
    private var maxPower = 140
    private var maxHeartRate = 180

    private var isMale = false

    /**
     * Set only when the short-training dialog's negative button ends the session, so that dialog's
     * dismiss listener does not resume a training that is being saved.
     */
    private var isEnd = false

    /**
     * Stamped when the session starts and pushed forward by each pause length in resumeTrain.
     * Example: pause at 10000 ms and resume at 25000 ms, so this value grows by 15000.
     */
    private var elapsedRealtimeStart: Long = 0

    /**
     * Elapsed-realtime stamp of the latest pause. It stays 0 until the first pause, which is why
     * resumeTrain checks for a value above 0 before subtracting.
     */
    private var elapsedRealtimePause: Long = 0

    /**
     * Created on first use with this activity passed three times, which makes it both the host and
     * the receiver of the data and connection callbacks. Every start, pause, resume, finish and
     * smart-knob call in this screen goes through it.
     */
    internal val sportCourseManager: SportCourseRowingMachineStrategy by lazy {
        SportCourseRowingMachineStrategy(
            this,
            this,
            this
        )
    }

    /**
     * Bound to the main looper, so the clock text is always updated on the UI thread. The message
     * content is ignored: any message, such as the empty one posted for ACTION_TIME_TICK, just
     * redraws the time.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            displaySystemTime()
        }
    }

    /**
     * Recorded from onDeviceConnected; only when the device reports FTMS does the screen start the
     * delayed smart-knob setup.
     */
    private var isSupportFtms = false//是否支持FTMS协议
    /**
     * Kept in step with the device button icon by setDeviceBtnImage. onTrainDataChanged reads it
     * to decide between showing a real value and "--".
     */
    private var isDeviceConnected = false//设备(划船机)是否已连接

    /**
     * Fixed course id sent to both joinTraining and endTraining and passed on to the record detail
     * screen.
     */
    private val courseId: Long = 1000001L
    private var trainingDataChart: TrainingDataChartResp? = null
    /**
     * Assigned from the joinTraining response in start() and sent back in endTraining, so
     * uploading depends on start() having succeeded first.
     */
    private var trainingId: Long = 0

    private var trainingStartTime: Long = 0

    private var trainingEndTime: Long = 0

    /**
     * Set in finish(); onDeviceConnected reads it and tears down the strategy instead of setting
     * up a device that connects after the screen is closing.
     */
    protected var isHasFinish = false

    internal val binding: ActivityTrainFreeRowingBinding by lazy {
        ActivityTrainFreeRowingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHasFinish = false
        // isInMultiWindowMode exists from API 24, and this check only runs on versions above 24.
        // The warning dialog's positive button closes the screen.
        if (Build.VERSION.SDK_INT > 24 && isInMultiWindowMode) {
            inMultiWindowModeDialog.show()
        }
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Keeps the screen awake during training; it is added before the content view is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Loads the profile values before any training starts, because start() passes weight, maxPower
     * and maxHeartRate to startTraining.
     */
    override fun initViews() {
        isMale = UserDataManager.getManager().userIsMan
        weight = UserDataManager.getManager().userWeight
        maxPower = UserDataManager.getManager().userMaxPower
        maxHeartRate = UserDataManager.getManager().userMaxHeartBeat

        maxPower = AppNumValueUtils.getLegalMaxPower(maxPower)
        maxHeartRate = AppNumValueUtils.getLegalMaxHeartRate(maxHeartRate)

        //设置文字字体
        try {
            // A font that fails to load is swallowed by the empty catch, and the text views keep
            // their default typeface.
            var typeface = Typeface.createFromAsset(assets, "din_condensed_bold.ttf")
            if (typeface != null) {//设置字体
                binding.tvTrainDistance.typeface = typeface
                binding.tvTrainCalorie.typeface = typeface
                binding.tvTrainHeartRate.typeface = typeface
                binding.tvTrainTime.typeface = typeface

                binding.tvTrainHeartRatePercent.typeface = typeface

                binding.tvTrainHeartRateTop.typeface = typeface
                binding.tvTrainHeartRatePercentAvg.typeface = typeface

                binding.tvTrainResist.typeface = typeface

            }
        } catch (e: java.lang.Exception) {
        }

        //动态设置控件父布局的大小，刚好适应竖屏
        var layoutParams = binding.rowingStrokeView.layoutParams
        // Makes the stroke view a square sized from screen height. Example: a 2000 px height gives
        // 1800 x 1800.
        layoutParams?.width = (screenHeight * 0.9).toInt()
        layoutParams?.height = (screenHeight * 0.9).toInt()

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

        // The stroke view starts with 0 spm, the paused flag set and no device, before any data
        // arrives.
        binding.rowingStrokeView.setData(0, true, false)

        displaySystemTime()

        // Registers the battery and time receiver; unregister in onDestroy removes it again.
        register()

        //设置底部导航栏颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On LOLLIPOP and later the navigation bar is painted a fixed dark color.
            window.setNavigationBarColor(Color.parseColor("#1a1919"));
        }
    }

    override fun onResume() {
        super.onResume()
        if (isDeviceHasNavigationBar) {
            NavigationBarUtils.hideNavigationBar(window)
        }

        SmartKnobUtils.log("onResume ---》 $isNeedAutoResume")

        // When onPause stopped a running session, it is resumed here. While
        // isNeedShowResetDataNoticeDialog is true, the resume does not send a command to the smart
        // knob. The flag is cleared so a later resume needs a fresh pause.
        if (isNeedAutoResume) {
            if (isNeedShowResetDataNoticeDialog) {
                resumeTrain(false)
            } else {
                resumeTrain(true)
            }

            isNeedAutoResume = false
        }

        isPowerMode()
        //获取数据库中已配对的划船机mac地址
        DaoManager.ysUserDataBase.getUserPairDevice(
            3,
            activity,
            {
                // Runs when the database holds a paired device. If that device's mac is connected
                // the notice bar is hidden; otherwise the connecting text with the device name is
                // shown.
                val isConnected = AppBleManager.getManager().isConnected(it.mac)
                if (isConnected) {//如果设备已连接，则隐藏顶部状态栏
                    binding.layoutDeviceUnpairNotice.visibility = View.GONE
                } else {//如果没有连接，则显示顶部状态栏提示连接
                    binding.tvDeviceUnpairNotice.visibility = View.VISIBLE
                    binding.tvDeviceUnpairNotice.text =
                        context.getString(R.string.bike_connecting, it.name)
                }
                setDeviceBtnImage(true, isConnected)
            },
            {
                //数据库没有保存配对的划船机
                AppBleManager.getManager().disConnectRowingMachine()
                // With no saved pairing, any rowing machine connection is dropped and the unpaired
                // notice is shown.
                binding.layoutDeviceUnpairNotice.visibility = View.VISIBLE
                binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_rowing_machine_notice)
                setDeviceBtnImage(false, false)
            }
        )

        // Refreshes the heart-rate icon on every resume, since pairing may have changed on the
        // search screen.
        setHeartRateBtnImage(
            UserDataManager.getManager().isHasPairedHeartRate(),
            AppBleManager.getManager().isHeartRateConnected
        )
    }

    /**
     * 设置配对的心率带按钮图标icon
     * @param isHasPairedHeartRate
     * @param isConnected
     */
    fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        if (isHasPairedHeartRate) {//心率带已配对
            if (isHeartRateConnected) {
                binding.btnHeartRate.setImageResource(R.mipmap.ic_train_free_rowing_heart_rate_connected)
            } else {
                binding.btnHeartRate.setImageResource(R.mipmap.ic_train_free_rowing_heart_rate_unconnected)
            }
        } else {//心率带未配对
            binding.btnHeartRate.setImageResource(R.mipmap.ic_train_free_rowing_heart_rate_unconnected)
        }
    }

    /**
     * 设置配对的划船机按钮图标icon
     * @param isHasPairBike
     * @param isConnected
     */
    fun setDeviceBtnImage(isHasPairBike: Boolean, isConnected: Boolean) {
        // Besides choosing the icon, this stores the connection flag that onTrainDataChanged and
        // changeMode read. The isHasPairBike argument does not affect the icon.
        isDeviceConnected = isConnected
        if (isConnected) {//划船机已连接
            binding.btnDevice.setImageResource(R.mipmap.ic_train_free_rowing_device_connected)
        } else {//划船机未连接
            binding.btnDevice.setImageResource(R.mipmap.ic_train_free_rowing_device_unconnected)
        }
    }

    private var isNeedAutoResume = false

    /**
     * The visibility of layoutPower is the only record of the display mode; changeMode flips it,
     * and isHeartRateMode is its negation.
     */
    private fun isPowerMode() = binding.layoutPower.visibility == View.VISIBLE

    private fun isHeartRateMode() = !isPowerMode()

    /**
     * The unconnected notice stays hidden only when a heart-rate strap is both paired and
     * connected; every other combination shows it.
     */
    private fun displayHeartRateNotice(
        isHasPairedHeartRate: Boolean,
        isHeartRateConnected: Boolean
    ) {
        if (isHasPairedHeartRate) {//心率带已配对
            if (isHeartRateConnected) {
                binding.layoutHeartRateUnConnectNotice.visibility = View.GONE
            } else {
                binding.layoutHeartRateUnConnectNotice.visibility = View.VISIBLE
            }
        } else {//心率带未配对
            binding.layoutHeartRateUnConnectNotice.visibility = View.VISIBLE
        }
    }

    /**
     * System-clock time at which a run of zero-spm readings began during active training, or 0
     * when no such run is in progress. pauseTrain and resumeTrain reset it, so the 15-minute timer
     * restarts after every state change.
     */
    var startPauseTime: Long = 0

    override fun onPause() {
        super.onPause()
        SmartKnobUtils.log("onPause ---》 $isNeedAutoResume")
        // Leaving the screen while training is running pauses it, with a command to the smart
        // knob, and marks it for resumption in onResume. A training the user had already paused
        // stays paused.
        if (!sportCourseManager.isPauseTraining()) {
            pauseTrain(true)
            isNeedAutoResume = true
        } else {
            isNeedAutoResume = false
        }
        SmartKnobUtils.log("onPause ---》 $isNeedAutoResume")
    }

    private var isHeartRateConnected = false

    /**
     * 注册广播接收者，用于监听状态栏系统时间改变
     */
    private fun register() {
        // The same receiver is registered twice, once per action. ACTION_BATTERY_CHANGED is a
        // sticky broadcast, so the current battery level arrives right after registration.
        // Failures are ignored.
        try {
            context.registerReceiver(
                batteryAndTimeChangedReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            context.registerReceiver(
                batteryAndTimeChangedReceiver,
                IntentFilter(Intent.ACTION_TIME_TICK)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 取消注册广播接收者
     */
    private fun unregister() {
        try {
            // One unregister call removes every filter registered for this receiver, which covers
            // both registrations made in register. Failures, such as a receiver that was never
            // registered, are ignored.
            context.unregisterReceiver(batteryAndTimeChangedReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * 监听时间改变、电量改变的广播接收器
     */
    private val batteryAndTimeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) { //电量改变广播
                try {
                    val level = intent.getIntExtra("level", 0)
                    val scale = intent.getIntExtra("scale", 100)
                    val status = intent.getIntExtra("status", 0)
                    // Integer percentage computed from the extras. Example: level 45 and scale 50
                    // give 45 * 100 / 50 = 90. The defaults give 0 when the level extra is
                    // missing.
                    val percentage = level * 100 / scale
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                        binding.batteryView.isCharging = true
                        binding.batteryView.setPower(percentage)
                    } else {
                        binding.batteryView.isCharging = false
                        binding.batteryView.setPower(percentage)
                    }
                } catch (e: Exception) {
                }
            } else if (Intent.ACTION_TIME_TICK == intent.action) { //时间改变
                try {
                    // The clock update goes through the handler, whose handleMessage calls
                    // displaySystemTime.
                    handler.sendEmptyMessage(1)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 展示实时系统时间
     */
    @SuppressLint("SetTextI18n")
    private fun displaySystemTime() {
        // Reads the time from LorlavexSystem rather than System and formats it as 24-hour hours
        // and minutes.
        val currentTimeMillis = LorlavexSystem.currentTimeMillis()
        binding.tvSysTime.setText(
            TimeUtils.formatMillisecondsToTime(
                currentTimeMillis,
                "HH:mm"
            )
        )
    }

    /**
     * Shown by onTrainDataChanged after the no-stroke timeout has already paused the training.
     * Only the negative "continue" button resumes, and it also commands the smart knob; the
     * positive button leaves the training paused.
     */
    private val msgNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage("训练数据超过15分钟无响应，已自动为您暂停本次训练")
            .setButtonText("我知道了", "继续训练")
            .setPostiveColor(Color.parseColor("#BFBFC3"))
            .setNegativeColor(Color.parseColor("#E94042"))
            .setCanceledOnTouchOutside(false).setOnClickListener { _, isPositive ->
                if (!isPositive) {//继续训练按钮
                    resumeTrain(true)
                }
            }
            .create()
    }

    /**
     * 暂停训练
     */
    private fun pauseTrain(isNeedControlSmartKnob: Boolean = false) {
        // The strategy is paused first and the button icon then switches to the start image. The
        // pause stamp is recorded so resumeTrain can add the paused length to
        // elapsedRealtimeStart.
        sportCourseManager.pauseTraining()
        binding.btnPause.setImageResource(R.drawable.ic_train_free_riding_start)
        elapsedRealtimePause = SystemClock.elapsedRealtime()
        startPauseTime = 0
        if (isNeedControlSmartKnob) {
            // The knob is told to pause only when the request comes from the app; pauses that the
            // knob itself reports pass false so no command is sent back.
            sportCourseManager.trainDeviceStrategy.smartKnobPauseTraining()
        }
    }

    /**
     * 恢复训练
     */
    private fun resumeTrain(isNeedControlSmartKnob: Boolean = false) {
        LogUtils.d(TAG, "resumeTrain")
        sportCourseManager.resumeTraining()
        binding.btnPause.setImageResource(R.drawable.ic_train_free_riding_pause)
        // Skipped when there has been no pause yet, so elapsedRealtimeStart is not moved by time
        // measured from 0.
        if (elapsedRealtimePause > 0) {
            val pauseTime = (SystemClock.elapsedRealtime() - elapsedRealtimePause)
            elapsedRealtimeStart += pauseTime
        }
        startPauseTime = 0
        if (isNeedControlSmartKnob) {
            sportCourseManager.trainDeviceStrategy.smartKnobStartOrResumeTraining()
        }
    }

    /**
     * 切换暂停和开始状态
     */
    private fun pauseOrResume() {
        // Toggles based on the strategy's state rather than the button icon; both directions also
        // command the smart knob.
        if (sportCourseManager.isPauseTraining()) {
            resumeTrain(true)
        } else {
            pauseTrain(true)
        }
    }


    var pauseTotalTime: Long = 0//从暂停到开始训练的暂停总时长

    override fun onDestroy() {
        // The strategy is destroyed first, then pending clock messages are dropped and the
        // receiver is unregistered, before the base class tears down.
        sportCourseManager.destroy()
        handler.removeCallbacksAndMessages(null)
        unregister()
        super.onDestroy()
    }


    /**
     * 切换训练模式（功率-心率）
     */
    private fun changeMode() {
        // Heart-rate layout visible means the screen switches to power mode here. The big value
        // text is reset, or filled with the cached lastHeartRate when the top button is hidden.
        if (binding.layoutHeartRate.visibility == View.VISIBLE) {//当前为显示心率带模式，点击后切换为显示功率模式时

            binding.tvChangeMode.setText(R.string.free_rowing)
            if (binding.btnChangeModeTop.isShown()) {
                // When the top button is on screen, its text changes only when the slide-out
                // animation ends, inside animChangeModeTopPowerSideToLeft.
                binding.btnChangeModeTop.startAnimation(animChangeModeTopPowerSideToLeft)
                binding.tvTrainHeartRate.setText("0")
            } else {
                binding.btnChangeModeTop.setText(R.string.train_mode_change_to_heart)
                // A cached value is shown when it is above 0 or when a strap is connected, so a
                // connected strap shows 0 instead of "--".
                if (lastHeartRate > 0 || isHeartRateConnected) {
                    binding.tvTrainHeartRate.setText(lastHeartRate.toString())
                } else {
                    binding.tvTrainHeartRate.setText("--")
                }
            }

            binding.layoutHeartRate.visibility = View.GONE
            binding.layoutPower.visibility = View.VISIBLE
            binding.layoutHeartRateUnConnectNotice.visibility = View.GONE

            // Outside the animated path, power mode brings back the device notice only when the
            // bike connection is down.
            if (!AppBleManager.getManager().isBleBikeConnected) {
                binding.layoutDeviceUnpairNotice.visibility = View.VISIBLE
            }

        } else {//当前为显示功率模式，点击后切换为显示心率带模式时
            // Switching to heart-rate mode. Outside the animated path, the big value text shows
            // the cached stroke rate, and "--" when there is no stroke rate and no connected
            // machine.
            binding.tvChangeMode.setText(R.string.train_mode_power)
            binding.tvTitle.setText(R.string.free_rowing)
            if (binding.btnChangeModeTop.isShown()) {
                binding.btnChangeModeTop.startAnimation(animChangeModeTopHeartRateSideToLeft)
                binding.tvTrainHeartRate.setText("0")
            } else {
                binding.btnChangeModeTop.setText(R.string.train_mode_change_to_power)
                if (lastSpm > 0 || isDeviceConnected) {//获取划船机数据SPM，如果划船机已连接，且大于0，显示该值
                    binding.tvTrainHeartRate.setText(lastSpm.toString())
                } else {//未获取到数据值或者划船机未连接，则显示-- --
                    binding.tvTrainHeartRate.setText("--")
                }
            }

            binding.layoutPower.visibility = View.GONE
            binding.layoutHeartRate.visibility = View.VISIBLE
            binding.layoutDeviceUnpairNotice.visibility = View.GONE

            // Only one notice is shown: the device notice when the machine is not connected,
            // otherwise the strap notice if the strap is not connected.
            if (AppBleManager.getManager().isBleBikeConnected) {
                if (!AppBleManager.getManager().isHeartRateConnected) {
                    binding.layoutHeartRateUnConnectNotice.visibility = View.VISIBLE
                }
            } else {
                binding.layoutDeviceUnpairNotice.visibility = View.VISIBLE
            }
        }
    }

    fun enterPicInPic() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val aspectRatio = Rational(21, 9)
            val builder = PictureInPictureParams.Builder()
            builder.setAspectRatio(aspectRatio)
        }
    }

    /**
     * Read once on first use; initViews uses it to size the stroke view.
     */
    private val screenHeight by lazy {
        DensityUtils.getHeight(activity)//屏幕高度
    }

    /**
     * When the slide-out finishes, the top button gets its new label and slides back in from the
     * right, so the text never changes while it is visible.
     */
    private val animChangeModeTopHeartRateSideToLeft: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.slide_to_left)//心率切换到功率，右边切换的内容向左滑动消失
            .apply {
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.btnChangeModeTop.setText(R.string.train_mode_change_to_power)
                        binding.btnChangeModeTop.startAnimation(animChangeModeTopSideFromRight)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
    }

    private val animChangeModeTopPowerSideToLeft: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.slide_to_left)//功率切换到心率，右边切换的内容向左滑动消失
            .apply {
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.btnChangeModeTop.setText(R.string.train_mode_change_to_heart)
                        binding.btnChangeModeTop.startAnimation(animChangeModeTopSideFromRight)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
    }

    /**
     * Shared entry animation that both slide-out listeners start once their new label is set.
     */
    internal val animChangeModeTopSideFromRight: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.slide_from_right)//功率切换到心率，右边切换的内容从右往左滑动出现
    }

    private val isDeviceHasNavigationBar by lazy {
        NavigationBarUtils.checkDeviceHasNavigationBar(activity)
    }


    /**
     * Flags the finish before delegating so a late onDeviceConnected can tell the screen is
     * closing.
     */
    override fun finish() {
        isHasFinish = true
        super.finish()
    }


    /**
     * The back and stop buttons both go through onBackPressed, which pauses and asks before
     * saving. The top back button calls finish() directly without saving. Both mode buttons and
     * both pairing entries share a handler.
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
            rePairDevice()
        } else if (v === binding.btnHeartRate) {
            showHeartRateListDialog()
        } else if (v === binding.btnChangeMode) {
            changeMode()
        } else if (v === binding.btnChangeModeTop) {
            changeMode()
        } else if (v === binding.tvDeviceUnpairNotice) {
            rePairDevice()
        } else if (v === binding.layoutHeartRateUnConnectNotice) {
            rePairHeartRate()
        } else if (v === binding.btnDeviceUnpairNoticeClose) {
            binding.layoutDeviceUnpairNotice.visibility = View.GONE
        }
    }


    /**
     * Latest heart rate and stroke rate from onTrainDataChanged, cached so changeMode can fill the
     * big value text without waiting for new data.
     */
    private var lastHeartRate = 0

    private var lastSpm = 0

    public override fun onTrainDataChanged(
        resist: Int,
        spm: Int,
        watt: Int,
        rpm: Double,
        totalDistance: Double,
        totalCalorie: Double,
        totalTrainTime: Long,
        heartRate: Int,
        totalStepCount: Int,
        heartRateAvg: Int
    ) {
        lastSpm = spm
        lastHeartRate = heartRate

        // Read once so every field below is drawn against the same paused or running state for
        // this update.
        val trainingIsStop = sportCourseManager.isPauseTraining()

        // A zero-spm run is timed only while training is running and only from its first zero
        // reading. Any non-zero spm clears the timer.
        if (spm == 0 && !trainingIsStop && startPauseTime == 0L) {
            startPauseTime = System.currentTimeMillis()
        }
        if (spm != 0 && startPauseTime != 0L) {
            startPauseTime = 0
        }

        if (isDeviceConnected) {
            if (resist >= 0) {
                binding.tvTrainResist.text = resist.toString()
            } else {
                binding.tvTrainResist.text = "--"
            }
        } else {
            binding.tvTrainResist.text = "--"
        }

        // Integer seconds must exceed 900, so a stamp set at time T triggers at T+901 s but not at
        // T+900.999 s. pauseTrain resets startPauseTime, so the dialog appears once per idle
        // stretch. The pause here does not command the knob.
        if (startPauseTime != 0L
            && (System.currentTimeMillis() - startPauseTime) / 1000 > 900
        ) {//无数据时长超过15分钟，则自动暂停训练
            pauseTrain()
            msgNoticeDialog.show()
        }

        // Distance is divided by 1000 before formatting, so 2500 becomes 2.5. With zero calories
        // the value is still shown while the machine is connected, and shown as "--" otherwise.
        if (totalCalorie > 0) {//卡路里有值后再更新距离值，距离总是比卡路里数据慢一拍，但到了最后会一起变成0
            binding.tvTrainDistance.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000.0)
        } else {
            if (isDeviceConnected) {//划船机已连接，直接显示后台给的值，即使卡路里、距离都为0，避免进入训练的时候显示--
                binding.tvTrainDistance.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000.0)
            } else {
                binding.tvTrainDistance.text = "--"
            }
        }

        if (totalCalorie > 0) {
            binding.tvTrainCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
        } else {
            if (isDeviceConnected) {//划船机已连接，直接显示后台给的值，即使卡路里、距离都为0，避免进入训练的时候显示--
                binding.tvTrainCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
            } else {
                binding.tvTrainCalorie.text = "--"
            }
        }
        binding.tvTrainTime.text = AppNumValueUtils.getFreeRidingTrainTime(totalTrainTime)

        // While paused, both heart-rate texts show "--" whatever the strap reports.
        if (trainingIsStop) {
            binding.tvTrainHeartRate.text = "--"
            binding.tvTrainHeartRateTop.text = "--"
        } else {
            if (heartRate > 0 || isHeartRateConnected) {
                binding.tvTrainHeartRate.text = heartRate.toString()
            } else {
                binding.tvTrainHeartRate.text = "--"
            }
        }

        // Every update redraws the stroke view with the current spm, pause flag and connection
        // flag.
        binding.rowingStrokeView.setData(spm, trainingIsStop, isDeviceConnected)
    }

    /**
     * 蓝牙未开启提示对话框
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {
                    // The positive button asks the system to enable Bluetooth, using request code
                    // 1; the negative button does nothing.
                    startActivityForResult(
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        1
                    )
                }
            }
            .create()
    }

    /**
     * 训练时长过短提示对话框
     */
    private val timeShortDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.time_short_title)
            .setMessage(R.string.time_short_msg)
            .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {
                    if (isNeedAutoResume) {
                        isNeedAutoResume = false
                        resumeTrain(true)
                    }
                } else {
                    isEnd = true
                    dismissProgressDialog()
                    saveTrainData(true)
                }
            }
            .create().apply {
                setOnDismissListener {
                    // Covers closing the dialog without a button. After the positive button the
                    // flag is already cleared, so training is never resumed twice.
                    if (isNeedAutoResume && !isEnd) {
                        isNeedAutoResume = false
                        resumeTrain(true)
                    }
                }
            }
    }

    private val exitConfirmDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.dialog_confirm_exit_title)
            .setMessage(R.string.dialog_confirm_exit_msg)
            .setButtonText(R.string.continuing_training, R.string.exit_direct)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {//继续训练
                    if (isNeedAutoResume) {
                        isNeedAutoResume = false
                        resumeTrain(true)
                    }
                } else {//直接退出
                    saveTrainData(true)
                }
            }
            .create().apply {
                setOnDismissListener {
                }
            }
    }

    private val inMultiWindowModeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("分屏模式")
            .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
            .setButtonText("退出", "继续使用")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {//点击退出
                    finish()
                }
            }
            .create().apply {
                setOnDismissListener {
                }
            }
    }


    //设备（划船机）已配对，但是未连接，点击tv提醒，弹出对话框提示说已配对，重新配对跳到配对界面
    private val hasPairedDeviceNoticeDialog by lazy {
        CommonDialog.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {//重新配对
                    jumpToDevicePairActivity()
                }
            }
            .create()
    }

    /**
     * 重新配对划船机
     */
    private fun rePairDevice() {
        // The order of checks is: permissions, then an enabled adapter, then the database lookup.
        // A missing adapter is treated like Bluetooth being off.
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                DaoManager.ysUserDataBase.getUserPairDevice(
                    3,
                    activity,
                    {//数据库有保存配对的划船机数据
                        val message = "已保存配对：" + it.name + " \n激活便可连接，是否重新配对"
                        // The dialog is shown first and its message is replaced afterwards with
                        // the saved device's name.
                        hasPairedDeviceNoticeDialog.show()
                        hasPairedDeviceNoticeDialog.setMessage(message)
                    },
                    {//数据库没有保存配对的划船机数据
                        jumpToDevicePairActivity()
                    }
                )
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *permissions
            )
        }
    }

    /**
     * 重新配对心率带
     */
    private fun rePairHeartRate() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                jumpToHeartRatePairActivity()
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *permissions
            )
        }
    }

    private fun showHeartRateListDialog() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {//蓝牙适配器
            // Both branches open the heart-rate pairing screen.
            if (TextUtils.isEmpty(UserDataManager.getManager().pairHeartRateMac)) {//没有配对心率带，跳到配对心率带页面
                jumpToHeartRatePairActivity()
            } else {//已配对的心率带
                jumpToHeartRatePairActivity()
            }
        } else {
            bluetoothNoOpenDialog.show()
        }
    }

    internal var isNeedShowResetDataNoticeDialog = true
    /**
     * 重新配对划船机
     */
    private fun jumpToDevicePairActivity() {
        // Before the search screen opens, the saved pairing is removed and the rowing machine is
        // disconnected, so the search starts with no pairing and no connection.
        isNeedShowResetDataNoticeDialog = true
        sportCourseManager.removePairDevice()
        AppBleManager.getManager().disConnectRowingMachine()
        SearchRowingMachineActivity.startActivity(activity, true, true)
    }

    /**
     * 重新配对心率带
     */
    private fun jumpToHeartRatePairActivity() {
        // The saved strap and its connection are cleared before the search screen opens, as with
        // the rowing machine.
        UserDataManager.getManager().removePairHeartRate()
        AppBleManager.getManager().disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity, true)
    }

    override fun onBackPressed() {
        // Any running training is paused, with a knob command, before a dialog appears, and is
        // marked so the dialog's continue path can resume it.
        if (!sportCourseManager.isPauseTraining()) {
            pauseTrain(true)
            isNeedAutoResume = true
        } else {
            isNeedAutoResume = false
        }
        // Total duration is in milliseconds and divided down to whole seconds. Example: 59999 ms
        // becomes 59. Only strictly longer trainings get the exit confirmation; shorter ones get
        // the short-time dialog.
        if (sportCourseManager.getTotalDuration() / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {//超过最短记录时长，显示对话框确认结束训练
            exitConfirmDialog.show()
        } else {
            timeShortDialog.show()
        }
    }

    /**
     * 保存数据到服务器上
     */
    private fun saveTrainData(isNeedControlSmartKnob: Boolean = false) {
        binding.layoutDeviceUnpairNotice.visibility = View.GONE
        binding.layoutHeartRateUnConnectNotice.visibility = View.GONE
        showProgressDialog("统计数据中", false)
        sportCourseManager.finishTraining()
        trainingEndTime = LorlavexSystem.currentTimeMillis()
        val observable = sportCourseManager.caculateClass()
        trackCustomKVEvent(false)

        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY).subscribe({
                trainingDataChart = it
                dismissProgressDialog()
                // The server-side duration check is repeated on the computed summary; a training
                // at or under the minimum closes without uploading.
                if (trainingDataChart!!.duration > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {//训练时长
                    uploadTrainData(it)
                } else {//训练时长不足，直接退出
                    finish()
                }
            }, {
                // On a calculation error the progress dialog is closed, a message is shown and
                // the screen finishes.
                dismissProgressDialog()
                toast("统计数据失败")
                finish()
            })
    }

    /**
     * 上传数据到服务器，展示正在上传Dialog，上传成功后，获取服务器返回的报告数据，
     * 然后跳转到训练报告页面
     */
    private fun uploadTrainData(trainChartResp: TrainingDataChartResp) {
        // With no network the retry dialog opens at once with the no-network message, and no
        // request is sent.
        if (NetworkUtils.isAvailable(activity)) {
            showProgressDialog(R.string.progress_upload_train_data, false)
            ApiManager.getInstance().endTraining(
                trainingId,
                courseId,
                0,
                trainChartResp,
                0,
                0,
                {//请求成功回调
                    dismissProgressDialog()
                    //获取id,并跳转到服务端保存的训练报告
                    try {
                        // On success the record detail screen opens with the server record id, the
                        // summary and the training id. finish() only runs if launching it did not
                        // throw.
                        TrainRecordDetailActivity.startActivityForFreeRowingEnd(
                            activity,
                            it.watchRecordId,
                            courseId,
                            trainChartResp,
                            trainingId
                        )
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { code, result -> //请求失败回调
                    dismissProgressDialog()
                    // Any request failure leads to the retry dialog; retrying calls this method
                    // again with the same summary object.
                    showUploadTrainDataFail(trainChartResp, false)
                },
                activity
            )
        } else {
            showUploadTrainDataFail(trainChartResp, true)
        }
    }

    /**
     * 自定义统计事件-训练开始/结束
     */
    private fun trackCustomKVEvent(isBegin: Boolean) {
        val properties = Properties()
        properties.setProperty("name", "自由骑行")
    }

    private fun showUploadTrainDataFail(
        trainChartResp: TrainingDataChartResp,
        isNoNet: Boolean
    ) {
        val message = if (isNoNet) {//没有网络提示当前无网络，无法上传数据，是否重试？
            "当前无网络，无法上传数据，是否重试？ "
        } else {//网络请求失败
            this.getString(R.string.dialog_upload_train_data_fail_msg)
        }
        CommonDialog.Builder(activity)
            .setMessage(message)
            .setCanceledOnTouchOutside(false)
            .setButtonText(R.string.retry, R.string.exit_direct)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {//点击重试，重新上传数据
                    uploadTrainData(trainChartResp)
                } else {//点击直接退出，退出训练
                    finish()
                }
            }.create().show()
    }

    /**
     * Local training starts only after the server has returned a training id. On failure the
     * server message is shown and the start layout stays visible.
     */
    private fun start() {
        showProgressDialog("加入训练", false)
        ApiManager.getInstance().joinTraining(
            courseId,
            0,
            {
                dismissProgressDialog()
                trainingId = it.trainingId
                binding.layoutStart.visibility = View.GONE
                // The first argument is the negation of isMale, followed by the clamped profile
                // values read in initViews.
                sportCourseManager.startTraining(!isMale, weight, maxPower, maxHeartRate)
                trainingStartTime = LorlavexSystem.currentTimeMillis()
                binding.btnPause.setImageResource(R.drawable.ic_train_free_riding_pause)
                elapsedRealtimeStart = SystemClock.elapsedRealtime()
                trackCustomKVEvent(true)
            },
            { code, result ->
                dismissProgressDialog()
                showSingleDialog("加入失败", result)
            },
            activity
        )
    }


    fun startSmartKnob(bleDevice: BleDevice) {
        // The control-point indication is enabled first, then the start or resume command is sent,
        // and the machine-status notification is opened only after that command has been sent.
        SmartKnobUtils.openFtmsControlPointIndicate(this, bleDevice) {//控制点
            SmartKnobUtils.startOrResumeTraining(this, bleDevice, {
                //开始/恢复训练指令发送后，监听智能旋钮上的运动状态变更
                openMachineStatusNotify(bleDevice)
            })
        }
    }

    /**
     * 监听智能旋钮上的按钮变化，根据按钮状态调整APP上的训练状态
     */
    fun openMachineStatusNotify(bleDevice: BleDevice) {
        SmartKnobUtils.openMachineStatusNotify(
            bleDevice,
            {//开始/恢复
                SmartKnobUtils.log("智能旋钮上进行操作 -》开始/恢复训练")
                // State changes that come from the knob are applied without sending a command back
                // to it. Finishing from the knob uses the same whole-second minimum as
                // onBackPressed.
                resumeTrain()
            },
            { isFinish, _ ->//结束/暂停
                if (isFinish) {
                    SmartKnobUtils.log("智能旋钮上进行操作 -》结束训练")
                    if (sportCourseManager.getTotalDuration() / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                        saveTrainData()
                    } else {//训练时长不足，直接退出
                        finish()
                    }
                } else {
                    SmartKnobUtils.log("智能旋钮上进行操作 -》暂停训练")
                    pauseTrain()
                }
            },
            { isSuccess ->//监听结果回调
                sportCourseManager.setSmartKnobDisplayUiMode(AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM)
                sportCourseManager.startSyncDataToSmartKnobLoop()
                if (!isSuccess) {
                    showSingleDialog("智能旋钮运动状态变更监听失败，如需智能旋钮控制APP训练状态，请断开重连")
                }
            })
    }

    /**
     * The low-battery dialog gets the reported battery level on every connection, even when the
     * screen is already finishing.
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        //电量低时提示用户
        BleDeviceBatteryLowDialog(activity).show(info.battery)

        if (isHasFinish) {
            try {
                sportCourseManager.destroy()
            } catch (e: Exception) {
            }
        } else {
            this.isSupportFtms = isHasFtms
            // After a 2-second delay the machine's status is read. An idle machine gets the full
            // smart-knob start sequence; a busy one only has its status notifications opened. The
            // delayed call is dropped if the screen is destroyed first.
            if (isHasFtms) {
                //延迟2S，去获取状态，再去开始和同步数据
                RxUtils.delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).bindUntilEvent(
                        this, Lifecycle.Event.ON_DESTROY
                    ).subscribe({
                        SmartKnobUtils.checkIsIdleStatus(
                            bleDevice,
                            { isIdle ->
                                if (isIdle) {//可以发送 《启用/控制智能旋钮》的指令= 读取状态和控制的数据
                                    startSmartKnob(bleDevice)
                                } else {
                                    openMachineStatusNotify(bleDevice)
                                }
                            },
                            {
                            }
                        )
                    }, {

                    })
            }
            setDeviceBtnImage(true, true)

            // A connection hides the device notice. In heart-rate mode the strap notice is then
            // re-evaluated, because the device notice and the strap notice are not shown together.
            if (binding.layoutDeviceUnpairNotice.visibility == View.VISIBLE) {
                binding.layoutDeviceUnpairNotice.visibility = View.GONE
            }
            if (isHeartRateMode()) {//连接后再来判断是否显示心率带未连接的提示
                displayHeartRateNotice(
                    UserDataManager.getManager().isHasPairedHeartRate(),
                    AppBleManager.getManager().isHeartRateConnected
                )
            }
        }
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        // The banner text depends on whether a pairing is saved. It is shown only for disconnects
        // the app did not request, and the text is set only when the banner was not already
        // visible, so an existing message is kept.
        DaoManager.ysUserDataBase.getUserPairDevice(
            3,
            activity,
            {//数据库有保存配对的划船机数据
                setDeviceBtnImage(true, false)
                if (!isActiveDisConnected) {
                    binding.layoutHeartRateUnConnectNotice.visibility = View.GONE
                    if (binding.layoutDeviceUnpairNotice.visibility != View.VISIBLE) {
                        binding.layoutDeviceUnpairNotice.visibility = View.VISIBLE
                        binding.tvDeviceUnpairNotice.setText(R.string.bike_unactived_treadmill_notice)
                    }
                }
            },
            {//数据库没有保存配对的划船机数据
                setDeviceBtnImage(false, false)
                if (!isActiveDisConnected) {
                    binding.layoutHeartRateUnConnectNotice.visibility = View.GONE
                    if (binding.layoutDeviceUnpairNotice.visibility != View.VISIBLE) {
                        binding.layoutDeviceUnpairNotice.visibility = View.VISIBLE
                        binding.tvDeviceUnpairNotice.setText(R.string.bike_unpair_rowing_machine_notice)
                    }
                }
            }
        )
    }

    public override fun onDeviceConnectFail(exception: AppBleException) {
    }

    public override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        isHeartRateConnected = true
        setHeartRateBtnImage(true, false)
        binding.layoutHeartRateUnConnectNotice.visibility = View.GONE
    }

    public override fun onHeartRateConnectFail(exception: AppBleException) {
    }

    /**
     * An unexpected strap drop shows the reconnect notice only while the rowing machine is
     * connected and the screen is in heart-rate mode, following the same single-notice rule as
     * changeMode.
     */
    public override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        setHeartRateBtnImage(UserDataManager.getManager().isHasPairedHeartRate(), false)

        if (!isActiveDisConnected && AppBleManager.getManager().isBleBikeConnected) {//属于意外掉线，提示用户连接心率带
            if (isHeartRateMode()) {//心率带模式
                binding.layoutHeartRateUnConnectNotice.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            // Opens FreeRowingActivity with no extras.
            activity.startActivity(Intent(activity, FreeRowingActivity::class.java))
        }
    }
}
