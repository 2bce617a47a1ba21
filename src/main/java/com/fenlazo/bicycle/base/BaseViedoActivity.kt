/*
 * A base activity for video screens that use a GSY player: it builds the player from its protected
 * fields, sends progress to an overridable hook and pauses or resumes playback as the activity
 * goes to the background and back. Subclasses supply the player through getGSYVideoPlayer, set
 * videoUrl, title, isLive and startPlayPosition, and only then call initVideoBuilderMode.
 * isAutoPause links onPause to onResume so that only playback the backgrounding interrupted is
 * restarted, and isEnd stops the OTA dialog from restarting a finished video. It also chains crash
 * reporting, forwards permission results, checks BLE devices for OTA updates and shows stage
 * popups at fixed play percentages.
 */
package com.fenlazo.bicycle.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.PopupWindow

import com.clj.fastble.data.BleDevice
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.umeng.analytics.MobclickAgent
import com.fenlazo.bicycle.dialog.OtaNoticeDialog
import com.fenlazo.bicycle.utils.CacheUtils
import com.fenlazo.bicycle.widget.BaseVideoPlayer
import com.fenlazo.bicycle.widget.YSStandardVideoPlayer
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.VideoFreezeResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.databinding.PopupVideoProgressStageNoticeBinding

/**
 * T is the concrete player type. The activity is its own VideoAllCallBack, registered in
 * initVideoBuilderMode, and its own EasyPermissions callback, so the empty overrides below are
 * hooks for subclasses.
 */
@Deprecated(message = "没用")
abstract class BaseViedoActivity<T : YSStandardVideoPlayer> : BaseActivity(), EasyPermissions.PermissionCallbacks,
        VideoAllCallBack {

    /**
     * Called from onPause, onResume, onDestroy and checkOta, so it must return the live player by
     * the time any of those run.
     */
    abstract fun getGSYVideoPlayer(): T

    fun hideStatusBarWhenFull(): Boolean {
        return true
    }

    fun hideActionBarWhenFull(): Boolean {
        return true
    }

    /**
     * videoPlayer play progress change
     */
    open fun onVideoProgressChanged(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {

    }

    /**
     * The builder reads the fields at call time, so set videoUrl, title, isLive and
     * startPlayPosition first; a later change has no effect until this runs again.
     */
    open fun initVideoBuilderMode() {
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer())
    }

    /**
     * Matches exact percentages only: 10, 20, 40 and 90 fetch data, 50 shows the half popup, and
     * 75 does both with the 75 popup; any other value, such as 30, does nothing.
     */
    protected fun showVideoPointHint(videoPlayer: BaseVideoPlayer, playPercent: Int) {
        when (playPercent) {
            10, 20, 40, 90 -> videoPlayer.getBotsFiveData(3)
            50 -> showVideoProgressStageNotice(true)
            75 -> {
                videoPlayer.getBotsFiveData(3)
                showVideoProgressStageNotice(false)
            }
        }
    }

    protected var videoUrl = "http://videocdn.example/original/HD/video_HD_2018-08-08_3147.mp4"
    protected var title = ""
    protected var isLive = false
    protected var isPause = false
    protected var isPlay = false
    /**
     * Set in onPause and cleared in onResume.
     */
    protected var isAutoPause = false/* 是否是后台时自动暂停 */
    protected var startPlayPosition = 0
    /**
     * Set back to Int.MAX_VALUE when a profile change reports isVip_2.
     */
    protected var trialWatchTimeMillis = Int.MAX_VALUE

    /**
     * Read by the OTA dialog's dismiss listener so that a finished video is not resumed; changed
     * only through setEnd.
     */
    private var isEnd = false

    protected var TAG = "视频播放页"

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        isNeedShowWord = false

        //异常捕获保存
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The new handler ends by calling the previous one, so the default crash handling still
        // runs after logging.
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            try {
                ex.printStackTrace()
                LogUtils.e(TAG, ex.message)
                MobclickAgent.reportError(AppUtils.appContext, ex)
                ApiManager.getInstance().addUserLogForThrowable(ex, "error_in_player")
                val message = ex.message
                // Crashes with no message are logged and reported but produce no analytics event.
                if (message != null) {
                    AnalyticsManager.onApiFailEvent("视频播放", "error", message)
                }
            } catch (e: Exception) {

            }
            previousHandler?.uncaughtException(thread, ex)
        }

        // Profile-change events are delivered on the main thread, so trialWatchTimeMillis is
        // updated on the UI thread.
        RxBus.rxBus
                .ofType(UserProfileChangedEvent::class.java)
                .registerInBus({ event ->
                    try {
                        // Any exception while reading the event's user is ignored, and the limit
                        // stays as it was.
                        if (event.user.isVip_2) {
                            trialWatchTimeMillis = Int.MAX_VALUE
                        }
                    } catch (e: Exception) {
                    }

                }, AndroidSchedulers.mainThread(), this, this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        val currentPlayer: GSYBaseVideoPlayer = getGSYVideoPlayer().currentPlayer
        val currentState = currentPlayer.currentState
        // 判断是否是播放中
        val isNeedResume = currentState == GSYVideoView.CURRENT_STATE_PREPAREING || currentState == GSYVideoView.CURRENT_STATE_PLAYING
                || currentState == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START
        // The player is paused on every onPause, whatever its state.
        currentPlayer.onVideoPause()
        if (isNeedResume) {
            isAutoPause = true
        }
        isPause = true

        getGSYVideoPlayer().addLog1("5")
    }


    override fun onResume() {
        super.onResume()
        // Resumes only if onPause found playback active and the subclass allows it; both flags are
        // cleared afterwards, so the next onPause decides again.
        if (isAutoPause && isNeedVideoResume()) {
            getGSYVideoPlayer().currentPlayer.onVideoResume(false)
        }
        isPause = false
        isAutoPause = false

        getGSYVideoPlayer().addLog1("6")
    }

    // 从主动关闭
    open fun isNeedVideoResume(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Pending handler messages are removed before release so none run on a released
            // player; any exception is ignored so the steps below still run.
            getGSYVideoPlayer().handler.removeCallbacksAndMessages(null)
            GSYVideoManager.releaseAllVideos()// 这边一定要销毁播放器
        } catch (e: Exception) {
        }

        val videoPlayer = getGSYVideoPlayer()
        if (videoPlayer is BaseVideoPlayer) {
            videoPlayer.basePlayerRelease()
        }
        getGSYVideoPlayer().addLog1("3")
    }

    override fun onStartPrepared(url: String, vararg objects: Any) {

    }

    override fun onPrepared(url: String, vararg objects: Any) {
        // Nothing in this class sets it back to false.
        isPlay = true
    }

    override fun onAutoComplete(url: String, vararg objects: Any) {

    }

    override fun onClickStartIcon(url: String, vararg objects: Any) {

    }

    override fun onClickStartError(url: String, vararg objects: Any) {

    }

    override fun onClickStop(url: String, vararg objects: Any) {

    }

    override fun onClickStopFullscreen(url: String, vararg objects: Any) {

    }

    override fun onClickResume(url: String, vararg objects: Any) {

    }

    override fun onClickResumeFullscreen(url: String, vararg objects: Any) {

    }

    override fun onClickSeekbar(url: String, vararg objects: Any) {

    }

    override fun onClickSeekbarFullscreen(url: String, vararg objects: Any) {

    }

    override fun onClickStartThumb(url: String, vararg objects: Any) {

    }

    override fun onClickBlank(url: String, vararg objects: Any) {

    }

    override fun onClickBlankFullscreen(url: String, vararg objects: Any) {

    }

    override fun onPlayError(url: String, vararg objects: Any) {

    }

    override fun onEnterFullscreen(url: String, vararg objects: Any) {

    }

    override fun onQuitFullscreen(url: String, vararg objects: Any) {

    }

    override fun onEnterSmallWidget(url: String, vararg objects: Any) {

    }

    override fun onQuitSmallWidget(url: String, vararg objects: Any) {

    }

    override fun onTouchScreenSeekVolume(url: String, vararg objects: Any) {

    }

    override fun onTouchScreenSeekPosition(url: String, vararg objects: Any) {

    }

    override fun onTouchScreenSeekLight(url: String, vararg objects: Any) {

    }

    override fun onComplete(url: String?, vararg objects: Any) {

    }

    protected var upgradeDeviceDisposable: Disposable? = null

    protected fun checkOta(smartDeviceId: Long, dev: BleDevice, deviceInfo: BleDeviceInfo) {
        // Skips the request while an OTA is running anywhere or an earlier request is still live;
        // a null disposable counts as no request, because null?.isDisposed == false is false.
        if (CacheManager.getInstance().isInOTA || upgradeDeviceDisposable?.isDisposed == false) {
            return
        }

        upgradeDeviceDisposable = ApiManager.getInstance().upgradeDevice(smartDeviceId, deviceInfo, { net ->
            if (net.isNeedOta) {
                try {
                    val videoPlayer = getGSYVideoPlayer()
                    // Posted to the player view so the dialog is created and shown on the UI
                    // thread.
                    videoPlayer.post {
                        try {
                            val dialog = OtaNoticeDialog(activity, dev.mac, net, true)
                            // Playback is paused while the dialog is on screen and resumed on
                            // dismiss only if the subclass allows it and the video has not ended.
                            dialog.setOnShowListener {
                                videoPlayer.onVideoPause()
                            }
                            dialog.setOnDismissListener {
                                if (isNeedVideoResume() && !isEnd) {
                                    videoPlayer.onVideoResume(false)
                                }
                            }
                            dialog.show()
                        } catch (e: Exception) {

                        }
                    }
                } catch (e: Exception) {
                }
            }
        }, { _, _ ->
            // 失败时不处理
        }, this)
    }

    protected fun isEnd(): Boolean {
        return isEnd
    }

    fun setEnd(isEnd: Boolean) {
        this.isEnd = isEnd
    }

    open fun resumeOrPauseSmartKnob(isPause: Boolean) {

    }

    /**
     * A new ImageView and builder are made on each call, and Debuger logging is turned on only in
     * debug builds.
     */
    fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)
        if (AppUtils.isDebug) {
            Debuger.enable()
        }
        val gsyVideoOptionBuilder =
                GSYVideoOptionBuilder()
                        .setThumbImageView(imageView)
                        .setUrl(videoUrl)// 播放url
                        .setVideoTitle(title)
                        .setNeedShowWifiTip(CacheManager.getInstance().isNeedShowWifiTip)
                        .setHideKey(false)
                        .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                            onVideoProgressChanged(progress, secProgress, currentPosition, duration)
                        }
                        .setCacheWithPlay(CacheUtils.isVideoNeedCacheWithPlay(isLive)) // 边播放边缓存
                        .setRotateViewAuto(false)// 根据手机旋转方向自动旋转全屏
                        .setLooping(false)// 循环播放
                        .setLockLand(false)
                        .setStartAfterPrepared(true)
                        .setShowFullAnimation(false)//全屏动画
                        .setNeedLockFull(true)// 是否需要全屏的时候锁屏
                        .setSeekRatio(0f)

        // Seeking on start applies only to recorded video with a positive position, for example
        // 90000 is passed as 90000L; live streams always start where the stream is.
        if (startPlayPosition > 0 && !isLive) {
            gsyVideoOptionBuilder.setSeekOnStart(startPlayPosition.toLong())
        }
        return gsyVideoOptionBuilder
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions sends the result on to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog opens only when at least one permission was permanently denied;
        // other denials are left to the caller to handle.
        if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }


    /**
     * Upload errors thrown here are swallowed, so this never disturbs the playback screen.
     */
    fun uploadVideoFreezeData(seriesId: Long, trainTemplateIds: Long, isLive: Boolean, observable: Observable<ArrayList<VideoFreezeResp>>) {
        try {
            ApiManager.getInstance().uploadVideoFreezeList(seriesId, trainTemplateIds, isLive, observable)
        } catch (e: Exception) {
        }
    }


    /**
     * For recorded video, caps the training duration at the video length and writes the result
     * back into trainChartResp. For example, a total duration of 1800000 becomes 1800 and a chart
     * duration of 1850 becomes 1800. If the total duration is 0 there is no cap, and live sessions
     * return the chart value unchanged.
     */
    protected fun getTrainDuration(isLive: Boolean, videoPlayer: BaseVideoPlayer, trainChartResp: TrainingDataChartResp): Int {
        var duration = trainChartResp.duration
        if (!isLive) {
            val serverDuration = (videoPlayer.getTotalDuration() / 1000).toInt()
            duration = trainChartResp.duration
            if (serverDuration > 0 && duration > serverDuration) {// 训练时长大于视频时长时，以视频时长为准
                duration = serverDuration
            }
            trainChartResp.duration = duration
        }
        return duration
    }

    /**
     * Each call inflates a new popup with a transparent background and picks the 50 or 75 asset by
     * isHalf.
     */
    protected fun showVideoProgressStageNotice(isHalf: Boolean) {
        val binding = PopupVideoProgressStageNoticeBinding.inflate(LayoutInflater.from(activity))
        val popupWindow = PopupWindow(activity)
        popupWindow.contentView = binding.root
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        SVGAParser(activity).decodeFromAssets(if (isHalf) "ic_video_progress_stage_notice_50.svga" else "ic_video_progress_stage_notice_75.svga", object : SVGAParser.ParseCompletion {
            // 动画加载完成后显示提示
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // The popup is centred on the window's decor view only after decoding succeeds; on
                // a decode error nothing is shown.
                popupWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
            }

            override fun onError() {
            }
        })
    }

}
