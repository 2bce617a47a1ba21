package com.fenlazo.bicycle.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGACallback
import com.fenlazo.bicycle.im.ChatRoomClient
import com.fenlazo.bicycle.manager.SportCourseBaseStrategy
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingRankResp
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import moe.codeest.enviews.ENDownloadView
import lorlavex.yesoulmobile.R

abstract class BaseVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        YSStandardVideoPlayer(context, attrs) {

    companion object

    /**
     * “有人给你点赞”隐藏动画是否已开始
     */
    private var isLoadingGiveMeFiveAnimation = false

    private var currentPhaseTarget: CoursePhaseTargetResp? = null
    private var isIm = false
    private var isSupportSeekPositon = false
    private var isSmartDevice = false
    private val phaseTarget = ArrayList<CoursePhaseTargetResp>()
    private var imUploadDataPeriodMilliSecond = 0

    //播放进度达到该百分比时，开始隐藏“有人给你点赞”动画
    private val closePos = 0.5
    /**
     * Every view in this list gets the same hide animation and is set GONE together when it ends.
     * Add more ids here to hide them with the big image.
     */
    private val groupSomeOneGiveMeFive: List<Int> = listOf(R.id.svSomeOneGiveMeFive)

    val comboX: AnimationSet by lazy { AnimationSet(true) }
    val comboNum: AnimationSet by lazy { AnimationSet(true) }
    val frame: Long = 40L

    //是否需要在隐藏动画结束后回赞
    private var isClickBackGiveMeFive=false
    private fun initAnimation() {
        giveMeFiveHideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                groupSomeOneGiveMeFive.forEach { cur ->
                    findViewById<View>(cur)?.visibility = View.GONE
                }
                // A give-back requested while the hide animation was running waits until the views
                // are GONE. The flag is cleared before the call, so it is sent at most once per
                // request.
                if (isClickBackGiveMeFive){
                    isClickBackGiveMeFive=false
                    // Only entries whose together is 0 are passed on. The rest of clapResult is
                    // left out of the give-back.
                    backGiveMeFive(clapResult.filter { it.together==0 },true)
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }

        })


        //点赞大图消失监听
        svSomeOneGiveMeFive?.setCallback(object : SVGACallback {
            override fun onFinished() {
            }

            override fun onRepeat() {
            }

            override fun onPause() {
            }

            override fun onStep(frame: Int, percentage: Double) {
                // onStep fires on every frame, so this flag makes the hide animation start only
                // once after playback passes closePos (0.5, halfway), not again on each later
                // frame.
                if (percentage >= closePos && !isLoadingGiveMeFiveAnimation) {
                    isLoadingGiveMeFiveAnimation = true
                    groupSomeOneGiveMeFive.forEach {
                        findViewById<View>(it)?.startAnimation(giveMeFiveHideAnimation)
                    }
                }
            }

        })


        //全部点赞大图消失监听
        svgGiveMeFiveTogether?.setCallback(object : SVGACallback {
            override fun onFinished() {
                // Fades the together layout out over 495 ms once the SVGA finishes playing.
                findViewById<View>(R.id.layoutGiveMeFiveTogether)?.run {
                    alpha_1_0.duration = 495L
                    startAnimation(alpha_1_0)
                }
                // When the fade ends, the layout is set GONE so it no longer takes touches or
                // layout space.
                alpha_1_0.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        findViewById<View>(R.id.layoutGiveMeFiveTogether)?.visibility = View.GONE
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                })
            }

            override fun onRepeat() {
            }

            override fun onPause() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        })

        scoreShowSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
    }

    fun showAllWidget() {
        removeChangePlayButtonToSmall()
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        // Live mode never shows the start button.
        setViewShowState(mStartButton, if (isInLiveMode()) View.GONE else View.VISIBLE)
        setViewShowState(findViewById<View>(R.id.layoutRankFragment),
                View.VISIBLE)
        // The phase target view shows only when targets exist and one is current. Smart devices
        // use rvPhase, and other devices use layoutPhaseTarget.
        if (phaseTarget.isNotEmpty() && currentPhaseTarget != null) {
            setViewShowState(if (isSmartDevice) rvPhase
            else findViewById<View>(R.id.layoutPhaseTarget), View.VISIBLE)
        }
        setViewShowState(findViewById<View>(R.id.layoutSetting), View.VISIBLE)
        // Restarts the auto-hide timer so the controls that were just shown hide again later.
        startDismissControlViewTimer()
    }

    /**
     * 播放类型（准备、播放、暂停、播完）转换点
     */
    override fun changeUiToPreparingShow() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        //循环监听网速
        findViewById<TextView>(R.id.tvNetSpeed)?.text = getTextSpeed(netSpeed)
        startShowNetSpeedForChangeResolution()
        if (mLoadingProgressBar is ENDownloadView && (mLoadingProgressBar as ENDownloadView).getCurrentState() == 0)
            (mLoadingProgressBar as ENDownloadView).start()
    }

    override fun changeUiToNormal() {
        setViewShowState(mTopContainer, View.VISIBLE)
        // The bottom container is shown only when seeking is supported.
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, if (isInLiveMode()) View.GONE else View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.GONE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        updateStartImage()
        if (mLoadingProgressBar is ENDownloadView)
            (mLoadingProgressBar as ENDownloadView).reset()
    }

    override fun changeUiToPlayingShow() {
        // Training resumes every time the UI switches to playing. This matches the pause done in
        // changeUiToError.
        resumeTraining()
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(findViewById<View>(R.id.layoutSetting), View.VISIBLE)
        setViewShowState(findViewById<View>(R.id.layoutRankFragment), View.VISIBLE)
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, if (isInLiveMode()) View.GONE else View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(findViewById<View>(R.id.layoutRankFragment), View.VISIBLE)
        if (phaseTarget.isNotEmpty() && currentPhaseTarget != null) {
            setViewShowState(if (isSmartDevice) rvPhase
            else findViewById<View>(R.id.layoutPhaseTarget), View.VISIBLE)
        }
        // Clears any no-network notice once playback is running again.
        setViewShowState(layoutNoNetworkNotice, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView)
            (mLoadingProgressBar as ENDownloadView).reset()
        startDismissControlViewTimer()
        updateStartImage()
    }

    override fun changeUiToPauseShow() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(findViewById<View>(R.id.layoutSetting), View.VISIBLE)
        setViewShowState(findViewById<View>(R.id.layoutRankFragment), View.VISIBLE)
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, if (isInLiveMode()) View.GONE else View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView)
            (mLoadingProgressBar as ENDownloadView).reset()
        updateStartImage()
        // Refreshes the pause cover after the start image is updated.
        updatePauseCover()
    }

    override fun changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        findViewById<TextView>(R.id.tvNetSpeed)?.text = getTextSpeed(netSpeed)
        startShowNetSpeedForChangeResolution()
        if (mLoadingProgressBar is ENDownloadView && (mLoadingProgressBar as ENDownloadView).getCurrentState() == 0)
            (mLoadingProgressBar as ENDownloadView).start()
    }

    override fun changeUiToError() {
        // Training is stopped on any playback error so that no data keeps piling up while the
        // video is broken.
        pauseTraining(true)//错误时自动停止运动
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        setViewShowState(mLoadingProgressBar, View.GONE)
        setViewShowState(mThumbImageViewLayout, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mStartButton is ImageView) {
            (mStartButton as ImageView).setImageResource(R.drawable.video_click_error_selector)
            setViewShowState(mStartButton, View.VISIBLE)
        } else
            setViewShowState(mStartButton, View.GONE)
        if (mLoadingProgressBar is ENDownloadView)
            (mLoadingProgressBar as ENDownloadView).reset()

        // The error position is kept only outside live mode. If reading it throws, the previous
        // value of positionWhenErrorHappen stays.
        if (!isInLiveMode()) {
            //记录出错时的进度
            try {
                positionWhenErrorHappen = gsyVideoManager.currentPosition
            } catch (e: Exception) {
            }
        }
        updateStartImage()
    }

    override fun changeUiToCompleteShow() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView) (mLoadingProgressBar as ENDownloadView).reset()
        updateStartImage()
    }

    /*点赞相关*/
    abstract fun setLiveUserList(data: ArrayList<ClapResp>)

    //保存所有人集合，可能点赞可能无点赞
    private var clapResult = arrayListOf<ClapResp>()

    /**
     * Maps standardReachUp to the value sent in IM train data: 1 gives 2, 2 gives 1, 3 gives 3,
     * and any other input gives 0.
     */
    fun getTrainDataStandard(standardReachUp: Int): Int {

        var trainstandard = 0
        when (standardReachUp) {
            1 -> {
                trainstandard = 2
            }
            2 -> {
                trainstandard = 1
            }
            3 -> {
                trainstandard = 3
            }
        }
        return trainstandard
    }

    override fun onLossTransientCanDuck() {
    }

    override fun onLossTransientAudio() {
        // Any exception from pausing is printed and swallowed, so a focus change can't crash the
        // player.
        try {
            onVideoPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGankAudio() {
        try {
            // Only live mode resumes on its own when audio focus returns. Other modes stay paused
            // until the user acts.
            if (isInLiveMode()) onVideoResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLossAudio() {
        // Posted to the main looper so the release or pause always runs on the UI thread,
        // whichever thread delivered the focus loss.
        Handler(Looper.getMainLooper()).post {
            // Live playback is released only when mReleaseWhenLossAudio is set. In every other
            // case it is just paused, so it can be resumed later.
            if (mReleaseWhenLossAudio && isInLiveMode())
                releaseVideos()
            else
                onVideoPause()
        }
    }

    abstract fun initDevicesState()

    abstract fun initFont()

    abstract fun initOnClickListener()

    /**触发保存当前训练数据*/
    abstract fun saveCourseTrainingData()

    abstract fun setRankData(
            it: TrainingCalorieRanksResp,
            isCalorie: Boolean,
            thisScoreTotal: Int)

    abstract fun setTrainData(resist: Int, rpm: Int, power: Int, speed: Double, totalDistance: Double,
                              totalCalorie: Double, totalTrainTime: Long, heartRate: Int)

    abstract fun changResolution()

    abstract fun pauseTraining()
    abstract fun resumeTraining()
    abstract fun getTrainResultPhotoData(): ArrayList<TrainingRankResp>?

    abstract fun getSelfRank(): Int

    abstract fun getTotalRankUserCount(): Int

    abstract fun onPhaseTargetChange(currentPhaseTarget: CoursePhaseTargetResp)

    fun showHeartRate() {
        tvHeartRateName?.text = "心率"
        tvHeartRate?.visibility = View.VISIBLE
        ivHeartRate?.visibility = View.GONE
    }

    fun hideHeartRate() {
        tvHeartRateName?.text = "实时心率"
        tvHeartRate?.visibility = View.GONE
        ivHeartRate?.visibility = View.VISIBLE
    }

    private val danmuReadyList = arrayListOf<BarragesFixedResp>() //缓存弹幕

    /*平移动画*/
    fun showAnimation(type: Int, fromXValue: Float, toXValue: Float, fromYValue: Float = 0f, toYValue: Float = 0f): TranslateAnimation {
        return TranslateAnimation(type, fromXValue,
                type, toXValue,
                type, fromYValue,
                type, toYValue)
    }

    private var lastPosition: Long = 0


    /**
    视频错误界面
     */
    private var layoutNoNetworkNotice: View? = null
    private var positionWhenErrorHappen: Long = 0

    private var danmakuView: IDanmakuView? = null
    private var danmukuContext: DanmakuContext? = null

    fun basePlayerRelease() {
        danmuReadyList.clear()
        // The chat room is released in every case. The danmaku view and context are torn down only
        // when not in IM mode.
        ChatRoomClient.getInstance().release()
        try {
            if (!isIm) {
                danmakuView?.let {
                    it.hideAndPauseDrawTask()
                    it.clearDanmakusOnScreen()
                }
                danmukuContext?.unregisterAllConfigChangedCallbacks()
            }
        } catch (e: Exception) {
        }
        // Passing null removes every pending callback and message, so nothing queued runs after
        // release.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * @param heartBeat cur heart rate value
     * @param power     cur power value
     * @param pushTimes cur motion times
     * @param rpm       cur rpm value
     */
    fun sendIMTrainData(calorie: Double,
                        distance: Double,
                        speed: Double,
                        resist: Int,
                        rpm: Int,
                        power: Int,
                        heartBeat: Int,
                        pushTimes: Int,
                        standardReachUp: Int) {
        // A period of 0 or less (the default) turns IM uploads off completely, so nothing is sent.
        if (imUploadDataPeriodMilliSecond > 0) {
            val trainstandard = getTrainDataStandard(standardReachUp)
            ChatRoomClient.getInstance().sendTrainData(courseId,
                    currentPosition,
                    calorie,
                    distance,
                    speed,
                    resist,
                    rpm,
                    power,
                    heartBeat,
                    pushTimes,
                    trainstandard)
        }
    }

   abstract  fun changeTargetTextView(target: CoursePhaseTargetResp)
   abstract fun showLeftTime(lefeTime: Int)
    abstract fun showPumpScoreNotic()


    /**
     * The default is no sport course manager. Subclasses that drive one override this.
     */
    open fun getSportCourseManager(): SportCourseBaseStrategy? {
        return null
    }

   /**
    * By default the device may be resumed and command intervals are checked. Subclasses override
    * these to opt out.
    */
   open fun isEnableToControlDeviceResume(): Boolean {
        return true
    }

    open fun isNeedCheckDeviceSendCmdInterval(): Boolean {
        return true
    }

    override fun startPrepare() {
        super.startPrepare()
        // Playback resumes from lastPosition only for non-live video, and only when the saved
        // position is above zero. A live stream always starts at its current point.
        if (!isInLiveMode() && lastPosition > 0) setSeekOnStart(lastPosition)
    }

    private fun isProgressToStar(score: Int) {
    }

    open fun changeTargetPhaseText(
            target: CoursePhaseTargetResp,
            currentTime: Int) {
    }

}
