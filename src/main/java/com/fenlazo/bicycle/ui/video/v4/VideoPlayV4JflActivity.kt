/*
 * Plays a course video tied to a paired Bluetooth training device and heart-rate strap, and
 * records the session when it ends. initViews reads the course and training-join extras, passes
 * them to the player view, and starts playback from zero or a saved position, reloading earlier
 * training data first when recovering. While playing, sportCourseManager reports data and
 * connection changes through this activity's listener methods, which forward them to
 * binding.videoPlayer; progress callbacks enforce the trial-watch limit. Back presses, exit
 * dialogs and video completion all lead to uploadWatchRecord, which computes the session
 * statistics off the main thread and then either uploads a full record and opens the result page,
 * or ends the training directly and closes. The lazy dialogs pause and resume the same player, and
 * resuming is gated by isNeedVideoResume.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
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
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.dialog.VideoExitConfirmDialog
import com.fenlazo.bicycle.dialog.VideoTreasureForExitPopupWin
import com.fenlazo.bicycle.manager.SportCourseAbRollerStrategy
import com.fenlazo.bicycle.ui.search.SearchAbRollerActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.widget.TestLorlavexJflVideoPlayer
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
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
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Properties

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoJflBinding

/**
 * 健腹轮播放页面
 */
class VideoPlayV4JflActivity : BaseViedoActivity<TestLorlavexJflVideoPlayer>(), OnTrainDataChangedListener,
    OnTrainDevicesConnectListener {
    companion object {
        /**
         * Launches the page to resume an interrupted session: isRecoveryTraining makes initViews
         * start from the saved play position and reload earlier training data before playback.
         * phaseTarget is only added when it is non-null and non-empty, so the hasExtra check in
         * initViews skips it in both cases.
         */
        fun startActivityForRecoveryTraining(activity: Activity, courseResp: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp) {
            val intent = Intent(activity, VideoPlayV4JflActivity::class.java)
            intent.putExtra("video", courseResp)
            if (phaseTarget != null && phaseTarget.isNotEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isRecoveryTraining", true)
            activity.startActivity(intent)
        }

        /**
         * Normal launch. isFreeTraining is stored by initViews and later sets both the share flag
         * and the isPhone flag to false when the result page is opened.
         */
        fun startActivity(activity: Activity, courseResp: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp, isFreeTraining: Boolean = false) {
            val intent = Intent(activity, VideoPlayV4JflActivity::class.java)
            intent.putExtra("video", courseResp)
            if (phaseTarget != null && phaseTarget.isNotEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isFreeTraining", isFreeTraining)
            activity.startActivity(intent)
        }

        /**
         * Request codes for the heart-rate permission request, the Bluetooth-enable request and
         * the Wi-Fi settings screen; the two device re-pair paths pass the literal 1 as their
         * permission request code instead.
         */
        private const val REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS = 2
        private const val REQUEST_CODE_OPEN_BLUE_TOOTH = 3
        private const val REQUEST_CODE_OPEN_WIFI_SETTING = 4
        private const val isDebugLive = false

        private var rmptVideoUrl = "rtmp://live.hkstv.hk.lxdns.com/live/hks "
        private const val MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG = 85

    }

    /**
     * Set in initViews as (endTime - beginTime) / 1000, so a course running 1,800,000 ms gives
     * 1800.
     */
    private var courseDurationTime: Int = 0
    private var courseTargetCalories: Double = 0.0

    /**
     * Reports why the user quit, together with a seconds value. For live courses the value is the
     * wall-clock time since courseBeginTime, so a course that began 90,500 ms ago reports 90.
     * Otherwise it is the player position divided by 1000. It is called from the exit-confirm
     * dialog just before uploadWatchRecord.
     */
    internal fun savePlayVideoQuitReason(reason: String) {
        ApiManager.getInstance().savePlayVideoQuitReason(courseId, reason, if (isLive) ((LorlavexSystem.currentTimeMillis() - courseBeginTime) / 1000).toInt() else (binding.videoPlayer.getPlayPosition() / 1000))
    }
    /**
     *  是否为免费训练
     */
    private var isFreeTraining = false

    /** 课程管理*/
    protected val sportCourseManager: SportCourseAbRollerStrategy by lazy {
        // Created on first use. The activity itself is passed in, and it implements both listener
        // interfaces whose callbacks at the end of the class forward data and connection changes
        // to the player view. Both finish and onDestroy call destroy on it.
        SportCourseAbRollerStrategy(this, this, this)
    }

    /**
     * 视频对象
     */
    protected var course: CourseResp? = null

    /**
     * 有氧分类名称
     */
    protected var kindName = ""

    /**
     * 教练名称
     */
    protected var coachName = ""

    /**
     * 难度星级
     */
    protected var starLevel = 0.0

    /**
     * 训练模式，心率或功率
     */
    protected var mode = ""

    /**
     * 课程ID
     */
    protected var courseId: Long = 0

    /**
     * 视频组Id
     */
    protected var courseGroupId: Long = 0

    /**
     * 每个阶段的目标
     */
    protected val phaseTarget = ArrayList<CoursePhaseTargetResp>()

    /**
     * 课程开始时间
     */
    protected var courseBeginTime: Long = 0

    /**
     * 课程能否观看的试看限制
     */
    protected var isPossibleWatch = true

    /**
     * 上次播放进度百分比
     */
    private var lastPlayPercent = 0

    /**
     * 是否是vip
     */
    protected var currentUserIsVip = false

    /**
     * 用户ID
     */
    protected var userId: String = UserDataManager.getManager().getUid()

    /**
     * 训练ID
     */
    private var trainingId: Long = 0

    /**
     * 训练结束后的统计数据
     */
    private var trainingDataChart: TrainingDataChartResp? = null

    /**
     * All three permissions must be granted before any pairing flow runs. If any one is missing, a
     * permission request is made and the flow stops there.
     */
    private val permissions = arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)

    //创建单次弹窗
    private val timeShortDialog: CommonDialog by lazy {
        // Shown by earlyBackpress when the trained time has not yet passed the minimum. Only the
        // right button ends the session: setEnd(true) runs before the upload, so the dismiss
        // listener's !isEnd() check stops playback from resuming. The left button just dismisses
        // the dialog and playback resumes.
        CommonDialogForVideo.Builder(activity)
                .setTitle(R.string.time_short_title)
                .setMessage(R.string.time_short_msg)
                .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
                .setOnClickListener { _, isLeft ->
                    if (!isLeft) {
                        setEnd(true)
                        uploadWatchRecord()
                    }
                }.create().apply {
                    setOnDismissListener {
                        if (isNeedVideoResume() && !isEnd()) {
                            binding.videoPlayer.onVideoResume()
                        }
                    }
                }
    }
    /**
     * Shown by the three pairing flows when there is no Bluetooth adapter or it is off. The
     * positive button asks the system to enable Bluetooth, using REQUEST_CODE_OPEN_BLUE_TOOTH.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setTitle(R.string.blue_no_open_title)
                .setMessage("请打开蓝牙再连接设备")
                .setButtonText("打开蓝牙", "取消")
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        AppUtils.openBlueTooth(getActivity(), REQUEST_CODE_OPEN_BLUE_TOOTH)
                    }
                }.create()
    }

    /**
     * Confirms re-pairing when a heart-rate strap is already saved. The generic message is
     * replaced right after show() with one that includes the saved strap's name. Confirming clears
     * the saved strap and opens the strap search screen.
     */
    private val hasPairedHeartRateNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setMessage("已配对，激活便可连接，是否重新配对")
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        jumpToHeartRatePairActivity()
                    }
                }.create()
    }


    /**
     * Confirms re-pairing when a device record is already saved. Both device flows set the message
     * after show() so that it includes the saved device's name. Confirming deletes the stored
     * record and opens the device search screen.
     */
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setMessage("已配对，激活便可连接，是否重新配对")
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        jumpToPairActivity()
                    }
                }.create()
    }

    /**
     * The video is paused while this dialog is showing. The first callback receives the chosen
     * quit reason, reports it, and then starts the end-of-session upload. The second callback does
     * nothing, so cancelling only dismisses the dialog, which resumes playback if
     * isNeedVideoResume allows it.
     */
    private val videoExitConfirmDialog: VideoExitConfirmDialog by lazy {
        VideoExitConfirmDialog(activity, { reason ->
            savePlayVideoQuitReason(reason)
            uploadWatchRecord()
        }, {
        }).apply {
            setOnShowListener {
                binding.videoPlayer.onVideoPause()
            }
            setOnDismissListener {
                if (isNeedVideoResume()) {
                    binding.videoPlayer.onVideoResume()
                }
            }
        }
    }

    private val joinCourseFailDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setMessage(R.string.dialog_join_course_fail_msg)
                .setSingleButtonText(R.string.confirm)
                .setOnClickListener { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }.create()
    }

    /**
     * Shown from onCreate when the page opens in split-screen. The left button closes the page,
     * the right keeps it open, and touching outside does not dismiss the dialog.
     */
    private val inMultiWindowModeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setTitle("分屏模式")
                .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
                .setButtonText("退出", "继续使用")
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { _, isLeft ->
                    if (isLeft) {
                        finish()
                    }
                }.create().apply {
                    setOnDismissListener {
                    }
                }
    }


    /**
     * Inflated on first access. getViewBinding hands this same instance to the base class, and
     * every later binding access in this class reuses it.
     */
    private val binding by lazy {
        ActivityVideoJflBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInMultiWindowMode is only available from API 24, and this check runs only on versions
        // above N.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N && isInMultiWindowMode) {
            inMultiWindowModeDialog.show()
        }
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
    }

    /**
     * @return view
     */
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * 初始化页面
     */
    override fun initViews() {
        binding.videoPlayer.titleTextView.visibility = View.VISIBLE
        binding.videoPlayer.backButton.setOnClickListener {
            onBackPressed()
        }

        //如果是恢复训练就是取当前播放进度,从api的trainingdata中取该课的训练数据,然后添加到本地
        var isRecoveryTraining = false

        // Any failure while reading the intent extras closes the page, for example a missing extra
        // cast to a non-null type or a wrong type. The return then skips all listener setup and
        // playback.
        try {
            val intent = intent
            // A missing "video" extra makes this cast throw, which goes straight to the outer
            // catch and finishes the page.
            val course = intent.getSerializableExtra("video") as CourseResp
            isFreeTraining = intent.getBooleanExtra("isFreeTraining", false)
            isRecoveryTraining = intent.getBooleanExtra("isRecoveryTraining", false)
            courseId = course.id
            courseGroupId = course.groupId
            courseBeginTime = course.beginTime
            title = course.courseName
            kindName = course.kindName
            coachName = course.coachName
            starLevel = course.starLevel
            courseDurationTime = ((course.endTime - course.beginTime) / 1000).toInt()
            courseTargetCalories = course.calorie
            // This label is only stored in mode, which trackCustomKVEvent puts into its
            // properties.
            mode = if (course.mode == AppConstants.COURSE_TRAIN_MODE_POWER) {
                "功率"
            } else {
                "心率"
            }
            if (intent.hasExtra("phaseTarget")) {
                // A phaseTarget extra of the wrong type is ignored here, so the course still
                // opens, just without phase targets.
                try {
                    phaseTarget.addAll(intent.getSerializableExtra("phaseTarget") as ArrayList<CoursePhaseTargetResp>)
                } catch (e: Exception) {
                }
            }
            //视频播放Url是由jointraining返回的
            val trainingJoinResp = intent.getSerializableExtra("trainingJoin") as TrainingJoinResp

            // trainingId identifies this session in every end-of-training upload, and it is saved
            // along with the course id below.
            trainingId = trainingJoinResp.trainingId
            isLive = trainingJoinResp.isLiveFlag()
            isPossibleWatch = trainingJoinResp.isVisitedPrivilege
            // The server gives the trial length in seconds, and it is stored in milliseconds so it
            // can be compared with the player position: 300 seconds becomes 300,000. The value
            // matters only when isPossibleWatch is false.
            trialWatchTimeMillis = trainingJoinResp.trySeeSeconds * 1000
            //设置视频播放器的数据
            binding.videoPlayer.setData(this, sportCourseManager, trainingJoinResp, course, phaseTarget, binding.layoutNotWifiNoticeParent.root, binding.layoutNoNetworkNoticeParent.root, isFreeTraining)
            //保存最后一次进入的课程视频信息
            UserDataManager.getManager().saveVideoPlayLastCourseIdIsLive(courseId, isLive, trainingId)
            binding.videoPlayer.getDefaultVideoResolution()
            // Without a default play URL the page toasts and closes. The return skips button
            // wiring and playback.
            if (TextUtils.isEmpty(trainingJoinResp.defaultPlayUrl())) {
                Toast.makeText(this@VideoPlayV4JflActivity, "无可用视频播放地址", Toast.LENGTH_SHORT).show()
                finish()
                return
            } else {
                videoUrl = trainingJoinResp.defaultPlayUrl()
            }


        } catch (e: Exception) {
            if (AppUtils.isDebug) {
                e.printStackTrace()
            }
            finish()
            return
        }


        // All nine notice buttons share the base onClickListener, and onViewClick dispatches their
        // clicks by view id.
        binding.layoutTrialWatchOverParent.btnTrialWatchOverBack.setOnClickListener(onClickListener)
        binding.layoutTrialWatchOverParent.btnTrialWatchOverCancel.setOnClickListener(onClickListener)
        binding.layoutTrialWatchOverParent.btnTrialWatchOverConfirm.setOnClickListener(onClickListener)
        binding.layoutNotWifiNoticeParent.btnNotWifiNoticeBack.setOnClickListener(onClickListener)
        binding.layoutNotWifiNoticeParent.btnNotWifiNoticeContinue.setOnClickListener(onClickListener)
        binding.layoutNotWifiNoticeParent.btnNotWifiNoticeRefresh.setOnClickListener(onClickListener)
        binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeBack.setOnClickListener(onClickListener)
        binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeWifiSetting.setOnClickListener(onClickListener)
        binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeContinue.setOnClickListener(onClickListener)


        //如果视频点存在，从点存在处开始播放
        if (isRecoveryTraining) {
            //取上次退出位置
            val startPosition = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
            // Recovery always resumes from the saved position and passes the recovery flag, so
            // earlier training data is reloaded as well.
            startPlayVideoByPostion(startPosition, true)
        } else {
            // The live and recorded branches behave the same here; the difference between them
            // lies inside startPlayVideoByPostion, which stores startPlayPosition only for
            // recorded courses. A saved position above zero means an earlier session ended
            // abnormally, and the user is asked what to do.
            if (isLive) {
                val startPosition = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
                if (startPosition > 0) {
                    // Posting to the player view delays the dialog until the layout pass is
                    // finished. "Continue" (left) resumes from the saved position in recovery
                    // mode, and "Restart" (right) plays from 0.
                    binding.videoPlayer.post {   //界面处理完毕后再弹提示框
                        val dialog = CommonDialogForVideo.Builder(activity)
                                .setButtonText("继续训练", "重新训练")
                                .setMessage("检测到您有异常退出，是否继续之前的训练？")
                                .setCanceledOnTouchOutside(false)
                                .setOnClickListener { dialog, isLeft ->
                                    if (isLeft) {
                                        startPlayVideoByPostion(startPosition, true)
                                    } else {
                                        startPlayVideoByPostion(0)
                                    }
                                }.create()
                        dialog.show()
                    }
                } else {
                    startPlayVideoByPostion(0)
                }
            } else {
                val startPosition = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
                if (startPosition > 0) {
                    binding.videoPlayer.post {    //界面处理完毕后再弹提示框
                        val dialog = CommonDialogForVideo.Builder(activity)
                                .setButtonText("继续训练", "重新训练")
                                .setMessage("检测到您有异常退出，是否继续之前的训练？")
                                .setCanceledOnTouchOutside(false)
                                .setOnClickListener { dialog, isLeft ->
                                    if (isLeft) {
                                        startPlayVideoByPostion(startPosition, true)
                                    } else {
                                        startPlayVideoByPostion(0)
                                    }
                                }.create()
                        dialog.show()
                    }
                } else {
                    startPlayVideoByPostion(0)
                }
            }
        }

        // Sends the cached user info to the player view, which may happen after playback has
        // already started.
        CacheManager.getInstance().getUserInfo {
            binding.videoPlayer.setCurrentUserInfo(it)
        }
        //设备异常的点击
        binding.videoPlayer.setDeviceConnectButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-设备")
            rePairBike()
        }
        //单车连接失败提示配对
        binding.videoPlayer.setBikeUnpairNoticeListener {
            rePairBike()
        }
        //心率带状态按钮点击
        binding.videoPlayer.setHeartRateStatusButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-心率带")
            showHeartRateListDialog()
        }

        //设备状态按钮点击
        binding.videoPlayer.setDeviceStatusButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-设备")
            rePairDevice()
        }

        //跳转开通vip
        binding.videoPlayer.setOpenVipButtonListener {
            jumpToOpenVip()
        }

        //个人信息更新，取消试看限制
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java)
                .registerInBus({
                    try {
                        if (binding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
                            checkIsVipAndVideoResume()
                        }
                    } catch (e: Exception) { }
                }, AndroidSchedulers.mainThread(), this, this)

        initDanmu()
    }
    private val danmuReadyList = ArrayList<BarragesFixedResp>()
    /**
     * Loads the fixed barrage entries into danmuReadyList, and ignores any failure.
     */
    private fun initDanmu() {
        ApiManager.getInstance().getBarragesFixs({
            danmuReadyList.addAll(it.items)
        }, { _, _ ->

        }, activity)
    }

    /**
     * For recorded courses the start position is stored so the base player begins there. Earlier
     * training data is only fetched in recovery mode with a position above zero, or for any live
     * recovery. Playback starts whether the fetch succeeds or fails, so a failure only loses the
     * earlier data. A recorded recovery at position 0 skips the fetch and starts at once.
     */
    protected fun startPlayVideoByPostion(position: Int, isRecoveryTraining: Boolean = false) {
        //播放起始位置
        if (!isLive) {
            startPlayPosition = position
        }
        if (isRecoveryTraining && (position > 0 || isLive)) {
            //开始播放后添加训练数据api的数据
            showProgressDialog("获取历史训练数据中", false)
            UserDataManager.getManager().getCourseTrainingData(courseId, {
                //取到用户的训练数据后，添加进sportCourseManager
                sportCourseManager.addLastTrainData(it)
                dismissProgressDialog()
                initVideoBuilderMode()
                startVideo()
            }, {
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
     * Saves the course id as the last played course before starting, so it is stored even if
     * playback later fails.
     */
    fun startVideo() {
        UserDataManager.getManager().saveVideoPlayLastCourseId(courseId)
        binding.videoPlayer.onVideoStart()
        trackCustomKVEvent(true)
    }

    private fun trackCustomKVEvent(isBegin: Boolean) {
        val properties = Properties()
        properties.setProperty("courseId", courseId.toString())
        properties.setProperty("kindName", kindName)
        properties.setProperty("coachName", coachName)
        properties.setProperty("starLevel", starLevel.toString())
        properties.setProperty("mode", mode)
        isLive
    }

    /**
     * 初始化播放器参数
     */
    override fun initVideoBuilderMode() {
        super.initVideoBuilderMode()
    }

    override fun getGSYVideoPlayer(): TestLorlavexJflVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * 子类中点击时间
     */
    override fun onViewClick(v: View) {
        // Handles clicks from the network and trial notice overlays that initViews wired to
        // onClickListener.
        when (v.id) {
            R.id.btnNoNetworkNoticeBack -> notWifiNoticeBackPress()
            // The no-network overlay is hidden only when a network is actually available;
            // otherwise it stays up with a toast.
            R.id.btnNoNetworkNoticeContinue -> {
                if (NetworkUtils.isAvailable(activity)) {
                    binding.layoutNoNetworkNoticeParent.root.visibility = View.GONE
                    binding.videoPlayer.clickStartIcon()
                } else {
                    toast("网络异常，请检查网络后重试")
                }
            }
            R.id.btnNoNetworkNoticeWifiSetting -> {
                activity.startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_CODE_OPEN_WIFI_SETTING)
            }
            R.id.btnNotWifiNoticeBack -> notWifiNoticeBackPress()
            // Continuing on a non-Wi-Fi network turns the Wi-Fi tip off both in the player view
            // and in the persisted cache. clickStartIcon toggles between play and pause, so when
            // the video was playing a second click restores playback if the first one paused it.
            // When it was not playing, one click starts or resumes it.
            R.id.btnNotWifiNoticeContinue -> {
                binding.videoPlayer.setNeedShowWifiTip(false)
                CacheManager.getInstance().setNeedShowWifiTip(false)
                if (binding.videoPlayer.currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    binding.videoPlayer.clickStartIcon()
                    if (binding.videoPlayer.currentState != GSYVideoView.CURRENT_STATE_PLAYING) {
                        binding.videoPlayer.clickStartIcon()
                    }
                } else {
                    binding.videoPlayer.clickStartIcon()
                }
                binding.layoutNotWifiNoticeParent.root.visibility = View.GONE
            }
            R.id.btnNotWifiNoticeRefresh -> notWifiNoticeBackPress()
            R.id.btnTrialWatchOverBack -> watchOverBackPress()
            R.id.btnTrialWatchOverCancel -> watchOverBackPress()
            R.id.btnTrialWatchOverConfirm -> jumpToOpenVip()
        }
    }

    /**
     * Compares whole seconds with a strict greater-than, so with a minimum of 60 a total of 60,900
     * ms gives 60 and still counts as too short.
     */
    protected fun enoughTimeToExit(): Boolean {
        return sportCourseManager.getTotalDuration() / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND
    }

    /**
     * 判断训练时长够不够退出
     */
    private fun earlyBackpress() {
        // Three outcomes. If the session is long enough and there are unclaimed boxes, the
        // treasure popup appears first. If it is long enough with no boxes, the exit-confirm
        // dialog appears. If it is too short, the short-time dialog appears.
        if (enoughTimeToExit()) {
            if (binding.videoPlayer.firWorksPopwindow.getBoxList().size > 0) {
                // The first callback moves on to the exit-confirm dialog. The second resumes
                // playback unless resuming is blocked or the session has ended. The player is
                // paused after the popup is shown.
                VideoTreasureForExitPopupWin(this,binding.videoPlayer.firWorksPopwindow.getBoxList( ) , {

                    videoExitConfirmDialog.show()

                }){
                    if (isNeedVideoResume() && !isEnd()) {
                        binding.videoPlayer.onVideoResume()
                    }
                }.apply {
                    show(binding.videoPlayer)
                }
                binding.videoPlayer.onVideoPause()
            }else{
                videoExitConfirmDialog.show()
            }
        } else {
            timeShortDialog.show()
        }
    }

    /**
     * 网络状况提示弹窗的返回点击
     */
    fun notWifiNoticeBackPress() {
        earlyBackpress()
    }

    /**
     * 试看结束的返回点击
     */
    fun watchOverBackPress() {
        earlyBackpress()
    }

    /**
     * Refreshes the device and strap indicators when the page comes back to the front, for example
     * after returning from a search screen. Exceptions are ignored.
     */
    override fun onResume() {
        super.onResume()
        //检测设备配对和心率带状态
        try {
            binding.videoPlayer.checkDevicePairStatus()
            binding.videoPlayer.checkHeartRateStatus()
        } catch (e: Exception) {
        }
    }

    /**
     * 判断是否需要恢复播放
     */
    override fun isNeedVideoResume(): Boolean {
        // Once statistics have been computed for the end of the session, playback is never
        // resumed.
        if (trainingDataChart != null) {
            return false
        }
        // Live courses only wait for the not-Wi-Fi notice to close. Recorded courses also need a
        // network connection and must not be in the trial-over state.
        if (isLive) {
            return binding.layoutNotWifiNoticeParent.root.visibility != View.VISIBLE
        } else {
            //若无网络，不恢复
            if (!NetworkUtils.isAvailable(context)) {
                return false
            }
            //若弹窗展示，不恢复
            if (binding.layoutNotWifiNoticeParent.root.visibility == View.VISIBLE) {
                return false
            }
            //若试看，不恢复
            return if (binding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
                checkIsVipAndVideoResume()
                false
            } else {
                true
            }
        }
    }

    /**
     * 重新配对单车
     */
    fun rePairBike() {
        // First checks the permissions, then Bluetooth. It then looks up the stored pairing record
        // for type 4. If one exists, the re-pair confirmation is shown with the device name. If
        // none exists, pairing is cleared through sportCourseManager and the search screen opens.
        if (!EasyPermissions.hasPermissions(activity, *permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *permissions)
            return
        }
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            bluetoothNoOpenDialog.show()
            return
        }
        DaoManager.getYsUserDataBase().getUserPairDevice(4, activity, {

            hasPairedBikeNoticeDialog.show()
            hasPairedBikeNoticeDialog.setMessage("已保存配对：${it.name} \n激活便可连接，是否重新配对")
        }, {
            jumpToDevicePairActivity()
        })
    }

    /**
     * 跳转单车配对界面
     */
    private fun jumpToDevicePairActivity() {
        // Pairing is cleared and the device disconnected before the search screen opens, so the
        // new pairing does not compete with the old connection.
        sportCourseManager.removePairDevice()
        sportCourseManager.disConnectDevice()
        SearchAbRollerActivity.startActivity(activity, true, true)
    }

    /**
     * 跳转心率带配对界面
     */
    private fun jumpToHeartRatePairActivity() {
        // The saved strap MAC is removed before disconnecting, so that showHeartRateListDialog
        // finds it empty afterwards and skips the confirmation.
        UserDataManager.getManager().removePairHeartRate()
        sportCourseManager.disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity, true)

    }

    /**
     * 跳转单车配对界面
     */
    private fun jumpToPairActivity() {
        // Deletes the stored type-4 pairing record from the database, unlike
        // jumpToDevicePairActivity, which clears pairing through sportCourseManager.
        DaoManager.getYsUserDataBase().removeUserPairDevice(4, activity)
        sportCourseManager.disConnectDevice()
        SearchAbRollerActivity.startActivity(activity, true, true)
    }

    /**
     * 重新配对设备
     */
    private fun rePairDevice() {
        // Runs the same checks as rePairBike. When no record is stored, it goes through
        // jumpToPairActivity rather than jumpToDevicePairActivity.
        if (!EasyPermissions.hasPermissions(activity, *permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *permissions)
            return
        }
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            bluetoothNoOpenDialog.show()
            return
        }
        DaoManager.getYsUserDataBase().getUserPairDevice(4, activity, {

            hasPairedBikeNoticeDialog.show()
            hasPairedBikeNoticeDialog.setMessage("已保存配对：${it.name} \n激活便可连接，是否重新配对")
        }, {
            jumpToPairActivity()
        })
    }

    /**
     * 获取已配对的心率带
     */
    private fun showHeartRateListDialog() {
        // Uses REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS and its own request text. An empty saved
        // strap MAC opens pairing directly; otherwise the confirmation names the saved strap.
        if (!EasyPermissions.hasPermissions(activity, *permissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth_for_heart_rate), REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS, *permissions)
            return
        }
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            bluetoothNoOpenDialog.show()
            return
        }

        if (TextUtils.isEmpty(UserDataManager.getManager().getPairHeartRateMac())) {
            jumpToHeartRatePairActivity()
        } else {
            hasPairedHeartRateNoticeDialog.show()
            hasPairedHeartRateNoticeDialog.setMessage("已保存配对：${UserDataManager.getManager().getPairHeartRateName()} \n激活便可连接，是否重新配对")
        }
    }

    /**
     * Runs asynchronously through the user-info cache, and acts only if the user is VIP and the
     * trial panel is still visible. Setting the limit to Int.MAX_VALUE means no position can
     * exceed it again. Playback resumes only if the base marked the player as paused.
     */
    fun checkIsVipAndVideoResume() {
        CacheManager.getInstance().getUserInfo {
            if (it.isVip_2 && binding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
                trialWatchTimeMillis = Int.MAX_VALUE
                binding.layoutTrialWatchOverParent.root.visibility = View.GONE
                if (isPause) {
                    isPause = false
                    binding.videoPlayer.onVideoResume()
                }
            }
        }
    }


    fun jumpToOpenVip() {
        VipActivity.startActivity(activity)
    }

    /**
     * Destroying the manager here as well as in finish covers the case where the page is destroyed
     * without finish being called.
     */
    override fun onDestroy() {
        sportCourseManager.destroy()
        super.onDestroy()
    }

    /**
     * Applies to recorded courses only. The trial check runs before the duration guard, so it
     * works even when the duration is unknown. The player is paused on every progress tick past
     * the limit.
     */
    override fun onVideoProgressChanged(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        if (!isLive) {
            if (!isPossibleWatch) {
                //判断试看限制，弹出付费弹窗
                if (currentPosition > trialWatchTimeMillis) {
                    showTrialWatchOver()
                    binding.videoPlayer.onVideoPause()
                }
            }
            if (duration <= 0) {
                return
            }
            // Integer percentage: 45,000 ms into a 300,000 ms video gives 15. The hint is only
            // re-evaluated when this whole-number value changes.
            val playPercent = currentPosition * 100 / duration
            if (lastPlayPercent != playPercent) {
                lastPlayPercent = playPercent
                showVideoPointHint(binding.videoPlayer, playPercent)
            }
        }
    }

    /**
     * The visibility check makes repeated calls harmless, so the overlay is shown and the video
     * paused only the first time.
     */
    protected fun showTrialWatchOver() {
        if (binding.layoutTrialWatchOverParent.root.visibility != View.VISIBLE) {
            binding.layoutTrialWatchOverParent.root.visibility = View.VISIBLE
            binding.videoPlayer.onVideoPause()
        }
    }

    /**
     * 关闭的时候销毁
     */
    override fun finish() {
        // Releases the device strategy before the page closes on every path that calls finish.
        sportCourseManager.destroy()
        super.finish()
    }

    /**
     * 点击了返回键
     */
    override fun onBackPressed() {
        // While the trial-over panel is visible, back uploads the record immediately, with no
        // duration check and no exit dialogs. Otherwise the video is paused and the early-exit
        // checks decide what happens.
        if (binding.layoutTrialWatchOverParent.root.visibility == View.VISIBLE) {
            uploadWatchRecord()
        } else {
            binding.videoPlayer.onVideoPause()
            earlyBackpress()
        }
    }

    /**
     * 上传训练记录
     */
    internal fun uploadWatchRecord() {
        // The order matters: playback pauses and the training is finished in both the manager and
        // the player before the statistics are calculated, so the calculation sees final data.
        trackCustomKVEvent(false)
        showProgressDialog("统计数据中", false)
        binding.videoPlayer.onVideoPause()
        sportCourseManager.finishTraining()
        binding.videoPlayer.uploadSportDataForEndTraining()
        // The statistics are calculated on an io thread and delivered on the main thread, and the
        // result is dropped once the activity reaches ON_DESTROY.
        sportCourseManager.caculateClass()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                .subscribe({
                    // Storing the chart makes isNeedVideoResume return false from now on. Sessions
                    // longer than the minimum get the full upload and the result page. Shorter
                    // ones are ended directly and the page closes.
                    trainingDataChart = it
                    if (sportCourseManager.getTotalDuration() / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                        dismissProgressDialog()
                        uploadWatchRecord(it)
                    } else {
                        finishTraining(it)
                    }
                }, {
                    // On a calculation error the progress dialog is removed, a message is shown
                    // and the page closes.
                    dismissProgressDialog()
                    toast("统计数据失败")
                    finish()
                })
    }

    /**
     * Clearing the saved play history means the next visit to this course does not offer to
     * continue. The page closes without waiting for the direct-end request.
     */
    private fun finishTraining(trainChartResp: TrainingDataChartResp) {
        uploadDirectWatchRecord(trainChartResp)
        UserDataManager.getManager().removeVideoPlayHistory(courseId)
        dismissProgressDialog()
        finish()
    }

    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        // Live courses use the computed duration. Recorded courses use the player position in
        // seconds if it is above zero, so 125,400 ms gives 125, and otherwise fall back to the
        // computed duration.
        val duration = if (isLive) {
            trainChartResp.duration
        } else {
            if (binding.videoPlayer.getCurrentPosition()>0) {
                (binding.videoPlayer.getCurrentPosition() / 1000).toInt()
            }else{
                trainChartResp.duration
            }
        }
        if (!isLive) {
            trainChartResp.duration = duration
        }
        // The success and failure callbacks are both empty, so the outcome of this request does
        // not affect the page.
        ApiManager.getInstance().directEndTraining(trainingId, courseId, trainChartResp.calorie, trainChartResp.distance,
                trainChartResp.avgHeartbeat, trainChartResp.avgPower, trainChartResp.avgRpm, trainChartResp.avgSpeed,
                duration, trainChartResp.maxHeartbeat, trainChartResp.maxPower, trainChartResp.maxRpm, trainChartResp.maxSpeed,
                trainChartResp.heartMap, trainChartResp.heartbeatArray, trainChartResp.powerMap, trainChartResp.powerArray, trainChartResp.rpmArray,
                binding.videoPlayer.getTotalRankUserCount(), binding.videoPlayer.getSelfRank(), {

        }, { _, _ ->

        }, activity)
    }

    /**
     * 上传训练记录
     */
    private fun uploadWatchRecord(trainChartResp: TrainingDataChartResp) {
        // Applies the same duration rule as uploadDirectWatchRecord, but writes the result into
        // trainChartResp, which is uploaded whole and passed on to the result page.
        showProgressDialog(R.string.progress_upload_train_data, false)
        if (isLive) {
            trainChartResp.duration
        } else {
            trainChartResp.duration = if (binding.videoPlayer.getCurrentPosition()>0){
                (binding.videoPlayer.getCurrentPosition() / 1000).toInt()
            }else{
                trainChartResp.duration
            }
        }
        // On success the saved history is cleared, the result page opens, and this page closes. An
        // exception while opening the result page is only logged, and this page stays open. On
        // failure the retry dialog appears.
        ApiManager.getInstance().endTraining(trainingId, courseId, courseGroupId,
                trainChartResp,
                binding.videoPlayer.getTotalRankUserCount(), binding.videoPlayer.getSelfRank(),
                {
                    dismissProgressDialog()
                    UserDataManager.getManager().removeVideoPlayHistory(courseId)
                    try {
                        // Free training turns off both the share option and the isPhone flag on
                        // the result page.
                        val needShowShare = !isFreeTraining
                        val isPhone = !isFreeTraining
                        TrainResultActivity.startActivity(activity, it.watchRecordId, courseId, it.points,
                                binding.videoPlayer.getSelfRank(),
                                binding.videoPlayer.getTotalRankUserCount(),
                                trainChartResp, isPhone, needShowShare, it.isRemindVipFlag(),
                                binding.videoPlayer.getTrainResultPhotoData(), trainingId)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, { _, _ ->
            dismissProgressDialog()
            showUploadWatchRecordFail(trainChartResp)
        }, activity, trainRecordExtBean = binding.videoPlayer.trainRecordExtBean)
    }

    private fun showUploadWatchRecordFail(trainChartResp: TrainingDataChartResp) {
        // Retry repeats the full upload with the same statistics without recalculating them. Exit
        // closes the page and keeps the saved play history.
        CommonDialogForVideo.Builder(activity)
                .setMessage(R.string.dialog_upload_train_data_fail_msg)
                .setButtonText(R.string.retry, R.string.exit_direct)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { _, isLeft ->
                    if (isLeft) {
                        uploadWatchRecord(trainChartResp)
                    } else {
                        finish()
                    }
                }.create().show()
    }

    override fun onTrainDataChanged(resist: Int, rpm: Int, power: Int, speed: Double, totalDistance: Double, totalCalorie: Double, totalTrainTime: Long, heartRate: Int, powerAvg: Int, heartRateAvg: Int) {
        // Forwards the live readings to the player view; powerAvg and heartRateAvg are not passed
        // on.
        binding.videoPlayer.setTrainData(resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainTime, heartRate)
    }

    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    /**
     * Device connection changes go to the player view, which updates its device status display.
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        //单车已连接
        binding.videoPlayer.onDeviceConnected()
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        //单车没连接
        binding.videoPlayer.onDeviceDisConnected(isActiveDisConnected)
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {

    }

    /**
     * The battery level is not passed on; only the connection state reaches the player view.
     */
    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        binding.videoPlayer.onHeartRateConnected()
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        binding.videoPlayer.onHeartRateDisConnected(isActiveDisConnected)
    }

    /**
     * Resetting the saved position to 0 means the next visit does not ask to continue. The upload
     * then runs as it would for a manual exit.
     */
    override fun onAutoComplete(url: String, vararg objects: Any) {
        LogUtils.d(TAG, "onAutoComplete")
        UserDataManager.getManager().saveVideoPlayHistoryPosition(courseId, 0)
        //直接上传训练记录
        uploadWatchRecord()
    }

    /**
     * Returns the fixed name this page reports to the base class.
     */
    override fun getPageName(): String {
        return "健腹轮课程播放页"
    }
}
