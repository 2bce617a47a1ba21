/*
 * Plays a course video for training without an exercise machine and, at the end, computes and
 * uploads the training record. It fills in the hooks of BaseVideoPlayActivity by handing work
 * either to one SportCourseManager or to the custom video player. Live training data and
 * heart-rate strap events arrive through the listener callbacks and are forwarded to the player,
 * while the bike connection callbacks are left empty. Callers launch it through the companion
 * functions, which put the course, the optional phase targets and the join response into the
 * intent. When training ends, caculateAndUploadWatchRecord computes the chart off the main thread
 * and then either uploads it or finishes training; uploadEndTraining rescales calories, posts the
 * result and opens the result screen on success.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.bicycle.widget.TestLorlavexUnarmedVideoPlayer
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.LorlavexEventUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoUnarmedBinding

class VideoPlayV4UnarmedActivity : BaseVideoPlayActivity<TestLorlavexUnarmedVideoPlayer>(), OnTrainDataChangedListener,
    OnTrainDevicesConnectListener {
    companion object {
        private const val MSG_WHAT_SHOW_BIKE_UNCONNECT_NOTICE_DIALOG = 85
        private const val REQUEST_CODE_ASK_BLUE_TOOTH_PERMISSIONS = 2
        private const val REQUEST_CODE_OPEN_BLUE_TOOTH = 3
        private const val REQUEST_CODE_OPEN_WIFI_SETTING = 4

        private const val isDebugLive = false
        private var rmptVideoUrl = "rtmp://live.hkstv.hk.lxdns.com/live/hks "

        /**
         * Puts the same extras as startActivity, plus "isRecoveryTraining" set to true. Phase
         * targets are added only when the list is non-null and non-empty, so an empty list leaves
         * no "phaseTarget" extra at all.
         */
        fun startActivityForRecoveryTraining(
            activity: Activity, courseResp: CourseResp,
            phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp
        ) {
            val intent = Intent(activity, VideoPlayV4UnarmedActivity::class.java)
            intent.putExtra("video", courseResp)
            phaseTarget?.let {
                if(it.isNotEmpty()) {
                    intent.putExtra("phaseTarget", it)
                }
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            intent.putExtra("isRecoveryTraining", true)
            activity.startActivity(intent)
        }

        fun startActivity(
            activity: Activity, courseResp: CourseResp,
            phaseTarget: ArrayList<CoursePhaseTargetResp>?, trainingJoinResp: TrainingJoinResp
        ) {
            val intent = Intent(activity, VideoPlayV4UnarmedActivity::class.java)
            intent.putExtra("video", courseResp)
            phaseTarget?.let {
                if(it.isNotEmpty()) {
                    intent.putExtra("phaseTarget", it)
                }
            }
            intent.putExtra("trainingJoin", trainingJoinResp)
            activity.startActivity(intent)
        }
    }

    /**
     * Created lazily on first use, with this activity passed for all three constructor arguments.
     * totalDuration, caculateClass and the heart-rate calls below all go through this single
     * instance.
     */
    protected val sportCourseManager by lazy { SportCourseManager(this, this, this) }

    private val activityBinding by lazy { ActivityVideoUnarmedBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding {
        return activityBinding
    }

    override fun getPageName(): String {
        return "无器械课程播放页"
    }

    override fun getGSYVideoPlayer(): TestLorlavexUnarmedVideoPlayer {
        // The cast throws if videoPlayer holds any other type. setVideoPlayer assigns it from
        // R.id.videoPlayer as this type.
        return videoPlayer as TestLorlavexUnarmedVideoPlayer
    }

    override fun getSportDurationTime(): Long {
        return sportCourseManager.totalDuration
    }

    /**
     * Results are observed on the main thread and dropped after ON_DESTROY. The chart is always
     * set before deciding to upload or finish. On error the progress dialog is dismissed, a
     * message is shown and the screen finishes.
     */
    override fun caculateAndUploadWatchRecord() {
        sportCourseManager.caculateClass()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    // The chart is stored before the branch, so later steps in the base class can
                    // read it whichever path is taken.
                    trainingDataChart = it
                    // Only the upload path dismisses the progress dialog here. finishTraining
                    // receives the chart with the dialog still showing.
                    if (enoughTimeToExit()) {
                        dismissProgressDialog()
                        uploadWatchRecordAbstract(it)
                    } else {
                        finishTraining(it)
                    }
                },
                { throwable: Throwable? ->
                    dismissProgressDialog()
                    toast("统计数据失败")
                    finish()
                }
            )
    }

    override fun sportManagerFinishTraining() {
        sportCourseManager.finishTraining()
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
        // powerAvg and heartRateAvg are received but dropped; only the eight current values reach
        // the player.
        getGSYVideoPlayer().setTrainData(
            resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainTime, heartRate
        )
    }

    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        getGSYVideoPlayer().onHeartRateConnected()
    }

    /**
     * A failed heart-rate connection leaves the player unchanged; only connect and disconnect
     * events update it.
     */
    override fun onHeartRateConnectFail(exception: AppBleException) {
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        getGSYVideoPlayer().onHeartRateDisConnected(isActiveDisConnected)
    }

    override fun getBotsFiveData() {
        videoPlayer.getBotsFiveData(3)
    }

    override fun setVideoPlayer() {
        videoPlayer = findViewById<TestLorlavexUnarmedVideoPlayer>(R.id.videoPlayer)
    }

    override fun checkDeviceStatus() {
        getGSYVideoPlayer().checkHeartRateStatus()
    }

    override fun sportManagerDestroy() {
        sportCourseManager.destroy()
    }

    override fun sportManagerAddLastTrainData(result: SportDataRespTmp) {
        sportCourseManager.addLastTrainData(result)
    }

    override fun setVideoPlayerData(trainingJoinResp: TrainingJoinResp, courseFinal: CourseResp) {
        // The two notice layouts come from this screen's binding, so the player can show or hide
        // them itself. phaseTarget, courseTargetCalories and courseDurationTime come from the base
        // class.
        getGSYVideoPlayer().setData(
            this@VideoPlayV4UnarmedActivity, sportCourseManager, trainingJoinResp, courseFinal, phaseTarget,
            activityBinding.layoutNotWifiNoticeParent.root, activityBinding.layoutNoNetworkNoticeParent.root,
            courseTargetCalories, courseDurationTime,
        )
    }

    override fun videoPlayerStart() {
        getGSYVideoPlayer().onVideoStart()
    }

    /**
     * No track mode is set for this course type.
     */
    override fun setTrackMode(courseFinal: CourseResp) {
    }

    override fun setDeviceListener() {
        getGSYVideoPlayer().setHeartRateStatusButtonListener {
            LorlavexEventUtils.addButtonClickEvent("课中-心率带")
            showHeartRateListDialog()
        }
    }


    /**
     * Bike connection events are ignored; only the heart-rate callbacks above reach the player.
     */
    override fun onDeviceConnectFail(exception: AppBleException) {

    }

    override fun onDeviceConnected(bleDevice: BleDevice, isHasFtms: Boolean, info: BleDeviceInfo) {

    }

    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {

    }

    override fun disConnectHeartRate() {
        sportCourseManager.disConnectHeartRate()
    }

    override fun uploadEndTraining(trainChartResp: TrainingDataChartResp, duration: Int) {
        trainChartResp.calorie = courseTargetCalories * trainChartResp.duration / courseDurationTime.toDouble()
        ApiManager.getInstance().endTraining(
            trainingId, courseId, courseGroupId, trainChartResp,
            videoPlayer.getTotalRankUserCount(), videoPlayer.getSelfRank(), {
                dismissProgressDialog()
                //如果成功了，将记录删除
                UserDataManager.getManager().removeVideoPlayHistory(courseId)
                try {
                    // Both of the two booleans passed after trainChartResp are
                    // !isOutdoorSceneRiding.
                    TrainResultActivity.startActivity(
                        getActivity(), it.watchRecordId, courseId, it.points,
                        videoPlayer.getSelfRank(), videoPlayer.getTotalRankUserCount(), trainChartResp, !isOutdoorSceneRiding, !isOutdoorSceneRiding,
                        it.isRemindVipFlag(), videoPlayer.getTrainResultPhotoData(), trainingId
                    )
                    finish()
                } catch (e: Exception) {
                    // If launching the result screen throws, the trace is printed and finish is
                    // skipped, so this activity stays open.
                    e.printStackTrace()
                }
            }, { code: String, msg: String ->
                dismissProgressDialog()
                // The failure path gets the chart with the recalculated calorie value already set
                // on it.
                showUploadWatchRecordFail(trainChartResp)
            }, getActivity(), videoPlayer.thisScoreTotal, activityBinding.videoPlayer.trainRecordExtBean
        )
    }
}
