/*
 * Plays a treadmill course video while a SportCourseTreadmillStrategy handles the treadmill and
 * heart-rate strap, and turns their training data and status changes into player updates. The
 * companion launchers pack the course, phase targets and join response into the intent. initViews
 * unpacks them, configures the player and picks a start position: the saved position, a prompt, or
 * zero. startPlayVideoByPostion may restore earlier training data before initVideoBuilderMode and
 * startVideo. Back presses, dialogs, auto-completion and device status codes all reach
 * uploadWatchRecord. It computes the training chart off the main thread, then either uploads fully
 * and opens the result page or ends training directly.
 */
package com.fenlazo.bicycle.ui.video.v4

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
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import com.fenlazo.bicycle.base.BaseViedoActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.dialog.VideoExitConfirmDialog
import com.fenlazo.bicycle.dialog.VideoTreasureForExitPopupWin
import com.fenlazo.bicycle.manager.SportCourseTreadmillStrategy
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.search.SearchTreadmillActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.widget.TestLorlavexRunVideoPlayer
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceTrainStatueChangedListener
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ViewUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoRunMachineBinding

/**
 * The activity implements three listener interfaces, and sportCourseManager is built with this
 * activity for three positional arguments and as deviceStatusChangedListener. Data, connection and
 * status callbacks from the manager therefore arrive in the overrides below. Most of them forward
 * to videoPlayer or drive playback.
 */
class VideoPlayV4RunActivity : BaseViedoActivity<TestLorlavexRunVideoPlayer>(),

                                    OnTrainDataChangedListener,
                                    OnTrainDevicesConnectListener,
                                    OnDeviceTrainStatueChangedListener {

    companion object {
        //跑步机课程播放界面
        fun startActivity(
            activity: Activity,
            courseResp: CourseResp,
            phaseTarget: ArrayList<CoursePhaseTargetResp>?,
            trainingJoinResp: TrainingJoinResp,
            isOutdoorSceneRiding: Boolean = false
        ) {
            // The extra keys written here must match the keys initViews reads. phaseTarget is only
            // added when non-empty, so initViews's hasExtra check leaves the local list empty when
            // none is passed. isOutdoorSceneRiding defaults to false.
            val intent = Intent(activity, VideoPlayV4RunActivity::class.java)
            intent.putExtra("video", courseResp)
            if (phaseTarget != null && !phaseTarget.isEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isOutdoorSceneRiding", isOutdoorSceneRiding)
            activity.startActivity(intent)
        }

        //跑步机课程播放界面，用于恢复异常退出的训练
        fun startActivityForRecoveryTraining(
            activity: Activity,
            courseResp: CourseResp,
            phaseTarget: ArrayList<CoursePhaseTargetResp>?,
            trainingJoinResp: TrainingJoinResp
        ) {
            // This launcher uses the same keys but adds isRecoveryTraining=true and never sets
            // isOutdoorSceneRiding, so initViews reads false for it. initViews then resumes from
            // the saved history position without asking the user.
            val intent = Intent(activity, VideoPlayV4RunActivity::class.java)
            intent.putExtra("video", courseResp)
            if (phaseTarget != null && !phaseTarget.isEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isRecoveryTraining", true)
            activity.startActivity(intent)
        }

        private var rmptVideoUrl = "rtmp://live.hkstv.hk.lxdns.com/live/hks "

        private val isDebugLive = false
        /**
         * This message is queued 60000 ms after each initVideoBuilderMode call and cleared with
         * every other pending message in onDestroy.
         */
        private const val MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG = 85
        /**
         * Used only by showHeartRateListDialog's permission request; rePairBike passes the literal
         * request code 1 instead.
         */
        private const val REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS = 2 //请求蓝牙权限的请求码
        private const val REQUEST_CODE_OPEN_BLUE_TOOTH = 3 //请求打开蓝牙的请求码
        private const val REQUEST_CODE_OPEN_WIFI_SETTING = 4 //请求打开wifi设置的请求码
    }

    /**
     * When true, it is passed to videoPlayer.setData, and the result page is opened with both its
     * animation and share flags false.
     */
    protected var isOutdoorSceneRiding = false // 是否是室外看视频的自由骑行场景
    /**
     * Lazy, so the strategy is created on first use, normally inside videoPlayer.setData in
     * initViews. destroy() is called on it from both finish() and onDestroy().
     */
    protected val sportCourseManager: SportCourseTreadmillStrategy by  lazy {
        SportCourseTreadmillStrategy(
            this,
            this,
            this,
            deviceStatusChangedListener = this,
            isAutoStartSyncDataToSmartKnobLoop = true
        )}
    /**
     * Keys the saved play position, the last-course records and the stored course training data in
     * UserDataManager, and is sent with every end-training upload.
     */
    protected var courseId: Long = 0 //课程ID
    protected var courseGroupId: Long = 0 //课程组ID
    protected var course: CourseResp? = null //课程信息

    /**
     * Only read for live courses: savePlayVideoQuitReason subtracts it from the current time to
     * get the watched seconds.
     */
    protected var courseBeginTime: Long = 0 //课程开始时间戳（毫秒）
    /**
     * Taken from the TrainingJoinResp. It is sent with endTraining and directEndTraining, stored
     * with the last-played course, and passed to the result page.
     */
    private var trainingId :Long=0    //本次训练的ID
    protected var starLevel : Double = 0.0  //课程星级
    protected var mode : String = ""  //训练方式：速度或心率
    /**
     * Filled once in initViews from the intent, and the same list instance is then handed to
     * videoPlayer.setData.
     */
    protected val phaseTarget = ArrayList<CoursePhaseTargetResp>() //课程各阶段的目标数据

    protected var kindName : String = ""  //课程分类名
    protected var coachName :String = ""  //教练名

    // 是否允许完整观看视频；false 时只能试看 trialWatchTimeMillis 的时长
    protected var isPossibleWatch = true
    protected var userId = UserDataManager.getManager().uid

    /**
     * rePairBike and showHeartRateListDialog require all three to be granted before touching
     * Bluetooth; otherwise they ask for all three through EasyPermissions.
     */
    private val permissions = arrayOf(
        "android.permission.BLUETOOTH",
        "android.permission.BLUETOOTH_ADMIN",
        "android.permission.ACCESS_FINE_LOCATION"
    )

    protected var currentUserIsVip = false

    /**
     * Set as soon as caculateClass emits inside uploadWatchRecord. From then on isNeedVideoResume
     * always returns false, so no dialog dismissal or device event restarts the video while the
     * exit upload runs.
     */
    private var trainingDataChart: TrainingDataChartResp?=null

    /**
     * Set true right before the exit or time-short dialog is shown, and both dialogs' dismiss
     * listeners require it to resume. Status 33 clears it after resuming via the knob, so closing
     * those dialogs there does not trigger a second resume.
     */
    private var isNeedResumeForDialogDismiss = false //弹出对话框关闭时是否需要继续播放视频

    /**
     * The last whole percent passed to showVideoPointHint. Progress ticks within the same percent
     * are skipped, so the hint runs at most once per percent change.
     */
    private var lastPlayPercent = 0

    private val videoPlayer: TestLorlavexRunVideoPlayer by lazy { findView(R.id.videoPlayer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isInMultiWindowMode is only consulted above API level N. The warning dialog's first
        // button finishes the activity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (isInMultiWindowMode) {
                inMultiWindowModeDialog.show()
            }
        }
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
    }

    private val viewBinding by lazy { ActivityVideoRunMachineBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    /**
     * All intent reading sits in one try block. A missing or mistyped extra throws, the catch
     * finishes the activity and returns, and none of the click listeners, the start logic or the
     * bus subscription below are set up.
     */
    override fun initViews() {
        videoPlayer.titleTextView.visibility = View.VISIBLE
        videoPlayer.backButton.setOnClickListener { onBackPressed() }

        //初始化视频播放控制器
        var isRecoveryTraining = false
        try {
            // A missing "video" extra gives null, the non-null cast throws, and the outer catch
            // finishes the screen.
            val courseResp = intent.getSerializableExtra("video") as CourseResp
            courseId = courseResp.id
            isOutdoorSceneRiding = intent.getBooleanExtra("isOutdoorSceneRiding", false)
            isRecoveryTraining = intent.getBooleanExtra("isRecoveryTraining", false)
            kindName = courseResp.kindName
            coachName = courseResp.coachName
            starLevel = courseResp.starLevel
            mode = if(courseResp.mode== AppConstants.COURSE_TRAIN_MODE_RUN_SPEED) "速度" else "心率"
            courseGroupId = courseResp.groupId
            courseBeginTime = courseResp.beginTime
            title = courseResp.courseName
            if (intent.hasExtra("phaseTarget")) {
                try {
                    // This unchecked cast has its own catch. A bad phaseTarget extra only leaves
                    // the list empty and does not abort start-up.
                    val phaseTarget = intent.getSerializableExtra("phaseTarget") as ArrayList<CoursePhaseTargetResp>
                    this.phaseTarget.addAll(phaseTarget)
                } catch (e: Exception) {}
            }
            val trainJoinResp = intent.getSerializableExtra("trainingJoin") as TrainingJoinResp
            trainingId = trainJoinResp.trainingId

            // These three values drive playback limits. For a live course, startPlayPosition is
            // never set and progress-based trial checks are skipped. For a recorded course, when
            // isPossibleWatch is false, playback stops once the position passes
            // trialWatchTimeMillis, e.g. trySeeSeconds 60 gives 60000 ms.
            isLive = trainJoinResp.isLiveFlag()
            isPossibleWatch = trainJoinResp.isVisitedPrivilege
            trialWatchTimeMillis = trainJoinResp.trySeeSeconds * 1000  //试看时长（毫秒）

            videoPlayer.setData(this, sportCourseManager, trainJoinResp, courseResp, phaseTarget, viewBinding.layoutNotWifiNoticeParent.root,
                                viewBinding.layoutNoNetworkNoticeParent.root,isOutdoorSceneRiding)
            //记录最后播放的课程ID及是否直播
            UserDataManager.getManager().saveVideoPlayLastCourseIdIsLive(courseId, isLive ,trainingId)
            // The last-course record is saved just before this. A course with no play URL is
            // therefore still recorded before the toast and finish below.
            videoPlayer.getDefaultVideoResolution()
            if (TextUtils.isEmpty(trainJoinResp.defaultPlayUrl())) {
                Toast.makeText(this, "无可用视频播放地址", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            videoUrl = trainJoinResp.defaultPlayUrl()
        } catch (e: Exception) {
            if (AppUtils.isDebug) {
                e.printStackTrace()
            }
            finish()
            return
        }

        // Each button is routed to onViewClick through this activity.
        ViewUtils.setOnClickListener(getActivity(), R.id.btnTrialWatchOverBack, this)
        ViewUtils.setOnClickListener(getActivity(), R.id.btnTrialWatchOverCancel, this)
        ViewUtils.setOnClickListener(getActivity(), R.id.btnTrialWatchOverConfirm, this)
        ViewUtils.setOnClickListener(getActivity(), R.id.btnNotWifiNoticeBack, this)
        ViewUtils.setOnClickListener(getActivity(), R.id.btnNotWifiNoticeContinue, this)
        ViewUtils.setOnClickListener(getActivity(), R.id.btnNotWifiNoticeRefresh, this)
        ViewUtils.setOnClickListener(getActivity(), R.id.btnNoNetworkNoticeBack, this)
        ViewUtils.setOnClickListener(getActivity(), R.id.btnNoNetworkNoticeWifiSetting, this)
        ViewUtils.setOnClickListener(getActivity(), R.id.btnNoNetworkNoticeContinue, this)

        // Recovery skips the prompt. A recorded course with a saved position of 0 still plays from
        // the start, because startPlayVideoByPostion only fetches old data when the position is
        // positive or the course is live.
        if (isRecoveryTraining){ //恢复训练，从历史播放位置继续
            startPlayVideoByPostion(UserDataManager.getManager().getVideoPlayHistoryPosition(courseId), true)
        } else if (isLive) {
            //直播
            //检测到历史播放位置时，询问继续之前的训练还是重新训练
            val pos = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
            // The prompt is posted to the player's queue instead of shown inline. The first button
            // resumes from pos with the earlier training data restored; the second restarts at 0
            // without restoring anything.
            if (pos > 0) {
                videoPlayer.post {
                    CommonDialogForVideo.Builder(getActivity())
                        .setButtonText("继续训练", "重新训练")
                        .setMessage("检测到您有异常退出，是否继续之前的训练？")
                        .setCanceledOnTouchOutside(false)
                        .setOnClickListener { _, it ->
                            if (it) {
                                startPlayVideoByPostion(pos, isRecoveryTraining = true)
                            } else {
                                startPlayVideoByPostion(0)
                            }
                        }
                        .create().show()
                }
            } else {
                startPlayVideoByPostion(0)
            }
        } else {
            //录播
            //检测到历史播放位置时，询问继续之前的训练还是重新训练
            val pos = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
            if (pos > 0) {
                videoPlayer.post {
                    CommonDialogForVideo.Builder(getActivity())
                        .setButtonText("继续训练", "重新训练")
                        .setMessage("检测到您有异常退出，是否继续之前的训练？")
                        .setCanceledOnTouchOutside(false)
                        .setOnClickListener { _, it ->
                            if (it) {
                                startPlayVideoByPostion(pos, isRecoveryTraining = true)
                            } else {
                                startPlayVideoByPostion(0)
                            }
                        }
                        .create().show()
                }
            } else {
                startPlayVideoByPostion(0)
            }
        }

        // The user info arrives through a callback, so the player may get it after playback has
        // already started.
        CacheManager.getInstance().getUserInfo {
            videoPlayer.setCurrentUserInfo(it)
        }

        videoPlayer.setBikeUnpairNoticeListener {
            rePairBike()
        }

        videoPlayer.setHeartRateStatusButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-心率带")
            showHeartRateListDialog()
        }

        videoPlayer.setOpenVipButtonListener {
            jumpToOpenVip()
        }

        videoPlayer.setDeviceConnectButtonListener{
            LorlavexEventUtils.addButtonClickEvent("课中-设备")
            rePairBike()
        }


        //监听用户资料变更（如开通会员后的权限变更）
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java)
            .registerInBus(
                {
                    // This only acts while the trial-over overlay is visible; a VIP upgrade then
                    // hides the overlay and resumes through checkIsVipAndVideoResume. Any
                    // exception thrown here is swallowed.
                    try {
                        if (viewBinding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
                            checkIsVipAndVideoResume()
                        }
                    } catch (e: Exception) {}
                }, AndroidSchedulers.mainThread(), this, this
            )

    }

    /**
     * The position only seeds startPlayPosition for recorded courses. The video starts at once
     * unless recovering, or when recovering a recorded course with position <= 0. Otherwise the
     * stored training data is fetched first: e.g. live recovery with any position, or recorded
     * recovery at 120000 ms. Both the success and failure callbacks start the video, so a failed
     * fetch only loses the restored totals.
     */
    protected fun startPlayVideoByPostion(position: Int,isRecoveryTraining:Boolean=false) {
        if(!isLive){
            startPlayPosition = position
        }
        // 非恢复训练，或录播且没有历史位置时直接播放；否则先拉取历史训练数据
        if (!isRecoveryTraining || (position <= 0 && !isLive)){
            initVideoBuilderMode()
            startVideo()
        }else{
            // The progress dialog is not cancelable, so the user waits until one of the two
            // callbacks below dismisses it.
            showProgressDialog("获取历史训练数据中", false)
            UserDataManager.getManager().getCourseTrainingData(courseId, {
                sportCourseManager.addLastTrainData(it) //恢复上次的训练数据
                dismissProgressDialog()

                // 初始化播放模式
                initVideoBuilderMode()
                startVideo()

                try{
                    // Runs after playback has started, so the just-restored totals are saved again
                    // right away; failures are ignored.
                    viewBinding.videoPlayer.saveCourseTrainingData()
                }catch (e:Exception){}

            }, {
                dismissProgressDialog()
                // 初始化播放模式
                initVideoBuilderMode()
                startVideo()
            })
        }
    }

    /**
     * Records this course as last played before starting the player.
     */
    fun startVideo(){
        UserDataManager.getManager().saveVideoPlayLastCourseId(courseId)
        videoPlayer.onVideoStart()
        trackCustomKVEvent(true)
    }

    //初始化播放模式
    override fun initVideoBuilderMode() {
        // Each call queues another delayed notice message, and every path through
        // startPlayVideoByPostion calls this once.
        super.initVideoBuilderMode()
        handler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG, 60000)
    }

    override fun getGSYVideoPlayer(): TestLorlavexRunVideoPlayer {
        return videoPlayer
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            //网络/WIFI异常时点击返回，走退出流程
            R.id.btnNotWifiNoticeBack->{
                notWifiNoticeBackPress()
            }
            R.id.btnNotWifiNoticeRefresh->{
                notWifiNoticeBackPress()
            }
            // Turns off the non-Wi-Fi tip both in the player and in the cache. If the player is
            // PLAYING, it clicks the start icon, then clicks again if the state changed from
            // PLAYING; otherwise it clicks once. The overlay is hidden afterwards.
            R.id.btnNotWifiNoticeContinue->{
                videoPlayer.setNeedShowWifiTip(false)
                CacheManager.getInstance().setNeedShowWifiTip(false)
                if(videoPlayer.currentState==CURRENT_STATE_PLAYING){
                    videoPlayer.clickStartIcon()
                    if(videoPlayer.currentState!=CURRENT_STATE_PLAYING)
                        videoPlayer.clickStartIcon()
                }else{
                    videoPlayer.clickStartIcon()
                }
                viewBinding.layoutNotWifiNoticeParent.root.visibility = View.GONE
            }
            //试看结束后跳转开通会员页面
            R.id.btnTrialWatchOverConfirm->{
                jumpToOpenVip()
            }
            R.id.btnTrialWatchOverBack->{
                watchOverBackPress()
            }
            R.id.btnTrialWatchOverCancel->{
                watchOverBackPress()
            }
            R.id.btnNoNetworkNoticeBack->{
                notWifiNoticeBackPress()
            }
            R.id.btnNoNetworkNoticeWifiSetting->{
                //打开系统WLAN设置界面
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                // The activity is started with REQUEST_CODE_OPEN_WIFI_SETTING, so its result comes
                // back to this activity under that code.
                getActivity().startActivityForResult(intent, REQUEST_CODE_OPEN_WIFI_SETTING)
            }
            R.id.btnNoNetworkNoticeContinue->{
                //网络可用时继续播放
                if(NetworkUtils.isAvailable(getActivity())){
                    // The overlay is only hidden and playback toggled when NetworkUtils reports a
                    // connection; otherwise it stays and a toast asks the user to retry.
                    viewBinding.layoutNoNetworkNoticeParent.root.visibility = View.GONE
                    videoPlayer.clickStartIcon()
                }else{
                    toast("网络异常，请检查网络后重试")
                }
            }
        }
    }

    /**
     * Uses the manager's accumulated duration in milliseconds. For example, 180000 ms gives 180 s,
     * which is not above 180, so false; 181000 ms gives true.
     */
    protected fun enoughTimeToExit(): Boolean {
        val currentTrainTime = sportCourseManager.getTotalDuration() / 1000 //秒
        return currentTrainTime > 180L
    }

    //提前退出课程
    private fun earlyBackpress() {
        // Under the 180 s threshold, the time-short dialog appears. Above it, any remaining reward
        // boxes are shown first in a popup, whose first callback opens the exit confirmation and
        // whose second resumes playback if allowed. With no boxes, the exit confirmation opens
        // directly and its show listener pauses the video.
        if (enoughTimeToExit()) {
            val boxList = videoPlayer.firWorksPopwindow.getBoxList() //视频播放界面中的奖励宝箱列表
            if (boxList.size > 0) {
                //还有宝箱时先弹出宝箱提示
                val popWin = VideoTreasureForExitPopupWin(this, boxList,
                    {
                        isNeedResumeForDialogDismiss = true
                        videoExitConfirmDialog.show()
                    },{
                        if (isNeedVideoResume())
                            videoPlayer.onVideoResume()
                    })
                // The popup is anchored to the player view. The player is paused right after the
                // popup is shown, not before.
                popWin.show(videoPlayer as View)
                videoPlayer.onVideoPause()
            } else {
                isNeedResumeForDialogDismiss = true
                videoExitConfirmDialog.show()
            }
        } else {
            isNeedResumeForDialogDismiss = true
            timeShortDialog.show()
        }
    }

    /**
     * The no-network and non-Wi-Fi back buttons reuse the same early-exit flow as the trial-over
     * buttons below.
     */
    fun notWifiNoticeBackPress() {
        earlyBackpress()
    }

    fun watchOverBackPress() {
        earlyBackpress()
    }

    /**
     * Pairing may have changed on the search screens opened from this activity, so both statuses
     * are rechecked on every resume; exceptions are ignored.
     */
    override fun onResume() {
        super.onResume()
        //刷新设备和心率带的配对状态
        try {
            videoPlayer.checkDevicePairStatus()
            videoPlayer.checkHeartRateStatus()
        } catch (e: Exception) {}
    }

    /**
     * The checks run in this order. A pending exit result always blocks resume. Live courses are
     * blocked only by the non-Wi-Fi overlay. Recorded courses are also blocked by a missing
     * network or the trial-over overlay, and the latter starts an asynchronous VIP check that may
     * resume playback by itself.
     */
    override fun isNeedVideoResume(): Boolean {
        if (trainingDataChart != null) {
            //退出中，不让视频Resume
            return false
        }

        if (isLive) {
            return viewBinding.layoutNotWifiNoticeParent.root.visibility != View.VISIBLE
        }
        //非直播
        if (!NetworkUtils.isAvailable(context)) {
            return false
        }
        if (viewBinding.layoutNotWifiNoticeParent.root.visibility == View.VISIBLE) {
            return false
        }

        if (viewBinding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
            checkIsVipAndVideoResume() //试看结束时检查是否已成为会员
            return false
        }
        return true
    }

    /**
     * 点击重新配对跑步机
     */
    fun rePairBike() {
        //检查蓝牙权限
        if (EasyPermissions.hasPermissions(getActivity(), *permissions)) {
            //已获取请求权限，检查蓝牙是否打开
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // This path checks permissions, then the Bluetooth state, then the saved device. With
            // a saved device it offers re-pairing; without one it goes straight to the search
            // screen. If Bluetooth is off it shows the shared dialog, and missing permissions
            // trigger a request with code 1.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                //蓝牙已打开
                //检查是否有已配对的蓝牙设备
                DaoManager.getYsUserDataBase().getUserPairDevice(
                    2, getActivity(),
                    {
                        //已保存配对
                        val deviceName = "已保存配对：${it.name} \n激活便可连接，是否重新配对"
                        // The dialog is built lazily with a generic message, so the device name is
                        // set after show() on each call.
                        hasPairedBikeNoticeDialog.show()
                        hasPairedBikeNoticeDialog.setMessage(deviceName)
                    },
                    {
                        //没有保存配对
                        jumpToDevicePairActivity()
                    })
            } else {
                //蓝牙没有打开
                bluetoothNoOpenDialog.show()
            }
        } else {
            //未获取请求权限，请求蓝牙权限
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *permissions
            )
        }
    }

    /**
     * This dialog is shared by the treadmill and heart-rate flows. Its positive button asks to
     * enable Bluetooth with REQUEST_CODE_OPEN_BLUE_TOOTH; the negative button does nothing here.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity())
                .setTitle(R.string.blue_no_open_title)
                .setMessage("请打开蓝牙再连接设备")
                .setButtonText("打开蓝牙", "取消")
                .setOnClickListener { dialog, isPositive ->
                    //点击监听
                    if (isPositive) {
                        //打开蓝牙
                        AppUtils.openBlueTooth(getActivity(), REQUEST_CODE_OPEN_BLUE_TOOTH)
                    }
                }.create()
    }

    /**
     * Confirming clears the saved treadmill pairing and opens the search screen; cancel keeps the
     * current pairing.
     */
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity())
                .setMessage("已配对，激活便可连接，是否重新配对")
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { dialog, isPositive ->
                    //点击监听
                    if (isPositive) {
                        //跳转到配对页
                        jumpToDevicePairActivity()
                    }
                }.create()
    }

    /**
     * Same pattern as the treadmill dialog, but confirming clears the heart-rate pairing and opens
     * the heart-rate search.
     */
    private val hasPairedHeartRateNoticeDialog :CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity())
                .setMessage("已配对，激活便可连接，是否重新配对")
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { dialog, isPositive ->
                    //点击监听
                    if (isPositive) {
                        //跳转到配对页
                        jumpToHeartRatePairActivity()
                    }
                }.create()
    }

    /**
     * The saved pairing is removed and the current connection dropped before searching, so the
     * manager does not reconnect to the old treadmill while a new one is chosen.
     */
    private fun jumpToDevicePairActivity() {
        //先解绑之前的设备，再跳转搜索绑定设备界面
        sportCourseManager.removePairDevice()
        sportCourseManager.disConnectDevice()
        SearchTreadmillActivity.startActivity(getActivity(), true,true)
    }

    /**
     * The saved strap pairing is cleared and the old strap disconnected before the landscape
     * search screen opens.
     */
    private fun jumpToHeartRatePairActivity(){
        UserDataManager.getManager().removePairHeartRate()
        //先断开旧心率带连接
        sportCourseManager.disConnectHeartRate()
        //跳转到搜索页
        SearchHeartRateLandscapeActivity.startActivity(getActivity(),true)
    }

    private fun showHeartRateListDialog() {
        if (EasyPermissions.hasPermissions(getActivity(), *permissions)) {
            //已获取请求权限，检查蓝牙是否打开
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // An empty saved heart-rate MAC means nothing is paired, so the search opens directly;
            // otherwise the user confirms re-pairing with the saved strap's name shown.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
                //蓝牙已打开
                //检查是否有已配对的心率
                if (TextUtils.isEmpty(UserDataManager.getManager().getPairHeartRateMac())) {
                    //没有配对信息
                    jumpToHeartRatePairActivity()
                } else {
                    //已保存配对
                    val deviceName = "已保存配对：${UserDataManager.getManager().getPairHeartRateName()} \n激活便可连接，是否重新配对"
                    hasPairedHeartRateNoticeDialog.show()
                    hasPairedHeartRateNoticeDialog.setMessage(deviceName)
                }
            } else {
                //蓝牙没有打开
                bluetoothNoOpenDialog.show()
            }
        } else {
            //未获取请求权限，请求蓝牙权限
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth_for_heart_rate),
                REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS,
                *permissions
            )
        }
    }

    /**
     * isEnd is captured once when the dialog is built and never reset. After the negative button
     * starts the upload, later dismissals of this dialog never resume the video.
     */
    private val timeShortDialog: CommonDialog by lazy {
        var isEnd = false
        CommonDialogForVideo.Builder(getActivity()).setTitle(R.string.time_short_title)
            .setMessage(R.string.time_short_msg).setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
            .setOnClickListener { _, isPositive ->
                if (!isPositive) {
                    //上传当前已播放记录
                    isEnd = true
                    uploadWatchRecord()
                }
            }.create().apply {
                // Resumes only if isNeedVideoResume, not ending, the resume flag was set by the
                // caller, and the player reports it can still resume, i.e. playback has not
                // finished.
                setOnDismissListener {
                    //未选择退出时继续播放
                    if (isNeedVideoResume() && !isEnd && isNeedResumeForDialogDismiss && videoPlayer.isVideoEnableToResume()) {
                        //还没播完
                        videoPlayer.onVideoResume()
                    }
                }
            }
    }

    /**
     * The first callback receives the chosen quit reason, sends it with the watched seconds, and
     * then starts the end-of-training upload. The second callback takes no action.
     */
    private val videoExitConfirmDialog: VideoExitConfirmDialog by lazy {
        VideoExitConfirmDialog(getActivity(),{
            savePlayVideoQuitReason(it)
            uploadWatchRecord()
        },{
        }).apply {
            // The player is paused whenever this dialog shows, including when earlyBackpress opens
            // it without pausing first.
            setOnShowListener {
                videoPlayer.onVideoPause()
            }
            // Uses the same resume conditions as the time-short dialog, without the isEnd check.
            setOnDismissListener {
                if (isNeedVideoResume() && isNeedResumeForDialogDismiss && videoPlayer.isVideoEnableToResume()) {
                    //还没播完
                    videoPlayer.onVideoResume()
                }
            }
        }
    }

    /**
     * Every button dismisses the dialog and closes the screen.
     */
    private val joinCourseFailDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity())
            .setMessage(R.string.dialog_join_course_fail_msg)
            .setSingleButtonText(R.string.confirm)
            .setOnClickListener { dialog, isPositive ->
                dialog.dismiss()
                finish()
            }.create()
    }

    /**
     * The click callback's flag finishes the activity when true. The other button just closes the
     * dialog and leaves the activity running in split screen.
     */
    private val inMultiWindowModeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity()).setTitle("分屏模式").setMessage("当前处于分屏模式，可能导致APP无法正常使用")
                .setButtonText("退出", "继续使用").setCanceledOnTouchOutside(false)
                .setOnClickListener { _, isCanceled ->
                    if (isCanceled) {
                        finish()
                    }
                }.create().apply {
                    setOnDismissListener {
                    }
                }
    }

    /**
     * The VIP check uses cached user info asynchronously. When the user is VIP and the overlay is
     * still up, the trial limit becomes Int.MAX_VALUE so onVideoProgressChanged can no longer trip
     * it, and the overlay is hidden. Playback resumes only if the base class marked the screen as
     * paused.
     */
    fun checkIsVipAndVideoResume() {
        CacheManager.getInstance().getUserInfo {
            val isVip = it.isVip_2
            //已是会员且试看结束界面在显示时，关闭该界面并继续播放
            if (isVip && viewBinding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
                trialWatchTimeMillis = Int.MAX_VALUE
                viewBinding.layoutTrialWatchOverParent.root.visibility = View.GONE
                if (isPause) {
                    isPause = false
                    videoPlayer.onVideoResume()
                }
            }
        }
    }

    fun jumpToOpenVip(){ VipActivity.startActivity(getActivity())}

    /**
     * Bound to the main looper, so the delayed notice message is handled on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG -> {
                }
            }
        }
    }

    /**
     * Pending messages are cleared first, so a queued 60 s notice cannot fire after the strategy
     * is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        sportCourseManager.destroy()
        super.onDestroy()
    }

    //播放进度变化：录播时处理试看限制和视频提示点
    override fun onVideoProgressChanged(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        // The progress hooks only act for recorded courses. Past the trial limit, it shows the
        // overlay and pauses on every tick. Percent uses integer math: a position of 45000 ms in a
        // 600000 ms video gives 4500000 / 600000 = 7. A zero duration is skipped to avoid dividing
        // by zero.
        if (!isLive) {
            if (!isPossibleWatch && (currentPosition > trialWatchTimeMillis)) {
                showTrialWatchOver()
                videoPlayer.onVideoPause()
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
     * The visibility guard means only the first call shows the overlay and pauses. Repeated
     * progress ticks still pause through their caller.
     */
    protected fun showTrialWatchOver() {
        if (viewBinding.layoutTrialWatchOverParent.root.visibility != View.VISIBLE) {
            viewBinding.layoutTrialWatchOverParent.root.visibility = View.VISIBLE
            videoPlayer.onVideoPause()
        }
    }

    /**
     * The strategy is destroyed before super.finish(), on every path that finishes this screen,
     * including error exits in initViews.
     */
    override fun finish() {
        sportCourseManager.destroy()
        super.finish()
    }

    //拦截返回键事件
    override fun onBackPressed() {
        // While the trial-over overlay is up, back goes straight to the end-of-training upload
        // with no confirmation. Otherwise the video is paused and the early-exit checks run.
        if (viewBinding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
            uploadWatchRecord()
        } else {
            videoPlayer.onVideoPause()
            earlyBackpress()
        }
    }

    private fun trackCustomKVEvent(start: Boolean) {
    }

    //结束训练，统计并上传训练数据
    private fun uploadWatchRecord() {
        // The order matters. The player pauses, the manager finishes training, and the player
        // uploads its end data. Only then is the chart computed on an io thread and observed on
        // the main thread. The subscription is disposed on ON_DESTROY, so a screen destroyed
        // mid-calculation never gets either callback.
        trackCustomKVEvent(false)
        showProgressDialog("统计数据中", false)
        videoPlayer.onVideoPause()
        sportCourseManager.finishTraining()
        videoPlayer.uploadSportDataForEndTraining()
            sportCourseManager.caculateClass()
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(getActivity(), Lifecycle.Event.ON_DESTROY)
                .subscribe(
                    {
                        trainingDataChart = it
                        // Total seconds above TRAINING_RECORD_REQUIRED_MIN_SECOND go to the full
                        // upload, which opens the result page. Anything at or below it is ended
                        // directly and the screen closes. The progress dialog is dismissed first
                        // because the full upload shows its own.
                        if (sportCourseManager.getTotalDuration() / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                            dismissProgressDialog()
                            uploadWatchRecord(it)
                        } else {
                            //训练时长不足，直接结束训练
                            finishTraining(it)
                        }
                    },
                    {
                        // On error the progress dialog closes, a message is shown and the screen
                        // finishes. Nothing is uploaded.
                        dismissProgressDialog()
                        toast("统计数据失败")
                        finish()
                    }
                )
    }

    /**
     * The direct end call has empty callbacks, so the history is cleared and the screen closes
     * without waiting for the upload result.
     */
    private fun finishTraining(it: TrainingDataChartResp) {
        uploadDirectWatchRecord(it)
        UserDataManager.getManager().removeVideoPlayHistory(courseId)
        dismissProgressDialog()
        finish()
    }

    /**
     * Live courses report the chart's duration. Recorded courses report the player position in
     * seconds, e.g. 754300 ms gives 754, falling back to the chart when the position is 0. For
     * recorded courses, that value also overwrites the chart's duration.
     */
    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        var durationLast : Int = when (isLive) {
            true -> {
                trainChartResp.duration
            } else -> {
            if (videoPlayer.getCurrentPosition() > 0) {
                (videoPlayer.getCurrentPosition() / 1000).toInt()
            } else {
                trainChartResp.duration
            }
        } }
        if (!isLive) trainChartResp.duration = durationLast
        ApiManager.getInstance().directEndTraining(
            trainingId, courseId, trainChartResp.calorie, trainChartResp.distance, trainChartResp.avgHeartbeat,
            trainChartResp.avgPower, trainChartResp.avgRpm, trainChartResp.avgSpeed, durationLast,
            trainChartResp.maxHeartbeat, trainChartResp.maxPower, trainChartResp.maxRpm, trainChartResp.maxSpeed,
            trainChartResp.heartMap,trainChartResp.heartbeatArray, trainChartResp.powerMap,trainChartResp.powerArray,
            trainChartResp.rpmArray, videoPlayer.getTotalRankUserCount(),
            videoPlayer.getSelfRank(), {
            }, { _, _ ->
            }, getActivity(),
            videoPlayer.thisScoreTotal
        )
    }

    /**
     * Uses the same duration rule as the direct end. On success, the saved position is cleared,
     * the result page opens with the score photo, and the screen finishes. On failure, a retry
     * dialog appears. If opening the result page throws, the stack trace is printed and the screen
     * stays open.
     */
    private fun uploadWatchRecord(trainChartResp: TrainingDataChartResp) {
        showProgressDialog(R.string.progress_upload_train_data, false)
        var durationLast : Int = when (isLive) {
            true -> {
                trainChartResp.duration
            } else -> {
                if (videoPlayer.getCurrentPosition() > 0) {
                    (videoPlayer.getCurrentPosition() / 1000).toInt()
                } else {
                    trainChartResp.duration
                }
            } }
        if (!isLive) trainChartResp.duration = durationLast
        ApiManager.getInstance().endTraining(
                trainingId, courseId, courseGroupId, trainChartResp, videoPlayer.getTotalRankUserCount(),
                videoPlayer.getSelfRank(), {
            dismissProgressDialog()
            UserDataManager.getManager().removeVideoPlayHistory(courseId)
            try{
                val anim = !isOutdoorSceneRiding
                val share = !isOutdoorSceneRiding
                val screenPhoto = videoPlayer.getTrainResultPhotoData()

                TrainResultActivity.startActivity(getActivity(),
                    it.watchRecordId, courseId, it.points, videoPlayer.getSelfRank(),
                    videoPlayer.getTotalRankUserCount(), trainChartResp, anim, share,
                    it.isRemindVipFlag(), screenPhoto, trainingId)
                finish()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }, { code, msg ->
            dismissProgressDialog()
            showUploadWatchRecordFail(trainChartResp)
        }, getActivity(),
                videoPlayer.thisScoreTotal, viewBinding.videoPlayer.trainRecordExtBean
        )
    }

    /**
     * Retry calls the upload again with the same chart object. The duration is recomputed from the
     * player's position at that moment. The other button exits without uploading.
     */
    private fun showUploadWatchRecordFail(trainChartResp: TrainingDataChartResp) {
        CommonDialogForVideo.Builder(getActivity())
                .setMessage(R.string.dialog_upload_train_data_fail_msg)
                .setButtonText(R.string.retry, R.string.exit_direct).setCanceledOnTouchOutside(false)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        //点击重试
                        uploadWatchRecord(trainChartResp)
                    } else {
                        //点击退出
                        finish()
                    }
                }.create().show()
    }

    override fun getLayoutId(): Int  = R.layout.activity_video_run_machine
    override fun getPageName(): String = "跑步机课程播放页"

    /**
     * Each update from the manager is forwarded to the player. powerAvg and heartRateAvg are not
     * included in the call.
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
        videoPlayer.setTrainData(
            resist,
            rpm,
            power,
            speed,
            totalDistance,
            totalCalorie,
            totalTrainTime,
            heartRate
        )
    }

    /**
     * Connection and disconnection events for the treadmill and strap are forwarded to the player.
     * The two connect-failure callbacks take no action here.
     */
    override fun onDeviceConnected(
        bleDevice: BleDevice,
        isHasFtms: Boolean,
        info: BleDeviceInfo
    ) {
        videoPlayer.onDeviceConnected()
    }

    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        videoPlayer.onDeviceDisConnected(isActiveDisConnected)
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
     videoPlayer.onHeartRateConnected()
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        videoPlayer.onHeartRateDisConnected(isActiveDisConnected)
    }

    override fun onAutoComplete(url: String, vararg objects: Any) {
        LogUtils.d(TAG, "onAutoComplete")
        // The saved position is reset to 0 before uploading, so a failed upload does not offer to
        // resume at the end.
        UserDataManager.getManager().saveVideoPlayHistoryPosition(courseId, 0)
        uploadWatchRecord()
    }

    //设备连接后，根据视频播放状态启动跑步机或恢复播放
    private fun startOrPauseDeviceAfterConnect(){
        // This syncs the treadmill with playback. If the video is playing but the treadmill is not
        // running, the treadmill is started, and a false result shows a toast asking the user to
        // start it by hand. If the treadmill is running but the video is not playing, the video
        // resumes when allowed. Any other combination does nothing.
        if (videoPlayer.isInPlayingState()) {
                if (!sportCourseManager.isDeviceInRuningState()){
                            sportCourseManager.startOrResumeTrainingToDevice {
                                if (it == false) {
                                    toast("跑步机开始运动失败，请手动单击按钮开始运动吧")
                                }
                            }
                }
        } else {
            if (sportCourseManager.isDeviceInRuningState()){
                if ( isNeedVideoResume() )
                    viewBinding.videoPlayer.onVideoResumeBySmartKnob()
            }
        }
    }

    /**
     * Status codes not matched below are ignored.
     */
    override fun onTrainStatueChanged(status: Int, isByUser: Boolean) {
        when (status) {
            // In the foreground, this resumes the video through the knob path only when
            // isNeedVideoResume allows it. It then clears the dismiss-resume flag and closes
            // whichever exit dialog is open. In the background, it only sets isAutoPause.
            33 -> {
                //设备开始运动：继续播放并关闭退出提示框
                if (isInFront) {
                    if (!isNeedVideoResume()) {
                        return
                    }

                    viewBinding.videoPlayer.onVideoResumeBySmartKnob()
                    // This is cleared before the dialogs are dismissed, so their dismiss listeners
                    // do not call onVideoResume a second time.
                    isNeedResumeForDialogDismiss = false
                    // 关闭提示框
                    try {
                        if(timeShortDialog.isShowing){timeShortDialog.dismiss()}
                        if(videoExitConfirmDialog.isShowing){videoExitConfirmDialog.dismiss()}
                    }catch (e:Exception){}
                } else {
                    isAutoPause = true
                }
            }
            //isByUser 表示是否由用户在设备上操作
            49 -> {
                // This reacts only when isByUser is true. In the foreground, it pauses a playing
                // recorded video; live playback is never paused here. In the background, it clears
                // isAutoPause.
                if (isByUser) {
                    if (isInFront) {
                        if (viewBinding.videoPlayer.isInPlayingState && !isLive) {
                            viewBinding.videoPlayer.onVideoPauseBySmartKnob()
                        }
                    } else {
                        isAutoPause = false
                    }
                }
            }
            // Syncs the treadmill and the video once the device side reports this status.
            82 -> {
                startOrPauseDeviceAfterConnect()
            }
            // Ends the training through the same upload path as the end of the video.
            65 -> {
                //完成训练
                uploadWatchRecord()
            }
            // A notice is shown first, then the treadmill and video are synced as for status 82.
            81 -> {
                //运动状态变更监听失败
                showSingleDialog("跑步机运动状态变更监听失败，如需跑步机控制APP训练状态，请断开重连")
                startOrPauseDeviceAfterConnect()
            }
        }
    }


    override fun onTargetSpeedChanged(speed: Double) {

    }

    internal fun savePlayVideoQuitReason(reason: String) {
        //视频播放退出原因
        val quitWatchTime = if (isLive) {
            // Live courses measure the time since the scheduled course start: e.g. 1830500 ms
            // since courseBeginTime gives 1830 s. Recorded courses use the player's position in
            // seconds.
            val nowTimeMillis = LorlavexSystem.currentTimeMillis()
            ((nowTimeMillis - courseBeginTime)/1000).toInt()
        } else {
            videoPlayer.playPosition/1000
        }
        ApiManager.getInstance().savePlayVideoQuitReason(courseId,reason, quitWatchTime)
    }
}
