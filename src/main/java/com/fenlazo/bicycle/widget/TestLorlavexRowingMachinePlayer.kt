/*
 * Shows a rowing machine course's video overlay: live stats, phase targets, score, device status,
 * and a ranking fragment hosted in flRank. setData must run first, because it stores course and
 * training values, sets up the fragment, the score manager and the lists, and sets the rowing
 * strategy that the pause, resume and save calls use. After that, the host feeds each device
 * sample through setTrainData. That method updates the stats, scores the sample, and sends
 * throttled IM and sport-data uploads. The connect and disconnect callbacks set isBikeConnected
 * and isHeartRateConnected, which later setTrainData calls and the target-reached animation read.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.manager.SportCourseBaseStrategy
import com.fenlazo.bicycle.manager.SportCourseRowingMachineStrategy
import com.fenlazo.bicycle.manager.TrainScoreCalcManager
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4RowingMachineActivity
import com.fenlazo.bicycle.ui.video.v4.VideoRankV4Fragment
import com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuUtils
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
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoLorlavexV4RowingMachineBinding

class TestLorlavexRowingMachinePlayer : BaseVideoPlayer {
    private var mActivity: VideoPlayV4RowingMachineActivity? = null
    private lateinit var sportCourseManager: SportCourseRowingMachineStrategy

    /**
     * Returns null until setData assigns the lateinit strategy, so callers can ask for it before
     * setup without the uninitialized-property exception that getSportCourseManager would throw.
     */
    override fun courseStrategy() = if (::sportCourseManager.isInitialized) sportCourseManager else null
    protected var viewBinding: LayoutVideoLorlavexV4RowingMachineBinding? = null
    /**
     * The lazy block reads isInLiveMode, courseId and trainingId once, on first access, and keeps
     * them for the fragment's life. setData assigns these fields before its fragment transaction
     * touches rankFragment. Any earlier call that reaches rankFragment, such as setRankData or
     * setLiveUserList, would build the fragment with the default values instead.
     */
    private val rankFragment by lazy {
        VideoRankV4Fragment.newInstance(
            isInLiveMode,
            courseId,
            trainingId
        )
    }


    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_lorlavex_v4_rowing_machine
    }

    override fun initInflate(context: Context?) {
        // Passing true attaches the inflated layout directly to this view, so the findViewById
        // lookups further down resolve against it.
        viewBinding = LayoutVideoLorlavexV4RowingMachineBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun initFont() {}



    override fun initDevicesState() {
        // The notice layout is shown at once, and the asynchronous lookup then fills in its text.
        // The first callback receives the paired device and names it in a connecting message; the
        // second runs when there is none and shows the unpaired text.
        viewBinding?.layoutBikeUnpairNotice?.visibility = View.VISIBLE
        DaoManager.ysUserDataBase.getUserPairDevice(
            3,
            activity as LifecycleOwner,
            { device ->
                viewBinding?.tvBikeUnpairNotice?.text =
                    context.getString(R.string.bike_connecting, device.name)
            },
            {
                viewBinding?.tvBikeUnpairNotice?.setText(R.string.bike_unpair_rowing_machine_notice)
            }
        )
    }

    override fun initOnClickListener() {
        viewBinding?.apply {
            btnBikeUnpairNoticeClose?.setOnClickListener(this@TestLorlavexRowingMachinePlayer)
        }
        viewBinding?.apply {
            layoutTop?.setOnClickListener(this@TestLorlavexRowingMachinePlayer)
        }
        // findViewById is typed nullable here, so a layout without layoutPhaseTargetLeftTime is
        // skipped. btnPrizeBox is looked up as non-null, so that view has to exist in the layout.
        findViewById<View?>(R.id.layoutPhaseTargetLeftTime)?.setOnClickListener(this)
        findViewById<View>(R.id.btnPrizeBox).setOnClickListener(this)
        viewBinding?.btnIm?.setOnClickListener(this)
        viewBinding?.tvResolution?.setOnClickListener(this)
    }

    /**
     * Throws if called before setData has set the lateinit strategy; use courseStrategy when setup
     * may not have happened yet.
     */
    override fun getSportCourseManager(): SportCourseBaseStrategy {
        return sportCourseManager
    }

    fun setOpenVipButtonListener(onClickListener: (View) -> Unit) {

    }

    fun setBikeUnpairNoticeListener(onClickListener: (View) -> Unit) {
        viewBinding?.tvBikeUnpairNotice?.setOnClickListener(onClickListener)
    }

    fun setData(
        activity: VideoPlayV4RowingMachineActivity,
        sportCourseManager: SportCourseRowingMachineStrategy,
        trainingJoinResp: TrainingJoinResp,
        course: CourseResp, phaseTarget: ArrayList<CoursePhaseTargetResp>,
        layoutNotWifiNotice: View, layoutNoNetworkNotice: View, isOutdoorSceneRiding: Boolean
    ) {
        // Keeps the course's total score. The fields below are all assigned before the fragment
        // transaction, because rankFragment's lazy initializer reads isInLiveMode, courseId and
        // trainingId at that point.
        scoreTotal = course.totalScore

        mActivity = activity
        this.activity = activity
        this.isInLiveMode = trainingJoinResp.isLiveFlag()
        this.isNewHand = trainingJoinResp.isNewHand
        this.courseId = course.id
        // Appends rather than replaces, so each later setData call adds the new targets to
        // whatever list is already there.
        this.phaseTarget.addAll(phaseTarget)
        this.sportCourseManager = sportCourseManager
        this.layoutNotWifiNotice = layoutNotWifiNotice
        this.layoutNoNetworkNotice = layoutNoNetworkNotice
        this.trainingId = trainingJoinResp.trainingId
        this.mode = course.mode
        this.upwardValue = course.upwardValue
        this.downwardValue = course.downwardValue
        this.isHasScore = course.hasScoreCourse()
        this.isIm = true
        // Global IM is on only when imGlobalStatus is exactly 0; any other value turns it off.
        this.isGlobalIm = trainingJoinResp.imGlobalStatus == 0

        // The resolutions are appended only when videoInfo is present; otherwise
        // availableResolutions keeps its current content.
        trainingJoinResp.videoInfo?.let {
            availableResolutions.addAll(it.playList)
        }

        when (mode) {
            // Heart mode shows the heart-rate panel and moves the target views around it. The
            // phase target is centred on the percent unit, one higher/lower indicator sits to the
            // right of the value, and the second sits below it with a 30 dp top margin. Each
            // changed LayoutParams object is assigned back to its view so that the new constraints
            // take effect.
            AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART -> {
                viewBinding?.layoutHeartRatePercent?.visibility = View.VISIBLE
                // A typeface failure is swallowed, so the value falls back to its default font and
                // setup goes on.
                try {
                    viewBinding?.tvHeartRatePercent?.typeface = nowFrontttf
                } catch (e: Exception) {
                }
                viewBinding?.layoutPhaseTargetTv?.layoutParams?.let {
                    if (it is ConstraintLayout.LayoutParams) {
                        it.startToStart = R.id.tvHeartRatePercentUnit
                        it.endToEnd = R.id.tvHeartRatePercentUnit
                        viewBinding?.layoutPhaseTargetTv?.layoutParams = it
                    }
                }
                viewBinding?.layoutTargetHigherOrLower?.layoutParams?.let {
                    if (it is ConstraintLayout.LayoutParams) {
                        it.startToEnd = R.id.tvHeartRatePercent
                        it.bottomToBottom = R.id.tvHeartRatePercent
                        it.topToTop = R.id.tvHeartRatePercent
                        viewBinding?.layoutTargetHigherOrLower?.layoutParams = it
                    }
                }
                viewBinding?.layoutTargetHigherOrLower2?.layoutParams?.let {
                    if (it is ConstraintLayout.LayoutParams) {
                        it.startToStart = R.id.tvHeartRatePercent
                        it.topToTop = R.id.tvHeartRatePercent
                        it.endToEnd = R.id.tvHeartRatePercent
                        viewBinding?.layoutTargetHigherOrLower2?.let { layout ->
                            val marginParams = layout.layoutParams
                            if (marginParams is ViewGroup.MarginLayoutParams) {
                                marginParams.topMargin = (dp_1 * 30).toInt()
                            }
                        }
                        viewBinding?.layoutTargetHigherOrLower2?.layoutParams = it
                    }
                }
            }
            else -> {
                // In every mode other than heart mode, only the RPM value is styled, with the
                // shared font and white text.
                try {
                    viewBinding?.tvRpm?.typeface = nowFrontttf

                    viewBinding?.tvRpm?.setTextColor(Color.WHITE)
                } catch (e: Exception) {
                }
            }
        }
        // Both periods arrive in seconds and are turned into milliseconds here. For example, 5
        // seconds becomes 5000 ms, the value compared against elapsed time in setTrainData.
        this.uploadDataPeriodMillisecond = trainingJoinResp.uploadDataPeriodSeconds * 1000
        this.imUploadDataPeriodMilliSecond = trainingJoinResp.imUploadDataPeriodSeconds * 1000
        // The course begin and end times fill both the live window and the course window.
        this.liveBeginTimeMillis = course.beginTime
        this.liveEndTimeMillis = course.endTime
        this.courseBeginTimeMillis = course.beginTime
        this.courseEndTimeMillis = course.endTime

        this.maxPower = UserDataManager.manager.userMaxPower
        this.maxHeartRate = UserDataManager.manager.userMaxHeartBeat


        activity.supportFragmentManager.beginTransaction()
            .add(R.id.flRank, rankFragment)
            .commit()

        this.rvGiveMeFiveUser.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.rvGiveMeFiveUser.adapter = giveMeFiveUserAdapter

        this.rvGiveMeFiveUserTogether.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.rvGiveMeFiveUserTogether.adapter = giveMeFiveUserTogetherAdapter
        // This is the first access to the lazy trainScoreCalcManager, so the score manager is
        // created here with this course's mode and its upward and downward tolerances.
        trainScoreCalcManager.startTrain(mode, upwardValue, downwardValue);
        initLiveUser()

        // Bot high-five data is first requested 5 seconds after setup.
        this.postDelayed({ this.getBotsFiveData(1) }, 5000)

        initData()
    }

    override fun setRankData(
        ranksResp: TrainingCalorieRanksResp,
        isNewRank: Boolean,
        thisScoreTotal: Int
    ) {
        rankFragment.setRankData(ranksResp, isNewRank, thisScoreTotal)
        // Passes along the calories from the last upload and the current machine connection state,
        // together with the new rank data.
        rankFragment.setCurrentTrainCalorie(lastUploadSportCalorie, isBikeConnected)
    }

    /**
     * Saves the strategy's sport-data observable under this course's id; the method needs setData
     * to have run first.
     */
    override fun saveCourseTrainingData() {
        UserDataManager.manager.saveCourseTrainingData(
            courseId,
            sportCourseManager.getSportDataMapObservable()
        )
    }

    override fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        // Any exception from the fragment gives an empty list instead.
        return try {
            rankFragment.getTrainResultPhotoData()
        } catch (e: Exception) {
            return ArrayList()
        }
    }

    override fun getSelfRank(): Int {
        // If the fragment throws, the rank and the user count below both fall back to 0.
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

    override fun showLeftTime(lefeTime: Int) {
        // Zero and negative remaining times both show "00:00". Only positive values are formatted,
        // and both the outer and the inner time labels get the same text.
        if (lefeTime > 0) {
            viewBinding?.tvLeftTime?.text = CommonUtil.stringForTime(lefeTime)
            tvInnerLeftTime?.text = CommonUtil.stringForTime(lefeTime)
        } else {
            viewBinding?.tvLeftTime?.text = "00:00"
            tvInnerLeftTime?.text = "00:00"
        }
    }

    fun setDeviceConnectButtonListener(onClickListener: (View) -> Unit) {
        viewBinding?.btnRowingMachine?.setOnClickListener(onClickListener)
    }

    fun setHeartRateStatusButtonListener(onClickListener: (View) -> Unit) {
        // The same listener goes on the heart-rate button and on the top heart-rate area, if that
        // area exists.
        viewBinding?.btnHeartRate?.setOnClickListener(onClickListener)
        layoutHeartRateTop?.setOnClickListener(onClickListener)
    }

    override fun setTrainData(
        resist: Int, rpm: Int, power: Int, speed: Double, totalDistance: Double,
        totalCalorie: Double, totalTrainTime: Long, heartRate: Int
    ) {
        // totalDistance is divided by 1000 before formatting, so 2500.0 is shown as the value for
        // 2.5.
        val distance_kilometre = totalDistance / 1000.0

        viewBinding?.tvDistance?.text = AppNumValueUtils.getTrainDistance(distance_kilometre)

        // In RPM mode the sample is scored by rpm, with 1 as the second argument; in every other
        // mode it is scored by heart rate against maxHeartRate. Both pass currentProcessTime /
        // 1000 as the time. The result is used for the IM message and for the upload's data
        // standard.
        val trainResult = if (mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM) {
            trainScoreCalcManager.onTrainDataReceived(
                rpm,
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
        //##########  添加im 上报数据

        if (isInLiveMode) {
            // IM data goes out only in live mode, and at most once per IM period. With a 3000 ms
            // period, a sample 3001 ms after the last send goes out, and one at exactly 3000 ms
            // waits for the next sample.
            val nowElapsedRealtime = SystemClock.elapsedRealtime()
            if (nowElapsedRealtime - lastImUploadDataMilliSecond > imUploadDataPeriodMilliSecond) {
                this.lastImUploadDataMilliSecond = nowElapsedRealtime
                sendIMTrainData(
                    totalCalorie,
                    totalDistance,
                    speed,
                    resist,
                    rpm,
                    power,
                    heartRate,
                    0,
                    trainResult
                )
            }
        }
        //##########  添加im 上报数据


        this.lastReportResist = resist
        this.lastReportRpm = rpm
        this.lastReportPower = power
        this.lastReportSpeed = speed
        this.lastReportTotalDistance = totalDistance
        this.lastReportTotalCalorie = totalCalorie
        this.lastReportTotalTrainTime = totalTrainTime
        this.lastReportHeartRate = heartRate

        this.rankFragment.setDeviceConnect(isBikeConnected)
        // The percent view shows the raw heart rate as a number, or "--" when it is 0 or below.
        // Only its colour uses the percentage: 150 bpm with a maximum of 200 gives 75.0.
        if (heartRate <= 0) {
            viewBinding?.tvHeartRatePercent?.text = "--"
        } else {
            viewBinding?.tvHeartRatePercent?.text = heartRate.toString()
        }
        viewBinding?.tvHeartRatePercent?.setTextColor(
            getPhaseTargetLeftTimeTextColor(
                AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART,
                heartRate.toDouble() * 100 / maxHeartRate.toDouble()
            )
        )
        // The "--" placeholder appears only when the rate is not positive and no heart-rate sensor
        // is connected. A connected sensor reporting 0 shows "0", coloured by the heart-mode
        // colour rule.
        if (heartRate <= 0 && !this.isHeartRateConnected) {
            tvHeartRate?.text = "--"
            tvHeartRate?.setTextColor(textColorDefault)
        } else {
            tvHeartRate?.text = heartRate.toString()
            tvHeartRate?.setTextColor(
                getPhaseTargetLeftTimeTextColor(
                    AppConstants.COURSE_TRAIN_MODE_HEART,
                    heartRate.toDouble() * 100 / maxHeartRate.toDouble()
                )
            )
        }

        viewBinding?.tvCalorie1?.text = AppNumValueUtils.oneDecimalFormat.format(totalCalorie)
        viewBinding?.tvDistance?.text = AppNumValueUtils.getTrainDistance(distance_kilometre)
        // This check comes after the calorie and distance texts are set. That order lets a
        // disconnected machine with no cadence replace all three values with "--".
        if (rpm <= 0 && !isBikeConnected) {
            viewBinding?.tvRpm?.text = "--"
            viewBinding?.tvCalorie1?.text = "--"
            viewBinding?.tvDistance?.text = "--"
        } else {
            viewBinding?.tvRpm?.text = rpm.toString()
        }
        viewBinding?.layoutResist?.visibility = View.VISIBLE
        // A connected machine that reports a negative resistance hides the resistance row. A
        // disconnected machine keeps the row visible with "--".
        if (isBikeConnected) {
            if (resist < 0) {
                viewBinding?.tvResist?.text = "--"
                viewBinding?.layoutResist?.visibility = View.GONE
            } else {
                viewBinding?.tvResist?.text = resist.toString()
                viewBinding?.layoutResist?.visibility = View.VISIBLE
            }
        } else {
            viewBinding?.tvResist?.text = "--"
            viewBinding?.layoutResist?.visibility = View.VISIBLE
        }

        val nowElapsedRealtime = SystemClock.elapsedRealtime()
        // Sport data is uploaded at most once per upload period. The timestamp moves forward only
        // when an upload actually goes out, so while training is paused none are sent. The first
        // sample after resuming uploads at once if a full period has passed. The playback position
        // is sent in whole seconds, so 65400 ms becomes 65.
        if (nowElapsedRealtime - lastUploadSportDataElapsedRealtime > uploadDataPeriodMillisecond) {
            if (!sportCourseManager.isPauseTraining()) {
                val lastPosition = (getCurrentPosition() / 1000).toInt()
                lastUploadSportDataElapsedRealtime = nowElapsedRealtime
                uploadSportData(
                    resist,
                    rpm,
                    power,
                    speed,
                    totalDistance,
                    totalCalorie,
                    totalTrainTime,
                    heartRate,
                    lastPosition,
                    trainScoreCalcManager.totalScore,
                    0, getTrainDataStandard(trainResult)
                )
            }
        }


    }

    override fun onPhaseTargetChange(currentPhaseTarget: CoursePhaseTargetResp?) {
        // Forwards the new phase to the score manager so that the following samples are scored
        // against it.
        trainScoreCalcManager.onPhaseTargetChange(currentPhaseTarget);
    }


    override fun changeTargetTextView(target: CoursePhaseTargetResp?) {
        // A null target hides the target area and leaves nowTarget and nowTargetPhaseResp
        // unchanged.
        if (target == null) {
            viewBinding?.layoutPhaseTargetTv?.visibility = View.GONE
            return
        }
        target.apply {
            viewBinding?.layoutPhaseTargetTv?.visibility = View.VISIBLE

            showChangeTargetAnimation(this)
            nowTargetPhaseResp = target
            // A zero target or a phase with isScore == 0 shows "无". nowTarget is set to -1.0 to
            // mark that there is no target.
            if (target.target == 0.0 || target.isScore == 0) {
                tvPhaseTarget?.visibility = View.VISIBLE
                tvPhaseTarget?.text = "无"
                nowTarget = -1.0
            } else {
                nowTarget = target.target
                tvPhaseTarget?.visibility = View.VISIBLE
                when (mode) {
                    // Heart targets are percentages of maxHeartRate. With a maximum of 200, lowest
                    // 50 and highest 74, the low end is ceil(200 * 0.5) = 100 and the high end is
                    // (200 * 0.75).toInt() = 150, so the text is "100-150". When lowest is 1.0,
                    // the first branch matches and shows "1-150". With lowest 50 and highest 100,
                    // the second branch drops the +1 and shows "100-200".
                    AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART -> {
                        val targetHighest =
                            (maxHeartRate * ((target.highest + 1.0) * 0.01)).toInt()
                        val targetLowest =
                            Math.ceil(maxHeartRate * (target.lowest * 0.01)).toInt()
                        val targetString = when {
                            target.lowest == 1.0 -> {
                                "1-" + targetHighest
                            }
                            target.lowest == 1.0 || target.highest == 100.0 -> {
                                targetLowest.toString() + "-" + (maxHeartRate * target.highest * 0.01).toInt()
                            }
                            else -> {
                                targetLowest.toString() + "-" + targetHighest
                            }
                        }
                        findViewById<TextView>(R.id.tvPhaseTarget)?.text = targetString
                    }
                    // RPM targets add upwardValue and subtract downwardValue, with the low end
                    // clamped at 0. Target 60, upward 5 and downward 10 give "50-65"; target 5
                    // with the same tolerances gives "0-15".
                    AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM -> {
                        val target_upward = target.target + upwardValue
                        val target_downward = (target.target - downwardValue).let {
                            if (it < 0) {
                                0.0
                            } else {
                                it
                            }
                        }
                        tvTarget?.text = "${target_downward.toInt()}-${target_upward.toInt()}"
                        findViewById<TextView>(R.id.tvPhaseTarget)?.text =
                            "${target_downward.toInt()}-${target_upward.toInt()}"
                    }
                }
            }
        }

    }

    override fun setLiveUserList(data: ArrayList<ClapResp>) {
        this.rankFragment.setLiveUserList(data)
    }

    fun onDeviceConnected() {
        setDeviceBtnImage(true, true)
        // The notice is hidden only if it is currently showing.
        if (viewBinding?.layoutBikeUnpairNotice?.isVisible == true) {
            viewBinding?.layoutBikeUnpairNotice?.visibility = View.GONE
        }
    }

    fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        // The pair lookup decides the button state: paired but disconnected, or not paired. The
        // notice is reopened only when the disconnect was not requested by the user and the notice
        // is not already showing, so that text already on screen is kept.
        DaoManager.ysUserDataBase.getUserPairDevice(
            3,
            activity as LifecycleOwner,
            {
                setDeviceBtnImage(true, false)
                if (isActiveDisConnected == false) {
                    val hasLayoutNoticeVisible =
                        viewBinding?.layoutBikeUnpairNotice?.visibility == View.VISIBLE
                    if (hasLayoutNoticeVisible == false) {
                        viewBinding?.layoutBikeUnpairNotice?.visibility = View.VISIBLE
                        viewBinding?.tvBikeUnpairNotice?.text =
                            context.getString(R.string.bike_connecting, it.name)
                    }
                }
            },
            {
                setDeviceBtnImage(false, false)
                if (isActiveDisConnected == false) {
                    val hasLayoutNoticeVisible =
                        viewBinding?.layoutBikeUnpairNotice?.visibility == View.VISIBLE
                    if (hasLayoutNoticeVisible == false) {
                        viewBinding?.layoutBikeUnpairNotice?.visibility = View.VISIBLE
                        viewBinding?.tvBikeUnpairNotice?.setText(R.string.bike_unpair_rowing_machine_notice)
                    }
                }
            }
        )
    }

    /**
     * isHasPairBike does not affect the image; only isConnected does. isBikeConnected is also set
     * here, and setTrainData, the rank fragment and the target-reached animation all read it.
     */
    fun setDeviceBtnImage(isHasPairBike: Boolean, isConnected: Boolean) {
        isBikeConnected = isConnected
        if (isConnected) {
            viewBinding?.btnRowingMachine?.setImageResource(R.mipmap.ic_video_play_rowing_machine_selected)
        } else {
            viewBinding?.btnRowingMachine?.setImageResource(R.mipmap.ic_video_play_rowing_machine_normal)
        }
    }

    fun onHeartRateConnected() {
        this.isHeartRateConnected = true
        setHeartRateBtnImage(true, true)
    }

    fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        // The button state uses whether a heart-rate sensor is paired at all, and marks it as not
        // connected.
        val isHasPairedHeartRate = UserDataManager.manager.isHasPairedHeartRate()
        setHeartRateBtnImage(isHasPairedHeartRate, false)
    }

    fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        // This flag controls the "--" fallback in setTrainData and the heart-mode target-reached
        // animation. Connecting shows the heart-rate views and disconnecting hides them.
        this.isHeartRateConnected = isConnected
        if (isConnected) {
            showHeartRate()
            viewBinding?.btnHeartRate?.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        } else {
            hideHeartRate()
            viewBinding?.btnHeartRate?.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        }
    }

    fun checkDevicePairStatus() {
        DaoManager.ysUserDataBase.getUserPairDevice(
            3,
            activity as LifecycleOwner,
            {
                // A paired machine is checked by its MAC address. If it is connected, the notice
                // layout is hidden. If not, the notice text is shown and the pair lookup runs
                // again to set either the connecting text or the unpaired text.
                val isConnected = AppBleManager.getManager().isConnected(it.mac)
                if (isConnected) {
                    viewBinding?.layoutBikeUnpairNotice?.visibility = View.GONE
                } else {
                    viewBinding?.tvBikeUnpairNotice?.visibility = View.VISIBLE
                    DaoManager.ysUserDataBase.getUserPairDevice(
                        3,
                        activity as LifecycleOwner,
                        { device ->
                            viewBinding?.tvBikeUnpairNotice?.text =
                                context.getString(R.string.bike_connecting, device.name)
                        },
                        {
                            viewBinding?.tvBikeUnpairNotice?.setText(R.string.bike_unpair_rowing_machine_notice)
                        }
                    )
                }
                setDeviceBtnImage(true, isConnected)
            },
            {
                // With no paired machine, any rowing-machine link is dropped and the unpaired
                // notice is shown.
                AppBleManager.getManager().disConnectRowingMachine()
                viewBinding?.layoutBikeUnpairNotice?.visibility = View.VISIBLE
                viewBinding?.tvBikeUnpairNotice?.setText(R.string.bike_unpair_rowing_machine_notice)
                setDeviceBtnImage(false, false)
            }
        )
    }

    fun checkHeartRateStatus() {
        // The paired flag is always passed as true here; only the live connection state changes
        // the button.
        setHeartRateBtnImage(true, AppBleManager.getManager().isHeartRateConnected)
    }

    fun onVideoStart() {
        // The base start logic runs first. Then the strategy starts training with the user's
        // profile values: sex, weight, maximum power and maximum heart rate. After that, high-five
        // polling begins.
        super.startButtonLogic()
        val userData = UserDataManager.manager
        sportCourseManager.startTraining(
            userData.getUserIsWoman(),
            userData.userWeight,
            userData.userMaxPower,
            userData.userMaxHeartBeat,
            true
        )
        startGetGiveMeFiveData()
    }

    private fun initLiveUser() {
        // Live users are fetched only for live courses. A failed request is ignored, so the rank
        // fragment keeps its current list.
        if (!isInLiveMode) {
            return
        }
        ApiManager.instance.getClaplive(
            this@TestLorlavexRowingMachinePlayer.courseId,
            { this.rankFragment.setLiveUserList(it) },
            { code: String, msg: String -> },
            this@TestLorlavexRowingMachinePlayer.activity as LifecycleOwner
        )
    }

    override fun changResolution() {
        switchResolutionPopupWindow.changeCurrentResolution(currentResolution)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBikeUnpairNoticeClose -> {
                viewBinding?.layoutBikeUnpairNotice?.visibility = View.GONE
            }
            R.id.btnPrizeBox -> {
                showPrizeDialog()
            }
            R.id.btnIm -> {
                // Each tap flips the IM flag and saves it locally before the button image is
                // refreshed.
                imShow = !imShow
                UserDataManager.manager.setLocalImOpen(imShow)
                setImBtnImage()
            }
            R.id.tvResolution -> {
                switchResolutionPopupWindow.show(this, currentResolution)
            }
            R.id.btnDanmuSend -> {
                danmuSendPopupWin.show(this@TestLorlavexRowingMachinePlayer)
            }

            else -> {
                super.onClick(v)
            }

        }
    }


    /**
     * These views are looked up on first use and may be null when the layout lacks them, so every
     * use goes through a safe call.
     */
    private val tvInnerLeftTime by lazy { findViewById<TextView?>(R.id.tvInnerLeftTime) }
    private val ivTrainingPumpScoreNotice by lazy { findViewById<View?>(R.id.ivTrainingPumpScoreNotice) }
    private val tvTrainingPumpScoreNotice by lazy { findViewById<TextView?>(R.id.tvTrainingPumpScoreNotice) }
    private val tvPhaseTarget by lazy { findViewById<TextView?>(R.id.tvPhaseTarget) }

    internal var isBikeConnected = false

    override fun showPumpScoreNotic() {
        // The bonus is a random value from 80 to 100 inclusive. It is added straight to the
        // running total, uploaded, and played as a "+score" animation before the progress bar
        // moves.
        val score = (80..100).random()
        trainScoreCalcManager.totalScore += score
        thisScoreTotal = trainScoreCalcManager.totalScore
        uploadTrainingScoreAndUpdate()
        tvTrainingPumpScoreNotice?.text = "+${score}"
        ivTrainingPumpScoreNotice?.visibility = View.VISIBLE
        tvTrainingPumpScoreNotice?.visibility = View.VISIBLE
        ivTrainingPumpScoreNotice?.startAnimation(getScoreAnimiShow)
        tvTrainingPumpScoreNotice?.startAnimation(getPumpScoreAnimiNumShow)
        scoreAddToProgress(thisScoreTotal)
    }

    /**
     * The first callback gets each scored sample. It stores the total, uploads it, shows the score
     * notice, and posts a combo barrage every ten combos. comboCount 11 gives newComboCount 10,
     * while comboCount 1 gives 0 and is skipped. lastComboSaveNum stops the same milestone from
     * being posted twice. The second callback plays the target-reached animation and passes
     * whether the relevant device is connected: the heart-rate sensor in heart mode, otherwise the
     * rowing machine.
     */
    private val trainScoreCalcManager by lazy {
        TrainScoreCalcManager(
            { score, continuity, rankRatio, comboCount, baseScore ->
                thisScoreTotal = score
                uploadTrainingScoreAndUpdate()
                if ((comboCount - 1) % 10 == 0 && comboCount - 1 != 0) {
                    val newComboCount = comboCount - 1
                    if (lastComboSaveNum != newComboCount) {
                        lastComboSaveNum = newComboCount
                        this.saveBarrages(
                            UserDataManager.manager.userNickName + "：完成" + newComboCount + "连击！",
                            0.0,
                            1
                        )
                        // The on-screen barrage is scheduled 1200 ms past the danmaku view's
                        // current time, and only when that view exists.
                        danmakuView?.let { view ->
                            LorlavexDanmakuUtils().addDanmu(
                                danmukuContext,
                                danmakuView,
                                isInLiveMode,
                                UserDataManager.manager.userNickName + "：完成" + newComboCount + "连击！",
                                view.currentTime + 1200,
                                1,
                                false
                            )
                        }
                    }
                }
                showTrainingScoreNotice(score, continuity, rankRatio, comboCount, baseScore)
            }, { type ->
                showReachTargetAnimation(
                    type,
                    if (mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART) isHeartRateConnected else isBikeConnected
                )
            }
        )
    }

}
