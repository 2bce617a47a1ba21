/*
 * Runs a timed, phase-based cycling course. The course arrives through the launching intent, and
 * each phase gets a calorie target. The course music, downloaded or reused from cache, acts as the
 * session clock: a main-thread handler polls the player once a second, finds the current phase,
 * updates the progress views and ends the session when time runs out. SportCourseManager is
 * started paused in initViews and resumed when playback begins; it feeds bike data back through
 * onTrainDataChanged. On finish, a summary is computed, and only a positive calorie total is
 * uploaded together with the phase list.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.OtaNoticeDialog
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TwelveCoursePhaseResp
import com.fenlazo.support.api.resp.TwelveCourseResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.util.Properties
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTwelveTrainingBinding

/**
 * Passes itself three times to SportCourseManager, so bike connection events and live training
 * data come back through the listener callbacks at the end of the class.
 */
class TwelveTrainingActivity : BaseActivity(),
    OnTrainDevicesConnectListener, OnTrainDataChangedListener {
    private val TAG = "12分钟训练"
    /**
     * Set from the joinTraining response and passed to endTraining, so the upload refers to the
     * session joined when playback started.
     */
    private var trainingId: Long = 0

    /**
     * Set by onPause only when the player was actually playing. onResume restarts playback and
     * polling only in that case, then clears the flag.
     */
    private var isNeedResumeMediaPlayer = false
    private var twelveCourseId: Long = 0
    private var twelveCourseLevel: Int = 0
    private var courseName: String = ""
    private val binding: ActivityTwelveTrainingBinding by lazy {
        ActivityTwelveTrainingBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding? = binding

    private var isStartButtonClicked: Boolean = false
    /**
     * Shown when start is pressed without a connected bike. The right button removes the saved
     * pairing and opens the bike search screen. onDeviceConnected dismisses this dialog once a
     * bike connects.
     */
    private val bikeNoConnectedDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("数据未接通，请踩动单车")
            .setMessage("请确保单车已连接，保持踩动10-30秒激活传感器，数据接通将自动开启课程。")
            .setButtonText("重连单车", "取消")
            .setOnClickListener { dialog, isRight ->
                if (isRight) {
                    UserDataManager.getManager().removePairBike()
                    SearchBikeNewActivity.startActivity(activity, true, true)
                }
            }
            .create()
    }


    /**
     * Created on first use. When the track ends, the session finishes through the same finishTrain
     * path that the handler's time check uses.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            setOnPreparedListener {
                it.duration
            }
            setOnCompletionListener {
                finishTrain()
            }
        }
    }
    /**
     * Default only; initViews replaces it with the course's music before downMusic reads it.
     */
    private var musicUrl: String = "http://videocdn.example/audio/twelveTraining//videos/13.mp3"

    private val audioManager: AudioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Read in initViews from the music stream. Used both as the volume bar maximum and as the
     * divisor that turns swipe distance into volume steps.
     */
    private var maxVolume = 0
    /**
     * Remembers the non-zero level that changeSound muted from, so the next press can restore it.
     */
    private var currentVolume = 0
    private val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    /**
     * Handles the three actions registered in register: battery updates redraw the battery view,
     * minute ticks refresh the clock, and volume changes swap the sound icon.
     */
    private val batteryAndTimeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.equals(Intent.ACTION_BATTERY_CHANGED, action)) {
                val level = intent.getIntExtra("level", 0)
                val scale = intent.getIntExtra("scale", 100)
                val status = intent.getIntExtra("status", 0)
                // Scales the raw level to a percentage; for example, level 90 with scale 200 gives
                // 45. Scale falls back to 100 when the extra is absent.
                val battery = level * 100 / scale
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    binding.batteryView.setCharging(true)
                    binding.batteryView.setPower(battery)
                } else {
                    binding.batteryView.setCharging(false)
                    binding.batteryView.setPower(battery)
                }
            } else if (TextUtils.equals(Intent.ACTION_TIME_TICK, action)) {
                displaySystemTime()
            } else if (TextUtils.equals(VOLUME_CHANGED_ACTION, action)) {// 监听音量变化
                setBtnSound(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
            }
        }
    }

    /**
     * Shows the muted icon only at volume 0; every other level shows the normal icon.
     */
    private fun setBtnSound(volume: Int) {
        if (volume == 0) {
            binding.btnSound.setImageResource(R.drawable.ic_twelve_training_sound_close)
        } else {
            binding.btnSound.setImageResource(R.drawable.ic_twelve_training_sound)
        }
    }

    private var course: TwelveCourseResp? = null

    companion object {
        const val MSG_WHAT_UPDATE_MUSIC_PROGRESS = 1

        @JvmStatic
        fun startActivity(activity: Activity, course: TwelveCourseResp) {
            activity.startActivity(Intent(activity, TwelveTrainingActivity::class.java).apply {
                putExtra("course", course as Serializable)
            })
        }
    }

    /**
     * 时长为秒
     */
    private var totalDuration: Int = 0

    /**
     * Running calorie total captured at the moment the current phase began. onTrainDataChanged
     * subtracts it from the live total to get the phase's own consumption.
     */
    private var preStageCalorie = 0.0

    /**
     * 总消耗
     */
    private var totalCalorie = 0.0

    /**
     * 当前阶段消耗
     */
    private var currentStageCalorie = 0.0
    /**
     * Points at an element of coursePhaseData, not a copy. Writing its currentCalorie therefore
     * changes the list that the chart view redraws and that uploadTrainData serializes.
     */
    private var currentStageTwelveCoursePhase: TwelveCoursePhaseResp? = null
    /**
     * Phase boundaries in seconds from course start. For example, with phases of 60, 120 and 60
     * seconds, the second phase spans 60 to 180.
     */
    private var currentStageStartDuration = 0
    private var currentStageEndDuration = 0

    /**
     * Polls the player once a second. onResume and startTraining start the loop; onPause,
     * onDestroy and finishTrain cancel it by removing its messages.
     */
    private val hander: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                if (msg.what == MSG_WHAT_UPDATE_MUSIC_PROGRESS) {
                    val position = mediaPlayer.currentPosition
                    // For example, a currentPosition of 65432 ms gives second 65. The music bar
                    // takes the raw milliseconds because its max is set in milliseconds.
                    val second = position / 1000
                    binding.tvMusicTime.text = TimeUtils.secToMinSec(second)
                    binding.pbMusic.progress = position
                    // Must run before the next two lines, because it may move
                    // currentStageStartDuration and currentStageEndDuration to a new phase.
                    checkCurrenStage(second)
                    val currentStagePosition = second - currentStageStartDuration
                    binding.pbTime.progress = currentStagePosition
                    binding.tvTargetLeftTime.text =
                        TimeUtils.secToMinSec(currentStageEndDuration - second)
                    // Finishes once playback passes the course length; otherwise reschedules
                    // itself one second later.
                    if (second > totalDuration) {
                        finishTrain()
                    } else {
                        sendEmptyMessageDelayed(
                            MSG_WHAT_UPDATE_MUSIC_PROGRESS,
                            1000
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Profile values read when the activity object is constructed. They are used for the phase
     * calorie targets and passed to SportCourseManager.startTraining.
     */
    private val userIsMale = UserDataManager.getManager().userIsMan
    private val userWeight = UserDataManager.getManager().userWeight
    private val userMaxPower = UserDataManager.getManager().userMaxPower
    private val userMaxHearRate = UserDataManager.getManager().userMaxHeartBeat
    /**
     * Phases in play order. checkCurrenStage derives each phase's start and end by summing
     * durations in list order, so reordering the list changes the timing.
     */
    private val coursePhaseData: java.util.ArrayList<TwelveCoursePhaseResp> = arrayListOf()
    private val sportCourseManager: SportCourseManager by lazy {
        SportCourseManager(
            this, this, this, false
        )
    }

    /**
     * -1 means no phase has been entered yet, so the first poll always counts as a phase switch
     * and fills in the target and boundaries.
     */
    private var currentStagePosition = -1
    /**
     * Confirmation for the top back button. Outside touches and the back key cannot dismiss it,
     * and the screen finishes only when the callback's isRight is false.
     */
    private val exitConfirmDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity).setTitle(R.string.dialog_confirm_exit_title)
            .setMessage(R.string.dialog_confirm_exit_msg)
            .setButtonText(R.string.continuing_training, R.string.exit_direct)
            .setCanceledOnTouchOutside(false)
            .setDismissWhenBackClick(false)
            .setOnClickListener { _, isRight ->
                if (!isRight) {
                    this.finish()
                }
            }.create()
    }
    /**
     * Checked once, lazily; onResume hides the navigation bar every time the screen returns when
     * this is true.
     */
    private val isDeviceHasNavigationBar: Boolean by lazy {
        NavigationBarUtils.checkDeviceHasNavigationBar(activity)
    }
    /**
     * Keeps the screen on for the whole session; the flag is added before the content layout is
     * set.
     */
    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initViews() {
        //判断是否处于分屏模式
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
            if (isInMultiWindowMode) {
                inMultiWindowModeDialog.show()
            }

        var isGetCourseInfoSuccess = false
        try {
            course = (intent.getSerializableExtra("course")) as TwelveCourseResp?
            //如果未获取到课程数据
            if (course == null) {
                this.finish()
                return
            }
            course?.let {
                twelveCourseId = it.id
                twelveCourseLevel = it.level
                musicUrl = it.music
                courseName = it.name
                // Sex-specific factor that scales the weight-based hourly calorie figure below.
                val factor = if (userIsMale) {
                    2.22
                } else {
                    1.83
                }
                for (phaseData in it.twelveTrainingCoursePhaseList) {
                    this.totalDuration += phaseData.duration
                    // Adding 0.0 forces floating-point division, so powerRate / 100 is not
                    // truncated. Example: weight 70, factor 2.22 and powerRate 80 give 70 × 2.22 ×
                    // 0.8 × 4.18 ≈ 519.7 per hour. A 120-second phase then targets 519.7 × 120 /
                    // 3600 ≈ 17.3.
                    val power = userWeight * factor * ((0.0 + phaseData.powerRate) / 100) * 4.18
                    phaseData.targetCalorie = power * ((0.0 + phaseData.duration) / 3600)
                    coursePhaseData.add(phaseData)
                }
                isGetCourseInfoSuccess = true
            }
        } catch (e: Exception) {
        }
        // Any exception while reading the course, such as a failed cast, leaves the flag false and
        // closes the screen before any view setup.
        if (!isGetCourseInfoSuccess) {
            this.finish()
            return
        }

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        setBtnSound(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        binding.pbVolume.max = maxVolume
        // Touches on the training view drive the volume gesture. Lifting the finger hides the
        // volume overlay, and returning true keeps the rest of the gesture coming to this
        // listener.
        binding.twelveTrainingView.setOnTouchListener { _, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_UP) {//放开音量布局消失
                    binding.layoutVolume.visibility = View.GONE
                }
                gestureDetector.onTouchEvent(event)
            }
            true
        }
        binding.twelveTrainingView.setData(coursePhaseData)
        // Replaces the sum computed above with the view's own total. That total becomes both the
        // end-of-session limit the handler checks and the music bar's range.
        totalDuration = binding.twelveTrainingView.totalDuration
        // Measured in milliseconds, to match mediaPlayer.currentPosition, which the handler writes
        // into this bar.
        binding.pbMusic.max = totalDuration * 1000
        course?.let {
            displayCourseInfo(it)
        }

        binding.btnStart.setOnClickListener(onClickListener)
        binding.btnTopBack.setOnClickListener(onClickListener)
        displaySystemTime()
        register()

        binding.btnClose.setOnClickListener(onClickListener)
        binding.btnSound.setOnClickListener(onClickListener)
        binding.layoutStartCountDown.setOnClickListener(onClickListener)
        binding.layoutStart.setOnClickListener(onClickListener)

        // Sets the navigation bar color only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            window.navigationBarColor = Color.parseColor("#403034")
        }
        // Starts the data session and pauses it immediately. No bike data counts until the
        // countdown in startTraining ends and resumeTraining runs.
        sportCourseManager.startTraining(
            !userIsMale,
            userWeight, userMaxPower, userMaxHearRate
        )
        sportCourseManager.pauseTraining()
    }

    private var oldVolume = 0
    private var screenHeight = 0
    /**
     * Created on first touch. screenHeight is measured at that moment and later used to scale
     * swipe distance into volume steps.
     */
    private val gestureDetector: GestureDetector by lazy {
        //上下滑动调节音量
        screenHeight = DensityUtils.getHeight(activity)
        GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {

            // Every gesture starts from the current system volume, so each swipe adjusts relative
            // to where the volume already is.
            override fun onDown(e: MotionEvent): Boolean {
                oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                binding.layoutVolume.visibility = View.VISIBLE
                binding.pbVolume.progress = oldVolume
                return super.onDown(e)
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (e1 != null && e2 != null) {
                    //每一级音量对应的滑动像素距离
                    val rate: Double = screenHeight.toDouble() * 0.8 / maxVolume
                    // Moving the finger upward makes e1.y minus e2.y positive and raises the
                    // volume. From volume 5, a 320-pixel swipe up gives 5 + 3 = 8. Flag 1 is
                    // AudioManager.FLAG_SHOW_UI, which shows the system volume indicator.
                    var num = (oldVolume + (e1.y - e2.y) / rate).toInt()
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, num, 1)
                    binding.pbVolume.progress = num
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
    }

    /**
     * Collects course id, name and level into a Properties object. It is called with true when
     * playback starts, and with false on finish or close.
     */
    private fun trackCustomKVEvent(isBegin: Boolean) {
            val properties = Properties()
            properties.setProperty("courseId", twelveCourseId.toString())
            properties.setProperty("courseName", courseName)
            properties.setProperty("level", twelveCourseLevel.toString())
    }

    /**
     * Stops the music, polling and data collection first. It then computes the summary on the io
     * scheduler and handles the result on the main thread, bound to the activity's destroy event.
     */
    private fun finishTrain() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        trackCustomKVEvent(false)

        hander.removeMessages(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
        sportCourseManager.finishTraining()
        showProgressDialog("统计数据中", false)
        sportCourseManager.caculateClass().subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
            .subscribe({ trainChartResp ->
                dismissProgressDialog()
                // A zero or negative calorie total skips the upload and just closes the screen. A
                // stream error shows a toast and closes as well.
                if (trainChartResp.calorie > 0.0) {
                    dismissProgressDialog()
                    uploadTrainData(trainChartResp)
                } else {
                    this.finish()
                }
            }, {
                dismissProgressDialog()
                toast("统计数据失败")
                this.finish()
            })
    }


    private fun uploadTrainData(trainChartResp: TrainingDataChartResp) {
        showProgressDialog(R.string.progress_upload_train_data, false)
        // Maps the course level to the course id sent to the server; any level other than 1 or 2
        // uses the fallback. startTraining repeats the same mapping, so joinTraining and
        // endTraining receive the same id.
        val courseId = when (twelveCourseLevel) {
            1 -> {
                1000006L
            }
            2 -> {
                1000007L
            }
            else -> {
                1000005L
            }
        }
        //填充12分钟训练课程阶段数据到字段
        trainChartResp.commonArray = (
            Gson().toJson(coursePhaseData)
        )
        // On success, opens the result screen with the returned record id. On failure, offers a
        // retry dialog that reuses the same summary object.
        ApiManager.getInstance().endTraining(
            trainingId, courseId, 0L, trainChartResp, 0, 0, {
                dismissProgressDialog()
                try {
                    TwelveTrainingResultActivity.startActivity(activity, it.watchRecordId)
                    this.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { code, msg ->
                dismissProgressDialog()
                showUploadTrainDataFail(trainChartResp, false)
            }, activity
        )
    }

    /**
     * Retry calls uploadTrainData again with the same summary; the other button closes the screen.
     * isNoNet only chooses which of the two messages is shown.
     */
    private fun showUploadTrainDataFail(trainChartResp: TrainingDataChartResp, isNoNet: Boolean) {
        CommonDialog.Builder(activity)
            .setMessage(
                if (isNoNet) "当前无网络，无法上传数据，是否重试？ " else getString(
                    R.string.dialog_upload_train_data_fail_msg
                )
            )
            .setCanceledOnTouchOutside(false)
            .setButtonText(R.string.retry, R.string.exit_direct)
            .setOnClickListener { _, isRight ->
                if (isRight) {
                    uploadTrainData(trainChartResp)
                } else {
                    this.finish()
                }
            }
            .create().show()
    }

    /**
     * 展示课程详情
     */
    private fun displayCourseInfo(course: TwelveCourseResp) {
        binding.tvTitle.text = course.name
        title = course.name
        binding.tvCourse.text = course.name
        binding.tvDescription.text = course.description
        // Clamps the pass percentage to 0..100 for display; for example, -5 shows 0 and 150 shows
        // 100.
        course.trainingPsssedPercent.let {
            if (it < 0) {
                binding.tvPassNumber.text = "0"
            } else if (it <= 100) {
                binding.tvPassNumber.text = it.toString()
            } else {
                binding.tvPassNumber.text = "100"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //判断是否显示虚拟按键
        if (isDeviceHasNavigationBar) {
            NavigationBarUtils.hideNavigationBar(window)
        }
        // Restarts playback and the once-a-second polling only if onPause paused a track that was
        // playing.
        if (isNeedResumeMediaPlayer) {
            mediaPlayer.start()
            isNeedResumeMediaPlayer = false
            hander.sendEmptyMessage(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
        }
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            isNeedResumeMediaPlayer = true
            mediaPlayer.pause()
        }
        // Clearing every handler message stops polling while the screen is in the background;
        // onResume posts the first message again.
        hander.removeCallbacksAndMessages(null)
    }

    /**
     * Stops the data session and releases the player before unregistering the receivers. After
     * release, the player must not be used again.
     */
    override fun onDestroy() {
        hander.removeCallbacksAndMessages(null)
        sportCourseManager.finishTraining()
        sportCourseManager.destroy()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
        unregister()
        super.onDestroy()
    }

    /**
     * 改变声音
     */
    private fun changeSound() {
        // Muting saves the current level in the field, and unmuting restores it, for example 7 → 0
        // → 7. When no level was saved, unmuting falls back to 3.
        val currentVolume = audioManager.getStreamVolume(
            AudioManager.STREAM_MUSIC
        )
        if (currentVolume > 0) {
            //0 为静音
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            this.currentVolume = currentVolume
        } else {
            if (this.currentVolume <= 0) {
                this.currentVolume = 3
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.currentVolume, 0)
        }
    }

    /**
     * ACTION_TIME_TICK is only delivered to receivers registered at runtime, so the receiver is
     * registered here in code. Failures are ignored.
     */
    private fun register() {
        try {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            filter.addAction(Intent.ACTION_TIME_TICK)
            filter.addAction(VOLUME_CHANGED_ACTION)
            context.registerReceiver(batteryAndTimeChangedReceiver, filter)
        } catch (e: Exception) {
        }
    }

    /**
     * Ignores the exception thrown if the receiver was never registered, for example when
     * initViews returned early.
     */
    private fun unregister() {
        try {
            context.unregisterReceiver(batteryAndTimeChangedReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * The right button finishes the activity; the other button only closes the dialog.
     */
    private val inMultiWindowModeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity).setTitle("分屏模式")
            .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
            .setButtonText("退出", "继续使用")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, isRight -> //同时监听两个按钮
                if (isRight) {
                    this@TwelveTrainingActivity.finish()
                }
            }.create().apply {
                this.setOnDismissListener {

                }
            }
    }

    /**
     * Called once in initViews and then on every ACTION_TIME_TICK, which arrives once a minute.
     */
    private fun displaySystemTime() {
        val currentTimeMillis = System.currentTimeMillis()
        binding.tvSysTime.text =
            TimeUtils.formatMillisecondsToTime(currentTimeMillis, "HH:mm")
    }

    /**
     * The close button finishes without confirmation, while the top back button asks first.
     * layoutStartCountDown and layoutStart also route here but match no branch.
     */
    override fun onViewClick(v: View) {
        when (v) {
            binding.btnStart -> {
                startCourse()
            }

            binding.btnClose -> {
                trackCustomKVEvent(false)
                this.finish()
            }

            binding.btnTopBack -> {
                exitConfirmDialog.show()
            }

            binding.btnSound -> {
                changeSound()
            }
        }
    }

    /**
     * Records the start press so that a later bike connection can continue the flow in
     * onDeviceConnected. Requires network first, then a connected bike, before downloading the
     * music.
     */
    private fun startCourse() {
        isStartButtonClicked = true
        if (!NetUtils.isNetConnected(activity)) {
            toast("网络异常，请检查网络后重试")
        } else {
            //判断单车是否连接
            if (AppBleManager.getManager().isBleBikeConnected) {
                downMusic()
            } else {
                bikeNoConnectedDialog.show()
            }
        }
    }

    /**
     * Joins the session on the server, shows the countdown, then prepares and plays the file and
     * resumes data collection. If the join fails, a dialog offers a retry with the same file, or
     * exit.
     */
    fun startTraining(musicFile: File) {
        val courseId = when (twelveCourseLevel) {
            1 -> {
                1000006L
            }
            2 -> {
                1000007L
            }
            else -> {
                1000005L
            }
        }
        ApiManager.getInstance().joinTraining(
            courseId, 0L, {
                //保存训练id
                trainingId = it.trainingId
                LogUtils.e("musicFile", trainingId.toString())
                //倒计时结束后开始播放音乐并恢复训练
                RxUtils.countdown(0)
                    .doOnSubscribe {
                        // Swaps the start panel for the countdown panel as soon as the countdown
                        // subscribes.
                        binding.layoutStart.visibility = View.GONE
                        binding.layoutStartCountDown.visibility = View.VISIBLE
                    }
                    .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                    .subscribe({
                        binding.tvStartCountDown.text = it.toString()
                    }, {

                    }, {
                        binding.layoutStartCountDown.visibility = View.GONE
                        try {
                            // Resetting returns the player to the idle state, so setDataSource can
                            // be called even if a source was set before.
                            mediaPlayer.reset()
                        } catch (e: Exception) {
                        }
                        try {
                            mediaPlayer.isLooping = false
                            mediaPlayer.setDataSource(musicFile.path)
                        } catch (e: Exception) {
                        }
                        trackCustomKVEvent(true)
                        try {
                            // If prepare fails, the file is deleted so the next start downloads it
                            // again, and the start button is shown once more.
                            mediaPlayer.prepare()
                        } catch (e: Exception) {
                            musicFile.delete()
                            binding.layoutStart.visibility = View.VISIBLE
                            binding.btnStart.visibility = View.VISIBLE
                            binding.layoutDownload.visibility = View.GONE
                            showSingleDialog("音乐加载失败")
                            return@subscribe
                        }
                        // Playback, data collection and polling start together, so music time and
                        // phase timing line up from the same moment.
                        mediaPlayer.start()
                        sportCourseManager.resumeTraining()
                        hander.sendEmptyMessage(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
                    })
            }, { code, msg ->
                CommonDialog.Builder(activity)
                    .setTitle("加入课程失败")
                    .setMessage(msg)
                    .setButtonText("重试", "退出")
                    .setCanceledOnTouchOutside(false)
                    .setDismissWhenBackClick(false).setOnClickListener { dialog, isRight ->
                        if (isRight) {
                            startTraining(musicFile)
                        } else {
                            this.finish()
                        }
                    }
                    .create().show()
            }, activity
        )
    }

    /**
     * 下载课程音乐
     */
    fun downMusic() {
        // The local name is the URL's text after the last slash; for example, a URL ending in
        // /track.mp3 gives track.mp3. Files are cached under filesDir/music, so an existing file
        // skips the download.
        val index = musicUrl.lastIndexOf('/') + 1
        val fileName = musicUrl.substring(index)
        val fileDirs = File(filesDir, "music")
        if (!fileDirs.exists()) {
            fileDirs.mkdirs()
        }
        val musicFile = File(fileDirs, fileName)
        if (musicFile.exists()) {
            startTraining(musicFile)
        } else {
            binding.btnStart.visibility = View.GONE
            binding.layoutDownload.visibility = View.VISIBLE
            ApiManager.getInstance()
                .downloadFile(musicUrl, musicFile.path, {
                    startTraining(musicFile)
                }, {
                    showSingleDialog("下载失败")
                }, { read, count, done ->
                    val progress = (read * 100 / count).toInt()
                    // Integer percentage of bytes read; for example, 3,000,000 of 6,000,000 gives
                    // 50.
                    binding.pbDownload.progress = progress
                    binding.tvDownloadPercent.text = "$progress%"
                }, activity)
        }
    }

    /**
     * Sums durations to find the phase containing second, and updates state only when the phase
     * index changes. With durations 60, 120 and 60, second 100 misses 0..60 and matches 60..180 at
     * position 1. A second past the last phase matches nothing and leaves state unchanged.
     */
    private fun checkCurrenStage(second: Int) {
        var start = 0
        var position = 0
        for (phase in coursePhaseData) {
            val end = start + phase.duration
            if (second >= start && second < end) {
                if (currentStagePosition != position) {
                    currentStageTwelveCoursePhase = phase
                    currentStagePosition = position
                    // Snapshot of the running total, so the new phase's calorie count starts from
                    // zero.
                    preStageCalorie = totalCalorie
                    try {
                        // Formats to one decimal and splits at the dot; for example, 17.32 becomes
                        // "17.3", shown as "17" and ".3". If the split does not yield two parts,
                        // the exception is caught and the labels keep their old text.
                        val text = String.format("%.1f", phase.targetCalorie)
                        val calorie = text.split(".")
                        binding.tvTargetCalorie.text = calorie[0]
                        binding.tvTargetCaloriePoint.text = ".${calorie[1]}"
                    } catch (e: Exception) {
                    }
                    currentStageStartDuration = start
                    currentStageEndDuration = end
                    binding.pbTime.max = phase.duration
                }
                break
            }
            start = end
            position++
        }
    }


    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {

    }

    override fun onHeartRateConnectFail(exception: AppBleException) {
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {

    }

    /**
     * Dismisses the reconnect prompt. If start was already pressed and the start panel is still
     * visible, the flow continues with downMusic.
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        if (bikeNoConnectedDialog.isShowing) {
            bikeNoConnectedDialog.dismiss()
        }
        if (binding.layoutStart.visibility == View.VISIBLE && isStartButtonClicked) {
            downMusic()
        }
        //ota升级
        if (!CacheManager.getInstance().isInOTA) {
            //上一次ota升级检查未结束时不重复请求
            if (upgradeDeviceDisposable == null || upgradeDeviceDisposable!!.isDisposed) {
                // The disposable prevents overlapping checks. When an update is needed, the notice
                // dialog is shown through a post on tvCalorie.
                upgradeDeviceDisposable = ApiManager.getInstance().upgradeDevice(1L, info, {
                    if (it.isNeedOta) {
                        try {
                            binding.tvCalorie.post {
                                try {
                                    val otaNoticeDialog =
                                        OtaNoticeDialog(activity, bleDevice.mac, it, true)
                                    otaNoticeDialog.setOnShowListener {
                                    }
                                    otaNoticeDialog.setOnDismissListener {
                                    }

                                    otaNoticeDialog.show()
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }, { code, msg ->

                }, this)
            }
        }
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {

    }

    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    private var upgradeDeviceDisposable: Disposable? = null
    override fun onTrainDataChanged(
        resist: Int, rpm: Int, power: Int, speed: Double,
        totalDistance: Double, totalCalorie: Double,
        totalTrainTime: Long, heartRate: Int,
        powerAvg: Int, heartRateAvg: Int
    ) {
        // The live total replaces the field, and phase calories are the total minus the snapshot.
        // For example, a total of 30.5 with a snapshot of 12.0 gives 18.5. This value is written
        // into the current phase so the chart redraws that phase.
        this.totalCalorie = totalCalorie
        currentStageCalorie = totalCalorie - preStageCalorie
        currentStageTwelveCoursePhase?.currentCalorie = currentStageCalorie
        binding.twelveTrainingView.notifyDataChanged(currentStagePosition)
        val text = String.format("%.1f", currentStageCalorie)
        try {
            val calorie = text.split(".")
            binding.tvCalorie.text = calorie[0]
            binding.tvCaloriePoint.text = ".${calorie[1]}"
        } catch (e: Exception) {
        }

        binding.tvPower.text = power.toString()
        binding.tvResist.text = resist.toString()
    }
}
