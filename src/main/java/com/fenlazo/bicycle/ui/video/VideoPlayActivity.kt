/*
 * Plays a training course video in landscape and turns the session into an uploaded training
 * record. The companion functions pick a screen by outdoor-scene flag and smart-equipment id, and
 * only outdoor-scene riding lands here; initViews reads the course and join response from the
 * intent, picks a start position and starts playback through startPlayVideoByPostion. While
 * playing, SportCourseManager feeds device and training data back through the listener callbacks,
 * which forward it to LorlavexVideoPlayer, and progress callbacks enforce the trial-watch limit.
 * Every exit path (back, notice buttons, dialogs, auto-complete) ends in uploadWatchRecord, which
 * closes the training, computes the chart and either posts a full record and opens
 * TrainResultActivity or posts a direct record and finishes.
 */
package com.fenlazo.bicycle.ui.video

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.clj.fastble.data.BleDevice
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.fenlazo.bicycle.base.BaseViedoActivity
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.dialog.VideoExitConfirmDialog
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.video.v4.TrainTipBeforeCourseActivity
import com.fenlazo.bicycle.ui.video.v4.VideoGuideActivity
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4Activity
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4JflActivity
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4RowingMachineActivity
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4RunActivity
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4UnarmedActivity
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.bicycle.utils.ToastUtils
import com.fenlazo.bicycle.utils.VideoShowTypeUtils
import com.fenlazo.bicycle.widget.LorlavexVideoPlayer
import com.fenlazo.support.api.ApiManager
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
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Properties

import kotlin.math.max

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoBinding

/**
 * The activity implements both training listener interfaces, so the data and connection callbacks
 * near the end of the class are where device events reach the player view.
 */
class VideoPlayActivity : BaseViedoActivity<LorlavexVideoPlayer>(), OnTrainDataChangedListener, OnTrainDevicesConnectListener {
    /**
     * Created on first use with this activity passed three times; initViews hands it to the
     * player, and finish and onDestroy both call destroy on it.
     */
    private val sportCourseManager: SportCourseManager by lazy {
        SportCourseManager(this, this, this)
    }
    /**
     * Filled from the optional "phaseTarget" extra in initViews and passed to the player; it stays
     * empty when the extra is missing or fails to cast.
     */
    protected val phaseTarget = ArrayList<CoursePhaseTargetResp>()
    protected var course: CourseResp? = null
    protected var courseId: Long = 0
    protected var courseGroupId: Long = 0
    protected var courseBeginTime:Long = 0
    protected var kindName = ""
    protected var coachName = ""
    protected var starLevel: Double = 0.0
    /**
     * Holds a display label chosen in initViews: the power label for power-mode courses and the
     * heart-rate label for every other mode.
     */
    protected var mode = ""
    protected var isPossibleWatch = true//是否免费观看
    protected var isOutdoorSceneRiding = false//是否是实景骑行
    protected var currentUserIsVip = false//是否是VIP
    /**
     * Read once when the activity is constructed, so a later change of signed-in user is not
     * reflected here.
     */
    protected var userId: String = UserDataManager.getManager().uid
    /**
     * Set only when caculateClass succeeds in uploadWatchRecord; once non-null, isNeedVideoResume
     * always returns false, so playback is not resumed while the record is being finished.
     */
    private var trainingDataChart: TrainingDataChartResp? = null
    /**
     * Set when the user picks the negative button of timeShortDialog, so its dismiss listener does
     * not resume a video that is being closed.
     */
    private var isTimeShortEnding = false
    private var trainingId: Long = 0    // 加入训练成功的训练ID （录播、直播）

    /**
     * Evaluated lazily on first access in onResume, then reused for every later resume.
     */
    private val isDeviceHasNavigationBar: Boolean by lazy {
        NavigationBarUtils.checkDeviceHasNavigationBar(activity)
    }
    /**
     * Shown when the user leaves before the training is long enough to be recorded. Positive
     * resumes the video if isNeedVideoResume allows it; negative marks the session as ending and
     * uploads what exists, which leads to finishTraining because the duration check fails again
     * there.
     */
    private val timeShortDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setTitle(R.string.time_short_title)
            .setMessage(R.string.time_short_msg)
            .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
            .setOnClickListener { dialog, which ->
                if (which) {
                    if (isNeedVideoResume()) {//可以继续播放时恢复视频
                        binding.videoPlayer.onVideoResume()
                    }
                } else {
                    isTimeShortEnding = true
                    uploadWatchRecord()
                }
            }.create().apply {
                // Dismissing by any means other than the ending choice resumes playback, again
                // gated by isNeedVideoResume so overlays such as the non-WiFi notice stay in
                // effect.
                setOnDismissListener {
                    if (!isTimeShortEnding && isNeedVideoResume()) {
                        binding.videoPlayer.onVideoResume()
                    }
                }
            }
    }
    /**
     * Offered by rePairBike and showHeartRateListDialog when there is no Bluetooth adapter or it
     * is off; positive asks the system to enable it with REQUEST_CODE_OPEN_BLUE_TOOTH.
     */
    private val bluetoothNoOpenDialog:CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { which, isPositive ->
                if (isPositive) {
                    AppUtils.openBlueTooth(activity, REQUEST_CODE_OPEN_BLUE_TOOTH)
                }
            }.create()
    }
    /**
     * Default message is replaced in rePairBike with one that includes the saved bike name;
     * positive clears the saved pairing and opens the bike search screen.
     */
    private val hasPairedBikeNoticeDialog:CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { which, isPositive -> if (isPositive) jumpToBikePairActivity()}
            .create()
    }
    /**
     * Same flow as the bike dialog, for the heart-rate monitor; its message is set in
     * showHeartRateListDialog.
     */
    private val hasPairedHeartRateNoticeDialog:CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { which, isPositive -> if (isPositive) jumpToHeartRatePairActivity()}
            .create()
    }
    /**
     * Shown when the training is long enough to be recorded. Showing it pauses the player; the
     * first callback stores the chosen quit reason and uploads the record, the second resumes
     * playback.
     */
    private val videoExitConfirmDialog: VideoExitConfirmDialog by lazy {
        VideoExitConfirmDialog(activity, { reason ->
            savePlayVideoQuitReason(reason)
            uploadWatchRecord()
        }, {
            binding.videoPlayer.onVideoResume()
        }).apply {
            setOnShowListener {
                binding.videoPlayer.onVideoPause()
            }
            setOnDismissListener {
            }
        }
    }

    /**
     * Single-button dialog that dismisses itself and then finishes the activity.
     */
    private val joinCourseFailDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setMessage(R.string.dialog_join_course_fail_msg)
            .setSingleButtonText(R.string.confirm)
            .setOnClickListener { which, isPositive ->
                which.dismiss()
                finish()
            }.create()
    }
    /**
     * Checked together with EasyPermissions before any Bluetooth work; a missing entry triggers a
     * permission request instead of the pairing flow.
     */
    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Warns that split-screen mode may break the app; outside taps cannot close it, the positive
     * button finishes the activity and the other button only closes the dialog.
     */
    private val inMultiWindowModeDialog:CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
            .setTitle("分屏模式")
            .setMessage("当前处于分屏模式，可能导致APP无法正常使用")
            .setButtonText("退出", "继续使用")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { which, isPositive ->
                if (isPositive) {
                    finish()
                }
            }.create().apply {
                setOnDismissListener {
                }
            }
    }

    /**
     * Reports how far the user got when quitting. For a live course the time is wall-clock seconds
     * since courseBeginTime, e.g. a course that began 90,500 ms ago gives 90; for a recorded video
     * it is the player position in whole seconds.
     */
    fun savePlayVideoQuitReason(reason: String){
        var time = 0
        if(isLive){
            time = ((LorlavexSystem.currentTimeMillis() - courseBeginTime)/ 1000).toInt()

        }else{
            time = binding.videoPlayer.playPosition/ 1000
        }

        ApiManager.getInstance().savePlayVideoQuitReason(courseId,
            reason,
            time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isInMultiWindowMode exists from API 24; the check requires a level above N, so the
        // warning appears only on API 25 and later.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.N&&isInMultiWindowMode){
            inMultiWindowModeDialog.show()
        }
    }
    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
    }

    /**
     * Inflated on first access; getViewBinding exposes it to the base class, and every view used
     * below comes from this one instance.
     */
    private val binding: ActivityVideoBinding by lazy { ActivityVideoBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding = binding

    /**
     * Any exception while reading the intent, such as a missing "video" or "trainingJoin" extra
     * failing its non-null cast, finishes the activity before any listener is set or playback
     * starts.
     */
    override fun initViews() {
        binding.videoPlayer.titleTextView.visibility = View.VISIBLE
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }
        var isRecoveryTraining = false
        try {
            val video = intent.getSerializableExtra("video") as CourseResp
            isOutdoorSceneRiding = intent.getBooleanExtra("isOutdoorSceneRiding", false)
            isRecoveryTraining = intent.getBooleanExtra("isRecoveryTraining", false)
            courseId = video.id
            courseGroupId = video.groupId
            courseBeginTime = video.beginTime
            title = video.courseName
            kindName = video.kindName
            coachName = video.coachName
            starLevel = video.starLevel
            if(video.mode == AppConstants.COURSE_TRAIN_MODE_POWER) {
                mode = "功率"
            }else{
                mode = "心率"
            }
            if (intent.hasExtra("phaseTarget")) {
                // A bad phase-target extra is swallowed so the course can still play without
                // targets.
                try {
                    val target = intent.getSerializableExtra("phaseTarget") as ArrayList<CoursePhaseTargetResp>
                    phaseTarget.addAll(target)
                } catch (e: Exception) {
                }
            }
            val join = intent.getSerializableExtra("trainingJoin") as TrainingJoinResp
            trainingId = join.trainingId
            isLive = join.isLiveFlag()
            isPossibleWatch = join.isVisitedPrivilege
            // Converts the join response's trial seconds to milliseconds for
            // onVideoProgressChanged, e.g. 180 seconds gives 180,000 ms.
            trialWatchTimeMillis = join.trySeeSeconds * 1000
            // The player receives the manager, join data, course, targets and both notice layouts
            // before any URL check, so it is configured even on the path that then finishes.
            binding.videoPlayer.setData(this, sportCourseManager, join, video, phaseTarget,
                binding.layoutNotWifiNotice, binding.layoutNoNetworkNotice, isOutdoorSceneRiding)
            UserDataManager.getManager().saveVideoPlayLastCourseIdIsLive(courseId, isLive, trainingId)
            binding.videoPlayer.getDefaultVideoResolution()

            // A course without a default play URL cannot be played, so the user is told and the
            // activity closes before videoUrl is set.
            if (TextUtils.isEmpty(join.defaultPlayUrl())) {
                Toast.makeText(this, "无可用视频播放地址", Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            videoUrl = join.defaultPlayUrl()

        } catch (e: Exception) {
            if (AppUtils.isDebug) {
                e.printStackTrace()
            }
            finish()
            return
        }

        binding.btnTrialWatchOverBack.setOnClickListener(this)
        binding.btnTrialWatchOverCancel.setOnClickListener(this)
        binding.btnTrialWatchOverConfirm.setOnClickListener(this)
        binding.btnNotWifiNoticeBack.setOnClickListener(this)
        binding.btnNotWifiNoticeContinue.setOnClickListener(this)
        binding.btnNotWifiNoticeRefresh.setOnClickListener(this)
        binding.btnNoNetworkNoticeBack.setOnClickListener(this)
        binding.btnNoNetworkNoticeWifiSetting.setOnClickListener(this)
        binding.btnNoNetworkNoticeContinue.setOnClickListener(this)
        // Recovery training resumes at the saved position without asking; otherwise a saved
        // position above zero asks the user whether to continue or restart.
        if(isRecoveryTraining){
            startPlayVideoByPostion(UserDataManager.getManager().getVideoPlayHistoryPosition(courseId))
        }else {
            if (isLive) { //直播
                val uploadPosition = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
                if (uploadPosition > 0) {
                    // Posting to the player view delays the dialog until the view is attached, and
                    // playback does not start until the user chooses.
                    binding.videoPlayer.post {
                        CommonDialogForVideo.Builder(activity)
                            .setButtonText("继续训练", "重新训练")
                            .setMessage("检测到您有异常退出，是否继续之前的训练？").setCanceledOnTouchOutside(
                                false
                            ).setOnClickListener { isPositive, confirm ->
                                if (confirm) {
                                    startPlayVideoByPostion(uploadPosition)
                                } else {
                                    startPlayVideoByPostion(0)
                                }
                            }.create().show()
                    }
                } else {
                    startPlayVideoByPostion(0)
                }
            } else {
                // The recorded branch repeats the live branch: the saved position is only offered
                // when greater than zero, and restarting passes 0.
                val uploadPosition = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
                if (uploadPosition > 0) {
                    binding.videoPlayer.post {
                        CommonDialogForVideo.Builder(activity)
                            .setButtonText("继续训练", "重新训练")
                            .setMessage("检测到您有异常退出，是否继续之前的训练？")
                            .setCanceledOnTouchOutside(false)
                            .setOnClickListener { _, isPostive ->
                                if (isPostive) {
                                    startPlayVideoByPostion(uploadPosition)
                                } else {
                                    startPlayVideoByPostion(0)
                                }
                            }.create().show()
                    }
                } else {
                    startPlayVideoByPostion(0)
                }
            }
        }
        // 更新播放器中的vip信息
        CacheManager.getInstance().getUserInfo {
            binding.videoPlayer.setCurrentUserIsVip(it.isVip_2)
        }

        binding.videoPlayer.setBikeUnpairNoticeListener {
            rePairBike()
        }
        binding.videoPlayer.setHeartRateStatusButtonListener {
            showHeartRateListDialog()
        }
        binding.videoPlayer.setOpenVipButtonListener {
            jumpToOpenVip()
        }
        binding.videoPlayer.setBikeConnectButtonListener {
            rePairBike()
        }
        // A profile change while the trial-over overlay is showing re-checks VIP status, so buying
        // VIP in VipActivity can lift the trial limit on return; exceptions in the handler are
        // ignored.
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java)
            .registerInBus({
                try {
                    if (binding.layoutTrialWatchOver.visibility == View.VISIBLE) {
                        checkIsVipAndVideoResume()
                    }
                } catch (e: Exception) {

                }
            }, AndroidSchedulers.mainThread(), this, this)

        // api 28-----------------------------------------------------------
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
            // Posted to the decor view because rootWindowInsets is only available once the view is
            // attached.
            window.decorView.let { decorView ->
                decorView.post {
                    decorView.rootWindowInsets.displayCutout?.apply {
                        // 判断刘海屏的宽度为 左右调距的最大值
                        val width = max(safeInsetLeft, safeInsetRight)
                        binding.videoPlayer.setDisplayCutoutSafeSize(safeInsetLeft, safeInsetRight)
                        binding.btnNoNetworkNoticeBack.setMargins(left = width, right = width)
                        binding.btnNotWifiNoticeBack.setMargins(left = width, right = width)
                        binding.btnTrialWatchOverBack.setMargins(left = width, right = width)
                    }
                }
            }
        }
        //------------------------------------------------------------------
    }

    /**
     * Any MarginLayoutParams, including the relative and linear subclasses, is handled by the
     * first branch; layouts without margin support only log a warning. Unspecified sides are reset
     * to 0, not kept.
     */
    private fun View.setMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        when (val lp = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                lp.setMargins(left, top, right, bottom)
                layoutParams = lp
            }
            is RelativeLayout.LayoutParams -> {
                lp.setMargins(left, top, right, bottom)
                layoutParams = lp
            }
            is LinearLayout.LayoutParams -> {
                lp.setMargins(left, top, right, bottom)
                layoutParams = lp
            }
            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
        }
    }

    /**
     * Only recorded videos seek to the position; for live courses a positive position still
     * triggers loading of earlier training data.
     */
    protected fun startPlayVideoByPostion(position: Int){
        if(!isLive){
            startPlayPosition = position
        }
        if(position > 0){
            // The progress dialog cannot be cancelled, so the user waits until the history request
            // succeeds or fails; in both cases playback starts, with earlier data merged into the
            // manager only on success.
            showProgressDialog("获取历史训练数据中", false)
            UserDataManager.getManager().getCourseTrainingData(courseId, { data ->
                sportCourseManager.addLastTrainData(data)
                dismissProgressDialog()
                // initVideoBuilderMode must run before startVideo, since the base builder setup is
                // what the player starts from.
                initVideoBuilderMode()
                startVideo()
            },{ error ->
                dismissProgressDialog()
                initVideoBuilderMode()
                startVideo()
            })
        }else{
            initVideoBuilderMode()
            startVideo()
        }
    }
    /**
     * On the first run the guide layout is inflated from the ViewStub; its close button clears the
     * flag so the guide appears only once.
     */
    fun startVideo(){
        if (UserDataManager.getManager().isNeedShowVideoFirstInGuide()) {
            binding.viewStub.inflate()
            findView<View>(R.id.btnGuideClose).setOnClickListener {
                UserDataManager.getManager().setIsNeedShowVideoFirstInGuide(false)
                findView<View>(R.id.layoutGuide).setVisibility(View.GONE)
            }
        }
        // Records the course as the last played before starting, alongside the live flag and
        // training id saved in initViews.
        UserDataManager.getManager().saveVideoPlayLastCourseId(courseId)
        binding.videoPlayer.onVideoStart()
        trackCustomKVEvent(true)
    }

    /**
     * Gathers course attributes into a Properties object at start and at upload.
     */
    private fun trackCustomKVEvent(isBegin:Boolean){
        val properties = Properties()
        properties.setProperty("courseId", courseId.toString())
        properties.setProperty("kindName", kindName)
        properties.setProperty("coachName", coachName)
        properties.setProperty("starLevel", starLevel.toString())
        properties.setProperty("mode", mode)
        isLive
    }
    override fun initVideoBuilderMode() {
        super.initVideoBuilderMode()
        // Schedules a message 60 seconds after playback setup; onDestroy removes all messages from
        // this handler.
        handler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG, (60 * 1000).toLong())
    }

     override fun getGSYVideoPlayer(): LorlavexVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Handles clicks for the trial-over, non-WiFi and no-network overlays registered in initViews;
     * the base class routes view clicks here.
     */
    override fun onViewClick(v: View) {
        when(v){
            binding.btnTrialWatchOverBack-> watchOverBackPress()
            binding.btnTrialWatchOverCancel->{
                watchOverBackPress()
            }
            binding.btnTrialWatchOverConfirm ->{
                jumpToOpenVip()
            }
            binding.btnNotWifiNoticeBack->{
                notWifiNoticeBackPress()
            }
            binding.btnNotWifiNoticeContinue ->{
                // Continuing on mobile data turns off the WiFi tip both for this player and in the
                // cache, so later sessions skip it as well.
                binding.videoPlayer.setNeedShowWifiTip(false)
                CacheManager.getInstance().setNeedShowWifiTip(false)
                // 2：播放中状态
                if(binding.videoPlayer.currentState == 2){
                    binding.videoPlayer.clickStartIcon()
                    if(binding.videoPlayer.currentState != 2){
                        // 点击后不是播放中状态，再点击一次
                        binding.videoPlayer.clickStartIcon()
                    }
                }
                else{
                    binding.videoPlayer.clickStartIcon()
                }
                binding.layoutNotWifiNotice.visibility = View.GONE
            }
            binding.btnNotWifiNoticeRefresh->{
                // The notice is hidden only when a network is available and it is WiFi; mobile
                // data keeps the notice and shows a toast.
                if(NetworkUtils.isAvailable(activity) && NetworkUtils.isWifiConnected(activity)){
                    binding.layoutNotWifiNotice.visibility = View.GONE
                    binding.videoPlayer.clickStartIcon()
                }else{
                    toast("非WIFI网络")
                }
            }
            binding.btnNoNetworkNoticeBack->{
                notWifiNoticeBackPress()
            }
            binding.btnNoNetworkNoticeContinue ->{
                if(NetworkUtils.isAvailable(activity)){
                    binding.layoutNoNetworkNotice.visibility = View.GONE
                    binding.videoPlayer.clickStartIcon()
                }else{
                    toast("网络异常，请检查网络后重试")
                }
            }
            binding.btnNoNetworkNoticeWifiSetting ->{
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                // Opens system WiFi settings for a result with REQUEST_CODE_OPEN_WIFI_SETTING.
                activity.startActivityForResult(intent, REQUEST_CODE_OPEN_WIFI_SETTING)
            }
        }
    }

    // 训练时长达到记录要求时确认退出，否则提示时长过短
    fun notWifiNoticeBackPress(){

        if(sportCourseManager.totalDuration/1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND){
            videoExitConfirmDialog.show()
        }else{
            timeShortDialog.show()
        }
    }

    /**
     * Same duration test as notWifiNoticeBackPress, used by the trial-over back and cancel
     * buttons.
     */
    fun watchOverBackPress(){
        if(sportCourseManager.totalDuration/1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND){
            videoExitConfirmDialog.show()
        }else{
            timeShortDialog.show()
        }
    }
    /**
     * Re-checks bike and heart-rate status on every resume, so returning from the pairing screens
     * refreshes the player; any exception is swallowed.
     */
    override fun onResume() {
        super.onResume()
        try{
            binding.videoPlayer.checkBikePairStatus()
            binding.videoPlayer.checkHeartRateStatus()

            //隐藏手机底部的虚拟导航键
            if(isDeviceHasNavigationBar){
                NavigationBarUtils.hideNavigationBar(window)
            }

        }catch (e: Exception){

        }

    }
    /**
     * The base class asks this before resuming. The checks run in order: a finished chart blocks
     * resume, live courses depend only on the non-WiFi notice, recorded courses need a network,
     * and then the non-WiFi and trial-over overlays block it.
     */
    override fun isNeedVideoResume(): Boolean {
            // 已有训练数据图表时，不需要
            if (trainingDataChart != null) {
                return false
            }

            // 直播只检测非WIFI提示
            if (isLive) {
                return binding.layoutNotWifiNotice.visibility != View.VISIBLE
            } else {
                // 录播检测有无网络
                if (!NetworkUtils.isAvailable(context)) {
                    return false
                }
            }

            // 非WIFI提示显示时，不能播放
            if (binding.layoutNotWifiNotice.visibility == View.VISIBLE) {
                return false
            }

            // 有试看提示，就是不能播放
            if (binding.layoutTrialWatchOver.visibility == View.VISIBLE) {
                // Besides refusing, this starts an async VIP check that may hide the overlay and
                // resume playback on its own.
                checkIsVipAndVideoResume()
                return false
            }
            return true
        }

    /**
     * Needs all Bluetooth and location permissions and an enabled adapter; with a saved bike it
     * asks before re-pairing, otherwise it goes straight to the search screen. The permission
     * request here uses code 1.
     */
    private fun rePairBike() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            // 检测蓝牙打开，配对信息
            val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled) {
                bluetoothNoOpenDialog.show()
            } else {
                if(UserDataManager.getManager().isHasPairedBike){
                    val deviceNick = UserDataManager.getManager().getPairBikeName()
                    val dialogMsg = "已保存配对：" + deviceNick + " \n激活便可连接，是否重新配对"
                    // The dialog is shown before its message is set, replacing the built-in text
                    // with one that names the saved bike.
                    hasPairedBikeNoticeDialog.show()
                    hasPairedBikeNoticeDialog.setMessage(dialogMsg)
                }else {
                    jumpToBikePairActivity()
                }
            }
        } else {
            // 当权限不足
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1, *permissions)
        }
    }

    /**
     * The saved pairing is removed and the bike disconnected before the search screen opens.
     */
    private fun jumpToBikePairActivity() {
        UserDataManager.getManager().removePairBike()
        sportCourseManager.disConnectBike()
        SearchBikeNewActivity.startActivity(activity, true, true)
    }
    private fun jumpToHeartRatePairActivity() {
        UserDataManager.getManager().removePairHeartRate()
        sportCourseManager.disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity, true)
    }
    /**
     * Same gate as rePairBike; an empty saved heart-rate MAC counts as unpaired and leads directly
     * to pairing, and the permission request uses REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS.
     */
    private fun showHeartRateListDialog() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            // 检测蓝牙打开，配对信息
            val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled) {
                bluetoothNoOpenDialog.show()
            } else {
                if(TextUtils.isEmpty(UserDataManager.getManager().getPairHeartRateMac())){
                    jumpToHeartRatePairActivity()
                }else {
                    val deviceNick = UserDataManager.getManager().getPairHeartRateName()
                    val dialogMsg = "已保存配对：$deviceNick \n激活便可连接，是否重新配对"
                    hasPairedHeartRateNoticeDialog.show()
                    hasPairedHeartRateNoticeDialog.setMessage(dialogMsg)
                }
            }
        } else {
            // 当权限不足
            EasyPermissions.requestPermissions(this,
                getString(R.string.permissions_request_bluetooth_for_heart_rate),
                REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS, *permissions)
        }
    }

    /**
     * Runs asynchronously from the cached profile. For a VIP while the trial overlay is visible,
     * setting trialWatchTimeMillis to Int.MAX_VALUE stops onVideoProgressChanged from ever
     * tripping again; playback resumes only if it was paused.
     */
    fun checkIsVipAndVideoResume(){
        CacheManager.getInstance().getUserInfo {
            binding.videoPlayer.setCurrentUserIsVip(it.isVip_2)
            if(it.isVip_2 && binding.layoutTrialWatchOver.visibility == View.VISIBLE){
                trialWatchTimeMillis = Integer.MAX_VALUE
                binding.layoutTrialWatchOver.visibility = View.GONE
                if(isPause){
                    isPause = false
                    binding.videoPlayer.onVideoResume()
                }
            }
        }
    }
    fun jumpToOpenVip(){
        VipActivity.startActivity(activity)
    }
    override fun onDestroy() {
        // Removes both the activity handler's pending messages and the player's before tearing
        // down the manager, so no delayed callback reaches a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        binding.videoPlayer.mHandler.removeCallbacksAndMessages(null)
        // finish also calls destroy, so when the activity closed through finish the manager
        // receives destroy a second time here.
        sportCourseManager.destroy()
        super.onDestroy()
    }

    /**
     * Last whole percentage reported; hints fire only when the integer percentage changes, so each
     * milestone is handled once per pass rather than on every tick.
     */
    private var lastPlayPercent = 0
    /**
     * Only recorded videos are checked. A non-free course pauses behind the trial overlay once the
     * position exceeds the trial limit, e.g. 180,001 ms against 180,000.
     */
    override fun onVideoProgressChanged(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        if(!isLive){
            if(!isPossibleWatch){
                if(currentPosition > trialWatchTimeMillis){
                    showTrialWatchOver()
                    binding.videoPlayer.onVideoPause()
                }
            }

            if(duration > 0){
                // Integer percentage of the position, e.g. 60,000 ms of 300,000 ms gives 20 and
                // shows the 20% hint; a duration of 0 is skipped to avoid dividing by zero.
                val percent = (currentPosition * 100)/duration
                if(lastPlayPercent != percent){
                    lastPlayPercent = percent
                    showVideoPointHint(percent)
                }
            }
        }
    }
   /**
    * Shows a popup over the player at 20, 50 and 80 percent; every other value does nothing.
    */
   private fun showVideoPointHint(playPercent: Int ){
        when(playPercent){
            20->{
                val popupWindow = VideoPointHint(this, 20)
                popupWindow.showPopupWindow(binding.videoPlayer)
            }
            50->{
                val popupWindow = VideoPointHint(this, 50)
                popupWindow.showPopupWindow(binding.videoPlayer)
            }
            80->{
                val popupWindow = VideoPointHint(this, 80)
                popupWindow.showPopupWindow(binding.videoPlayer)
            }
            else->{}
        }
    }
    /**
     * The visibility guard keeps the overlay from being re-shown and the player from being paused
     * again on every later progress tick.
     */
    protected fun showTrialWatchOver(){
        if(binding.layoutTrialWatchOver.visibility != View.VISIBLE){
            binding.layoutTrialWatchOver.visibility = View.VISIBLE
            binding.videoPlayer.onVideoPause()
        }
    }

    /**
     * Releases the training manager before the activity closes, on every path that calls finish.
     */
    override fun finish() {
        sportCourseManager.destroy()
        super.finish()
    }

    /**
     * With the trial overlay showing, back uploads the record at once; otherwise playback is
     * paused and the dialog depends on whether the training is long enough to be recorded.
     */
    override fun onBackPressed() {
        if(binding.layoutTrialWatchOver.visibility == View.VISIBLE){
            uploadWatchRecord()
        }
        else {
            binding.videoPlayer.onVideoPause()
            // 训练时长达到记录要求时确认退出，否则提示时长过短
            if (sportCourseManager.totalDuration / 1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                videoExitConfirmDialog.show()
            } else {
                timeShortDialog.show()
            }
        }
    }

    /**
     * Ends the session: pauses, tells the manager the training has finished, uploads sport data,
     * then computes the chart on an IO thread and handles the result on the main thread, dropping
     * it if the activity is destroyed first.
     */
    fun uploadWatchRecord(){
        trackCustomKVEvent(false)
        showProgressDialog("统计数据中", false)
        binding.videoPlayer.onVideoPause()
        sportCourseManager.finishTraining()
        // 上传运动数据
        binding.videoPlayer.uploadSportDataForEndTraining()
        sportCourseManager.caculateClass()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                // Stored before branching so isNeedVideoResume refuses to resume from here on.
                trainingDataChart = it
                //判断训练时长是否达到记录要求
                if(sportCourseManager.totalDuration/1000 > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND){
                    dismissProgressDialog()
                    uploadWatchRecord(it)
                }else{
                    finishTraining(it)
                }
            }, {
                dismissProgressDialog()
            })
    }

    /**
     * The direct upload is started with empty callbacks, so the saved position is removed and the
     * activity finishes without waiting for its result.
     */
    private fun finishTraining(it: TrainingDataChartResp) {
        uploadDirectWatchRecord(it)
        UserDataManager.getManager().removeVideoPlayHistory(courseId)
        dismissProgressDialog()
        finish()
    }

    /**
     * Posts the full record with rank data; success clears the saved position, opens the result
     * screen and finishes, failure offers retry or exit through showUploadWatchRecordFail.
     */
    private fun uploadWatchRecord(trainChartResp: TrainingDataChartResp){
        showProgressDialog(R.string.progress_upload_train_data, false)
        if(isLive){

        }else{
            // Recorded videos replace the chart duration with the player position in whole
            // seconds, e.g. 125,400 ms gives 125; a position of 0 keeps the chart's own duration.
            // Live courses keep the chart duration.
            trainChartResp.duration = if (binding.videoPlayer.getCurrentPosition() > 0) (binding.videoPlayer.getCurrentPosition() / 1000).toInt() else trainChartResp.duration
        }
        ApiManager.getInstance().endTraining(
            trainingId,
            courseId,
            courseGroupId,
            trainChartResp,
            binding.videoPlayer.getTotalRankUserCount(),
            binding.videoPlayer.getSelfRank(),
            { result ->
                dismissProgressDialog()
                UserDataManager.getManager().removeVideoPlayHistory(courseId)
                try {
                    // Outdoor scene riding turns off both the real-time riding and energy display
                    // flags on the result screen.
                    val isRealTimeRiding = !isOutdoorSceneRiding
                    val displayEnergy = !isOutdoorSceneRiding
                    TrainResultActivity.startActivity(
                        activity,
                        result.watchRecordId,
                        courseId,
                        result.points,
                        binding.videoPlayer.getSelfRank(),
                        binding.videoPlayer.getTotalRankUserCount(),
                        trainChartResp,
                        isRealTimeRiding,
                        displayEnergy,
                        result.isRemindVipFlag(),
                        binding.videoPlayer.getTrainResultPhotoData(),
                        trainId = 0,
                        isOutdoorSceneRiding
                    )
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { code, message ->
                dismissProgressDialog()
                showUploadWatchRecordFail(trainChartResp)
            },
            requestActivity = activity,
            trainRecordExtBean = binding.videoPlayer.trainRecordExtBean
        )
    }

    /** 直接上传训练数据 */
    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        var duration = trainChartResp.duration
        if(isLive){

        }else{
            duration = if (binding.videoPlayer.getCurrentPosition() > 0) (binding.videoPlayer.getCurrentPosition() / 1000).toInt() else trainChartResp.duration

            trainChartResp.duration = duration
        }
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
            binding.videoPlayer.getTotalRankUserCount(),
            binding.videoPlayer.getSelfRank(),
            { },
            { _, _ -> },
            activity,
            0
        )
    }

    /**
     * Retry calls the full upload again with the same chart; exit finishes without posting a
     * record. Outside taps cannot close the dialog.
     */
    private fun showUploadWatchRecordFail(trainChartResp: TrainingDataChartResp) {
        CommonDialogForVideo.Builder(activity)
            .setMessage(R.string.dialog_upload_train_data_fail_msg)
            .setButtonText(R.string.retry, R.string.exit_direct)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, isPositive ->
                if (isPositive) {
                    uploadWatchRecord(trainChartResp)
                } else {
                    finish()
                }
            }.create().show()
    }
    /**
     * Forwards live readings to the player; the powerAvg and heartRateAvg values are not
     * forwarded.
     */
    override fun onTrainDataChanged(resist: Int, rpm: Int, power: Int, speed: Double, totalDistance: Double,
                                    totalCalorie: Double, totalTrainTime: Long, heartRate: Int, powerAvg: Int, heartRateAvg: Int) {
        binding.videoPlayer.setTrainData(resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainTime, heartRate)
    }

    /**
     * Bound to the main looper and left without a handleMessage override.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {}
    /**
     * On each bike connection the player is updated, the battery-low dialog is given the reported
     * battery level and checkOta runs with 1L for this device.
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        binding.videoPlayer.onBikeConnected()
        //设备电量低要提醒
        BleDeviceBatteryLowDialog(activity).show(info.battery)
        checkOta(1L, bleDevice, info)
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        binding.videoPlayer.onBikeDisConnected(isActiveDisConnected)
    }

    override fun onHeartRateConnected(bleDevice:BleDevice, battery:Int) {
        binding.videoPlayer.onHeartRateConnected()
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        binding.videoPlayer.onHeartRateDisConnected(isActiveDisConnected)
    }
    //region 设备、心率连接失败，什么都不做
    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {
    }
    //endregion

    override fun onAutoComplete(url: String, vararg objects: Any) {
        LogUtils.d(TAG, "onAutoComplete")
        UserDataManager.getManager().saveVideoPlayHistoryPosition(courseId, 0)
        uploadWatchRecord()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video
    }



    companion object {
        private const val MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG = 85
        private const val isDebugLive = false    // 测试用，是否播放直播
        private var rmptVideoUrl = "rtmp://live.hkstv.hk.lxdns.com/live/hks "
        private const val REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS = 2
        private const val REQUEST_CODE_OPEN_BLUE_TOOTH = 3
        private const val REQUEST_CODE_OPEN_WIFI_SETTING = 4

        /**
         * Outdoor scene riding reopens this activity with the recovery flag, which makes initViews
         * resume at the saved position without asking; no phase targets are passed on that path.
         * Other courses go to the V4 screen for smart-equipment ids 0 to 5, and any other id
         * starts nothing.
         */
        fun startActivityForRecoveryTraining(activity: Activity, course: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp) {
            if (course.isOutdoorSceneRiding) {  // 实景骑行
                VideoShowTypeUtils.setShowType(course.id, true)
                val intent = Intent(activity, VideoPlayActivity::class.java)
                intent.putExtra("video", course)
                intent.putExtra("trainingJoin", trainingJoinResp)
                intent.putExtra("isRecoveryTraining", true)
                intent.putExtra("isOutdoorSceneRiding", true)
                activity.startActivity(intent)
            } else {
                VideoShowTypeUtils.setShowType(course.id, false)
                // 智能设备ID （0 无动力课程V4、1 动感单车V4、2 跑步机V4、3 划船机V4、4 健身车V4、5 椭圆机V4）
                when (course.smartEquipmentId) {
                    0 -> VideoPlayV4UnarmedActivity.startActivityForRecoveryTraining(activity, course, phaseTarget, trainingJoinResp)
                    1 -> VideoPlayV4Activity.startActivityForRecoveryTraining(activity, course, phaseTarget, trainingJoinResp)
                    2 -> VideoPlayV4RunActivity.startActivityForRecoveryTraining(activity, course, phaseTarget, trainingJoinResp)
                    3 -> VideoPlayV4RowingMachineActivity.startActivityForRecoveryTraining(activity, course, phaseTarget, trainingJoinResp)
                    4 -> VideoPlayV4JflActivity.startActivityForRecoveryTraining(activity, course, phaseTarget, trainingJoinResp)
                    5 -> VideoPlayV4EllipticalActivity.startActivityForRecoveryTraining(activity, course, phaseTarget, trainingJoinResp)
                }
            }
        }

        /**
         * Saves the show type first, then routes: outdoor scene riding opens this activity,
         * passing phase targets only when non-empty. Otherwise the coach tip (id 1 with the config
         * flag) takes precedence over the first-run guide (ids 1, 2, 3 and 5), and each marks
         * itself as shown; otherwise the id selects a V4 screen, with 14 sharing the id 1 screen
         * and unknown ids shown a toast.
         */
        fun startActivity(activity: Activity, course: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp, isOutdoorSceneRiding: Boolean = false) {
            VideoShowTypeUtils.setShowType(course.id, isOutdoorSceneRiding)
            // 实景骑行
            if (isOutdoorSceneRiding) {
                val intent = Intent(activity, VideoPlayActivity::class.java)
                intent.putExtra("video", course)
                if (phaseTarget != null && !phaseTarget.isEmpty()) {
                    intent.putExtra("phaseTarget", phaseTarget)
                }
                intent.putExtra("trainingJoin", trainingJoinResp)
                intent.putExtra("isOutdoorSceneRiding", isOutdoorSceneRiding)
                activity.startActivity(intent)
            } else {
                val userId = UserDataManager.getManager().uid
                val coachDescFlag = course.smartEquipmentId == 1 && SysConfigManager.getManager().isNeedShowCoachTip
                val isShowGuide =
                    !UserDataManager.getManager().isFirstVideoShowGuide &&
                            (course.smartEquipmentId == 1 || course.smartEquipmentId == 2 || course.smartEquipmentId == 3 || course.smartEquipmentId == 5)

                if (coachDescFlag) {
                    TrainTipBeforeCourseActivity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                    UserDataManager.getManager().setFirstVideoShowCoachTip()
                } else if (isShowGuide) {
                    VideoGuideActivity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                    UserDataManager.getManager().setFirstVideoShowGuide()
                } else {
                    // 智能设备ID （0 无动力课程V4、 1 动感单车V4、 2 跑步机V4、3 划船机V4、 4 健身车V4、5 椭圆机V4）
                    when (course.smartEquipmentId) {
                        0 -> VideoPlayV4UnarmedActivity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                        1 -> VideoPlayV4Activity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                        2 -> VideoPlayV4RunActivity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                        3 -> VideoPlayV4RowingMachineActivity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                        4 -> VideoPlayV4JflActivity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                        5 -> VideoPlayV4EllipticalActivity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                        14 -> VideoPlayV4Activity.startActivity(activity, course, phaseTarget, trainingJoinResp)
                        else -> ToastUtils.show(activity, "抱歉，暂不支持该课程")
                    }
                }
            }
        }

        /**
         * Builds a CourseResp with only id and name copied and the same fixed label as both coach
         * and kind, leaving all other fields at their defaults, then starts the outdoor-scene path
         * without phase targets.
         */
        fun startActivityForOutdoorSceneRiding(activity: Activity, courseResp: CourseRealTimeRidingResp, trainingJoinResp: TrainingJoinResp) {
            val course = CourseResp()
            course.id = courseResp.id
            course.courseName = courseResp.courseName
            course.coachName = "实景骑行"
            course.kindName = "实景骑行"
            startActivity(activity, course, null, trainingJoinResp, true)
        }
    }
}
