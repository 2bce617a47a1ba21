/*
 * Treadmill course video player that inflates its own layout, tracks whether the paired running
 * device and heart-rate monitor are connected, and turns each batch of training data into
 * on-screen figures, a score, live-mode IM messages and periodic uploads. setData must run first,
 * because it assigns the activity, the lateinit SportCourseTreadmillStrategy, the course mode and
 * upload periods, and attaches the rank fragment. onVideoStart then starts training on that
 * strategy. Each sample then goes through setTrainData into TrainScoreCalcManager, whose callbacks
 * update the score, combo barrages and target animations. Rank and live-user data are forwarded to
 * a lazily created VideoRankV4Fragment, and clicks not handled here fall through to the base
 * class.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.VideoSettingV4Dialog
import com.fenlazo.bicycle.manager.SportCourseBaseStrategy
import com.fenlazo.bicycle.manager.SportCourseTreadmillStrategy
import com.fenlazo.bicycle.manager.TrainScoreCalcManager
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4RunActivity
import com.fenlazo.bicycle.ui.video.v4.VideoRankV4Fragment
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ViewUtils
import com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuUtils

import kotlin.math.ceil

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoLorlavexV4RunBinding

class TestLorlavexRunVideoPlayer : BaseVideoPlayer {
    private lateinit var mActivity: VideoPlayV4RunActivity
    /**
     * Written by setDeviceBtnImage, onDeviceConnected and onDeviceDisConnected. setTrainData reads
     * it to choose between dashes and live figures, hands it to the rank fragment, and passes it
     * to the reach-target animation.
     */
    internal var isBikeConnected = false
    /**
     * Speed from the latest setTrainData sample; isVideoEnableToResume refuses to resume while it
     * is above zero on mutual-control devices outside live mode.
     */
    private var deviceSpeed: Double = 0.0

    /**
     * Built on first access from isInLiveMode, courseId and trainingId as they are at that moment;
     * the first access is in setData, after those fields are assigned, where the fragment is added
     * to flRank.
     */
    private val rankFragment: VideoRankV4Fragment by lazy {
        VideoRankV4Fragment.newInstance(
            isInLiveMode,
            courseId,
            trainingId
        )
    }


    /**
     * First callback receives pump score, calorie, distance, step count and speed, stores the
     * score, uploads it and checks for combos; second callback forwards target progress together
     * with the current device connection flag.
     */
    private val trainScoreCalcManager: TrainScoreCalcManager by lazy {
        TrainScoreCalcManager(
            { pumpScore, calorie, distance, stepCount, mSpeed_10 ->
                thisScoreTotal = pumpScore
                uploadTrainingScoreAndUpdate()
                // Combo count is stepCount minus one, and a barrage fires only at positive
                // multiples of 10, once per value: stepCount 21 gives 20 and sends once, and a
                // repeated callback with 21 is skipped because lastComboSaveNum is already 20.
                val nowCurrent = (stepCount - 1)
                if (nowCurrent % 10 == 0 && nowCurrent != 0 && lastComboSaveNum != nowCurrent) {
                    lastComboSaveNum = nowCurrent
                    val connectText =
                        "${UserDataManager.manager.userNickName}：完成${nowCurrent}连击！"
                    //云端储存
                    saveBarrages(connectText, 0.0, 1)
                    // Shown only when the danmaku view exists, timed 1200 ms after the view's
                    // current time so it appears just ahead of playback.
                    danmakuView?.let {
                        //发送弹幕
                        LorlavexDanmakuUtils().addDanmu(
                            danmukuContext,
                            danmakuView,
                            isInLiveMode,
                            connectText,
                            it.currentTime + 1200,
                            1,
                            false
                        )
                    }
                }
                // Runs for every score callback, not only for combos.
                showTrainingScoreNotice(pumpScore, calorie, distance, stepCount, mSpeed_10)
            },
            { pumpProgress ->
                showReachTargetAnimation(pumpProgress, isBikeConnected)
            }
        )
    }

    /**
     * Lazy lookups by id give null when the inflated layout has no such view, so every use goes
     * through a safe call.
     */
    private val tvPrizeCoinCount: TextView? by lazy {
        findViewById(R.id.tvPrizeCoinCount)
    }

    private val tvPrizeDebrisCount: TextView? by lazy {
        findViewById(R.id.tvPrizeDebrisCount)
    }

    private val tvPrizeCouponCount: TextView? by lazy {
        findViewById(R.id.tvPrizeCouponCount)
    }

    private val tvInnerLeftTime: TextView? by lazy {
        findViewById(R.id.tvInnerLeftTime)
    }

    private val tvTrainingPumpScoreNotice: TextView? by lazy {
        findViewById(R.id.tvTrainingPumpScoreNotice)
    }

    private val tvPhaseTarget: TextView? by lazy {
        findViewById(R.id.tvPhaseTarget)
    }

    private val ivTrainingPumpScoreNotice: View? by lazy {
        findViewById(R.id.ivTrainingPumpScoreNotice)
    }

    /**
     * Assigned only in setData; apart from courseStrategy, every access here is direct and throws
     * UninitializedPropertyAccessException if it happens before setData.
     */
    private lateinit var sportCourseManager: SportCourseTreadmillStrategy

    /**
     * Returns null instead of throwing while setData has not yet assigned the strategy.
     */
    override fun courseStrategy() = if (::sportCourseManager.isInitialized) sportCourseManager else null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private lateinit var viewBinding: LayoutVideoLorlavexV4RunBinding
    /**
     * Inflated with attachToRoot true so the layout's views become children of this player; every
     * viewBinding access depends on this having run.
     */
    override fun initInflate(context: Context) {
        viewBinding =
            LayoutVideoLorlavexV4RunBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Applies the asset font to the three prize counters; any exception while loading it is
     * swallowed and the counters keep their default typeface.
     */
    override fun initFont() {
        try {
            val typeface: Typeface? =
                Typeface.createFromAsset(mContext.assets, "huakang_haibao_w12.ttf")

            if (typeface != null) {
                tvPrizeCoinCount?.typeface = typeface
                tvPrizeDebrisCount?.typeface = typeface
                tvPrizeCouponCount?.typeface = typeface

            }
        } catch (e: Exception) {
        }
    }

    /**
     * The notice is made visible first, then its text follows the paired-device query on the
     * activity's lifecycle: a found device shows its name in the connecting text, otherwise the
     * unpaired message is shown.
     */
    override fun initDevicesState() {
        viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
        DaoManager.ysUserDataBase.getUserPairDevice(
            2, activity as LifecycleOwner, {
                viewBinding.tvBikeUnpairNotice.text =
                    context.getString(R.string.bike_connecting, it.name)
            },
            {
                viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_treadmill_notice)
            })
    }

    override fun initOnClickListener() {
        viewBinding.btnBikeUnpairNoticeClose.setOnClickListener(this)
        viewBinding.layoutTop.setOnClickListener(this)


        // These two are looked up by id through ViewUtils rather than the binding.
        ViewUtils.setOnClickListener(this, R.id.layoutPhaseTargetLeftTime, this)
        ViewUtils.setOnClickListener(this, R.id.btnPrizeBox, this)

        viewBinding.btnIm.setOnClickListener(this)

        viewBinding.tvResolution.setOnClickListener(this)

    }

    /**
     * Only the notice text gets this listener; its close button is handled in onClick.
     */
    fun setBikeUnpairNoticeListener(onClickListener: (View) -> Unit) {
        viewBinding.tvBikeUnpairNotice.setOnClickListener(onClickListener)
    }

    fun setOpenVipButtonListener(onClickListener: (View) -> Unit) {

    }

    /**
     * The same listener goes on the button and on the heart-rate header, which may be absent.
     */
    fun setHeartRateStatusButtonListener(onClickListener: (View) -> Unit) {
        viewBinding.btnHeartRate.setOnClickListener(onClickListener)
        layoutHeartRateTop?.setOnClickListener(onClickListener)
    }

    fun setDeviceConnectButtonListener(onClickListener: (View) -> Unit) {
        viewBinding.btnRun.setOnClickListener(onClickListener)
    }


    /**
     * Training starts with the user's sex, weight, max power and max heart beat from
     * UserDataManager; sportCourseManager is lateinit, so setData must have run.
     */
    fun onVideoStart() {
        this.startButtonLogic()
        with(UserDataManager.manager) {
            sportCourseManager.startTraining(
                getUserIsWoman(),
                userWeight,
                userMaxPower,
                userMaxHeartBeat,
                true
            )
        }
        startGetGiveMeFiveData()
    }

    /**
     * Paired and connected hides the notice; paired but not connected shows the connecting text
     * with the device name; no paired device disconnects the treadmill and shows the unpaired
     * notice. Both paths refresh the device icon.
     */
    fun checkDevicePairStatus() {
        DaoManager.ysUserDataBase.getUserPairDevice(
            2, activity as LifecycleOwner, {
                val connStatus = AppBleManager.getManager().isConnected(it.mac)
                if (connStatus) {
                    viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
                } else {
                    viewBinding.tvBikeUnpairNotice.visibility = View.VISIBLE
                    viewBinding.tvBikeUnpairNotice.text =
                        context.getString(R.string.bike_connecting, it.name)
                }
                setDeviceBtnImage(true, connStatus)
            },
            {
                AppBleManager.getManager().disConnectTreadmill()
                viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_treadmill_notice)
                setDeviceBtnImage(false, false)
            })
    }

    /**
     * Icon and heart-rate readout follow the live connection state reported by AppBleManager.
     */
    fun checkHeartRateStatus() {
        setHeartRateBtnImage(true, AppBleManager.getManager().isHeartRateConnected)
    }


    /**
     * A connected monitor shows the heart-rate readout with the selected icon; otherwise the
     * readout is hidden and the normal icon is used.
     */
    fun setHeartRateBtnImage(
        isHasPairedHeartRate: Boolean,
        isConnected: Boolean
    ) {
        if (isConnected) {
            showHeartRate()
            viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        } else {
            hideHeartRate()
            viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        }
    }

    /**
     * Sets the flag, selects the icon and hides the notice if it is showing.
     */
    fun onDeviceConnected() {
        isBikeConnected = true
        setDeviceBtnImage(true, true)
        if (viewBinding.layoutBikeUnpairNotice.visibility == View.VISIBLE) {
            viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
        }
    }


    /**
     * The flag is cleared at once, and the paired-device query then picks the icon. A notice is
     * only raised when isActiveDisConnected is false and none is visible yet, so text already on
     * screen is not overwritten.
     */
    fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        isBikeConnected = false
        DaoManager.ysUserDataBase.getUserPairDevice(
            2, activity as LifecycleOwner, {
                setDeviceBtnImage(true, false)
                if (!isActiveDisConnected) {
                    if (viewBinding.layoutBikeUnpairNotice.visibility != View.VISIBLE) {
                        viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                        viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unactived_treadmill_notice)
                    }
                }
            },
            {
                setDeviceBtnImage(false, false)
                if (!isActiveDisConnected) {
                    if (viewBinding.layoutBikeUnpairNotice.visibility != View.VISIBLE) {
                        viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                        viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_treadmill_notice)
                    }
                }
            })
    }


    fun onHeartRateConnected() {
        isHeartRateConnected = true
        setHeartRateBtnImage(true, true)
    }

    fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        setHeartRateBtnImage(
            UserDataManager.manager.isHasPairedHeartRate,
            false
        )
    }

    /**
     * Also writes isBikeConnected, so every icon refresh, including the one from
     * checkDevicePairStatus, changes the flag that setTrainData reads.
     */
    fun setDeviceBtnImage(
        isHasPairBike: Boolean,
        isConnected: Boolean
    ) {
        isBikeConnected=isConnected
        if (isConnected) {
            viewBinding.btnRun.setImageResource(R.mipmap.ic_video_play_treadmill_selected)
        } else {
            viewBinding.btnRun.setImageResource(R.mipmap.ic_video_play_treadmill_normal)
        }
    }


    /**
     * Handles one sample: scores it, sends throttled IM data in live mode, caches the values,
     * refreshes the text views and uploads on a separate throttle.
     */
    override fun setTrainData(
        runStep: Int, //跑步机表示跑步步数
        rpm: Int,
        power: Int,
        speed: Double,
        totalDistance: Double,
        totalCalorie: Double,
        totalTrainTime: Long,
        heartRate: Int
    ) {
        // Divided by 1000 for the km display, so 2500 becomes 2.5.
        val distanceKM = totalDistance / 1000f
        deviceSpeed = speed

        // Speed mode scores by speed with a fixed 1 as second argument; every other mode scores
        // heart rate against maxHeartRate. Both pass currentProcessTime divided by 1000.
        val thisPumpScore = if (mode == AppConstants.COURSE_TRAIN_MODE_RUN_SPEED) {
            trainScoreCalcManager.onTrainDataReceived(
                speed,
                1,
                currentProcessTime / 1000
            )
        } else {
            trainScoreCalcManager.onTrainDataReceived(
                heartRate,
                maxHeartRate,
                currentProcessTime / 1000
            )
        }

        if (isInLiveMode) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Uses the monotonic elapsedRealtime clock, so wall-clock changes do not affect the
            // throttle: with a 5000 ms period and a last send at 10000, a sample at 14000 is
            // skipped and one at 15001 is sent.
            if (elapsedRealtime - lastImUploadDataMilliSecond > imUploadDataPeriodMilliSecond) {
                lastImUploadDataMilliSecond = elapsedRealtime
                sendIMTrainData(
                    totalCalorie,
                    totalDistance,
                    speed,
                    runStep,
                    rpm,
                    power,
                    heartRate,
                    0,
                    thisPumpScore
                )
            }
        }

        // Caches this sample in base-class fields for later reuse outside this method.
        lastReportResist = runStep
        lastReportRpm = rpm
        lastReportPower = power
        lastReportSpeed = speed
        lastReportTotalDistance = totalDistance
        lastReportTotalCalorie = totalCalorie
        lastReportTotalTrainTime = totalTrainTime
        lastReportHeartRate = heartRate

        rankFragment.setDeviceConnect(isBikeConnected)
        try {
            viewBinding.tvSpeed.typeface = nowFrontttf
        } catch (e: Exception) {
        }

        // Dashes only when there is no reading and no monitor is connected. Otherwise the colour
        // comes from the percent of maxHeartRate: 150 of 200 gives 75.0. A maxHeartRate of 0
        // yields Infinity or NaN rather than an exception, since this is Double division.
        if (heartRate <= 0 && !isHeartRateConnected) {
            tvHeartRate?.text = "--"
        } else {
            tvHeartRate?.run {
                text = heartRate.toString()
                val percent = heartRate.toDouble() * 100.0 / maxHeartRate.toDouble()
                setTextColor(
                    getPhaseTargetLeftTimeTextColor(
                        AppConstants.COURSE_TRAIN_MODE_HEART,
                        percent
                    )
                )
            }
        }

        viewBinding.tvCalorie.text = AppNumValueUtils.oneDecimalFormat.format(totalCalorie);
        viewBinding.tvDistance.text =
            AppNumValueUtils.getTrainDistance(distanceKM)
        viewBinding.tvStepNum.text = runStep.toString()

        // The figures set just above are overwritten with dashes when speed is not positive and no
        // device is connected, so this block must stay after them.
        if (speed <= 0 && !isBikeConnected) {
            viewBinding.tvSpeed.text = "--"
            viewBinding.tvDistance.text = "--"
            viewBinding.tvStepNum.text = "--"
            viewBinding.tvCalorie.text = "--"
        } else {
            viewBinding.tvSpeed.text = AppNumValueUtils.oneDecimalFormat.format(speed);
        }

        // Upload uses its own period and is skipped while the strategy is paused. The timestamp
        // only moves when an upload happens, so after a resume the first sample uploads at once if
        // the period has passed.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (elapsedRealtime - lastUploadSportDataElapsedRealtime > uploadDataPeriodMillisecond) {
            if (!sportCourseManager.isPauseTraining()) {
                // Playback position in milliseconds truncated to whole seconds: 65400 gives 65.
                val currentSecond = (getCurrentPosition() / 1000).toInt()
                lastUploadSportDataElapsedRealtime = elapsedRealtime
                uploadSportData(
                    runStep, //跑步机为跑步步数
                    rpm,
                    power,
                    speed,
                    totalDistance,
                    totalCalorie,
                    totalTrainTime,
                    heartRate,
                    currentSecond,
                    trainScoreCalcManager.totalScore,
                    0,
                    getTrainDataStandard(thisPumpScore)
                )
            }
        }
    }


    override fun setRankData(
        it: TrainingCalorieRanksResp,
        refreshSportTrainingRecord: Boolean,
        thisScoreTotal: Int
    ) {
        // The calorie figure passed on is the one from the last upload, not the latest sample.
        rankFragment.setRankData(it, refreshSportTrainingRecord, thisScoreTotal)
        rankFragment.setCurrentTrainCalorie(lastUploadSportCalorie, isBikeConnected)
    }

    override fun saveCourseTrainingData() {
        // Stores the strategy's sport data map observable under the current courseId.
        UserDataManager.manager.saveCourseTrainingData(
            courseId,
            sportCourseManager.getSportDataMapObservable()
        )
    }

    override fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        return rankFragment.getTrainResultPhotoData()
    }

    override fun getSelfRank(): Int {
        // Any exception, such as the fragment not being ready, yields 0.
        return try {
            rankFragment.selfRank
        } catch (e: Exception) {
            0
        }
    }

    override fun getTotalRankUserCount(): Int {
        return try {
            rankFragment.totalRankUserCount
        } catch (e: Exception) {
            0
        }
    }

    override fun pauseTraining() {
        sportCourseManager.pauseTraining()
    }

    override fun resumeTraining() {
        sportCourseManager.resumeTraining()
    }

    /**
     * A positive value is formatted with CommonUtil.stringForTime for both labels; zero or
     * negative shows 00:00 in both.
     */
    override fun showLeftTime(lefeTime: Int) {
        if (lefeTime > 0) {

            viewBinding.tvLeftTime.setText(CommonUtil.stringForTime(lefeTime))
            tvInnerLeftTime?.text =
                CommonUtil.stringForTime(lefeTime)
        } else {
            viewBinding.tvLeftTime.setText("00:00")
            tvInnerLeftTime?.text = "00:00"
        }
    }


    /**
     * Adds a value from the inclusive range 80..100 to the manager's total, stores it as
     * thisScoreTotal and uploads it. It then shows "+N" with both animations and moves the
     * progress bar.
     */
    override fun showPumpScoreNotic() {
        //假数据 80-100
        val subScore = (80..100).random()
        // Kept inside the manager so later scoring continues from the raised total.
        trainScoreCalcManager.totalScore = trainScoreCalcManager.totalScore + subScore
        thisScoreTotal = trainScoreCalcManager.totalScore
        uploadTrainingScoreAndUpdate()
        tvTrainingPumpScoreNotice?.text = "+${subScore}"
        ivTrainingPumpScoreNotice?.visibility = View.VISIBLE
        tvTrainingPumpScoreNotice?.visibility = View.VISIBLE
        ivTrainingPumpScoreNotice?.startAnimation(getScoreAnimiShow as Animation)
        tvTrainingPumpScoreNotice?.startAnimation(getPumpScoreAnimiNumShow as Animation)
        scoreAddToProgress(thisScoreTotal)
    }

    /**
     * Only the scorer is told here; changeTargetTextView updates the display separately.
     */
    override fun onPhaseTargetChange(currentPhaseTarget: CoursePhaseTargetResp?) {
        trainScoreCalcManager.onPhaseTargetChange(currentPhaseTarget)
    }

    /**
     * Null hides the row and leaves nowTargetPhaseResp and nowTarget unchanged. A zero target or
     * isScore of 0 shows "无" and sets nowTarget to -1.0.
     */
    override fun changeTargetTextView(target: CoursePhaseTargetResp?) {
        if (target == null) {
            viewBinding.layoutPhaseTargetTv?.visibility = View.GONE
            return
        } else {
            viewBinding.layoutPhaseTargetTv?.visibility = View.VISIBLE
        }
        showChangeTargetAnimation(target)
        nowTargetPhaseResp = target
        tvPhaseTarget?.let { tvPhaseTarget ->
            if (target.target == 0.0 || target.isScore == 0) {
                tvPhaseTarget.visibility = View.VISIBLE
                tvPhaseTarget.text = "无"
                nowTarget = -1.0;
            } else {
                nowTarget = target.target
                tvPhaseTarget.visibility = View.VISIBLE
                // Heart mode turns percentages of maxHeartRate into a range. With max 180, lowest
                // 50 and highest 60, ceil(90.0) gives 90 and the upper bound uses highest+1,
                // giving 180*0.61 = 109.8, truncated to 109, so "90-109". A lowest of 1.0 starts
                // at "1", and a highest of 100.0 uses 100% instead of 101%. Any other mode leaves
                // the text as it was.
                if (mode == AppConstants.COURSE_TRAIN_MODE_RUN_HEART) {
                    val toNum =
                        (maxHeartRate * ((target.highest + 1) * 0.01)).toInt()
                    val formNum = ceil(maxHeartRate * (target.lowest * 0.01)).toInt()
                    val targetFormat =
                        if (target.lowest == 1.0)
                            "1-${toNum}"
                        else
                            if (target.highest == 100.0) {
                                "$formNum-${(maxHeartRate * (target.highest) * 0.01).toInt()}"
                            } else {
                                "$formNum-${toNum}"
                            }
                    tvPhaseTarget.text = targetFormat;
                } else if (mode == AppConstants.COURSE_TRAIN_MODE_RUN_SPEED) {
                    // Raw Double formatting, so a target of 8 shows "8.0".
                    tvPhaseTarget.text = target.target.toString()
                }
            }
        }
    }

    override fun setLiveUserList(data: ArrayList<ClapResp>) {
        rankFragment.setLiveUserList(data)
    }

    /**
     * Must run before onVideoStart and setTrainData, because it assigns sportCourseManager, mode
     * and the upload periods those methods rely on.
     */
    fun setData(
        activity: VideoPlayV4RunActivity,
        sportCourseManager: SportCourseTreadmillStrategy,
        trainingJoinResp: TrainingJoinResp,
        course: CourseResp,
        phaseTarget: ArrayList<CoursePhaseTargetResp>,
        layoutNotWifiNotice: View,
        layoutNoNetworkNotice: View,
        isOutdoorSceneRiding: Boolean
    ) {
        scoreTotal = course.totalScore

        this.activity = activity
        mActivity = activity

        this.isInLiveMode = trainingJoinResp.isLiveFlag()
        isNewHand = trainingJoinResp.isNewHand
        courseId = course.id
        // Appended rather than replaced, like availableResolutions below, so a second call would
        // duplicate entries.
        this.phaseTarget.addAll(phaseTarget)
        this.sportCourseManager = sportCourseManager

        this.layoutNotWifiNotice = layoutNotWifiNotice
        this.layoutNoNetworkNotice = layoutNoNetworkNotice

        trainingId = trainingJoinResp.trainingId
        mode = course.mode
        isHasScore = course.hasScoreCourse()
        isIm = true
        // isIm is always set to true; global IM is on only when imGlobalStatus equals 0.
        isGlobalIm = trainingJoinResp.imGlobalStatus == 0

        trainingJoinResp.videoInfo?.run {
            availableResolutions.addAll(this.playList)
        }

        // Server periods in seconds become milliseconds: 5 gives 5000.
        uploadDataPeriodMillisecond = trainingJoinResp.uploadDataPeriodSeconds * 1000
        imUploadDataPeriodMilliSecond = trainingJoinResp.imUploadDataPeriodSeconds * 1000

        liveBeginTimeMillis = course.beginTime
        liveEndTimeMillis = course.endTime
        courseBeginTimeMillis = course.beginTime
        courseEndTimeMillis = course.endTime

        // commit() runs asynchronously; adding this same fragment instance a second time would be
        // rejected by FragmentManager.
        activity.supportFragmentManager.beginTransaction().add(R.id.flRank, rankFragment).commit()

        with(rvGiveMeFiveUser) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = giveMeFiveUserAdapter
        }

        with(rvGiveMeFiveUserTogether) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = giveMeFiveUserTogetherAdapter
        }

        // Must follow the mode assignment above, since the scorer is started with it.
        trainScoreCalcManager.startTrain(mode, upwardValue, downwardValue)
        initLiveUser()
        // Bots data is fetched 5000 ms after setup, on the view's message queue.
        postDelayed(
            {
                getBotsFiveData(1)
            },
            5000
        )
        initData()
    }

    private fun initLiveUser() {
        // Errors are ignored, leaving the fragment's live-user list as it was; the request is tied
        // to the activity's lifecycle.
        ApiManager.instance.getClaplive(
            courseId = courseId,
            onApiSuccess = {
                rankFragment.setLiveUserList(it)
            },
            onApiError = { code, msg -> },
            (activity as LifecycleOwner)
        )
    }

 
    /**
     * The first call also builds the dialog through the lazy property.
     */
    override fun changResolution() {
       videoseeting.changeCurrentResolution(currentResolution)
    }


    /**
     * Built once with the activity, resolution and list available at first access; a chosen
     * resolution goes to changeVideoResolution.
     */
    val videoseeting: VideoSettingV4Dialog by lazy {

        VideoSettingV4Dialog(activity,currentResolution,availableResolutions,onDanmuListener = {

        },onResolutionListener = {
            changeVideoResolution(it)
        })
    }
    /**
     * A null view or an unmatched id is passed to the base class.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.btnBikeUnpairNoticeClose -> {
                    viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
                }
                R.id.btnDanmuSend -> {
                    danmuSendPopupWin.show(this)
                }

                R.id.btnIm -> {
                    // The toggled state is also written to UserDataManager.manager.localImOpen
                    // before the icon refreshes.
                    imShow = !imShow
                    UserDataManager.manager.localImOpen = imShow
                    setImBtnImage()
                }

                R.id.btnPrizeBox -> {
                    showPrizeDialog()
                }

                R.id.tvResolution -> {
                    videoseeting.show(this,currentResolution)
                }

                else -> {
                    super.onClick(v)
                }

            }
        } else {
            super.onClick(v)
        }
    }

    override fun isVideoEnableToResume(): Boolean {
        // Outside live mode, a device with mutual control must report zero speed in the latest
        // sample; otherwise a toast is shown and resume is refused. In every other case the base
        // class decides.
        if (!isInLiveMode) {
            //非直播模式下，支持互控的跑步机需完全停止后才可继续播放
            if (sportCourseManager.trainDeviceStrategy.isDeviceSupportMutualControl) {
                if (deviceSpeed > 0) {
                    activity.toast("跑步机完全停止后才可继续")
                    return false
                }
            }
        }
        return super.isVideoEnableToResume()
    }

    override fun isVideoEnableToStart(): Boolean {
        return super.isVideoEnableToStart()
    }

    /**
     * Returned directly, so unlike courseStrategy this throws before setData.
     */
    override fun getSportCourseManager(): SportCourseBaseStrategy? {
        return sportCourseManager
    }

    /**
     * Resume of the device can be controlled only outside live mode.
     */
    override fun isEnableToControlDeviceResume(): Boolean {
        return !isInLiveMode
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_lorlavex_v4_run
    }

    override fun isNeedCheckDeviceSendCmdInterval(): Boolean {
        return false
    }
}
