package com.fenlazo.bicycle.widget

import android.app.Activity
import android.app.Dialog
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuUtils
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.PlayListBean
import com.fenlazo.support.manager.UserDataManager
import java.io.File
import kotlin.math.roundToInt
import master.flame.danmaku.controller.IDanmakuView
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.VideoBrightness492Binding

abstract class BaseVideoPlayer : YSStandardVideoPlayer {

    private var danmakuView: IDanmakuView? = null
    private var isSupportSeekPositon = false
    var lastPosition = 0L
    var targetPosition = 0
    private var isIm = false
    private val availableResolutions = ArrayList<PlayListBean>()
    private var tmpVideoManager: GSYVideoManager? = null
    private var mSourceResolutionPosition = 0
    private var mPreSourceResolutionPosition = 0
    private var isChangeResolution: Boolean = false
    private var isChangeResolutioning: Boolean = false
    private var currentResolution: PlayListBean? = null
    private var pbBrightness: ProgressBar? = null


    /**
     * 创建增强感重点弹幕
     */
    private fun addStrengthBarrage(t: CoursePhaseTargetResp) {
        // Runs only when the target enables barrages and the isIm flag is off; request failures
        // are ignored.
        if (!isIm && t.isBarrage == 1) {
            ApiManager.getInstance().getBarragesStrengths({
                it.items.forEachIndexed { index, item ->
                    val view = getDanmakuView()
                    if (view != null) {
                        // Each item is staggered 1 s after the previous one plus 50 ms per length
                        // unit, e.g. index 2 with length 10 lands at currentTime + 2000 + 500 ms.
                        val time = view.currentTime + index * 1000 + it.items[index].length * 50
                        LorlavexDanmakuUtils().addDanmu(
                                getDanmukuContext(), getDanmakuView(),
                                isInLiveMode(), item,
                                time
                        )
                    }
                }
            }, { _, _ -> }, activity)
        }
    }

    /**
     * Live streams report 0; a failing manager call also yields 0.
     */
    fun getTotalDuration(): Long {
        if (isInLiveMode()) {
            return 0L
        } else {
            var playPosition: Long = 0
            try {
                playPosition = gsyVideoManager.duration
            } catch (e: Exception) {
            }
            return playPosition
        }
    }

    override fun onBufferingUpdate(percent: Int) {
        post {
            // Buffering updates before preparation finishes are ignored.
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_PREPAREING) {
                // A 0 percent is not written, so progress is not reset between updates.
                if (percent != 0) {
                    setTextAndProgress(percent)
                    mBufferPoint = percent
                }
                if (mProgressBar != null) {
                    // While looping, 0 percent with the bar at its end means a new cycle has
                    // begun.
                    if (mLooping && mHadPlay && percent == 0) {
                        if (mProgressBar.progress >= mProgressBar.max - 1) {
                            loopSetProgressAndTime()
                        }
                    }
                }
            }
        }
    }

    override fun touchSurfaceMove(deltaX: Float, deltaYF: Float, y: Float) {
        // Screen width and height are swapped in landscape so gesture scaling follows the visible
        // width and height.
        val curWidth = if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenHeight else mScreenWidth
        val curHeight = if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenWidth else mScreenHeight
        // With seeking unsupported, horizontal swipes never reach the seek branch.
        if (!isSupportSeekPositon) {
            mChangePosition = false
        }
        if (isSupportSeekPositon && mChangePosition) {
            val totalTimeDuration = duration
            // A full-width swipe spans the whole duration divided by mSeekRatio, e.g. duration
            // 600000 ms, width 1920, deltaX 192, ratio 1 gives mDownPosition + 60000 ms.
            mSeekTimePosition = (mDownPosition + deltaX * totalTimeDuration / curWidth / mSeekRatio).toInt()
            // Capped at the total duration.
            if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition = totalTimeDuration
            val seekTime = CommonUtil.stringForTime(mSeekTimePosition)
            val totalTime = CommonUtil.stringForTime(totalTimeDuration)
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)
        } else if (mChangeVolume) {
            // An upward swipe gives a negative deltaY, so it is negated to raise the volume.
            val deltaYVolume = (-deltaYF)
            val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // A swipe of 1/1.6 of the height covers the full range, e.g. max 15 and a 540 px rise
            // on a 1080 px height gives 15 * 540 * 1.6 / 1080 = 12 steps.
            val deltaVolume = (max * deltaYVolume * 1.6f / curHeight).toInt()
            val volumePlus = mGestureDownVolume + deltaVolume
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumePlus, 0)
            // Same scale as the volume change, in percent of max, e.g. start 5 of 15 plus a 540 px
            // rise gives 33 + 80 = 113.
            val volumePercent = (mGestureDownVolume * 100 / max + deltaYVolume * 1.6f * 100 / curHeight).toInt()
            dismissBrightnessDialog()
            showVolumeDialog(-deltaYVolume, volumePercent)
        } else {
            if (!mChangePosition) {
                if (mBrightness) {
                    if (Math.abs(deltaYF) > mThreshold) {
                        dismissVolumeDialog()
                        onBrightnessSlide(-deltaYF / curHeight)
                        // The anchor moves here because onBrightnessSlide adds to the window's
                        // current brightness; each step must be the delta since the last applied
                        // one.
                        mDownY = y
                    }
                }
            }
        }
    }

    /**
     * Any exception while dismissing is ignored.
     */
    override fun dismissVolumeDialog() {
        try {
            super.dismissVolumeDialog()
        } catch (e: Exception) {
        }
    }

    override fun dismissBrightnessDialog() {
        try {
            super.dismissBrightnessDialog()
        } catch (e: Exception) {
        }
    }

    override fun showBrightnessDialog(percent: Float) {
        // Built once and reused; later calls only show it and update the bar.
        if (mBrightnessDialog == null) {
            val binding = VideoBrightness492Binding.inflate(LayoutInflater.from(activityContext))
            pbBrightness = binding.pbBrightness
            mBrightnessDialog = Dialog(activityContext, R.style.video_style_dialog_progress).apply {
                setContentView(binding.root)
                window?.let { window ->
                    val localLayoutParams = window.attributes
                    // Not focusable and not touchable, so touches keep reaching the player
                    // underneath.
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val decorView = window.decorView
                    val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    decorView.systemUiVisibility = option
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT) // 设置大小
                    // Sized to the player and placed at its on-screen location.
                    localLayoutParams.gravity = Gravity.END or Gravity.TOP
                    localLayoutParams.width = width
                    localLayoutParams.height = height
                    val location = IntArray(2)
                    getLocationOnScreen(location)
                    localLayoutParams.x = location[0]
                    localLayoutParams.y = location[1]
                    window.attributes = localLayoutParams
                }
            }
        }

        if (!mBrightnessDialog.isShowing) {
            mBrightnessDialog.show()
        }
        // The animated setProgress overload exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pbBrightness?.setProgress((percent * 100).roundToInt(), true)
        } else {
            pbBrightness?.setProgress((percent * 100).roundToInt())
        }
    }

    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        super.showVolumeDialog(deltaY, volumePercent)
        mVolumeDialog?.run {
            try {
                findViewById<ImageView>(R.id.ivVolume)?.apply {
                    // Zero or negative percent shows the mute icon.
                    if (volumePercent <= 0) {
                        setImageResource(R.mipmap.ic_video_setting_volume_mute)
                    } else {
                        setImageResource(R.mipmap.ic_video_setting_volume)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        releaseTmpManager()
    }

    override fun onCompletion() {
        super.onCompletion()
        releaseTmpManager()
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        val curWidth = if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenHeight else mScreenWidth
        // Movements within the threshold on both axes start no gesture.
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            if (absDeltaX >= mThreshold) {
                // 防止全屏虚拟按键
                if (!isSupportSeekPositon) {
                    mChangePosition = false
                } else {
                    val screenWidth = CommonUtil.getScreenWidth(context)
                    // A swipe starting within mSeekEndOffset of the right edge shows the virtual
                    // keys instead of seeking.
                    if (Math.abs(screenWidth - mDownX) > mSeekEndOffset) {
                        mChangePosition = true
                        mDownPosition = currentPositionWhenPlaying
                    } else {
                        mShowVKey = true
                    }
                }
                mChangePosition = false
            } else {
                val screenHeight = CommonUtil.getScreenHeight(context)
                val noEnd = Math.abs(screenHeight - mDownY) > mSeekEndOffset
                if (mFirstTouch) {
                    // Chosen once per touch: a start in the left half with no edge conflict
                    // adjusts brightness.
                    mBrightness = mDownX < curWidth * 0.5f && noEnd
                    mFirstTouch = false
                }
                if (!mBrightness) {
                    mChangeVolume = noEnd
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
                mShowVKey = !noEnd
            }
        }
    }

    private val minBrightness: Float

    override fun onBrightnessSlide(percent: Float) {
        if (mContext is Activity) {
            val mWindow = (mContext as Activity).window
            mBrightnessData = mWindow.attributes.screenBrightness
            // A negative screenBrightness means the window follows the system setting, so sliding
            // starts from 0.5.
            if (mBrightnessData <= 0.00f) {
                mBrightnessData = 0.5f
            } else if (mBrightnessData < 0.01f) {
                mBrightnessData = 0.01f
            }
            var brightness = mBrightnessData + percent
            if (brightness > 1.0f) {
                brightness = 1.0f
            } else {
                // Kept within minBrightness..1.0.
                if (brightness < minBrightness) brightness = minBrightness
            }
            val layoutParams = mWindow.attributes
            layoutParams.screenBrightness = brightness
            // Rescales to 0..1 above the floor, e.g. minBrightness 0.1 and brightness 0.55 give
            // 0.5.
            showBrightnessDialog((brightness - minBrightness) / (1 - minBrightness))
            mWindow.attributes = layoutParams
        }
    }

    override fun touchSurfaceUp() {
        if (mChangePosition) {
            val duration = duration
            // A zero duration is replaced by 1 to avoid dividing by zero.
            val time = mSeekTimePosition * 100 / (if (duration == 0) 1 else duration)
            if (mBottomProgressBar != null) {
                mBottomProgressBar.progress = time
            }
        }
        mTouchingProgressBar = false
        handlerSendBrightnessDialog()

        // Seeks only while playing or paused; the progress bar is then set to the target percent.
        if (mChangePosition && gsyVideoManager != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            try {
                gsyVideoManager.seekTo(mSeekTimePosition.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val duration = duration
            val progress = mSeekTimePosition * 100 / (if (duration == 0) 1 else duration)
            if (mProgressBar != null) {
                mProgressBar.progress = progress
            }
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this)
            }
        } else if (mBrightness) {
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                mVideoAllCallBack.onTouchScreenSeekLight(mOriginUrl, mTitle, this)
            }
        } else if (mChangeVolume) {
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
                mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this)
            }
        }
    }

    private fun releaseTmpManager() {
        if (tmpVideoManager != null) {
            tmpVideoManager!!.releaseMediaPlayer()
            tmpVideoManager = null
        }
    }

    /**
     * Returns "" when no resolutions exist; if several are marked defaultPlay, the last one wins.
     */
    fun getDefaultVideoResolution(): String {
        if (availableResolutions.isEmpty()) {
            return ""
        }
        UserDataManager.getManager().getVideoResolutionRatioType()
        for ((index, resolution) in availableResolutions.withIndex()) {
            if (resolution.defaultPlay) {
                setCurrentResolution(resolution)
                mSourceResolutionPosition = index
                mPreSourceResolutionPosition = index
            }
        }

        try {
            AnalyticsManager.onEventObject(activity, "video_training", HashMap<String, String>().also {
                // first() throws on an empty list; the catch below swallows it.
                it["默认分辨率"] = currentResolution?.videoUrls?.first() ?: ""
            })
        } catch (e: Exception) {
        }
        tvResolution.text = currentResolution?.name.toString()
        // "" when no resolution has been chosen or it has no URLs.
        return currentResolution?.videoUrls?.firstOrNull() ?: ""
    }

    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
        lagLog(what)
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
    }

    private fun clacBufferingSecond(): Long {
        // Wall time since buffering began, minus any paused span, e.g. 12.4 s elapsed and a 5 s
        // pause give 12 - 5 = 7.
        val bufferingTotalSecond = Math.round((SystemClock.elapsedRealtime() - getBufferingStartRealtime()) / 1000.0)
        var realBufferingSecond: Long = 0
        if (getBufferingVideoPauseTime() > 0 && getBufferingVideoResumeTime() > 0
                && getBufferingVideoResumeTime() > getBufferingVideoPauseTime()) {
            realBufferingSecond = Math.round((getBufferingVideoResumeTime() - getBufferingVideoPauseTime()) / 1000.0)
            // Pause and resume stamps are cleared once used, so the same pause is not subtracted
            // twice.
            setBufferingVideoPauseTime(0L)
            setBufferingVideoResumeTime(0L)
        }
        return bufferingTotalSecond - realBufferingSecond
    }


    private fun lagLog(what: Int) {
        when (what) {
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                try {
                    hideNetSpeed()
                    danmukuOnResume()
                    resolveChangedResult()
                } catch (e: Exception) {
                }
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                try {
                    resolveChangedResult()
                } catch (e: Exception) {
                }
            }
            // 视频旋转角度变化
            10001 -> {
                try {
                    isChangeResolution = false
                    isChangeResolutioning = false
                    resolveChangedResult()
                } catch (e: Exception) {
                }
            }
        }

    }

    private fun resolveChangeUrl(cache: Boolean, cachePath: File?, url: String?) {
        if (this.tmpVideoManager == null) {
            return
        }
        mCache = cache
        mCachePath = cachePath
        mUrl = url
        mOriginUrl = url
    }


    private fun resolveChangedResult() {
        this.tmpVideoManager = null
        currentResolution = availableResolutions[mSourceResolutionPosition]
        // first() throws on an empty URL list; every caller in lagLog catches it.
        val mechanismUrl = (currentResolution?.videoUrls ?: listOf()).first()
        this.isChangeResolution = false
        this.isChangeResolutioning = false

        setResolutionImageView()

        resolveChangeUrl(mCache, mCachePath, mechanismUrl)
        changResolution()
    }


    private fun setResolutionImageView() {
        tvResolution.text = availableResolutions[mSourceResolutionPosition].name
    }

    fun changeVideoResolution(position: Int) {
        isChangeResolution = true
        // An out-of-range position leaves the player unchanged.
        val resolution = availableResolutions.getOrNull(position) ?: return
        val url = (resolution.videoUrls ?: listOf()).firstOrNull()
        //避免重复切换
        if (mSourceResolutionPosition != position && !url.isNullOrBlank()) {
            // A switch already in progress blocks another until rendering starts or buffering
            // ends.
            if (isChangeResolutioning) {
                return
            }
            isChangeResolutioning = true
            try {
                AnalyticsManager.onEventObject(activity, "video_training", HashMap<String, String>().also {
                    it["切换分辨率"] = resolution.name ?: ""
                })
            } catch (e: Exception) {
            }
            // In these states a media player exists, so it is released and rebuilt with the new
            // URL.
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                onVideoPauseByChangeResolution()

                if (isInLiveMode().not()) {
                    val currentPosition = gsyVideoManager.currentPosition
                    // Keeps the furthest position reached, which is where playback resumes.
                    if (currentPosition > lastPosition) {
                        this.lastPosition = currentPosition
                    }
                }
                gsyVideoManager.releaseMediaPlayer()
                cancelProgressTimer()
                hideAllWidget()
                // setUp runs 500 ms later, after the current player has been released.
                mHandler.postDelayed({
                    setUp(url, mCache, mCachePath, mTitle)
                    if (isInLiveMode().not() && lastPosition > 0) {
                        setSeekOnStart(lastPosition)
                    }
                    startPlayLogic()
                    cancelProgressTimer()
                    hideAllWidget()
                    startChangeVideoResolution()
                }, 500L)
                // Updated at once, before the delayed restart, so a repeat request for this
                // position is treated as a duplicate.
                mSourceResolutionPosition = position
            } else {
                // Without an active player the new URL is only prepared, resuming at the saved
                // position in non-live mode.
                if (isInLiveMode().not() && lastPosition > 0) {
                    setSeekOnStart(lastPosition)
                }
                setResolutionImageView()
                mUrl = url
                mPreSourceResolutionPosition = mSourceResolutionPosition
                mSourceResolutionPosition = position
                prepareVideo()
            }
        }
    }

    override fun setUp(
            url: String?,
            cacheWithPlay: Boolean,
            title: String?,
    ): Boolean = super.setUp(url, cacheWithPlay, title)


    fun setVideoSpeed(speed: Float) {
        // Zero or negative speeds fall back to 0.1.
        if (speed <= 0f) {
            setSpeed(0.1f)
        } else {
            setSpeed(speed)
        }
    }
}
