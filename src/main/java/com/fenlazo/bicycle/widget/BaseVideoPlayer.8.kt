package com.fenlazo.bicycle.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TreasureConfig
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.player.exo.EventLogger
import com.fenlazo.support.player.exo.Exo2PlayerManager
import com.fenlazo.support.utils.LorlavexSystem
import java.util.ArrayList
import lorlavex.yesoulmobile.R

open abstract class BaseVideoPlayer : YSStandardVideoPlayer {

    private var isKeyBoardShow = false //键盘是否显示
    internal var isShortImShow = false //短消息弹框是否显示

    @Volatile
    private var isLiveHasCompletion = false //直播是否已经触发完成状态
    private var isFreeTraining = false

    protected val textColorDefault by LazyColorTransform { video_length }

    private val phaseTargetLeftTimeGreyTextColor by LazyColorTransform { R.color.color_aaaaaa }
    private val phaseTargetLeftTimeBlueTextColor by LazyColorTransform { R.color.color_2ec3fe }
    private val phaseTargetLeftTimeGreenTextColor by LazyColorTransform { R.color.color_00e07b }
    private val phaseTargetLeftTimeYellowTextColor by LazyColorTransform { R.color.color_fde269 }
    private val phaseTargetLeftTimeRedTextColor by LazyColorTransform { R.color.color_ff7b49 }
    private val phaseTargetLeftTimeBrownTextColor by LazyColorTransform { R.color.color_ffd5cf }
    private val phaseTargetLeftTimePurpleTextColor by LazyColorTransform { R.color.color_ff91e0 }
    private val phaseTargetFiveGrayTextColor by LazyColorTransform { R.color.color_aaaaaa }
    private val phaseTargetFiveBlueTextColor by LazyColorTransform { R.color.color_00b9f0 }
    private val phaseTargetFiveGreenTextColor by LazyColorTransform { R.color.color_a3d100 }
    private val phaseTargetFiveYellowTextColor by LazyColorTransform { R.color.color_ffbb24 }
    private val phaseTargetFiveRedTextColor by LazyColorTransform { R.color.color_ff5e49 }

    private var lastPosition = 0L
    private var positionWhenErrorHappen = 0L

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.surface_container) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) { // 出错状态下点击重新播放
                // 网络未连接时提示
                if (!NetworkUtils.isConnected(mContext) && isShowNetIsUnavailable) {
                    showNetIsUnavailableDialog()
                    return
                }
                // 直播模式
                if (isInLiveMode()) {
                    // 接着播放
                } else {
                    try {
                        // Resume from the further of the last reached position and the error
                        // position, so a retry never jumps back behind what was already watched.
                        if (lastPosition > positionWhenErrorHappen) {
                            setSeekOnStart(lastPosition)
                        } else {
                            if (positionWhenErrorHappen > 0) {
                                setSeekOnStart(positionWhenErrorHappen)
                                // Cleared only after it has been handed to setSeekOnStart, so a
                                // later error records a fresh position.
                                positionWhenErrorHappen = 0 //seek完了再归零
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        super.onClick(v)
    }

    override fun startButtonLogic() {
        // 启动
        if (isVideoEnableToStart()) {
            // onClickStartIcon fires only for a first start from CURRENT_STATE_NORMAL; any other
            // state is reported as a restart through onClickStartError.
            if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this)
            } else if (mVideoAllCallBack != null) {
                // 非直播时从出错或最后播放的位置继续
                if (positionWhenErrorHappen > 0 && !isInLiveMode()) {
                    // The same rule as in onClick applies: the larger of the two positions wins,
                    // and the error position is used only once.
                    if (positionWhenErrorHappen > lastPosition) {
                        setSeekOnStart(positionWhenErrorHappen)
                    } else {
                        setSeekOnStart(lastPosition)
                    }
                    positionWhenErrorHappen = 0
                }
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this)
            }

            prepareVideo()
            startGetNetworkSpeedLoop()
        }
    }

    /**
     * The knob pause passes false to pauseTraining, records no buffering pause time and keeps
     * messages 11 and 12 queued.
     */
    fun onVideoPauseBySmartKnob() {
        super.onVideoPause()
        pauseTraining(false)
        mHandler.removeMessages(6)
        danmukuOnPause()
        stopGetNetworkSpeedLoop()
    }

    /**
     * The resolution change pause does not record a buffering pause time, so a following resume is
     * not measured against it.
     */
    fun onVideoPauseByChangeResolution() {
        super.onVideoPause()
        pauseTraining(false)
        mHandler.removeMessages(6)
        mHandler.removeMessages(11)
        mHandler.removeMessages(12)
        danmukuOnPause()
        stopGetNetworkSpeedLoop()
    }

    override fun onVideoPause() {
        super.onVideoPause()
        //设置播放暂停的时间
        setBufferingVideoPauseTime(SystemClock.elapsedRealtime())
        pauseTraining(true)
        mHandler.removeMessages(6)
        mHandler.removeMessages(11)
        mHandler.removeMessages(12)
        danmukuOnPause()
        stopGetNetworkSpeedLoop()
    }

    fun onVideoResumeBySmartKnob() {
        onVideoResume(false)
        resumeTraining(false)
        startGetNetworkSpeedLoop()
    }

    fun onVideoResumeDontNeedControlSmartKnob() {
        onVideoResume(false)
        resumeTraining(false)
        startGetNetworkSpeedLoop()
    }

    override fun onVideoResume() {
        onVideoResume(false)
        startGetNetworkSpeedLoop()
    }

    /**
     * Every resume path goes through here, so resumeTraining(true) always runs before any
     * resumeTraining(false) in the callers.
     */
    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)
        //设置播放恢复的时间
        setBufferingVideoResumeTime(SystemClock.elapsedRealtime())
        resumeTraining(true)
        startGetGiveMeFiveData()
        danmukuOnResume()
    }

    private var lastLivedTimeMillis = 0L
    private var liveBeginTimeMillis = 0L
    private var liveEndTimeMillis = 0L
    private var videoSeiTime = 0L
    private var livedTimeMillis = 0L
    private var liveLastTime = 0L
    private var lastTime = 0

    /**
     * A failed cast or lookup leaves the delay at 0. For example, end minus now = 60000 ms with a
     * delay of 3000 gives 63000 ms left.
     */
    private fun getLiveLeftTimeMillis(): Long {
        var liveTimeDelay = 0.0f
        try {
            liveTimeDelay = (gsyVideoManager.player as Exo2PlayerManager).liveTimeDelay
        } catch (e: Exception) {
        }
        val timeMillis = LorlavexSystem.currentTimeMillis()
        val leftTimeMillis = liveEndTimeMillis - timeMillis
        val realLeftTimeMillis = (leftTimeMillis + liveTimeDelay).toLong()
        EventLogger.log("实际剩余时间：" + leftTimeMillis + ",直播流剩余时间：" + realLeftTimeMillis)
        return realLeftTimeMillis
    }

    /**
     * 刷新进度的回调
     *
     * 每500ms刷新一次进度
     */
    override fun setProgressAndTime(progress: Int, secProgress: Int, currentTime: Int, totalTime: Int, forceChange: Boolean) {

        if (!isInLiveMode()) {
            // lastPosition only grows, so seeking backwards does not lower the resume point used
            // after an error.
            if (currentTime.toLong() > lastPosition) {
                lastPosition = currentTime.toLong()
            }
        }
        if (mGSYVideoProgressListener != null && mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime)
        }

        //可以继承重写該方法
        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return
        }

        // Progress is frozen while buffering starts, so the bars and time texts do not jump.
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
            return
        }

        var secProgressFinal = secProgress

        //每500ms更新一次
        val progress500 = currentTime / 500

        if (lastProgressSecondHalf != progress500) {
            lastProgressSecondHalf = progress500

            val lastTimeNew = currentTime / 1000
            if (mProgressBar.visibility == VISIBLE) {
                mProgressBar.max = totalTime
                if (!mTouchingProgressBar) {
                    if (progress != 0) mProgressBar.progress = currentTime
                }
            }

            if (isInLiveMode()) {
                // The stream's SEI time is preferred; the device clock is used only while none has
                // arrived (value <= 0).
                var currentTimeMillis = videoSeiTime
                if (currentTimeMillis <= 0) {
                    currentTimeMillis = LorlavexSystem.currentTimeMillis()
                }

                val leftTimeMillis = liveEndTimeMillis - currentTimeMillis
                livedTimeMillis = currentTimeMillis - liveBeginTimeMillis
                this.setCurrentProcessTime(livedTimeMillis)
                showLeftTime(leftTimeMillis.toInt())

                // Phase targets, prizes and the stored history use a value that never moves
                // backwards, even if the SEI time jumps back.
                if (livedTimeMillis < lastLivedTimeMillis) {
                    livedTimeMillis = lastLivedTimeMillis
                }
                lastLivedTimeMillis = livedTimeMillis

                showPhaseTargetLeftTime(lastLivedTimeMillis.toInt())

                showNextPrizeTime(livedTimeMillis.toInt())

                // isLiveHasCompletion makes completion, the pause and the manager release run only
                // once per player, even though progress keeps arriving.
                if (leftTimeMillis <= 0 && !isLiveHasCompletion) {
                    isLiveHasCompletion = true
                    onVideoPause()
                    mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this)

                    releaseTmpManager()
                }

                //保存播放位置，只有处于播放状态才存储
                if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    try {
                        // The live position is stored as lived milliseconds since the stream
                        // began, not as a stream offset.
                        UserDataManager.getManager().saveVideoPlayHistoryPosition(this.courseId, livedTimeMillis.toInt())
                    } catch (e: Exception) {
                    }
                }

                // Pump-up checks in live mode run once per whole lived second; the non-live path
                // uses lastTime instead.
                if (liveLastTime != livedTimeMillis / 1000) {
                    liveLastTime = livedTimeMillis / 1000
                    // configPumpList is lateinit; it must be assigned before the first progress
                    // callback, or this access throws.
                    if (configPumpList.contains(liveLastTime.toInt())) {
                        showPumpUpPopWindow()
                    }
                }
            } else {
                // 获取聊天历史信息
                getChatHistoryMessage(currentTime)

                this.setCurrentProcessTime(currentTime.toLong())
                //保存播放位置，只有处于播放状态才存储
                if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    UserDataManager.getManager().saveVideoPlayHistoryPosition(courseId, currentTime)
                }
                mTotalTimeTextView.text = CommonUtil.stringForTime(totalTime.toLong())
                if (currentTime > 0) mCurrentTimeTextView.text = CommonUtil.stringForTime(currentTime.toLong())

                //全局底部进度条
                if (totalTime > 0 && mBottomProgressBar != null && mBottomProgressBar.visibility == VISIBLE) {
                    mBottomProgressBar.max = totalTime
                    if (progress != 0) mBottomProgressBar.progress = currentTime
                }

                val currentLeftTime = totalTime - currentTime
                // In free training, elapsed time is shown instead of remaining time.
                showLeftTime(if (isFreeTraining) currentTime else currentLeftTime)

                showPhaseTargetLeftTime(currentTime)

                showNextPrizeTime(currentTime)

            }

            //设定了该值后，每秒只会触发一次
            if (lastTime < lastTimeNew) {
                lastTime = lastTimeNew

                if (!isInLiveMode() && configPumpList.contains(lastTime)) {
                    showPumpUpPopWindow()
                }
            }
        }

        //更新当前缓冲进度
        if (totalTime > 0 && lastSecondaryProgress != secProgressFinal) {
            //如果隐藏了进度条，就return
            if (!(mProgressBar.visibility == VISIBLE || mBottomProgressBar.visibility == VISIBLE)) return

            lastSecondaryProgress = secProgressFinal
            if (secProgressFinal >= 0) {
                // The manager's buffered percentage overrides the value passed in whenever it is
                // above 0.
                if (gsyVideoManager.bufferedPercentage > 0) {
                    secProgressFinal = gsyVideoManager.bufferedPercentage
                }
                // Anything above 94 % counts as fully buffered. For example, 50 % of a 600000 ms
                // video gives a secondary progress of 300000.
                if (secProgressFinal > 94) secProgressFinal = 100
                setSecondaryProgress((secProgressFinal * 1.0 / 100 * totalTime.toDouble()).toInt())
            }
        }

        // The interaction popup is told not to show while the keyboard or the short-message dialog
        // is open.
        interactPopupWindow.checkTime(currentPosition, !(isKeyBoardShow || isShortImShow))
    }

    override fun setSecondaryProgress(secProgress: Int) {
        if (mProgressBar != null) {
            if (mProgressBar.visibility == VISIBLE) {
                // A fully buffered bar clears its secondary progress. Zero values and cached files
                // leave it unchanged.
                if (secProgress == mProgressBar.max) {
                    mProgressBar.secondaryProgress = 0
                } else if (secProgress != 0 && !gsyVideoManager.isCacheFile) {
                    mProgressBar.secondaryProgress = secProgress
                }
            }
        }
        if (mBottomProgressBar != null) {
            if (mBottomProgressBar.visibility == VISIBLE) {
                if (secProgress == mBottomProgressBar.max) {
                    mBottomProgressBar.secondaryProgress = 0
                } else if (secProgress != 0 && !gsyVideoManager.isCacheFile) {
                    mBottomProgressBar.secondaryProgress = secProgress
                }
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Any touch on the player dismisses the power and heart-rate target notices before normal
        // touch handling.
        findViewById<View>(R.id.layoutPowerTargetNotice)?.apply {
            if (visibility == VISIBLE) {
                visibility = GONE
            }
        }
        findViewById<View>(R.id.layoutHeartRateTargetNotice)?.apply {
            if (visibility == VISIBLE) {
                visibility = GONE
            }
        }


        return super.onTouch(v, event)
    }

    private var lastDouchDoubleUpRealtime = 0L

    override fun touchDoubleUp(e: MotionEvent?) {
        // 如果实际时间间隔，超过 2000毫秒（2s），放行
        val realtime = SystemClock.elapsedRealtime()
        // Double taps within 2000 ms of the last accepted one are dropped. elapsedRealtime is
        // monotonic, so the gap cannot be skewed by clock changes.
        if (Math.abs(realtime - lastDouchDoubleUpRealtime) > 2000) {
            lastDouchDoubleUpRealtime = realtime
        } else {
            return
        }

        // While a live stream is playing or buffering, a double tap only toggles the UI. Paused,
        // idle or error states get the default handling.
        if (isInLiveMode()) {
            // 直播中的情况
            if (!(mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE
                            || mCurrentState == GSYVideoView.CURRENT_STATE_NORMAL
                            || mCurrentState == GSYVideoView.CURRENT_STATE_ERROR)
            ) {
                onClickUiToggle(e)
            } else {
                super.touchDoubleUp(e)
            }
        } else {
            super.touchDoubleUp(e)
        }
    }

    private lateinit var configPumpList: ArrayList<Int>

    private fun showTreasure(config: TreasureConfig) {
        // Failures are ignored. On a reward, the total is raised by the sum of points, goods and
        // coupons.
        ApiManager.getInstance().getTreasuresReward(config.id, config.trainId, config.randomPos, { resp ->
            if (resp.reward) {

                findViewById<View>(R.id.layoutPrizeBox)?.apply {
                    firWorksPopwindow.show(this, true, resp)
                }

                // 更新总宝箱数
                treasureNum += (resp.points + resp.goodThings + resp.coupons)
                showTreasureRedNum()
            }
        }, { _, _ -> }, activity)
    }

    private var lastProgressSecondHalf = 0
    private var lastSecondaryProgress = 0

    protected fun getPhaseTargetLeftTimeTextColor(thisMode: Int, currentTargetPercent: Double): Int {
        //没有据此目标，使用默认颜色
        if (currentTargetPercent <= 0) {
            return textColorDefault
        }

        // Truncated, not rounded: 55.9 becomes 55 and stays grey in power mode.
        val currentTargetPercentInt = currentTargetPercent.toInt()

        // Power mode bands are inclusive upper bounds: 55, 75, 90, 105, 120 and 150.
        if (thisMode == AppConstants.COURSE_TRAIN_MODE_POWER) {
            return when {
                currentTargetPercentInt <= 55 -> phaseTargetLeftTimeGreyTextColor
                currentTargetPercentInt <= 75 -> phaseTargetLeftTimeBlueTextColor
                currentTargetPercentInt <= 90 -> phaseTargetLeftTimeGreenTextColor
                currentTargetPercentInt <= 105 -> phaseTargetLeftTimeYellowTextColor
                currentTargetPercentInt <= 120 -> phaseTargetLeftTimeRedTextColor
                currentTargetPercentInt <= 150 -> phaseTargetLeftTimeBrownTextColor
                else -> phaseTargetLeftTimePurpleTextColor
            }
        } else if (thisMode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING || thisMode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE) {
            // Ring and five-zone modes use exclusive bounds and a separate palette. For example,
            // 85 is already green.
            return when {
                currentTargetPercentInt < 56 -> phaseTargetFiveGrayTextColor
                currentTargetPercentInt < 85 -> phaseTargetFiveBlueTextColor
                currentTargetPercentInt < 105 -> phaseTargetFiveGreenTextColor
                currentTargetPercentInt < 125 -> phaseTargetFiveYellowTextColor
                else -> phaseTargetFiveRedTextColor
            }
        } else if (thisMode == AppConstants.COURSE_TRAIN_MODE_HEART || thisMode == AppConstants.COURSE_TRAIN_MODE_RUN_HEART || thisMode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART) {
            // Heart modes: below 60 is grey, then 60–69, 70–79 and 80–89, and 90 or more is red.
            return when {
                currentTargetPercentInt < 60 -> phaseTargetLeftTimeGreyTextColor
                currentTargetPercentInt <= 69 -> phaseTargetLeftTimeBlueTextColor
                currentTargetPercentInt <= 79 -> phaseTargetLeftTimeGreenTextColor
                currentTargetPercentInt <= 89 -> phaseTargetLeftTimeYellowTextColor
                else -> phaseTargetLeftTimeRedTextColor
            }
        } else if (thisMode == AppConstants.COURSE_TRAIN_MODE_RPM) {
            return when {
                currentTargetPercentInt <= 55 -> phaseTargetLeftTimeGreyTextColor
                currentTargetPercentInt <= 60 -> phaseTargetLeftTimeBlueTextColor
                currentTargetPercentInt <= 69 -> phaseTargetLeftTimeGreenTextColor
                currentTargetPercentInt <= 84 -> phaseTargetLeftTimeYellowTextColor
                currentTargetPercentInt <= 99 -> phaseTargetLeftTimeRedTextColor
                currentTargetPercentInt <= 109 -> phaseTargetLeftTimeBrownTextColor
                else -> phaseTargetLeftTimePurpleTextColor
            }
        } else {
            return when {
                currentTargetPercentInt <= 55 -> phaseTargetLeftTimeGreyTextColor
                currentTargetPercentInt <= 75 -> phaseTargetLeftTimeBlueTextColor
                currentTargetPercentInt <= 90 -> phaseTargetLeftTimeGreenTextColor
                currentTargetPercentInt <= 105 -> phaseTargetLeftTimeYellowTextColor
                currentTargetPercentInt <= 120 -> phaseTargetLeftTimeRedTextColor
                currentTargetPercentInt <= 150 -> phaseTargetLeftTimeBrownTextColor
                else -> phaseTargetLeftTimePurpleTextColor
            }
        }
    }
}
