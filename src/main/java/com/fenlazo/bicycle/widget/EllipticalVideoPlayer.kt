/*
 * Runs the course player for an elliptical trainer: it inflates the elliptical layout, turns live
 * training samples into on-screen readings, a mode-dependent score and throttled uploads, and
 * keeps the device and heart-rate controls in step with connection events. setDate must run before
 * training data arrives, because it fills the course, mode and period fields, starts the score
 * calculator and adds the rank fragment that later methods forward to. Samples enter through
 * setTrainData, which feeds TrainScoreCalcManager, and that manager calls back here to upload the
 * score, post combo messages and show notices. Connection callbacks set isDevicesConnected and
 * isHeartRateConnected, which setTrainData reads to choose between real values and placeholders.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.manager.SportCourseBaseStrategy
import com.fenlazo.bicycle.manager.SportCourseEllipticalStrategy
import com.fenlazo.bicycle.manager.TrainScoreCalcManager
import com.fenlazo.bicycle.ui.video.VideoPlayV4EllipticalActivity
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
import com.fenlazo.support.utils.SmartKnobUtils

import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoEllipticalBinding

/**
 * Elliptical variant of BaseVideoPlayer: it supplies the layout, the course strategy and the
 * scoring rules for the three elliptical modes (power, rpm and heart rate), and forwards rank data
 * to an embedded VideoRankV4Fragment.
 */
class EllipticalVideoPlayer : BaseVideoPlayer {
    /**
     * Assigned only in setDate. Any method that reads it directly before then throws, because it
     * is lateinit; courseStrategy is the one reader that checks first.
     */
    private lateinit var sportCourseManager: SportCourseEllipticalStrategy

    /**
     * Returns null until setDate has assigned the strategy, so callers of the base class can run
     * safely before setup.
     */
    override fun courseStrategy() = if (::sportCourseManager.isInitialized) sportCourseManager else null
    private lateinit var viewBinding: LayoutVideoEllipticalBinding
    /**
     * Written by setDeviceBtnImage and onDeviceConnected. setTrainData reads it to choose between
     * real readings and "--" placeholders, and passes it on to the rank fragment.
     */
    var isDevicesConnected = false
    private var mActivity: VideoPlayV4EllipticalActivity? = null
    /**
     * The constructor arguments are read on first access, so that access must come after setDate
     * has set isInLiveMode, courseId and trainingId. Inside setDate this holds, because the
     * fragment is first touched when it is added to flRank.
     */
    private val rankFragment by lazy {
        VideoRankV4Fragment.newInstance(isInLiveMode, courseId,trainingId)
    }
    /**
     * The first callback receives the running score and the per-band counters after each scored
     * sample. The second fires when a target is reached, and isHigh selects which reach animation
     * is shown.
     */
    private val trainScoreCalcManager by lazy {
        TrainScoreCalcManager(
            { score: Int, totalLow: Int, totalMiddle: Int, totalHigh: Int, totalHigher: Int ->
                thisScoreTotal = score
                uploadTrainingScoreAndUpdate()
                // Posts a combo message on every tenth high hit after the first. For example,
                // totalHigh 11 gives num 10 and posts one message, totalHigh 21 gives num 20, and
                // totalHigh 1 gives num 0, which is skipped.
                val num = totalHigh - 1
                if (num % 10 == 0 && num != 0) {
                    // The callback can fire several times while totalHigh stays the same, so
                    // lastComboSaveNum makes sure each combo count is saved and shown only once.
                    if (lastComboSaveNum != num) {
                        lastComboSaveNum = num
                        val danmuString = "${UserDataManager.manager.userNickName}：完成${num}连击！"
                        saveBarrages(danmuString, 0.0, 1)
                        // Skipped when the danmaku view is absent. Otherwise the message is
                        // scheduled 1200 ms after the view's current time.
                        danmakuView?.let {
                            LorlavexDanmakuUtils().addDanmu(
                                danmukuContext,
                                danmakuView,
                                isInLiveMode,
                                danmuString,
                                it.currentTime + 1200,
                                1,
                                false
                            )
                        }
                    }
                }
                showTrainingScoreNotice(score, totalLow, totalMiddle, totalHigh, totalHigher)
            },
            { isHigh ->
                showReachTargetAnimation(isHigh, isDevicesConnected)
            }
        )
    }
    /**
     * The views below are looked up lazily by id and used with safe calls, so the code tolerates a
     * layout that lacks them.
     */
    private val tvPrizeCoinCount by lazy {
        findViewById<TextView>(R.id.tvPrizeCoinCount)
    }
    private val tvPrizeDebrisCount by lazy {
        findViewById<TextView>(R.id.tvPrizeDebrisCount)
    }
    private val tvPrizeCouponCount by lazy {
        findViewById<TextView>(R.id.tvPrizeCouponCount)
    }
    private val tvInnerLeftTime by lazy {
        findViewById<TextView>(R.id.tvInnerLeftTime)
    }
    private val tvTrainingPumpScoreNotice by lazy {
        findViewById<TextView>(R.id.tvTrainingPumpScoreNotice)
    }
    private val tvPhaseTarget by lazy {
        findViewById<TextView>(R.id.tvPhaseTarget)
    }
    private val ivTrainingPumpScoreNotice by lazy {
        findViewById<View>(R.id.ivTrainingPumpScoreNotice)
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initInflate(context: Context) {
        viewBinding = LayoutVideoEllipticalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Applies the bundled font only to the three prize counters. If the asset is missing or fails
     * to load, the exception is swallowed and the default typeface stays.
     */
    override fun initFont() {
        try {
            val tf = Typeface.createFromAsset(mContext.assets, "huakang_haibao_w12.ttf")
            if (tf != null) {
                tvPrizeCoinCount?.setTypeface(tf)
                tvPrizeDebrisCount?.setTypeface(tf)
                tvPrizeCouponCount?.setTypeface(tf)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the notice at once with its layout text. The async lookup then replaces the text with
     * either a connecting message naming the paired device or the unpaired message. The cast
     * requires the activity to be a LifecycleOwner.
     */
    override fun initDevicesState() {
        viewBinding.layoutBikeUnpairNotice?.visibility = View.VISIBLE
        // 5 is the elliptical device type
        DaoManager.ysUserDataBase.getUserPairDevice(
            5,
            activity as LifecycleOwner,
            { device ->
                viewBinding.tvBikeUnpairNotice?.text =
                    context.getString(R.string.bike_connecting, device.name)
            },
            {
                viewBinding.tvBikeUnpairNotice?.setText(R.string.elliptical_unpair_notice)
            }
        )
    }


    /**
     * Routes these views to onClick below. Ids that onClick does not handle fall through to the
     * base class.
     */
    override fun initOnClickListener() {
        findViewById<View>(R.id.btnPrizeBox)?.setOnClickListener(this)
        viewBinding.btnBikeUnpairNoticeClose.setOnClickListener(this)
        viewBinding.layoutTop.setOnClickListener(this)
        findViewById<View>(R.id.layoutPhaseTargetLeftTime)?.setOnClickListener(this)
        viewBinding.btnIm.setOnClickListener(this)
        viewBinding.tvResolution.setOnClickListener(this)
    }

    override fun setTrainData(
        resist: Int,
        rpm: Int,
        power: Int,
        speed: Double,
        totalDistance: Double,
        totalCalorie: Double,
        totalTrainTime: Long,
        heartRate: Int
    ) {
        // Chooses the sample and ceiling to score according to the course mode: power against
        // maxPower, rpm against a fixed 1, heart rate against maxHeartRate. Elapsed process time
        // is passed in whole seconds, so 65432 ms becomes 65.
        val convertScoreResult =
            if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER) {
                val result = trainScoreCalcManager.onTrainDataReceived(
                    power,
                    maxPower,
                    currentProcessTime / 1000
                )
                result
            } else if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM) {
                val result = trainScoreCalcManager.onTrainDataReceived(
                    rpm,
                    1,
                    currentProcessTime / 1000
                )
                result
            } else if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART) {
                val result = trainScoreCalcManager.onTrainDataReceived(
                    heartRate,
                    maxHeartRate,
                    currentProcessTime / 1000
                )
                result
            } else {
                // Other modes skip scoring and pass the constant 4 on to the IM message and to
                // getTrainDataStandard.
                4
            }
        if (isInLiveMode) {
            // elapsedRealtime is monotonic, so wall-clock changes do not disturb the throttle.
            // With imUploadDataPeriodSeconds of 5, a live sample is sent at most once every 5000
            // ms.
            val currentTimeMillis = SystemClock.elapsedRealtime()
            val imDisMilliSecond = currentTimeMillis - lastImUploadDataMilliSecond
            if (imDisMilliSecond > imUploadDataPeriodMilliSecond) {
                lastImUploadDataMilliSecond = currentTimeMillis
                sendIMTrainData(
                    totalCalorie,
                    totalDistance,
                    speed,
                    resist,
                    rpm,
                    power,
                    heartRate,
                    0,
                    convertScoreResult
                )
            }
        }
        // Keeps the latest raw sample in the inherited lastReport fields, whether or not it is
        // uploaded below.
        lastReportResist = resist
        lastReportRpm = rpm
        lastReportPower = power
        lastReportSpeed = speed
        lastReportTotalDistance = totalDistance
        lastReportTotalCalorie = totalCalorie
        lastReportTotalTrainTime = totalTrainTime
        lastReportHeartRate = heartRate
        rankFragment.setDeviceConnect(isDevicesConnected)
        // Multiplied by 100 so that dividing by maxHeartRate gives a percentage. For example, 150
        // bpm against a maximum of 190 gives about 78.9, which picks the text color.
        var heartRatePercent = heartRate * 100.0
        viewBinding.tvRpm.setText(rpm.toString())
        viewBinding.tvResist.setText(resist.toString())
        // totalDistance is divided by 1000 before formatting, so 2500 becomes 2.5.
        viewBinding.tvDistance.text = AppNumValueUtils.getTrainDistance(totalDistance / 1000.0)
        viewBinding.tvCalorie.setText(AppNumValueUtils.oneDecimalFormat.format(totalCalorie))
        // The placeholders replace the values just written only when every reading is zero or less
        // and no device is connected. A connected trainer at rest still shows zeros.
        if (resist <= 0 && power <= 0 && rpm <= 0 && !isDevicesConnected) {
            viewBinding.tvResist.setText("--")
            viewBinding.tvRpm.setText("--")
            viewBinding.tvCalorie.setText("--")
            viewBinding.tvDistance.setText("--")
        }
        // The heart rate is hidden only when it is zero or less and no heart-rate sensor is
        // connected.
        if (heartRate <= 0 && !isHeartRateConnected) {
            tvHeartRate?.setText("--")
        } else {
            tvHeartRate?.let {
                it.text = heartRate.toString()
                it.setTextColor(getPhaseTargetLeftTimeTextColor(
                    AppConstants.COURSE_TRAIN_MODE_HEART,
                    heartRatePercent / maxHeartRate
                ))
            }
        }
        val currentTimeMillis = SystemClock.elapsedRealtime()
        val disMilliSecond = currentTimeMillis - lastUploadSportDataElapsedRealtime
        // Uploads at most once per uploadDataPeriodMillisecond and never while training is paused.
        // The timestamp advances only when an upload happens, so the first sample after a resume
        // uploads at once if the period has already passed.
        if (disMilliSecond > uploadDataPeriodMillisecond) {
            if (!sportCourseManager.isPauseTraining()) {
                val calorieDiff = 0
                // Uses the video position, not totalTrainTime, so the upload is tied to playback
                // seconds.
                val currentTimeSecond = (getCurrentPosition() / 1000).toInt()
                lastUploadSportDataElapsedRealtime = currentTimeMillis
                uploadSportData(
                    resist,
                    rpm,
                    power,
                    speed,
                    totalDistance,
                    totalCalorie,
                    totalTrainTime,
                    heartRate,
                    currentTimeSecond,
                    trainScoreCalcManager.totalScore,
                    calorieDiff.toInt(),
                    getTrainDataStandard(convertScoreResult),
                    )
            }
        }
    }

    /**
     * Field assignment must come before the later steps. startTrain reads mode, upwardValue and
     * downwardValue, and the rank fragment is built from courseId, trainingId and isInLiveMode on
     * its first use below.
     */
    fun setDate(
        activity: VideoPlayV4EllipticalActivity,
        sportCourseManager: SportCourseEllipticalStrategy,
        trainingJoinResp: TrainingJoinResp,
        course: CourseResp,
        phaseTarget: java.util.ArrayList<CoursePhaseTargetResp>,
        layoutNotWifiNotice: View,
        layoutNoNetworkNotice: View
    ) {
        scoreTotal = course.totalScore
        this.activity = activity
        this.mActivity = activity
        this.isInLiveMode = trainingJoinResp.isLiveFlag()
        this.isNewHand = trainingJoinResp.isNewHand
        this.courseId = course.id
        this.phaseTarget.addAll(phaseTarget)
        this.sportCourseManager = sportCourseManager
        this.layoutNotWifiNotice = layoutNotWifiNotice
        this.layoutNoNetworkNotice = layoutNoNetworkNotice
        this.trainingId = trainingJoinResp.trainingId
        this.upwardValue = course.upwardValue
        this.downwardValue = course.downwardValue
        this.mode = course.mode
        this.isHasScore = course.hasScoreCourse()
        this.isIm = true
        // Global IM is on only when imGlobalStatus is exactly 0.
        this.isGlobalIm = trainingJoinResp.imGlobalStatus == 0
        if (trainingJoinResp.videoInfo != null) {
            availableResolutions.addAll(trainingJoinResp.videoInfo!!.playList)
        }
        // Both periods arrive in seconds and are stored in milliseconds. For example, 10 becomes
        // 10000, which the throttles in setTrainData compare against.
        uploadDataPeriodMillisecond = trainingJoinResp.uploadDataPeriodSeconds * 1000
        imUploadDataPeriodMilliSecond = trainingJoinResp.imUploadDataPeriodSeconds * 1000
        liveBeginTimeMillis = course.beginTime
        liveEndTimeMillis = course.endTime
        courseBeginTimeMillis = course.beginTime
        courseEndTimeMillis = course.endTime
        // Only rpm mode gives the rpm readout the alternate typeface. A failure leaves the current
        // one in place.
        if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM) {
            try {
                viewBinding.tvRpm.setTypeface(nowFrontttf)
            } catch (e: Exception) {
            }
        }
        rvGiveMeFiveUser.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvGiveMeFiveUser.adapter = giveMeFiveUserAdapter
        rvGiveMeFiveUserTogether.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvGiveMeFiveUserTogether.adapter = giveMeFiveUserTogetherAdapter
        trainScoreCalcManager.startTrain(mode, upwardValue, downwardValue)
        // Fragment transactions committed this way run asynchronously, so the rank fragment's
        // views are not ready as soon as setDate returns.
        activity.supportFragmentManager.beginTransaction()
            .add(
                R.id.flRank,
                rankFragment
            ).commit()
        initLiveUser()
        // The bot data request is deferred by 5000 ms on this view's handler.
        this.postDelayed({ getBotsFiveData(1) }, 5000)
        initData()
    }

    /**
     * Fetches the live participant list only for live sessions. Errors are ignored, so the rank
     * list keeps whatever it already had.
     */
    private fun initLiveUser() {
        if(!isInLiveMode){
            return
        }
        ApiManager.instance.getClaplive(
            courseId,
            { data ->
                setLiveUserList(data)
            },
            { code, msg ->

            },
            activity as LifecycleOwner
        )
    }

    /**
     * Passes the ranks first, then the last uploaded calorie value, so the fragment can place the
     * current user alongside them.
     */
    override fun setRankData(it: TrainingCalorieRanksResp, isCalorie: Boolean, thisScoreTotal: Int) {
        rankFragment.setRankData(it, isCalorie, thisScoreTotal)
        rankFragment.setCurrentTrainCalorie(lastUploadSportCalorie, isDevicesConnected)
    }

    override fun getSportCourseManager(): SportCourseBaseStrategy {
        return sportCourseManager
    }

    override fun saveCourseTrainingData() {
        UserDataManager.manager.saveCourseTrainingData(courseId, sportCourseManager.getSportDataMapObservable())
    }

    override fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        return rankFragment.getTrainResultPhotoData()
    }

    /**
     * Falls back to 0 if the fragment throws, for example before it is ready. The same applies to
     * the user count below.
     */
    override fun getSelfRank(): Int {
        return try {
            rankFragment.selfRank
        } catch (e: java.lang.Exception) {
            0
        }
    }

    override fun getTotalRankUserCount(): Int {
        return try {
            rankFragment.totalRankUserCount
        } catch (e: java.lang.Exception) {
            0
        }
    }

    /**
     * Reads the live connection state from AppBleManager and reapplies it to the heart-rate UI.
     */
    fun checkHeartRateStatus() {
        setHeartRateBtnImage(true, AppBleManager.getManager().isHeartRateConnected)
    }

    /**
     * Stores the connection flag that setTrainData uses for the heart-rate placeholder, then shows
     * or hides the heart-rate area and swaps the button icon to match.
     */
    fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        isHeartRateConnected = isConnected
        if (isConnected) {
            showHeartRate()
            viewBinding.btnHeartRate?.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        } else {
            hideHeartRate()
            viewBinding.btnHeartRate?.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        }
    }

    fun setDeviceBtnImage(isHasPairBike: Boolean, isConnected: Boolean) {
        isDevicesConnected = isConnected
        if (isConnected) {
            viewBinding.btnBike?.setImageResource(R.mipmap.ic_video_play_elliptical_selected)
        } else {
            viewBinding.btnBike?.setImageResource(R.mipmap.ic_video_play_elliptical_normal)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_elliptical
    }

    override fun changResolution() {
        switchResolutionPopupWindow.changeCurrentResolution(currentResolution)
    }

    /**
     * For a paired elliptical, the notice is hidden if BLE reports its MAC as connected and shows
     * an inactive message otherwise. If no pairing is found, any elliptical connection is dropped
     * and the unpaired notice is shown.
     */
    fun checkBikePairStatus() {
        // 5 is the elliptical device type
        DaoManager.ysUserDataBase.getUserPairDevice(
            5,
            activity as LifecycleOwner,
            { data ->
                val device = data
                val connected = AppBleManager.getManager().isConnected(device.mac)
                if (connected) {
                    viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
                } else {
                    viewBinding.tvBikeUnpairNotice.visibility = View.VISIBLE
                    viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unactived_notice)
                }
                setDeviceBtnImage(true, connected)
            },
            {
                SmartKnobUtils.log("checkBikePairStatus --> errord isConnectElliptical ")
                AppBleManager.getManager().disConnectElliptical()
                viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                viewBinding.tvBikeUnpairNotice.setText(R.string.elliptical_unpair_notice)
                setDeviceBtnImage(false, false)
            }
        )
    }

    /**
     * Forces the connected state without a database lookup, and hides the unpair notice if it is
     * showing.
     */
    fun onDeviceConnected() {
        isDevicesConnected = true
        setDeviceBtnImage(true, true)
        if (viewBinding.layoutBikeUnpairNotice?.visibility == View.VISIBLE) {
            viewBinding.layoutBikeUnpairNotice?.visibility = View.GONE
        }
    }

    fun onHeartRateConnected() {
        isHeartRateConnected = true
        setHeartRateBtnImage(true, true)
    }

    fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        setHeartRateBtnImage(UserDataManager.manager.isHasPairedHeartRate, false)
    }

    /**
     * The icon is always reset to disconnected. The notice is shown only when isActiveDisConnected
     * is false, and only if it is not already visible, so a message already on screen is not
     * overwritten.
     */
    fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        // 5 is the elliptical device type
        DaoManager.ysUserDataBase.getUserPairDevice(
            5,
            activity as LifecycleOwner,
            { data ->
                val device = data
                setDeviceBtnImage(true, false)
                if (!isActiveDisConnected) {
                    if (viewBinding.layoutBikeUnpairNotice?.visibility != View.VISIBLE) {
                        viewBinding.layoutBikeUnpairNotice?.visibility = View.VISIBLE
                        viewBinding.tvBikeUnpairNotice?.text =
                            context.getString(R.string.bike_connecting, device.name)
                    }
                }
            },
            {
                setDeviceBtnImage(false, false)
                if (!isActiveDisConnected) {
                    if (viewBinding.layoutBikeUnpairNotice?.visibility != View.VISIBLE) {
                        viewBinding.layoutBikeUnpairNotice?.visibility = View.VISIBLE
                        viewBinding.tvBikeUnpairNotice?.setText(R.string.elliptical_unpair_notice)
                    }
                }
            }
        )
    }

    override fun pauseTraining() {
        sportCourseManager.pauseTraining()
    }

    override fun resumeTraining() {
        sportCourseManager.resumeTraining()
    }

    /**
     * Runs the base start logic, then starts the course strategy with the user's sex, weight,
     * maximum power and maximum heart rate taken from UserDataManager.
     */
    fun onVideoStart() {
        super.startButtonLogic()
        UserDataManager.manager.apply {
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
     * Values of zero or less show a fixed 00:00 rather than a formatted time, in both the outer
     * and inner time labels.
     */
    override fun showLeftTime(lefeTime: Int) {
        if (lefeTime > 0) {
            viewBinding.tvLeftTime?.setText(CommonUtil.stringForTime(lefeTime))
            tvInnerLeftTime?.setText(CommonUtil.stringForTime(lefeTime))
        } else {
            viewBinding.tvLeftTime?.setText("00:00")
            tvInnerLeftTime?.setText("00:00")
        }
    }

    /**
     * Adds a random bonus between 80 and 100 inclusive straight to the calculator's total, then
     * syncs, uploads and animates it. For example, a total of 1200 with a roll of 87 becomes 1287.
     */
    override fun showPumpScoreNotic() {
        val score = (80..100).random()
        trainScoreCalcManager.totalScore += score
        thisScoreTotal = trainScoreCalcManager.totalScore
        uploadTrainingScoreAndUpdate()
        tvTrainingPumpScoreNotice?.text = "+$score"
        ivTrainingPumpScoreNotice?.visibility = View.VISIBLE
        tvTrainingPumpScoreNotice?.visibility = View.VISIBLE
        ivTrainingPumpScoreNotice?.startAnimation(getScoreAnimiShow)
        tvTrainingPumpScoreNotice?.startAnimation(getPumpScoreAnimiNumShow)
        scoreAddToProgress(thisScoreTotal)
    }

    override fun onPhaseTargetChange(currentPhaseTarget: CoursePhaseTargetResp?) {
        trainScoreCalcManager.onPhaseTargetChange(currentPhaseTarget)
    }


    /**
     * A null target hides the whole target area. A zero target, or one with isScore 0, shows a
     * fixed placeholder text and sets nowTarget to -1.0.
     */
    override fun changeTargetTextView(target: CoursePhaseTargetResp?) {
        if (target == null) {
            viewBinding.layoutPhaseTargetTv?.visibility = View.GONE
            return
        }
        viewBinding.layoutPhaseTargetTv?.visibility = View.VISIBLE
        showChangeTargetAnimation(target)
        nowTargetPhaseResp = target
        tvPhaseTarget?.let {
            if (target.target == 0.0 || target.isScore == 0) {
                it.visibility = View.VISIBLE
                it.text = "无"
                nowTarget = -1.0
            } else {
                nowTarget = target.target
                it.visibility = View.VISIBLE
                if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM) {
                    // In rpm mode the range is the target widened by the course margins and
                    // clamped at zero. For example, target 60 with upward 10 and downward 15 shows
                    // "45-70", while target 10 shows "0-20".
                    val maxRpm = target.target + upwardValue
                    var minRpm = target.target - downwardValue
                    if (minRpm < 0) {
                        minRpm = 0.0
                    }
                    it.text = "${minRpm.toInt()}-${maxRpm.toInt()}"

                } else if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER) {
                    // Power and heart modes show the target's own lowest and highest bounds,
                    // truncated to whole numbers. Any other mode hides the text.
                    it.text = "${target.lowest.toInt()}-${target.highest.toInt()}"

                } else if (mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART) {
                    it.text = "${target.lowest.toInt()}-${target.highest.toInt()}"

                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    override fun setLiveUserList(data: java.util.ArrayList<ClapResp>) {
        rankFragment.setLiveUserList(data)
    }

    /**
     * The IM toggle is saved through UserDataManager before the icon is refreshed, so the choice
     * persists. A null view or any unlisted id goes to the base handler.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.btnDanmuSend -> {
                    danmuSendPopupWin.show(this)
                }
                R.id.btnIm -> {
                    imShow = !imShow
                    UserDataManager.manager.setLocalImOpen(imShow)
                    setImBtnImage()
                }
                R.id.btnPrizeBox -> {
                    showPrizeDialog()
                }
                R.id.tvResolution -> {
                    switchResolutionPopupWindow.show(this, currentResolution)
                }
                R.id.btnBikeUnpairNoticeClose -> {
                    viewBinding.layoutBikeUnpairNotice?.visibility = View.GONE
                }
                else -> super.onClick(v)
            }
        } else {
            super.onClick(v)
        }
    }

    /**
     * The three setters below let the hosting activity own the behavior of the device, heart-rate
     * and notice taps. The heart-rate listener is attached to both the button and the top
     * heart-rate area.
     */
    fun setDeviceConnectButtonListener(onClickListener: (View) -> Unit) {
        viewBinding.btnBike?.setOnClickListener(onClickListener)
    }

    fun setHeartRateStatusButtonListener(onClickListener: (View) -> Unit) {
        viewBinding.btnHeartRate?.setOnClickListener(onClickListener)
        layoutHeartRateTop?.setOnClickListener(onClickListener)
    }

    fun setDeviceUnpairNoticeListener(onClickListener: (View) -> Unit) {
        viewBinding.tvBikeUnpairNotice?.setOnClickListener(onClickListener)
    }
}
