/*
 * Plays a rowing-machine course video while a training strategy object tracks live data from a
 * Bluetooth rowing machine and heart-rate strap and feeds it to the player widget. A launcher
 * calls startActivity or startActivityForRecoveryTraining, which pack the course, optional phase
 * targets and join response into the intent. initViews unpacks them, picks the start position and
 * wires the overlay buttons. Every exit path (back key, trial-over overlay, smart-knob end, video
 * completion) ends in uploadWatchRecord, which computes a training summary off the main thread and
 * then either uploads a full record and opens the result screen, or ends short sessions directly.
 * finish, onDestroy and the finish event all destroy the strategy, and isHasFinish lets device
 * connections that arrive late be dropped.
 */
package com.fenlazo.bicycle.ui.video.v4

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
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.clj.fastble.data.BleDevice
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.fenlazo.bicycle.base.BaseViedoActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.dialog.VideoExitConfirmDialog
import com.fenlazo.bicycle.dialog.VideoTreasureForExitPopupWin
import com.fenlazo.bicycle.manager.SportCourseRowingMachineStrategy
import com.fenlazo.bicycle.ui.search.SearchHeartRateLandscapeActivity
import com.fenlazo.bicycle.ui.search.SearchRowingMachineActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.widget.TestLorlavexRowingMachinePlayer
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.ActivtiyToFinishEvent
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
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList
import java.util.Properties
import java.util.concurrent.TimeUnit

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoRowingMachineBinding

class VideoPlayV4RowingMachineActivity : BaseViedoActivity<TestLorlavexRowingMachinePlayer>(), OnTrainDataChangedListener, OnTrainDevicesConnectListener {


    /**
     * Created lazily on first access. The activity is passed in as both the data listener and the
     * connection listener, so onTrainDataChanged and the onDevice/onHeartRate callbacks below are
     * driven by this object.
     */
    internal val sportCourseManager: SportCourseRowingMachineStrategy by lazy {
        SportCourseRowingMachineStrategy(this, this@VideoPlayV4RowingMachineActivity, this)
    }

    /**
     * Filled once in initViews from the optional "phaseTarget" extra and handed to the player by
     * reference in setData. It stays empty when the launcher had no targets, because the start
     * methods omit the extra for a null or empty list.
     */
    protected val phaseTarget = ArrayList<CoursePhaseTargetResp>()
    protected var course: CourseResp? = null

    /**
     * Key for the saved play position, the last-course records, the quit reason and both
     * end-training uploads.
     */
    protected var courseId: Long = 0
    /**
     * Used only in the full endTraining upload.
     */
    protected var courseGroupId: Long = 0

    /**
     * Course start time in milliseconds. It matters only for live sessions, where
     * savePlayVideoQuitReason subtracts it from the current clock to get elapsed seconds.
     */
    protected var courseBeginTime: Long = 0
    protected var kindName: String = ""
    protected var coachName: String = ""
    protected var starLevel: Double = 0.0
    protected var mode: String = ""
    /**
     * Holds -1 until initViews copies course.mode. It is later passed to the smart knob as its
     * display mode.
     */
    protected var courseMode: Int = -1

    /**
     * When false, onVideoProgressChanged compares the play position with trialWatchTimeMillis and
     * shows the trial-over overlay once the limit is passed.
     */
    protected var isPossibleWatch = true//是否可以一直观看，还是有试看时长
    protected var isOutdoorSceneRiding = false//是否户外骑行的会话
    protected var currentUserIsVip = false//当前用户是否VIP
    /**
     * Read once when the activity is constructed; a later profile change does not update it.
     */
    protected var userId: String = UserDataManager.getManager().uid

    /**
     * Server training id taken from the join response and sent with both the direct-end and
     * full-end uploads.
     */
    private var trainingId: Long = 0

    /**
     * Set back to true every time jumpToDevicePairActivity runs.
     */
    internal var isNeedShowResetDataNoticeDialog = true

    /**
     * rePairBike and showHeartRateListDialog check all three permissions together; if any one is
     * missing, all three are requested instead of continuing to pairing.
     */
    private val permissions = arrayOf(
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN",
            "android.permission.ACCESS_FINE_LOCATION")

    /**
     * Filled asynchronously by initDanmu. It stays empty if the request fails, because the error
     * callback does nothing.
     */
    private val danmuReadyList = ArrayList<BarragesFixedResp>()

    //没有打开蓝牙
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        // The positive button asks the system to turn Bluetooth on, using
        // REQUEST_CODE_OPEN_BLUE_TOOTH as the request code; the negative button only closes the
        // dialog.
        CommonDialogForVideo.Builder(activity).setTitle(R.string.blue_no_open_title).setMessage("请打开蓝牙再连接设备")
                .setButtonText("打开蓝牙", "取消").setOnClickListener { dialog, isPositiveClick ->
                    if (isPositiveClick) {
                        AppUtils.openBlueTooth(activity, REQUEST_CODE_OPEN_BLUE_TOOTH)
                    }
                }.create()
    }

    //当前训练时长过短提示
    private val timeShortDialog: CommonDialog by lazy {
        // Shown by earlyBackpress when the training is too short to keep. Choosing the negative
        // button marks the session ended and runs uploadWatchRecord, which then takes its
        // short-session branch and finishes without a result page.
        CommonDialogForVideo.Builder(activity).setTitle(R.string.time_short_title).setMessage(R.string.time_short_msg)
                .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive).setOnClickListener { dialog, isPositiveClick ->
                    if (!isPositiveClick) {
                        setEnd(true)
                        uploadWatchRecord()
                    }

                }.create().apply {
                    // Resumes only if isNeedVideoResume allows it and the session is not ended, so
                    // closing the dialog after choosing to end does not restart playback.
                    setOnDismissListener {
                        if (isNeedVideoResume() && !isEnd()) {
                            binding.videoPlayer.onVideoResume()
                        }
                    }
                }
    }

    /**
     * rePairBike shows this dialog and then replaces its message with the saved device name.
     * Confirming clears the saved pairing and opens the device search.
     */
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity).setMessage("已配对，激活便可连接，是否重新配对").setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { dialog, isPositiveClick ->
                    if (isPositiveClick) {
                        jumpToDevicePairActivity()
                    }
                }.create()
    }

    /**
     * Same flow as the rowing-machine dialog, but for the saved heart-rate strap; confirming
     * clears that pairing and opens the heart-rate search.
     */
    private val hasPairedHeartRateNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity).setMessage("已配对，激活便可连接，是否重新配对").setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { dialog, isPositiveClick ->
                    if (isPositiveClick) {
                        jumpToHeartRatePairActivity()
                    }
                }.create()
    }

    /**
     * The first lambda gets the quit reason the user picked, reports it with the elapsed seconds,
     * then ends training; the second lambda does nothing. Playback pauses when the dialog shows
     * and may resume when it is dismissed, so the video does not run behind it.
     */
    private val videoExitConfirmDialog: VideoExitConfirmDialog by lazy {
        VideoExitConfirmDialog(activity, { reason ->
            savePlayVideoQuitReason(reason)
            uploadWatchRecord()
        }, {}).apply {
            setOnShowListener { binding.videoPlayer.onVideoPause() }
            setOnDismissListener {
                if (isNeedVideoResume() && !isEnd()) {
                    binding.videoPlayer.onVideoResume()
                }
            }
        }
    }

    /**
     * A single-button dialog: confirming dismisses it and closes the activity.
     */
    private val joinCourseFailDialog: CommonDialog by lazy {
        CommonDialog.Builder(activity)
                .setMessage(R.string.dialog_join_course_fail_msg)
                .setSingleButtonText(R.string.confirm).setOnClickListener { dialog, isPositiveClickOrGravityStart ->
                    dialog.dismiss()
                    finish()
                }.create()
    }

    /**
     * Shown from onCreate when the screen opens in split-screen mode. "Exit" finishes the activity
     * and "continue" only closes the dialog. Touching outside does not dismiss it.
     */
    private val inMultiWindowModeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity).setTitle("分屏模式").setMessage("当前处于分屏模式，可能导致APP无法正常使用").setButtonText("退出", "继续使用")
                .setCanceledOnTouchOutside(false).setOnClickListener { dialog, isPositiveClick ->
                    if (isPositiveClick) {
                        finish()
                    }
                }.create().apply {
                    setOnDismissListener {

                    }
                }
    }

    /**
     * Main-thread handler whose only use here is the delayed message from initVideoBuilderMode.
     * onDestroy clears every pending message, so none is delivered after teardown.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Reset on every creation so onDeviceConnected treats the screen as active.
        // isInMultiWindowMode needs API 24; the strict > N check means the split-screen warning is
        // checked only on API 25 and later.
        isHasFinish = false
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (isInMultiWindowMode) {
                inMultiWindowModeDialog.show()
            }
        }



    }


    /**
     * Acts only when the event names BaseVideoPlayActivity's simple class name; it then
     * disconnects the device and destroys the strategy. Any exception is ignored.
     */
    override fun onActivtiyToFinishEvent(event: ActivtiyToFinishEvent) {
        try {
            if (TextUtils.equals(event.activityClassSimpleName, BaseVideoPlayActivity::class.java.simpleName)) {
                sportCourseManager.disConnectDevice()
                sportCourseManager.destroy()
            }
        } catch (e: Exception) {

        }
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
    }

    /**
     * Inflated on first access. getViewBinding hands it to the base class, and every later access
     * reuses the same instance.
     */
    private val binding: ActivityVideoRowingMachineBinding by lazy {
        ActivityVideoRowingMachineBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        // 返回 ViewBinding 实例
        return binding
    }

    /**
     * For live sessions the time is the seconds since the course began, e.g. begin 1,000,000 ms
     * and now 1,120,000 ms gives 120. For recorded video it is the player position divided by 1000
     * with integer division, e.g. 95,500 ms gives 95.
     */
    internal fun savePlayVideoQuitReason(reason: String) {
        val time: Int = if (isLive) {
            ((LorlavexSystem.currentTimeMillis() - courseBeginTime) / 1000).toInt()
        } else {
            binding.videoPlayer.playPosition / 1000
        }
        ApiManager.getInstance().savePlayVideoQuitReason(courseId, reason, time)
    }

    /**
     * Overwritten on each rowing-machine connection with whether the device reported FTMS.
     */
    private var isSupportFtms = false

    override fun initViews() {
        //增加title
        binding.videoPlayer.titleTextView.visibility = View.VISIBLE
        //设置返回键
        binding.videoPlayer.backButton.setOnClickListener { onBackPressed() }

        // The try block yields the recovery flag. If any required extra is missing or of the wrong
        // type, the cast throws, the stack trace is printed in debug builds, and the activity
        // finishes and returns, so nothing below runs with half-read state.
        val isRecoveryTraining = try {
            val course = intent.getSerializableExtra("video") as CourseResp
            isOutdoorSceneRiding = intent.getBooleanExtra("isOutdoorSceneRiding", false)
            val isRecoveryTraining = intent.getBooleanExtra("isRecoveryTraining", false)
            courseId = course.id
            courseGroupId = course.groupId
            courseBeginTime = course.beginTime
            title = course.courseName
            kindName = course.kindName
            coachName = course.coachName
            starLevel = course.starLevel
            courseMode = course.mode
            // Analytics label: the rowing-RPM mode gets the stroke-rate label and every other mode
            // gets the heart-rate label.
            mode = if (course.mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM) "桨频" else "心率"

            if (intent.hasExtra("phaseTarget")) {
                // A bad phaseTarget extra is ignored and the list stays empty, instead of aborting
                // the whole launch.
                try {
                    val phaseTargetResps = intent.getSerializableExtra("phaseTarget") as ArrayList<CoursePhaseTargetResp>
                    phaseTarget.addAll(phaseTargetResps)

                } catch (e: Exception) {
                }
            }
            val trainingJoin = intent.getSerializableExtra("trainingJoin") as TrainingJoinResp

            trainingId = trainingJoin.trainingId

            // Live mode, watch privilege and the trial limit all come from the join response. For
            // example, trySeeSeconds of 180 gives trialWatchTimeMillis of 180,000.
            isLive = trainingJoin.isLiveFlag()
            isPossibleWatch = trainingJoin.isVisitedPrivilege
            trialWatchTimeMillis = trainingJoin.trySeeSeconds * 1000

            // Must run before any playback start below, because the player needs the strategy,
            // course, targets and both network notice views.
            binding.videoPlayer.setData(this, sportCourseManager, trainingJoin, course, phaseTarget, binding.layoutNotWifiNoticeParent.layoutNotWifiNotice, binding.layoutNoNetworkNoticeParent.layoutNoNetworkNotice, isOutdoorSceneRiding)

            //保存上次训练的课程id
            UserDataManager.getManager().saveVideoPlayLastCourseIdIsLive(courseId, isLive, trainingId)
            binding.videoPlayer.getDefaultVideoResolution()
            // With no playable URL, a toast is shown and the activity finishes. The return leaves
            // initViews before any button listener is set or playback starts.
            if (TextUtils.isEmpty(trainingJoin.defaultPlayUrl())) {
                Toast.makeText(this, "无可用视频播放地址", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            videoUrl = trainingJoin.defaultPlayUrl()

            isRecoveryTraining
        } catch (e: Exception) {
            if (AppUtils.isDebug) {
                e.printStackTrace()
            }
            finish()
            return
        }

        //初始化监听器
        binding.layoutTrialWatchOverParent.btnTrialWatchOverBack.setOnClickListener(this)
        binding.layoutTrialWatchOverParent.btnTrialWatchOverCancel.setOnClickListener(this)
        binding.layoutTrialWatchOverParent.btnTrialWatchOverConfirm.setOnClickListener(this)
        binding.layoutNotWifiNoticeParent.btnNotWifiNoticeBack.setOnClickListener(this)
        binding.layoutNotWifiNoticeParent.btnNotWifiNoticeContinue.setOnClickListener(this)
        binding.layoutNotWifiNoticeParent.btnNotWifiNoticeRefresh.setOnClickListener(this)
        binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeBack.setOnClickListener(this)
        binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeWifiSetting.setOnClickListener(this)
        binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeContinue.setOnClickListener(this)

        // There are three start paths. Recovery always resumes the saved position with the
        // recovery flag set. Otherwise, whether live or recorded, a saved position above 0 asks
        // the user to continue or restart, and no saved position starts at 0. The prompt is posted
        // to the player view so it shows once the view is attached.
        if (isRecoveryTraining) {
            //强制设置上次播放进度，并标识为从恢复训练中开启
            val startPlayPosition = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
            startPlayVideoByPostion(startPlayPosition, true)
        } else if (isLive) {
            val startPlayPosition = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
            if (startPlayPosition > 0) {
                binding.videoPlayer.post {
                    CommonDialog.Builder(activity).setButtonText("继续训练", "重新训练")
                            .setMessage("检测到您有异常退出，是否继续之前的训练？").setCanceledOnTouchOutside(false)
                            .setOnClickListener { dialog, isPositiveClick ->
                                if (isPositiveClick) {
                                    startPlayVideoByPostion(startPlayPosition, true)
                                } else {
                                    startPlayVideoByPostion(0)
                                }
                            }.create().show()
                }
            } else {
                startPlayVideoByPostion(0)
            }
        } else {
            val startPlayPosition = UserDataManager.getManager().getVideoPlayHistoryPosition(courseId)
            if (startPlayPosition > 0) {
                binding.videoPlayer.post {
                    CommonDialog.Builder(activity).setButtonText("继续训练", "重新训练")
                            .setMessage("检测到您有异常退出，是否继续之前的训练？").setCanceledOnTouchOutside(false)
                            .setOnClickListener { dialog, isPositiveClick ->
                                if (isPositiveClick) {
                                    startPlayVideoByPostion(startPlayPosition, true)
                                } else {
                                    startPlayVideoByPostion(0)
                                }
                            }.create().show()
                }
            } else {
                startPlayVideoByPostion(0)
            }
        }
        // The user info arrives through the cache callback and is passed to the player for
        // display.
        CacheManager.getInstance().getUserInfo {
            binding.videoPlayer.setCurrentUserInfo(it)
        }
        binding.videoPlayer.setBikeUnpairNoticeListener {
            rePairBike()
        }
        binding.videoPlayer.setHeartRateStatusButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-心率带")
            showHeartRateListDialog()
        }
        binding.videoPlayer.setOpenVipButtonListener {
            jumpToOpenVip()
        }
        binding.videoPlayer.setDeviceConnectButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-设备")
            rePairBike()
        }

        // While the trial-over overlay is visible, any profile change, such as returning from the
        // VIP page, rechecks VIP status and may hide the overlay and resume. The event is
        // delivered on the main thread, and any exception is ignored.
        RxBus.getRxBus().ofType(UserProfileChangedEvent::class.java).registerInBus({ event ->
            try {
                if (binding.layoutTrialWatchOverParent.layoutTrialWatchOver.visibility == View.VISIBLE) {
                    checkIsVipAndVideoResume()
                }

            } catch (e: Exception) {

            }

        }, AndroidSchedulers.mainThread(), this, this)

        initDanmu()

    }

    /**
     * Fetches fixed barrage items and appends them to danmuReadyList; failures are silently
     * dropped.
     */
    private fun initDanmu() {
        ApiManager.getInstance().getBarragesFixs({ t: ApiResponItemsResp<BarragesFixedResp> ->
            danmuReadyList.addAll(t.items)
        }, { _, _ -> }, activity)
    }

    /**
     * False from onCreate until finish sets it to true; onDeviceConnected reads it to decide
     * whether to drop a late connection.
     */
    protected var isHasFinish: Boolean = false

    /**
     * The last whole play percent that was reported, so showVideoPointHint fires only when the
     * percent changes.
     */
    private var lastPlayPercent = 0
    /**
     * For recorded video the start position is stored in the base class; live playback ignores it.
     * History data is fetched only for recovery with a position above 0, or for recovery of a live
     * course. Success and failure both start playback, but only success merges the old data into
     * the strategy and saves it through the player. Example: recovery of a recorded video with
     * position 0 skips the fetch.
     */
    protected fun startPlayVideoByPostion(startPlayPosition: Int, isRecoveryTraining: Boolean = false) {
        if (!isLive) {
            this.startPlayPosition = startPlayPosition
        }
        if (isRecoveryTraining && (startPlayPosition > 0 || isLive)) {
            showProgressDialog("获取历史训练数据中", false)
            UserDataManager.getManager().getCourseTrainingData(courseId, { resultRespTmp2 ->
                sportCourseManager.addLastTrainData(resultRespTmp2)
                dismissProgressDialog()
                initVideoBuilderMode()
                startVideo()
                try {
                    binding.videoPlayer.saveCourseTrainingData()
                } catch (e: Exception) {
                }
            }) {
                dismissProgressDialog()
                initVideoBuilderMode()
                startVideo()
            }

        } else {

            initVideoBuilderMode()
            startVideo()
        }
    }

    /**
     * Records this course as the last one played, starts the player, then builds the begin
     * analytics parameters.
     */
    fun startVideo() {
        //开始播放 保存最近的视频id
        UserDataManager.getManager().saveVideoPlayLastCourseId(courseId)

        //启动视频

        binding.videoPlayer.onVideoStart()
        trackCustomKVEvent(true)
    }


    /**
     * Builds a property set from the course fields. It is called with true when playback starts
     * and with false when uploading.
     */
    private fun trackCustomKVEvent(isBegin: Boolean) {
        // 构造自定义参数的Map对象
        val params = Properties()
        params.setProperty("courseId", courseId.toString())
        params.setProperty("kindName", kindName)
        params.setProperty("coachName", coachName)
        params.setProperty("starLevel", starLevel.toString())
        params.setProperty("mode", mode)
        isLive
    }

    /**
     * After the base setup, posts MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG to the handler 60,000
     * ms later. onDestroy removes it if the activity goes away first.
     */
    override fun initVideoBuilderMode() {
        super.initVideoBuilderMode()

        handler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG, 60 * 1000.toLong())
    }


    override fun getGSYVideoPlayer(): TestLorlavexRowingMachinePlayer {
        return binding.videoPlayer
    }

    /**
     * Finds the clicked overlay button by comparing the view with the binding's buttons.
     * Trial-over back and cancel both go through the early-exit flow, and confirm opens the VIP
     * page.
     */
    override fun onViewClick(v: View) {
        if (v == binding.layoutTrialWatchOverParent.btnTrialWatchOverBack) {
            watchOverBackPress()
        } else if (v === binding.layoutTrialWatchOverParent.btnTrialWatchOverCancel) {
            watchOverBackPress()
        } else if (v === binding.layoutTrialWatchOverParent.btnTrialWatchOverConfirm) {
            jumpToOpenVip()
        } else if (v === binding.layoutNotWifiNoticeParent.btnNotWifiNoticeBack) {
            notWifiNoticeBackPress()
        } else if (v == binding.layoutNotWifiNoticeParent.btnNotWifiNoticeContinue) {
            //继续使用移动数据网络播放, 本地保存网络状态通知开关不再弹出
            //设置这个notwifitip的监听器标识 设置成false 这样 播放时的通知栏告知 不再出现
            binding.videoPlayer.setNeedShowWifiTip(false)
            // Stores the choice in the cache as well as on the player, so the mobile-data tip is
            // not raised again.
            CacheManager.getInstance().setNeedShowWifiTip(false)

            //用户点击继续播放 这时连接网络需要时间 判断视频状态
            if (binding.videoPlayer.currentState == 2) {
                //这里手动调用 播放的监听器方法事件
                binding.videoPlayer.clickStartIcon()
                //如果上述点击未改变状态(可能网络稍微延迟较大) 这里 再点击一次
                if (binding.videoPlayer.currentState != 2) {
                    binding.videoPlayer.clickStartIcon()
                }
            } else {
                binding.videoPlayer.clickStartIcon()
            }
            // The notice is hidden only after playback has been triggered.
            binding.layoutNotWifiNoticeParent.layoutNotWifiNotice?.visibility = View.GONE
        } else if (v === binding.layoutNotWifiNoticeParent.btnNotWifiNoticeRefresh) {
            notWifiNoticeBackPress()
        } else if (v === binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeBack) {
            notWifiNoticeBackPress()
        } else if (v === binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeContinue) {
            // Continue works only when a network is available; otherwise the user gets a toast and
            // the notice stays up.
            if (NetworkUtils.isAvailable(activity)) {
                binding.layoutNoNetworkNoticeParent.layoutNoNetworkNotice?.visibility = View.GONE
                binding.videoPlayer.clickStartIcon()
            } else {
                toast("网络异常，请检查网络后重试")
            }
        } else if (v === binding.layoutNoNetworkNoticeParent.btnNoNetworkNoticeWifiSetting) {
            //前往手动设置
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            // Opens the system Wi-Fi settings with REQUEST_CODE_OPEN_WIFI_SETTING as the request
            // code.
            activity.startActivityForResult(intent, REQUEST_CODE_OPEN_WIFI_SETTING)
        } else {
            v.id
        }
    }


    //验证骑行时间是否足以保存骑行记录返回服务器
    protected fun enoughTimeToExit(): Boolean {
        // Milliseconds become whole seconds before the strict comparison, so 59,999 ms counts as
        // 59 s.
        val time = sportCourseManager.getTotalDuration() / 1000
        return time > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND
    }


    /**
     * Entry point for the network notice buttons; it runs the same early-exit flow as the back
     * key.
     */
    fun notWifiNoticeBackPress() {
        earlyBackpress()
    }

    /**
     * Entry point for the trial-over buttons; it runs the same early-exit flow.
     */
    fun watchOverBackPress() {
        earlyBackpress()
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the pairing and heart-rate indicators each time the screen returns, for
        // example after a search screen. Exceptions are ignored.
        try {
            binding.videoPlayer.checkDevicePairStatus()
            binding.videoPlayer.checkHeartRateStatus()
        } catch (e: Exception) {

        }
    }

    /**
     * The checks run in order. Once the end-of-training summary exists, playback never resumes.
     * Live playback resumes unless the mobile-data notice is up, with no network check. Recorded
     * playback needs a network, no mobile-data notice and no trial-over overlay. When that overlay
     * is visible, this starts an async VIP check that can resume playback by itself.
     */
    override fun isNeedVideoResume(): Boolean {
        if (trainingDataChart != null) { //训练结束后 trainingDataChart 会被赋值，此时不再恢复播放
            return false
        }
        if (this.isLive) {
            return binding.layoutNotWifiNoticeParent.layoutNotWifiNotice?.visibility != View.VISIBLE
        }
        if (!NetworkUtils.isAvailable(context)) {
            return false
        }
        if (binding.layoutNotWifiNoticeParent.layoutNotWifiNotice?.visibility == View.VISIBLE) {
            return false
        }
        if (binding.layoutTrialWatchOverParent.layoutTrialWatchOver.visibility == View.VISIBLE) {
            checkIsVipAndVideoResume()
            return false
        }
        return true
    }

    /**
     * Requires the permissions, then an enabled Bluetooth adapter, then looks up the saved pairing
     * in the database. If one is found, the re-pair confirmation shows the device name; otherwise
     * the device search opens directly. Missing permissions trigger a request for all three.
     */
    fun rePairBike() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            //permission is granted
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter != null && adapter.isEnabled) {
                DaoManager.getYsUserDataBase().getUserPairDevice(3, activity, { t ->
                    hasPairedBikeNoticeDialog.show()
                    val msg = "已保存配对：" + t.name + " \n激活便可连接，是否重新配对"
                    hasPairedBikeNoticeDialog.setMessage(msg)
                }) {
                    jumpToDevicePairActivity()
                }
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            // Do not have permissions, request them now
            //permission not granted
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *permissions)
        }
    }

    /**
     * Clears the saved pairing and disconnects before opening the search, so the old machine does
     * not stay connected alongside the new one. It also re-arms isNeedShowResetDataNoticeDialog.
     */
    private fun jumpToDevicePairActivity() {
        isNeedShowResetDataNoticeDialog = true
        sportCourseManager.removePairDevice()
        sportCourseManager.disConnectDevice()
        SearchRowingMachineActivity.startActivity(activity, true, true)
    }

    /**
     * Same idea for the heart-rate strap: the saved pairing is removed and the strap disconnected
     * before the search screen opens.
     */
    private fun jumpToHeartRatePairActivity() {
        UserDataManager.getManager().removePairHeartRate()
        sportCourseManager.disConnectHeartRate()
        SearchHeartRateLandscapeActivity.startActivity(activity, true)
    }

    /**
     * Uses the same permission and adapter gates as rePairBike, but reads the saved strap from
     * UserDataManager. An empty MAC goes straight to the search; otherwise the re-pair dialog
     * shows the saved name.
     */
    private fun showHeartRateListDialog() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            //permission is granted
            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (adapter != null && adapter.isEnabled) {
                if (TextUtils.isEmpty(UserDataManager.getManager().pairHeartRateMac)) {
                    jumpToHeartRatePairActivity()
                } else {
                    hasPairedHeartRateNoticeDialog.show()
                    val msg = "已保存配对：" + UserDataManager.getManager().pairHeartRateName + " \n激活便可连接，是否重新配对"
                    hasPairedHeartRateNoticeDialog.setMessage(msg)
                }
            } else {
                bluetoothNoOpenDialog.show()
            }
        } else {
            // Do not have permissions, request them now
            //permission not granted
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth_for_heart_rate), REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS, *permissions)
        }
    }

    /**
     * The user info callback is async, so overlay visibility is checked again inside it. For a
     * VIP, the trial limit becomes Integer.MAX_VALUE, which makes the position check in
     * onVideoProgressChanged false from then on. Playback resumes only if it was paused.
     */
    fun checkIsVipAndVideoResume() {
        CacheManager.getInstance().getUserInfo { userResp ->
            if (userResp.isVip_2 && binding.layoutTrialWatchOverParent.layoutTrialWatchOver.visibility == View.VISIBLE) {
                trialWatchTimeMillis = Integer.MAX_VALUE
                binding.layoutTrialWatchOverParent.layoutTrialWatchOver.visibility = View.GONE

                //如果当前处于暂停状态，则取消暂停并恢复播放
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
     * Pending handler messages are cleared before the strategy is destroyed. finish also destroys
     * the strategy, so destroy can be called twice for one activity.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        sportCourseManager.destroy()
        super.onDestroy()
    }

    /**
     * Live streams skip both the trial limit and the progress hints. For recorded video, passing
     * the trial limit without watch privilege shows the overlay and pauses. The percent uses
     * integer division, e.g. position 90,000 of 600,000 gives 15. The duration check avoids
     * dividing by zero before the length is known.
     */
    override fun onVideoProgressChanged(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
        if (isLive) {

        } else {

            if (isPossibleWatch == false && currentPosition > trialWatchTimeMillis) {
                showTrialWatchOver()
                binding.videoPlayer.onVideoPause()
            }
            if (duration > 0) {
                val playPercent = (currentPosition * 100 / duration)
                if (lastPlayPercent != playPercent) {
                    lastPlayPercent = playPercent
                    showVideoPointHint(binding.videoPlayer, playPercent)
                }
            }
        }


    }

    /**
     * Acts only while the overlay is hidden, so repeated progress callbacks past the limit do not
     * show it or pause again.
     */
    protected fun showTrialWatchOver() {
        if (binding.layoutTrialWatchOverParent?.layoutTrialWatchOver?.visibility != View.VISIBLE) {
            binding.layoutTrialWatchOverParent?.layoutTrialWatchOver?.visibility = View.VISIBLE
            binding.videoPlayer.onVideoPause()
        }
    }

    /**
     * The flag is set before the strategy is destroyed, so a device connection that arrives
     * afterwards sees the screen as finished and disconnects.
     */
    override fun finish() {
        isHasFinish = true
        sportCourseManager.destroy()
        super.finish()
    }

    /**
     * With the trial-over overlay showing, back ends training at once without a confirmation
     * dialog. Otherwise it pauses and runs the early-exit flow. Exceptions are ignored.
     */
    override fun onBackPressed() {
        try {
            if (binding.layoutTrialWatchOverParent.layoutTrialWatchOver != null && binding.layoutTrialWatchOverParent.layoutTrialWatchOver.visibility == View.VISIBLE) {
                uploadWatchRecord()
            } else {
                //手机返回键退出
                binding.videoPlayer.onVideoPause()
                earlyBackpress()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 提早结束视频播放,会根据训练时长是否足够弹窗提示用户确认结束
     */
    private fun earlyBackpress() {
        // For a long-enough session with collected treasure boxes, the treasure popup comes first:
        // its first callback opens the exit confirmation and its second resumes playback if
        // allowed. Without boxes, the confirmation shows directly. A short session gets the
        // too-short dialog instead.
        if (enoughTimeToExit()) {
            //有宝箱时弹出宝箱弹窗
            if (binding.videoPlayer.firWorksPopwindow.getBoxList().size > 0) {
                val videoTreasureForExitPopupWin = VideoTreasureForExitPopupWin(this, binding.videoPlayer.firWorksPopwindow.getBoxList(), {
                    videoExitConfirmDialog.show()
                }, {
                    if (isNeedVideoResume() && !isEnd()) {
                        binding.videoPlayer.onVideoResume()
                    }
                })
                videoTreasureForExitPopupWin.show(binding.videoPlayer)
                binding.videoPlayer.onVideoPause()
            } else {
                videoExitConfirmDialog.show()

            }
        } else {
            timeShortDialog.show()
        }
    }

    /**
     * Set when the summary succeeds; once it is non-null, isNeedVideoResume always returns false.
     */
    private var trainingDataChart: TrainingDataChartResp? = null//课程结束后的训练结果数据


    /**
     * Shared end point for the exit dialogs, the trial overlay, the smart knob and video
     * completion. It pauses, stops training in the strategy and uploads the player's sport data,
     * ignoring failures in either step. It then computes the summary on an io thread and handles
     * it on the main thread, disposed on destroy. Above the minimum duration it does the full
     * upload; at or below it, it ends directly and finishes. An error is logged to the server and
     * shown in a dialog.
     */
    internal fun uploadWatchRecord() {
        trackCustomKVEvent(false)
        showProgressDialog("统计数据中", false)

        binding.videoPlayer.onVideoPause()
        try {
            sportCourseManager.finishTraining()
        } catch (e: Exception) {

        }

        try {
            binding.videoPlayer.uploadSportDataForEndTraining()
        } catch (e: Exception) {
        }

        sportCourseManager.caculateClass().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY).subscribe({ t ->
            trainingDataChart = t
            val lastTrainingDurationSecond = sportCourseManager.getTotalDuration() / 1000
            //判断训练时间是否足够，不足则直接结束训练
            if (lastTrainingDurationSecond > AppConstants.TRAINING_RECORD_REQUIRED_MIN_SECOND) {
                dismissProgressDialog()
                uploadWatchRecord(t)
            } else {
                try {
                    finishTraining(t)
                } catch (e: Exception) {
                }

            }
        }, { e ->
            if (AppUtils.isDebug) {
                toast("报错报错--》" + e?.localizedMessage)
            }
            if (e != null) {
                ApiManager.getInstance().addUserLogForThrowable(e, "播放界面出错")
            }
            dismissProgressDialog()
            val localizedMessage = e!!.localizedMessage
            showSingleDialog(localizedMessage)
        })
    }

    /**
     * The direct end has empty callbacks, so its result is not awaited. The saved play position is
     * cleared and the screen closes right away.
     */
    private fun finishTraining(t: TrainingDataChartResp) {
        uploadDirectWatchRecord(t)
        UserDataManager.getManager().removeVideoPlayHistory(courseId)
        dismissProgressDialog()
        finish()
    }

    /**
     * The base class getTrainDuration overwrites t.duration before it is sent with the rank data
     * and score total.
     */
    private fun uploadDirectWatchRecord(t: TrainingDataChartResp) {
        val duration = getTrainDuration(isLive, binding.videoPlayer, t)
        t.duration = duration
        ApiManager.getInstance().directEndTraining(trainingId, courseId, t.calorie, t.distance, t.avgHeartbeat, t.avgPower, t.avgRpm, t.avgSpeed, duration, t.maxHeartbeat, t.maxPower, t.maxRpm, t.maxSpeed, t.heartMap, t.heartbeatArray, t.powerMap, t.powerArray, t.rpmArray, binding.videoPlayer.getTotalRankUserCount(), binding.videoPlayer.getSelfRank(), { }, { _, _ -> }, activity, binding.videoPlayer.thisScoreTotal)
    }

    /**
     * On success, clears the saved position and opens the result page with the record id, points,
     * rank, photo data and two flags that are both !isOutdoorSceneRiding, then finishes. On
     * failure, shows a dialog whose retry calls this method again with the same summary.
     */
    private fun uploadWatchRecord(t: TrainingDataChartResp) {
        showProgressDialog(R.string.progress_upload_train_data, false)
        val duration = getTrainDuration(isLive, binding.videoPlayer, t)
        t.duration = duration
        ApiManager.getInstance().endTraining(trainingId, courseId, courseGroupId, t, binding.videoPlayer.getTotalRankUserCount(), binding.videoPlayer.getSelfRank(), { trainingEndResp ->
            dismissProgressDialog()
            UserDataManager.getManager().removeVideoPlayHistory(courseId)
            try {

                val show = !isOutdoorSceneRiding
                val show1 = !isOutdoorSceneRiding

                TrainResultActivity.startActivity(activity, trainingEndResp.watchRecordId, courseId, trainingEndResp.points, binding.videoPlayer.getSelfRank(), binding.videoPlayer.getTotalRankUserCount(), t, show1
                        , show, trainingEndResp.isRemindVipFlag(), binding.videoPlayer.getTrainResultPhotoData(), trainingId)
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { s, s1 ->
            dismissProgressDialog()
            showUploadWatchRecordFail(t)
        }, activity, binding.videoPlayer.thisScoreTotal, binding.videoPlayer.trainRecordExtBean)
    }

    /**
     * Retry reuses the summary already computed, so training is not recalculated. Exit finishes
     * without clearing the saved play position.
     */
    private fun showUploadWatchRecordFail(t: TrainingDataChartResp) {
        CommonDialog.Builder(activity).setMessage(R.string.dialog_upload_train_data_fail_msg).setButtonText(R.string.retry, R.string.exit_direct).setCanceledOnTouchOutside(false).setOnClickListener { dialog, isPositiveClick ->
            if (isPositiveClick) {
                uploadWatchRecord(t)
            } else {
                finish()
            }
        }.create().show()
    }


    //训练过程中实时数据监听
    override fun onTrainDataChanged(resist: Int, rpm: Int, power: Int, speed: Double, totalDistance: Double, totalCalorie: Double, totalTrainTime: Long, heartRate: Int, powerAvg: Int, heartRateAvg: Int) {
        // Forwards each device sample to the player; powerAvg and heartRateAvg are not passed on.
        binding.videoPlayer.setTrainData(resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainTime, heartRate)
    }


    /**
     * Three steps, each started in the previous step's callback: enable FTMS control-point
     * indications, start or resume training on the device, then subscribe to machine status.
     */
    fun startSmartKnob(bleDevice: BleDevice) {
        SmartKnobUtils.openFtmsControlPointIndicate(this, bleDevice, { success ->
            SmartKnobUtils.startOrResumeTraining(this, bleDevice, {
                openMachineStatusNotify(bleDevice)
            })
        })

    }

    /**
     * From the knob, start/resume resumes the video only if training is paused and the course is
     * not live. End runs the full upload. Pause pauses only if the video is playing and not live.
     * The last callback sets the knob display mode and starts the data sync loop even when
     * subscribing failed, in which case a warning dialog is also shown.
     */
    fun openMachineStatusNotify(bleDevice: BleDevice) {
        SmartKnobUtils.openMachineStatusNotify(bleDevice, {
            SmartKnobUtils.log("智能旋钮上进行操作 -》开始/恢复训练")
            if (sportCourseManager.isPauseTraining() && !isLive) {
                binding.videoPlayer.onVideoResumeBySmartKnob()
            }
        }, { isEndTraining, _ ->
            if (isEndTraining) {
                SmartKnobUtils.log("智能旋钮上进行操作 -》结束训练")
                uploadWatchRecord()
            } else {
                SmartKnobUtils.log("智能旋钮上进行操作 -》暂停训练")
                if (binding.videoPlayer.isInPlayingState && !isLive) {
                    binding.videoPlayer.onVideoPauseBySmartKnob()
                }
            }
        }, { success ->
            sportCourseManager.setSmartKnobDisplayUiMode(courseMode)
            sportCourseManager.startSyncDataToSmartKnobLoop()
            if (!success) {
                showSingleDialog("智能旋钮运动状态变更监听失败，如需智能旋钮控制APP训练状态，请断开重连")
            }
        })
    }

    /**
     * The player is always told about the connection. If the screen is already finishing, every
     * device is disconnected and the listeners are removed. Otherwise the battery dialog is shown,
     * the FTMS flag is stored and the OTA check runs. For FTMS devices the knob chain starts 2 s
     * later, and only after the device reports idle.
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        try {
            binding.videoPlayer.onDeviceConnected()
        } catch (e: Exception) {
        }
        if (isHasFinish) {
            //页面已结束时断开所有设备
            try {
                AppBleManager.log("  设备连接成功回调 ---> " + isHasFinish)
                sportCourseManager.disconnectAllDeviceAndRemoveListeners()
            } catch (e: Exception) {
            }
        } else {
            BleDeviceBatteryLowDialog(activity).show(info.battery)
            isSupportFtms = isHasFtms
            if (isHasFtms) {
                // The delay runs on an io thread and its result is delivered on the main thread.
                // It is disposed when the activity is destroyed, and errors are ignored.
                RxUtils.delay(2, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                        .subscribe({
                            SmartKnobUtils.checkIsIdleStatus(bleDevice, {
                                startSmartKnob(bleDevice)
                            }, { })
                        }, { e -> })
            }
            checkOta(3L, bleDevice, info)
        }
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        // Forwards the disconnection and whether it was active to the player's connection
        // indicator.
        binding.videoPlayer.onDeviceDisConnected(isActiveDisConnected)
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        // Only the player is told; the strap's device and battery values are not used here.
        binding.videoPlayer.onHeartRateConnected()
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        // Forwards the strap disconnection and whether it was active to the player.
        binding.videoPlayer.onHeartRateDisConnected(isActiveDisConnected)
    }

    override fun onAutoComplete(url: String, vararg objects: Any) {
        LogUtils.d(TAG, "onAutoComplete")
        // Setting the saved position to 0 means the next open starts from the beginning without a
        // resume prompt; training then ends through the normal upload.
        UserDataManager.getManager().saveVideoPlayHistoryPosition(courseId, 0)
        uploadWatchRecord()
    }

    override fun getPageName(): String {
        // Page name returned to the base class.
        return "划船机课程播放页"
    }

    /**
     * Connection failures for the machine are ignored here.
     */
    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    /**
     * Connection failures for the strap are ignored here.
     */
    override fun onHeartRateConnectFail(exception: AppBleException) {
    }

    /**
     * Handler message id and request codes used when this activity posts delayed work or starts
     * system screens and permission requests.
     */
    companion object {
        private val isDebugLive = false
        private var rmptVideoUrl: String = "rtmp://live.hkstv.hk.lxdns.com/live/hks "

        private const val MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG = 85
        private const val REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS = 2
        private const val REQUEST_CODE_OPEN_BLUE_TOOTH = 3
        private const val REQUEST_CODE_OPEN_WIFI_SETTING = 4

        /**
         * Phase targets are added only when non-empty, so initViews's hasExtra check is false
         * otherwise. The Serializable casts select the Serializable overload of putExtra.
         */
        fun startActivity(activity: Activity, courseResp: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp, isOutdoorSceneRiding: Boolean = false) {
            val intent = Intent(activity, VideoPlayV4RowingMachineActivity::class.java)
            intent.putExtra("video", courseResp as Serializable)
            if (phaseTarget != null && !phaseTarget.isEmpty()) {

                intent.putExtra("phaseTarget", phaseTarget as Serializable)
            }
            intent.putExtra("trainingJoin", trainingJoinResp as Serializable)
            intent.putExtra("isOutdoorSceneRiding", isOutdoorSceneRiding)
            activity.startActivity(intent)

        }

        /**
         * Same extras as startActivity plus isRecoveryTraining true. The outdoor flag is not set,
         * so initViews reads it as false.
         */
        fun startActivityForRecoveryTraining(activity: Activity, courseResp: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp) {
            val intent = Intent(activity, VideoPlayV4RowingMachineActivity::class.java)
            intent.putExtra("video", courseResp as Serializable)
            if (phaseTarget != null && !phaseTarget.isEmpty()) {

                intent.putExtra("phaseTarget", phaseTarget as Serializable)
            }
            intent.putExtra("trainingJoin", trainingJoinResp as Serializable)
            intent.putExtra("isRecoveryTraining", true)
            activity.startActivity(intent)

        }
    }
}
