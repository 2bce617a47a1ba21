/*
 * Runs the cycling course video page. It connects a SportCourseManager to the
 * TestLorlavexVideoPlayerV4 view. Bike and heart-rate connection events and live training values
 * arrive through the listener methods this class implements, and each is forwarded to the player
 * for display. Hooks from the base class go either to the manager or to the player. When training
 * ends, chart data is computed off the main thread and then either uploaded as a watch record or
 * passed to finishTraining; uploadEndTraining posts the results and opens TrainResultActivity.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.dialog.BleDeviceBatteryLowDialog
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.search.SearchBikeNewActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.widget.BaseVideoPlayer
import com.fenlazo.bicycle.widget.TestLorlavexVideoPlayerV4
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.LorlavexEventUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoV4Binding

class VideoPlayV4ActivityTest : BaseVideoPlayActivity<TestLorlavexVideoPlayerV4>(),
    OnTrainDataChangedListener,
    OnTrainDevicesConnectListener {

    /**
     * Created lazily on first access, with this activity passed for all three constructor
     * arguments.
     */
    protected val sportCourseManager: SportCourseManager by lazy {
        SportCourseManager(this, this, this)
    }

    //已配对，重新配对提示框
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        // Only a confirm click leads to jumpToBikePairActivity. rePairBike replaces this default
        // message with one that names the saved bike.
        CommonDialogForVideo.Builder(getActivity())
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, confirm ->
                if (confirm) {
                    jumpToBikePairActivity()
                }
            }
            .create()
    }

    /**
     * Inflated once from layoutInflater. getViewBinding returns this same instance, and
     * setVideoPlayerData reads its two notice layouts, so both work on one view tree.
     */
    private val activityBinding:ActivityVideoV4Binding by lazy {
        ActivityVideoV4Binding.inflate(layoutInflater)
    }

    override fun getLayoutId() = R.layout.activity_video_v4

    /**
     * Asks the player to check both bike pairing and heart-rate status.
     */
    override fun checkDeviceStatus() {
        getGSYVideoPlayer().checkBikePairStatus()
        getGSYVideoPlayer().checkHeartRateStatus()
    }

    /**
     * Throws ClassCastException if videoPlayer holds a different BaseVideoPlayer subtype.
     * setVideoPlayer assigns it from R.id.videoPlayer.
     */
    override fun getGSYVideoPlayer():TestLorlavexVideoPlayerV4{
        return videoPlayer as TestLorlavexVideoPlayerV4
    }

    override fun sportManagerDestroy() {
        sportCourseManager.destroy()
    }

    override fun sportManagerAddLastTrainData(result: SportDataRespTmp) {
        sportCourseManager.addLastTrainData(result)
    }

    /**
     * Runs in a set order: the saved pairing is cleared, then the bike is disconnected, then the
     * search screen is opened with both flags true.
     */
    private fun jumpToBikePairActivity() {
        UserDataManager.manager.removePairBike()
        sportCourseManager.disConnectBike()
        SearchBikeNewActivity.startActivity(getActivity() as Activity,true, true)
    }

    /**
     * Any mode that matches none of the three constants keeps the default heart-rate label. For
     * example, COURSE_TRAIN_MODE_RPM yields "踏频".
     */
    override fun setTrackMode(courseFinal: CourseResp) {
        val mode = courseFinal.mode
        var modeStr = "心率"
        if (mode == AppConstants.COURSE_TRAIN_MODE_POWER) {
            modeStr = "功率"
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_HEART) {
            modeStr = "心率"
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_RPM) {
            modeStr = "踏频"
        }
        this.mode = modeStr
    }

    override fun setVideoPlayerData(
        trainingJoinResp: TrainingJoinResp,
        courseFinal: CourseResp
    ) {
        // Hands the player the manager, the course data, phaseTarget, the no-Wi-Fi and no-network
        // notice views, and the outdoor flag.
        getGSYVideoPlayer().setData(
            this,
            sportCourseManager,
            trainingJoinResp,
            courseFinal,
            phaseTarget,
            activityBinding.layoutNotWifiNoticeParent.root,
            activityBinding.layoutNoNetworkNoticeParent.root,
            isOutdoorSceneRiding
        )
    }

    override fun videoPlayerStart() {
        getGSYVideoPlayer().onVideoStart()
    }

    override fun setDeviceListener() {
        getGSYVideoPlayer().apply {
            // The bike-unpaired notice and the bike connect button both lead to rePairBike. Only
            // the button also logs a click event first.
            setBikeUnpairNoticeListener {
                //remind user to rePair bike
                rePairBike()
            }

            setHeartRateStatusButtonListener {
                LorlavexEventUtils.addButtonClickEvent("课中-心率带")
                showHeartRateListDialog()
            }
            setOpenVipButtonListener {
                jumpToOpenVip()
            }

            setBikeConnectButtonListener {
                LorlavexEventUtils.addButtonClickEvent("课中-设备")
                rePairBike()
            }
        }

    }

    /**
     * Checks run in order: permissions, then a Bluetooth adapter that exists and is enabled, then
     * a saved pairing. Missing permissions trigger a request with request code 1. If Bluetooth is
     * absent or off, bluetoothNoOpenDialog is shown. Without a saved bike, it goes straight to
     * pairing.
     */
    fun rePairBike() {
        val activity = getActivity()
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
                if (UserDataManager.manager.isHasPairedBike()) {
                    //如果已经配对过，重新配对，提示是否要重新配对
                    val message =
                        "已保存配对：" + UserDataManager.manager.getPairBikeName() + " \n激活便可连接，是否重新配对"
                    // The dialog is shown first and its message set afterwards, so the saved
                    // bike's name replaces the default text.
                    hasPairedBikeNoticeDialog.show()
                    hasPairedBikeNoticeDialog.setMessage(message)
                } else {
                    jumpToBikePairActivity()
                }
            } else {
                bluetoothNoOpenDialog.show()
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

    override fun disConnectHeartRate() {
        sportCourseManager.disConnectHeartRate()
    }

    override fun getViewBinding(): ViewBinding {
        return activityBinding
    }

    override fun setVideoPlayer() {
        videoPlayer = findView(R.id.videoPlayer) as BaseVideoPlayer
    }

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
        // Passes the instantaneous and cumulative values to the player in the same order they
        // arrive.
        getGSYVideoPlayer().setTrainData(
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

    override fun onDeviceConnected(
        bleDevice: BleDevice,
        isHasFtms: Boolean,
        info: BleDeviceInfo
    ) {
        // On connect, the player is updated, a battery dialog gets the reported battery level, and
        // then checkOta runs for the device.
        getGSYVideoPlayer().onBikeConnected(bleDevice)
        BleDeviceBatteryLowDialog(getActivity()).show(info.battery)
        checkOta(1L, bleDevice, info)
    }

    override fun onDeviceConnectFail(exception: AppBleException) {}

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        getGSYVideoPlayer().onBikeDisConnected(isActiveDisConnected)

        // Disposes any running device upgrade subscription, so it does not continue after the bike
        // drops.
        if (upgradeDeviceDisposable != null) {
            upgradeDeviceDisposable!!.dispose()
        }
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {

    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        getGSYVideoPlayer().onHeartRateDisConnected(isActiveDisConnected)
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        getGSYVideoPlayer().onHeartRateConnected()
    }

    override fun getBotsFiveData() {
        videoPlayer.getBotsFiveData(3)
    }

    override fun getSportDurationTime(): Long {
        // Duration comes from the manager's running total, not from the video position.
        return sportCourseManager.totalDuration
    }

    override fun caculateAndUploadWatchRecord() {
        // Calculation and unsubscription run on the io scheduler, and the result is handled on the
        // main thread. The subscription is disposed at ON_DESTROY, so no callback reaches a
        // destroyed activity. An error only dismisses the progress dialog.
        sportCourseManager.caculateClass()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe({ trainingDataChartResp ->
                trainingDataChart = (
                    trainingDataChartResp
                )
                // The chart is saved to trainingDataChart before this branch. If enoughTimeToExit
                // is true, the watch record is uploaded; otherwise the chart goes to
                // finishTraining.
                if (enoughTimeToExit()) {
                    dismissProgressDialog()
                    uploadWatchRecordAbstract(trainingDataChartResp)
                } else {
                    finishTraining(trainingDataChartResp)
                }
            }) { throwable -> dismissProgressDialog() }
    }

    override fun sportManagerFinishTraining() {
        sportCourseManager.finishTraining()
    }

    override fun uploadEndTraining(
        trainChartResp: TrainingDataChartResp,
        duration: Int
    ) {
        // Sends the training, course and group ids, the chart, and the player's rank values. On
        // failure, the progress dialog is dismissed and showUploadWatchRecordFail gets the same
        // chart.
        ApiManager.getInstance().endTraining(
            trainingId,
            courseId,
            courseGroupId,
            trainChartResp,
            videoPlayer.getTotalRankUserCount(),
            videoPlayer.getSelfRank(),
            { result ->
                dismissProgressDialog()
                // On success, the course's saved play history is cleared before the result screen
                // opens.
                UserDataManager.manager.removeVideoPlayHistory(courseId)
                try {
                    // For both this flag and the argument just before it, the value is true only
                    // for non-outdoor riding.
                    val isShowLastRankMode =
                        !isOutdoorSceneRiding
                    TrainResultActivity.startActivity(
                        getActivity(),
                        result.watchRecordId,
                        courseId,
                        result.points,
                        videoPlayer.getSelfRank(),
                        videoPlayer.getTotalRankUserCount(),
                        trainChartResp,
                        !isOutdoorSceneRiding,
                        isShowLastRankMode,
                        result?.isRemindVipFlag()==true,
                        videoPlayer.getTrainResultPhotoData(),
                        trainingId
                    )
                    // finish is called only after the result screen has been started. An exception
                    // in this block is printed and the activity stays open.
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { code, msg ->
                dismissProgressDialog()
                showUploadWatchRecordFail(trainChartResp)
            },
            getActivity(),
            videoPlayer.thisScoreTotal,
            videoPlayer.trainRecordExtBean
        )
    }

    /**
     * Returns the fixed name "单车课程播放页" for this page.
     */
    override fun getPageName(): String {
        return "单车课程播放页"
    }

}
