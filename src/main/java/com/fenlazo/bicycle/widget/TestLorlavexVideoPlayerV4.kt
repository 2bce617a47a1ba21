/*
 * Hosts a cycling class video and turns each bike or heart-rate sample into on-screen metrics, a
 * training score, throttled uploads and rank updates. setData has to run first: it copies course
 * and join-response values into inherited state and rearranges the constraint layout for the
 * course mode (POWER, BIKE_POWER_FIVE, BIKE_POWER_RING, HEART or RPM). It also starts the score
 * calculator, attaches the rank fragment and schedules the first data loads. After that,
 * setTrainData handles every sample: it scores the sample, colours and fills the views for the
 * mode, sends it over IM in live mode and uploads it on its own timer. The bike and heart-rate
 * connect and disconnect callbacks set flags that the next sample reads to choose between numbers
 * and "--".
 */
package com.fenlazo.bicycle.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.data.BleDevice
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.fenlazo.bicycle.dialog.CoachTipAtClassDialog
import com.fenlazo.bicycle.dialog.DialogVideoPowerFiveExplain
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.manager.TrainScoreCalcManager
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4ActivityTest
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
import com.fenlazo.support.utils.LorlavexBleUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoLorlavexV4Binding
import kotlin.math.roundToInt

/**
 * Extends BaseVideoPlayer. Fields such as mode, maxPower, maxHeartRate, the upload timestamps and
 * periods, and nowTarget are inherited; this class writes them in setData and reads them on every
 * sample.
 */
class TestLorlavexVideoPlayerV4 : BaseVideoPlayer {
    /**
     * Assigned in initInflate. Being lateinit, any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: LayoutVideoLorlavexV4Binding

    /**
     * Set in setData together with the inherited activity field, so both point at the same host.
     */
    private var mActivity: VideoPlayV4ActivityTest?=null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    override fun initInflate(context: Context?) {
        // attachToRoot is true, so the layout's views become children of this player. The lazy
        // findViewById lookups below only find views after this has run.
        viewBinding=LayoutVideoLorlavexV4Binding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * Assigned only in setData. onVideoStart, pauseTraining, resumeTraining,
     * saveCourseTrainingData and the upload check in setTrainData all throw if they run before
     * that.
     */
    private lateinit var sportCourseManager: SportCourseManager

    /**
     * Created on first access. setData adds it into flRank, and the rank, photo and live-user
     * methods below all delegate to this one instance.
     */
    private val rankFragment: VideoRankV4Fragment by lazy {
        TestLorlavexVideoPlayerV4RankFragment2(this).invoke()
    }
    /**
     * These lazy lookups are nullable because findViewById returns null when the inflated layout
     * lacks the id. Every caller uses safe calls, so a missing view is skipped rather than
     * crashing.
     */
    private val tvPhaseTarget: TextView? by lazy {
        findViewById<TextView>(R.id.tvPhaseTarget)
    }
    private val ivTrainingPumpScoreNotice: View? by lazy {
        findViewById<View>(R.id.ivTrainingPumpScoreNotice)
    }
    private val tvTrainingPumpScoreNotice: TextView? by lazy {
        findViewById<TextView>(R.id.tvTrainingPumpScoreNotice)
    }


    /**
     * Public flag written by onBikeConnected, onBikeDisConnected and setBikeBtnImage. setTrainData
     * reads it on every sample to choose between numbers and placeholders, and passes it to the
     * rank fragment.
     */
    var isBikeConnected = false
    /**
     * Recomputed from the device name on each onBikeConnected. Its only effect is on how a
     * resistance of 0 is shown.
     */
    private var isCodoonGenie = false

    private val layoutTrainingScore: View? by lazy {
        findViewById<View>(R.id.layoutTrainingScore)
    }

    var isInTargetRange = false

    /**
     * Read once when the view is constructed. showLeftTime clears it and persists the change after
     * showing the coach dialog, so the dialog is not offered again while the stored flag stays
     * cleared.
     */
    private var isFirstTrain = UserDataManager.manager.isFirstVideoShowCoachDialog
    /**
     * Filled from course.coachImg in setData and passed to the coach dialog in showLeftTime.
     */
    private var coachAvatarUrl = ""

    val videoPowerFiveExplainDialog: DialogVideoPowerFiveExplain by lazy {
        // Built from the inherited activity on first access. The first access is expected after
        // setData has assigned activity; the layoutPowerFive click is where it is shown.
        DialogVideoPowerFiveExplain(activity)
    }

    private val tvPrizeCoinCount: TextView? by lazy {
        findViewById<TextView>(R.id.tvPrizeCoinCount)
    }
    private val tvPrizeDebrisCount: TextView? by lazy {
        findViewById<TextView>(R.id.tvPrizeDebrisCount)
    }
    private val tvPrizeCouponCount: TextView? by lazy {
        findViewById<TextView>(R.id.tvPrizeCouponCount)
    }
    private val tvInnerLeftTime: TextView? by lazy {
        findViewById<TextView>(R.id.tvInnerLeftTime)
    }

    /**
     * Entry point that must run before playback. It copies course and join data into inherited
     * fields, adapts the layout to the course mode, starts scoring, attaches the rank fragment,
     * then loads live users and schedules further data. phaseTarget uses addAll, so a second call
     * appends to the existing list instead of replacing it.
     */
    fun setData(
        activity: VideoPlayV4ActivityTest,
        sportCourseManager: SportCourseManager,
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
        // isInLiveMode controls IM sending in setTrainData, the live-user fetch in initLiveUser
        // and the time base used in showLeftTime.
        isInLiveMode = trainingJoinResp.isLiveFlag()
        isNewHand = trainingJoinResp.isNewHand
        courseId = course.id
        this.phaseTarget.addAll(phaseTarget)
        this.sportCourseManager = sportCourseManager
        this.layoutNotWifiNotice = layoutNotWifiNotice
        this.layoutNoNetworkNotice = layoutNoNetworkNotice
        trainingId = trainingJoinResp.trainingId
        upwardValue = course.upwardValue
        downwardValue = course.downwardValue
        this.mode = course.mode
        isHasScore = course.hasScoreCourse()
        isIm = true
        // Global IM is on only when imGlobalStatus is exactly 0; any other value turns it off.
        isGlobalIm = trainingJoinResp.imGlobalStatus == 0
        trainingJoinResp.videoInfo?.let {
            availableResolutions.addAll(it.playList)
        }
        // Converts seconds to milliseconds, e.g. 5 becomes 5000. setTrainData compares these
        // periods against SystemClock.elapsedRealtime differences.
        uploadDataPeriodMillisecond = trainingJoinResp.uploadDataPeriodSeconds * 1000
        imUploadDataPeriodMilliSecond = trainingJoinResp.imUploadDataPeriodSeconds * 1000
        // The live and course windows both take course.beginTime and endTime. In live mode
        // showLeftTime measures elapsed time from liveBeginTimeMillis.
        liveBeginTimeMillis = course.beginTime
        liveEndTimeMillis = course.endTime
        courseBeginTimeMillis = course.beginTime
        courseEndTimeMillis = course.endTime
        coachAvatarUrl = course.coachImg
        this.mode = course.mode
        val mode = this.mode
        // POWER and BIKE_POWER_FIVE share one layout: the large tvPower number, with the rpm and
        // resistance units anchored on either side of layoutPowerAndUnit.
        if (mode == AppConstants.COURSE_TRAIN_MODE_POWER || mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE) {
            try {
                // The typeface is set inside try, so if nowFrontttf cannot be applied the view
                // keeps its default font and setup continues.
                viewBinding.tvPower.typeface = nowFrontttf
                viewBinding.tvPower.setTextColor(Color.WHITE)
            } catch (e: Exception) { }
            viewBinding.layoutPower?.visibility = View.VISIBLE
            viewBinding.layoutPowerRpm?.visibility = View.GONE
            // Moves the rpm unit so it ends at the start of the power group. startToStart and
            // endToEnd are cleared so the old horizontal constraints do not compete with the new
            // one. Reassigning layoutParams makes the view lay out again.
            val rpmUnitParams = viewBinding.tvRpmUnit.layoutParams
            if (rpmUnitParams is ConstraintLayout.LayoutParams) {
                rpmUnitParams.endToStart = R.id.layoutPowerAndUnit
                rpmUnitParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                rpmUnitParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                viewBinding.tvRpmUnit.layoutParams = rpmUnitParams
            }
            val resistUnitParams = viewBinding.tvResistUnit.layoutParams
            if (resistUnitParams is ConstraintLayout.LayoutParams) {
                resistUnitParams.startToEnd = R.id.layoutPowerAndUnit
                viewBinding.tvResistUnit.layoutParams = resistUnitParams
            }
            // Centres the phase-target text horizontally under the power group by constraining
            // both of its edges to layoutPowerAndUnit.
            val phaseTargetParams = viewBinding.layoutPhaseTargetTv.layoutParams
            if (phaseTargetParams is ConstraintLayout.LayoutParams) {
                phaseTargetParams.startToStart = R.id.layoutPowerAndUnit
                phaseTargetParams.endToEnd = R.id.layoutPowerAndUnit
                viewBinding.layoutPhaseTargetTv.layoutParams = phaseTargetParams
            }
            // Places the above/below-target indicators next to tvPower. The HEART branch repeats
            // this because it reuses the same big number.
            setTargetHightOrLowToPower()
            viewBinding.tvPowerUnit.text = "功率"
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING) {
            try {
                viewBinding.layoutSportViewForFive.view.tvPowerRpm1.typeface = nowFrontttf
                viewBinding.layoutSportViewForFive.view.tvPowerRpm1.setTextColor(Color.WHITE)
            } catch (e: Exception) { }
            viewBinding.layoutSportView?.visibility = View.GONE
            viewBinding.layoutSportViewForFive?.visibility = View.VISIBLE
            // The pixel size of one dp from resources. For example, at a density of 3.0 the combo
            // notice margin is 120 × 3 = 360 px.
            val dp1 = activity.resources.getDimension(R.dimen.dp_1)
            val comboNotice = findViewById<View>(R.id.ivTrainingScoreComboNotice)
            (comboNotice.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = (120 * dp1).roundToInt()
            layoutTrainingScore?.let {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = (146 * dp1).roundToInt()
            }
            ivTrainingPumpScoreNotice?.let {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = (180 * dp1).roundToInt()
            }
            (viewBinding.layoutBikeUnpairNotice.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                (dp1 * 116).roundToInt()
            // Starts the ring panel's entry animation on the inherited handler.
            viewBinding.layoutSportViewForFive.enterPowerFiveAnimation(mHandler)
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_HEART) {
            try {
                viewBinding.tvPower.typeface = nowFrontttf
                viewBinding.tvPower.setTextColor(Color.WHITE)
            } catch (e: Exception) { }
            viewBinding.layoutPower?.visibility = View.VISIBLE
            viewBinding.layoutPowerRpm?.visibility = View.GONE
            val rpmUnitParams = viewBinding.tvRpmUnit.layoutParams
            if (rpmUnitParams is ConstraintLayout.LayoutParams) {
                rpmUnitParams.endToStart = R.id.layoutPowerAndUnit
                rpmUnitParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                rpmUnitParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                viewBinding.tvRpmUnit.layoutParams = rpmUnitParams
            }
            val resistUnitParams = viewBinding.tvResistUnit.layoutParams
            if (resistUnitParams is ConstraintLayout.LayoutParams) {
                resistUnitParams.startToEnd = R.id.layoutPowerAndUnit
                viewBinding.tvResistUnit.layoutParams = resistUnitParams
            }
            val phaseTargetParams = viewBinding.layoutPhaseTargetTv.layoutParams
            if (phaseTargetParams is ConstraintLayout.LayoutParams) {
                phaseTargetParams.startToStart = R.id.layoutPowerAndUnit
                phaseTargetParams.endToEnd = R.id.layoutPowerAndUnit
                viewBinding.layoutPhaseTargetTv.layoutParams = phaseTargetParams
            }
            setTargetHightOrLowToPower()
            viewBinding.tvPowerUnit.text = "心率"
            viewBinding.tvPowerSecond.text = "bpm"
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_RPM) {
            try {
                viewBinding.tvRpm.typeface = nowFrontttf
                viewBinding.tvRpm.setTextColor(Color.WHITE)
            } catch (e: Exception) { }
            viewBinding.layoutPower?.visibility = View.GONE
            viewBinding.layoutPowerRpm?.visibility = View.VISIBLE
        }
        // Both give-five lists scroll horizontally and use adapters inherited from the base
        // player.
        rvGiveMeFiveUser.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvGiveMeFiveUser.adapter = giveMeFiveUserAdapter
        rvGiveMeFiveUserTogether.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvGiveMeFiveUserTogether.adapter = giveMeFiveUserTogetherAdapter
        // This is the first access of the lazy trainScoreCalcManager, so it also creates the
        // manager and binds its combo display to layoutTrainingScore. The mode and thresholds
        // passed here define how setTrainData samples are scored.
        trainScoreCalcManager.startTrain(this.mode, upwardValue, downwardValue)
        // commit() is asynchronous, so the fragment is attached on a later pass of the main loop
        // rather than when setData returns.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.flRank, rankFragment).commit()
        initLiveUser()
        // Queued on this view's message queue and run 5000 ms later on the UI thread.
        postDelayed({ getBotsFiveData(1) }, 5000L)
        initData()
        // For courses without a score, the metric texts start white instead of taking target
        // colours.
        if (!isHasScore) {
            viewBinding.tvPower.setTextColor(Color.WHITE)
            viewBinding.tvPowerRpm.setTextColor(Color.WHITE)
            viewBinding.tvDistance.setTextColor(Color.WHITE)
            viewBinding.tvRpm.setTextColor(Color.WHITE)
            viewBinding.tvResist.setTextColor(Color.WHITE)
            viewBinding.tvCalorie.setTextColor(Color.WHITE)
        }
    }

    // 将目标高低提示对齐到功率数值
    private fun setTargetHightOrLowToPower() {
        // Puts layoutTargetHigherOrLower immediately right of tvPower and vertically centred on
        // it.
        val targetParams = viewBinding.layoutTargetHigherOrLower.layoutParams
        if (targetParams is ConstraintLayout.LayoutParams) {
            targetParams.startToEnd = R.id.tvPower
            targetParams.bottomToBottom = R.id.tvPower
            targetParams.topToTop = R.id.tvPower
            viewBinding.layoutTargetHigherOrLower.layoutParams = targetParams
        }
        val target2Params = viewBinding.layoutTargetHigherOrLower2.layoutParams
        if (target2Params is ConstraintLayout.LayoutParams) {
            // Centres the second indicator horizontally over tvPower, starting at the number's top
            // edge.
            target2Params.startToStart = R.id.tvPower
            target2Params.topToTop = R.id.tvPower
            target2Params.endToEnd = R.id.tvPower
            (viewBinding.layoutTargetHigherOrLower2.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                (dp_1 * 30).toInt()
            // The topMargin set just above changes this same params object. With dp_1 = 2.0, for
            // example, the indicator sits 60 px below the top of tvPower.
            viewBinding.layoutTargetHigherOrLower2.layoutParams = target2Params
        }
    }

// region 绑定
    fun setBikeUnpairNoticeListener(onClickListener: (View) -> Unit) {
        // The caller's handler replaces the one installed earlier, so taps on the banner text no
        // longer reach onClick.
        viewBinding.tvBikeUnpairNotice.setOnClickListener(onClickListener)
    }

    fun setHeartRateStatusButtonListener(onClickListener: (View) -> Unit) {
        // The heart-rate button and the optional top heart-rate area get the same handler.
        // layoutHeartRateTop is nullable, so that half is skipped when it is absent.
        viewBinding.btnHeartRate.setOnClickListener(onClickListener)
        layoutHeartRateTop?.setOnClickListener(onClickListener)


    }

    fun setOpenVipButtonListener(onClickListener: (View) -> Unit) {

    }

    fun setBikeConnectButtonListener(onClickListener: (View) -> Unit) {
        // Like the other setters here, this replaces any earlier click listener on btnBike.
        viewBinding.btnBike.setOnClickListener(onClickListener)

    }

    // endregion

    fun onVideoStart() {
        // The base start logic runs first. The training session then starts with the stored sex,
        // weight, max power and max heart rate, and after that the give-five polling begins.
        super.startButtonLogic()
        val userDataManager=UserDataManager.manager
        sportCourseManager.startTraining(
            userDataManager.getUserIsWoman(), userDataManager.userWeight,
            userDataManager.userMaxPower, userDataManager.userMaxHeartBeat, true
        )
        startGetGiveMeFiveData()
    }

    override fun initFont() {
        // The font is loaded from assets. A missing or unreadable file throws and is swallowed, so
        // the three prize counters keep their default font.
        try {
            val typeBold = Typeface.createFromAsset(mContext.assets, "huakang_haibao_w12.ttf")
            if (typeBold != null) {
                tvPrizeCoinCount?.typeface = typeBold
                tvPrizeDebrisCount?.typeface = typeBold
                tvPrizeCouponCount?.typeface = typeBold
            }
        } catch (e: Exception) { }

    }

    /**
     * Makes the unpair banner visible at start, with the paired bike's name when one is paired or
     * the pairing hint when none is.
     */
    override fun initDevicesState() {
        //根据车子的配对状态显示连接状态提示
        viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
        if (UserDataManager.manager.isHasPairedBike) {
            viewBinding.tvBikeUnpairNotice.text = context.getString(
                R.string.bike_connecting,
                UserDataManager.manager.pairBikeName
            )
        } else {
            viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)
        }
    }

    /**
     * These views route to onClick below. layoutTop and layoutPhaseTargetLeftTime have no case
     * there, so they fall through to super.onClick.
     */
    override fun initOnClickListener() {
        viewBinding.btnBikeUnpairNoticeClose.setOnClickListener(this)

        viewBinding.layoutTop.setOnClickListener(this)


        ViewUtils.setOnClickListener(this, R.id.layoutPhaseTargetLeftTime, this)

        ViewUtils.setOnClickListener(this, R.id.btnPrizeBox, this)

        viewBinding.btnIm.setOnClickListener(this)

        viewBinding.tvResolution.setOnClickListener(this)


        viewBinding.layoutSportViewForFive.view.layoutPowerFive.setOnClickListener(this)
    }

    /**
     * Per-sample path. It scores the reading, throttles IM and upload sends, caches the reading,
     * renders values and colours for the current mode, and swaps in placeholders when devices are
     * absent.
     */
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
        // totalDistance arrives in metres and is shown in kilometres, e.g. 2500.0 becomes 2.5.
        val distance = totalDistance / 1000
        viewBinding.tvDistance.text = AppNumValueUtils.getTrainDistance(distance)
        viewBinding.layoutSportViewForFive.view.tvDistance1?.text = AppNumValueUtils.getTrainDistance(distance)

        val trainScoreOnStandard: Int
        // Picks what to score. The three power modes use power against maxPower, HEART uses
        // heartRate against maxHeartRate, RPM uses rpm against a fixed 1, and any other mode uses
        // heartRate against maxPower. Elapsed time is passed in whole seconds, e.g.
        // currentProcessTime 95400 becomes 95.
        trainScoreOnStandard = if (this.mode == AppConstants.COURSE_TRAIN_MODE_POWER || this.mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING || this.mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE) {
            trainScoreCalcManager.onTrainDataReceived(
                power,
                maxPower,
                currentProcessTime / 1000
            )
        } else if (this.mode == AppConstants.COURSE_TRAIN_MODE_HEART) {
            trainScoreCalcManager.onTrainDataReceived(
                heartRate,
                maxHeartRate,
                currentProcessTime / 1000
            )
        } else if (this.mode == AppConstants.COURSE_TRAIN_MODE_RPM) {
            trainScoreCalcManager.onTrainDataReceived(
                rpm,
                1,
                currentProcessTime / 1000
            )
        } else {
            trainScoreCalcManager.onTrainDataReceived(
                heartRate,
                maxPower,
                currentProcessTime / 1000
            )
        }

        if (isInLiveMode) {
            val now= SystemClock.elapsedRealtime()
            // Throttle. With a period of 3000 ms and a last send at 10000, a sample at 12500 is
            // skipped (gap 2500) and one at 13001 is sent. The timestamp moves only when a send
            // happens.
            if (now - lastImUploadDataMilliSecond > imUploadDataPeriodMilliSecond) {
                lastImUploadDataMilliSecond = now
                sendIMTrainData(
                    totalCalorie,
                    totalDistance,
                    speed,
                    resist,
                    rpm,
                    power,
                    heartRate,
                    0,
                    trainScoreOnStandard
                )
            }
        }
        // The raw reading is cached on every sample, before and regardless of either throttle.
        lastReportResist = resist
        lastReportRpm = rpm
        lastReportPower = power
        lastReportSpeed = speed
        lastReportTotalDistance = totalDistance
        lastReportTotalCalorie = totalCalorie
        lastReportTotalTrainTime = totalTrainTime
        lastReportHeartRate = heartRate
        // Pushes the current bike connection state to the rank fragment on every sample.
        rankFragment.setDeviceConnect(isBikeConnected)

        // Percent of max power, e.g. 180 W of 240 gives 75.0. Because this is Double division, a
        // maxPower of 0 yields Infinity, or NaN when power is also 0, instead of throwing.
        val targetPowerPercent = power * 100.0 / maxPower
        if (this.mode == AppConstants.COURSE_TRAIN_MODE_POWER || this.mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING) {
            viewBinding.tvPower.setTextColor(
                getPhaseTargetLeftTimeTextColor(
                    this.mode,
                    targetPowerPercent
                )
            )
            // In POWER and BIKE_POWER_RING modes tvPower shows the truncated percent (75), not
            // watts.
            viewBinding.tvPower.setText(targetPowerPercent.toInt().toString())
        } else if (this.mode == AppConstants.COURSE_TRAIN_MODE_HEART) {
            val heartRatePercent = heartRate * 100.0 / maxHeartRate
            // Shows "--" only when there is no positive reading and no heart-rate sensor is
            // connected. A connected sensor reporting 0 displays 0.
            if (heartRate <= 0 && !isHeartRateConnected) {
                viewBinding.tvPower.text = "--"
            } else {
                viewBinding.tvPower.setText(heartRate.toString())
            }
            viewBinding.tvPower.setTextColor(
                getPhaseTargetLeftTimeTextColor(
                    AppConstants.COURSE_TRAIN_MODE_HEART,
                    heartRatePercent
                )
            )
        } else if (this.mode == AppConstants.COURSE_TRAIN_MODE_RPM) {
            // In RPM mode the power readout's colour uses the BIKE_POWER_FIVE colour scale for the
            // power percent.
            viewBinding.tvPowerRpm.setTextColor(
                getPhaseTargetLeftTimeTextColor(
                    AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE,
                    targetPowerPercent
                )
            )
        } else if (this.mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE) {
            viewBinding.tvPower.setTextColor(
                getPhaseTargetLeftTimeTextColor(
                    this.mode,
                    power * 100.0 / maxPower
                )
            )
            // BIKE_POWER_FIVE shows raw watts with a " w" suffix, while the colour still follows
            // the percent of maxPower.
            viewBinding.tvPower.setText(power.toString())
            viewBinding.tvPowerSecond.text = " w"
        }

        viewBinding.tvRpm.text = rpm.toString()
        // The ring panel's copies are nullable, so each mirror update is skipped when that view is
        // missing.
        viewBinding.layoutSportViewForFive.view.tvRpm1?.text = rpm.toString()

        viewBinding.tvResist.text = resist.toString()
        viewBinding.layoutSportViewForFive.view.tvResist1?.text = resist.toString()

        viewBinding.tvPowerRpm.text = power.toString()
        viewBinding.layoutSportViewForFive.view.tvPowerRpm1?.text = power.toString()

        // 当前模式下的主显示值（未使用）
        when (this.mode) {
            AppConstants.COURSE_TRAIN_MODE_POWER, AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE -> viewBinding.tvPower.text.toString()
            AppConstants.COURSE_TRAIN_MODE_HEART -> heartRate
            AppConstants.COURSE_TRAIN_MODE_RPM -> rpm
            else -> power
        }

        // For a bike that LorlavexBleUtils identifies by name in onBikeConnected, a resistance of 0
        // is shown as "--" rather than "0".
        if (isBikeConnected && isCodoonGenie && resist == 0) {
            // This override runs after the normal resistance text and before the disconnected
            // check below, which can blank the same views again.
            viewBinding.tvResist.text = "--"
            viewBinding.layoutSportViewForFive.view.tvResist1?.text = "--"
        }

        viewBinding.tvCalorie.text = AppNumValueUtils.oneDecimalFormat.format(totalCalorie)
        viewBinding.layoutSportViewForFive.view.tvCalorie1?.text = AppNumValueUtils.oneDecimalFormat.format(totalCalorie)

        // 没有连接单车时，踏车数据都显示为“--”
        if (resist <= 0 && power <= 0 && rpm <= 0 && !isBikeConnected) {
            viewBinding.tvResist.text = "--"
            viewBinding.layoutSportViewForFive.view.tvResist1?.text = "--"
            viewBinding.tvRpm.text = "--"
            viewBinding.tvDistance.text = "--"
            viewBinding.layoutSportViewForFive.view.tvDistance1?.text = "--"
            viewBinding.tvCalorie.text = "--"
            viewBinding.layoutSportViewForFive.view.tvCalorie1?.text = "--"
            viewBinding.layoutSportViewForFive.view.tvRpm1?.text = "--"
            // In HEART mode tvPower holds the heart rate, which was already handled above, so it
            // is left alone here.
            if (this.mode != AppConstants.COURSE_TRAIN_MODE_HEART) {
                viewBinding.tvPower.text = "--"
            }
            viewBinding.tvPowerRpm.text = "--"

        }

        if (!isBikeConnected) {
            // The ring panel's power reads "- -" whenever the bike is disconnected, even if a
            // non-zero reading arrived.
            viewBinding.layoutSportViewForFive.view.tvPowerRpm1?.text = "- -"
        }

        // 心率显示
        if (heartRate <= 0 && !isHeartRateConnected) {
            // The side heart-rate view follows the same rule as HEART mode. When it shows a value,
            // it is coloured by its percent of maxHeartRate.
            tvHeartRate?.text = "--"
        } else {
            tvHeartRate?.let {
                it.text = heartRate.toString()
                it.setTextColor(
                    getPhaseTargetLeftTimeTextColor(
                        AppConstants.COURSE_TRAIN_MODE_HEART,
                        heartRate * 100.0 / maxHeartRate
                    )
                )
            }
        }

        //上报当前训练数据
        val now= SystemClock.elapsedRealtime()
        // Upload throttle, separate from the IM one. While training is paused nothing is sent and
        // the timestamp stays put, so the first sample after resuming uploads at once if a full
        // period has passed since the last upload.
        if (now - lastUploadSportDataElapsedRealtime > uploadDataPeriodMillisecond) {
            if (!sportCourseManager.isPauseTraining()) {
                // Playback position in whole seconds, e.g. 61800 ms becomes 61.
                val currTime = (getCurrentPosition() / 1000).toInt()
                lastUploadSportDataElapsedRealtime = now
                uploadSportData(
                    resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainTime,
                    heartRate, currTime, trainScoreCalcManager.totalScore, 0, getTrainDataStandard(trainScoreOnStandard)
                )
            }
        }
        if (this.mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING) {
            // Redraws the ring with the current power and the active target. nowTarget is -1.0
            // when there is no scored target.
            viewBinding.layoutSportViewForFive.setTarget(power, nowTarget, isBikeConnected);
        }
    }

    /**
     * Maps the truncated percent to a ring colour: below 56 gray, 56 to 84 blue, 85 to 104 green,
     * 105 to 124 yellow, and 125 or more red. For example, 84.9 becomes 84 and is blue. Negative
     * values fall into gray.
     */
    fun getPowerFiveTargetTextColor(currentTargetPercent: Double): Int{
        val targetPercentTmp = currentTargetPercent.toInt()
        return if (targetPercentTmp < 56) {
            //灰色
            mContext.let { ContextCompat.getColor(it, R.color.power_target_5_gray_ring) }
        } else if (targetPercentTmp >= 56 && targetPercentTmp < 85) {
            //蓝色
            mContext.let { ContextCompat.getColor(it, R.color.power_target_5_blue_ring) }
        } else if (targetPercentTmp >= 85 && targetPercentTmp < 105) {
            //绿色
            mContext.let { ContextCompat.getColor(it, R.color.power_target_5_green_ring) }
        } else if (targetPercentTmp >= 105 && targetPercentTmp < 125) {
            //黄色
            mContext.let { ContextCompat.getColor(it, R.color.power_target_5_yellow_ring) }
        } else {
            //严重超标 红色
            mContext.let { ContextCompat.getColor(it, R.color.power_target_5_red_ring) }
        }
    }

    /**
     * Syncs the banner and button with the stored pairing and the live BLE state. setBikeBtnImage
     * also writes isBikeConnected here.
     */
    fun checkBikePairStatus() {
        val isHasPairedBike = UserDataManager.manager.isHasPairedBike
        if (isHasPairedBike) {
            val isConnected = AppBleManager.getManager().isBleBikeConnected
            if (isConnected) {
                viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
            } else {
                viewBinding.tvBikeUnpairNotice.visibility = View.VISIBLE
                viewBinding.tvBikeUnpairNotice.text = context.getString(
                   R.string.bike_connecting,
                    UserDataManager.manager.pairBikeName
                )
            }
            setBikeBtnImage(isHasPairedBike, isConnected)
        } else {
            // With no bike paired, any BLE bike connection is dropped and the pairing hint is
            // shown.
            AppBleManager.getManager().disConnectBike()
            viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
            viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)
            setBikeBtnImage(isHasPairedBike, false)
        }
    }

    fun onBikeConnected(bleDevice: BleDevice) {
        isBikeConnected = true
        // Re-evaluated on every connect, so switching to another bike clears or sets the
        // resistance-0 placeholder rule.
        isCodoonGenie = LorlavexBleUtils.isCodoonGenie(bleDevice.getName())
        setBikeBtnImage(true, true)
        if (viewBinding.layoutBikeUnpairNotice.getVisibility() == View.VISIBLE) {
            viewBinding.layoutBikeUnpairNotice.setVisibility(View.GONE)
        }
    }

    fun onHeartRateConnected() {
        // Sets the flag that setTrainData reads to decide between "--" and the heart-rate value.
        isHeartRateConnected = true
        setHeartRateBtnImage(true, true)
    }

    fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        setHeartRateBtnImage(UserDataManager.manager.isHasPairedHeartRate, false)
    }

    /**
     * A disconnect the user started leaves the banner as it is. Any other disconnect shows it with
     * reconnect or pairing text, but only if it is not already visible, so existing text is kept.
     */
    fun onBikeDisConnected(isActiveDisConnected: Boolean) {
        isBikeConnected = false
        val isHasPairedBike = UserDataManager.manager.isHasPairedBike
        setBikeBtnImage(isHasPairedBike, false)
        if (!isActiveDisConnected) {
            if (viewBinding.layoutBikeUnpairNotice.visibility != View.VISIBLE) {
                viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                if (isHasPairedBike) {
                    viewBinding.tvBikeUnpairNotice.text = context.getString(
                        R.string.bike_connecting,
                        UserDataManager.manager.pairBikeName
                    )
                } else {
                    viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)
                }
            }
        }
    }

    fun checkHeartRateStatus() {
        // Always passes true as the paired flag; only the live connection state changes the
        // result.
        setHeartRateBtnImage(true, AppBleManager.getManager().isHeartRateConnected)
    }

    /**
     * Visibility of the heart-rate display and the icon depend only on isConnected.
     */
    fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        if (isConnected) {
            showHeartRate()
            viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        } else {
            hideHeartRate()
            viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        }
    }

    fun setBikeBtnImage(isHasPairBike: Boolean, isConnected: Boolean) {
        // Also writes isBikeConnected, so every caller changes what the next setTrainData sample
        // displays.
        isBikeConnected = isConnected
        if (isConnected) {
            viewBinding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_selected)
        } else {
            viewBinding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_normal)
        }
    }


    // 训练积分计算
    private val trainScoreCalcManager: TrainScoreCalcManager by lazy {
        // Built on first access, normally from setData's startTrain call. Its combo effects are
        // tied to the inherited handler and layoutTrainingScore.
        TestLorlavexVideoPlayerV4TrainScoreCalcManager2(this).invoke().apply{
            initTrainScoreComboUtil(mHandler, layoutTrainingScore)
        }
    }

    override fun setRankData(
        it: TrainingCalorieRanksResp,
        isCheat: Boolean,
        thisScoreTotal: Int
    ) {
        // The ranks are set first, then the latest uploaded calorie and the connection state, so
        // the fragment can place the current user against the new list.
        rankFragment.setRankData(it, isCheat, thisScoreTotal)
        rankFragment.setCurrentTrainCalorie(lastUploadSportCalorie, isBikeConnected)
    }

    override fun saveCourseTrainingData() {
        val manager= UserDataManager.manager
        val courseId=this.courseId
        // Stores the session's sport data under the current courseId.
        manager.saveCourseTrainingData(courseId, sportCourseManager.getSportDataMapObservable())

    }

    override fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        return rankFragment.getTrainResultPhotoData()
    }

    override fun getSelfRank(): Int {
        try {
            // Returns 0 if reading from the fragment throws. The same applies to the total user
            // count below.
            return rankFragment.selfRank
        }catch (e:Exception){ }
        return 0
    }

    override fun getTotalRankUserCount(): Int {
        try {
            return rankFragment.totalRankUserCount
        }catch (e:Exception){ }
        return 0
    }

    override fun changResolution() {
        // Passes the current resolution to the resolution popup inherited from the base player.
        switchResolutionPopupWindow.changeCurrentResolution(currentResolution)
    }

    override fun pauseTraining() {
        // Both forwards go to the session manager, whose paused state setTrainData checks before
        // uploading.
        sportCourseManager.pauseTraining()
    }

    override fun resumeTraining() {
        sportCourseManager.resumeTraining()
    }

    override fun showLeftTime(lefeTime: Int) {
        // Live mode measures wall-clock time since liveBeginTimeMillis; otherwise it uses the
        // playback position. The coach tip appears only if a call lands while the whole-second
        // value is exactly 450, e.g. 450999 ms, and then the persisted flag is cleared.
        if (lefeTime > 0) { //课程时间未到0
            if (isFirstTrain) {
                var currTime: Int
                if (isInLiveMode) {
                    currTime = (LorlavexSystem.currentTimeMillis() - liveBeginTimeMillis).toInt()
                } else {
                    currTime = getCurrentPosition().toInt()
                }
                currTime /= 1000
                if (currTime == 450) {
                    isFirstTrain = false
                    UserDataManager.manager.setFirstVideoShowCoachDialog()
                    val coachTipAtClassDialog =
                        CoachTipAtClassDialog(activity as Activity, coachAvatarUrl)
                    coachTipAtClassDialog.showAtLocation(
                        viewBinding.root,
                        Gravity.START or Gravity.CENTER_VERTICAL, 0, 0
                    )
                }
            }
            viewBinding.tvLeftTime.text = CommonUtil.stringForTime(lefeTime)
            tvInnerLeftTime?.text = CommonUtil.stringForTime(lefeTime)
        } else {
            // A remaining time of 0 or less shows "00:00" in both countdowns.
            viewBinding.tvLeftTime.text = "00:00"
            tvInnerLeftTime?.text = "00:00"
        }
    }


    override fun showPumpScoreNotic() { //泵分随机效果
        // Adds a random bonus from 80 to 100 inclusive, e.g. 92, to the running score. It mirrors
        // the total into thisScoreTotal, uploads it, shows "+92" with animations and advances the
        // progress bar.
        val score = (80..100).random()
        trainScoreCalcManager.totalScore = trainScoreCalcManager.totalScore + score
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
        // Forwards the new phase so later samples are scored against it; null is passed through
        // unchanged.
        trainScoreCalcManager.onPhaseTargetChange(currentPhaseTarget)
    }

    override fun changeTargetPhaseText(target: CoursePhaseTargetResp, currTime: Int) {
        // Forwards to the ring panel, which shows the phase time.
        viewBinding.layoutSportViewForFive.setPhaseTime(target,currTime);
    }

    /**
     * A null target hides the target text and sets nowTarget to -1.0, the no-target value that the
     * ring panel receives.
     */
    override fun changeTargetTextView(target: CoursePhaseTargetResp?) {
        // 显示目标值
        if (target == null) {
            viewBinding.layoutPhaseTargetTv?.setVisibility(View.GONE)
            nowTarget = -1.0
            return
        }
        viewBinding.layoutPhaseTargetTv?.setVisibility(View.VISIBLE)
        showChangeTargetAnimation(target)
        nowTargetPhaseResp = target
        val tvPhaseTarget = tvPhaseTarget
        //目标不为0且计分时显示目标区间
        if (tvPhaseTarget != null) {
            // A range is shown only for a non-zero target that counts for score; otherwise the
            // text reads "无" and nowTarget is reset to -1.0.
            if (target.target != 0.0 && target.isScore != 0) {
                //记录当前目标值
                nowTarget = target.target
                tvPhaseTarget.visibility = View.VISIBLE
                val mode = this.mode
                // POWER mode shows the phase's raw lowest and highest values, truncated.
                if (mode == AppConstants.COURSE_TRAIN_MODE_POWER) {
                    //功率模式
                    tvPhaseTarget.text =
                        ((target.lowest).toInt().toString() + "-" + (target.highest).toInt())
                } else if (mode == AppConstants.COURSE_TRAIN_MODE_HEART) {
                    //心率模式
                    //按最大心率换算百分比区间并取整(上限需加1)
                    val highestPercentHeart =
                        (maxHeartRate * ((target.highest + 1.0) * 0.01)).toInt()
                    //下限心率-向上取整
                    val lowestPercentHeart =
                        Math.ceil(maxHeartRate * (target.lowest * 0.01)).toInt()
                    // Example with maxHeartRate 190, lowest 65, highest 75: the upper bound is
                    // (190 × 0.76) = 144.4, truncated to 144, and the lower bound is ceil(123.5) =
                    // 124, giving "124-144". A lowest of 1.0 gives "1-144", and a highest of 100.0
                    // caps the upper bound at 190.
                    var showTargetStr  = "" // 心率目标
                    if (target.lowest == 1.0) {
                        showTargetStr = "1-" + highestPercentHeart
                    } else if (target.lowest != 1.0 && target.highest == 100.0) {
                        //当目标值最大上限为100%时，上限心率以最大值为准
                        showTargetStr = (lowestPercentHeart.toString() + "-" + (maxHeartRate * target.highest * 0.01).toInt())
                    } else {
                        showTargetStr = lowestPercentHeart.toString() + "-" + highestPercentHeart
                    }
                    tvPhaseTarget.text = showTargetStr
                }else if (mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE){
                    //功率模式
                    //按最大功率换算百分比区间并取整(上限需加1)
                    val highestPercentPower =
                        (maxPower * ((target.highest + 1.0) * 0.01)).toInt()
                    //下限功率-向上取整
                    val lowestPercentPower =
                        Math.ceil(maxPower * (target.lowest * 0.01)).toInt()
                    // Same rule against maxPower. With maxPower 230, lowest 56, highest 84: the
                    // upper bound is 195.5, truncated to 195, and the lower bound is ceil(128.8) =
                    // 129, giving "129-195".
                    var showTargetStr  = ""
                    if (target.lowest == 1.0) {
                        showTargetStr = "1-" + highestPercentPower;
                    } else if (target.lowest != 1.0 && target.highest == 100.0) {
                        //当目标值最大上限为100%时，上限功率以最大值为准
                        showTargetStr = lowestPercentPower.toString() + "-" + (maxPower * target.highest * 0.01).toInt()
                    } else {
                        showTargetStr = lowestPercentPower.toString() + "-" + highestPercentPower
                    }
                    tvPhaseTarget.text = showTargetStr
                } else if (mode == AppConstants.COURSE_TRAIN_MODE_RPM) {
                    // RPM shows target plus or minus the course thresholds. Target 80 with +5/−10
                    // gives "70-85"; target 5 would give −5, which is clamped so the text reads
                    // "0-10".
                    val upperLimit: Double = target.target + upwardValue
                    var lowerLimit: Double = target.target - downwardValue
                    if (lowerLimit < 0) { //下限小于0时显示0
                        lowerLimit = 0.0
                    }
                    tvPhaseTarget.text =
                        lowerLimit.toInt()
                            .toString() + "-" + upperLimit.toInt()
                }
            } else {
                tvPhaseTarget.visibility = View.VISIBLE
                tvPhaseTarget.text = "无"
                nowTarget = -1.0
            }
        }
    }

    override fun setLiveUserList(data: ArrayList<ClapResp>) {
        // Replaces the rank fragment's live-user list with the fetched claps.
        rankFragment.setLiveUserList(data)
    }

    private fun initLiveUser() {
        // Runs only in live mode. Errors are ignored, so the list stays empty if the request
        // fails.
        if (!isInLiveMode) {
            return
        }
        ApiManager.instance.getClaplive(courseId, {
            setLiveUserList(it)
        }, { _, _ -> }, activity)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBikeUnpairNoticeClose ->

                viewBinding.layoutBikeUnpairNotice.setVisibility(View.GONE)

            R.id.btnDanmuSend -> danmuSendPopupWin.show(this)
            R.id.btnIm -> {
                // Toggles the IM display, saves the choice locally, then refreshes the button
                // icon.
                imShow = !imShow
                UserDataManager.manager.setLocalImOpen(imShow)
                setImBtnImage()
            }
            R.id.btnPrizeBox -> showPrizeDialog()
            R.id.layoutPowerFive -> {
                // Logs the click event before showing the ring explanation dialog.
                LorlavexEventUtils.addButtonClickEvent("课中-色环说明")
                videoPowerFiveExplainDialog.show()
            }
            R.id.tvResolution -> switchResolutionPopupWindow.show(
                this,
                currentResolution
            )
            else -> super.onClick(v)
        }
    }

    override fun getLayoutId(): Int {
        // The same layout that initInflate inflates through the view binding.
        return R.layout.layout_video_lorlavex_v4
    }
}
