/*
 * Shows a course video whose overlay displays heart rate, remaining time, prize counts and a
 * calorie rank list hosted in a child fragment, and reports training figures while the video
 * plays. setData must be called first: it fills the base player's course, training and upload
 * settings, stores the SportCourseManager and attaches the rank fragment. onVideoStart then starts
 * the manager's training session. After that, each setTrainData call caches the latest readings,
 * refreshes the heart-rate text and, at most once per upload period and only while training is not
 * paused, uploads a record whose calorie value is estimated from elapsed training time. Rank,
 * photo and live-user data go through the same rankFragment instance.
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
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4UnarmedActivity
import com.fenlazo.bicycle.ui.video.v4.VideoSingleRankV4Fragment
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

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoLorlavexV4UnarmedBinding

class TestLorlavexUnarmedVideoPlayer : BaseVideoPlayer {
    private lateinit var mActivity: VideoPlayV4UnarmedActivity
    private lateinit var viewBinding: LayoutVideoLorlavexV4UnarmedBinding
    /**
     * Built on first access and reads courseId, trainingId and isInLiveMode at that moment. In
     * setData those fields are assigned before the fragment is first touched, so it receives the
     * course values; touching it earlier would capture whatever the fields held then.
     */
    private val rankFragment: VideoSingleRankV4Fragment by lazy {
        VideoSingleRankV4Fragment.newInstance("卡路里",
            courseId, trainingId, isInLiveMode)
    }
    /**
     * Assigned only in setData; setTrainData, pauseTraining, resumeTraining,
     * saveCourseTrainingData and onVideoStart throw UninitializedPropertyAccessException if they
     * run before it.
     */
    private lateinit var sportCourseManager: SportCourseManager
    /**
     * Only used by the calorie estimate in setTrainData, where totalTrainTime is divided by 1000
     * and then by courseDurationTime, so the duration is taken in seconds.
     */
    private var courseTargetCalories = 0.0
    private var courseDurationTime = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initInflate(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this view rather than
        // being returned detached.
        viewBinding = LayoutVideoLorlavexV4UnarmedBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_lorlavex_v4_unarmed
    }

    /**
     * Looked up once on first use. findViewById returns null when the id is missing, so the font
     * code below skips absent views.
     */
    private val tvPrizeCoinCount: TextView? by lazy {
        findViewById<TextView>(R.id.tvPrizeCoinCount)
    }
    private val tvPrizeDebrisCount: TextView? by lazy {
        findViewById<TextView>(R.id.tvPrizeDebrisCount)
    }
    private val tvPrizeCouponCount: TextView? by lazy {
        findViewById<TextView>(R.id.tvPrizeCouponCount)
    }

    override fun initFont() {
        // If the asset cannot be loaded, createFromAsset throws; the empty catch leaves the
        // default font on all three counters.
        try {
            val typeface = Typeface.createFromAsset(mContext.assets, "huakang_haibao_w12.ttf")
            typeface?.let {
                tvPrizeCoinCount?.typeface = it
                tvPrizeDebrisCount?.typeface = it
                tvPrizeCouponCount?.typeface = it
            }
        } catch (e: Exception) {
        }
    }

    override fun initOnClickListener() {
        viewBinding.layoutTop.setOnClickListener(this)
        // These two views are found by id with a safe call, so a layout without them simply gets
        // no listener; clicks on them fall through to super.onClick.
        findViewById<View>(R.id.layoutPhaseTargetLeftTime)?.setOnClickListener(this)
        findViewById<View>(R.id.btnPrizeBox)?.setOnClickListener(this)
        viewBinding.btnDanmu.setOnClickListener(this)
        viewBinding.btnDanmuSend.setOnClickListener(this)
        viewBinding.tvResolution.setOnClickListener(this)
    }

    override fun changeTargetTextView(target: CoursePhaseTargetResp?) {
        // The target text is always hidden here, whatever target is passed.
        tvTarget.visibility = View.GONE
    }

    override fun setTrainData(
        resist: Int, rpm: Int, power: Int, speed: Double,
        totalDistance: Double, totalCalorie: Double, totalTrainTime: Long, heartRate: Int
    ) {
        isScoreCourse = false
        lastReportResist = resist
        lastReportRpm = rpm
        lastReportPower = power
        lastReportSpeed = speed
        lastReportTotalDistance = totalDistance
        lastReportTotalCalorie = totalCalorie
        lastReportTotalTrainTime = totalTrainTime
        lastReportHeartRate = heartRate
        // Scaled by 100 so that dividing by maxHeartRate gives a percentage: 150 bpm with a
        // maximum of 190 gives 15000 / 190 ≈ 78.9.
        val heartRatePercent: Double = heartRate.toDouble() * 100
        // A connected sensor shows the reading even when it is 0; "--" appears only when there is
        // no reading and no connection.
        if (heartRate > 0 || isHeartRateConnected) {
            tvHeartRate?.text = heartRate.toString()
            tvHeartRate?.setTextColor(
                getPhaseTargetLeftTimeTextColor(
                    AppConstants.COURSE_TRAIN_MODE_HEART,
                    heartRatePercent / maxHeartRate.toDouble()
                )
            )
        } else {
            tvHeartRate?.text = "--"
        }
        val now: Long = SystemClock.elapsedRealtime()
        // Throttles uploads: with a 5000 ms period and the last upload at 10000, a report at 14000
        // is skipped and one at 15001 uploads.
        if (now - lastUploadSportDataElapsedRealtime > uploadDataPeriodMillisecond) {
            // While paused the timestamp is left unchanged, so the first report after resuming
            // uploads at once if the period has already passed.
            if (!sportCourseManager.isPauseTraining()) {
                // Playback position converted from milliseconds to whole seconds.
                val currentTime = (getCurrentPosition() / 1000).toInt()
                lastUploadSportDataElapsedRealtime = now
                val distance: Double = totalDistance
                // target calories scaled by the share of the course duration already trained
                val calorie: Double =
                    courseTargetCalories * totalTrainTime.toDouble() / 1000.0 / courseDurationTime.toDouble()
                // The device's totalCalorie is not sent; the estimate is, e.g. 300 kcal target,
                // 1800 s course, 600000 ms trained gives 300 × 600000 / 1000 / 1800 = 100. With a
                // zero duration the double division yields Infinity or NaN instead of throwing.
                uploadSportData(
                    resist, rpm, power, speed, distance, calorie, totalTrainTime, heartRate,
                    currentTime, 0, 0, 0
                )
            }
        }
    }

    override fun setRankData(it: TrainingCalorieRanksResp, flag: Boolean, thisScoreTotal: Int) {
        // flag and thisScoreTotal are ignored; the fragment's own calorie is refreshed from the
        // base player's lastUploadSportCalorie.
        rankFragment.setRankData(it)
        rankFragment.setCurrentTrainCalorie(lastUploadSportCalorie, false)
    }

    override fun saveCourseTrainingData() {
        UserDataManager.getManager().saveCourseTrainingData(
            courseId,
            sportCourseManager.getSportDataMapObservable()
        )
    }

    override fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        // Any exception from the fragment turns into an empty list, so callers always get a
        // non-null result.
        return try {
            rankFragment.getTrainResultPhotoData()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    override fun getSelfRank(): Int {
        // 0 stands in for any failure reading the fragment.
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

    override fun initDevicesState() {
    }

    override fun showLeftTime(lefeTime: Int) {
        // Zero and negative values both show "00:00" instead of being formatted.
        if (lefeTime > 0) {
            viewBinding.tvLeftTime.text = CommonUtil.stringForTime(lefeTime)
        } else {
            viewBinding.tvLeftTime.text = "00:00"
        }
    }

    override fun onPhaseTargetChange(currentPhaseTarget: CoursePhaseTargetResp?) {
    }

    override fun setLiveUserList(data: ArrayList<ClapResp>) {
        rankFragment.setLiveUserList(data)
    }


    fun setData(
        activity: VideoPlayV4UnarmedActivity,
        sportCourseManager: SportCourseManager,
        trainingJoinResp: TrainingJoinResp,
        course: CourseResp,
        phaseTarget: ArrayList<CoursePhaseTargetResp>,
        layoutNotWifiNotice: View,
        layoutNoNetworkNotice: View,
        courseTargetCalories: Double,
        courseDurationTime: Int
    ) {
        // Must run before initLiveUser, which casts activity to LifecycleOwner.
        this.activity = activity
        mActivity = activity
        isInLiveMode = trainingJoinResp.isLiveFlag()
        isNewHand = trainingJoinResp.isNewHand
        courseId = course.id
        // addAll appends, so calling setData twice duplicates phase targets and, below,
        // resolutions.
        this.phaseTarget.addAll(phaseTarget)
        this.sportCourseManager = sportCourseManager
        this.layoutNotWifiNotice = layoutNotWifiNotice
        this.layoutNoNetworkNotice = layoutNoNetworkNotice
        trainingId = trainingJoinResp.trainingId
        this.courseTargetCalories = courseTargetCalories
        this.courseDurationTime = courseDurationTime
        mode = course.mode
        // Any non-zero equipment id counts as a smart device.
        isSmartDevice = course.smartEquipmentId != 0

        val videoInfo = trainingJoinResp.videoInfo
        videoInfo?.let {
            availableResolutions.addAll(it.playList)
        }
        // Seconds to milliseconds: a period of 5 becomes 5000, the threshold compared in
        // setTrainData.
        uploadDataPeriodMillisecond = 1000 * trainingJoinResp.uploadDataPeriodSeconds
        imUploadDataPeriodMilliSecond = trainingJoinResp.imUploadDataPeriodSeconds * 1000
        // The live window and the course window are both taken from the same begin and end times.
        liveBeginTimeMillis = course.beginTime
        liveEndTimeMillis = course.endTime
        courseBeginTimeMillis = course.beginTime
        courseEndTimeMillis = course.endTime
        maxPower = UserDataManager.getManager().getUserMaxPower()
        maxHeartRate = UserDataManager.getManager().getUserMaxHeartBeat()
        // Every mode other than power is treated as heart-rate training.
        isHeartRateTrainMode = course.mode != AppConstants.COURSE_TRAIN_MODE_POWER

        // commit is asynchronous, so the fragment's views are not created until the transaction
        // runs; calls into rankFragment right after this reach a fragment that may not yet have a
        // view.
        activity.supportFragmentManager.beginTransaction().add(R.id.flRank, rankFragment).commit()
        //init give me five user
        rvGiveMeFiveUser.layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        rvGiveMeFiveUser.adapter = giveMeFiveUserAdapter

        rvGiveMeFiveUserTogether.layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        rvGiveMeFiveUserTogether.adapter = giveMeFiveUserTogetherAdapter

        initLiveUser()
        // Runs on this view's handler 5 seconds later.
        postDelayed({
            getBotsFiveData(1)
        }, 5000)
        initData()
    }

    fun setOpenVipButtonListener(onClickListener: (View) -> Unit) {
    }

    override fun showPumpScoreNotic() {
    }

    private fun initLiveUser() {
        // Errors are ignored; on success the list goes straight to the rank fragment.
        ApiManager.getInstance()
            .getClaplive(courseId, { data ->
                rankFragment.setLiveUserList(data)
            }, { code, msg ->

            }, activity as LifecycleOwner)
    }

    fun setHeartRateStatusButtonListener(onClickListener: (View) -> Unit) {
        viewBinding.btnHeartRate.setOnClickListener { onClickListener(it) }
    }

    fun onVideoStart() {
        // The base start logic runs before the manager starts training with the current user's
        // sex, weight, max power and max heart rate.
        super.startButtonLogic()
        val userManager = UserDataManager.getManager()
        sportCourseManager.startTraining(
            userManager.getUserIsWoman(),
            userManager.getUserWeight(),
            userManager.getUserMaxPower(),
            userManager.getUserMaxHeartBeat(),
            true
        )
        startGetGiveMeFiveData()
    }

    fun checkHeartRateStatus() {
        val isConnect = AppBleManager.getManager().isHeartRateConnected
        // Always reports a paired sensor; only the live connection state varies.
        setHeartRateBtnImage(true, isConnect)
    }

    fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        // Both the top heart-rate panel and the button image depend only on isConnected.
        layoutHeartRateTop?.let {
            if (isConnected) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        if (isConnected) {
            viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        } else {
            viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        }
    }

    fun onHeartRateConnected() {
        // Sets the flag read by setTrainData, so later readings, even 0, are shown as numbers.
        isHeartRateConnected = true
        setHeartRateBtnImage(true, true)
    }


    override fun changResolution() {
        // Passes the current resolution to the popup so it can update its selection.
        switchResolutionPopupWindow.changeCurrentResolution(currentResolution)
    }

    fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        // Clearing the flag makes setTrainData fall back to "--" whenever the reading is 0.
        setHeartRateBtnImage(UserDataManager.getManager().isHasPairedHeartRate(), false)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.btnDanmu -> {
                    //设置弹幕开关
                    danmuShow = !danmuShow
                    // The new state is stored locally as well as toggled here.
                    UserDataManager.getManager().setLocalDanmuOpen(danmuShow)
                    //set danmu button image
                    setDanMuBtnImage()
                }
                R.id.btnDanmuSend -> {
                    danmuSendPopupWin.show(this)
                }
                R.id.btnPrizeBox -> {
                    showPrizeDialog()
                }
                R.id.tvResolution -> {
                    switchResolutionPopupWindow.show(this, currentResolution)
                }
                else -> super.onClick(v)
            }
        } ?: super.onClick(v)
    }

}
