/*
 * Runs the shared playback screen for a cycling course video, live or recorded, and leaves the
 * player view, device handling and the sport data manager to subclasses through abstract methods.
 * initViews reads the course and join data from the intent and decides whether to resume a saved
 * position; it then builds the player options and starts playback. The progress listener enforces
 * the trial cutoff and fires the percentage hints. Leaving goes through back handling and the time
 * or exit dialogs, then uploadWatchRecord, and the protected helpers retry, finalise or report
 * that upload. Pausing and resuming across dialogs and the lifecycle share the flags isPause,
 * isAutoPause and isEnd and the check isNeedVideoResume.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.data.BleDevice
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.umeng.analytics.MobclickAgent
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.dialog.OtaNoticeDialog
import com.fenlazo.bicycle.dialog.VideoExitConfirmDialog
import com.fenlazo.bicycle.dialog.VideoTreasureForExitPopupWin
import com.fenlazo.bicycle.receiver.MediaButtonReceiver
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.utils.CacheUtils
import com.fenlazo.bicycle.widget.BaseVideoPlayer
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.api.resp.VideoFreezeResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.ActivtiyToFinishEvent
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.player.exo.EventLogger
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.ViewUtils
import com.fenlazo.support.utils.LorlavexSystem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupVideoProgressStageNoticeBinding
import java.util.Properties

/**
 * T is the player type returned by getGSYVideoPlayer. videoPlayer is a separate lateinit reference
 * assigned in setVideoPlayer, and both references are used below.
 */
abstract class BaseVideoPlayActivity<T : BaseVideoPlayer> : BaseActivity(),
    VideoAllCallBack, EasyPermissions.PermissionCallbacks {
    protected var TAG = "视频播放"
    /**
     * Keys the saved play history, the last-played course and the earlier training data lookups in
     * UserDataManager.
     */
    protected var courseId: Long = 0L
    protected var checkOtaJob: Job? = null
    protected var courseGroupId: Long = 0L
    protected var trainingId: Long = 0//训练id
    lateinit var videoPlayer: BaseVideoPlayer
    protected var courseBeginTime: Long = 0L
    /**
     * Course length in whole seconds, computed in initViews from the course end and begin times.
     */
    protected var courseDurationTime: Int = 0
    protected var courseTargetCalories = 0.0
    protected var videoUrl = "http://videocdn.example/original/HD/sample_HD_2018-08-08_3147.mp4"
    protected var course: CourseResp? = null
    protected var trainingDataChart: TrainingDataChartResp? = null
    protected val phaseTarget: ArrayList<CoursePhaseTargetResp> = ArrayList()
    protected var starLevel: Double = 0.0//评级星级
    protected var isLive = false//是否直播
    /**
     * Set once the user commits to leaving. Every dismiss listener checks it, so closing a dialog
     * never restarts playback after that point.
     */
    protected var isEnd = false
    protected var isPlay = false
    protected var title = ""
    /**
     * True only when onPause paused a player that was in state 1, 2 or 3. onResume resumes only in
     * that case and then clears the flag.
     */
    protected var isAutoPause = false
    protected var kindName = ""
    protected var coachName = ""
    /**
     * Seek target for recorded courses, in the player's position units. It stays 0 for live
     * courses, so getGSYVideoOptionBuilder adds no seek.
     */
    private var startPlayPosition = 0
    protected var mode = ""
    protected var courseMore = -1
    /**
     * Set in onPause and cleared in onResume. checkIsVipAndVideoResume uses it to resume a paused
     * player once VIP lifts the trial limit.
     */
    protected var isPause = false
    /**
     * Trial limit in milliseconds. Int.MAX_VALUE means no limit, because currentPosition can never
     * exceed it. initViews sets it from the join data (300 trial seconds give 300000), and a VIP
     * profile change puts it back to Int.MAX_VALUE.
     */
    protected var trialWatchTimeMillis = Int.MAX_VALUE
    /**
     * When false, the trial limit applies. The value comes from the join data's visit privilege.
     */
    protected var isPossibleWatch = true
    protected var upgradeDeviceDisposable: Disposable? = null
    protected var currentUserIsVip: Boolean = false
    /**
     * Last whole percentage passed to showVideoPointHint, so a hint fires only when the percentage
     * changes.
     */
    private var lastPlayPercent = 0
    /**
     * Read once, when the activity object is constructed.
     */
    protected var userId: String = UserDataManager.manager.uid
    protected var isHasFinish = false
    /**
     * When true, onResume resumes through the player call that skips smart knob control.
     * Recovering a training turns it off.
     */
    protected var isNeedShowResetDataNoticeDialog: Boolean = true
    /**
     * Fixed barrages loaded by initDanmu. The list starts empty and is only appended to.
     */
    private val danmuReadyList = ArrayList<BarragesFixedResp>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isHasFinish = false
        // isInMultiWindowMode is checked only above API 24. The warning dialog lets the user quit
        // through finish.
        if (Build.VERSION.SDK_INT > 24) {
            if (isInMultiWindowMode) {
                inMultiWindowModeDialog.show()
            }
        }
        // Replaces the process-wide handler for the life of this screen, and onDestroy restores
        // the one captured in defaultUncaughtExceptionHandler. Each crash is logged and reported;
        // errors raised while reporting are swallowed so they cannot hide the original.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            try {
                e.printStackTrace()
                LogUtils.d(TAG, e.message)
                MobclickAgent.reportError(AppUtils.appContext, e)
                ApiManager.getInstance().addUserLogForThrowable(e, "error_in_player")
                val message = e.message
                if (null != message)
                    AnalyticsManager.onApiFailEvent("视频播放", "error", message)
            } catch (ex: Exception) {

            }
            // Only main-thread crashes are passed on to the previous handler. A crash on any other
            // thread is reported here and goes no further.
            if (t === Looper.getMainLooper().thread) defaultUncaughtExceptionHandler?.uncaughtException(t, e)
        }
        // Paired with unregisterMediaButtonEventReceiver in onDestroy. Both calls use the lazy
        // component that names MediaButtonReceiver.
        audioManager.registerMediaButtonEventReceiver(component)
        // A profile that becomes VIP lifts the trial limit at once. The second subscription in
        // initViews also hides the trial overlay and resumes playback.
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java).registerInBus({
            try {
                if (it.user.isVip_2) {
                    trialWatchTimeMillis = Int.MAX_VALUE
                }
            } catch (e: java.lang.Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
    }

    /**
     * Only an event carrying this base class's simple name tears down the sport manager; subclass
     * names do not match.
     */
    override fun onActivtiyToFinishEvent(event: ActivtiyToFinishEvent) {
        try {
            if (TextUtils.equals(event.activityClassSimpleName, BaseVideoPlayActivity::class.java.simpleName)) {
                sportManagerDestroy()
            }
        } catch (throwable: Exception) {
        }
    }


    /**
     * isHasFinish records that finish was requested, whether by the user or by a failed setup in
     * initViews.
     */
    override fun finish() {
        isHasFinish = true
        super.finish()
    }

    /**
     * Checked together in showHeartRateListDialog. All three must be granted before the Bluetooth
     * state is even looked at.
     */
    protected val permissions: Array<String> = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    abstract fun getBotsFiveData()

    abstract fun disConnectHeartRate()
    /**
     * setVideoPlayer must run first, because videoPlayer is a lateinit field used on the very next
     * lines.
     */
    override fun initViews() {
        isNeedShowWord = false
        setVideoPlayer()
        videoPlayer.titleTextView.visibility = View.VISIBLE
        videoPlayer.backButton.setOnClickListener {
            onBackPressed()
        }
        var isRecoveryTraining = false//是否恢复训练
        try {
            // Both the "video" and "trainingJoin" extras are required. A missing or wrongly typed
            // extra throws inside this try, and the catch finishes the activity and returns before
            // any listener or playback is set up.
            val resp = intent.getSerializableExtra("video") as CourseResp
            isOutdoorSceneRiding = intent.getBooleanExtra("isOutdoorSceneRiding", false)
            isRecoveryTraining = intent.getBooleanExtra("isRecoveryTraining", false)
            courseId = resp.id
            courseGroupId = resp.groupId
            courseBeginTime = resp.beginTime
            title = resp.courseName
            kindName = resp.kindName
            coachName = resp.coachName
            starLevel = resp.starLevel
            courseMore = resp.mode
            //播放视频需要的基本数据
            courseDurationTime = ((resp.endTime - resp.beginTime) / 1000).toInt()
            courseTargetCalories = resp.calorie
            // Subclass hook that runs before the phase targets and join data are read.
            setTrackMode(resp)
            if (intent.hasExtra("phaseTarget")) {
                val phaseTargetList = intent.getSerializableExtra("phaseTarget") as ArrayList<CoursePhaseTargetResp>
                phaseTarget.addAll(phaseTargetList)
            }
            // Recovery skips the reset-data notice, so onResume uses the normal resume call.
            if (isRecoveryTraining) {
                isNeedShowResetDataNoticeDialog = false
            }
            val videoPlayData = intent.getSerializableExtra("trainingJoin") as TrainingJoinResp
            trainingId = videoPlayData.trainingId
            isLive = videoPlayData.isLiveFlag()
            isPossibleWatch = videoPlayData.isVisitedPrivilege
            // Converts seconds to milliseconds. This replaces the Int.MAX_VALUE default even for
            // users allowed to watch, but onVideoProgressChanged only checks the limit when
            // isPossibleWatch is false.
            trialWatchTimeMillis = videoPlayData.trySeeSeconds * 1000
            setVideoPlayerData(videoPlayData, resp)
            // Saved before the URL check, so a course with no playable URL is still recorded as
            // last played.
            UserDataManager.manager.saveVideoPlayLastCourseIdIsLive(courseId, isLive, trainingId)
            videoPlayer.getDefaultVideoResolution()
            // With no default URL, a toast is shown and the screen closes. The return keeps the
            // rest of setup from running on a finishing activity.
            if (TextUtils.isEmpty(videoPlayData.defaultPlayUrl())) {
                Toast.makeText(this, "无可用视频播放地址", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            videoUrl = videoPlayData.defaultPlayUrl()
        } catch (ignored: Exception) {
            if (AppUtils.isDebug) {
                ignored.printStackTrace()
            }
            finish()
            return
        }
        // These overlay buttons reach onViewClick, with this activity as their click listener.
        ViewUtils.setOnClickListener(activity, R.id.btnTrialWatchOverBack, this)
        ViewUtils.setOnClickListener(activity, R.id.btnTrialWatchOverCancel, this)
        ViewUtils.setOnClickListener(activity, R.id.btnTrialWatchOverConfirm, this)
        ViewUtils.setOnClickListener(activity, R.id.btnNotWifiNoticeBack, this)
        ViewUtils.setOnClickListener(activity, R.id.btnNotWifiNoticeContinue, this)
        ViewUtils.setOnClickListener(activity, R.id.btnNotWifiNoticeRefresh, this)
        ViewUtils.setOnClickListener(activity, R.id.btnNoNetworkNoticeBack, this)
        ViewUtils.setOnClickListener(activity, R.id.btnNoNetworkNoticeWifiSetting, this)
        ViewUtils.setOnClickListener(activity, R.id.btnNoNetworkNoticeContinue, this)
        // Starts playback, directly or after the resume dialog, before user info and device
        // listeners are attached below.
        recoveryTraining(isRecoveryTraining)
        CacheManager.getInstance().getUserInfo {
            videoPlayer.setCurrentUserInfo(it)
        }
        setDeviceListener()
        // When the profile changes while a trial overlay is showing, checkIsVipAndVideoResume
        // re-reads the cached user. If the user is now VIP, it hides the overlay and resumes.
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java).registerInBus({
            try {
                if (ViewUtils.isVisible(activity, R.id.layoutTrialWatchOver)
                    || ViewUtils.isVisible(activity, R.id.layoutTrialWatchOverParent)
                ) {
                    checkIsVipAndVideoResume()
                }
            } catch (e: java.lang.Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
        initDanmu()
    }


    /**
     * Chooses where playback starts. An explicit recovery resumes from the saved position and
     * reloads the earlier training data. Otherwise, a saved position above 0 shows a dialog
     * offering to continue (same as recovery) or to restart at 0. With no saved position, playback
     * starts at 0. The live and recorded branches do the same thing.
     */
    private fun recoveryTraining(isRecoveryTraining: Boolean) {
        if (isRecoveryTraining) {
            isNeedShowResetDataNoticeDialog = false
            startPlayVideoByPostion(UserDataManager.manager.getVideoPlayHistoryPosition(courseId), true)
        } else {
            if (isLive) {
                val videoPlayHistoryPosition = UserDataManager.manager.getVideoPlayHistoryPosition(courseId)
                if (videoPlayHistoryPosition > 0) {
                    // Posting to the player view queues the dialog on the view's message queue, so
                    // it appears after the current initViews setup has run.
                    videoPlayer.post {
                        CommonDialogForVideo.Builder(activity).setButtonText("继续训练", "重新训练")
                            .setMessage("检测到您有异常退出，是否继续之前的训练？").setCanceledOnTouchOutside(false)
                            .setOnClickListener(CommonDialog.OnClickListener { _, isPositive ->
                                if (isPositive) {
                                    startPlayVideoByPostion(videoPlayHistoryPosition, true)
                                } else {
                                    startPlayVideoByPostion(0)
                                }
                            }).create().show()
                    }
                } else {
                    startPlayVideoByPostion(0)
                }
            } else {
                val videoPlayHistoryPosition = UserDataManager.manager.getVideoPlayHistoryPosition(courseId)
                if (videoPlayHistoryPosition > 0) {
                    videoPlayer.post {
                        CommonDialogForVideo.Builder(activity).setButtonText("继续训练", "重新训练")
                            .setMessage("检测到您有异常退出，是否继续之前的训练？").setCanceledOnTouchOutside(false)
                            .setOnClickListener(CommonDialog.OnClickListener { _, isPositive ->
                                if (isPositive) {
                                    startPlayVideoByPostion(videoPlayHistoryPosition, true)
                                } else {
                                    startPlayVideoByPostion(0)
                                }
                            }).create().show()
                    }
                } else {
                    startPlayVideoByPostion(0)
                }
            }
        }
    }

    /**
     * Called from the GSY progress listener. Live courses get neither the trial cutoff nor the
     * percentage hints.
     */
    protected fun onVideoProgressChanged(
        progress: Int,
        secProgress: Int,
        currentPosition: Int,
        duration: Int
    ) {
        if (isLive.not()) {
            // With trialWatchTimeMillis at 300000, position 300001 shows the trial overlay and
            // pauses. This runs on every tick past the limit, but showTrialWatchOver only acts
            // when an overlay is newly shown.
            if (isPossibleWatch.not() && currentPosition > trialWatchTimeMillis) {
                showTrialWatchOver()
                videoPlayer.onVideoPause()
            }
            if (duration > 0) {
                // Integer percentage: 270000 * 100 / 600000 = 45. A duration of 0 is skipped
                // above, which avoids dividing by zero.
                val playPercent = currentPosition * 100 / duration
                if (lastPlayPercent != playPercent) {
                    lastPlayPercent = playPercent
                    showVideoPointHint(playPercent)
                }
            }
        }
    }

    /**
     * Inflates a fresh popup on each call and decodes the 50% or 75% SVGA animation from assets.
     * The popup is shown centred over the player only after decoding succeeds; decode errors and
     * failures to show are ignored.
     */
    private fun showVideoProgressStageNotice(isHalf: Boolean) {
        val contentView = PopupVideoProgressStageNoticeBinding.inflate(LayoutInflater.from(activity))
        val popupWindow = PopupWindow(activity)
        popupWindow.contentView = contentView.root
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        SVGAParser(activity)
            .decodeFromAssets(
                if (isHalf) "ic_video_progress_stage_notice_50.svga"
                else "ic_video_progress_stage_notice_75.svga",
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        try {
                            contentView.ivPic.setVideoItem(videoItem)
                            contentView.ivPic.startAnimation()
                            popupWindow.showAtLocation(videoPlayer, Gravity.CENTER, 0, 0)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onError() {
                    }
                }
            )
    }

    /**
     * At 10, 20, 40 and 90 percent the subclass's getBotsFiveData runs. At 75 the player's
     * getBotsFiveData runs with 3 and the 75% animation shows. At 50 only the 50% animation shows.
     * Any other value does nothing.
     */
    private fun showVideoPointHint(playPercent: Int) {
        when (playPercent) {
            10, 40, 20 -> {
                getBotsFiveData()
            }
            90 -> {
                getBotsFiveData()
            }
            75 -> {
                videoPlayer.getBotsFiveData(3)
                showVideoProgressStageNotice(false)
            }
            50 -> {
                showVideoProgressStageNotice(true)
            }
        }
    }

    /**
     * Missing permissions are requested, with the result routed through EasyPermissions. If
     * Bluetooth is off or absent, the open-Bluetooth dialog shows. With no saved heart rate
     * monitor, the pairing screen opens. Otherwise the user is asked whether to re-pair.
     */
    protected fun showHeartRateListDialog() {
        if (EasyPermissions.hasPermissions(
                activity,
                *permissions
            )
        ) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                if (TextUtils.isEmpty(UserDataManager.manager.pairHeartRateMac)) {
                    jumpToHeartRatePairActivity()
                } else {
                    val msg = "已保存配对：${UserDataManager.manager.pairHeartRateName} \n激活便可连接，是否重新配对"
                    // The lazy dialog is built with a generic message. setMessage after show swaps
                    // in the saved device name.
                    hasPairedHeartRateNoticeDialog.show()
                    hasPairedHeartRateNoticeDialog.setMessage(msg)
                }
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            val message = getString(R.string.permissions_request_bluetooth_for_heart_rate)
            EasyPermissions.requestPermissions(
                this,
                message,
                REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS,
                *permissions
            )
        }
    }

    abstract fun checkDeviceStatus()

    /**
     * A failed request is ignored and leaves the list empty.
     */
    private fun initDanmu() {
        ApiManager.getInstance().getBarragesFixs({
            danmuReadyList.addAll(it.items)
        }, { _, _ -> }, activity)
    }

    protected var isOutdoorSceneRiding: Boolean = false

    /**
     * Re-reads the cached user. Only a VIP user with a visible trial overlay gets the limit lifted
     * and both overlay variants hidden. If onPause had left the screen paused, playback also
     * resumes.
     */
    fun checkIsVipAndVideoResume() {
        CacheManager.getInstance().getUserInfo {
            if (it.isVip_2 && (ViewUtils.isVisible(activity, R.id.layoutTrialWatchOver)
                        || ViewUtils.isVisible(activity, R.id.layoutTrialWatchOverParent))
            ) {
                trialWatchTimeMillis = Int.MAX_VALUE
                ViewUtils.setGone(activity, R.id.layoutTrialWatchOver)
                ViewUtils.setGone(activity, R.id.layoutTrialWatchOverParent)
                if (isPause) {
                    isPause = false
                    videoPlayer.onVideoResume(false)
                }
            }
        }
    }

    abstract fun setDeviceListener()

    /**
     * 设置播放模式
     */
    open fun initVideoBuilderMode() {
        // Builds a fresh option set on each call, so the current videoUrl and startPlayPosition
        // are used. The cast requires getGSYVideoPlayer to return a StandardGSYVideoPlayer, and
        // this activity receives all player callbacks.
        getGSYVideoOptionBuilder()
            .setVideoAllCallBack(this)
            .build(getGSYVideoPlayer() as StandardGSYVideoPlayer)
    }

    /**
     * Each overlay exists in two variants. The first is used when it is present and hidden; the
     * Parent variant is the fallback when the first is missing or already showing. The player
     * pauses only when an overlay is newly made visible, so repeated calls while one is up do
     * nothing.
     */
    protected fun showTrialWatchOver() {
        val trialWatchOverLayout = findViewById<View>(R.id.layoutTrialWatchOver)
        if (trialWatchOverLayout == null || trialWatchOverLayout.visibility == View.VISIBLE) {
            val trialWatchOverLayout2 = findViewById<View>(R.id.layoutTrialWatchOverParent)
            if (trialWatchOverLayout2 != null && trialWatchOverLayout2.visibility != View.VISIBLE) {
                trialWatchOverLayout2.visibility = View.VISIBLE
                videoPlayer.onVideoPause()
            }
        } else {
            trialWatchOverLayout.visibility = View.VISIBLE
            videoPlayer.onVideoPause()
        }
    }

    /**
     * Live courses never store a seek position. Recovery fetches the course's earlier training
     * data first, but only when there is a position to resume or the course is live. The player is
     * built and started whether the fetch succeeds or fails, so a failed fetch only loses the
     * merged history.
     */
    protected fun startPlayVideoByPostion(
        position: Int,
        isRecoveryTraining: Boolean = false
    ) {
        if (isLive.not()) {
            startPlayPosition = position
        }
        if (isRecoveryTraining && (position > 0 || isLive)) {
            showProgressDialog("获取历史训练数据中", false)
            UserDataManager.manager.getCourseTrainingData(
                courseId,
                onSuccessListener = {
                    sportManagerAddLastTrainData(it)
                    dismissProgressDialog()
                    initVideoBuilderMode()
                    startVideo()
                    try {
                        // Player-side saving runs only after a successful fetch, and its errors
                        // are ignored.
                        videoPlayer.saveCourseTrainingData()
                    } catch (throwable: Exception) {
                    }
                },
                onFailListener = {
                    dismissProgressDialog()
                    initVideoBuilderMode()
                    startVideo()
                })
        } else {
            initVideoBuilderMode()
            startVideo()
        }
    }

    abstract fun sportManagerAddLastTrainData(result: SportDataRespTmp)


    /**
     * Marks this course as last played, starts the subclass player, then runs the begin tracking
     * step.
     */
    fun startVideo() {
        UserDataManager.manager.saveVideoPlayLastCourseId(courseId)
        videoPlayerStart()
        trackCustomKVEvent(true)
    }

    protected fun trackCustomKVEvent(isBegin: Boolean) {
        val courseMap = Properties()
        courseMap.setProperty("courseId", courseId.toString())
        courseMap.setProperty("kindName", kindName)
        courseMap.setProperty("coachName", coachName)
        courseMap.setProperty("starLevel", starLevel.toString())
        courseMap.setProperty("mode", mode)
    }

    abstract fun videoPlayerStart()

    abstract fun setVideoPlayer()

    abstract fun setTrackMode(courseFinal: CourseResp)

    abstract fun setVideoPlayerData(trainingJoinResp: TrainingJoinResp, courseFinal: CourseResp)

    /**
     * Property initialisers run during construction, before onCreate. This therefore captures the
     * handler in place before onCreate installs its own, and onDestroy restores it.
     */
    private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    private val audioManager: AudioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val component: ComponentName by lazy {
        ComponentName(packageName, MediaButtonReceiver::class.java.name)
    }

    /**
     * With a trial overlay showing, back skips the exit dialogs and goes straight to uploading the
     * record. Otherwise playback pauses and earlyBackpress picks a dialog. Any exception here is
     * swallowed, and back then does nothing.
     */
    override fun onBackPressed() {
        try {
            if (ViewUtils.isVisible(activity, R.id.layoutTrialWatchOver)
                || ViewUtils.isVisible(activity, R.id.layoutTrialWatchOverParent)
            ) {
                uploadWatchRecord()
            } else {
                if (videoPlayer != null) {
                    videoPlayer.onVideoPause()
                }
                earlyBackpress()
            }
        } catch (throwable: Exception) {
        }
    }

    /**
     * Shared by back and the overlay back buttons. Past the minimum training time, collected
     * treasure boxes are listed in a popup: its first callback opens the exit confirmation and its
     * second resumes playback if allowed. Without boxes, the confirmation opens directly. Under
     * the minimum time, the short-time dialog opens instead.
     */
    private fun earlyBackpress() {
        if (enoughTimeToExit()) {
            if (videoPlayer.firWorksPopwindow.getBoxList().size > 0) {
                val videoTreasureForExitPopupWin =
                    VideoTreasureForExitPopupWin(this, videoPlayer.firWorksPopwindow.getBoxList(), {
                        videoExitConfirmDialog.show()
                    }, {

                        if (isNeedVideoResume() && !isEnd) {
                            videoPlayer.onVideoResume(false)
                        }
                    })
                videoTreasureForExitPopupWin.show(videoPlayer)
                videoPlayer.onVideoPause()
            } else {
                videoExitConfirmDialog.show()
            }
        } else {
            timeShortDialog.show()
        }
    }

    abstract fun getGSYVideoPlayer(): T

    /**
     * The positive button asks the system to enable Bluetooth with REQUEST_CODE_OPEN_BLUE_TOOTH.
     */
    protected val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage("请打开蓝牙再连接设备")
            .setButtonText("打开蓝牙", "取消")
            .setOnClickListener(CommonDialog.OnClickListener { _, isPositive ->
                if (isPositive) {
                    AppUtils.openBlueTooth(activity, REQUEST_CODE_OPEN_BLUE_TOOTH)
                }
            })
            .create()
    }

    private val hasPairedHeartRateNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener(CommonDialog.OnClickListener { _, isPositive ->
                if (isPositive) {
                    jumpToHeartRatePairActivity()
                }
            })
            .create()
    }

    /**
     * Pauses playback while shown. Confirming marks the session ended, records the quit reason
     * with the current position and uploads. On dismiss, playback resumes only if the session was
     * not ended and isNeedVideoResume allows it.
     */
    protected val videoExitConfirmDialog: VideoExitConfirmDialog by lazy {
        VideoExitConfirmDialog(
            activity,
            { reason ->
                isEnd = true
                savePlayVideoQuitReason(reason)
                uploadWatchRecord()
            },
            {}
        ).apply {
            setOnShowListener {
                videoPlayer.onVideoPause()
            }
            setOnDismissListener {
                if (isNeedVideoResume() && !isEnd) {
                    videoPlayer.onVideoResume(false)
                }
            }
        }
    }

    /**
     * The positive button finishes the screen; the other button just closes the dialog.
     */
    private val inMultiWindowModeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setTitle("分屏模式")
            .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
            .setButtonText("退出", "继续使用")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener(CommonDialog.OnClickListener { _, isPositive ->
                if (isPositive) {
                    finish()
                }
            })
            .create()
            .apply {
                setOnDismissListener {
                }
            }
    }

    abstract fun sportManagerFinishTraining()

    abstract fun uploadEndTraining(trainChartResp: TrainingDataChartResp, duration: Int)

    /**
     * Runs in order: the end tracking step, a blocking progress dialog, a pause, stopping the
     * sport manager, the player's sport data upload, then the subclass's calculation and upload.
     * The progress dialog is not dismissed here; finishTraining dismisses it.
     */
    fun uploadWatchRecord() {
        trackCustomKVEvent(false)
        showProgressDialog("统计数据中", false)
        videoPlayer.onVideoPause()
        sportManagerFinishTraining()
        videoPlayer.uploadSportDataForEndTraining()
        caculateAndUploadWatchRecord()
    }

    /**
     * Shared by every dismiss listener and by onResume. Returns false once trainingDataChart is
     * set. For live courses, returns false while either not-Wi-Fi overlay is showing. For recorded
     * courses, returns false with no network, with a not-Wi-Fi overlay, or with a trial overlay;
     * in that last case it also starts checkIsVipAndVideoResume, which may resume on its own.
     * Everything else returns true.
     */
    fun isNeedVideoResume(): Boolean {
        if (trainingDataChart != null) {
            return false
        }
        if (isLive) {
            if (ViewUtils.isVisible(activity, R.id.layoutNotWifiNotice)) {
                return false
            }
            return ViewUtils.isVisible(activity, R.id.layoutNotWifiNoticeParent).not()
        } else {
            //没有网络点击继续播放也不应该恢复
            if (NetworkUtils.isAvailable(context).not()) {
                return false
            }
            if (ViewUtils.isVisible(activity, R.id.layoutNotWifiNotice)
                || ViewUtils.isVisible(activity, R.id.layoutNotWifiNoticeParent)
            ) {
                return false
            } else if (ViewUtils.isVisible(activity, R.id.layoutTrialWatchOver)
                || ViewUtils.isVisible(activity, R.id.layoutTrialWatchOverParent)
            ) {
                checkIsVipAndVideoResume()
                return false
            }
        }
        return true
    }

    /**
     * The negative button ends the session and uploads. The positive button just closes the
     * dialog, and the dismiss listener then resumes playback if allowed.
     */
    protected val timeShortDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setTitle(R.string.time_short_title)
            .setMessage(R.string.time_short_msg)
            .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
            .setOnClickListener(CommonDialog.OnClickListener { _, isPositive ->
                if (!isPositive) {
                    isEnd = true
                    uploadWatchRecord()
                }
            })
            .create()
            .apply {
                setOnDismissListener {
                    if (isNeedVideoResume() && !isEnd) {
                        videoPlayer.onVideoResume(false)
                    }
                }
            }

    }

    abstract fun sportManagerDestroy()
    abstract fun caculateAndUploadWatchRecord()

    abstract fun getSportDurationTime(): Long

    /**
     * 运动时间大于[AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND]秒视为合法训练
     */
    protected fun enoughTimeToExit(): Boolean {
        // Integer division drops partial seconds, so 59999 ms gives 59. The check is strictly
        // greater than the minimum, so exactly the minimum is not enough.
        val duration = getSportDurationTime() / 1000
        SmartKnobUtils.log("训练时长----》$duration 秒")
        return duration > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND
    }

    /**
     * Any earlier waiting check is cancelled first, so only the latest device info is checked. In
     * the foreground the API is called at once; otherwise launchWhenResumed waits until the
     * activity is resumed.
     */
    protected fun checkOta(
        smartDeviceId: Long,
        bleDevice: BleDevice,
        info: BleDeviceInfo
    ) {
        try {
            checkOtaJob?.cancel()
        } catch (throwable: Exception) {
        }
        if (isInFront()) {
            callApiToChcckOta(smartDeviceId, bleDevice, info)
        } else {
            checkOtaJob = lifecycleScope.launchWhenResumed {
                callApiToChcckOta(smartDeviceId, bleDevice, info)
            }
        }
    }

    private fun callApiToChcckOta(
        smartDeviceId: Long,
        bleDevice: BleDevice,
        info: BleDeviceInfo
    ) {
        try {
            // When this runs inside checkOtaJob, cancelling that job does not stop this method,
            // because nothing after this point suspends.
            checkOtaJob?.cancel()
        } catch (throwable: Exception) {
        }
        // Skipped while an OTA upgrade is in progress or while an earlier upgrade request's
        // disposable is not yet disposed.
        if (CacheManager.getInstance().isInOTA) {
            return
        }
        if (upgradeDeviceDisposable != null && upgradeDeviceDisposable!!.isDisposed.not()) {
            return
        }
        upgradeDeviceDisposable = ApiManager.getInstance()
            .upgradeDevice(smartDeviceId, info, { firmware ->
                if (firmware.isNeedOta) {
                    try {
                        // The dialog is posted to the player view and pauses playback while shown.
                        // On dismiss, playback resumes only if allowed and the session has not
                        // ended. Failures to post or show are ignored.
                        getGSYVideoPlayer().post {
                            try {
                                OtaNoticeDialog(
                                    activity,
                                    bleDevice.mac,
                                    firmware,
                                    true
                                ).apply {
                                    setOnShowListener {
                                        videoPlayer.onVideoPause()
                                    }
                                    setOnDismissListener {
                                        if (isNeedVideoResume() && !isEnd) {
                                            videoPlayer.onVideoResume(false)
                                        }
                                    }
                                }.show()
                            } catch (throwable: Exception) {
                            }
                        }
                    } catch (throwable: Exception) {
                    }
                }
            }, { _, _ -> }, this)
    }

    fun hideActionBarWhenFull(): Boolean {
        return true
    }

    fun hideStatusBarWhenFull(): Boolean {
        return true
    }

    /**
     * Builds options from the current fields: videoUrl, title, the stored Wi-Fi tip setting, and
     * caching chosen by CacheUtils for live or recorded. The progress listener forwards to
     * onVideoProgressChanged, and a fresh ImageView serves as the thumbnail.
     */
    fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        if (AppUtils.isDebug) {
            Debuger.enable()
        }
        val uri: String = videoUrl
        val isVideoNeedCacheWithPlay = CacheUtils.isVideoNeedCacheWithPlay(isLive)
        EventLogger.log("播放器缓存是否开启-》$isVideoNeedCacheWithPlay")
        val builder = GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(uri)
            .setVideoTitle(title)
            .setNeedShowWifiTip(CacheManager.getInstance().isNeedShowWifiTip)
            .setHideKey(false)
            .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                onVideoProgressChanged(
                    progress,
                    secProgress,
                    currentPosition,
                    duration
                )
            }
            .setCacheWithPlay(isVideoNeedCacheWithPlay)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setStartAfterPrepared(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(0f)
        // Seek-on-start applies only to recorded courses with a saved position above 0;
        // startPlayPosition 125000 starts playback there. Live streams never get a start seek.
        if (startPlayPosition > 0 && isLive.not()) {
            builder.setSeekOnStart(startPlayPosition.toLong())
        }
        return builder
    }

    /**
     * Shows an upload progress dialog and hands the chart, with its derived duration, to the
     * subclass. This is also the retry path of showUploadWatchRecordFail.
     */
    protected fun uploadWatchRecordAbstract(trainChartResp: TrainingDataChartResp) {
        showProgressDialog(R.string.progress_upload_train_data, false)
        uploadEndTraining(trainChartResp, getTrainDuration(trainChartResp))
    }

    /**
     * Sends the chart's totals and arrays, plus the player's rank data, in one request. The
     * success and failure callbacks are empty, so the outcome does not affect the exit in
     * finishTraining.
     */
    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        val duration: Int = getTrainDuration(trainChartResp)
        ApiManager.getInstance().directEndTraining(
            trainingId,
            courseId,
            trainChartResp.calorie,
            trainChartResp.distance,
            trainChartResp.avgHeartbeat,
            trainChartResp.avgPower,
            trainChartResp.avgRpm,
            trainChartResp.avgSpeed,
            duration,
            trainChartResp.maxHeartbeat,
            trainChartResp.maxPower,
            trainChartResp.maxRpm,
            trainChartResp.maxSpeed,
            trainChartResp.heartMap,
            trainChartResp.heartbeatArray,
            trainChartResp.powerMap,
            trainChartResp.powerArray,
            trainChartResp.rpmArray,
            videoPlayer.getTotalRankUserCount(),
            videoPlayer.getSelfRank(),
            {},
            { _, _ -> },
            activity,
            0
        )
    }

    /**
     * Live courses keep the chart's duration. Recorded courses cap it at the video's length in
     * seconds when that length is above 0: a chart of 1900 with a 1,800,000 ms video gives 1800.
     * The result is written back into the chart.
     */
    private fun getTrainDuration(trainChartResp: TrainingDataChartResp): Int {
        var duration: Int
        if (isLive) {
            duration = trainChartResp.duration
        } else {
            val watchVideoDurationSecond = (videoPlayer.getTotalDuration() / 1000).toInt()
            duration = trainChartResp.duration
            if (watchVideoDurationSecond > 0 && duration > watchVideoDurationSecond) {
                duration = watchVideoDurationSecond
            }
            trainChartResp.duration = duration
        }
        return duration
    }

    /**
     * Clearing the play history means the next open of this course will not offer to continue.
     * finish runs without waiting for the upload.
     */
    protected fun finishTraining(t: TrainingDataChartResp) {
        uploadDirectWatchRecord(t)
        UserDataManager.manager.removeVideoPlayHistory(courseId)
        dismissProgressDialog()
        finish()
    }

    /**
     * Retry repeats uploadWatchRecordAbstract with the same chart. The other button finishes
     * without clearing the saved play history.
     */
    protected fun showUploadWatchRecordFail(trainChartResp: TrainingDataChartResp) {
        CommonDialogForVideo.Builder(activity)
            .setMessage(R.string.dialog_upload_train_data_fail_msg)
            .setButtonText(R.string.retry, R.string.exit_direct)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener(CommonDialog.OnClickListener { _, isPositive ->
                if (isPositive) {
                    uploadWatchRecordAbstract(trainChartResp)
                } else {
                    finish()
                }
            })
            .create()
            .show()
    }

    override fun onPrepared(url: String, vararg objects: Any) {
        // isPlay becomes true on the first prepare and is never reset in this class.
        isPlay = true
    }

    /**
     * The remaining VideoAllCallBack methods are required by the interface and are left empty,
     * except onAutoComplete.
     */
    override fun onClickStartIcon(url: String, vararg objects: Any) {}

    override fun onClickStartError(url: String, vararg objects: Any) {}

    override fun onClickStop(url: String, vararg objects: Any) {}

    override fun onClickStopFullscreen(url: String, vararg objects: Any) {}
    override fun onTouchScreenSeekVolume(url: String, vararg objects: Any) {}

    override fun onTouchScreenSeekPosition(url: String, vararg objects: Any) {}

    override fun onTouchScreenSeekLight(url: String, vararg objects: Any) {}

    override fun onPlayError(url: String, vararg objects: Any) {}

    override fun onEnterFullscreen(url: String, vararg objects: Any) {}

    /**
     * Reaching the end resets the saved position to 0 before uploading, so a reopened course
     * starts from the beginning.
     */
    override fun onAutoComplete(url: String, vararg objects: Any) {
        UserDataManager.manager.saveVideoPlayHistoryPosition(courseId, 0)
        uploadWatchRecord()
    }

    override fun onClickStartThumb(url: String, vararg objects: Any) {}

    override fun onClickBlank(url: String, vararg objects: Any) {}

    override fun onClickBlankFullscreen(url: String, vararg objects: Any) {}

    override fun onClickResume(url: String, vararg objects: Any) {}

    override fun onClickResumeFullscreen(url: String, vararg objects: Any) {}

    override fun onClickSeekbar(url: String, vararg objects: Any) {}

    override fun onClickSeekbarFullscreen(url: String, vararg objects: Any) {}

    override fun onComplete(url: String?, vararg objects: Any) {}

    override fun onEnterSmallWidget(url: String, vararg objects: Any) {}


    override fun onQuitFullscreen(url: String, vararg objects: Any) {}

    override fun onQuitSmallWidget(url: String, vararg objects: Any) {}

    override fun onStartPrepared(url: String, vararg objects: Any) {}

    override fun onPause() {
        super.onPause()
        try {
            val currentPlayer: GSYBaseVideoPlayer = getGSYVideoPlayer().currentPlayer
            // The state is read before pausing, so isAutoPause records that the player was in
            // state 1, 2 or 3 when the screen left the foreground. Exceptions here are swallowed.
            val downPlay = currentPlayer.currentState == 2 || currentPlayer.currentState == 3 || currentPlayer.currentState == 1
            currentPlayer.onVideoPause()
            if (downPlay) {
                isAutoPause = true
            }
            isPause = true
            videoPlayer.addLog1("5")
        } catch (throwable: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only what onPause itself paused, and only when isNeedVideoResume allows it. Both
        // flags are cleared either way, then the subclass re-checks its devices.
        if (isAutoPause && isNeedVideoResume()) {
            if (isNeedShowResetDataNoticeDialog) {
                getGSYVideoPlayer().onVideoResumeDontNeedControlSmartKnob()
            } else {
                videoPlayer.onVideoResume(false)
            }
        }
        isPause = false
        isAutoPause = false
        try {
            checkDeviceStatus()
            videoPlayer.addLog1("6")
        } catch (throwable: Exception) {
        }
    }

    /**
     * Each release step has its own try, so a failure in one still lets the rest run;
     * super.onDestroy stays last. The handler and media button receiver go first, then the sport
     * manager, then the player and its pending handler messages, then all GSY players.
     */
    override fun onDestroy() {
        try {
            Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler)
            audioManager.unregisterMediaButtonEventReceiver(component)
        } catch (throwable: Exception) {
        }
        try {
            sportManagerDestroy()
        } catch (throwable: Exception) {
        }
        try {
            getGSYVideoPlayer().let {
                it.basePlayerRelease()
                it.handler.removeCallbacksAndMessages(null)
                it.addLog1("3")
            }
        } catch (throwable: Exception) {
        }
        try {
            GSYVideoManager.releaseAllVideos()
        } catch (ignored: Exception) {

        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions routes the result to onPermissionsDenied or
        // onPermissionsGranted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only permanently denied permissions open the app settings dialog. Granting does nothing,
        // so the user starts the heart rate flow again.
        if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    fun uploadVideoFreezeData(
        trainId: Long,
        courseId: Long,
        isLive: Boolean,
        obData: Observable<ArrayList<VideoFreezeResp>>
    ) {
        try {
            // Errors while creating the upload are swallowed. The parameters shadow this screen's
            // own courseId and isLive.
            ApiManager.getInstance().uploadVideoFreezeList(trainId, courseId, isLive, obData)
        } catch (e: Exception) {
        }
    }

    private fun jumpToHeartRatePairActivity() {
        // Removes the saved pairing and drops the current heart rate connection before the search
        // screen opens.
        UserDataManager.manager.removePairHeartRate()
        disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity, true)
    }

    internal fun savePlayVideoQuitReason(reason: String?) {

        // Position in seconds. For live courses it is the time since course begin, so a difference
        // of 125000 ms gives 125; for recorded courses it is the player position divided by 1000.
        val currentPostion = if (isLive) {
            ((LorlavexSystem.currentTimeMillis() - courseBeginTime) / 1000).toInt()
        } else {
            (videoPlayer.playPosition / 1000)
        }
        ApiManager.getInstance().savePlayVideoQuitReason(
            courseId,
            reason,
            currentPostion
        )
    }

    fun notWifiNoticeBackPress() {
        earlyBackpress()
    }

    fun watchOverBackPress() {
        earlyBackpress()
    }

    fun jumpToOpenVip() {
        VipActivity.startActivity(activity)
    }

    companion object {
        private const val MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG = 85

        /**
         * Request codes for the Bluetooth permission request, the enable-Bluetooth intent and the
         * Wi-Fi settings screen.
         */
        private const val REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS = 2
        private const val REQUEST_CODE_OPEN_BLUE_TOOTH = 3
        private const val REQUEST_CODE_OPEN_WIFI_SETTING = 4
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btnNoNetworkNoticeBack -> {
                notWifiNoticeBackPress()
            }
            R.id.btnNoNetworkNoticeContinue -> {
                // The overlays hide and playback restarts only when a network is available.
                // Otherwise a toast appears and the overlays stay.
                if (NetworkUtils.isAvailable(activity)) {
                    ViewUtils.setGone(activity, R.id.layoutNoNetworkNotice)
                    ViewUtils.setGone(activity, R.id.layoutNoNetworkNoticeParent)
                    videoPlayer.clickStartIcon()
                } else {
                    toast("网络异常，请检查网络后重试")
                }
            }
            R.id.btnNoNetworkNoticeWifiSetting -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_WIFI_SETTING)
            }
            R.id.btnNotWifiNoticeBack -> {
                notWifiNoticeBackPress()
            }
            R.id.btnNotWifiNoticeContinue -> {
                // Turns off the Wi-Fi tip for this player and in the cache, so later builders from
                // getGSYVideoOptionBuilder also get it off.
                videoPlayer.setNeedShowWifiTip(false)
                CacheManager.getInstance().setNeedShowWifiTip(false)
                // When the state is 2, the start icon is clicked, and clicked again if that moved
                // the state off 2. In any other state it is clicked once. Both overlay variants
                // then hide.
                if (videoPlayer.currentState == 2) {
                    videoPlayer.clickStartIcon()
                    if (videoPlayer.currentState != 2) {
                        videoPlayer.clickStartIcon()
                    }
                } else {
                    videoPlayer.clickStartIcon()
                }
                ViewUtils.setGone(activity, R.id.layoutNotWifiNotice)
                ViewUtils.setGone(activity, R.id.layoutNotWifiNoticeParent)
            }
            R.id.btnNotWifiNoticeRefresh -> {
                // Refresh takes the same path as back rather than reloading.
                notWifiNoticeBackPress()
            }
            R.id.btnTrialWatchOverBack -> {
                watchOverBackPress()
            }
            R.id.btnTrialWatchOverCancel -> {
                watchOverBackPress()
            }
            R.id.btnTrialWatchOverConfirm -> {
                jumpToOpenVip()
            }
        }
    }

}
