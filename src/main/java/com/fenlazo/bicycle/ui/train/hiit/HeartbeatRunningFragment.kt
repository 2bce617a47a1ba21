/*
 * Runs a timed, heart-rate-guided treadmill session inside HeartbeatRunActivity. Tapping start
 * plays a countdown, then joins the training through ApiManager and starts a one-second tick on a
 * main-looper Handler. Each tick plots the heart rate, counts down the remaining time, plays audio
 * prompts and every five seconds nudges the treadmill speed toward the current course phase's
 * heart-rate zone. The activity feeds live device readings in through setTrainData, which updates
 * currentHeartRate and currentSpeed for the tick to read. Pause, resume and finish go through
 * sportCourseManager; finishing computes statistics, uploads them and opens the result screen.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.lzf.easyfloat.utils.DisplayUtils
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.dialog.DialogHeartRateManager
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.dialog.TrainPausePopupWindow
import com.fenlazo.bicycle.ui.ota.OtaByWifiActivity
import com.fenlazo.bicycle.ui.ota.OtaWs8100Activity
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchEllipticalActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.search.SearchRowingMachineActivity
import com.fenlazo.bicycle.ui.train.FreeEllipticalActivity
import com.fenlazo.bicycle.ui.train.FreeRidingActivity
import com.fenlazo.bicycle.ui.train.FreeRowingActivity
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TreadmillSpeedRep
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.PreferenceUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FloatFreeRidingBinding
import lorlavex.yesoulmobile.databinding.FragHeartbeatRunningBinding

/**
 * Holds all session state itself and gets device status, the course response and
 * sportCourseManager from the hosting HeartbeatRunActivity, so it only works inside that activity.
 */
class HeartbeatRunningFragment : BaseFragment() {

    /**
     * Picks the delegate by checking whether this instance is a DialogFragment. Both branches bind
     * the fragment's root view through requireView(), so viewBinding may only be read after
     * onCreateView has returned a view.
     */
    internal val viewBinding: FragHeartbeatRunningBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<HeartbeatRunningFragment, FragHeartbeatRunningBinding> { fragment: HeartbeatRunningFragment ->
            FragHeartbeatRunningBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<HeartbeatRunningFragment, FragHeartbeatRunningBinding> { fragment: HeartbeatRunningFragment ->
            FragHeartbeatRunningBinding.bind(fragment.requireView())
        }
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity; it is
     * resolved once on first use.
     */
    internal val heartbeatRunActivity: HeartbeatRunActivity by lazy { requireActivity() as HeartbeatRunActivity }

    /**
     * 当前心率
     */
    internal var currentHeartRate = 40

    /**
     * 恢复训练时设置的速度
     */
    private var resumeSpeed = 2.4f

    /**
     *当前速度
     */
    private var currentSpeed = 0f

    /**
     * 当前位置
     */
    private var currentPosition = 0

    /**
     * 数据总时长/秒
     */
    private var totalDuration = 0

    /**
     * 是否开始
     */
    var isBegan = false

    /**
     * 是否完成
     */
    var isFinish = false

    /**
     * 是否手动设置心率（开启后不使用设备上报的心率）
     */
    internal var managerSwitch = false

    /**
     * 是否显示了悬浮窗
     */
    var isHasShowFloat = false

    /**
     * Set only in the EasyFloat createResult callback in showFloat, and stays null if the float
     * view is not created. setTrainData and the tick write to it only while isHasShowFloat is
     * true.
     */
    internal var floatViewBinding: FloatFreeRidingBinding? = null

    /**
     * 训练统计数据
     */
    private var trainingDataChart: TrainingDataChartResp? = null

    /**
     * 训练记录id
     */
    private var trainingId = 0L

    /**
     * Set when finishTrain runs while the activity is not in front. onResume then runs finishTrain
     * again and clears the flag, so the statistics progress dialog and the upload happen only
     * while the screen is visible.
     */
    private var needFinishTrain = false

    /**
     * 防止反复播放视频
     */
    private var needVideoTip = true

    /**
     * The lateinit local lets the resume callback dismiss the very window it belongs to. Resuming
     * from this window still requires the treadmill to report speed 0 and goes through the full
     * countdown; the other button hands over to exitSport.
     */
    val pausePopupWindow: TrainPausePopupWindow by lazy {
        lateinit var window: TrainPausePopupWindow
        // Built lazily because mContext is only usable once the fragment is attached.
        window = TrainPausePopupWindow(mContext, {
            checkSpeedToStart {
                window.dismiss()
                resumeTrain(true, true)
            }
        }, {
            exitSport("我再想想")
        })
        window
    }

    companion object {
        /**
         * Sent 4000 ms after readyGo; hides the countdown overlay and calls startTraining.
         */
        private const val MSG_WHAT_TRAIN_START = 101

        /**
         * The one-second session tick; each handled tick schedules the next until the course ends
         * or the session is paused.
         */
        private const val MSG_WHAT_UPDATE_MUSIC_PROGRESS = 202

        /**
         * Sent 30 s after a prompt plays, to allow audio prompts again.
         */
        private const val MSG_WHAT_VIDEO_PLAY_COUNT_DOWN = 303

        /**
         * Hides the speed up/down arrows; showSpeedUpOrDown re-sends it 3030 ms after each speed
         * change.
         */
        private const val MSG_WHAT_HIDE_VIEW_DELAY = 404
    }

    /**
     * Bound to the main looper, so every message and posted runnable runs on the UI thread and can
     * share this fragment's fields without locking. onDestroy removes everything still pending.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_WHAT_TRAIN_START -> {
                    viewBinding.layoutSportPrepare.svgReachTargetUp.visibility = View.GONE
                    viewBinding.layoutSportPrepare.root.visibility = View.GONE
                    startTraining()
                }

                MSG_WHAT_UPDATE_MUSIC_PROGRESS -> {
                    try {
                        // The chart point uses the position before it is advanced, so the first
                        // tick plots second 0.
                        viewBinding.hiitHeartbeatView.addTrainData(currentHeartRate.toFloat(), currentPosition.toFloat())

                        // The prompt methods also see the position before the increment, which is
                        // why position 0 can play the course start prompt.
                        playVideoTipOfCourseTotalDuration()
                        playCoursePhase()

                        // Worked example with totalDuration 900: the first tick plots 0, moves to
                        // 1 and shows 899 remaining; the tick that moves to 900 shows 0 and ends
                        // the session.
                        currentPosition++

                        val syncTrainLeftSecond = totalDuration - currentPosition

                        // The value synced to the manager is one below the displayed remaining
                        // time: with 899 shown, 898 is sent.
                        heartbeatRunActivity.sportCourseManager.setSyncTrainLeftSecond(syncTrainLeftSecond - 1L)

                        // While the float window is up, its time label is refreshed too; the
                        // in-screen label and bar keep updating underneath.
                        if (isHasShowFloat) {
                            floatViewBinding?.tvTime?.text = TimeUtils.secToMinSec(syncTrainLeftSecond)
                        }
                        viewBinding.tvDuration.text = TimeUtils.secToMinSec(syncTrainLeftSecond)
                        viewBinding.durationBar.progress = currentPosition

                        // Redrawing the chart is skipped while the app is in the background behind
                        // the float; the points are still added above.
                        if (!isHasShowFloat) {
                            viewBinding.hiitHeartbeatView.doInvalidate()
                        }

                        // Reaching the total finishes instead of rescheduling. pauseTrain removes
                        // the pending tick and resumeTrain sends a fresh one, which is how pausing
                        // stops the count.
                        if (currentPosition >= totalDuration) {
                            finishTrain()
                        } else {
                            sendEmptyMessageDelayed(MSG_WHAT_UPDATE_MUSIC_PROGRESS, 1000)
                        }
                    } catch (e: Exception) {
                        toast("发生异常")
                        LogUtils.e("heart_run_error", e.message.toString())
                        pauseTrain()
                        showPauseWindow()
                    }
                }

                MSG_WHAT_VIDEO_PLAY_COUNT_DOWN -> {
                    // Ends the 30 s prompt cooldown started by setPlayVideoInterval.
                    needVideoTip = true
                }

                MSG_WHAT_HIDE_VIEW_DELAY -> {
                    // Runs 3030 ms after the last speed change, since each change removes and
                    // re-sends this message.
                    viewBinding.svgDown?.visibility = View.GONE
                    viewBinding.svgUp?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * One player reused for every prompt. The completion and error listeners reset it to the idle
     * state so playTipVideo can load the next source; returning true from the error listener marks
     * the error handled, so the completion listener is not also called. Released in onDestroy.
     */
    private val attachMediaPlayer: MediaPlayer by lazy {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setOnPreparedListener {
        }
        mediaPlayer.setOnCompletionListener {
            mediaPlayer.reset()
        }
        mediaPlayer.setOnErrorListener { mediaPlayer, what, extra ->
            mediaPlayer.reset()
            true
        }
        mediaPlayer
    }

    /**
     * Age-based maximum heart rate, computed once: age 30 gives 190. Phase percentages in
     * playCoursePhase are applied to this value.
     */
    private val userMaxHeartRate: Int by lazy {
        220 - UserDataManager.manager.getAge()
    }

    /**
     * 当前用户跑步机的速度设置
     */
    private val treadmillSpeedRep: TreadmillSpeedRep? by lazy {
        // May be null; then the first resume speed falls back to 2.4 and the zone-based speed
        // changes in playCoursePhase are skipped.
        TreadmillSpeedRepProvider()
    }

    override fun getLayoutId() = R.layout.frag_heartbeat_running

    override fun lazyLoadData() {
    }

    /**
     * Runs once the view exists. The device check runs before the course length is set, so a
     * missing device shows the reconnect overlay and pauses right away.
     */
    override fun initViews() {
        LorlavexStatusBarHelper.setStatusBarDarkMode(requireActivity())
        val statusHeight = ScreenUtils.getStatusHeight(mContext)
        // Pushes the top bar below the status bar, and the prepare tip gets the same top margin
        // below.
        viewBinding.layoutTop.setPadding(0, statusHeight, 0, 0)

        val layoutParams = viewBinding.layoutSportPrepare.layoutTrainTip.layoutParams

        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = statusHeight
        }

        checkAllDeviceConnected()

        // Past 5 px of scroll the top bar gets its background so content scrolling under it stays
        // readable; at the top it turns transparent again.
        viewBinding.nvContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 5) {
                viewBinding.layoutTop.setBackgroundResource(R.drawable.bg_heartbeat_running_top)
            } else {
                viewBinding.layoutTop.setBackgroundResource(R.color.transparent)
            }
        }

        showTip()

        // The first resume sends this speed to the treadmill, then resumeTrain sets it to -1 to
        // allow automatic speed changes.
        resumeSpeed = treadmillSpeedRep?.originSpeed ?: 2.4f

        val duration = heartbeatRunActivity.durationPosition

        // durationPosition 1, 2 and 3 map to 900, 1800 and 2700 seconds; any other value gives
        // 3600.
        totalDuration = when (duration) {
            1 -> 15 * 60
            2 -> 30 * 60
            3 -> 45 * 60
            else -> 60 * 60
        }

        // Chart and progress bar both use seconds as their scale, so the tick can set progress
        // straight from currentPosition.
        viewBinding.hiitHeartbeatView.setDuration(totalDuration.toFloat())
        viewBinding.durationBar.max = totalDuration

        viewBinding.ivPause.setOnClickListener(onClickListener)
        viewBinding.ivBackground.setOnClickListener(onClickListener)
        viewBinding.layoutDeviceConnect.btnConnectTreadmill.setOnClickListener(onClickListener)
        viewBinding.layoutDeviceConnect.btnConnectHeartBand.setOnClickListener(onClickListener)
        viewBinding.layoutDeviceConnect.btnStart.setOnClickListener(onClickListener)
        viewBinding.layoutDeviceConnect.btnFinishSport.setOnClickListener(onClickListener)

        // An empty listener consumes taps so views underneath the overlay do not react while it is
        // shown; the same holds for the prepare overlay below.
        viewBinding.layoutDeviceConnect.root.setOnClickListener { }

        viewBinding.layoutSportPrepare.root.setOnClickListener { }

        viewBinding.layoutSportPrepare.btnStart.setOnClickListener(onClickListener)
        viewBinding.layoutSportPrepare.btnBack.setOnClickListener(onClickListener)

        // Manual heart-rate control is offered only when this preference is set. The dialog's
        // switch makes setTrainData stop overwriting currentHeartRate, and the value entered
        // replaces it for the zone checks and the chart.
        val isNeedHeartController = PreferenceUtils.getBoolean(mContext, "isNeedHeartController", false)

        if (isNeedHeartController) {
            viewBinding.tvHeartRate.setOnClickListener {
                DialogHeartRateManager(
                    mContext, currentHeartRate, managerSwitch, {
                        managerSwitch = it
                    }, {
                        currentHeartRate = it.toInt()
                    }).show()
            }
        }
    }

    /**
     * Handles the views registered with onClickListener in initViews.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v) {
            viewBinding.ivPause -> {
                pauseTrain()
                // Pausing first means the tick is already stopped when the window appears;
                // showPauseWindow does not show it over the device overlay.
                showPauseWindow()
            }

            viewBinding.ivBackground -> {
                // Sends the app to the background and shows the float, or asks for the overlay
                // permission.
                checkFloatShow()
            }

            viewBinding.layoutDeviceConnect.btnConnectHeartBand -> {
                // false targets the heart band and true the treadmill; the activity handles
                // Bluetooth checks and connecting.
                heartbeatRunActivity.checkBluetoothAndConnectDevice(false)
            }

            viewBinding.layoutDeviceConnect.btnConnectTreadmill -> {
                heartbeatRunActivity.checkBluetoothAndConnectDevice(true)
            }

            viewBinding.layoutDeviceConnect.btnStart -> {
                // Only once the treadmill reports speed 0. Hiding the overlay first matters,
                // because resumeTrain does nothing while the prepare overlay is visible and here
                // asks for the countdown.
                checkSpeedToStart {
                    viewBinding.layoutDeviceConnect.root?.visibility = View.GONE
                    resumeTrain(true, true)
                }
            }

            viewBinding.layoutDeviceConnect.btnFinishSport -> {
                exitSport("我再想想")
            }

            viewBinding.layoutSportPrepare.btnBack -> {
                heartbeatRunActivity.onBackPressed()
            }

            viewBinding.layoutSportPrepare.btnStart -> {
                // The first start of the session; later starts go through resumeTrain.
                readyGo()
            }
        }
    }

    private fun showTip() {
        // The prepare overlay's initial state: tip shown, download progress hidden.
        viewBinding.layoutSportPrepare.layoutTrainTip?.visibility = View.VISIBLE
        viewBinding.layoutSportPrepare.layoutDownloadProgress?.visibility = View.GONE
        viewBinding.layoutSportPrepare.progressView?.visibility = View.GONE
    }

    fun showPauseWindow() {
        // Not shown over the device overlay. checkAllDeviceConnected in turn returns early while
        // this window is showing, so the two never stack.
        if (viewBinding.layoutDeviceConnect.root.visibility == View.GONE && !pausePopupWindow.isShowing) {
            pausePopupWindow.showAtLocation(viewBinding.root, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * 跑步机速度为0时才执行
     */
    internal fun checkSpeedToStart(starter: () -> Unit) {
        // Exact float comparison works because currentSpeed is parsed from one-decimal text, so a
        // stopped treadmill gives exactly 0f. While the treadmill is disconnected, currentSpeed
        // keeps its last value.
        if (currentSpeed == 0f) {
            starter()
        } else {
            toast("跑步机完全停止后才可继续")
        }
    }

    private fun downloadFailedDialog(clickListener: () -> Unit) {
        NewCommonDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("加载失败，请检查你的网络连接")
            .setButtonText("重新加载", "退出")
            .setCanceledOnTouchOutside(false)
            .setDismissWhenBackClick(false)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {
                    clickListener()
                } else {
                    heartbeatRunActivity.onBackPressed()
                }
            }.create().show()
    }

    /**
     * Plays the countdown sound without starting the prompt cooldown. After 400 ms it shows the
     * animation and tells the device to resume; the start message follows at 4000 ms. checkIsReady
     * returns true from the 400 ms step until MSG_WHAT_TRAIN_START hides the view.
     */
    private fun readyGo() {
        playTipVideo(R.raw.three_two_one_go, false)

        viewBinding.layoutSportPrepare.layoutDownloadProgress.visibility = View.GONE
        viewBinding.layoutSportPrepare.progressView.visibility = View.GONE
        viewBinding.layoutSportPrepare.layoutTrainTip.visibility = View.GONE

        mHandler.postDelayed({
            viewBinding.layoutSportPrepare.svgReachTargetUp.startAnimation()
            viewBinding.layoutSportPrepare.svgReachTargetUp.visibility = View.VISIBLE

            heartbeatRunActivity.sportCourseManager.deviceControlResume()
        }, 400)

        mHandler.sendEmptyMessageDelayed(MSG_WHAT_TRAIN_START, 4000)
    }

    fun startTraining() {
        // Same mapping as in uploadTrainData; the two must stay in step so the join and end calls
        // use the same category.
        val proCategoryId = when (heartbeatRunActivity.durationPosition) {
            1 -> 1000011L
            2 -> 1000012L
            3 -> 1000013L
            else -> 1000014L
        }

        ApiManager.instance.joinTraining(
            proCategoryId, 0L,
            {
                // The id is kept for endTraining in uploadTrainData.
                trainingId = it.trainingId
                LogUtils.e("musicFile", "$trainingId")
                try {
                    isBegan = true
                    // Called with defaults, so no countdown and the device is told to resume; it
                    // acts only if the manager reports a paused state and the prepare overlay is
                    // gone. Exceptions from these calls are swallowed.
                    resumeTrain()
                    heartbeatRunActivity.sportCourseManager.startSyncDataToSmartKnobLoop()
                } catch (e: Exception) {
                }
            },
            { _, msg ->
                NewCommonDialog.Builder(heartbeatRunActivity)
                    .setTitle("加入课程失败")
                    .setMessage(msg)
                    .setButtonText("重试", "退出")
                    .setCanceledOnTouchOutside(false)
                    .setDismissWhenBackClick(false)
                    .setOnClickListener { _, isPositive: Boolean ->
                        if (isPositive) {
                            // Retrying calls the whole join again; leaving closes the activity.
                            startTraining()
                        } else {
                            heartbeatRunActivity.onBackPressed()
                        }
                    }.create().show()
            },
            viewLifecycleOwner
        )
    }

    /**
     * reset() returns the shared player to idle before a new data source is set. The raw resource
     * is addressed by an android.resource URI built from the package name. prepare() is
     * synchronous, and any failure is only logged, so a missing prompt never stops the session.
     */
    private fun playTipVideo(resId: Int, needInterval: Boolean) {
        try {
            val uri = Uri.parse("android.resource://${heartbeatRunActivity.packageName}/$resId")
            attachMediaPlayer.apply {
                reset()
                isLooping = false
                setDataSource(mContext, uri)
                prepare()
                start()

                // Course prompts pass true to start the 30 s cooldown; the countdown sound passes
                // false so it does not block the first course prompt.
                if (needInterval) {
                    setPlayVideoInterval()
                }
            }
        } catch (e: Exception) {
            LogUtils.e("playTipVideo", e.message.toString())
        }
    }

    private fun playVideoTipOfCourseTotalDuration() {
        // Skipped during the cooldown and until the activity holds a course response with a phase
        // list. A prompt that falls inside the cooldown is dropped, not delayed.
        if (!needVideoTip || heartbeatRunActivity.heartRateCourseResp == null || heartbeatRunActivity.heartRateCourseResp?.heartRateRunCoursePhaseList == null) {
            return
        }

        // Kotlin's when takes the first matching branch. For 900 s the checkpoints are 0, 450,
        // 895, 135, 270, 630 and 810; the last four play the same effort prompt.
        when (currentPosition) {
            0 -> {
                playTipVideo(HeartbeatRunRes.getCourseStartVideo(), true)
            }

            (totalDuration * 0.5).toInt() -> {
                playTipVideo(HeartbeatRunRes.getCourseDurationPercent50Video(), true)
            }

            totalDuration - 5 -> {
                playTipVideo(HeartbeatRunRes.getCourseEndVideo(), true)
            }

            (totalDuration * 0.15).toInt() -> {
                playTipVideo(HeartbeatRunRes.getCourseTrainEfficientOpinion(), true)
            }

            (totalDuration * 0.3).toInt() -> {
                playTipVideo(HeartbeatRunRes.getCourseTrainEfficientOpinion(), true)
            }

            (totalDuration * 0.7).toInt() -> {
                playTipVideo(HeartbeatRunRes.getCourseTrainEfficientOpinion(), true)
            }

            (totalDuration * 0.9).toInt() -> {
                playTipVideo(HeartbeatRunRes.getCourseTrainEfficientOpinion(), true)
            }
        }
    }

    /**
     * Walks the phases, adding up their durations to find the phase that holds currentPosition.
     * For earlier phases phaseProgress is at least their duration, so their fraction checks and
     * speed step cannot match; only the current phase acts. The loop stops at the first phase not
     * yet started.
     */
    private fun playCoursePhase() {
        if (heartbeatRunActivity.heartRateCourseResp == null || heartbeatRunActivity.heartRateCourseResp?.heartRateRunCoursePhaseList == null) {
            return
        }

        val heartRateRunCoursePhaseList = heartbeatRunActivity.heartRateCourseResp?.heartRateRunCoursePhaseList ?: return

        var duration = 0

        for (i in heartRateRunCoursePhaseList.indices) {
            // 当前阶段已进行的秒数
            val phaseProgress = currentPosition - duration
            if (phaseProgress < 0) {
                return
            }

            duration += heartRateRunCoursePhaseList[i].duration

            // Percent of userMaxHeartRate with integer division: 60 and 70 with a maximum of 190
            // give limits 114 and 133.
            val lowerLimit = heartRateRunCoursePhaseList[i].lowHeartRate * userMaxHeartRate / 100
            val upperLimit = heartRateRunCoursePhaseList[i].highHeartRate * userMaxHeartRate / 100

            // Speed is adjusted once every 5 s and only within the phase holding currentPosition,
            // since currentPosition < duration fails for earlier phases.
            if (currentPosition % 5 == 0 && currentPosition < duration) {
                treadmillSpeedRep?.let {
                    // Only a lower bound of exactly 50, 60, 70, 80 or 90 selects a speed band; any
                    // other value leaves the speed alone.
                    when (heartRateRunCoursePhaseList[i].lowHeartRate) {
                        50 -> setDeviceSpeed(it.gray.minSpeed, it.gray.maxSpeed, lowerLimit, upperLimit)
                        60 -> setDeviceSpeed(it.blue.minSpeed, it.blue.maxSpeed, lowerLimit, upperLimit)
                        70 -> setDeviceSpeed(it.green.minSpeed, it.green.maxSpeed, lowerLimit, upperLimit)
                        80 -> setDeviceSpeed(it.yellow.minSpeed, it.yellow.maxSpeed, lowerLimit, upperLimit)
                        90 -> setDeviceSpeed(it.red.minSpeed, it.red.maxSpeed, lowerLimit, upperLimit)
                    }
                }
            }

            if (needVideoTip) {
                // At the first second of every phase except the first, a non-zero phaseTarget
                // plays a change prompt, with phaseTarget == 1 passed as the flag.
                if (i != 0 && phaseProgress == 0 && heartRateRunCoursePhaseList[i].phaseTarget != 0) {
                    playTipVideo(HeartbeatRunRes.getCoursePhaseTargetChangeVideo(heartRateRunCoursePhaseList[i].phaseTarget == 1), true)
                    return
                }

                // Checks at 80% of the phase that the heart rate is inside the zone; with a 300 s
                // phase that is second 240. Each prompt returns, so at most one plays per tick.
                if (phaseProgress == (heartRateRunCoursePhaseList[i].duration * 0.8).toInt()
                    && lowerLimit <= currentHeartRate && currentHeartRate <= upperLimit
                ) {
                    playTipVideo(HeartbeatRunRes.getCoursePhaseTargetAchieved(), true)
                    return
                }

                // At 20% of the phase (second 60 of 300) a rate above the upper limit plays this
                // prompt.
                if (phaseProgress == (heartRateRunCoursePhaseList[i].duration * 0.2).toInt() && upperLimit < currentHeartRate) {
                    playTipVideo(HeartbeatRunRes.getCoursePhaseTargetLessThanSelf(), true)
                    return
                }

                // At 60% of the phase (second 180 of 300) a rate below the lower limit plays this
                // prompt.
                if (phaseProgress == (heartRateRunCoursePhaseList[i].duration * 0.6).toInt() && lowerLimit > currentHeartRate) {
                    playTipVideo(HeartbeatRunRes.getCoursePhaseTargetNotReached(), true)
                    return
                }
            }
        }
    }

    /**
     * Closed while resumeSpeed holds a speed waiting to be restored. It opens only after
     * resumeTrain's delayed restore sets it to -1, and pauseTrain closes it again by saving the
     * current speed.
     */
    private fun setDeviceSpeed(lowSpeed: Float, highSpeed: Float, lowHeartRate: Int, highHeartRate: Int) {
        if (resumeSpeed != -1f) {
            return
        }

        if (currentHeartRate < lowHeartRate) {
            // Below the zone, speed rises by 0.4, rounded to one decimal: from 6.0 with a band top
            // of 7.0, 6.4 is sent. From 6.8 the result 7.2 is over the top, so nothing is sent
            // rather than clamping.
            val speed = Math.round((currentSpeed + 0.4) * 10) / 10f
            if (speed <= highSpeed) {
                heartbeatRunActivity.sportCourseManager.setSpeedToDevice(speed.toDouble())
            }
        } else if (currentHeartRate > highHeartRate) {
            // Above the zone, speed drops by 0.2 and is sent only if it stays at or above the
            // band's minimum speed.
            val speed = Math.round((currentSpeed - 0.2) * 10) / 10f
            if (speed >= lowSpeed) {
                heartbeatRunActivity.sportCourseManager.setSpeedToDevice(speed.toDouble())
            }
        }
    }

    private fun setPlayVideoInterval() {
        // Closes the prompt gate and re-opens it through MSG_WHAT_VIDEO_PLAY_COUNT_DOWN 30 s
        // later.
        needVideoTip = false
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_VIDEO_PLAY_COUNT_DOWN, 30000)
    }

    fun exitSport(positiveButtonStr: String, isFromTreadmill: Boolean = false) {
        // Under 180 elapsed seconds nothing is saved. The dialog's positive button resumes with
        // the countdown once the treadmill stops, and the other button leaves without saving. A
        // call flagged as coming from the treadmill skips the dialog and leaves.
        if (currentPosition < 180) {
            if (!isFromTreadmill) {
                NewCommonDialog.Builder(requireActivity())
                    .setTitle("温馨提示")
                    .setMessage("运动时间过短无法保存数据,确认结束吗?")
                    .setButtonText(positiveButtonStr, "结束运动")
                    .setCanceledOnTouchOutside(false).setDismissWhenBackClick(false)
                    .setOnClickListener { _, isPositive ->
                        if (isPositive) {
                            checkSpeedToStart {
                                resumeTrain(true, true)
                            }
                        } else {
                            isFinish = true
                            if (pausePopupWindow.isShowing) {
                                pausePopupWindow.dismiss()
                            }
                            heartbeatRunActivity.onBackPressed()
                        }
                    }.create().show()
            } else {
                isFinish = true
                heartbeatRunActivity.onBackPressed()
            }
        } else {
            // With 180 s or more the session is finished and uploaded, unless finishTrain has
            // already run.
            if (pausePopupWindow.isShowing) {
                pausePopupWindow.dismiss()
            }
            if (!isFinish) {
                finishTrain()
            }
        }
    }

    /**
     * Sets isFinish first, so exitSport and checkAllDeviceConnected stop acting, and removes the
     * pending tick so currentPosition stays at the value uploaded later.
     */
    fun finishTrain() {
        isFinish = true

        if (attachMediaPlayer.isPlaying) {
            attachMediaPlayer.stop()
        }
        mHandler.removeMessages(MSG_WHAT_UPDATE_MUSIC_PROGRESS)

        heartbeatRunActivity.sportCourseManager.finishTraining(false)

        if (heartbeatRunActivity.isInFront) {
            showProgressDialog("统计数据中", false)
            // Statistics run on an io thread and arrive on the main thread; the chain is bound
            // until the view lifecycle's ON_DESTROY. A failure offers to retry, which runs
            // finishTrain again from the top.
            heartbeatRunActivity.sportCourseManager.caculateClass(false)
                .bindUntilEvent(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    AppBleManager.log("心率跑 doOnDispose")
                }
                .doOnSubscribe {
                    AppBleManager.log("心率跑 doOnSubscribe")
                }
                .subscribe({
                    trainingDataChart = it
                    dismissProgressDialog()
                    uploadTrainData()
                }, {
                    dismissProgressDialog()
                    showUploadFailDialog { finishTrain() }
                })
        } else {
            // Deferred to onResume while the activity is in the background.
            needFinishTrain = true
        }
    }

    /**
     * Requires trainingDataChart to have been set by a successful finishTrain; the !! throws
     * otherwise. The duration is replaced with the elapsed seconds counted by the tick.
     */
    internal fun uploadTrainData() {
        showProgressDialog(R.string.progress_upload_train_data, false)

        val proCategoryId = when (heartbeatRunActivity.durationPosition) {
            1 -> 1000011L
            2 -> 1000012L
            3 -> 1000013L
            else -> 1000014L
        }

        trainingDataChart?.duration = currentPosition

        ApiManager.instance.endTraining(
            trainingId, proCategoryId, 0L,
            trainingDataChart!!, 0, 0,
            {
                dismissProgressDialog()
                try {
                    // Opens the result screen with the returned record id, then closes this
                    // session screen.
                    HeartbeatRunResultActivity.start(heartbeatRunActivity, it.watchRecordId, true)
                    heartbeatRunActivity.onBackPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { _, _ ->
                dismissProgressDialog()
                // A failed upload retries only the upload, reusing the statistics already
                // computed.
                showUploadFailDialog { uploadTrainData() }
            },
            viewLifecycleOwner
        )
    }

    /** Offers to retry [retry] or to leave without the data. */
    private fun showUploadFailDialog(retry: () -> Unit) {
        // Neither outside taps nor back dismiss the dialog, so the user must choose retry or exit.
        NewCommonDialog.Builder(heartbeatRunActivity)
            .setMessage(getString(R.string.dialog_upload_train_data_fail_msg))
            .setCanceledOnTouchOutside(false)
            .setDismissWhenBackClick(false)
            .setButtonText(R.string.retry, R.string.exit_direct)
            .setOnClickListener { _, isPositive ->
                if (isPositive) {
                    retry()
                } else {
                    heartbeatRunActivity.onBackPressed()
                }
            }.create().show()
    }

    /**
     * Called from initViews and from the activity. If either device is missing, it shows the
     * reconnect overlay, pauses and disables its start button. Once both are back, it switches the
     * overlay to its connected state. A resume reported by the device, or a requested resume with
     * no overlay showing, then restarts the session.
     */
    fun checkAllDeviceConnected(needResume: Boolean = false, fromApp: Boolean = true) {
        if (isFinish) {
            return
        }

        val layoutListBind = viewBinding.layoutDeviceConnect

        // While the pause window is showing, the overlay is not shown; the window's own resume
        // still requires speed 0.
        if (!heartbeatRunActivity.isTreadmillConnected || !heartbeatRunActivity.isHeartRateConnected) {
            if (pausePopupWindow.isShowing) {
                return
            }

            layoutListBind.root.visibility = View.VISIBLE

            layoutListBind.tvCanTrainTip.text = "重新连接设备后才可继续当前运动"
            layoutListBind.tvAllDeviceConnectStatus.run {
                text = "啊哦，设备断开连接啦"
                setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentNew))
            }
            layoutListBind.ivAllDeviceConnectStatus.setImageResource(R.mipmap.ic_device_disconnect)

            setTreadmillConnectStatusUi(heartbeatRunActivity.isTreadmillConnected)
            setHeartRateConnectStatusUi(heartbeatRunActivity.isHeartRateConnected)

            // Runs on every call while a device is missing, each time telling the device to pause
            // and saving the current speed for the later restore.
            pauseTrain()

            layoutListBind.btnStart.delegate.setBackgroundColor(Color.parseColor("#29000000"))
            layoutListBind.btnStart.isClickable = false
        } else {
            if (layoutListBind.root.visibility == View.VISIBLE) {
                layoutListBind.tvCanTrainTip.text = "快继续你的运动吧!"
                layoutListBind.tvAllDeviceConnectStatus.run {
                    text = "设备连接成功"
                    setTextColor(ContextCompat.getColor(mContext, R.color.finish_color))
                }
                layoutListBind.ivAllDeviceConnectStatus.setImageResource(R.mipmap.ic_device_connected)

                layoutListBind.btnStart.delegate.setBackgroundColor(Color.parseColor("#38CC6C"))
                layoutListBind.btnStart.isClickable = true

                setTreadmillConnectStatusUi(true)
                setHeartRateConnectStatusUi(true)
            }

            // A device-reported resume (fromApp false) while the overlay is up restarts at once
            // without the countdown or a device command, then hides the overlay.
            if (layoutListBind.root.visibility == View.VISIBLE && !fromApp) {
                resumeTrain(fromApp)
                layoutListBind.root?.visibility = View.GONE
            } else if (needResume) {
                // An app-requested resume runs only when no overlay is up, with the countdown when
                // fromApp is true.
                if (layoutListBind.root.visibility == View.GONE) {
                    resumeTrain(needCountNum = fromApp)
                }
            }
        }
    }

    /**
     * Looks up the paired device of type 2 asynchronously for this view lifecycle. The first
     * callback shows the device name as connected or connecting; the second, when nothing is
     * paired, offers a connect button.
     */
    private fun setTreadmillConnectStatusUi(isConnected: Boolean) {
        val layoutListBind = viewBinding.layoutDeviceConnect

        DaoManager.getYsUserDataBase().getUserPairDevice(
            2, viewLifecycleOwner,
            { bluetoothDeviceInfo ->
                if (isConnected) {
                    layoutListBind.ivTreadmillConnectLoading.visibility = View.GONE
                    layoutListBind.tvTreadmillConnected.run {
                        visibility = View.VISIBLE
                        setTextColor(Color.parseColor("#38CC6C"))
                        text = "已连接${bluetoothDeviceInfo.name}"
                    }
                } else {
                    layoutListBind.ivTreadmillConnectLoading.visibility = View.VISIBLE
                    layoutListBind.tvTreadmillConnected.run {
                        visibility = View.VISIBLE
                        setTextColor(Color.parseColor("#8F000000"))
                        text = "正在连接${bluetoothDeviceInfo.name}"
                    }
                }

                layoutListBind.btnConnectTreadmill.run {
                    delegate.setBackgroundColor(0)
                    text = "重新连接"
                    setTextColor(Color.parseColor("#323549"))
                }
            },
            {
                layoutListBind.ivTreadmillConnectLoading.visibility = View.GONE
                layoutListBind.tvTreadmillConnected.visibility = View.GONE

                layoutListBind.btnConnectTreadmill.run {
                    delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccentNew))
                    text = "去连接"
                    setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
            }
        )
    }

    /**
     * Same layout states as the treadmill row, but the paired heart band name is read
     * synchronously from UserDataManager.
     */
    private fun setHeartRateConnectStatusUi(isConnected: Boolean) {
        val layoutListBind = viewBinding.layoutDeviceConnect
        if (UserDataManager.manager.isHasPairedHeartRate) {
            val pairHeartRateName = UserDataManager.manager.pairHeartRateName

            if (isConnected) {
                layoutListBind.ivHeartRateConnectLoading.visibility = View.GONE
                layoutListBind.tvHeartRateConnected.run {
                    visibility = View.VISIBLE
                    setTextColor(Color.parseColor("#38CC6C"))
                    text = "已连接$pairHeartRateName"
                }
            } else {
                layoutListBind.ivHeartRateConnectLoading.visibility = View.VISIBLE
                layoutListBind.tvHeartRateConnected.run {
                    visibility = View.VISIBLE
                    setTextColor(Color.parseColor("#8F000000"))
                    text = "正在连接$pairHeartRateName"
                }
            }

            layoutListBind.btnConnectHeartBand.run {
                delegate.setBackgroundColor(0)
                text = "重新连接"
                setTextColor(Color.parseColor("#323549"))
            }
        } else {
            layoutListBind.ivHeartRateConnectLoading.visibility = View.GONE
            layoutListBind.tvHeartRateConnected.visibility = View.GONE

            layoutListBind.btnConnectHeartBand.run {
                delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccentNew))
                text = "去连接"
                setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }
        }
    }

    /**
     * True only during the countdown, from the 400 ms animation step until the overlay is hidden.
     */
    fun checkIsReady(): Boolean {
        return viewBinding.layoutSportPrepare.svgReachTargetUp.visibility == View.VISIBLE
    }

    private fun resumeTrain(fromApp: Boolean = true, needCountNum: Boolean = false) {
        // Acts only while the manager reports a paused state and the prepare overlay is hidden;
        // otherwise the call does nothing, which stops a second tick chain from being started
        // during a countdown.
        if (heartbeatRunActivity.sportCourseManager.isPauseTraining() && viewBinding.layoutSportPrepare.root.visibility == View.GONE) {
            if (needCountNum) {
                //如果是app发起的恢复则通知设备
                if (fromApp) {
                    // The device resume is sent 1 s into the countdown; a resume reported by the
                    // device skips this.
                    mHandler.postDelayed({
                        heartbeatRunActivity.sportCourseManager.deviceControlResume()
                    }, 1000)
                }

                playTipVideo(R.raw.three_two_one_go, false)

                viewBinding.layoutSportPrepare.root?.visibility = View.VISIBLE
                viewBinding.layoutSportPrepare.layoutDownloadProgress?.visibility = View.GONE
                viewBinding.layoutSportPrepare.progressView?.visibility = View.GONE
                viewBinding.layoutSportPrepare.layoutTrainTip?.visibility = View.GONE

                mHandler.postDelayed({
                    viewBinding.layoutSportPrepare.svgReachTargetUp.startAnimation()
                    viewBinding.layoutSportPrepare.svgReachTargetUp?.visibility = View.VISIBLE
                }, 400)

                // At 4000 ms the overlay is hidden, the manager resumes and the tick restarts.
                mHandler.postDelayed({
                    viewBinding.layoutSportPrepare.svgReachTargetUp?.visibility = View.GONE
                    viewBinding.layoutSportPrepare.root?.visibility = View.GONE

                    heartbeatRunActivity.sportCourseManager.resumeTraining()
                    mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
                }, 4000)
            } else {
                //如果是app发起的恢复则通知设备
                if (fromApp) {
                    heartbeatRunActivity.sportCourseManager.deviceControlResume()
                }

                heartbeatRunActivity.sportCourseManager.resumeTraining()
                mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
            }

            //延迟恢复暂停前的速度
            mHandler.postDelayed({
                heartbeatRunActivity.sportCourseManager.setSpeedToDevice(resumeSpeed.toDouble())
                resumeSpeed = -1f
            }, if (needCountNum) 5500L else 1500L)
        }
    }

    /**
     * fromApp false means the pause came from the device, so no pause command is sent back to it.
     */
    fun pauseTrain(fromApp: Boolean = true) {
        if (fromApp) {
            heartbeatRunActivity.sportCourseManager.deviceControlPause()
        }

        // Saves the speed for the delayed restore in resumeTrain, which also keeps setDeviceSpeed
        // from acting while paused.
        resumeSpeed = currentSpeed

        heartbeatRunActivity.sportCourseManager.pauseTraining()
        mHandler.removeMessages(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
    }

    fun setTrainData(
        resist: Int, rpm: Int, power: Int,
        speed: Double, totalDistance: Double, totalCalorie: Double,
        totalTrainTime: Long, heartRate: Int,
        powerAvg: Int, heartRateAvg: Int,
    ) {
        // Only one of the float and the full screen is filled. In the float branch nothing is read
        // while floatViewBinding is still null, so currentHeartRate and currentSpeed keep their
        // old values until the float view exists.
        if (isHasShowFloat) {
            if (floatViewBinding != null) {
                if (heartbeatRunActivity.isHeartRateConnected) {
                    // With manual control on, device heart rates are neither shown nor stored.
                    if (!managerSwitch) {
                        floatViewBinding?.tvHeartRate?.text = "$heartRate"
                        currentHeartRate = heartRate
                    }
                } else {
                    floatViewBinding?.tvHeartRate?.text = "--"
                }

                if (heartbeatRunActivity.isTreadmillConnected) {
                    val speedText = AppNumValueUtils.oneDecimalFormat.format(speed)

                    floatViewBinding?.tvSpeed?.text = speedText

                    // Speed is parsed from its one-decimal text, so currentSpeed holds the rounded
                    // value that checkSpeedToStart compares with 0.
                    val curSpeed =
                        speedText.toFloat()

                    // Compared before assigning, so the arrow reflects the change from the
                    // previous reading.
                    showSpeedUpOrDown(curSpeed)
                    currentSpeed = curSpeed
                } else {
                    floatViewBinding?.tvSpeed?.text = "--"
                }

                floatViewBinding?.tvCalorie?.text = AppNumValueUtils.oneDecimalFormat.format(totalCalorie)

                floatViewBinding?.tvDistance?.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000)
                floatViewBinding?.tvStep?.text = "$resist"
            }
        } else {
            if (heartbeatRunActivity.isHeartRateConnected) {
                if (!managerSwitch) {
                    viewBinding.tvHeartRate.text = "$heartRate"
                    currentHeartRate = heartRate
                }
            } else {
                viewBinding.tvHeartRate.text = "--"
            }

            viewBinding.tvCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
            viewBinding.tvStep.text = "$resist"
            viewBinding.tvMileage.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000)

            if (heartbeatRunActivity.isTreadmillConnected) {
                val speedText = AppNumValueUtils.oneDecimalFormat.format(speed)

                viewBinding.tvSpeed.text = speedText

                val curSpeed =
                    speedText.toFloat()

                showSpeedUpOrDown(curSpeed)
                currentSpeed = curSpeed
            } else {
                viewBinding.tvSpeed.text = "--"
            }
        }
    }

    /**
     * Equal speeds change nothing. Each rise or fall shows its arrow, hides the other one and
     * restarts the 3030 ms hide timer.
     */
    private fun showSpeedUpOrDown(curSpeed: Float) {
        if (currentSpeed < curSpeed) {
            viewBinding.svgUp?.visibility = View.VISIBLE
            viewBinding.svgUp.startAnimation()
            viewBinding.svgDown?.visibility = View.GONE

            mHandler.removeMessages(MSG_WHAT_HIDE_VIEW_DELAY)
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_HIDE_VIEW_DELAY, 3030)
        } else if (currentSpeed > curSpeed) {
            viewBinding.svgDown?.visibility = View.VISIBLE
            viewBinding.svgDown.startAnimation()
            viewBinding.svgUp?.visibility = View.GONE

            mHandler.removeMessages(MSG_WHAT_HIDE_VIEW_DELAY)
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_HIDE_VIEW_DELAY, 3030)
        }
    }

    /**
     * With overlay permission it moves the task back, shows the float and opens the home screen;
     * without it, the activity's permission prompt is shown instead.
     */
    private fun checkFloatShow() {
        if (PermissionUtils.checkPermission(mContext)) {
            heartbeatRunActivity.moveTaskToBack(true)

            showFloat()

            val i = Intent(Intent.ACTION_MAIN)
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)
        } else {
            heartbeatRunActivity.floatPermissionCheck.show()
        }
    }

    /**
     * Guarded by isHasShowFloat so only one float exists. The "floatWindow" tag is the key
     * onResume and onDestroy use to dismiss it, and the listed activities are filtered so the
     * float is not shown over them.
     */
    private fun showFloat() {
        if (isHasShowFloat) {
            return
        }

        isHasShowFloat = true

        EasyFloat.with(heartbeatRunActivity).setTag("floatWindow").setLayout(R.layout.float_free_riding)
            .setShowPattern(ShowPattern.ALL_TIME).setSidePattern(SidePattern.RESULT_RIGHT).setDragEnable(true)
            .setAnimator(null).setGravity(Gravity.END or Gravity.TOP, 0, 200)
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
            ).registerCallback {
                createResult { isCreated, _, view ->
                    if (isCreated) {
                        // Throws if the library reports creation without a view. Heart rate is
                        // seeded right away so the float does not wait for the next reading.
                        floatViewBinding = FloatFreeRidingBinding.bind(view?.rootView!!)

                        if (heartbeatRunActivity.isHeartRateConnected) {
                            floatViewBinding?.tvHeartRate?.text = "$currentHeartRate"
                        } else {
                            floatViewBinding?.tvHeartRate?.text = "--"
                        }
                    }
                }
            }.show()
    }

    override fun onStart() {
        super.onStart()
        // Keeps the screen on for the session; onDestroy clears the flag.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (NavigationBarUtils.checkDeviceHasNavigationBar(mContext)) {
            // With a translucent navigation bar, the bottom views are padded by its height so they
            // stay above it.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val bottomNavBarHeight = DisplayUtils.getNavigationBarHeight(mContext)

            viewBinding.layoutSportPrepare.layoutTrainTip.setPadding(0, 0, 0, bottomNavBarHeight)
            viewBinding.layoutHeartRateView.setPadding(
                0, 0, 0,
                bottomNavBarHeight + resources.getDimensionPixelSize(R.dimen.dp_5)
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning to the screen removes the float, and the main view takes over the updates.
        if (isHasShowFloat) {
            EasyFloat.dismiss("floatWindow")
            isHasShowFloat = false
        }

        // A finish deferred while in the background runs now; otherwise the activity re-checks
        // device pairing.
        if (needFinishTrain) {
            finishTrain()
            needFinishTrain = false
        } else {
            heartbeatRunActivity.checkDevicePairStatus()
        }
    }

    override fun onPause() {
        super.onPause()

        // Leaving through checkFloatShow has already shown the float.
        if (isHasShowFloat) {
            return
        }

        //已完成或者暂停了就不显示悬浮窗了
        if (!isFinish && isBegan && !heartbeatRunActivity.sportCourseManager.isPauseTraining()) {
            // Without overlay permission nothing happens here, and the session keeps running in
            // the background.
            if (PermissionUtils.checkPermission(mContext)) {
                heartbeatRunActivity.moveTaskToBack(true)

                showFloat()

                val i = Intent(Intent.ACTION_MAIN)
                i.addCategory(Intent.CATEGORY_HOME)
                startActivity(i)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Passing true asks EasyFloat to force the dismissal, so the float does not outlive the
        // screen.
        EasyFloat.dismiss("floatWindow", true)

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (NavigationBarUtils.checkDeviceHasNavigationBar(mContext)) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        // Drops pending ticks and delayed runnables so none touches the view or the device after
        // destruction.
        mHandler.removeCallbacksAndMessages(null)

        // Stops the device, ends the manager's session and its sync loop, whatever state the
        // session was left in.
        heartbeatRunActivity.sportCourseManager.deviceControlStop(false)
        heartbeatRunActivity.sportCourseManager.finishTraining(false)
        heartbeatRunActivity.sportCourseManager.stopSyncDataToSmartKnobLoop()

        if (pausePopupWindow.isShowing) {
            pausePopupWindow.dismiss()
        }

        if (attachMediaPlayer.isPlaying) {
            attachMediaPlayer.stop()
        }
        // The player is released last, after a playing prompt is stopped; it must not be used
        // after this.
        attachMediaPlayer.release()
    }

}
