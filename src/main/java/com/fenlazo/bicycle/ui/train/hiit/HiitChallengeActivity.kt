/*
 * Runs a timed interval cycling session that follows a downloaded music track. The course passed
 * in the intent is split into phases, each with a work window and a rest window, and each phase
 * gets a calorie target from the user's weight, sex and the phase's power rate. initViews sets up
 * the layout, gestures and phase lists, starts SportCourseManager in a paused state and calls
 * downMusic. readyGo then posts MSG_WHAT_TRAIN_START, and startTraining joins the session on the
 * server and starts the player. From then on, the handler's MSG_WHAT_UPDATE_MUSIC_PROGRESS tick
 * maps the playback position onto phases every 50 ms, toggles needRest and pauses or resumes the
 * manager, while onTrainDataChanged feeds calories back into the current phase. When playback
 * passes the course length, the track completes or the user confirms exit, finishTrain builds a
 * summary and uploadTrainData sends it before the result screen opens.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.fenlazo.bicycle.adapter.CaloriePhaseAdapter
import com.fenlazo.bicycle.adapter.ChallengePhaseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.train.TwelveTrainingResultActivity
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
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityHiitChallengeBinding

/**
 * The activity passes itself to SportCourseManager as context, connection listener and data
 * listener, so the device callbacks and onTrainDataChanged below are how that manager reports
 * back.
 */
class HiitChallengeActivity : BaseActivity(), OnTrainDevicesConnectListener, OnTrainDataChangedListener {
    /**
     * The three permissions are checked together before any pairing flow, and a missing one leads
     * to a single EasyPermissions request for all of them.
     */
    private val permissions = arrayOf(BLUETOOTH, BLUETOOTH_ADMIN, ACCESS_FINE_LOCATION)
    /**
     * Lazy, so the manager is created on its first use in initViews.
     */
    private val sportCourseManager: SportCourseManager by lazy {
        SportCourseManager(
            this,
            this,
            this
        )
    }

    companion object {
        /**
         * Message codes for the hander: 0x01 is the 50 ms playback tick, 0x02 hides the top bar
         * after five idle seconds, and 0x03 starts training after the prepare animation, carrying
         * the music File in obj.
         */
        const val MSG_WHAT_UPDATE_MUSIC_PROGRESS = 0x01
        const val MSG_WHAT_HIDE_TOP = 0x02
        const val MSG_WHAT_TRAIN_START = 0x03

        private const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

        @JvmStatic
        fun startActivity(activity: Activity, course: TwelveCourseResp) {
            val intent = Intent(activity, HiitChallengeActivity::class.java)
            intent.putExtra("course", course as Serializable)
            activity.startActivity(intent)
        }
    }

    private var course: TwelveCourseResp? = null

    /**
     * Set only in onPause when the player was actually playing, so onResume restarts playback only
     * for a session already under way.
     */
    private var isNeedResumeMediaPlayer = false
    /**
     * Written through setBikeBtnImage and onDeviceDisConnected. onTrainDataChanged shows cadence,
     * power and resistance only while it is true.
     */
    private var isBikeConnected = false
    private var isHeartRateConnected = false

    /**
     * Holds the last firmware upgrade request. A value that is not yet disposed blocks
     * onDeviceConnected from starting a second one.
     */
    private var upgradeDeviceDisposable: Disposable? = null

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private val audioManager: AudioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * Read once in initViews. It sets both the volume bar maximum and the step size of the volume
     * swipe.
     */
    private var maxVolume = 0

    internal val vBinding by lazy { ActivityHiitChallengeBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding {
        return vBinding
    }

    override fun initViews() {
        // isInMultiWindowMode exists from API 24, so the check is skipped on older systems. The
        // dialog only warns and leaves the choice to close to the user.
        if (Build.VERSION.SDK_INT > 24) {
            if (isInMultiWindowMode) {
                inMultiWindowModeDialog.show()
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        // Margins scale from an 812-unit design width using integer arithmetic: on a 2436 px wide
        // screen, 38 * 2436 / 812 = 114 px.
        val leftMargin = 38 * screenWidth / 812
        (vBinding.layoutRestTip.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = leftMargin
            this.leftMargin = leftMargin
        }
        (vBinding.rvCalorie.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = leftMargin
            this.leftMargin = leftMargin
        }

        (vBinding.layoutTrainData.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginEnd = leftMargin
        }

        (vBinding.rvCalorie.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginEnd = leftMargin
        }

        // Same scaling for the data panel's start side: 24 * 2436 / 812 = 72 px on that screen.
        val rightMargin = 24 * screenWidth / 812
        (vBinding.layoutTrainData.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginStart = rightMargin
            this.leftMargin = rightMargin
        }

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        vBinding.layoutVolume.volumeProgressbar.max = maxVolume

        val detector1 = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            // oldVolume is captured at touch-down, so each scroll sets an absolute level from the
            // whole drag instead of adding to the last step.
            var oldVolume = 0
            var screenHeight = DensityUtils.getHeight(activity)

            override fun onDown(e: MotionEvent?): Boolean {
                //音量
                oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                vBinding.layoutVolume.volumeProgressbar.progress = oldVolume
                return super.onDown(e)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                if (e1 == null || e2 == null) return super.onScroll(e1, e2, distanceX, distanceY)

                vBinding.layoutVolume.root?.visibility = View.VISIBLE
                // Eighty percent of the screen height spans the full volume range, and upward
                // drags raise it. With height 2000 and maxVolume 15, one step is about 106.7 px,
                // so a 320 px upward drag from volume 5 gives 5 + 3.0 = 8.
                val newVolumeFloat = (e1.y - e2.y) / (screenHeight * 0.8 / maxVolume) + oldVolume
                // toInt truncates toward zero, so a partial step does not change the level.
                val newVolume = newVolumeFloat.toInt()
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)

                // The mute icon is chosen from the computed level, including values at or below
                // zero.
                if (newVolume <= 0) {
                    vBinding.layoutVolume.ivVolume.setImageResource(R.mipmap.ic_video_setting_volume_mute)
                } else {
                    vBinding.layoutVolume.ivVolume.setImageResource(R.mipmap.ic_video_setting_volume)
                }

                vBinding.layoutVolume.volumeProgressbar.progress = newVolume
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })

        // This overlay always returns true, so it consumes every touch; each event is also handed
        // to detector1 for the volume swipe.
        vBinding.touchView.setOnTouchListener { _, event ->

            event?.apply {
                // On each lift, the pending auto-hide is cancelled and posted again, so the top
                // bar stays five seconds past the last touch. A tap closes an open volume panel
                // before it toggles the bar.
                if (action == MotionEvent.ACTION_UP) {
                    hander.removeMessages(MSG_WHAT_HIDE_TOP)
                    if (vBinding.layoutVolume.root?.visibility == View.GONE) {
                        if (vBinding.layoutTop?.visibility == View.VISIBLE) {
                            vBinding.layoutTop?.visibility = View.GONE
                        } else {
                            vBinding.layoutTop?.visibility = View.VISIBLE
                        }
                    } else {
                        //此时是隐藏音量
                        vBinding.layoutVolume.root?.visibility = View.GONE
                    }
                    hander.sendEmptyMessageDelayed(MSG_WHAT_HIDE_TOP, 5000)
                }

                detector1.onTouchEvent(this)
            }

            return@setOnTouchListener true
        }

        val userIsMan = UserDataManager.manager.userIsMan
        val userWeight = UserDataManager.manager.userWeight
        val userMaxPower = UserDataManager.manager.userMaxPower
        val userMaxHeartBeat = UserDataManager.manager.userMaxHeartBeat

        try {
            // A missing or wrongly typed extra yields null, and the screen closes before any
            // training or download starts.
            course = intent.getSerializableExtra("course") as? TwelveCourseResp
            if (course == null) {
                finish()
                return
            }
            twelveCourseId = course!!.id
            twelveCourseLevel = course!!.level
            musicUrl = course!!.music
            courseName = course!!.name
            vBinding.tvCourseTitle.text = courseName
            // Sex-dependent factor in the target formula: 2.22 for men and 1.83 otherwise.
            var baseBmr = 1.83
            if (userIsMan) {
                baseBmr = 2.22
            }

            var maxCourseCal = 0.0
            course!!.twelveTrainingCoursePhaseList.apply {

                //计算每一阶段的目标能量
                forEach {
                    //计算总课程时长
                    this@HiitChallengeActivity.totalDuration += it.duration + it.restDuration

                    // Target for one work window, with rest excluded. Weight 60, a man (2.22),
                    // powerRate 80 and duration 60 s give 60 * 2.22 * 0.8 * 4.18 * 60 / 3600 ≈
                    // 7.42.
                    it.targetCalorie = userWeight * baseBmr * ((0.0 + it.powerRate) / 100) * 4.18 * ((0.0 + it.duration) / 3600)
                    // coursePhaseData keeps every phase in course order, and the progress tick
                    // walks it by index, so its order must match the order of playback.
                    coursePhaseData.add(it)
                    if (it.targetCalorie > maxCourseCal) {
                        maxCourseCal = it.targetCalorie
                    }
                }

                // For more than 11 phases, default-constructed phases are appended, with the count
                // based on size % 11. Twelve phases give 9 - 1 = 8 extras (20 entries), while 20
                // or 21 phases give a divider of 0 or -1 and nothing is added. The do-while always
                // runs once, which is why divider is checked first.
                if (size > 11) {
                    val divider = 9 - (size % 11)
                    if (divider > 0) {
                        var index = 0
                        do {
                            coursePhaseData.add(TwelveCoursePhaseResp())
                        } while (++index < divider)
                    }
                }

            }

            vBinding.rvPhase.apply {
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // The phase list gets a filtered copy holding only entries with a positive target,
                // while caloriePhaseAdapter is built on coursePhaseData itself.
                challengePhaseAdapter = ChallengePhaseAdapter(context, ArrayList(coursePhaseData.filter {
                    it.targetCalorie > 0
                }))
                adapter = challengePhaseAdapter
            }

            vBinding.rvCalorie.apply {
                // Sizing waits for the first layout pass, because width and height are zero before
                // it. The listener removes itself, so the layout factory, manager and adapter are
                // set only once.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Eleven bars and ten gaps share the width: a width of 1200 with a 30 px
                        // gap gives (1200 - 300) / 11 = 81 px per bar.
                        val caloryItemWidth = (width - resources.getDimensionPixelSize(R.dimen.dp_10) * 10) / 11
                        caloriePhaseAdapter.layoutFactory = CaloriePhaseAdapter.LayoutFactory(maxCourseCal, caloryItemWidth, height)
                        layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                            override fun canScrollHorizontally(): Boolean {
                                return false
                            }

                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                        adapter = caloriePhaseAdapter

                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                })

            }
        } catch (e: Exception) {
            // Any failure while reading the course or building the lists closes the screen instead
            // of leaving it half set up.
            finish()
            return
        }

        // The notice starts visible, and onDeviceConnected or checkBikePairStatus hides it once a
        // bike connects.
        vBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
        if (UserDataManager.manager.isHasPairedBike) {
            vBinding.tvBikeUnpairNotice.text = context.getString(R.string.bike_connecting, UserDataManager.manager.pairBikeName)
        } else {
            vBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)
        }

        // The manager starts at once with the user profile but is paused straight away, so nothing
        // is counted until startTraining resumes it with the music.
        sportCourseManager.startTraining(!userIsMan, userWeight, userMaxPower, userMaxHeartBeat)
        sportCourseManager.pauseTraining()
        downMusic()

        // The activity handles clicks for all five views, and onViewClick tells them apart by
        // identity.
        vBinding.btnHeartRate.setOnClickListener(this)

        vBinding.btnBike.setOnClickListener(this)

        vBinding.btnExit.setOnClickListener(this)

        vBinding.btnBikeUnpairNoticeClose.setOnClickListener(this)

        vBinding.layoutBikeUnpairNotice.setOnClickListener(this)

    }

    internal fun downMusic() {
        //先下载音乐
        val musicFileName = musicUrl.substring(musicUrl.lastIndexOf('/') + 1)

        var musicFile = File(filesDir, "music")
        if (!musicFile.exists()) {
            musicFile.mkdirs()
        }

        musicFile = File(musicFile, musicFileName)

        // A cached file skips the network entirely. If it cannot be played, startTraining deletes
        // it so that this method downloads it again.
        if (musicFile.exists()) {
            readyGo(musicFile)
            return
        }

        ApiManager.instance.downloadFile(
            musicUrl,
            musicFile.path,
            {
                readyGo(musicFile)
            }, {
                // On failure, the dialog's callback starts downMusic again from the top.
                downloadFailedDialog { downMusic() }
            }, { bytesWritten, totalSize, percent ->
                val progress = (bytesWritten * 100 / totalSize).toInt()
                // The percentage is converted to degrees for the ring view, so 50 percent gives
                // 180.
                vBinding.layoutSportPrepare.progressView.setProgress((progress * 3.6f))
                vBinding.layoutSportPrepare.tvDownloadProgress.text = "${progress}%"
            },
            activity
        )
    }

    /**
     * The right-hand button runs the given callback and the other button finishes the activity.
     * Back and outside taps are disabled, so the user has to choose one.
     */
    private fun downloadFailedDialog(clickListener: () -> Unit) {
        NewCommonDialog.Builder(activity)
            .setTitle("提示")
            .setMessage("加载失败，请检查你的网络连接")
            .setButtonText("重新加载", "退出")
            .setCanceledOnTouchOutside(false)
            .setDismissWhenBackClick(false)
            .setOnClickListener { dialog, isRightBtn ->
                dialog?.dismiss()
                if (isRightBtn) {
                    clickListener.invoke()
                } else {
                    finish()
                }
            }
            .create()
            .show()
    }

    /**
     * Hides the download ring, plays the prepare animation and posts MSG_WHAT_TRAIN_START four
     * seconds later with the file attached, so training begins after the animation.
     */
    private fun readyGo(musicFile: File) {
        vBinding.layoutSportPrepare.layoutDownloadProgress?.visibility = View.GONE
        vBinding.layoutSportPrepare.progressView?.visibility = View.GONE

        vBinding.layoutSportPrepare.svgReachTargetUp.startAnimation()
        vBinding.layoutSportPrepare.svgReachTargetUp?.visibility = View.VISIBLE

        hander.obtainMessage().apply {
            what = MSG_WHAT_TRAIN_START
            obj = musicFile
            hander.sendMessageDelayed(this, 4000)
        }

    }

    /**
     * -1 means no stage yet, so the first tick always treats its phase as new.
     */
    private var currentStagePosition = -1
    /**
     * Start and end, in seconds of playback, of the stage shown on screen. During a rest, they
     * already describe the coming phase.
     */
    private var currentStageStartDuration = 0
    private var currentStageEndDuration = 0
    /**
     * Calories since the current stage began, which is totalCalorie minus preStageCalorie.
     */
    private var currentStageCalorie = 0.0
    private var currentStageTwelveCoursePhase: TwelveCoursePhaseResp? = null
    private var totalDuration = 0     //课程总时长
    private var totalCalorie = 0.0      //总消耗能量
    private var preStageCalorie = 0.0   //各阶段开始前总消耗能量
    /**
     * Assigned in initViews, before any tick can run.
     */
    private lateinit var challengePhaseAdapter: ChallengePhaseAdapter
    /**
     * Built on the same list object as coursePhaseData, so currentCalorie written onto a phase in
     * onTrainDataChanged appears after notifyDataSetChanged.
     */
    private val caloriePhaseAdapter by lazy {
        CaloriePhaseAdapter(context, coursePhaseData)
    }
    private val coursePhaseData by lazy {
        ArrayList<TwelveCoursePhaseResp>()
    }

    /**
     * Written only by the progress tick. While it is true, onTrainDataChanged leaves the calorie
     * totals untouched.
     */
    var needRest = false  //是否在休息阶段

    /**
     * One main-looper handler drives startup, the auto-hide of the top bar and the playback tick,
     * and onDestroy clears all of its messages.
     */
    private val hander = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_WHAT_TRAIN_START -> {
                    vBinding.layoutSportPrepare.root?.visibility = View.GONE
                    // The top bar's auto-hide is first scheduled when the prepare overlay goes
                    // away.
                    sendEmptyMessageDelayed(MSG_WHAT_HIDE_TOP, 5000)
                    startTraining(msg.obj as File)
                }

                MSG_WHAT_HIDE_TOP -> {
                    vBinding.layoutTop?.visibility = View.GONE
                }

                MSG_WHAT_UPDATE_MUSIC_PROGRESS -> {
                    try {
                        //处理能量显示
                        val progress = mediaPlayer.currentPosition
                        // Integer division floors milliseconds to whole seconds, so 45800 ms
                        // counts as second 45.
                        val currentProgress = (progress / 1000)  //得到秒为单位

                        var startDuration = 0
                        var endDuration: Int
                        // Each phase occupies a work window [start, start + duration) followed by
                        // a rest window [end, end + restDuration), and the next phase starts after
                        // that rest.
                        for ((index, it) in coursePhaseData.withIndex()) {

                            endDuration = startDuration + it.duration

                            if (currentProgress in (startDuration until endDuration)) {
                                needRest = false

                                //各阶段开始前的小目标
                                if (currentStagePosition != index) {
                                    currentStageTwelveCoursePhase = it
                                    currentStagePosition = index
                                    // Calories consumed so far become the baseline for this
                                    // phase's own count.
                                    preStageCalorie = totalCalorie

                                    try {
                                        vBinding.tvPhaseTargetCal.text = "0/${String.format("%.1f", it.targetCalorie)}"
                                    } catch (e: Exception) {
                                    }

                                    currentStageStartDuration = startDuration
                                    currentStageEndDuration = endDuration

                                    updateCurrentPhase()
                                }

                                break
                            } else if (it.restDuration != 0) {
                                val restEndDuration = endDuration + it.restDuration
                                // Worked case: phase 0 has duration 30 and rest 10, and phase 1
                                // has duration 40. At second 35, phase 0's work window [0,30)
                                // misses and its rest window [30,40) matches, so needRest is set.
                                // If phase 0 was current, phase 1 becomes current with start 40
                                // and end 80.
                                if (endDuration <= currentProgress && currentProgress < restEndDuration) {
                                    //休息阶段
                                    needRest = true
                                    // Advancing at the start of a rest lets the rest screen show
                                    // the next phase's target. The size check keeps the last
                                    // phase's rest from indexing past the list.
                                    if (currentStagePosition == index && index + 1 < coursePhaseData.size) {
                                        currentStagePosition += 1
                                        currentStageTwelveCoursePhase = coursePhaseData[currentStagePosition]
                                        preStageCalorie = totalCalorie

                                        try {
                                            vBinding.tvPhaseTargetCal.text =
                                                "0/${String.format("%.1f", currentStageTwelveCoursePhase!!.targetCalorie)}"
                                        } catch (e: Exception) {
                                        }

                                        currentStageStartDuration = restEndDuration
                                        currentStageEndDuration = restEndDuration + currentStageTwelveCoursePhase!!.duration

                                        updateCurrentPhase()
                                    }
                                    break
                                }
                            }

                            // At second 45 in the same case, startDuration becomes 30 + 10 = 40
                            // and phase 1's window [40,80) matches. Its index already equals
                            // currentStagePosition, so nothing is reset.
                            startDuration = endDuration + it.restDuration
                        }

                        // needRest is written only when a window matches, so once playback is past
                        // the last window it keeps its previous value.
                        if (!needRest) {
                            vBinding.groupRest?.visibility = View.GONE
                            vBinding.groupTrain?.visibility = View.VISIBLE
                            //训练阶段
                            vBinding.tvTargetLeftTime.text = TimeUtils.secToMinSec(currentProgress - currentStageStartDuration)

                            // The first working tick after a rest resumes data counting in the
                            // manager.
                            if (sportCourseManager.isPauseTraining()) {
                                sportCourseManager.resumeTraining()
                            }

                            // The offset is in milliseconds: at 45200 ms with a stage start of 40
                            // s, the phase is 5200 ms in.
                            challengePhaseAdapter.notifyPhaseProgress(currentStagePosition, (progress - (currentStageStartDuration * 1000)), true)
                        } else {
                            vBinding.groupTrain?.visibility = View.GONE
                            // During a rest, the countdown is the next phase's start minus now, so
                            // 40 - 35 = 5 seconds in the worked case, and the target shown is the
                            // next phase's.
                            vBinding.groupRest?.visibility = View.VISIBLE

                            vBinding.tvTargetLeftTime.text = "00:00"

                            //休息阶段
                            vBinding.tvRestTime.text = "${currentStageStartDuration - currentProgress}"

                            vBinding.tvNextPhase.text =
                                String.format("%.1f", currentStageTwelveCoursePhase?.targetCalorie)

                            // Pausing the manager here is what stops counting during a rest.
                            sportCourseManager.pauseTraining()
                        }

                        // totalDuration sums all work and rest windows, so the session ends once
                        // playback passes it; otherwise the tick repeats every 50 ms.
                        if (currentProgress > totalDuration) {
                            finishTrain()
                        } else {
                            sendEmptyMessageDelayed(MSG_WHAT_UPDATE_MUSIC_PROGRESS, 50)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }

    }

    private var twelveCourseId: Long = 0L
    private var twelveCourseLevel: Int = 0
    private var courseName: String = ""
    private var trainingId: Long = 0
    /**
     * Replaced by the course's music URL in initViews before downMusic runs.
     */
    private var musicUrl = "http://videocdn.example/audio/twelveTraining//videos/13.mp3"

    /**
     * Created on first access. The end of the track also calls finishTrain, independently of the
     * tick's duration check.
     */
    private val mediaPlayer by lazy {
        MediaPlayer().apply {
            setOnPreparedListener { duration }
            //播放完毕，上传数据
            setOnCompletionListener {
                finishTrain()
            }
        }
    }

    fun startTraining(musicFile: File) {
        // The course level selects one of three fixed ids sent to the server, and levels other
        // than 1 and 2 use the last. uploadTrainData repeats this mapping, so the two must stay in
        // step.
        val courseId = when (twelveCourseLevel) {
            1 -> 1000009L
            2 -> 1000010L
            else -> 1000008L
        }

        ApiManager.instance.joinTraining(
            courseId, 0L, {
                // trainingId is needed later by endTraining in uploadTrainData.
                trainingId = it.trainingId
                LogUtils.e("musicFile", trainingId.toString())


                // The player is reset first so that a retry after a failed join can set the data
                // source again. Each step has its own catch; if prepare fails, the cached file is
                // dropped and a new download is offered.
                try {
                    mediaPlayer.reset()
                } catch (e: Exception) {
                }
                try {
                    mediaPlayer.isLooping = false
                    mediaPlayer.setDataSource(musicFile.path)
                } catch (e: Exception) {
                }
                try {
                    mediaPlayer.prepare()
                } catch (e: Exception) {
                    // Deleting the file makes the retried downMusic fetch it again instead of
                    // reusing a copy that would not play.
                    musicFile.delete()
                    downloadFailedDialog { downMusic() }
                    return@joinTraining
                }
                // Playback, the manager's resume and the first tick start together, so the tick's
                // time base lines up with data counting.
                mediaPlayer.start()
                sportCourseManager.resumeTraining()

                hander.sendEmptyMessage(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
            }, { errorCode, msg ->
                CommonDialog.Builder(activity)
                    .setTitle("加入课程失败")
                    .setMessage(msg)
                    .setButtonText("重试", "退出")
                    .setCanceledOnTouchOutside(false)
                    .setDismissWhenBackClick(false)
                    .setOnClickListener { dialog, isRightBtn ->
                        if (isRightBtn) {
                            // A retry reuses the same file and calls the server again.
                            startTraining(musicFile)
                        } else {
                            finish()
                        }
                    }
                    .create()
                    .show()
            }, activity
        )
    }

    /**
     * Built once and reused by both back and the exit button. Its non-right button ends the
     * session through finishTrain, which includes the upload.
     */
    private val exitConfirmDialog: NewCommonDialog by lazy {
        NewCommonDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage("确认退出当前运动？")
            .setButtonText("再练一会", "结束运动")
            .setCanceledOnTouchOutside(true)
            .setDismissWhenBackClick(true)
            .setOnClickListener { _, isRightBtn ->
                if (!isRightBtn) {
                    finishTrain()
                }
            }
            .create()
    }

    override fun onDestroy() {
        // Messages are cleared first, so no tick reads the player after it is released.
        hander.removeCallbacksAndMessages(null)
        sportCourseManager.finishTraining()
        sportCourseManager.destroy()
        // mediaPlayer is lazy, so if it was never used, this line creates one just to release it.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()

        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back never closes the screen directly; only the exit dialog and the finishing paths do.
        exitConfirmDialog.show()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v == vBinding.btnHeartRate) {
            showHeartRateListDialog()
        } else if (v == vBinding.btnBike) {
            rePairBike()
        } else if (v == vBinding.btnExit) {
            exitConfirmDialog.show()
        } else if (v == vBinding.btnBikeUnpairNoticeClose) {
            vBinding.layoutBikeUnpairNotice.visibility = View.GONE
        } else if (v == vBinding.layoutBikeUnpairNotice) {
            rePairBike()
        }
    }

    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        // Besides the icon, this call is what sets isBikeConnected to true.
        setBikeBtnImage(true, true)

        vBinding.layoutBikeUnpairNotice.visibility = View.GONE

        // Four seconds after connecting, the battery dialog is shown. Unless the OTA flag is set
        // or an earlier upgrade request is still open, an upgrade request then starts with empty
        // callbacks.
        hander.postDelayed(
            {
                BleDeviceBatteryLowDialog(activity).show(info.battery)

                if (!CacheManager.instance.isInOTA) {
                    var isInUpgrade = false
                    // A previous disposable that is not yet disposed counts as an upgrade in
                    // progress.
                    upgradeDeviceDisposable?.run {
                        if (!isDisposed) {
                            isInUpgrade = true
                        }
                    }
                    if (!isInUpgrade) {
                        upgradeDeviceDisposable = ApiManager.instance.upgradeDevice(
                            1L,
                            info,
                            { },
                            { _, _ -> },
                            this@HiitChallengeActivity
                        )
                    }
                }
            }, 4000
        )


    }

    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        isBikeConnected = false
        val isHasPairBike = UserDataManager.manager.isHasPairedBike
        setBikeBtnImage(isHasPairBike, false)
        // Only disconnects the app did not ask for show the notice and blank the readings; an
        // active disconnect leaves the screen as it is.
        if (!isActiveDisConnected) {
            // The visibility check keeps a notice that is already showing from being reset.
            if (vBinding.layoutBikeUnpairNotice.visibility != View.VISIBLE) {
                vBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                if (isHasPairBike) {
                    vBinding.tvBikeUnpairNotice.text =
                        context.getString(R.string.bike_connecting, UserDataManager.manager.pairBikeName)
                } else {
                    vBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)
                }
                vBinding.tvCadence.setText("--")
                vBinding.tvResistance.setText("--")
                vBinding.tvPower.setText("--")
            }
        }
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        isHeartRateConnected = true
        setHeartRateBtnImage(true, true)
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {
        vBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        setHeartRateBtnImage(UserDataManager.manager.isHasPairedHeartRate, false)
        // The icon is set back to normal after setHeartRateBtnImage, so the final state is the
        // normal icon either way.
        vBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
    }

    /**
     * Totals arrive as running values. During a rest they are ignored for calories, so the
     * preStageCalorie taken at a stage switch is the last working total.
     */
    override fun onTrainDataChanged(
        resist: Int,
        rpm: Int,
        power: Int,
        speed: Double,
        totalDistance: Double,
        totalCalorie: Double,
        totalTrainTime: Long,
        heartRate: Int,
        powerAvg: Int,
        heartRateAvg: Int
    ) {

        if (!needRest) {
            //处理训练数据
            this.totalCalorie = totalCalorie
            // With preStageCalorie 12.5 and a reported total of 15.0, the stage shows 2.5.
            this.currentStageCalorie = totalCalorie - preStageCalorie
            currentStageTwelveCoursePhase?.currentCalorie = currentStageCalorie

            // Redraws every calorie bar, since the current phase object was updated in place.
            caloriePhaseAdapter.notifyDataSetChanged()

            val trainPhaseCal = AppNumValueUtils.getTrainCalorie(currentStageCalorie)
            val currentPhaseTargetCal = AppNumValueUtils.getTrainCalorie(currentStageTwelveCoursePhase?.targetCalorie ?: 0.0)
            try {
                vBinding.tvPhaseTargetCal.text = "$trainPhaseCal/$currentPhaseTargetCal"
            } catch (e: Exception) {
            }

        }

        // Each reading is shown only while its device flag is set, and a dash is shown otherwise.
        if (isBikeConnected) {
            vBinding.tvCadence.text = "${(rpm)}"
            vBinding.tvPower.text = "${power}"
            vBinding.tvResistance.text = "${resist}"
        } else {
            vBinding.tvCadence.text = "--"
            vBinding.tvPower.text = "--"
            vBinding.tvResistance.text = "--"
        }
        if (isHeartRateConnected) {
            vBinding.tvHeartRate.text = "$heartRate"
        } else {
            vBinding.tvHeartRate.text = "--"
        }

        // Distance is divided by 1000 before formatting. These totals are refreshed during rests
        // as well.
        vBinding.tvTotalMileage.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000)
        vBinding.tvTotalCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
    }

    /**
     * Runs from onResume, so returning from a pairing screen refreshes the notice and the bike
     * icon.
     */
    private fun checkBikePairStatus() {
        val isHasPairBike = UserDataManager.manager.isHasPairedBike

        if (isHasPairBike) {
            val connected = AppBleManager.getManager().isBleBikeConnected
            if (connected) {
                vBinding.layoutBikeUnpairNotice.visibility = View.GONE
            } else {
                vBinding.tvBikeUnpairNotice.visibility = View.VISIBLE
                vBinding.tvBikeUnpairNotice.text =
                    context.getString(R.string.bike_connecting, UserDataManager.manager.pairBikeName)
            }
            setBikeBtnImage(isHasPairBike, connected)
        } else {
            // Without a saved pairing, any live bike connection is dropped.
            AppBleManager.getManager().disConnectBike()
            vBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
            vBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)

            setBikeBtnImage(isHasPairBike, false)
        }
    }

    /**
     * The icon follows isConnected alone.
     */
    fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        if (isConnected) {
            vBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        } else {
            vBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        }
    }

    private fun setBikeBtnImage(isHasPairBike: Boolean, isConnected: Boolean) {
        // This is the one place that sets isBikeConnected to true, and onTrainDataChanged reads
        // it.
        isBikeConnected = isConnected
        if (isConnected) {
            vBinding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_selected)
        } else {
            vBinding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_normal)
        }
    }

    override fun onResume() {
        super.onResume()
        if (NavigationBarUtils.checkDeviceHasNavigationBar(activity)) {
            NavigationBarUtils.hideNavigationBar(window)
        }

        // Runs only if onPause paused live playback. The phase list is scrolled back to the
        // current stage after 300 ms and the tick is restarted.
        if (isNeedResumeMediaPlayer) {
            mediaPlayer.start()
            sportCourseManager.resumeTraining()
            isNeedResumeMediaPlayer = false

            vBinding.rvPhase.postDelayed({
                //定位到正确的课程阶段
                (vBinding.rvPhase.layoutManager as LinearLayoutManager).apply {
                    vBinding.rvPhase.smoothScrollToPosition(currentStagePosition)
                    scrollToPositionWithOffset(currentStagePosition, 0)
                }
            }, 300)

            hander.sendEmptyMessage(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
        }

        // A top bar left showing gets a fresh five-second auto-hide.
        if (vBinding.layoutTop?.visibility == View.VISIBLE) {
            hander.sendEmptyMessageDelayed(MSG_WHAT_HIDE_TOP, 5000)
        }

        checkBikePairStatus()
    }

    override fun onPause() {
        super.onPause()
        // Pausing only while playing leaves a session that has not started, or has already
        // stopped, untouched.
        if (mediaPlayer.isPlaying) {
            isNeedResumeMediaPlayer = true
            mediaPlayer.pause()
            sportCourseManager.pauseTraining()
            // Stopping the tick keeps the stage logic from running against a paused player.
            hander.removeMessages(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
        }
    }

    fun rePairBike() {
        // Request code 1 marks the bike request, while showHeartRateListDialog uses 2.
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            // With no Bluetooth adapter, or with Bluetooth off, the user gets the enable prompt
            // instead of a pairing flow.
            if (adapter == null || !adapter.isEnabled) {
                bluetoothNoOpenDialog.show()
                return
            }

            // With a saved bike, the user first confirms a re-pair; without one, the search screen
            // opens at once.
            if (UserDataManager.manager.isHasPairedBike) {
                showPairDialog(UserDataManager.manager.pairBikeName, true)
            } else {
                jumpToBikePairActivity()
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
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter == null || !adapter.isEnabled) {
                bluetoothNoOpenDialog.show()
                return
            }

            // The heart-rate path tests whether a MAC is saved rather than checking a paired flag.
            if (TextUtils.isEmpty(UserDataManager.manager.pairHeartRateMac)) {
                jumpToHeartRatePairActivity()
            } else {
                showPairDialog(UserDataManager.manager.pairHeartRateName, false)
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth_for_heart_rate),
                2,
                *permissions
            )
        }
    }

    private val bluetoothNoOpenDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { dialog, isRightBtn ->
                if (isRightBtn) {
                    // 1111 is the request code passed with the Bluetooth enable request.
                    AppUtils.openBlueTooth(activity, 1111)
                }
            }
            .create()
    }

    /**
     * Only the right button acts, opening either the bike or the heart-rate search depending on
     * isBike.
     */
    private fun showPairDialog(pairBikeName: String, isBike: Boolean) {
        NewCommonDialog.Builder(activity)
            .setMessage("已保存配对：$pairBikeName \n激活便可连接，是否重新配对")
            .setButtonText("配对", "取消")
            .setOnClickListener { _, isRightBtn ->
                if (isRightBtn) {
                    if (isBike) {
                        jumpToBikePairActivity()
                    } else {
                        jumpToHeartRatePairActivity()
                    }
                }
            }
            .create()
            .show()
    }

    internal fun jumpToBikePairActivity() {
        // The saved pairing is cleared and the device disconnected before the search screen opens.
        // If the user returns without pairing, none is saved and checkBikePairStatus shows the
        // unpaired notice.
        UserDataManager.manager.removePairBike()
        sportCourseManager.disConnectBike()
        SearchBikeNewActivity.startActivity(activity, true, true)
    }

    internal fun jumpToHeartRatePairActivity() {
        UserDataManager.manager.removePairHeartRate()
        sportCourseManager.disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity, true)
    }

    //=============服务器上传数据处理=============================================
    private fun uploadTrainData(trainingDataChart: TrainingDataChartResp) {
        // The progress dialog cannot be cancelled, which blocks the screen until the request
        // finishes.
        showProgressDialog(R.string.progress_upload_train_data, false)

        val courseId = when (twelveCourseLevel) {
            1 -> 1000009L
            2 -> 1000010L
            else -> 1000008L
        }

        //课程阶段数据

        trainingDataChart.commonArray =
            Gson().toJson(coursePhaseData.filter {
                it.targetCalorie > 0
            })
        // commonArray holds only phases with a positive target, and duration is the course's
        // planned length in seconds rather than the time actually played.
        trainingDataChart.duration = totalDuration

        // The trainingId from joinTraining closes the session. Success opens the result screen and
        // finishes, while failure offers a retry with the same chart object.
        ApiManager.instance.endTraining(
            trainingId,
            courseId,
            0L,
            trainingDataChart,
            0,
            0, {
                dismissProgressDialog()
                try {
                    TwelveTrainingResultActivity.startActivity(activity, it.watchRecordId)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }, { _, _ ->
                dismissProgressDialog()
                showUploadTrainDataFail(trainingDataChart, false)
            }, activity
        )
    }

    private fun showUploadTrainDataFail(trainingDataChart: TrainingDataChartResp, isNoNet: Boolean) {
        // Every call shown passes false, so the resource message is the one displayed.
        val msg: String = if (isNoNet) {
            "当前无网络，无法上传数据，是否重试？ "
        } else {
            getString(R.string.dialog_upload_train_data_fail_msg)
        }
        NewCommonDialog.Builder(activity)
            .setMessage(msg)
            .setCanceledOnTouchOutside(false)
            .setButtonText(R.string.retry, R.string.exit_direct)
            .setOnClickListener { dialog, isRightBtn ->
                if (isRightBtn) uploadTrainData(trainingDataChart) else finish()
            }
            .create()
            .show()
    }

    /**
     * Stops playback and the tick before the manager's summary is computed, so no stage changes
     * happen while it runs.
     */
    private fun finishTrain() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        hander.removeMessages(MSG_WHAT_UPDATE_MUSIC_PROGRESS)
        sportCourseManager.finishTraining()

        showProgressDialog("统计数据中", false)
        // The summary is computed on the io scheduler and delivered on the main thread, and
        // bindUntilEvent drops it if the activity is destroyed first.
        sportCourseManager.caculateClass()
            .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissProgressDialog()
                // A session with no calories closes without uploading anything.
                if (it.calorie > 0) {
                    dismissProgressDialog()
                    uploadTrainData(it)
                } else {
                    finish()
                }
            }, {
                // On failure only the progress dialog closes, and the screen stays open.
                dismissProgressDialog()
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hiit_challenge
    }

    private val inMultiWindowModeDialog by lazy {
        CommonDialog.Builder(activity)
            .setTitle("分屏模式")
            .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
            .setButtonText("退出", "继续使用")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, positive ->
                if (positive) {
                    // The positive button closes the screen, and the other button simply leaves
                    // the dialog.
                    finish()
                }
            }
            .create()
            .apply {
                setOnDismissListener { }
            }
    }

    /**
     * Shows the stage length and scrolls both lists so they follow the current stage.
     */
    private fun updateCurrentPhase() {
        vBinding.tvPhaseDuration.text =
            TimeUtils.secToMinSec(currentStageEndDuration - currentStageStartDuration)
        (vBinding.rvPhase.layoutManager as LinearLayoutManager).apply {
            // Keeps the phase list with the current stage as the first visible item.
            if (findFirstVisibleItemPosition() != currentStagePosition) {
                vBinding.rvPhase.smoothScrollToPosition(currentStagePosition)
                scrollToPositionWithOffset(currentStagePosition, 0)
            }
        }

        (vBinding.rvCalorie.layoutManager as LinearLayoutManager).apply {
            // When the current bar is the last one visible, the calorie list scrolls so the
            // previous bar comes first: at stage 10 it moves to position 9.
            if (findLastVisibleItemPosition() == currentStagePosition) {
                vBinding.rvCalorie.smoothScrollToPosition(currentStagePosition - 1)
                scrollToPositionWithOffset(currentStagePosition - 1, 0)
            }
        }
    }
}
