/*
 * Runs a course video, live or recorded, while bike and heart-rate readings feed the on-screen
 * training data, then ends the training by uploading a summary. initViews reads the course and
 * join data from the intent and picks a start position: the saved history for a recovery, the
 * user's choice when a saved position exists, otherwise zero. startPlayVideoByPostion may first
 * load earlier training data and then starts the player. During play, SportCourseManager reports
 * data and device events to this activity's listener callbacks, and progress callbacks enforce the
 * trial limit on recorded courses. Every exit path ends in uploadWatchRecord, and the visibility
 * of the overlay layouts decides whether the video may resume after a dialog closes.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.clj.fastble.data.BleDevice
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.fenlazo.bicycle.base.BaseViedoActivity
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.dialog.VideoExitConfirmDialog
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.widget.TestLorlavexVideoPlayerV4
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseRealTimeRidingResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Properties

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoV4Binding

/**
 * Implements both training listener interfaces; SportCourseManager is built with this activity, so
 * its data and device events arrive in the overrides near the end of the class and are passed on
 * to the player widget.
 */
class VideoPlayV4Activity : BaseViedoActivity<TestLorlavexVideoPlayerV4>(), OnTrainDataChangedListener, OnTrainDevicesConnectListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInMultiWindowMode exists from API 24, but the check is strictly greater, so only API
        // 25 and later can show the warning; its positive button closes the activity.
        if (Build.VERSION.SDK_INT > 24 && isInMultiWindowMode) {
            inMultiWindowModeDialog.show()
        }
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
    }

    /**
     * Returns the lazily inflated binding, so videoPlayer and every overlay layout come from this
     * one inflated instance.
     */
    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews() {
        videoPlayer.getTitleTextView().visibility = View.VISIBLE
        videoPlayer.getBackButton().setOnClickListener {
            onBackPressed()
        }
        // Declared outside the try so the start-position branch after the try can read it.
        var isRecoveryTraining = false
        // A missing or mistyped extra throws on the cast, and the catch below closes the activity
        // before any listener is wired or playback starts.
        try {
            val courseResp = intent.getSerializableExtra("video") as CourseResp

            isOutdoorSceneRiding = intent.getBooleanExtra("isOutdoorSceneRiding", false)
            isRecoveryTraining = intent.getBooleanExtra("isRecoveryTraining", false)

            courseId = courseResp.id
            courseGroupId = courseResp.groupId
            courseBeginTime = courseResp.beginTime

            title = courseResp.courseName
            kindName = courseResp.kindName
            coachName = courseResp.coachName
            starLevel = courseResp.starLevel
            // Turns the course mode constant into a display label; any unknown mode gets the
            // heart-rate label.
            mode = when (courseResp.mode) {
                AppConstants.COURSE_TRAIN_MODE_POWER -> "功率"
                AppConstants.COURSE_TRAIN_MODE_HEART -> "心率"
                AppConstants.COURSE_TRAIN_MODE_RPM -> "踏频"
                else -> "心率"
            }

            // Phase targets are optional; if the cast fails, the list just stays empty.
            if (intent.hasExtra("phaseTarget")) {
                try {
                    val t = intent.getSerializableExtra("phaseTarget") as ArrayList<CoursePhaseTargetResp>
                    phaseTarget.addAll(t)
                } catch (ignored: Exception) {
                }
            }
            val trainingJoin = intent.getSerializableExtra("trainingJoin") as TrainingJoinResp

            trainingId = trainingJoin.trainingId
            isLive = trainingJoin.isLiveFlag()

            // When this is false the course is trial-limited; e.g. trySeeSeconds 300 gives 300000
            // ms, which onVideoProgressChanged compares with the play position.
            isPossibleWatch = trainingJoin.isVisitedPrivilege
            trialWatchTimeMillis = trainingJoin.trySeeSeconds * 1000

            // Saves the course id, live flag and training id before playback.
            UserDataManager.getManager().saveVideoPlayLastCourseIdIsLive(courseId, isLive, trainingId)

            videoPlayer.getDefaultVideoResolution()
            // isDebugLive is a compile-time false constant, so the join response's default URL is
            // the one used.
            val videoUrl = if (isDebugLive) {
                rmptVideoUrl
            } else {
                trainingJoin.defaultPlayUrl()
            }
            // A null or empty URL shows a toast and closes the activity before any listener is
            // attached.
            if (TextUtils.isEmpty(videoUrl)) {
                Toast.makeText(this, "无可用视频播放地址", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            this.videoUrl = videoUrl
        } catch (e: Exception) {
            if (AppUtils.isDebug) {
                e.printStackTrace()
            }
            finish()
            return
        }

        // The buttons of all three overlay layouts share one listener; their ids are handled in
        // onViewClick.
        with(viewBinding.layoutTrialWatchOverParent) {
            btnTrialWatchOverBack.setOnClickListener(onClickListener)
            btnTrialWatchOverCancel.setOnClickListener(onClickListener)
            btnTrialWatchOverConfirm.setOnClickListener(onClickListener)
        }

        with(viewBinding.layoutNotWifiNoticeParent) {
            btnNotWifiNoticeBack.setOnClickListener(onClickListener)
            btnNotWifiNoticeContinue.setOnClickListener(onClickListener)
            btnNotWifiNoticeRefresh.setOnClickListener(onClickListener)
        }

        with(viewBinding.layoutNoNetworkNoticeParent) {
            btnNoNetworkNoticeBack.setOnClickListener(onClickListener)
            btnNoNetworkNoticeWifiSetting.setOnClickListener(onClickListener)
            btnNoNetworkNoticeContinue.setOnClickListener(onClickListener)
        }
        // A recovery resumes at the saved position with no prompt. Otherwise a saved position
        // above zero offers continue or restart, e.g. a saved 125000 leads to
        // startPlayVideoByPostion(125000) or (0), and no saved position starts at zero. The live
        // and non-live branches run the same steps.
        if (isRecoveryTraining) {
            startPlayVideoByPostion(UserDataManager.getManager().getVideoPlayHistoryPosition(courseId))
        } else
        if (isLive) {
            val position = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
            if (position > 0) {
                // Posting the dialog to the player's message queue defers it until initViews has
                // returned.
                videoPlayer.post {
                    CommonDialog.Builder(activity)
                            .setButtonText("继续训练", "重新训练")
                            .setMessage("检测到您有异常退出，是否继续之前的训练？")
                            .setCanceledOnTouchOutside(false)
                            .setOnClickListener { dialog, positive ->
                                if (positive) {
                                    startPlayVideoByPostion(position)
                                } else {
                                    startPlayVideoByPostion(0)
                                }
                            }.create().show()
                }
            } else {
                startPlayVideoByPostion(0)
            }
        } else {
            val position = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
            if (position > 0) {
                videoPlayer.post {
                    CommonDialog.Builder(activity)
                            .setButtonText("继续训练", "重新训练")
                            .setMessage("检测到您有异常退出，是否继续之前的训练？")
                            .setCanceledOnTouchOutside(false)
                            .setOnClickListener { dialog, positive ->
                                if (positive) {
                                    startPlayVideoByPostion(position)
                                } else {
                                    startPlayVideoByPostion(0)
                                }
                            }.create().show()
                }
            } else {
                startPlayVideoByPostion(0)
            }
        }

        // Gives the player the user profile when CacheManager delivers it.
        CacheManager.getInstance().getUserInfo { userResp ->
            videoPlayer.setCurrentUserInfo(userResp)
        }

        // Player buttons open the bike or heart-rate pairing flows or the VIP page; the two device
        // buttons also log a click event.
        videoPlayer.setBikeUnpairNoticeListener { rePairBike() }
        videoPlayer.setHeartRateStatusButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-心率带")
            showHeartRateListDialog()
        }
        videoPlayer.setOpenVipButtonListener { jumpToOpenVip() }
        videoPlayer.setBikeConnectButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-设备")
            rePairBike()
        }
        // Profile-change events are delivered on the main thread; acting only while the trial-over
        // overlay is visible lets a fresh VIP purchase clear the overlay and resume play.
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java).registerInBus({
            try {
                // 弹出试看结束弹窗后，用户更新信息，如果更新是vip
                if (viewBinding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
                   checkIsVipAndVideoResume()
                }

            } catch (ignore: Exception) {}
        }, AndroidSchedulers.mainThread(), this, this)

        initDanmu()
    }

    /**
     * Fills danmuReadyList with fixed barrages; the error callback does nothing, so on failure the
     * list stays empty.
     */
    private fun initDanmu() {
        ApiManager.getInstance().getBarragesFixs({
            danmuReadyList.addAll(it.items)
        }, { code, msg ->

        }, activity)
    }

    /**
     * Recorded courses store the requested position in startPlayPosition; live courses leave it as
     * it was.
     */
    protected fun startPlayVideoByPostion(position: Int) {
        if (!isLive) {
            startPlayPosition = position
        }
        // A resume first fetches this course's earlier training data into sportCourseManager
        // behind a progress dialog; the player starts whether the fetch succeeds or fails, just
        // without that data on failure.
        if (position > 0) {
            showProgressDialog("获取历史训练数据中", false)
            UserDataManager.getManager().getCourseTrainingData(courseId,
                    { result ->
                        sportCourseManager.addLastTrainData(result)
                        dismissProgressDialog()
                        initVideoBuilderMode()
                        startVideo()
                    },
                    { msg ->
                        dismissProgressDialog()
                        initVideoBuilderMode()
                        startVideo()
                    })
        } else {
            initVideoBuilderMode()
            startVideo()
        }
    }

    /**
     * Marks this course as the last one played, starts the player and builds the tracking
     * properties.
     */
    fun startVideo() {
        UserDataManager.getManager().saveVideoPlayLastCourseId(courseId)
        videoPlayer.onVideoStart()
        trackCustomKVEvent(true)
    }

    /**
     * Gathers course id, kind, coach, star level and mode as string properties.
     */
    private fun trackCustomKVEvent(isBegin:Boolean) {
        val properties = Properties()
        properties.setProperty("courseId", "${courseId}")
        properties.setProperty("kindName", "$kindName")
        properties.setProperty("coachName", "$coachName")
        properties.setProperty("starLevel", "$starLevel")
        properties.setProperty("mode", "${mode}")
    }

    /**
     * Each call queues one more delayed message for the handler below; onDestroy removes every
     * pending one.
     */
    override fun initVideoBuilderMode() {
        super.initVideoBuilderMode()
        // 60s not connected bike
        handler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG, 1 * 60 * 1000L)
    }

    override fun getGSYVideoPlayer(): TestLorlavexVideoPlayerV4 {
        return videoPlayer
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btnTrialWatchOverBack -> watchOverBackPress()
            R.id.btnTrialWatchOverCancel -> watchOverBackPress()
            R.id.btnTrialWatchOverConfirm -> jumpToOpenVip()

            R.id.btnNotWifiNoticeBack -> notWifiNoticeBackPress()
            // Continuing on mobile data turns off the Wi-Fi tip in the player and in the cache, so
            // the choice outlasts this screen. If the player reports playing, its start icon is
            // clicked once, and clicked again if that left it not playing; otherwise one click
            // starts it.
            R.id.btnNotWifiNoticeContinue -> {
                videoPlayer.setNeedShowWifiTip(false)
                CacheManager.getInstance().setNeedShowWifiTip(false)
                if ((videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING)) {
                    videoPlayer.clickStartIcon()
                    if ((videoPlayer.currentState != GSYVideoView.CURRENT_STATE_PLAYING)) {
                        videoPlayer.clickStartIcon()
                    }
                } else {
                    videoPlayer.clickStartIcon()
                }
                viewBinding.layoutNotWifiNoticeParent.root.visibility = View.GONE
            }

            // The overlay hides and play restarts only when a network is up and it is Wi-Fi;
            // otherwise a "not Wi-Fi" toast is shown.
            R.id.btnNotWifiNoticeRefresh -> {
                if (NetworkUtils.isAvailable(activity) && NetworkUtils.isWifiConnected(activity)) {
                    viewBinding.layoutNotWifiNoticeParent.root.visibility = View.GONE
                    videoPlayer.clickStartIcon()
                } else {
                    toast("非WIFI网络")
                }
            }

            R.id.btnNoNetworkNoticeBack -> notWifiNoticeBackPress()
            R.id.btnNoNetworkNoticeWifiSetting -> {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_WIFI_SETTING)
            }
            // Unlike the Wi-Fi refresh, any available network is enough here.
            R.id.btnNoNetworkNoticeContinue -> {

                if (NetworkUtils.isAvailable(activity)) {
                    viewBinding.layoutNoNetworkNoticeParent.root.visibility = View.GONE
                    videoPlayer.clickStartIcon()
                } else {
                    toast("网络异常，请检查网络后重试")
                }
            }
        }
    }

    /**
     * Integer division drops the remainder and the comparison is strict, e.g. 185999 ms counts as
     * 185 s, and a value equal to the minimum gets the time-short dialog, not the exit
     * confirmation.
     */
    fun notWifiNoticeBackPress() {
        if ((sportCourseManager.totalDuration / 1000) > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
            videoExitConfirmDialog.show()
        } else {
            timeShortDialog.show()
        }
    }

    /**
     * Applies the same threshold as notWifiNoticeBackPress, so both overlay back buttons behave
     * the same.
     */
    fun watchOverBackPress() {
        if ((sportCourseManager.totalDuration / 1000) > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
            videoExitConfirmDialog.show()
        } else {
            timeShortDialog.show()
        }
    }

    /**
     * Checks bike and heart-rate status again on return, e.g. from a pairing screen; any exception
     * is ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            videoPlayer.checkBikePairStatus()
            videoPlayer.checkHeartRateStatus()
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Decides whether a dialog may resume playback. Once the summary chart exists the answer is
     * always no. Live courses resume unless the Wi-Fi notice is showing. Recorded courses need a
     * network, no Wi-Fi notice and no trial-over overlay. A visible trial-over overlay also starts
     * the VIP check, which may resume playback itself.
     */
    override fun isNeedVideoResume(): Boolean {
        if (trainingDataChart != null) {
            return false
        }
        if (isLive) {
            return viewBinding.layoutNotWifiNoticeParent.root.visibility != View.VISIBLE
        } else {
            if (!NetworkUtils.isAvailable(context)) {
                return false
            }
            if (viewBinding.layoutNotWifiNoticeParent.root.visibility == View.VISIBLE) {
                return false
            }
            if (viewBinding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
                checkIsVipAndVideoResume()
                return false
            }
            return true
        }
    }

    private val videoPlayer: TestLorlavexVideoPlayerV4 by lazy { viewBinding.videoPlayer }

    private val viewBinding: ActivityVideoV4Binding by lazy { ActivityVideoV4Binding.inflate(layoutInflater) }

    /**
     * Last whole percent passed to showVideoPointHint, so hints fire only when the percent
     * changes.
     */
    private var lastPlayPercent = 0

    protected val sportCourseManager: SportCourseManager by lazy { SportCourseManager(this, this, this) }

    private val danmuReadyList = ArrayList<BarragesFixedResp>()

    protected val phaseTarget = ArrayList<CoursePhaseTargetResp>()

    protected var course: CourseResp? = null
    /**
     * Set when the summary chart is computed; once non-null, isNeedVideoResume always returns
     * false.
     */
    private var trainingDataChart: TrainingDataChartResp? = null

    protected var courseId: Long = 0
    private var trainingId: Long = 0
    protected var courseGroupId: Long = 0
    protected var courseBeginTime: Long = 0

    protected var kindName = ""
    protected var coachName = ""
    protected var starLevel = 0.toDouble()
    protected var mode = ""

    protected var isPossibleWatch = true

    protected var isOutdoorSceneRiding = false

    protected var currentUserIsVip = false
    /**
     * Read once when the activity is constructed.
     */
    protected var userId = UserDataManager.getManager().uid
    /**
     * For live courses the duration is seconds since the scheduled start by LorlavexSystem's
     * clock, e.g. a gap of 1500000 ms gives 1500. For recorded courses it is the player position
     * in seconds.
     */
    private fun savePlayVideoQuitReason(reason: String) {
        val duration = if (isLive) {
            ((LorlavexSystem.currentTimeMillis() - courseBeginTime) / 1000).toInt()
        } else {
            videoPlayer.playPosition / 1000
        }
        ApiManager.getInstance().savePlayVideoQuitReason(courseId, reason, duration)
    }

    /**
     * Runs on the main looper and reacts only to the delayed bike notice message queued in
     * initVideoBuilderMode.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG -> {
                }
            }
        }
    }


    /**
     * Pending messages are removed first so none runs after destruction; the manager may already
     * have been destroyed by finish.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        sportCourseManager.destroy()
        super.onDestroy()
    }

    /**
     * Both pairing flows need all three of these before they check the adapter.
     */
    private val permissions = arrayOf(
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Only recorded courses are checked. Past the trial limit, each progress tick pauses the
     * player, and showTrialWatchOver only changes visibility the first time. Percent is
     * whole-number, e.g. 90000 of 1800000 ms gives 5.
     */
    override fun onVideoProgressChanged(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        if (!isLive) {
            if (!isPossibleWatch) {
                if (currentPosition > trialWatchTimeMillis) {
                    showTrialWatchOver()
                    videoPlayer.onVideoPause()
                }
            }
            if (duration > 0) {
                val percent = (currentPosition * 100 / duration)
                if (lastPlayPercent != percent) {
                    lastPlayPercent = percent
                    showVideoPointHint(videoPlayer, percent)
                }
            }
        }
    }

    /**
     * Passes every value except powerAvg and heartRateAvg on to the player.
     */
    override fun onTrainDataChanged(resist: Int, rpm: Int, power: Int, speed: Double,
                                    totalDistance: Double, totalCalorie: Double, totalTrainTime: Long,
                                    heartRate: Int, powerAvg: Int, heartRateAvg: Int) {
        videoPlayer.setTrainData(resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainTime, heartRate)
    }

    /**
     * Order matters: pause, stop the training, push the player's sport data, then compute the
     * chart off the main thread. Storing the chart blocks any later resume. Above the minimum
     * duration the full upload runs and opens the result screen; below it the training is ended
     * directly and the activity closes. On error the progress dialog is removed, a message is
     * shown and the activity closes.
     */
    private fun uploadWatchRecord() {
        trackCustomKVEvent(false)
        showProgressDialog("统计数据中", false)
        videoPlayer.onVideoPause()
        sportCourseManager.finishTraining()
        videoPlayer.uploadSportDataForEndTraining()
        // The chart is computed on the IO scheduler, the result is handled on the main thread, and
        // the subscription is dropped at ON_DESTROY.
        sportCourseManager.caculateClass()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe({
                    trainingDataChart = it
                    // Uses the same strict whole-second threshold as the back-press paths.
                    if ((sportCourseManager.totalDuration / 1000) > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                        dismissProgressDialog()
                        uploadWatchRecord(it)
                    } else {
                        finishTraining(it)
                    }
                }, {
                    dismissProgressDialog()
                    toast("统计数据失败")
                    finish()
                })
    }

    /**
     * Clearing the saved history means the next visit to this course gets no resume prompt.
     */
    private fun finishTraining(trainChartResp: TrainingDataChartResp) {
        uploadDirectWatchRecord(trainChartResp)
        UserDataManager.getManager().removeVideoPlayHistory(courseId)
        dismissProgressDialog()
        finish()
    }

    /**
     * Live courses send the chart's duration. Recorded courses send the player position in seconds
     * when it is above zero and write it back into the chart, e.g. 754321 ms gives 754. Both
     * callbacks are empty, and finishTraining closes the activity without waiting for them.
     */
    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        val durationSec = if (isLive) {
            trainChartResp.duration
        } else {
            val currentPosition = videoPlayer.getCurrentPosition()
            val duration = if (currentPosition > 0) (currentPosition / 1000).toInt() else trainChartResp.duration
            trainChartResp.duration = duration
            duration
        }
        ApiManager.getInstance().directEndTraining(trainingId, courseId,
                trainChartResp.calorie, trainChartResp.distance, trainChartResp.avgHeartbeat,
                trainChartResp.avgPower, trainChartResp.avgRpm, trainChartResp.avgSpeed,
                durationSec, trainChartResp.maxHeartbeat, trainChartResp.maxPower,
                trainChartResp.maxRpm, trainChartResp.maxSpeed,
                trainChartResp.heartMap, trainChartResp.heartbeatArray,
                trainChartResp.powerMap, trainChartResp.powerArray,
                trainChartResp.rpmArray, videoPlayer.getTotalRankUserCount(), videoPlayer.getSelfRank(), {
        }, { code, msg ->
        }, activity,videoPlayer.thisScoreTotal)
    }

    /**
     * Applies the same duration rule, but the value is sent inside trainChartResp, since the chart
     * object itself is what endTraining receives. On success the saved history is cleared, and the
     * result screen opens with both rankings hidden for outdoor scene riding. On failure a retry
     * dialog is shown.
     */
    private fun uploadWatchRecord(trainChartResp: TrainingDataChartResp) {
        showProgressDialog(R.string.progress_upload_train_data, false)
        val durationSec = if (isLive) {
            trainChartResp.duration
        } else {
            trainChartResp.duration = if (videoPlayer.getCurrentPosition() > 0) (videoPlayer.getCurrentPosition() / 1000).toInt() else trainChartResp.duration
            trainChartResp.duration
        }
        ApiManager.getInstance().endTraining(trainingId,
                courseId, courseGroupId, trainChartResp, videoPlayer.getTotalRankUserCount(), videoPlayer.getSelfRank(), { r ->
            dismissProgressDialog()
            UserDataManager.getManager().removeVideoPlayHistory(courseId)
            try {
                val isShowCourseRanking = !isOutdoorSceneRiding
                val isShowClassRanking = !isOutdoorSceneRiding
                val trainResultPhotoData = videoPlayer.getTrainResultPhotoData()
                TrainResultActivity.startActivity(activity, r.watchRecordId, courseId, r.points,
                        videoPlayer.getSelfRank(), videoPlayer.getTotalRankUserCount(),
                        trainChartResp, isShowCourseRanking, isShowClassRanking, r.isRemindVipFlag(), trainResultPhotoData, trainingId)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { code, msg ->
            dismissProgressDialog()
            showUploadWatchRecordFail(trainChartResp)
        }, activity,videoPlayer.thisScoreTotal)
    }

    /**
     * Retry repeats only the upload with the chart already computed. Exit closes the activity
     * without calling removeVideoPlayHistory.
     */
    private fun showUploadWatchRecordFail(trainChartResp: TrainingDataChartResp) {
        CommonDialog.Builder(activity)
                .setMessage(R.string.dialog_upload_train_data_fail_msg)
                .setButtonText(R.string.retry, R.string.exit_direct)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { dialog, positive ->
                    if (positive) {
                        uploadWatchRecord(trainChartResp)
                    } else {
                        finish()
                    }
                }.create().show()
    }

    /**
     * Guarding on visibility means repeated progress ticks neither re-show the overlay nor pause
     * again.
     */
    protected fun showTrialWatchOver() {
        if (viewBinding.layoutTrialWatchOverParent.root.visibility != View.VISIBLE) {
            viewBinding.layoutTrialWatchOverParent.root.visibility = View.VISIBLE
            videoPlayer.onVideoPause()
        }
    }

    /**
     * The manager is destroyed before the base class finishes.
     */
    override fun finish() {
        sportCourseManager.destroy()
        super.finish()
    }

    /**
     * The negative button ends the training, and setEnd(true) runs before the upload so this
     * dialog's own dismiss listener sees isEnd() and does not resume the video.
     */
    private val timeShortDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setTitle(R.string.time_short_title)
                .setMessage(R.string.time_short_msg)
                .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
                .setOnClickListener { dialog, positive ->
                    if (!positive) {
                        setEnd(true)
                        uploadWatchRecord()
                    }
                }
                .create().also {
                    it.setOnDismissListener {
                        if (isNeedVideoResume() && !isEnd()) {
                            videoPlayer.onVideoResume()
                        }
                    }
                }
    }


    /**
     * With the trial-over overlay showing, back uploads at once. Otherwise the video pauses and
     * the duration threshold picks between the exit confirmation and the time-short dialog. Any
     * exception is ignored.
     */
    override fun onBackPressed() {
        try {
            if ((viewBinding.layoutTrialWatchOverParent.root != null) && (viewBinding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE)) {
                uploadWatchRecord()
            } else {
                videoPlayer.onVideoPause()
                if ((sportCourseManager.totalDuration / 1000) > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                    videoExitConfirmDialog.show()
                } else {
                    timeShortDialog.show()
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * The positive button asks to turn Bluetooth on with REQUEST_CODE_OPEN_BLUE_TOOTH.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { dialog, positive ->
                    if (positive) {
                        AppUtils.openBlueTooth(activity, REQUEST_CODE_OPEN_BLUE_TOOTH)
                    }
                }.create()
    }

    /**
     * The callers replace this generic message with the saved bike name right after show().
     */
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setMessage("已配对，激活便可连接，是否重新配对")
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { dialog, positive ->
                    if (positive) {
                        jumpToBikePairActivity()
                    }
                }.create()
    }

    /**
     * Same as the bike notice, but it leads to heart-rate pairing; showHeartRateListDialog sets
     * its message after show().
     */
    private val hasPairedHeartRateNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setMessage("已配对，激活便可连接，是否重新配对")
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { dialog, positive ->
                    if (positive) {
                        jumpToHeartRatePairActivity()
                    }
                }.create()
    }

    /**
     * The first callback records the quit reason, then runs the full end flow; the second does
     * nothing. Showing the dialog pauses the video, and dismissing it resumes only when
     * isNeedVideoResume allows.
     */
    private val videoExitConfirmDialog: VideoExitConfirmDialog by lazy {
        VideoExitConfirmDialog(activity, { savePlayVideoQuitReason(it); uploadWatchRecord() }, {}).also {
            it.setOnShowListener { videoPlayer.onVideoPause() }
            it.setOnDismissListener { if (isNeedVideoResume()) videoPlayer.onVideoResume() }
        }
    }

    /**
     * Its single button dismisses the dialog and closes the activity.
     */
    private val joinCourseFailDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setMessage(R.string.dialog_join_course_fail_msg)
                .setSingleButtonText(R.string.confirm)
                .setOnClickListener { dialog, positive ->
                    dialog.dismiss()
                    finish()
                }.create()
    }

    /**
     * Positive ("exit") closes the activity; the other button just dismisses it.
     */
    private val inMultiWindowModeDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setTitle("分屏模式")
                .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
                .setButtonText("退出", "继续使用")
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { dialog, positive ->
                    if (positive) {
                        finish()
                    }
                }
                .create().also {
                    it.setOnDismissListener { }
                }
    }

    /**
     * Checks in order: permissions, then an enabled adapter, then any saved pairing. A saved bike
     * gets a confirm prompt showing its name; with none, the search screen opens directly. Missing
     * permissions are requested with code 1.
     */
    fun rePairBike() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
                if (UserDataManager.getManager().isHasPairedBike) {
                    val noticeText = "已保存配对：${UserDataManager.getManager().pairBikeName} \n激活便可连接，是否重新配对"
                    hasPairedBikeNoticeDialog.show()
                    hasPairedBikeNoticeDialog.setMessage(noticeText)
                } else {
                    jumpToBikePairActivity()
                }
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permissions_request_bluetooth),
                    1,
                    *permissions)
        }
    }

    /**
     * Clears the saved pairing and disconnects the bike before the search screen opens.
     */
    private fun jumpToBikePairActivity() {
        UserDataManager.getManager().removePairBike()
        sportCourseManager.disConnectBike()
        SearchBikeNewActivity.startActivity(activity, true, true)
    }

    /**
     * Clears the saved heart-rate pairing and disconnects before its search screen opens.
     */
    private fun jumpToHeartRatePairActivity() {
        UserDataManager.getManager().removePairHeartRate()
        sportCourseManager.disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity, true)
    }

    /**
     * Same order as rePairBike, but an empty saved MAC counts as no pairing, and permissions are
     * requested with REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS.
     */
    private fun showHeartRateListDialog() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
                if (TextUtils.isEmpty(UserDataManager.getManager().getPairHeartRateMac())) {
                    jumpToHeartRatePairActivity()
                } else {
                    val noticeText = "已保存配对：${UserDataManager.getManager().getPairHeartRateName()} \n激活便可连接，是否重新配对"
                    hasPairedHeartRateNoticeDialog.show()
                    hasPairedHeartRateNoticeDialog.setMessage(noticeText)
                }
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.permissions_request_bluetooth_for_heart_rate),
                    REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS,
                    *permissions)
        }
    }

    /**
     * Acts only when the profile is VIP and the trial-over overlay is showing. Setting the limit
     * to Int.MAX_VALUE stops the progress check from firing again. The video resumes only if the
     * base class had marked it paused.
     */
    fun checkIsVipAndVideoResume() {
        CacheManager.getInstance().getUserInfo { userResp ->
            if (userResp.isVip_2) {
                if (viewBinding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
                    trialWatchTimeMillis = Int.MAX_VALUE
                    viewBinding.layoutTrialWatchOverParent.root.visibility = View.GONE
                    if (isPause) {
                        isPause = false
                        videoPlayer.onVideoResume()
                    }
                }
            }
        }
    }

    fun jumpToOpenVip() {
        VipActivity.startActivity(activity)
    }

    /**
     * Updates the player and shows the battery dialog with the device's reported battery level.
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        videoPlayer.onBikeConnected(bleDevice)
        BleDeviceBatteryLowDialog(activity).show(info.battery)
    }

    /**
     * Connection failures cause no change here.
     */
    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        videoPlayer.onBikeDisConnected(isActiveDisConnected)
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        videoPlayer.onHeartRateConnected()
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        videoPlayer.onHeartRateDisConnected(isActiveDisConnected)
    }

    /**
     * Resets the saved position to zero before running the end-of-training flow.
     */
    override fun onAutoComplete(url: String, vararg objects: Any) {
        LogUtils.d(TAG, "onAutoComplete")
        UserDataManager.getManager().saveVideoPlayHistoryPosition(courseId, 0)
        uploadWatchRecord()
    }

    companion object {

        private const val isDebugLive = false
        /**
         * Read only when isDebugLive is true.
         */
        private var rmptVideoUrl = "rtmp://live.hkstv.hk.lxdns.com/live/hks "

        private const val REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS = 2
        private const val REQUEST_CODE_OPEN_BLUE_TOOTH = 3
        private const val REQUEST_CODE_OPEN_WIFI_SETTING = 4

        /**
         * Message id for the delayed bike notice queued in initVideoBuilderMode.
         */
        private const val MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG = 85

        /**
         * Phase targets are added only when non-empty, matching the hasExtra check in initViews;
         * isRecoveryTraining skips the resume prompt.
         */
        fun startActivityForRecoveryTraining(activity: Activity, courseResp: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?,
                                             trainingJoinResp: TrainingJoinResp) {
            val intent = Intent(activity, VideoPlayV4ActivityTest::class.java)
            intent.putExtra("video", courseResp)
            if (phaseTarget != null && !phaseTarget.isEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isRecoveryTraining", true)
            activity.startActivity(intent)
        }

        /**
         * isOutdoorSceneRiding defaults to false, so both rankings show on the result screen.
         */
        fun startActivity(activity: Activity, courseResp: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?,
                          trainingJoinResp: TrainingJoinResp, isOutdoorSceneRiding: Boolean = false) {

            val intent = Intent(activity, VideoPlayV4ActivityTest::class.java)
            intent.putExtra("video", courseResp)
            if (phaseTarget != null && !phaseTarget.isEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isOutdoorSceneRiding", isOutdoorSceneRiding)
            activity.startActivity(intent)
        }

        /**
         * Builds a minimal CourseResp with just id, name and fixed coach and kind labels, and
         * starts with no phase targets and the outdoor flag set.
         */
        fun startActivityForOutdoorSceneRiding(activity: Activity, courseResp: CourseRealTimeRidingResp,
                                               trainingJoinResp: TrainingJoinResp) {
            var course = CourseResp()

            course.id = courseResp.id
            course.courseName = courseResp.courseName
            course.coachName = "实景骑行"

            course.kindName = "实景骑行"

            startActivity(activity, course, null, trainingJoinResp, true)
        }
    }
}
