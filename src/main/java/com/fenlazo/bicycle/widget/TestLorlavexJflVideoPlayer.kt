/*
 * Drives the training video overlay for a paired device: it inflates its own layout and shows live
 * counts, calorie, heart rate, remaining time and device status on top of the inherited player.
 * setData must run first, because it supplies the activity, strategy manager, course and training
 * ids and upload periods that the other methods read. Each setTrainData call then updates the
 * screen and hands throttled data to the inherited upload methods. The lazily built rank fragment
 * receives rank and clap data and is asked for results at the end. Device and heart-rate callbacks
 * keep the connection flags and button images in step with each other.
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
import com.fenlazo.bicycle.manager.SportCourseAbRollerStrategy
import com.fenlazo.bicycle.ui.video.v4.VideoPlayV4JflActivity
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
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ViewUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoLorlavexV4JflBinding

class TestLorlavexJflVideoPlayer : BaseVideoPlayer {

    /**
     * Assigned in initInflate with attach-to-parent true, so the binding's views are children of
     * this player; every viewBinding access assumes that inflation has already run.
     */
    private lateinit var viewBinding: LayoutVideoLorlavexV4JflBinding

    /**
     * Set by onDeviceConnected, onDeviceDisConnected and setDeviceBtnImage; setTrainData and the
     * rank fragment read it to choose between "--" and real values.
     */
    private var isDeviceConnected = false

    private lateinit var mActivity: VideoPlayV4JflActivity

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Built on first access, so the course id, training id and live flag it captures are whatever
     * they hold at that moment; setData assigns all three before it first touches the fragment.
     */
    private val rankFragment: VideoSingleRankV4Fragment by lazy {
        VideoSingleRankV4Fragment.newInstance("卡路里", this.courseId, this.trainingId, isInLiveMode)
    }

    /**
     * These optional views are looked up by id on first use and may be null, so every use goes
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

    override fun initInflate(context: Context) {
        viewBinding = LayoutVideoLorlavexV4JflBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * 初始化页面字体
     */
    override fun initFont() {
        //总推数 导入din_condensed_bold.ttf din-condenced bold
        try {
            // A missing or unreadable asset throws and is swallowed by the empty catch, so the
            // text keeps its default typeface.
            val font = Typeface.createFromAsset(mContext.assets, "din_condensed_bold.ttf")
            if (null != font) {
                viewBinding.tvTotalPush.typeface = font
            }
        } catch (e: Exception) {
        }
        //奖品数量 导入huakang_haibao_w12.ttf 华康海报体 W12
        try {
            val font = Typeface.createFromAsset(mContext.assets, "huakang_haibao_w12.ttf")
            if (null != font) {
                tvPrizeCoinCount?.setTypeface(font)
                tvPrizeDebrisCount?.setTypeface(font)
                tvPrizeCouponCount?.setTypeface(font)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化设备连接状态
     */
    override fun initDevicesState() {
        // The notice is made visible at once, and the lookup's callbacks only change its text: the
        // first receives a paired device and shows its name, the second shows the unpaired text.
        viewBinding.tvBikeUnpairNotice.visibility = View.VISIBLE
        DaoManager.getYsUserDataBase().getUserPairDevice(
            4,
            activity as LifecycleOwner
            , {
                viewBinding.tvBikeUnpairNotice.text = context.getString(R.string.bike_connecting, it.name)
            }, {
                viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_jfl_notice)
            })
    }

    override fun initOnClickListener() {
        viewBinding.btnJflUnpairNoticeClose.setOnClickListener(this)
        viewBinding.layoutTop.setOnClickListener(this)
        // These ids are registered through ViewUtils, and onClick only handles btnPrizeBox itself;
        // layoutTop and layoutPhaseTargetLeftTime fall through to the parent's onClick.
        ViewUtils.setOnClickListener(this, R.id.layoutPhaseTargetLeftTime, this)
        ViewUtils.setOnClickListener(this, R.id.btnPrizeBox, this)
        viewBinding.btnDanmu.setOnClickListener(this)
        viewBinding.btnDanmuSend.setOnClickListener(this)
        viewBinding.tvResolution.setOnClickListener(this)
    }

    override fun onPhaseTargetChange(currentPhaseTarget: CoursePhaseTargetResp?) {

    }

    override fun changeTargetTextView(target: CoursePhaseTargetResp?) {

    }

    override fun showPumpScoreNotic() {
    }

    /**
     *  推举车训练数据展示     *
     */
    override fun setTrainData(frontCount: Int, rightCount: Int, leftCount: Int, pushSpeed: Double,
                              pushDistance: Double, totalCalorie: Double, totalTrainTime: Long, heartRate: Int) {
        // The three counts are summed into one total push count; for example 3 front, 4 right and
        // 5 left give 12.
        val totalCadences = frontCount + rightCount + leftCount
        // The latest values are cached so setRankData can pass the current calorie to the rank
        // fragment between reports.
        lastReportTotalDistance = pushDistance
        lastReportTotalCalorie = totalCalorie
        lastReportTotalTrainTime = totalTrainTime
        lastReportHeartRate = heartRate
        if (isInLiveMode) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // IM data is sent only when more than the IM period has passed since the last send;
            // with a 5 s period, calls at 0 ms and 3000 ms send once and the next send happens
            // after 5000 ms.
            if (elapsedRealtime - lastImUploadDataMilliSecond > imUploadDataPeriodMilliSecond) {
                lastImUploadDataMilliSecond = elapsedRealtime
                sendIMTrainData(totalCalorie, pushDistance, pushSpeed, 0, 0, 0, heartRate,
                        totalCadences, 4)
            }
        }

        //          心
        val heartRatePercent = 100.0 * heartRate
        // "--" is shown only when the reading is zero or below and no heart-rate device is
        // connected; a connected device that reports 0 still shows 0.
        if (heartRate <= 0 && !isHeartRateConnected) {
            tvHeartRate?.text = "--"
        } else {
            tvHeartRate?.let {
                it.text = heartRate.toString()
                it.setTextColor(getPhaseTargetLeftTimeTextColor(AppConstants.COURSE_TRAIN_MODE_HEART, heartRatePercent / maxHeartRate))
            }
        }


        // This value is overwritten with "--" below when there are no pushes and the device is
        // disconnected, so both fields blank out together.
        viewBinding.tvCalorie.text = AppNumValueUtils.getTrainCalorie(totalCalorie)

        //         总推数
        if (totalCadences <= 0 && !isDeviceConnected) {
            viewBinding.tvTotalPush.text = "--"
            viewBinding.tvCalorie.text = "--"
        } else {
            viewBinding.tvTotalPush.text = totalCadences.toString()
        }

        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Server uploads use their own period; while training is paused the method returns before
        // updating the timestamp, so the first call after resuming uploads at once.
        if (elapsedRealtime - lastUploadSportDataElapsedRealtime > uploadDataPeriodMillisecond) {
            if (sportCourseManager.isPauseTraining()) {
                return
            }
            lastUploadSportDataElapsedRealtime = elapsedRealtime
            // The playback position in milliseconds becomes whole seconds, for example 65400 ms
            // gives 65.
            val currentTime = (getCurrentPosition() / 1000).toInt()
            uploadSportData(0, 0, 0, 0.0, pushDistance, totalCalorie, totalTrainTime, heartRate, currentTime, 0,
                    totalCadences, 4)
        }
    }

    /**
     * Set only in setData; pauseTraining, resumeTraining, onVideoStart and saveCourseTrainingData
     * use it directly and throw if setData has not run.
     */
    private lateinit var sportCourseManager: SportCourseAbRollerStrategy

    /**
     * Returns null instead of throwing when setData has not yet run.
     */
    override fun courseStrategy() = if (::sportCourseManager.isInitialized) sportCourseManager else null


    /**
     * Order matters here: the activity is stored before initLiveUser and the device lookups cast
     * it to LifecycleOwner, and the ids are stored before the rank fragment is first created in
     * the transaction below.
     */
    fun setData(activity: VideoPlayV4JflActivity,
                sportCourseManager: SportCourseAbRollerStrategy,
                trainingJoinResp: TrainingJoinResp,
                course: CourseResp,
                phaseTarget: ArrayList<CoursePhaseTargetResp>,
                layoutNotWifiNotice: View,
                layoutNoNetworkNotice: View,
                isFreeTraining: Boolean) {
        isScoreCourse = false
        mActivity = activity
        this.activity = activity
        isInLiveMode = trainingJoinResp.isLiveFlag()
        isNewHand = trainingJoinResp.isNewHand
        courseId = course.id
        // The targets are appended, not replaced, so a second setData call would add duplicate
        // phase targets.
        this.phaseTarget.addAll(phaseTarget)
        this.sportCourseManager = sportCourseManager
        this.layoutNotWifiNotice = layoutNotWifiNotice
        this.layoutNoNetworkNotice = layoutNoNetworkNotice

        trainingId = trainingJoinResp.trainingId
        mode = course.mode
        this.isFreeTraining = isFreeTraining;

        trainingJoinResp.videoInfo?.let {
            availableResolutions.addAll(it.playList)
        }

        // The response gives seconds, and the throttles in setTrainData compare milliseconds; a
        // value of 10 becomes 10000.
        uploadDataPeriodMillisecond = trainingJoinResp.uploadDataPeriodSeconds * 1000
        imUploadDataPeriodMilliSecond = trainingJoinResp.imUploadDataPeriodSeconds * 1000
        liveBeginTimeMillis = course.beginTime
        liveEndTimeMillis = course.endTime
        courseBeginTimeMillis = course.beginTime
        courseEndTimeMillis = course.endTime
        maxPower = UserDataManager.getManager().userMaxPower
        maxHeartRate = UserDataManager.getManager().userMaxHeartBeat
        // Every course mode other than the power mode counts as heart-rate training.
        isHeartRateTrainMode = course.mode != AppConstants.COURSE_TRAIN_MODE_POWER
        activity.supportFragmentManager.beginTransaction().add(R.id.flRank, rankFragment).commit()

        rvGiveMeFiveUser.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvGiveMeFiveUser.adapter = giveMeFiveUserAdapter

        rvGiveMeFiveUserTogether.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvGiveMeFiveUserTogether.adapter = giveMeFiveUserTogetherAdapter

        //先获取当前直播间点赞用户信息
        initLiveUser()

        //机器人击掌定时
        postDelayed({
            // After a 5000 ms delay the bot clap data is requested once with argument 1.
            getBotsFiveData(1)
        }, 5 * 1000)
        initData()

    }

    private fun initLiveUser() {
        // The error callback is empty, so a failed request leaves the rank fragment's live user
        // list unchanged.
        ApiManager.getInstance().getClaplive(this.courseId, {
            rankFragment.setLiveUserList(it)
        }, { _, _ ->
        }, activity as LifecycleOwner)
    }


    override fun setRankData(ranksResp: TrainingCalorieRanksResp, isInRank: Boolean, totalScore: Int) {
        rankFragment.setRankData(ranksResp)
        // Shows the calorie cached by the most recent setTrainData call and passes along the
        // current device connection flag.
        rankFragment.setCurrentTrainCalorie(lastReportTotalCalorie, true, isDeviceConnected)
    }

    override fun saveCourseTrainingData() {
        UserDataManager.getManager().saveCourseTrainingData(this.courseId, sportCourseManager.getSportDataMapObservable())
    }

    override fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        // If the fragment fails, this returns an empty list instead of propagating the exception;
        // the two getters below return 0 in the same way.
        return try {
            rankFragment.getTrainResultPhotoData()
        } catch (e: Exception) {
            ArrayList<TrainingRankResp>()
        }
    }

    override fun getSelfRank(): Int {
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

    fun setOpenVipButtonListener(onClickListener: (v: View) -> Unit) {

    }

    override fun showLeftTime(lefeTime: Int) {
        // A time of zero or less is shown as "00:00" in both the outer and inner labels, instead
        // of being formatted.
        if (lefeTime > 0) {
            viewBinding.tvLeftTime.text = CommonUtil.stringForTime(lefeTime)
            tvInnerLeftTime?.text = CommonUtil.stringForTime(lefeTime)
        } else {
            viewBinding.tvLeftTime.text = "00:00"
            tvInnerLeftTime?.text = "00:00"
        }
    }

    override fun setLiveUserList(data: ArrayList<ClapResp>) {
            rankFragment.setLiveUserList(data)
    }


    fun onDeviceConnected() {
        isDeviceConnected = true
        // Marks the device button as paired and connected, and hides the unpaired notice only if
        // it is currently showing.
        setDeviceBtnImage(true, true)
        if (viewBinding.layoutBikeUnpairNotice.visibility == View.VISIBLE) {
            viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
        }
    }

    /**
     * 设备断开连接
     * @param isActiveDisConnected 是否是主动断开连接
     */
    fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        isDeviceConnected = false
        // The flag is cleared before the paired-device lookup so setTrainData shows "--"
        // immediately; the notice only reappears for a disconnect that was not started by the
        // user, and only if it is hidden.
        DaoManager.getYsUserDataBase().getUserPairDevice(4,
                activity as LifecycleOwner, {
            setDeviceBtnImage(true, false)
            if (!isActiveDisConnected) {
                if (viewBinding.layoutBikeUnpairNotice.visibility != View.VISIBLE) {
                    viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                    viewBinding.tvBikeUnpairNotice.text = context.getString(R.string.bike_connecting, it.name)
                }
            }
        }, {
            setDeviceBtnImage(false, false)
            if (!isActiveDisConnected) {
                if (viewBinding.layoutBikeUnpairNotice.visibility != View.VISIBLE) {
                    viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                    viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_jfl_notice)
                }
            }
        })

    }

    /**
     * 检查心率设备状态
     */
    fun checkHeartRateStatus() {
        setHeartRateBtnImage(true, AppBleManager.getManager().isHeartRateConnected)
    }

    /**
     * 检查推举车设备配对状态
     */
    fun checkDevicePairStatus() {
        DaoManager.getYsUserDataBase().getUserPairDevice(4,
                activity as LifecycleOwner, {
            // Connection is checked by the stored device's MAC address, and the button image
            // follows that result whether or not the notice changes.
            val isConnected = AppBleManager.getManager().isConnected(it.mac)
            if (isConnected) {
                viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
            } else {
                viewBinding.tvBikeUnpairNotice.visibility = View.VISIBLE
                viewBinding.tvBikeUnpairNotice.text = context.getString(R.string.bike_connecting, it.name)
            }
            setDeviceBtnImage(true, isConnected)
        }, {
            //没有配对的设备时断开推举车连接并显示未配对提示
            if (!isDeviceConnected) {
                // Only when the device is not flagged as connected does this disconnect the roller
                // and show the unpaired notice; otherwise the current connection is left as it is.
                AppBleManager.getManager().disConnectAbRoller()
                viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
                viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_jfl_notice)
                setDeviceBtnImage(false, false)
            }
        })
    }

    /**
     * 设置 “设备未配对” 模块的点击事件
     * @param onClickListener 模块中btn的点击事件
     */
    fun setBikeUnpairNoticeListener(onClickListener: (v: View) -> Unit) {
        // The click listener is set on the notice text, not on the whole notice layout.
        viewBinding.tvBikeUnpairNotice.setOnClickListener {
            onClickListener(it)
        }
    }

    fun setHeartRateStatusButtonListener(onClickListener: (clickView: View) -> Unit) {
        viewBinding.btnHeartRate.setOnClickListener { onClickListener(it) }
        // The top heart-rate layout is optional and gets the same callback only if it exists.
        layoutHeartRateTop?.setOnClickListener { onClickListener(it) }
    }

    fun setDeviceStatusButtonListener(onClickListener: (clickView: View) -> Unit) {
        // This method and setDeviceConnectButtonListener both set btnJfl's single click listener,
        // so whichever is called last takes effect.
        viewBinding.btnJfl.setOnClickListener { onClickListener(it) }
    }

    /**
     * 设置推举车btn的点击事件
     */
    fun setDeviceConnectButtonListener(onClickListener: (clickView: View) -> Unit) {
        viewBinding.btnJfl.setOnClickListener { onClickListener(it) }
    }

    fun onVideoStart() {
        startButtonLogic()
        val manager = UserDataManager.getManager()
        // The strategy starts with the stored user profile: gender flag, weight, max power and max
        // heart rate; the give-me-five polling then begins.
        sportCourseManager.startTraining(manager.getUserIsWoman(), manager.userWeight,
                manager.userMaxPower, manager.userMaxHeartBeat, true)
        startGetGiveMeFiveData()
    }

    /**
     * 心率连接成功
     */
    fun onHeartRateConnected() {
        isHeartRateConnected = true
        setHeartRateBtnImage(true, true)
    }

    /**
     * 心率断开连接
     * @param isActiveDisConnected 是否是主动断开连接
     */
    fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        val manager = UserDataManager.getManager()
        // The button's paired state comes from the stored user data, and the heart rate display is
        // always hidden here.
        setHeartRateBtnImage(manager.isHasPairedHeartRate, false)
    }

    fun setDeviceBtnImage(isHasPaired: Boolean, isConnected: Boolean) {
        // Besides the image, this also updates the device connection flag that setTrainData and
        // the rank fragment read.
        isDeviceConnected = isConnected
        if (isConnected)
            viewBinding.btnJfl.setImageResource(R.mipmap.ic_video_play_ab_roller_selected)
        else
            viewBinding.btnJfl.setImageResource(R.mipmap.ic_video_play_ab_roller_normal)
    }

    /**
     * 设置"心率按钮"的图片
     * @param isHasPairedHeartRate 是否已配对
     * @param isConnected 是否连接
     */
    fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        // Updates the shared flag that setTrainData checks before showing "--", then shows or
        // hides the heart rate display to match.
        isHeartRateConnected = isConnected
        if (isConnected) {
            showHeartRate()
            viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        } else {
            hideHeartRate()
            viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_lorlavex_v4_jfl
    }

    override fun changResolution() {
        switchResolutionPopupWindow.changeCurrentResolution(currentResolution)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.btnJflUnpairNoticeClose -> {
                    viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
                }
                R.id.btnDanmu -> {
                    // Toggles the danmu flag, saves it to user data so the choice persists, and
                    // then refreshes the button image.
                    danmuShow = !danmuShow
                    UserDataManager.getManager().setLocalDanmuOpen(danmuShow)
                    setDanMuBtnImage()
                }
                R.id.btnDanmuSend -> {
                    danmuSendPopupWin.show(this)
                }
                R.id.tvResolution -> {
                    switchResolutionPopupWindow.show(this, currentResolution)
                }
                R.id.btnPrizeBox -> {
                    showPrizeDialog()
                }
                else ->
                    super.onClick(v)
            }
        } else {
            // A null view is passed to the parent as well, so the parent's handling applies in
            // every case not matched above.
            super.onClick(v)
        }
    }
}
