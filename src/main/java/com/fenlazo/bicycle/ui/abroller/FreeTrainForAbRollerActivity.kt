/*
 * Runs a free training session with an ab roller and an optional heart rate strap. initViews reads
 * the training id, sets up the screen and starts the strategy object with the user's profile
 * values. The strategy then reports counts, time and heart rate through onTrainDataChanged, and
 * connection changes through the device and heart rate callbacks. Pause and resume come from
 * buttons and from the lifecycle, and they share isNeedAutoResume so that only a pause caused by
 * onPause is undone automatically. Ending the session depends on whether at least three pushes
 * were counted: with three or more, a full summary is uploaded and the result screen opens; with
 * fewer, a direct record is sent and the activity closes.
 */
package com.fenlazo.bicycle.ui.abroller

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.manager.SportCourseAbRollerStrategy
import com.fenlazo.bicycle.ui.search.SearchAbRollerActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityAbRollerFreeTrainBinding

/**
 * 腹肌轮自由训练
 */
class FreeTrainForAbRollerActivity : BaseActivity(),
        OnTrainDataChangedListener, OnTrainDevicesConnectListener {

    /**
     * Entry point for this screen. The trainingId must be positive, or initViews finishes the
     * activity at once.
     */
    companion object {
        fun startActivity(activity: Activity, trainingId: Long) {
            val intent = Intent(activity, FreeTrainForAbRollerActivity::class.java)
            intent.putExtra("trainingId", trainingId)
            activity.startActivity(intent)
        }
    }

    /** 是否需要重新运行训练  */
    private var isNeedAutoResume = false
    /** 是否已经进行了退出操作  */
    private var isActivityExit = false

    /**
     * Holds the summary computed by caculateClass in saveTrainData before that summary is
     * uploaded.
     */
    private var trainingDataChart: TrainingDataChartResp? = null

    /**
     * Created on first access. The activity, which implements both listener interfaces, is passed
     * for all three constructor arguments.
     */
    protected val sportCourseManager: SportCourseAbRollerStrategy by lazy {
        SportCourseAbRollerStrategy(this, this, this)
    }

    /**
     * Shown by both re-pair paths when the default adapter is missing or disabled. The positive
     * button calls AppUtils.openBlueTooth with request code 1.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setTitle(R.string.blue_no_open_title)
                .setMessage(R.string.blue_no_open_msg)
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) AppUtils.openBlueTooth(activity, 1)
                }.create()
    }

    /**
     * The positive button clears the saved heart rate pairing and opens the heart rate search.
     * rePairHeartRate replaces the default message right after showing the dialog.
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
     * The positive button goes through jumpToDevicePairActivity, which removes the saved ab roller
     * pairing and disconnects before searching.
     */
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setMessage("已配对，激活便可连接，是否重新配对")
                .setButtonText(R.string.confirm, R.string.cancle)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        jumpToDevicePairActivity()
                    }
                }.create()
    }

    /**
     * Grey applied to the statistic texts while training is paused. White is restored on resume.
     */
    private val textColorPause = Color.parseColor("#9A9A9A")
    /**
     * Lazy because resolving a colour resource needs the activity context.
     */
    private val textColorWhite: Int by lazy {
        ContextCompat.getColor(activity, R.color.white)
    }

    /**
     * Checked by both re-pair paths before the Bluetooth adapter is read. They request these with
     * code 1 for the ab roller and code 2 for the heart rate strap.
     */
    private val permissions = arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Passed only to directEndTraining, and nothing in this class reassigns it.
     */
    private var courseId: Long = 1000002L

    /**
     * Shown on back press once at least three pushes are counted. The positive button resumes only
     * when isNeedAutoResume is set, so a session the user paused stays paused. The negative button
     * saves and uploads through saveTrainData.
     */
    private val exitConfirmDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setTitle(R.string.dialog_confirm_exit_title)
                .setMessage(R.string.dialog_confirm_exit_msg)
                .setButtonText(R.string.continuing_training, R.string.exit_direct)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        //继续训练
                        if (isNeedAutoResume) {
                            isNeedAutoResume = false
                            resumeTraining()
                        }
                    } else {
                        saveTrainData()
                    }
                }.create().apply {
                    setOnDismissListener {

                    }
                }
    }

    /**
     * Shown by the stop button, which is only visible while paused, when at least three pushes are
     * counted. The positive button only closes the dialog, so training stays paused. The negative
     * button runs saveTrainData.
     */
    private val stopConfirmDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setTitle("")
                .setMessage("即将结束本次训练，是否确认？")
                .setButtonText("我再想想", "结束训练")
                .setCanceledOnTouchOutside(false)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        //继续训练
                    } else {
                        saveTrainData()
                    }
                }.create().apply {
                    setOnDismissListener {

                    }
                }
    }

    /**
     * Shown on back or stop when fewer than three pushes are counted. The negative button computes
     * the summary without calling finishTraining, sends it as a direct record and finishes whether
     * the computation succeeds or fails. The dismiss listener also resumes a pending auto-resume,
     * and the flag is cleared before resumeTraining, so a click followed by dismiss resumes only
     * once.
     */
    private val timeShortDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(activity)
                .setTitle("")
                .setMessage(R.string.time_short_msg_for_ab_roller)
                .setButtonText(R.string.time_short_positive, R.string.time_short_unpositive)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        //继续训练
                        if (isNeedAutoResume) {
                            isNeedAutoResume = false
                            resumeTraining()
                        }
                    } else {
                        isActivityExit = true
                        // Computed on the io scheduler and delivered on the main thread. It is
                        // bound to ON_DESTROY so a late result does not touch a destroyed
                        // activity.
                        sportCourseManager.caculateClass()
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                                .subscribe({
                                    // The direct upload's callbacks are empty, so finish runs
                                    // without waiting for the server's answer.
                                    uploadDirectWatchRecord(it)
                                    dismissProgressDialog()
                                    finish()
                                }, {
                                    finish()
                                    dismissProgressDialog()
                                })
                    }
                }.create().apply {
                    setOnDismissListener {
                        //继续训练
                        if (isNeedAutoResume) {
                            isNeedAutoResume = false
                            resumeTraining()
                        }
                    }
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ab_roller_free_train
    }

    /**
     * Used as the key for every getUserPairDevice lookup in this class.
     */
    val deviceType = 4

    /**
     * Inflated lazily from the activity's inflater and returned by getViewBinding.
     */
    internal val binding: ActivityAbRollerFreeTrainBinding by lazy {
        ActivityAbRollerFreeTrainBinding.inflate(LayoutInflater.from(activity))
    }

    private var trainingId: Long = 0
    private var isDeviceConnected: Boolean = false

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /** 腹肌轮总推量  */
    private var totalPushCount: Int = 0
    /** 腹肌轮最后的推量，如果比上次多了，那么播放一次声音  */
    private var lastTotalPushCount: Int = 0

    /**
     * Order matters here: the id check comes first, so a bad launch never starts the strategy.
     * Then the system bars are coloured, click listeners are wired, the notice text is filled from
     * the saved pairing, and training is started.
     */
    override fun initViews() {
        isNeedShowWord = false
        // A missing extra yields -1, which the check below treats as invalid.
        trainingId = intent.getLongExtra("trainingId", -1)
        if (trainingId <= 0) {
            finish()
            return
        }
        StatusBarUtils.setStatusBarColor(activity.window, Color.parseColor("#323549"))
        StatusBarUtils.setNavigationBarColor(activity.window, Color.parseColor("#323549"))
        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)

        binding.btnAbRoller.setOnClickListener(onClickListener)
        binding.btnHeartRate.setOnClickListener(onClickListener)
        binding.btnPause.setOnClickListener(onClickListener)
        binding.btnResume.setOnClickListener(onClickListener)
        binding.btnUnpairNoticeClose.setOnClickListener(onClickListener)
        binding.layoutUnpairNotice.setOnClickListener(this)

        // The three-push threshold decides between a normal end (upload and result screen) and the
        // short-training dialog. onBackPressed and the retry dialog apply the same threshold.
        binding.btnStop.setOnFinishListener {
            if (totalPushCount >= 3) {
                stopConfirmDialog.show()
            } else {
                timeShortDialog.show()
            }
        }

        // The first callback runs when a saved pairing exists and shows its name. The second runs
        // when none exists and shows the unpaired notice.
        DaoManager.ysUserDataBase.getUserPairDevice(deviceType, activity, {
            binding.tvUnpairNotice.text = context.getString(R.string.bike_connecting, it.name)
        }, {
            binding.tvUnpairNotice.setText(R.string.bike_unpair_jfl_notice)
        })

        val userDataManager = UserDataManager.manager
        // The gender, weight, max power and max heart beat come from UserDataManager.
        sportCourseManager.startTraining(userDataManager.getUserIsWoman(), userDataManager.userWeight, userDataManager.userMaxPower, userDataManager.userMaxHeartBeat, false)
    }

    /**
     * Back never closes the screen directly; it always routes through one of the two exit dialogs,
     * chosen by the three-push threshold.
     */
    override fun onBackPressed() {
        if (totalPushCount >= 3) {
            exitConfirmDialog.show()
        } else {
            timeShortDialog.show()
        }
    }

    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Added before the content is set, so the screen stays on for the whole session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * If training is running, it is paused and marked for auto-resume. If the user had already
     * paused it, the flag is cleared so onResume leaves it paused.
     */
    override fun onPause() {
        super.onPause()
        if (!sportCourseManager.isPauseTraining()) {
            pauseTraining()
            isNeedAutoResume = true
        } else {
            isNeedAutoResume = false
        }
    }

    /**
     * Resumes only a session that onPause paused. The flag is cleared first so the resume runs
     * once.
     */
    override fun onResume() {
        super.onResume()
        if (isNeedAutoResume) {
            isNeedAutoResume = false
            resumeTraining()
        }
    }

    override fun onDestroy() {
        // The strategy is destroyed before the base class tears down.
        sportCourseManager.destroy()
        super.onDestroy()
    }

    /**
     * Shows the pause button and hides stop and resume, then turns the statistic texts white.
     * tvHeartRate is not recoloured here or in pauseTraining.
     */
    private fun resumeTraining() {
        sportCourseManager.resumeTraining()
        binding.btnStop.visibility = View.GONE
        binding.btnResume.visibility = View.GONE
        binding.btnPause.visibility = View.VISIBLE

        //文字颜色
        binding.tvTrainTime.setTextColor(textColorWhite)
        binding.tvTotalCount.setTextColor(textColorWhite)
        binding.tvLeftPush.setTextColor(textColorWhite)
        binding.tvPositivePush.setTextColor(textColorWhite)
        binding.tvRightPush.setTextColor(textColorWhite)
        binding.tvPushSpeed.setTextColor(textColorWhite)
        binding.tvPushDistance.setTextColor(textColorWhite)
    }

    /**
     * Mirror of resumeTraining. While paused, the stop and resume buttons appear and the
     * statistics turn grey.
     */
    private fun pauseTraining() {
        sportCourseManager.pauseTraining()
        binding.btnStop.visibility = View.VISIBLE
        binding.btnResume.visibility = View.VISIBLE
        binding.btnPause.visibility = View.GONE
        //文字颜色
        binding.tvTrainTime.setTextColor(textColorPause)
        binding.tvTotalCount.setTextColor(textColorPause)
        binding.tvLeftPush.setTextColor(textColorPause)
        binding.tvPositivePush.setTextColor(textColorPause)
        binding.tvRightPush.setTextColor(textColorPause)
        binding.tvPushSpeed.setTextColor(textColorPause)
        binding.tvPushDistance.setTextColor(textColorPause)
    }

    /**
     * The pairing is removed and the device disconnected before the search screen opens.
     */
    private fun jumpToDevicePairActivity() {
        sportCourseManager.removePairDevice()
        sportCourseManager.disConnectDevice()
        SearchAbRollerActivity.startActivity(activity, false, true)
    }

    private fun jumpToHeartRatePairActivity() {
        UserDataManager.manager.removePairHeartRate()
        SearchHeartRateActivity.startActivity(activity, true)
    }

    /**
     * Flow: permission check, then adapter check, then saved pairing lookup. With a saved pairing,
     * a confirm dialog naming the device is shown; without one, the search opens directly.
     */
    private fun rePairDevice() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            // A null default adapter means the device has no Bluetooth, and that case is handled
            // the same as disabled.
            if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) {
                //蓝牙未打开
                bluetoothNoOpenDialog.show()
            } else {
                DaoManager.ysUserDataBase.getUserPairDevice(deviceType, activity, {
                    //配对有的处理
                    hasPairedBikeNoticeDialog.show()
                    // The message is set after show, so the dialog displays the saved device name
                    // instead of its generic text.
                    hasPairedBikeNoticeDialog.setMessage("已保存配对：${it.name} \n激活便可连接，是否重新配对")
                }, {
                    jumpToDevicePairActivity()
                })
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth), 1, *permissions)
        }
    }

    private fun rePairHeartRate() {
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) {
                //蓝牙未打开
                bluetoothNoOpenDialog.show()
            } else {
                // An empty saved MAC is taken to mean no heart rate strap is paired.
                if (TextUtils.isEmpty(UserDataManager.manager.pairHeartRateMac)) {
                    //无配对，那么直接去配对
                    jumpToHeartRatePairActivity()
                } else {
                    //有配对
                    hasPairedHeartRateNoticeDialog.show()
                    hasPairedHeartRateNoticeDialog.setMessage("已保存配对：${UserDataManager.manager.pairHeartRateName} \n激活便可连接，是否重新配对")
                }
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_request_bluetooth_for_heart_rate), 2, *permissions)
        }
    }

    /**
     * The pause and resume buttons clear isNeedAutoResume so that an explicit choice by the user
     * wins over a pending lifecycle resume. Tapping the unpaired notice starts re-pairing, and its
     * close button only hides it.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnAbRoller) {
            //腹肌轮连接
            rePairDevice()
        } else if (v == binding.btnHeartRate) {
            //心率带
            rePairHeartRate()
        } else if (v == binding.btnPause) {
            //暂停
            isNeedAutoResume = false
            pauseTraining()
        } else if (v == binding.btnResume) {
            //恢复
            isNeedAutoResume = false
            resumeTraining()
        } else if (v == binding.btnUnpairNoticeClose) {
            binding.layoutUnpairNotice.visibility = View.GONE
        } else if (v == binding.layoutUnpairNotice) {
            rePairDevice()
        }
    }

    /**
     * isActivityExit is set first so that a disconnect during finishing shows no toast or notice.
     * finishTraining runs before caculateClass. On error only the progress dialog is dismissed,
     * and the activity stays open.
     */
    private fun saveTrainData() {
        isActivityExit = true
        showProgressDialog("统计数据中", false)
        sportCourseManager.finishTraining()
        sportCourseManager.caculateClass()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                .subscribe({
                    trainingDataChart = it
                    dismissProgressDialog()
                    // The upload takes over its own progress dialog and the navigation to the
                    // result screen.
                    uploadTrainData(it)
                }, {
                    dismissProgressDialog()
                })
    }

    /**
     * 上传训练数据
     */
    private fun uploadTrainData(trainChartResp: TrainingDataChartResp) {
        if (NetworkUtils.isAvailable(activity)) {
            showProgressDialog(R.string.progress_upload_train_data, false)
            ApiManager.instance.endTraining(trainingId, 1000000, 0, trainChartResp, 0, 0, {
                dismissProgressDialog()
                //上传成功
                UserDataManager.manager.saveVideoPlayHistoryPosition(1000000, 0)
                try {
                    TrainResultActivity.startActivity(activity, it.watchRecordId, 1000000, it.points, 0, 0, trainChartResp)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { _, _ ->
                dismissProgressDialog()
                showUploadTrainDataFail(trainChartResp, false)
            }, activity)
        } else {
            showUploadTrainDataFail(trainChartResp, true)
        }
    }

    /**
     * A new dialog is built on each failure. Retry picks the full upload or the direct record by
     * the three-push threshold; for example, with 2 pushes it sends the direct record. Exit
     * finishes without uploading.
     */
    private fun showUploadTrainDataFail(trainChartResp: TrainingDataChartResp, isNoNet: Boolean) {
        val msg = if (isNoNet) "当前无网络，无法上传数据，是否重试？ " else getString(R.string.dialog_upload_train_data_fail_msg)
        CommonDialog.Builder(activity)
                .setMessage(msg)
                .setCanceledOnTouchOutside(false)
                .setButtonText(R.string.retry, R.string.exit_direct)
                .setOnClickListener { _, isPositive ->
                    if (isPositive) {
                        if (totalPushCount >= 3) {
                            uploadTrainData(trainChartResp)
                        } else {
                            uploadDirectWatchRecord(trainChartResp)
                        }
                    } else {
                        finish()
                    }
                }.create().show()
    }

    /** 训练量不足时，直接上传观看记录给服务器  */
    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        ApiManager.instance.directEndTraining(trainingId,
                courseId,
                trainChartResp.calorie,
                trainChartResp.distance
                , trainChartResp.avgHeartbeat,
                trainChartResp.avgPower
                , trainChartResp.avgRpm,
                trainChartResp.avgSpeed
                , trainChartResp.duration,
                trainChartResp.maxHeartbeat
                , trainChartResp.maxPower,
                trainChartResp.maxRpm
                , trainChartResp.maxSpeed,
                trainChartResp.heartMap
                , trainChartResp.heartbeatArray, trainChartResp.powerMap, trainChartResp.powerArray, trainChartResp.rpmArray, 0, 0,
                {
                },
                { _, _ ->
                }, this)
    }

    /**
     * trainTime is in milliseconds. For example, 125000 becomes 125 seconds before it is
     * formatted. The total is the sum of the three directions, so front 3, right 2 and left 1
     * gives 6.
     */
    override fun onTrainDataChanged(frontCount: Int, rightCount: Int, leftCount: Int, pushSpeed: Double, pushDistance: Double, calorie: Double, trainTime: Long, heartRate: Int, powerAvg: Int, heartRateAvg: Int) {
        //训练时间
        val timeSec = trainTime / 1000
        binding.tvTrainTime.text = TimeUtils.secToTime(timeSec)
        //心率
        binding.tvHeartRate.text = heartRate.toString()

        //腹肌轮
        totalPushCount = frontCount + rightCount + leftCount
        // Dashes are shown only while no device is connected and nothing has been counted. Once
        // either condition changes, real values are shown.
        if (!isDeviceConnected && totalPushCount <= 0) {
            binding.tvTotalCount.text = "--"
            binding.tvLeftPush.text = "--"
            binding.tvPositivePush.text = "--"
            binding.tvRightPush.text = "--"
            binding.tvPushSpeed.text = "--"
            binding.tvPushDistance.text = "--"
        } else {
            // lastTotalPushCount only ever grows. A jump from 5 to 7 plays one sound, not two, and
            // sets the mark to 7.
            if (totalPushCount > lastTotalPushCount) {
                //需要提醒用户
                MediaPlayer.create(AppUtils.appContext, R.raw.abroller_push).apply {
                    setOnCompletionListener { mp -> mp.release() }
                    start()
                }
                lastTotalPushCount = totalPushCount
            }

            // Speed and distance are shown through AppNumValueUtils.oneDecimalFormat.
            val formatSpeed = AppNumValueUtils.oneDecimalFormat.format(pushSpeed)
            val formatDistance = AppNumValueUtils.oneDecimalFormat.format(pushDistance)

            binding.tvTotalCount.text = totalPushCount.toString()
            binding.tvLeftPush.text = leftCount.toString()
            binding.tvPositivePush.text = frontCount.toString()
            binding.tvRightPush.text = rightCount.toString()
            binding.tvPushSpeed.text = formatSpeed
            binding.tvPushDistance.text = formatDistance
        }
    }

    /**
     * Marks the device as connected so that counts replace the dashes. It switches the icon and
     * hides the unpaired notice. isHasFtms and info are not used.
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        isDeviceConnected = true
        binding.btnAbRoller.setImageResource(R.mipmap.ic_video_play_ab_roller_selected)
        //连接成功则隐藏提示界面
        if (binding.layoutUnpairNotice.visibility == View.VISIBLE) {
            binding.layoutUnpairNotice.visibility = View.GONE
        }
    }

    /**
     * A failed connection changes nothing on screen.
     */
    override fun onDeviceConnectFail(exception: AppBleException) {
    }

    /**
     * Clearing the flag lets the dashes return if no push has been counted. The toast and notice
     * appear only when the session is not ending. The notice is shown only for a disconnect that
     * was not active, and only if it is not already visible.
     */
    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        isDeviceConnected = false
        binding.btnAbRoller.setImageResource(R.mipmap.ic_video_play_ab_roller_normal)
        if (!isActivityExit) {
            ToastUtils.showLongToast(this, "健腹轮连接已断开，请重新连接")
            DaoManager.ysUserDataBase.getUserPairDevice(deviceType, activity, {
                //配对有的处理
                if (!isActiveDisConnected) {
                    if (binding.layoutUnpairNotice.visibility != View.VISIBLE) {
                        binding.layoutUnpairNotice.visibility = View.VISIBLE
                        binding.tvUnpairNotice.text = context.getString(R.string.bike_connecting, it.name)
                    }
                }
            }, {
                if (!isActiveDisConnected) {
                    if (binding.layoutUnpairNotice.visibility != View.VISIBLE) {
                        binding.layoutUnpairNotice.visibility = View.VISIBLE
                        binding.tvUnpairNotice.setText(R.string.bike_unpair_jfl_notice)
                    }
                }
            })
        }
    }

    /**
     * Shows the heart rate row and the selected icon. The battery value is not used.
     */
    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        binding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        binding.layoutHeartRate.visibility = View.VISIBLE
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {
    }

    /**
     * Hides the heart rate row again. tvHeartRate keeps its last text until the next data
     * callback.
     */
    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        binding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        binding.layoutHeartRate.visibility = View.GONE
    }

}
