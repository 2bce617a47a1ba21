/*
 * Runs course video playback for an elliptical machine by filling the BaseVideoPlayActivity hooks
 * with an EllipticalVideoPlayer and a lazily built SportCourseEllipticalStrategy. That strategy
 * reports back to this activity, which implements both training listeners. Live readings go from
 * onTrainDataChanged into the player. Connection events update the player's device UI, and an
 * FTMS-capable device also gets a delayed smart-knob status check that may end in startSmartKnob.
 * Re-pairing goes through rePairDevice. At the end, statistics from the strategy are either
 * uploaded or passed to finishTraining, and a successful endTraining upload opens
 * TrainResultActivity.
 */
package com.fenlazo.bicycle.ui.video

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.bean.UserPairDevice
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.manager.SportCourseEllipticalStrategy
import com.fenlazo.bicycle.ui.search.SearchEllipticalActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.ui.video.v4.BaseVideoPlayActivity
import com.fenlazo.bicycle.widget.BaseVideoPlayer
import com.fenlazo.bicycle.widget.EllipticalVideoPlayer
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoEllipticalBinding

/**
 * The generic parameter is the type that getGSYVideoPlayer casts to. The two listener interfaces
 * let the strategy push data and connection events back into this activity.
 */
class VideoPlayV4EllipticalActivity : BaseVideoPlayActivity<EllipticalVideoPlayer>(),
    OnTrainDataChangedListener, OnTrainDevicesConnectListener {

    companion object {

        /**
         * Writes the same extras as startActivity, except that isOutdoorSceneRiding is left out
         * and isRecoveryTraining is set to true. phaseTarget is only written when it is non-null
         * and non-empty, so a null or empty list leaves that extra absent.
         */
        fun startActivityForRecoveryTraining(
            activity: Activity, courseResp: CourseResp,
            phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp//恢复课程数据
        ) {
            val intent = Intent(activity, VideoPlayV4EllipticalActivity::class.java)
            intent.putExtra("video", courseResp)
            if (!phaseTarget.isNullOrEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isRecoveryTraining", true)
            activity.startActivity(intent)
        }

        /**
         * isOutdoorSceneRiding is always written, defaulting to false. As in the recovery
         * launcher, an empty or null phaseTarget is never put into the intent.
         */
        fun startActivity(
            activity: Activity, courseResp: CourseResp,
            phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp,
            isOutdoorSceneRiding: Boolean = false//是否是户外场景骑
        ) {
            val intent = Intent(activity, VideoPlayV4EllipticalActivity::class.java)
            intent.putExtra("video", courseResp)
            if (!phaseTarget.isNullOrEmpty()) {
                intent.putExtra("phaseTarget", phaseTarget)
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isOutdoorSceneRiding", isOutdoorSceneRiding)
            activity.startActivity(intent)
        }


        private const val REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS = 2

        private const val REQUEST_CODE_OPEN_BLUE_TOOTH = 3

        /**
         * 跳转到网络设置请求码
         */
        private const val REQUEST_CODE_OPEN_WIFI_SETTING = 4

        /**
         * true 为调试直播的开关，默认false
         */
        @Suppress("KotlinConstantConditions")
        private const val isDebugLive = false

        private const val MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG = 0X55
        private var rmptVideoUrl =
            "rtmp://live.hkstv.hk.lxdns.com/live/hks "
    }

    /**
     * Inflated on first access. getViewBinding returns this instance, and setVideoPlayerData takes
     * the two network notice layouts from it, so both must refer to the same inflated hierarchy.
     */
    private val binding by lazy { ActivityVideoEllipticalBinding.inflate(layoutInflater) }

    /**
     * Overwritten with isHasFtms each time onDeviceConnected runs while training has not finished.
     */
    private var isSupportFtms = false//是否支持ftms协议  默认不支持 随着设备连接时会验证是否支持

    override fun getBotsFiveData() {
        videoPlayer.getBotsFiveData(3)
    }

    override fun setVideoPlayer() {
        // Only cast to BaseVideoPlayer here. Every getGSYVideoPlayer call then casts to
        // EllipticalVideoPlayer, so the layout's videoPlayer view must be that type or those calls
        // throw ClassCastException.
        videoPlayer = findViewById<View>(R.id.videoPlayer) as BaseVideoPlayer
    }

    override fun checkDeviceStatus() {
        getGSYVideoPlayer().checkBikePairStatus()
        getGSYVideoPlayer().checkHeartRateStatus()
    }

    override fun getGSYVideoPlayer(): EllipticalVideoPlayer {
        return videoPlayer as EllipticalVideoPlayer
    }

    override fun getSportDurationTime(): Long {
        return sportCourseManager.getTotalDuration()
    }

    override fun caculateAndUploadWatchRecord() {
        // Statistics are computed on the io scheduler and delivered on the main thread. The
        // subscription is disposed at ON_DESTROY, so a late result after destruction is dropped.
        sportCourseManager.caculateClass()
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                // Stored before branching so the chart is available whichever path is taken. If
                // enoughTimeToExit is true, the record is uploaded; otherwise finishTraining
                // receives the same chart.
                trainingDataChart = it

                if (enoughTimeToExit()) {//有效时间内,提交记录
                    dismissProgressDialog()
                    uploadWatchRecordAbstract(it)
                } else {
                    finishTraining(it)
                }

            }, {
                // On a statistics error, nothing is uploaded: the dialog closes, a failure toast
                // is shown and the activity finishes.
                dismissProgressDialog()
                toast("统计数据失败")
                finish()
            })
    }

    override fun sportManagerFinishTraining() {
        sportCourseManager.finishTraining()
    }

    override fun sportManagerDestroy() {
        sportCourseManager.destroy()
    }

    override fun sportManagerAddLastTrainData(result: SportDataRespTmp) {
        sportCourseManager.addLastTrainData(result)
    }

    override fun setTrackMode(courseFinal: CourseResp) {//设置展示的模式
        // Maps the course mode constant to a display label: cadence, power or heart rate. Any
        // other mode gets an error label instead of throwing.
        mode = when (courseFinal.mode) {
            AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM -> "踏频"
            AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER -> "功率"
            AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART -> "心率"
            else -> "椭圆机错误mode"
        }
    }

    override fun setVideoPlayerData(
        trainingJoinResp: TrainingJoinResp,
        courseFinal: CourseResp
    ) {
        // Hands the player the strategy, phase targets and both notice views, so the player can
        // drive training data and the no-Wi-Fi and no-network notices itself.
        getGSYVideoPlayer().setDate(
            this, sportCourseManager, trainingJoinResp, courseFinal,
            phaseTarget, binding.layoutNotWifiNoticeParent.layoutNotWifiNotice,
            binding.layoutNoNetworkNoticeParent.layoutNoNetworkNotice
        )
    }

    override fun videoPlayerStart() {
        getGSYVideoPlayer().onVideoStart()
    }

    override fun setDeviceListener() {
        // The unpair notice and the device button both lead to rePairDevice. The two buttons
        // record a click event first; the notice does not.
        getGSYVideoPlayer().apply {
            setDeviceUnpairNoticeListener {
                rePairDevice()
            }
            setHeartRateStatusButtonListener{
                LorlavexEventUtils.addButtonClickEvent("课中-心率带")
                showHeartRateListDialog()
            }
            setDeviceConnectButtonListener{
                LorlavexEventUtils.addButtonClickEvent("课中-设备")
                rePairDevice()
            }
        }
    }

    /**
     * Built on first use, with this activity passed for every constructor argument. Because it is
     * lazy, the strategy is not created until one of the hooks above first touches it.
     */
    private val sportCourseManager by lazy {//RPM WATT HR
        SportCourseEllipticalStrategy(this@VideoPlayV4EllipticalActivity, this@VideoPlayV4EllipticalActivity, this@VideoPlayV4EllipticalActivity)
    }

    /**
     * 已保存配对弹窗
     */
    private val hasPairedDeviceNoticeDialog by lazy {
        // Built once and reused on each show. Confirm goes to jumpToDevicePairActivity; cancel
        // only closes the dialog.
        CommonDialogForVideo.Builder(activity)
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, isConfirm ->
                if (isConfirm) {
                    jumpToDevicePairActivity()
                }
            }
            .create()
    }

    /**
     * 重新配对
     */
    fun rePairDevice() {
        // Checks run in order: permissions, then Bluetooth. A null default adapter fails the
        // "?.isEnabled == true" test and is treated like Bluetooth being off. Missing permissions
        // are requested with request code 1.
        if (EasyPermissions.hasPermissions(activity, *permissions)) {//已经授权了
            if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) {//启用蓝牙
                // If a saved pairing is found, the reusable dialog is shown and its message is
                // then replaced to include the saved device name. If none is found, pairing opens
                // directly.
                DaoManager.getYsUserDataBase().getUserPairDevice(5, activity as LifecycleOwner, { device: UserPairDevice ->
                    hasPairedDeviceNoticeDialog.show()
                    hasPairedDeviceNoticeDialog.setMessage("已保存配对：" + device.name + " \n激活便可连接，是否重新配对")
                }, {
                    jumpToDevicePairActivity()//跳转到配对界面
                })
            } else {
                bluetoothNoOpenDialog.show()//去开启蓝牙
            }
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.permissions_request_bluetooth), 1, *permissions
            )//申请权限
        }
    }

    /**
     * 跳转到配对界面
     */
    private fun jumpToDevicePairActivity() {
        // Setting this flag makes the next non-idle FTMS connection in onDeviceConnected ask
        // before overwriting the machine's data. The saved pairing is removed and the device
        // disconnected before the search screen opens.
        isNeedShowResetDataNoticeDialog = true
        sportCourseManager.removePairDevice()
        sportCourseManager.disConnectDevice()
        //跳转到一个特定设置的蓝牙搜索界面
        SearchEllipticalActivity.startActivity(activity, true, true)
    }

    override fun disConnectHeartRate() {
        sportCourseManager.disConnectHeartRate()//断开心率连接
    }

    override fun uploadEndTraining(trainChartResp: TrainingDataChartResp, duration: Int) {
        // Passes the ranking count, the own rank, the score total and extra record data from the
        // player along with the chart.
        ApiManager.getInstance()
            .endTraining(
                trainingId, courseId, courseGroupId, trainChartResp,
                videoPlayer.getTotalRankUserCount(),
                videoPlayer.getSelfRank(), {
                    dismissProgressDialog()
                    // The play-history entry for this course is removed only on success, before
                    // the result screen opens.
                    UserDataManager.getManager().removeVideoPlayHistory(courseId)
                    try {
                        TrainResultActivity.startActivity(
                            activity, it.watchRecordId, courseId, it.points, videoPlayer.getSelfRank(),
                            videoPlayer.getTotalRankUserCount(),
                            trainChartResp, !isOutdoorSceneRiding, !isOutdoorSceneRiding, it.isRemindVipFlag(), videoPlayer.getTrainResultPhotoData(), trainingId
                        )
                        // If starting the result screen throws, the exception is printed and
                        // finish is skipped, so the activity stays open.
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, { _: String, _: String ->
                    dismissProgressDialog()
                    // On upload failure, the same chart is passed to showUploadWatchRecordFail.
                    showUploadWatchRecordFail(trainChartResp)
                }, activity as LifecycleOwner,
                videoPlayer.thisScoreTotal,
                videoPlayer.trainRecordExtBean
            )
    }

    override fun getViewBinding(): ViewBinding? {
        return binding
    }

    override fun onTrainDataChanged(
        resist: Int, rpm: Int, power: Int, speed: Double,
        totalDistance: Double, totalCalorie: Double, totalTrainTime: Long,
        heartRate: Int, powerAvg: Int, heartRateAvg: Int
    ) {
        // powerAvg and heartRateAvg are not forwarded; the player receives only the current
        // readings plus the totals.
        getGSYVideoPlayer().setTrainData(
            resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainTime, heartRate
        )
    }


    fun startSmartKnob(bleDevice: BleDevice) {
        // Steps run in order: enable control-point indications, then start or resume training on
        // the knob. The status notification is opened whatever the start result is; the toast
        // appears only when the start fails.
        SmartKnobUtils.openFtmsControlPointIndicate(this,bleDevice) {
            SmartKnobUtils.startOrResumeTraining(this,bleDevice, {
                openMachineStatusNotify(bleDevice)
                if(!it){
                    toast(R.string.smart_knob_start_training_fail)
                }
            })
        }
    }

    fun openMachineStatusNotify(bleDevice: BleDevice) {
        SmartKnobUtils.openMachineStatusNotify(bleDevice,{
            SmartKnobUtils.log("智能旋钮上进行操作 -》 开始/恢复训练")
            // Resumes the video from the knob only while the strategy reports a paused training
            // and the course is not live.
            if (sportCourseManager.isPauseTraining()  && !isLive) {
                getGSYVideoPlayer().onVideoResumeBySmartKnob()
            }
        },{ isStop: Boolean, _: Boolean ->
            if (isStop){
                SmartKnobUtils.log("智能旋钮上进行操作 -》结束训练")
                // A stop from the knob goes through the same uploadWatchRecord path as ending in
                // the app.
                uploadWatchRecord()
            }else{
                SmartKnobUtils.log("智能旋钮上进行操作 -》暂停训练")
                // A knob pause pauses the video only if it is playing and the course is not live.
                if (getGSYVideoPlayer().isInPlayingState && !isLive) {
                    getGSYVideoPlayer().onVideoPause()
                }
            }
        },{ isSuccess ->
            sportCourseManager.apply {
                // The display mode is set and the sync loop started even when setup failed. A
                // failure only adds a dialog asking the user to reconnect.
                setSmartKnobDisplayUiMode(courseMore)
                startSyncDataToSmartKnobLoop()
            }
            if(!isSuccess){
                showSingleDialog("智能旋钮运动状态变更监听失败，如需智能旋钮控制APP训练状态，请断开重连")
            }
        })
    }

    /**
     * 设备连接成功消息
     */
    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {
        // A connection that arrives after training has finished is torn down: all devices are
        // disconnected and listeners removed, and any exception is swallowed.
        if(isHasFinish){
            try {
                AppBleManager.log("  设备连接成功回调 ---> ${isHasFinish}  -->${bleDevice.name} ->${bleDevice.mac}")
                sportCourseManager.disconnectAllDeviceAndRemoveListeners()//断开所有设备并移除监听
            }catch (e:Exception){}
        }else{

            // The battery-low dialog is built from info.battery on every connection while training
            // runs.
            BleDeviceBatteryLowDialog(activity).show(info.battery)//电量低打印弹窗，提醒充电
            getGSYVideoPlayer().onDeviceConnected()//控制Ui控件状态
            isSupportFtms = isHasFtms

            // The status check waits 2 seconds, runs on the main thread and is dropped at
            // ON_DESTROY. If the machine is idle, the knob starts at once. If it is not idle and
            // the flag is false, the knob also starts directly. Example: after
            // jumpToDevicePairActivity sets the flag, a non-idle machine shows the overwrite
            // dialog; confirming clears the flag, so later reconnects skip the dialog.
            if(isHasFtms){
                //连接成功2秒后再检查智能旋钮的运动状态
                RxUtils.delay(2,TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                    .subscribe({
                        //智能旋钮 指令测试
                        SmartKnobUtils.checkIsIdleStatus(bleDevice,{ isIdle: Boolean ->
                            SmartKnobUtils.log("获取运动状态失败，是否空闲---->$isIdle")
                            if (isIdle){
                                isNeedShowResetDataNoticeDialog = false
                                startSmartKnob(bleDevice)
                            }else{
                                if (isNeedShowResetDataNoticeDialog){
                                    CommonDialogForVideo.Builder(activity)
                                        .setTitle("温馨提示")
                                        .setMessage("因器械已产生运动数据，为保证您的体验，课程产生的数据会覆盖器械数据，是否继续")
                                        .setButtonText("确认覆盖", "取消")
                                        .setCanceledOnTouchOutside(false)
                                        .setOnClickListener { _, isConfirm: Boolean ->
                                            if (isConfirm) {//确认覆盖数据
                                                // Whatever the overwrite result, the flag is cleared
                                                // and the knob is started.
                                                sportCourseManager.overlaySmartKnobData(bleDevice){ isSuccess: Boolean ->
                                                    if(isSuccess){//覆盖数据成功
                                                        isNeedShowResetDataNoticeDialog = false
                                                        startSmartKnob(bleDevice)
                                                    }else{//覆盖数据失败
                                                        isNeedShowResetDataNoticeDialog = false
                                                        startSmartKnob(bleDevice)
                                                    }
                                                }
                                            } else {//阻止这次连接操作
                                                // Declining removes the saved pairing and
                                                // disconnects, so this connection does not continue.
                                                sportCourseManager.removePairDevice()
                                                sportCourseManager.disConnectDevice()
                                            }
                                        }
                                        .show()
                                }else{
                                    startSmartKnob(bleDevice)
                                }
                            }
                        },{
                            // A failed status query only logs, so the knob is not started in that
                            // case.
                            SmartKnobUtils.log("获取运动状态失败")
                        })
                    },
                        { })
            }

            // Runs right away on each live connection, without waiting for the delayed FTMS check
            // above.
            checkOta(5, bleDevice, info)//检测ota升级
        }
    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        getGSYVideoPlayer().onDeviceDisConnected(isActiveDisConnected)
    }

    override fun onDeviceConnectFail(exception: AppBleException) {

    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        getGSYVideoPlayer().onHeartRateDisConnected(isActiveDisConnected)
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        // Only the connection state reaches the player; the battery value is not passed on.
        getGSYVideoPlayer().onHeartRateConnected()
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {

    }

    override fun getPageName(): String {
        // The Chinese label names the elliptical course playback page.
        return "椭圆机课程播放页"
    }

}
