/*
 * Runs a full-screen, landscape training video on top of the GSY base player: it lays a sport
 * overlay over the video, fills it with live bike and heart-rate readings, and uploads those
 * readings for a training session at a fixed period. setData must run before playback, because it
 * stores the activity, SportCourseManager, training id, resolutions and phase targets that later
 * callbacks dereference. Player callbacks (onPrepared, onInfo, onError, setProgressAndTime) lead
 * into the changeUiTo methods, which also pause or resume the SportCourseManager. A Handler loop
 * keyed by message codes refreshes the clock, the network speed, a locally simulated calorie
 * leaderboard and a buffering-driven resolution fallback. lastPosition and positionWhenErrorHappen
 * carry the resume point across player restarts. In live mode the course's begin and end
 * wall-clock times, not the video clock, drive the remaining time and completion.
 */
package com.fenlazo.bicycle.widget

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetInfoModule
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.fenlazo.bicycle.dialog.VideoSettingV4Dialog
import com.fenlazo.bicycle.manager.SportCourseManager
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.bicycle.ui.video.VideoRankFragment
import com.fenlazo.bicycle.ui.video.WirelessDisplayGuideActivity
import com.fenlazo.bicycle.utils.LorlavexNotchHelper
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.PlayListBean
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingJoinResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.api.resp.TrainingVideoRank
import com.fenlazo.support.bean.TrainRecordExtBean
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.NetSpeed
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem

import java.io.File
import java.math.BigDecimal

import kotlin.random.Random

import moe.codeest.enviews.ENDownloadView

import pub.devrel.easypermissions.EasyPermissions

import tv.danmaku.ijk.media.player.IMediaPlayer

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoLorlavexBinding

class LorlavexVideoPlayer : YSStandardVideoPlayer {
    /**
     * Assigned in initInflate; init reads it straight away, so inflation has to happen before init
     * runs.
     */
    protected lateinit var viewBinding: LayoutVideoLorlavexBinding
    /**
     * Set only by setData. Every changeUiTo method except normal and complete calls pause or
     * resume on it, so reaching those states before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sportCourseManager: SportCourseManager
    /**
     * Turns true on the first successful upload callback; uploadSportData then uses it to skip
     * saving local course data when neither calorie nor distance has grown.
     */
    private var isHasUploadSport: Boolean = false //是否已经上传第一次成绩
    val trainRecordExtBean: TrainRecordExtBean = TrainRecordExtBean()
    /**
     * Set by changeVideoResolution and cleared on the switch listener's BUFFERING_END, where it
     * decides whether to toast the name of the newly selected resolution.
     */
    private var isChangeResolution = false
    /**
     * Built on first access with the value isInLiveMode has at that moment; setData assigns
     * isInLiveMode before it adds the fragment, so the fragment sees the session's real mode.
     */
    private val rankFragment: VideoRankFragment by lazy {
        VideoRankFragment.newInstance(isInLiveMode)
    }
    /**
     * Filled by setData with addAll, which appends rather than replaces, so it holds the segments
     * from every setData call on this instance.
     */
    protected val phaseTarget = arrayListOf<CoursePhaseTargetResp>()
    /**
     * Index hint passed to RxUtils.getCurrentCoursePhaseTarget and updated from its result, so
     * each lookup can start from the last matched segment.
     */
    private var currentPhaseTargetPosition: Int = 0
    /**
     * Cached segment for the fast path in showPhaseTargetLeftTime; null means no segment matched
     * the last lookup, and the phase panel stays hidden.
     */
    private var currentPhaseTarget: CoursePhaseTargetResp? = null
    /**
     * Target percent of the current segment, shown by powerTargetImageView and used to choose the
     * colour of the remaining-time text; reset to 0 when no segment matches.
     */
    protected var currentPhaseTargetPercent: Int = 0
    /**
     * Copied from trainingJoinResp.videoInfo.playList in setData; mSourceResolutionPosition and
     * mPreSourceResolutionPosition are indices into this list.
     */
    private val availableResolutions: ArrayList<PlayListBean> = ArrayList()
    private var currentResolution: PlayListBean? = null
    /**
     * Cumulative totals sent with the last upload. uploadSportData subtracts them to get
     * per-upload increments, and the leaderboard uses lastUploadSportCalorie as the user's own
     * score.
     */
    private var lastUploadSportCalorie = 0.0
    private var lastUploadSportDistance = 0.0
    /**
     * Latest readings handed to setTrainData, kept so that uploadSportDataForEndTraining can send
     * one last upload without new sensor input.
     */
    private var lastReportTotalCalorie = 0.0
    private var lastReportTotalDistance = 0.0
    private var lastReportHeartRate = 0
    private var lastReportPower = 0
    private var lastReportResist = 0
    private var lastReportRpm = 0
    private var lastReportSpeed = 0.0
    private var lastReportTotalTrainTime: Long = 0
    /**
     * Host activity from setData, used for toasts, analytics, API calls and the fragment manager;
     * code that reads it before setData throws.
     */
    private lateinit var activity: VideoPlayActivity
    /**
     * Both are set only when init finds location permission and an enabled GPS provider; attach
     * and detach check locationListener.isInitialized before touching them.
     */
    private lateinit var locationManager: LocationManager
    private lateinit var locationListener: LocationListener
    /**
     * Outdoor scene mode forces power-mode labels, shows the four-second countdown near the end of
     * the video and picks the outdoor variants of the device icons.
     */
    private var isOutdoorSceneRiding: Boolean = false
    private var isBikeConnected = false
    private var isHeartRateConnected = false
    /**
     * Controls the bottom control container and swipe seeking; while false, touchSurfaceMove and
     * touchSurfaceMoveFullLogic reset mChangePosition, so a horizontal swipe does not seek.
     */
    private var isSupportSeekPositon: Boolean = false
    /**
     * Makes sure the live-end path in setProgressAndTime calls onVideoPause and onAutoCompletion
     * only once, even though progress ticks keep arriving after the end time.
     */
    @Volatile
    private var isLiveHasCompletion: Boolean = false
    /**
     * Wall-clock milliseconds from course.beginTime and course.endTime, compared with
     * LorlavexSystem.currentTimeMillis() to get live elapsed and remaining time.
     */
    private var liveBeginTimeMillis: Long = 0
    private var liveEndTimeMillis: Long = 0
    /**
     * Notice views owned by the host layout and passed in through setData; they are nullable, so
     * the Wi-Fi and no-network notices do nothing before setData.
     */
    private var layoutNotWifiNotice: View? = null
    private var layoutNoNetworkNotice: View? = null
    /**
     * Minimum gap between uploads in setTrainData. setData replaces the 10,000 ms default with
     * uploadDataPeriodSeconds * 1000, for example 15 seconds gives 15,000.
     */
    private var uploadDataPeriodMillisecond = 10 * 1000
    /**
     * First index the buffering fallback tries, one past the current resolution; the loop then
     * scans forward from here to the end of the list.
     */
    var targetPosition: Int = 0
    /**
     * Denominators for the percentage readouts; setData replaces these defaults with the user's
     * values. With maxPower 140, a power of 105 W reads as 75%.
     */
    private var maxPower = 140
    private var maxHeartRate = 180
    /**
     * When true, the power and heart-rate text fields swap roles: setTrainData writes power into
     * tvHeartRate and heart rate into tvPower, matching the unit labels setData swaps.
     */
    protected var isHeartRateTrainMode: Boolean = false
    /**
     * Read once at construction; the leaderboard finds the user's own row by comparing userName
     * with this value.
     */
    val myNickName: String = UserDataManager.getManager().userNickName
    /**
     * Time of the last upload on the elapsedRealtime clock. Starting at 0 lets the first
     * setTrainData call upload as soon as uptime exceeds the period.
     */
    private var lastUploadSportDataElapsedRealtime: Long = 0
    /**
     * Starting at -1 means the first progress callback always differs, so the first half-second
     * update and the first secondary-progress update are never skipped.
     */
    private var lastProgressSecondHalf: Int = -1
    private var lastSecondaryProgress: Int = -1
    /**
     * When true, every other user's scaled calorie gets a random bonus from
     * defaultCalorieRank.randomNumberList on each leaderboard tick.
     */
    private var isNewHand: Boolean = false
    /**
     * Built on first access with the current resolution and list as of then; later changes reach
     * the dialog through show(this, currentResolution) and changeCurrentResolution.
     */
    val videoSetting: VideoSettingV4Dialog by lazy {
        VideoSettingV4Dialog(
            activity,
            currentResolution,
            availableResolutions,
            videoSettingChangeListener(),
            videoSettingResolutionListener()
        )
    }

    /**
     * Resolved lazily so that mContext is available. The trailing ranges describe power mode only;
     * heart-rate mode uses different cut-offs in getPhaseTargetLeftTimeTextColor.
     */
    private val phaseTargetLeftTimeGreyTextColor by lazy { ContextCompat.getColor(mContext, R.color.grey_bd) }         //低于目标阶段区间  55
    private val phaseTargetLeftTimeBlueTextColor by lazy { ContextCompat.getColor(mContext, R.color.blue_ff) }             //56-75
    private val phaseTargetLeftTimeGreenTextColor by lazy { ContextCompat.getColor(mContext, R.color.green_49) }          //76-90
    private val phaseTargetLeftTimeYellowTextColor by lazy { ContextCompat.getColor(mContext, R.color.yellow_ff) }        //91-105
    private val phaseTargetLeftTimeRedTextColor by lazy { ContextCompat.getColor(mContext, R.color.red_ff) }             //106-120
    private val phaseTargetLeftTimeBrownTextColor by lazy { ContextCompat.getColor(mContext, R.color.red_bb) }           //121-150
    private val phaseTargetLeftTimePurpleTextColor by lazy { ContextCompat.getColor(mContext, R.color.purple_92) }       //151+

    /**
     * Floor for onBrightnessSlide; the brightness dialog rescales so that this floor shows as 0%
     * and full brightness as 100%.
     */
    private val minBrightness = 0.05f//屏幕最小亮度

    /**
     * Starts empty and is replaced by handleInitRankList; the MSG_WHAT_CHANGE_RANK_LIST loop reads
     * its items, coefficient, randomNumberList and videoVisited on every tick.
     */
    var defaultCalorieRank: TrainingVideoRank = TrainingVideoRank()
    /**
     * Guards the notch margins and minimum speed in setData, and the cadence-driven playback speed
     * in setTrainData.
     */
    private var isNeedSetVideoSpeed: Boolean = false
    private val videoFreezeSecond = SysConfigManager.getManager().videoFreezeSecond
    /**
     * No-op failure callback for uploadTrainingCalorie; a failed upload changes no state here.
     */
    private val onUploadSportDataFailListener: (String, String) -> Unit = { _, _ -> }

    /**
     * Called by the settings dialog with the new auto-stretch choice and saved straight into
     * UserDataManager.
     */
    private fun videoSettingChangeListener(): (Boolean) -> Unit = {
        UserDataManager.getManager().isVideoPlayAutoStretch = it
    }

    /**
     * Called with the chosen index into availableResolutions; in live mode the change is refused
     * with a toast and the stream keeps its current resolution.
     */
    private fun videoSettingResolutionListener(): (Int) -> Unit = {

        if (this.isInLiveMode) {
            ToastUtils.showShortToast(activity, activity.getString(R.string.live_can_not_change_video_resolution))
        } else {
            changeVideoResolution(it)
        }
    }

    /**
     * Registered on attach and removed on detach. Battery broadcasts update the battery widget,
     * and the once-a-minute time tick refreshes the clock through the handler.
     */
    private val batteryAndTimeChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                val battery = intent.getIntExtra("level", 0)
                val total = intent.getIntExtra("scale", 100)
                val status = intent.getIntExtra("status", 0)
                // Integer percentage of the battery: level 45 on scale 100 gives 45, and level 90
                // on scale 200 gives 45 as well.
                val batPower = battery * 100 / total
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    viewBinding.batteryView.isCharging = true
                    viewBinding.batteryView.setPower(batPower)
                } else {
                    viewBinding.batteryView.isCharging = false
                    viewBinding.batteryView.setPower(batPower)
                }
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                // Goes through mHandler so that displaySystemTime runs on the handler's looper
                // rather than inside the receiver.
                mHandler.sendEmptyMessage(MSG_WHAT_DISPLAY_SYSTEM_TIME)
            }
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs after the base class setup, with viewBinding already inflated; it sets fonts, notices,
     * margins, location tracking and the screen-mirroring button.
     */
    override fun init(context: Context) {
        super.init(context)
        setIfCurrentIsFullscreen(true)
        // Font loading fails quietly: if the asset is missing, the views keep their default
        // typeface.
        try {
            val mediumTypeface = Typeface.createFromAsset(mContext.assets, "din_condensed_bold.ttf")
            if (mediumTypeface != null) {
                this.viewBinding.tvDistance.typeface = mediumTypeface
                this.viewBinding.tvDistancePoint.typeface = mediumTypeface
                this.viewBinding.tvResist.typeface = mediumTypeface
                this.viewBinding.tvPower.typeface = mediumTypeface
                this.viewBinding.tvPowerPercent.typeface = mediumTypeface
                this.viewBinding.tvRpm.typeface = mediumTypeface
                this.viewBinding.tvHeartRate.typeface = mediumTypeface
            }
        } catch (e: Exception) {
        }

        try {
            val mediumTypeface = Typeface.createFromAsset(mContext.assets, "DIN-Regular.otf")
            if (mediumTypeface != null) {
                this.viewBinding.tvPhaseTargetLeftTime.typeface = mediumTypeface
            }
        } catch (e: Exception) {
        }


        // 7,200,000 ms is two hours; startDismissControlViewTimer is also overridden to do
        // nothing, so the controls are not hidden on a timer.
        setDismissControlTime(7200000)
        displaySystemTime()
        setLockLand(true)
        viewBinding.btnPhaseTargetHide.setOnClickListener(this)
        viewBinding.btnBikeUnpairNoticeClose.setOnClickListener(this)
        viewBinding.btnResolution.setOnClickListener(this)
        // The bike notice starts visible; its text depends on whether a bike was ever paired, and
        // checkBikePairStatus or onBikeConnected hide it later.
        viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
        if (UserDataManager.getManager().isHasPairedBike) {
            viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unactived_notice)
        } else {
            viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)
        }


        // Swaps the two values without a temporary so that mScreenWidth is the shorter side: width
        // 1920, height 1080 becomes width 3000, height 1920, then width 1080.
        if (mScreenWidth > mScreenHeight) {
            mScreenWidth += mScreenHeight
            mScreenHeight = mScreenWidth - mScreenHeight
            mScreenWidth -= mScreenHeight
        }

        // After the swap, height over width above 16/9 means a screen longer than 16:9; for
        // example 2340/1080 ≈ 2.17 > 1.78, so the target notices get 64 dp side margins.
        if (mScreenHeight.toFloat() / mScreenWidth > 16f / 9f) {
            val dp64 = DensityUtils.dp2px(64f)

            val powerTargetNotice = viewBinding.layoutPowerTargetNotice.root.layoutParams
            if (powerTargetNotice is RelativeLayout.LayoutParams) {
                powerTargetNotice.marginStart = dp64
                powerTargetNotice.marginEnd = dp64
            }

            val heartRateTargetNotice = viewBinding.layoutHeartRateTargetNotice.root.layoutParams
            if (heartRateTargetNotice is RelativeLayout.LayoutParams) {
                heartRateTargetNotice.marginStart = dp64
                heartRateTargetNotice.marginEnd = dp64
            }
        }

        if (UserDataManager.getManager().isVideoPlayShowNetworkSpeed) {
            viewBinding.tvNetworkSpeed.visibility = View.VISIBLE
        }
        viewBinding.layoutTop.setOnClickListener(this)
        viewBinding.layoutPhaseTargetLeftTime.setOnClickListener(this)

        // Location work happens only with fine-location permission granted and the GPS provider
        // enabled; otherwise gpsLongitude and gpsLatitude keep their earlier values.
        if (EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            val lm = context.getSystemService(Context.LOCATION_SERVICE)
            if (lm is LocationManager && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                try {
                    // Prefers the last GPS fix and falls back to the last network fix; exceptions
                    // are swallowed, so a failed lookup leaves the coordinates unchanged.
                    val location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (location == null) {
                        val location2 = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        if (location2 != null) {
                            gpsLongitude = location2.longitude
                            gpsLatitude = location2.latitude
                        }
                    } else {
                        gpsLongitude = location.longitude
                        gpsLatitude = location.latitude
                    }
                } catch (e: Exception) {
                }

                // Network updates every 1000 ms with no minimum distance; also() stores the
                // manager and listener so attach and detach can register and remove the same
                // listener.
                try {
                    lm.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 1000L, 0.0f, object :
                            LocationListener {
                            override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {

                            }

                            override fun onProviderEnabled(provider: String) {

                            }

                            override fun onProviderDisabled(provider: String) {

                            }

                            // First copies the last GPS fix, then overwrites both fields with the
                            // delivered location, so after each callback the coordinates are those
                            // of this update.
                            override fun onLocationChanged(location: Location) {
                                try {
                                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        val gpsLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                        if (gpsLocation != null) {
                                            gpsLongitude = gpsLocation.longitude
                                            gpsLatitude = gpsLocation.latitude
                                        }
                                    }
                                } catch (e: Exception) {
                                }

                                gpsLongitude = location.longitude
                                gpsLatitude = location.latitude

                            }
                        }.also { locationManager = lm; locationListener = it }
                    )
                } catch (e: Exception) {

                }

            }
        }
        // The button may be absent from the layout, hence the nullable lookup; launching the guide
        // before setData would fail on the lateinit activity, and the catch absorbs that.
        findViewById<View?>(R.id.btnWirelessDisplay)?.setOnClickListener {
            try {
                WirelessDisplayGuideActivity.Companion.startActivity(activity)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * mNetChanged, set when NetInfoModule reports a new connection type, routes the error to the
     * base handler. Live errors with code -10000 either finish the session if the live end time
     * has passed or restart the stream.
     */
    override fun onError(what: Int, extra: Int) {
        if (mNetChanged) {
            super.onError(what, extra)
        } else if (isInLiveMode && what == -10000) {
            if (LorlavexSystem.currentTimeMillis() > liveEndTimeMillis) {
                onAutoCompletion()
            } else {
                netWorkErrorLogic()
            }
        } else {
            super.onError(what, extra)
        }
    }

    /**
     * Reads the position before releasing the player, because it is lost after release. After 500
     * ms, non-live playback resumes at the larger of lastPosition and that position: lastPosition
     * 120000 and current 0 give a seek to 120000.
     */
    override fun netWorkErrorLogic() {
        val currentPosition = getCurrentPosition()
        gsyVideoManager.releaseMediaPlayer()
        postDelayed({
            if (!isInLiveMode) {
                if (lastPosition > currentPosition) {
                    setSeekOnStart(lastPosition)
                } else if (currentPosition > 0L) {
                    setSeekOnStart(currentPosition)
                }
            }
            startPlayLogic()
        }, 500L)
    }

    /**
     * Formats bytes per second: 1023 gives "1023B/s", 2048 gives "2KB/s", 1572864 gives "1.5
     * MB/s". Negative values and values of 1 GiB or more give an empty string.
     */
    fun getTextSpeed(speed: Long): String {
        val speedKb = 1024
        val speedMb = speedKb * 1024
        val speedGb = speedMb * 1024
        return if (speed == 0L) {
            "0KB/s"
        } else if (speed >= 0 && speed <= speedKb - 1) {
            speed.toString() + "B/s"
        } else if (speed >= speedKb && speed < speedMb) {
            (speed / speedKb).toString() + "KB/s"
        } else if (speed >= speedMb && speed < speedGb) {
            // The divisor 1,048,576 is a power of two, so BigDecimal.divide always terminates and
            // does not throw; the result is then rounded half-up to one decimal.
            BigDecimal(speed)
                .divide(BigDecimal(speedMb))
                .setScale(1, BigDecimal.ROUND_HALF_UP)
                .toDouble()
                .toString() + " MB/s"
        } else {
            ""
        }
    }

    /**
     * Inflates the layout binding attached to this view, replacing the base class's inflation.
     */
    override fun initInflate(context: Context?) {
        viewBinding = LayoutVideoLorlavexBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Switches on msg.what. Several cases reschedule themselves, so each loop runs until its code
     * is removed from mHandler.
     */
    override fun onHandleMessage(what: Int, msg: Message?) {
        when (msg?.what) {
            MSG_WHAT_DISPLAY_SYSTEM_TIME -> displaySystemTime()
            // Hides the start button in live mode, or while the sport overlay is visible, where
            // the overlay takes the space.
            MSG_WHAT_CHANGE_PLAY_BUTTON_TO_SMALL -> if (isInLiveMode) {
                mStartButton.visibility = View.GONE
            } else if (viewBinding.layoutSportView.visibility == View.VISIBLE) {
                mStartButton.visibility = View.GONE
            }
            MSG_WHAT_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG -> {
                dismissProgressDialog()
                dismissVolumeDialog()
                dismissBrightnessDialog()
            }
            MSG_WHAT_SHOW_SPEED -> {
                // Reschedules itself every 3000 ms until hideNetSpeed removes it; the text changes
                // only while the loading speed label is on screen.
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_SPEED, DELAY_MILLIS_SHOW_SPEED)
                if (viewBinding.loading.tvNetSpeed.isShown) {
                    val speed = NetSpeed.getNetSpeed()
                    val textSpeed = getTextSpeed(speed)
                    viewBinding.loading.tvNetSpeed.text = textSpeed
                }
            }
            // Checks once a second and is cancelled by MEDIA_INFO_BUFFERING_END in onInfo.
            // Buffering that started 5,400 ms ago rounds to 5 s and triggers a switch, but only if
            // the measured speed is positive and the current entry is not auto.
            10 -> {
                // 缓冲超时后自动切换到下一个可用分辨率
                mHandler.sendEmptyMessageDelayed(10, 1000L)
                val nowElapsedTime = SystemClock.elapsedRealtime()
                val bufferingSeconds =
                    (nowElapsedTime - bufferingStartRealtime).toDouble() / 1000.toDouble()
                if (Math.round(bufferingSeconds) >= 5L) {
                    val netSpeed = getNetSpeed()
                    if (netSpeed > 0) {
                        val preResolution = availableResolutions.getOrNull(mSourceResolutionPosition)
                        if (preResolution != null && !preResolution.isAuto()) {
                            targetPosition = mSourceResolutionPosition + 1
                            // Switches to the first later entry with at least one URL; if none
                            // qualifies, nothing changes and the check repeats a second later.
                            for (i in targetPosition until availableResolutions.size) {
                                val videoUrls = availableResolutions[i].videoUrls
                                if (videoUrls != null && videoUrls.isNotEmpty()) {
                                    changeVideoResolution(i)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // Removes any queued copy first, so only the delay computed at the end of this pass
            // stays scheduled.
            MSG_WHAT_CHANGE_RANK_LIST -> {
                mHandler.removeMessages(MSG_WHAT_CHANGE_RANK_LIST)
                // Both coefficient divisions cancel, leaving current seconds over total seconds:
                // 600 s of a 2400 s video gives a scale of 0.25 for everyone else's calories.
                val videoAllSeconds = duration / 1000
                val currentSeconds = (getCurrentPosition() / 1000)
                // 按播放进度缩放排行榜卡路里
                val parameter = currentSeconds * 1.0 / defaultCalorieRank.coefficient /
                        (videoAllSeconds * 1.0 / defaultCalorieRank.coefficient)

                // Rescaling writes the calorie of the copy() results, while
                // defaultCalorieRank.items is read again as the baseline on each tick.
                val rankDataCount = defaultCalorieRank.items
                val rankDataTemp = rankDataCount.map {
                    it.copy()
                }.toMutableList()

                var isMyRankUp = false
                // With fewer than 100 entries, the user is always added. Otherwise the user is
                // added only when the own calorie beats the last entry scaled by the factor: last
                // 300 at scale 0.25 gives 75, and 80 kcal is added.
                if (rankDataTemp.size < 100) {
                    isMyRankUp = true
                    rankDataTemp.add(
                        TrainingRankResp(calorie = lastUploadSportCalorie, userName = myNickName)
                    )
                } else {
                    val topHundredData = rankDataTemp.last()
                    if (lastUploadSportCalorie > topHundredData.calorie * parameter) {
                        isMyRankUp = true
                        rankDataTemp.add(
                            TrainingRankResp(calorie = lastUploadSportCalorie, userName = myNickName)
                        )
                    }
                }

                // Other rows become baseline times scale, plus a random bonus for new users; the
                // user's row is set to lastUploadSportCalorie. With isNewHand, randomNumberList
                // must not be empty, since Random.nextInt(0) throws.
                rankDataTemp.forEach {
                    if (it.userName != myNickName) {
                        val plusValue = if (isNewHand) {
                            defaultCalorieRank.randomNumberList[Random.nextInt(defaultCalorieRank.randomNumberList.size)]
                        } else {
                            0.0
                        }

                        it.calorie = it.calorie * parameter + plusValue
                    } else {
                        it.calorie = lastUploadSportCalorie
                    }

                }

                // Sorted by descending calorie, then numbered from 1, which gives the user's rank
                // when the user's row was added.
                if (rankDataTemp.size > 1) {
                    rankDataTemp.sortByDescending {
                        it.calorie
                    }
                }
                var myRealRank = 0

                rankDataTemp.forEachIndexed { index, trainRankData ->
                    trainRankData.rank = index + 1

                    if (trainRankData.userName == myNickName) {
                        myRealRank = trainRankData.rank
                    }
                }

                // When the user is outside the list, the rank is interpolated: with videoVisited
                // 1000, last entry 200 and own 100, it is 1000 − 900/200×100 = 550. Zero calories
                // give rank videoVisited.
                if (!isMyRankUp) {
                    myRealRank = if (lastUploadSportCalorie > 0.0) {
                        val totalVisited = defaultCalorieRank.videoVisited.toDouble()
                        val videoVisited99 = (defaultCalorieRank.videoVisited - 100).toDouble()
                        val lastCalorie = rankDataTemp.last().calorie
                        (totalVisited - (videoVisited99 / lastCalorie * lastUploadSportCalorie)).toInt()
                    } else {
                        defaultCalorieRank.videoVisited
                    }
                } else {
                    // A list holding only the user's row gives rank 0, which the next check skips.
                    if (rankDataTemp.size <= 1) {
                        myRealRank = 0
                    }
                }

                // Math.min keeps the numerically smallest rank reached during the session in
                // trainRecordExtBean.
                if (myRealRank > 0) {
                    trainRecordExtBean.calorieRankHighest = Math.min(trainRecordExtBean.calorieRankHighest, myRealRank)
                }
                // Counts below 100 are raised by one: 42 becomes 43, while 100 stays 100.
                val videoVisited = if (defaultCalorieRank.videoVisited >= 100) defaultCalorieRank.videoVisited else defaultCalorieRank.videoVisited + 1
                // The separate own entry carries the current calorie, the nickname and myRealRank
                // for the fragment's own-rank display.
                val data = TrainingCalorieRanksResp(
                    ArrayList(rankDataTemp),
                    TrainingRankResp(lastUploadSportCalorie, 0L, "", 0.0, 0, myNickName, 0, 0, myRealRank),
                    videoVisited
                )

                rankFragment.setRankData(data)

                // Operators apply left to right as (coefficient × 1000) % position: coefficient 10
                // and position 3500 give 3000 ms, position 20000 gives 10000 ms, and position 0
                // gives 10000 ms.
                val delayMillis = if (getCurrentPosition() == 0L) {
                    defaultCalorieRank.coefficient * 1000L
                } else {
                    defaultCalorieRank.coefficient * 1000L % getCurrentPosition()
                }

                mHandler.sendEmptyMessageDelayed(MSG_WHAT_CHANGE_RANK_LIST, delayMillis)
            }
        }
    }

    /**
     * After the base preparation, non-live playback asks to start at lastPosition, so a fresh
     * prepare resumes where the user was.
     */
    override fun startPrepare() {
        super.startPrepare()
        if (!isInLiveMode) {
            if (lastPosition > 0L) {
                setSeekOnStart(lastPosition)
            }
        }
    }

    /**
     * In live mode, a double tap pauses or plays only when the player is paused, idle or in error;
     * during playback it toggles the overlay instead.
     */
    override fun touchDoubleUp(e: MotionEvent?) {
        if (isInLiveMode) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                super.touchDoubleUp(e)
            } else {
                onClickUiToggle(e)
            }
        } else {
            super.touchDoubleUp(e)
        }
    }

    /**
     * Takes a time in milliseconds, since the bars' max is the total time. A full buffer clears
     * the secondary bar, and zero or cached-file values leave it unchanged.
     */
    override fun setSecondaryProgress(secProgress: Int) {
        if (mProgressBar != null && mProgressBar.visibility == View.VISIBLE) {
            if (secProgress == mProgressBar.max) {
                mProgressBar.secondaryProgress = 0
            } else {
                if (secProgress != 0 && !gsyVideoManager.isCacheFile) {
                    mProgressBar.secondaryProgress = secProgress
                }
            }
        }
        if (mBottomProgressBar != null && mBottomProgressBar.visibility == View.VISIBLE) {
            if (secProgress == mBottomProgressBar.max) {
                mBottomProgressBar.secondaryProgress = 0
            } else {
                if (secProgress != 0 && !gsyVideoManager.isCacheFile) {
                    mBottomProgressBar.secondaryProgress = secProgress
                }
            }
        }
    }

    /**
     * lastPosition only grows here, so it keeps the furthest position reached, which the restart
     * paths use as the resume point.
     */
    override fun setProgressAndTime(progress: Int, secProgress: Int, currentTime: Int, totalTime: Int, forceChange: Boolean) {
        if (currentTime.toLong() > lastPosition) {
            lastPosition = currentTime.toLong()
        }

        if (mGSYVideoProgressListener != null && mCurrentState == CURRENT_STATE_PLAYING) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime)
        }

        if (mProgressBar == null || mTotalTimeTextView == null || mCurrentTimeTextView == null) {
            return
        }

        if (mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            // Integer division by 500 buckets time into half seconds: 1499 ms gives 2 and 1500 ms
            // gives 3, so the UI work below runs at most twice per second.
            val currentProgressSecondHalf = currentTime / 500
            if (lastProgressSecondHalf != currentProgressSecondHalf) {
                lastProgressSecondHalf = currentProgressSecondHalf
                if (mProgressBar.visibility == View.VISIBLE) {
                    mProgressBar.max = totalTime
                    if (!mTouchingProgressBar && progress != 0) {
                        mProgressBar.progress = currentTime
                    }
                }
                // Shows a countdown in whole seconds during the last four seconds: 3500 ms left
                // shows "3", and anything outside 0–4000 hides it.
                if (isOutdoorSceneRiding) {
                    val leftTimeForModeSwitch = totalTime - currentTime
                    if (leftTimeForModeSwitch <= 4000 && leftTimeForModeSwitch >= 0) {
                        viewBinding.layoutOutdoorSceneRidingLeftTime.visibility = View.VISIBLE
                        viewBinding.tvLeftSecond.text = (leftTimeForModeSwitch / 1000).toString()
                    } else {
                        viewBinding.layoutOutdoorSceneRidingLeftTime.visibility = View.GONE
                    }
                }
                // Live time comes from the wall clock, not the video position: remaining time is
                // end minus now, and phase targets use now minus begin.
                if (isInLiveMode) {
                    val nowTimeMillisecond = LorlavexSystem.currentTimeMillis()
                    val leftTimeMillisecond = liveEndTimeMillis - nowTimeMillisecond
                    val nowProcessTimeMillisecond = nowTimeMillisecond - liveBeginTimeMillis
                    currentProcessTime = nowProcessTimeMillisecond
                    showLeftTime(leftTimeMillisecond.toInt())
                    showPhaseTargetLeftTime(nowProcessTimeMillisecond.toInt())
                    // The flag makes sure the end of a live session runs pause and completion only
                    // once.
                    if (leftTimeMillisecond <= 0 && !isLiveHasCompletion) {
                        isLiveHasCompletion = true
                        onVideoPause()
                        onAutoCompletion()
                    }
                    if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        try {
                            // Saves the video position while playing, so the history position
                            // follows playback every half second.
                            UserDataManager.getManager().saveVideoPlayHistoryPosition(courseId, currentTime)
                        } catch (e: Exception) {
                        }

                    }
                } else {
                    // For non-live videos, progress, phase targets and remaining time all come
                    // from the video position in milliseconds.
                    currentProcessTime = currentTime.toLong()
                    if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        UserDataManager.getManager().saveVideoPlayHistoryPosition(courseId, currentTime)
                    }
                    mTotalTimeTextView.text = CommonUtil.stringForTime(totalTime)
                    if (currentTime > 0) {
                        mCurrentTimeTextView.text = CommonUtil.stringForTime(currentTime)
                    }
                    if (totalTime > 0) {
                        if (mBottomProgressBar != null && mBottomProgressBar.visibility == View.VISIBLE) {
                            mBottomProgressBar.max = totalTime
                            if (progress != 0) {
                                mBottomProgressBar.progress = currentTime
                            }
                        }
                    }
                    showLeftTime(totalTime - currentTime)
                    showPhaseTargetLeftTime(currentTime)
                }
            }
            // Runs only when the value changed. The manager's buffered percentage takes priority
            // over secProgress, anything above 94 becomes 100, and 50% of 600000 ms marks 300000
            // ms.
            if (totalTime > 0 && lastSecondaryProgress != secProgress) {
                if (mProgressBar.visibility == View.VISIBLE || mBottomProgressBar.visibility == View.VISIBLE) {
                    lastSecondaryProgress = secProgress
                    if (secProgress >= 0) {
                        var resultSecondProgress = secProgress
                        if (gsyVideoManager.bufferedPercentage > 0) {
                            resultSecondProgress = gsyVideoManager.bufferedPercentage
                        }
                        if (resultSecondProgress > 94) resultSecondProgress = 100
                        val secProgressTime = (resultSecondProgress / 100.0 * totalTime).toInt()
                        setSecondaryProgress(secProgressTime)
                    }
                }
            }
        }
    }

    /**
     * Non-positive values show "00:00", so a live session past its end never shows a negative
     * time.
     */
    protected fun showLeftTime(lefeTime: Int) {
        if (lefeTime > 0) {
            viewBinding.tvLeftTime.text = CommonUtil.stringForTime(lefeTime)
        } else {
            viewBinding.tvLeftTime.text = "00:00"
        }
    }

    /**
     * Touches that are not ACTION_UP inside the sport overlay are consumed. A touch on the power
     * target opens the notice for the current mode, and any other touch closes open notices before
     * the base handling.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null && event.action != MotionEvent.ACTION_UP) {
            val rect = Rect()
            viewBinding.layoutSportView.getGlobalVisibleRect(rect)

            if (viewBinding.layoutSportView.isShown && rect.contains(event.x.toInt(), event.y.toInt())) {

                if (viewBinding.layoutPowerTarget.visibility == View.VISIBLE) {
                    val rect2 = Rect()
                    viewBinding.layoutPowerTarget.getGlobalVisibleRect(rect2)
                    if (rect2.contains(event.x.toInt(), event.y.toInt())) {
                        if (isHeartRateTrainMode) {
                            viewBinding.layoutHeartRateTargetNotice.root.visibility = View.VISIBLE
                        } else {
                            viewBinding.layoutPowerTargetNotice.root.visibility = View.VISIBLE
                        }
                        return true
                    }
                }
                if (viewBinding.layoutPowerTargetNotice.root.visibility == View.VISIBLE) {
                    viewBinding.layoutPowerTargetNotice.root.visibility = View.GONE
                }
                if (viewBinding.layoutHeartRateTargetNotice.root.visibility == View.VISIBLE) {
                    viewBinding.layoutHeartRateTargetNotice.root.visibility = View.GONE
                }
                return true
            }
        }
        if (viewBinding.layoutPowerTargetNotice.root.visibility == View.VISIBLE) {
            viewBinding.layoutPowerTargetNotice.root.visibility = View.GONE
        }
        if (viewBinding.layoutHeartRateTargetNotice.root.visibility == View.VISIBLE) {
            viewBinding.layoutHeartRateTargetNotice.root.visibility = View.GONE
        }
        return super.onTouch(v, event)
    }

    /**
     * Toggles on the visibility of the sport overlay, which hideAllWidget and showAllWidget switch
     * together with the bars.
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        if (viewBinding.layoutSportView.visibility == View.VISIBLE) {
            hideAllWidget()
        } else {
            showAllWidget()
        }
    }

    /**
     * Fast path while inside [start, end) seconds of the cached segment: start 60, end 180 at
     * 90000 ms leaves 90000 ms, shown as 01:30. Otherwise RxUtils searches from the hint index.
     */
    protected fun showPhaseTargetLeftTime(currentTime: Int) {
        if (phaseTarget.isEmpty()) {
            return
        }
        if (currentPhaseTarget != null && (currentTime / 1000) >= currentPhaseTarget!!.start && (currentTime / 1000) < currentPhaseTarget!!.end) {
            val leftTime = (currentPhaseTarget!!.end * 1000) - currentTime
            viewBinding.tvPhaseTargetLeftTime.text = CommonUtil.stringForTime(leftTime)
        } else {
            RxUtils.getCurrentCoursePhaseTarget(
                phaseTarget,
                currentTime,
                currentPhaseTargetPosition,
                { t1: CoursePhaseTargetResp, t2: Int ->
                    currentPhaseTarget = t1
                    currentPhaseTargetPosition = t2
                    // The phase panel is only made visible again while the overlay is shown, so
                    // hidden widgets stay hidden when a new segment starts.
                    if (viewBinding.layoutPhaseTarget.visibility != View.VISIBLE && viewBinding.layoutSportView.visibility == View.VISIBLE) {
                        viewBinding.layoutPhaseTarget.visibility = View.VISIBLE
                    }
                    val leftTime1 = (t1.end * 1000) - currentTime
                    viewBinding.tvPhaseTargetLeftTime.text = CommonUtil.stringForTime(leftTime1)
                    viewBinding.tvPhaseTargetName.text = t1.remark
                    currentPhaseTargetPercent = t1.target.toInt()
                    viewBinding.powerTargetImageView.setCurrentTarget(currentPhaseTargetPercent.toDouble())
                    viewBinding.tvPhaseTargetLeftTime.setTextColor(getPhaseTargetLeftTimeTextColor(currentPhaseTargetPercent))
                },
                {
                    currentPhaseTarget = null
                    viewBinding.layoutPhaseTarget.visibility = View.GONE
                    viewBinding.tvPhaseTargetLeftTime.text = "--:--"
                    viewBinding.tvPhaseTargetName.text = ""
                    currentPhaseTargetPercent = 0
                    viewBinding.tvPhaseTargetLeftTime.setTextColor(phaseTargetLeftTimeGreyTextColor)
                })
        }
    }

    /**
     * The same percent maps differently by mode: 100 is yellow in power mode (91–105) but red in
     * heart-rate mode (90 and up). Heart-rate cut-offs are below 60, 60–69, 70–79, 80–89 and
     * above.
     */
    protected fun getPhaseTargetLeftTimeTextColor(currentTargetPercent: Int): Int {
        if (isHeartRateTrainMode) {
            if (currentTargetPercent < 60) {
                return phaseTargetLeftTimeGreyTextColor
            } else if (currentTargetPercent <= 69) {
                return phaseTargetLeftTimeBlueTextColor
            } else if (currentTargetPercent <= 79) {
                return phaseTargetLeftTimeGreenTextColor
            } else if (currentTargetPercent <= 89) {
                return phaseTargetLeftTimeYellowTextColor
            } else {
                return phaseTargetLeftTimeRedTextColor
            }
        }
        if (currentTargetPercent <= 55) {
            return phaseTargetLeftTimeGreyTextColor
        } else if (currentTargetPercent <= 75) {
            return phaseTargetLeftTimeBlueTextColor
        } else if (currentTargetPercent <= 90) {
            return phaseTargetLeftTimeGreenTextColor
        } else if (currentTargetPercent <= 105) {
            return phaseTargetLeftTimeYellowTextColor
        } else if (currentTargetPercent <= 120) {
            return phaseTargetLeftTimeRedTextColor
        } else if (currentTargetPercent <= 150) {
            return phaseTargetLeftTimeBrownTextColor
        } else {
            return phaseTargetLeftTimePurpleTextColor
        }
    }

    /**
     * Maps player states to this class's UI methods; other states go to the base class. The cancel
     * calls reach an override that does nothing.
     */
    override fun resolveUIState(state: Int) {
        when (state) {
            GSYVideoView.CURRENT_STATE_NORMAL -> {
                changeUiToNormal()
                cancelDismissControlViewTimer()
            }
            GSYVideoView.CURRENT_STATE_PREPAREING -> changeUiToPreparingShow()
            GSYVideoView.CURRENT_STATE_PLAYING -> changeUiToPlayingShow()
            GSYVideoView.CURRENT_STATE_PAUSE -> {
                changeUiToPauseShow()
                cancelDismissControlViewTimer()
            }
            GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START -> changeUiToPlayingBufferingShow()
            GSYVideoView.CURRENT_STATE_ERROR -> changeUiToError()
            GSYVideoView.CURRENT_STATE_AUTO_COMPLETE -> {
                changeUiToCompleteShow()
                cancelDismissControlViewTimer()
            }
            else -> {
                super.resolveUIState(state)
            }
        }
    }

    /**
     * While preparing, the loading view and the network speed loop run; hideNetSpeed stops the
     * loop once rendering starts.
     */
    override fun changeUiToPreparingShow() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        setViewShowState(viewBinding.layoutSportView, View.VISIBLE)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        viewBinding.loading.tvNetSpeed.text = getTextSpeed(getNetSpeed())
        startShowNetSpeedForChangeResolution()
        if (mLoadingProgressBar is ENDownloadView) {
            val endDownloadView = (mLoadingProgressBar as ENDownloadView)
            if (endDownloadView.currentState == 0) {
                endDownloadView.start()
            }
        }
    }


    /**
     * In the idle state the overlay and thumbnail show; the start button is hidden for live
     * sessions, which the user cannot restart.
     */
    override fun changeUiToNormal() {
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(viewBinding.layoutSportView, View.VISIBLE)
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        if (isInLiveMode) {
            setViewShowState(mStartButton, View.GONE)
        } else {
            setViewShowState(mStartButton, View.VISIBLE)
        }
        setViewShowState(mLoadingProgressBar, View.GONE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        updateStartImage()
        if (mLoadingProgressBar is ENDownloadView) {
            val endDownloadView = (mLoadingProgressBar as ENDownloadView)
            endDownloadView.reset()
        }
    }

    /**
     * Resumes the training clock together with playback and shows the rank panel, and the phase
     * panel only when a segment is active.
     */
    override fun changeUiToPlayingShow() {

        sportCourseManager.resumeTraining()
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(viewBinding.layoutSportView, View.VISIBLE)
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        if (isInLiveMode) {
            setViewShowState(mStartButton, View.GONE)
        } else {
            setViewShowState(mStartButton, View.VISIBLE)
        }

        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(viewBinding.layoutRankFragment, View.VISIBLE)
        if (!phaseTarget.isEmpty() && currentPhaseTarget != null) {
            setViewShowState(viewBinding.layoutPhaseTarget, View.VISIBLE)
        }
        setViewShowState(layoutNoNetworkNotice, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView) {
            val endDownloadView = (mLoadingProgressBar as ENDownloadView)
            endDownloadView.reset()
        }
        rankFragment.showRelative()
        startDismissControlViewTimer()
        updateStartImage()
    }

    /**
     * Pausing the video pauses the training clock, so stats stop accruing.
     */
    override fun changeUiToPauseShow() {
        sportCourseManager.pauseTraining()
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(viewBinding.layoutSportView, View.VISIBLE)

        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        if (isInLiveMode) {
            setViewShowState(mStartButton, View.GONE)
        } else {
            setViewShowState(mStartButton, View.VISIBLE)
        }
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView) {
            val endDownloadView = (mLoadingProgressBar as ENDownloadView)
            endDownloadView.reset()
        }
        updateStartImage()
        updatePauseCover()
    }

    /**
     * Buffering also pauses the training clock, so stalls do not count as training time; the
     * spinner and speed label show meanwhile.
     */
    override fun changeUiToPlayingBufferingShow() {
        sportCourseManager.pauseTraining()
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        setViewShowState(viewBinding.layoutSportView, View.VISIBLE)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mLoadingProgressBar, View.VISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        viewBinding.loading.tvNetSpeed.text = getTextSpeed(getNetSpeed())
        startShowNetSpeedForChangeResolution()
        if (mLoadingProgressBar is ENDownloadView) {
            val endDownloadView = (mLoadingProgressBar as ENDownloadView)
            if (endDownloadView.currentState == 0) {
                endDownloadView.start()
            }
        }
    }

    /**
     * For non-live playback, the error position is saved so that onClick, startPlayLogic or
     * startButtonLogic can resume there and then clear it.
     */
    override fun changeUiToError() {
        sportCourseManager.pauseTraining()
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        if (isInLiveMode) {
            setViewShowState(mStartButton, View.GONE)
        } else {
            setViewShowState(mStartButton, View.VISIBLE)
        }

        setViewShowState(mLoadingProgressBar, View.GONE)
        setViewShowState(mThumbImageViewLayout, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView) {
            val endDownloadView = (mLoadingProgressBar as ENDownloadView)
            endDownloadView.reset()
        }
        if (!isInLiveMode) {
            try {
                positionWhenErrorHappen = gsyVideoManager.currentPosition
            } catch (e: Exception) {
            }
        }
        updateStartImage()
    }

    /**
     * At completion the overlay and thumbnail stay up, while the start button and controls are
     * hidden.
     */
    override fun changeUiToCompleteShow() {
        val netSpeed = GSYVideoManager.instance().netSpeed
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomContainer, View.GONE)
        setViewShowState(viewBinding.layoutSportView, View.VISIBLE)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView) {
            val endDownloadView = (mLoadingProgressBar as ENDownloadView)
            endDownloadView.reset()
        }
        updateStartImage()
    }

    /**
     * Removes any pending play-button message so it cannot re-show the button while the widgets
     * are hidden.
     */
    override fun hideAllWidget() {
        mHandler.removeMessages(MSG_WHAT_CHANGE_PLAY_BUTTON_TO_SMALL)
        setViewShowState(mBottomContainer, View.GONE)
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mStartButton, View.GONE)
        setViewShowState(viewBinding.layoutSportView, View.GONE)
        setViewShowState(viewBinding.layoutBikeUnpairNotice, View.GONE)
        setViewShowState(viewBinding.layoutRankFragment, View.GONE)
        rankFragment.hideRelative()
        setViewShowState(viewBinding.layoutPhaseTarget, View.GONE)
    }

    /**
     * Mirror of hideAllWidget, called from onClickUiToggle; the phase panel returns only when
     * there is a current segment.
     */
    fun showAllWidget() {
        mHandler.removeMessages(MSG_WHAT_CHANGE_PLAY_BUTTON_TO_SMALL)
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        if (isInLiveMode) {
            setViewShowState(mStartButton, View.GONE)
        } else {
            setViewShowState(mStartButton, View.VISIBLE)
        }
        setViewShowState(viewBinding.layoutSportView, View.VISIBLE)
        setViewShowState(viewBinding.layoutRankFragment, View.VISIBLE)
        rankFragment.showRelative()
        if (!phaseTarget.isEmpty() && currentPhaseTarget != null) {
            setViewShowState(viewBinding.layoutPhaseTarget, View.VISIBLE)
        }
    }

    override fun updateStartImage() {
        super.updateStartImage()
    }

    /**
     * changeUiToPlayingShow calls this, so with it empty, shown controls stay until the user
     * toggles them.
     */
    override fun startDismissControlViewTimer() {
        // 屏蔽掉控制条的消失
    }

    override fun cancelDismissControlViewTimer() {
        // 屏蔽掉控制条的消失
    }

    /**
     * Regaining audio focus leaves playback as it is.
     */
    override fun onGankAudio() {
    }

    /**
     * A duck-able focus loss does not pause or lower the video.
     */
    override fun onLossTransientCanDuck() {
    }

    /**
     * The open-VIP button shows only for users who are not VIP.
     */
    fun setCurrentUserIsVip(isVip: Boolean) {
        if (isVip) {
            viewBinding.btnOpenVip.visibility = View.GONE
        } else {
            viewBinding.btnOpenVip.visibility = View.VISIBLE
        }
    }

    /**
     * Must be called once before playback. isInLiveMode is assigned before the lazy rankFragment
     * is first touched at the end, so the fragment is created in the right mode.
     */
    fun setData(
        activity: VideoPlayActivity,
        sportCourseManager: SportCourseManager,
        trainingJoinResp: TrainingJoinResp,
        course: CourseResp,
        phaseTarget: ArrayList<CoursePhaseTargetResp>,
        layoutNotWifiNotice: View,
        layoutNoNetworkNotice: View,
        isOutdoorSceneRiding: Boolean
    ) {
        this.activity = activity
        this.isInLiveMode = trainingJoinResp.isLiveFlag()
        this.isNewHand = trainingJoinResp.isNewHand
        this.isOutdoorSceneRiding = isOutdoorSceneRiding
        this.courseId = course.id

        this.phaseTarget.addAll(phaseTarget)
        this.sportCourseManager = sportCourseManager
        this.layoutNotWifiNotice = layoutNotWifiNotice
        this.layoutNoNetworkNotice = layoutNoNetworkNotice
        this.trainingId = trainingJoinResp.trainingId
        // The server gives the period in seconds; for example 5 becomes 5000 ms.
        uploadDataPeriodMillisecond = trainingJoinResp.uploadDataPeriodSeconds * 1000
        this.liveBeginTimeMillis = course.beginTime
        this.liveEndTimeMillis = course.endTime
        maxPower = UserDataManager.getManager().userMaxPower
        maxHeartRate = UserDataManager.getManager().userMaxHeartBeat

        // A null videoInfo leaves the list empty, and getDefaultVideoResolution then returns an
        // empty URL.
        trainingJoinResp.videoInfo?.let { availableResolutions.addAll(it.playList) }

        if (TextUtils.equals(AppConstants.COURSE_TYPE_CHARGE_STR, course.courseType)) {
            viewBinding.ivCourseType.visibility = View.GONE
        } else {
            viewBinding.ivCourseType.visibility = View.GONE
        }

        // Adds notch-sized side margins to the content and starts at the minimum speed of 0.1×,
        // which setTrainData then drives from cadence.
        if (isNeedSetVideoSpeed) {
            if (LorlavexNotchHelper.hasNotch(activity)) {
                val mNotchOffsetLeft = LorlavexNotchHelper.getSafeInsetLeft(activity)
                val mNotchOffsetLeft1 = LorlavexNotchHelper.getSafeInsetLeft(activity)
                val mNotchOffset = if (mNotchOffsetLeft1 > mNotchOffsetLeft) mNotchOffsetLeft1 else mNotchOffsetLeft
                val params = viewBinding.layoutContent.layoutParams
                if (params is FrameLayout.LayoutParams) {
                    params.leftMargin = mNotchOffset
                    params.rightMargin = mNotchOffset
                    viewBinding.layoutContent.layoutParams = params
                }
            }
            setVideoSpeed(0f)
        }
        // Outdoor scenes always use power labels and hide the target graphic; the device icons
        // reflect pairing only, since no connection is known yet.
        if (isOutdoorSceneRiding) {
            isHeartRateTrainMode = false
            viewBinding.tvHeartRateUnit.text = "心率 bpm"
            viewBinding.tvPowerUnit.text = "功率 w"
            viewBinding.ivPowerUnit.setImageResource(R.mipmap.ic_video_play_sport_view_unit_power)
            viewBinding.powerTargetImageView.setIsHeartRateMode(false)
            viewBinding.powerTargetImageView.visibility = View.GONE
            viewBinding.dividerForOutdoorSceneRiding.visibility = View.VISIBLE
            val iconBtnTextColor = Color.parseColor("#6B001E")
            viewBinding.btnOpenVip.setTextColor(iconBtnTextColor)
            viewBinding.btnResolution.setTextColor(iconBtnTextColor)
            try {
                viewBinding.layoutTop.setBackgroundResource(R.color.transparent)
                viewBinding.layoutBottom.setBackgroundResource(R.color.transparent)
            } catch (e: Exception) {
            }
            val isHasPairedBike = UserDataManager.getManager().isHasPairedBike
            val isHasPairedHeartRate = UserDataManager.getManager().isHasPairedHeartRate
            setBikeBtnImage(isHasPairedBike, false)
            setHeartRateBtnImage(isHasPairedHeartRate, false)
        } else {
            // Any course mode other than the power constant is treated as heart-rate training, and
            // the unit labels swap to match setTrainData.
            isHeartRateTrainMode = (course.mode != AppConstants.COURSE_TRAIN_MODE_POWER)
            if (isHeartRateTrainMode) {
                viewBinding.tvHeartRateUnit.text = "功率 w"
                viewBinding.tvPowerUnit.text = "心率 bpm"
                viewBinding.powerTargetImageView.setIsHeartRateMode(true)
                viewBinding.ivPowerUnit.setImageResource(R.mipmap.ic_video_play_sport_view_unit_heart_rate)
            } else {
                viewBinding.tvHeartRateUnit.text = "心率 bpm"
                viewBinding.tvPowerUnit.text = "功率 w"
                viewBinding.ivPowerUnit.setImageResource(R.mipmap.ic_video_play_sport_view_unit_power)
                viewBinding.powerTargetImageView.setIsHeartRateMode(false)
            }
        }

        if (phaseTarget.isEmpty()) {
            viewBinding.layoutPhaseTarget.visibility = View.GONE
        } else {
            viewBinding.layoutPhaseTarget.visibility = View.VISIBLE
        }
        // Places the leaderboard fragment into the flRank container; commit() schedules the
        // transaction rather than running it at once.
        activity.supportFragmentManager.beginTransaction().add(R.id.flRank, rankFragment).commit()
    }

    /**
     * Starts playback, then the training clock with the user's sex, weight, maximum power and
     * maximum heart rate from UserDataManager.
     */
    fun onVideoStart() {
        startButtonLogic()
        val userDataManager = UserDataManager.getManager()
        sportCourseManager.startTraining(
            userDataManager.getUserIsWoman(),
            userDataManager.userWeight,
            userDataManager.userMaxPower,
            userDataManager.userMaxHeartBeat,
            true
        )
    }

    /**
     * The host supplies click handlers for the overlay buttons; each setter replaces the previous
     * handler.
     */
    fun setBikeUnpairNoticeListener(onClickListener: (View) -> Unit) {
        viewBinding.tvBikeUnpairNotice.setOnClickListener(onClickListener)
    }

    fun setHeartRateStatusButtonListener(onClickListener: (View) -> Unit) {
        viewBinding.btnHeartRate.setOnClickListener(onClickListener)
    }

    fun setOpenVipButtonListener(onClickListener: (View) -> Unit) {
        viewBinding.btnOpenVip.setOnClickListener(onClickListener)
    }

    fun setBikeConnectButtonListener(onClickListener: (View) -> Unit) {
        viewBinding.btnBike.setOnClickListener(onClickListener)
    }

    /**
     * Paired and connected hides the notice; paired but disconnected shows the inactive text. With
     * no paired bike, any BLE bike is disconnected and the unpaired notice shows.
     */
    fun checkBikePairStatus() {
        val isHasPairedBike = UserDataManager.getManager().isHasPairedBike

        if (isHasPairedBike) {
            val isBleBikeConnected = AppBleManager.getManager().isBleBikeConnected
            if (isBleBikeConnected) {
                viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
            } else {
                viewBinding.tvBikeUnpairNotice.visibility = View.VISIBLE
                viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unactived_notice)
            }
            setBikeBtnImage(isHasPairedBike, isBleBikeConnected)
        } else {
            AppBleManager.getManager().disConnectBike()
            viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
            viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)
            setBikeBtnImage(isHasPairedBike, false)
        }
    }

    fun checkHeartRateStatus() {
        val isHasPairedHeartRate = UserDataManager.getManager().isHasPairedHeartRate
        if (isHasPairedHeartRate) {
            setHeartRateBtnImage(isHasPairedHeartRate, AppBleManager.getManager().isHeartRateConnected)
        } else {
            setHeartRateBtnImage(isHasPairedHeartRate, false)
        }
    }

    /**
     * Records the connection for setTrainData, which then shows numbers instead of dashes even at
     * zero readings.
     */
    fun onBikeConnected() {
        isBikeConnected = true
        setBikeBtnImage(true, true)
        if (viewBinding.layoutBikeUnpairNotice.visibility == View.VISIBLE) {
            viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
        }
    }

    /**
     * On a disconnect the user started, the notice is not re-shown; otherwise it reappears with
     * text matching the pairing state.
     */
    fun onBikeDisConnected(isActiveDisConnected: Boolean) {
        isBikeConnected = false
        val isHasPairedBike = UserDataManager.getManager().isHasPairedBike
        setBikeBtnImage(isHasPairedBike, false)
        if (!isActiveDisConnected && viewBinding.layoutBikeUnpairNotice.visibility != View.VISIBLE) {
            viewBinding.layoutBikeUnpairNotice.visibility = View.VISIBLE
            if (isHasPairedBike) {
                viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unactived_notice)
            } else {
                viewBinding.tvBikeUnpairNotice.setText(R.string.bike_unpair_notice)
            }
        }
    }

    /**
     * Chooses among five icons: connected uses one icon for both scenes, while
     * paired-but-disconnected and unpaired each have an outdoor variant. isConnected is ignored
     * when nothing is paired.
     */
    fun setBikeBtnImage(isHasPairBike: Boolean, isConnected: Boolean) {
        if (isHasPairBike) {
            if (isConnected) {
                viewBinding.btnBike.setImageResource(R.drawable.ic_video_play_bike_connected)
            } else {
                if (isOutdoorSceneRiding) {
                    viewBinding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_paired_outdoor_scene)
                } else {
                    viewBinding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_paired)
                }
            }
        } else {
            if (isOutdoorSceneRiding) {
                viewBinding.btnBike.setImageResource(R.mipmap.ic_video_play_bike_unconnected_outdoor_scene)
            } else {
                viewBinding.btnBike.setImageResource(R.drawable.ic_video_play_bike_unconnected)
            }
        }
    }

    /**
     * Lets setTrainData show heart-rate values even when the reading is zero.
     */
    fun onHeartRateConnected() {
        isHeartRateConnected = true
        setHeartRateBtnImage(true, true)
    }

    fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        isHeartRateConnected = false
        setHeartRateBtnImage(UserDataManager.getManager().isHasPairedHeartRate, false)
    }

    /**
     * Same icon rules as setBikeBtnImage, applied to the heart-rate button.
     */
    fun setHeartRateBtnImage(isHasPairedHeartRate: Boolean, isConnected: Boolean) {
        if (isHasPairedHeartRate) {
            if (isConnected) {
                viewBinding.btnHeartRate.setImageResource(R.drawable.ic_video_play_heart_rate_connected)
            } else {
                if (isOutdoorSceneRiding) {
                    viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_paired_outdoor_scene)
                } else {
                    viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_paired)
                }
            }
        } else {
            if (isOutdoorSceneRiding) {
                viewBinding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_unconnected_outdoor_scene)
            } else {
                viewBinding.btnHeartRate.setImageResource(R.drawable.ic_video_play_heart_rate_unconnected)
            }
        }
    }

    /**
     * A tap on the video surface in the error state shows the no-network notice if offline on a
     * remote source. Otherwise it sets the resume point and passes the tap on to the base click.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.surface_container && mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) {
                if (!NetworkUtils.isConnected(mContext) && isShowNetIsUnavailable) {
                    showNetIsUnavailableDialog()
                    return
                }
                if (!isInLiveMode) {
                    try {
                        // Resumes at the further of the two positions; positionWhenErrorHappen is
                        // cleared only when it wins.
                        if (lastPosition > positionWhenErrorHappen) {
                            setSeekOnStart(lastPosition)
                        } else if (positionWhenErrorHappen > 0) {
                            setSeekOnStart(positionWhenErrorHappen)
                            positionWhenErrorHappen = 0
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            val i = v.id
            // Handles this class's own buttons. The phase-target arrow toggles the remaining-time
            // panel and flips its icon to show the direction.
            if (i == R.id.btnBikeUnpairNoticeClose) {
                viewBinding.layoutBikeUnpairNotice.visibility = View.GONE
            } else if (i == R.id.btnPhaseTargetHide) {
                if (viewBinding.layoutPhaseTargetLeftTime.visibility == View.VISIBLE) {
                    viewBinding.layoutPhaseTargetLeftTime.visibility = View.GONE
                    viewBinding.btnPhaseTargetHide.setImageResource(R.drawable.ic_video_rank_arrow_right)
                } else {
                    viewBinding.layoutPhaseTargetLeftTime.visibility = View.VISIBLE
                    viewBinding.btnPhaseTargetHide.setImageResource(R.drawable.ic_video_rank_arrow_left)
                }
            } else if (i == R.id.btnResolution) {
                videoSetting.show(this, currentResolution)
            } else {
                super.onClick(v)
            }
        } else {
            super.onClick(v)
        }
    }

    /**
     * Registration pairs with removal in onDetachedFromWindow, so the receiver and location
     * updates run only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        register()
        if (::locationListener.isInitialized) {
            try {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0.0f, locationListener)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Unregisters before the base detach, which may tear down the player.
     */
    override fun onDetachedFromWindow() {
        unregister()
        if (::locationListener.isInitialized) {
            try {
                locationManager.removeUpdates(locationListener)
            } catch (e: Exception) {
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * The seek bar's max is the total time in setProgressAndTime, so its progress is already a
     * position in milliseconds.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (mVideoAllCallBack != null && isCurrentMediaListener) {
            if (isIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this)
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this)
            }
        }
        if (gsyVideoManager != null && mHadPlay) {
            try {
                gsyVideoManager.seekTo(seekBar.progress.toLong())
            } catch (e: Exception) {
            }
        }
    }

    /**
     * On Wi-Fi, play starts at once; otherwise the host's not-Wi-Fi notice appears in place of a
     * dialog, and the no-network notice is hidden so only one shows.
     */
    override fun showWifiDialog() {
        if (NetUtils.isWifiConnected(mContext)) {
            startPlayLogic()
            return
        }
        layoutNoNetworkNotice?.visibility = View.GONE
        layoutNotWifiNotice?.visibility = View.VISIBLE
    }


    /**
     * Shows the host-provided notice in place of a dialog; playing or tapping again checks the
     * network once more.
     */
    protected fun showNetIsUnavailableDialog() {
        layoutNoNetworkNotice?.visibility = View.VISIBLE
    }

    /**
     * Posted to the view's thread. Zero percent is not stored, and the loop-progress reset runs
     * only when looping playback reports 0 at the end of the bar.
     */
    override fun onBufferingUpdate(percent: Int) {
        post {
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_PREPAREING) {

                val realPercent = percent

                if (realPercent != 0) {
                    setTextAndProgress(realPercent)
                    mBufferPoint = realPercent
                }
                if (mProgressBar == null) return@post
                if (mLooping && mHadPlay && realPercent == 0 && mProgressBar.progress >= mProgressBar.max - 1) {
                    loopSetProgressAndTime()
                }
            }
        }
    }

    /**
     * Seeking adds duration × deltaX / width / mSeekRatio: 600000 ms, deltaX 192, width 1920 and
     * ratio 1 move 60000 ms, clamped only above.
     */
    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
        val curWidth = if (CommonUtil.getCurrentScreenLand(getActivityContext() as Activity)) mScreenHeight else mScreenWidth
        val curHeight = if (CommonUtil.getCurrentScreenLand(getActivityContext() as Activity)) mScreenWidth else mScreenHeight
        if (!isSupportSeekPositon) {
            mChangePosition = false
        }
        if (isSupportSeekPositon && mChangePosition) {
            val totalTimeDuration = duration
            mSeekTimePosition = (mDownPosition + totalTimeDuration * deltaX / curWidth / mSeekRatio).toInt()
            if (mSeekTimePosition > totalTimeDuration) {
                mSeekTimePosition = totalTimeDuration
            }
            val seekTime = CommonUtil.stringForTime(mSeekTimePosition)
            val totalTime = CommonUtil.stringForTime(totalTimeDuration)
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)
        } else if (mChangeVolume) {
            // An upward drag raises the volume: max 15, a 270 px rise and height 1080 give 15 ×
            // 270 × 1.6 / 1080 = 6 steps. The dialog shows 5 × 100 / 15 = 33 (integer) + 40 = 73%.
            val deltaYReversed = -deltaY
            val streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val heightFloat = curHeight.toFloat()
            mAudioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                mGestureDownVolume + (streamMaxVolume * deltaYReversed * 1.6f / heightFloat).toInt(),
                0
            )
            val volumePercent =
                (mGestureDownVolume * 100 / streamMaxVolume + 1.6f * deltaYReversed * 100f / heightFloat).toInt()
            dismissBrightnessDialog()
            showVolumeDialog(-deltaYReversed, volumePercent)
        } else if (!mChangePosition && mBrightness && Math.abs(deltaY) > mThreshold) {
            dismissVolumeDialog()
            onBrightnessSlide(-deltaY / curHeight)
            mDownY = y
        }
    }

    /**
     * The three dialog wrappers swallow exceptions from the base dialogs, so a failing dialog does
     * not break gesture handling.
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
        try {
            super.showBrightnessDialog(percent)
        } catch (e: Exception) {
        }
    }

    /**
     * Decides the gesture type on the first move past mThreshold: horizontal for seeking, vertical
     * for brightness or volume.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        val curWidth = if (CommonUtil.getCurrentScreenLand(getActivityContext() as Activity)) mScreenHeight else mScreenWidth
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            if (absDeltaX >= mThreshold) {
                if (!isSupportSeekPositon) {
                    mChangePosition = false
                } else if (Math.abs(CommonUtil.getScreenWidth(context) - mDownX) > mSeekEndOffset) {
                    mChangePosition = true
                    mDownPosition = getCurrentPositionWhenPlaying()
                } else {
                    mShowVKey = true
                }
                mChangePosition = false
            } else {
                // noEnd is false within mSeekEndOffset of the bottom edge. The first touch picks
                // brightness on the left half, otherwise volume, recording the starting volume.
                val noEnd = Math.abs(CommonUtil.getScreenHeight(context) - mDownY) > mSeekEndOffset
                if (mFirstTouch) {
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

    /**
     * A window brightness of 0 or below, such as the −1 'follow system' value, starts from 0.5.
     * Then 0.5 + 0.1 gives 0.6, and the dialog shows (0.6 − 0.05)/0.95 ≈ 58%.
     */
    override fun onBrightnessSlide(percent: Float) {
        val activityContext = mContext
        if (activityContext is Activity) {
            val window = activityContext.window
            mBrightnessData = window.attributes.screenBrightness
            if (mBrightnessData <= 0.0f) {
                mBrightnessData = 0.5f
            } else if (mBrightnessData < 0.01f) {
                mBrightnessData = 0.01f
            }
            var brightness = mBrightnessData + percent
            if (brightness > 1.0f) {
                brightness = 1.0f
            } else if (brightness < minBrightness) {
                brightness = minBrightness
            }
            val attributes = window.attributes
            attributes.screenBrightness = brightness
            showBrightnessDialog((brightness - minBrightness) / (1 - minBrightness))
            window.attributes = attributes
        }
    }

    /**
     * Hides the gesture dialog 1000 ms after release and seeks only while playing or paused,
     * guarding against a zero duration in the percent calculation.
     */
    override fun touchSurfaceUp() {
        if (mChangePosition) {
            val totalDuration = duration
            val progress = mSeekTimePosition * 100 / (if (totalDuration == 0) 1 else totalDuration)
            if (mBottomProgressBar != null) {
                mBottomProgressBar.progress = progress
            }
        }
        mTouchingProgressBar = false
        mHandler.removeMessages(MSG_WHAT_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG)
        mHandler.sendEmptyMessageDelayed(
            MSG_WHAT_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG,
            DELAY_MILLIS_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG
        )
        if (mChangePosition && gsyVideoManager != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            try {
                gsyVideoManager.seekTo(mSeekTimePosition.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val totalDuration = duration
            val progress = mSeekTimePosition * 100 / (if (totalDuration == 0) 1 else totalDuration)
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
        } else if (mChangeVolume && mVideoAllCallBack != null && isCurrentMediaListener) {
            mVideoAllCallBack.onTouchScreenSeekVolume(mOriginUrl, mTitle, this)
        }
    }

    /**
     * Each successful prepare, including after a resolution change, asks for the leaderboard
     * again.
     */
    override fun onPrepared() {
        super.onPrepared()
        initRankList()
    }

    private fun initRankList() {
        ApiManager.getInstance().getVideoRank(courseId, 1, ::handleInitRankList, ::handleInitRankListFail, activity, isNewHand)
    }


    /**
     * The first tick waits (position % coefficient) × 1000 ms: position 0 gives coefficient
     * seconds, and 3500 ms with coefficient 10 gives 0 ms.
     */
    private fun handleInitRankList(trainingVideoRank: TrainingVideoRank) {

        defaultCalorieRank = trainingVideoRank

        val delayMillis = (if (getCurrentPosition() == 0L) {
            defaultCalorieRank.coefficient.toLong()
        } else {
            getCurrentPosition() % defaultCalorieRank.coefficient
        }) * 1000L
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_CHANGE_RANK_LIST, delayMillis)
    }

    /**
     * Failure is ignored, so the leaderboard loop does not start and defaultCalorieRank stays
     * empty.
     */
    private fun handleInitRankListFail(errorMessage: String, code: String) {
    }

    /**
     * Scans every entry, so with several defaultPlay entries the last one wins. With none,
     * currentResolution stays null and an empty URL comes back.
     */
    fun getDefaultVideoResolution(): String {
        if (availableResolutions.isEmpty()) {
            return ""
        }
        availableResolutions.forEachIndexed { index, bean ->
            if (bean.defaultPlay) {
                currentResolution = bean
                mSourceResolutionPosition = index
                mPreSourceResolutionPosition = index
            }
        }
        try {
            // 事件埋点
            val params = HashMap<String, String?>()
            // first() throws on an empty URL list; the surrounding catch then skips only the
            // analytics event.
            params["默认分辨率"] = currentResolution?.videoUrls?.first() ?: ""
            AnalyticsManager.onEventObject(activity, "video_training", params)
        } catch (e: Exception) {
        }
        viewBinding.btnResolution.text = currentResolution?.name.toString()
        return currentResolution?.videoUrls?.firstOrNull() ?: ""
    }

    /**
     * position must be a valid index. Active states release the player and restart on the new URL
     * after 500 ms, while idle states just swap mUrl and prepare.
     */
    fun changeVideoResolution(position: Int) {
        isChangeResolution = true
        val preResolution = availableResolutions[position]
        val resolutionUrl = preResolution.videoUrls?.firstOrNull()
        if (mSourceResolutionPosition != position && !resolutionUrl.isNullOrBlank()) {
            try {
                // 事件埋点
                val params = HashMap<String, String?>()
                params["切换分辨率"] = preResolution.name
                AnalyticsManager.onEventObject(activity, "video_training", params)
            } catch (e: Exception) {
            }

            // For non-live playback, the current position is folded into lastPosition before
            // release, so the delayed restart seeks to the furthest point.
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                if (!isInLiveMode) {
                    val currentPos = getGSYVideoManager().currentPosition
                    if (currentPos > lastPosition) {
                        lastPosition = currentPos
                    }
                }
                onVideoPause()
                getGSYVideoManager().releaseMediaPlayer()
                cancelProgressTimer()
                hideAllWidget()
                mHandler.postDelayed({
                    setUp(resolutionUrl, mCache, mCachePath, mTitle)
                    if (!isInLiveMode) {
                        setSeekOnStart(lastPosition)
                    }
                    startPlayLogic()
                    cancelProgressTimer()
                    hideAllWidget()
                    startChangeVideoResolution()
                }, 500)
                // Updated at once, before the delayed restart, so resolveChangedResult after the
                // seek reads the new entry.
                mSourceResolutionPosition = position
            } else {
                if (!isInLiveMode && lastPosition > 0) {
                    setSeekOnStart(lastPosition)
                }
                viewBinding.btnResolution.text = availableResolutions[mSourceResolutionPosition].name
                mUrl = preResolution.videoUrls?.first() ?: ""
                mPreSourceResolutionPosition = mSourceResolutionPosition
                mSourceResolutionPosition = position
                prepareVideo()
            }

        }
    }

    /**
     * Index of the selected resolution and of the one before it; the switch listener's onError
     * restores the previous one.
     */
    private var mSourceResolutionPosition = 0
    private var mPreSourceResolutionPosition = 0

    /**
     * Restarts the speed loop at once, hiding the bottom bar so the speed label has room.
     */
    fun startShowNetSpeedForChangeResolution() {
        setViewShowState(mBottomProgressBar, View.INVISIBLE)
        mHandler.removeMessages(MSG_WHAT_SHOW_SPEED)
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_SPEED, 0)
    }

    /**
     * Stops the speed loop; onInfo calls it once frames render.
     */
    fun hideNetSpeed() {
        mHandler.removeMessages(MSG_WHAT_SHOW_SPEED)
    }

    override fun setSeekOnStart(seekOnStart: Long) {
        super.setSeekOnStart(seekOnStart)
    }

    /**
     * A saved error position is used once, picking the further of it and lastPosition, then
     * cleared before the base start.
     */
    override fun startPlayLogic() {
        if (positionWhenErrorHappen > 0 && !isInLiveMode) {
            if (positionWhenErrorHappen > lastPosition) {
                setSeekOnStart(positionWhenErrorHappen)
            } else {
                setSeekOnStart(lastPosition)
            }
            positionWhenErrorHappen = 0
        }

        super.startPlayLogic()
    }

    /**
     * True only for a remote, uncached source when Wi-Fi is off and the Wi-Fi tip is enabled;
     * local file and resource URLs never ask.
     */
    override fun isShowNetConfirm(): Boolean {
        return !mOriginUrl.startsWith("file") && !mOriginUrl.startsWith("android.resource") && !CommonUtil.isWifiConnected(context) && mNeedShowWifiTip && !gsyVideoManager.cachePreview(
            mContext.applicationContext,
            mCachePath,
            mOriginUrl
        )
    }

    /**
     * Same source test without the Wi-Fi conditions: whether losing the network stops playback for
     * this source.
     */
    val isShowNetIsUnavailable: Boolean
        get() = !mOriginUrl.startsWith("file") && !mOriginUrl.startsWith("android.resource") && !gsyVideoManager.cachePreview(
            mContext.applicationContext,
            mCachePath,
            mOriginUrl
        )

    /**
     * Created once. A new connection type sets mNetChanged, which onError checks. "NONE" pauses
     * and shows the no-network notice, and a metered network that needs confirmation pauses and
     * shows the Wi-Fi notice.
     */
    override fun createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = NetInfoModule(getActivityContext()!!.applicationContext) { netState ->
                if (mNetSate != netState) {
                    mNetChanged = true
                }
                mNetSate = netState
                if (TextUtils.equals(netState, "NONE")) {
                    onVideoPause()
                    showNetIsUnavailableDialog()
                } else if (!TextUtils.equals(netState, "WIFI") && isShowNetConfirm()) {
                    onVideoPause()
                    showWifiDialog()
                }
            }
            mNetSate = mNetInfoModule.currentConnectionType
        }
    }

    /**
     * Ignores taps with no URL. Offline on a remote source shows the notice unless already
     * playing; otherwise the tap toggles play and pause.
     */
    override fun clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        if (!NetworkUtils.isConnected(mContext) && isShowNetIsUnavailable && mCurrentState != CURRENT_STATE_PLAYING) {
            showNetIsUnavailableDialog()
            return
        }
        when (mCurrentState) {
            GSYVideoView.CURRENT_STATE_NORMAL, GSYVideoView.CURRENT_STATE_ERROR -> if (isShowNetConfirm()) {
                showWifiDialog()
                return
            } else {
                startButtonLogic()
            }
            CURRENT_STATE_PLAYING -> {
                try {
                    onVideoPause()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setStateAndUi(CURRENT_STATE_PAUSE)
                if (mVideoAllCallBack != null && isCurrentMediaListener) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this)
                    } else {
                        mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
                    }
                }
            }
            CURRENT_STATE_PAUSE -> {
                if (mVideoAllCallBack != null && isCurrentMediaListener) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this)
                    } else {
                        mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
                    }
                }
                try {
                    gsyVideoManager.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setStateAndUi(CURRENT_STATE_PLAYING)
            }
        }
    }

    /**
     * From idle it reports a start; from any other state it first applies the error resume point,
     * then reports a start error. Both paths prepare again.
     */
    override fun startButtonLogic() {
        if (mVideoAllCallBack != null && mCurrentState == GSYVideoView.CURRENT_STATE_NORMAL) {
            mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this)
        } else if (mVideoAllCallBack != null) {
            if (positionWhenErrorHappen > 0 && !isInLiveMode) {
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

    /**
     * Records the pause time and stops the training clock and speed loop together with playback.
     */
    override fun onVideoPause() {
        super.onVideoPause()
        bufferingVideoPauseTime = SystemClock.elapsedRealtime()
        sportCourseManager.pauseTraining()
        stopGetNetworkSpeedLoop()
    }

    /**
     * Live sessions resume without seeking to the old position, since the stream position is not
     * the saved one.
     */
    override fun onVideoResume() {
        if (isInLiveMode) {
            onVideoResume(false)
        } else {
            super.onVideoResume()
        }
        sportCourseManager.resumeTraining()
        startGetNetworkSpeedLoop()
    }

    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)
        bufferingVideoResumeTime = SystemClock.elapsedRealtime()
    }

    /**
     * Rendering start ends the speed loop; buffering end cancels the fallback check and syncs the
     * settings dialog to the current resolution.
     */
    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
        when (what) {
            IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> hideNetSpeed()
            IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                mHandler.removeMessages(10)
                videoSetting.changeCurrentResolution(currentResolution)
            }
        }
    }

    /**
     * Any pending switch player is released when playback ends.
     */
    override fun onCompletion() {
        super.onCompletion()
        releaseTmpManager()
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        releaseTmpManager()
    }

    /**
     * After any seek, the button label and currentResolution are synced with
     * mSourceResolutionPosition.
     */
    override fun onSeekComplete() {
        super.onSeekComplete()
        resolveChangedResult()
    }

    /**
     * Second player used by gsyMediaPlayerListener for a resolution switch; when non-null, it
     * replaces the main manager once ready.
     */
    private var tmpVideoManager: GSYVideoManager? = null

    private fun releaseTmpManager() {
        if (tmpVideoManager != null) {
            tmpVideoManager!!.releaseMediaPlayer()
            tmpVideoManager = null
        }
    }

    /**
     * Copies cache settings and URL onto the player's fields only while tmpVideoManager is set.
     */
    private fun resolveChangeUrl(cacheWithPlay: Boolean, cachePath: File?, url: String) {
        if (tmpVideoManager != null) {
            mCache = cacheWithPlay
            mCachePath = cachePath
            mOriginUrl = url
            mUrl = url
        }
    }

    /**
     * The selected entry must have at least one URL: first() on an empty or null list throws
     * NoSuchElementException.
     */
    private fun resolveChangedResult() {
        tmpVideoManager = null
        currentResolution = availableResolutions[mSourceResolutionPosition]
        val urls = currentResolution!!.videoUrls
        val urlString = (urls ?: emptyList<String>()).first()
        viewBinding.btnResolution.text = currentResolution!!.name
        resolveChangeUrl(mCache, mCachePath, urlString)
    }

    /**
     * 播放速度
     */
    fun setVideoSpeed(speed: Float) {
        if (speed <= 0) {
            setSpeed(0.1f)
        } else {
            setSpeed(speed)
        }
    }

    /**
     * Distance is shown as truncated kilometres with two decimals: 12500 m shows "12" and ".50",
     * and 1050 m shows "1" and ".05".
     */
    fun setTrainData(
        resist: Int,
        rpm: Int,
        power: Int,
        speed: Double,
        totalDistance: Double,
        totalCalorie: Double,
        totalTrainTime: Long,
        heartRate: Int
    ) {
        val distanceKm = totalDistance / 1000
        val distanceInteger = distanceKm.toInt()
        val distanceDecimal = ((distanceKm - distanceInteger) * 100).toInt()
        viewBinding.tvDistance.text = distanceInteger.toString()
        if (distanceDecimal < 10) {
            viewBinding.tvDistancePoint.text = ".0$distanceDecimal"
        } else {
            viewBinding.tvDistancePoint.text = ".$distanceDecimal"
        }
        // Playback speed follows cadence at 60 rpm per 1×, so 90 rpm plays at 1.5×.
        if (isOutdoorSceneRiding && isNeedSetVideoSpeed && speed > 0.0) {
            val videoSpeed = rpm / 60.0f
            LogUtils.d("视频播放倍速", "当前速度：--》$speed 当前倍数---》$videoSpeed")
            try {
                setVideoSpeed(videoSpeed)
            } catch (e: Exception) {
            }
        }
        lastReportResist = resist
        lastReportRpm = rpm
        lastReportPower = power
        lastReportSpeed = speed
        lastReportTotalDistance = totalDistance
        lastReportTotalCalorie = totalCalorie
        lastReportTotalTrainTime = totalTrainTime
        lastReportHeartRate = heartRate
        // Heart rate 144 with maximum 180 gives 80%, yellow in heart-rate mode; power 105 with
        // maximum 140 gives 75%, blue in power mode.
        if (isHeartRateTrainMode) {
            val heartRatePercent = (heartRate * 100.0 / maxHeartRate).toInt()
            viewBinding.tvPowerPercent.text = heartRatePercent.toString()
            viewBinding.tvPowerPercent.setTextColor(getPhaseTargetLeftTimeTextColor(heartRatePercent))
            viewBinding.powerTargetImageView.setData(heartRatePercent, currentPhaseTargetPercent)
        } else {
            val powerPercent = (power * 100.0 / maxPower).toInt()
            viewBinding.tvPowerPercent.text = powerPercent.toString()
            viewBinding.tvPowerPercent.setTextColor(getPhaseTargetLeftTimeTextColor(powerPercent))
            viewBinding.powerTargetImageView.setData(powerPercent, currentPhaseTargetPercent)
        }
        // With no bike readings and no connection, dashes replace the values; in heart-rate mode
        // power goes into tvHeartRate because of the label swap.
        if (resist <= 0 && power <= 0 && rpm <= 0 && !isBikeConnected) {
            viewBinding.tvResist.text = "-"
            viewBinding.tvRpm.text = "-"
            if (isHeartRateTrainMode) {
                viewBinding.tvHeartRate.text = "-"
            } else {
                viewBinding.tvPower.text = "-"
                viewBinding.tvPowerPercent.text = "-"
            }
        } else {
            viewBinding.tvResist.text = resist.toString()
            viewBinding.tvRpm.text = rpm.toString()
            if (isHeartRateTrainMode) {
                viewBinding.tvHeartRate.text = power.toString()
            } else {
                viewBinding.tvPower.text = power.toString()
            }
        }
        // The heart-rate value shows dashes until a reading or connection exists, written to
        // tvPower in heart-rate mode and to tvHeartRate otherwise.
        if (heartRate <= 0 && !isHeartRateConnected) {
            if (isHeartRateTrainMode) {
                viewBinding.tvPowerPercent.text = "-"
                viewBinding.tvPower.text = "-"
            } else {
                viewBinding.tvHeartRate.text = "-"
            }
        } else if (isHeartRateTrainMode) {
            viewBinding.tvPower.text = heartRate.toString()
        } else {
            viewBinding.tvHeartRate.text = heartRate.toString()
        }
        // Uploads at most once per period and never while training is paused; the position is sent
        // in whole seconds.
        val nowElapsedRealtime = SystemClock.elapsedRealtime()
        if (nowElapsedRealtime - lastUploadSportDataElapsedRealtime > uploadDataPeriodMillisecond) {
            if (!sportCourseManager.isPauseTraining()) {
                val position = (getCurrentPosition() / 1000).toInt()
                lastUploadSportDataElapsedRealtime = nowElapsedRealtime
                uploadSportData(resist, rpm, power, speed, totalDistance, totalCalorie, totalTrainTime, heartRate, position, 0)
            }
        }
    }

    /**
     * Sends the cached readings once more at the end, but only if some calories were ever
     * reported.
     */
    fun uploadSportDataForEndTraining() {
        if (lastReportTotalCalorie > 0.0) {
            val position = (getCurrentPosition() / 1000).toInt()
            uploadSportData(
                lastReportResist, lastReportRpm, lastReportPower, lastReportSpeed, lastReportTotalDistance,
                lastReportTotalCalorie, lastReportTotalTrainTime, lastReportHeartRate, position, 0
            )
        }
    }

    private fun uploadSportData(
        resist: Int,
        rpm: Int,
        power: Int,
        speed: Double,
        totalDistance: Double,
        totalCalorie: Double,
        totalTrainTime: Long,
        heartRate: Int,
        position: Int,
        score: Int
    ) {
        // Increments come from the previous upload's totals: totals of 50 then 62 kcal send 12.
        // The baselines advance before the request is made.
        val calorieIncrement = totalCalorie - lastUploadSportCalorie
        val distanceIncrement = totalDistance - lastUploadSportDistance
        lastUploadSportCalorie = totalCalorie
        lastUploadSportDistance = totalDistance
        ApiManager.getInstance().uploadTrainingCalorie(
            trainingId, position, calorieIncrement, distanceIncrement, heartRate, power, resist, rpm,
            speed, totalCalorie, totalDistance, score, 0, 0, 0,
            {
                if (!isHasUploadSport) {
                    isHasUploadSport = true
                }
            },
            onUploadSportDataFailListener,
            activity
        )
        // Skips saving the course data only when nothing grew and a first upload has already
        // succeeded.
        if (calorieIncrement <= 0.0 && distanceIncrement <= 0.0 && isHasUploadSport) {
            return
        }
        UserDataManager.getManager().saveCourseTrainingData(courseId, sportCourseManager.getSportDataMapObservable())
    }

    /**
     * Fragment errors fall back to an empty list or 0, so a result screen can still be built.
     */
    fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        return try {
            rankFragment.getTrainResultPhotoData()
        } catch (e: Exception) {
            LogUtils.d("用户头像", "error  -> ${e.localizedMessage}")
            ArrayList()
        }
    }

    fun getSelfRank(): Int {
        return try {
            rankFragment.selfRank
        } catch (e: Exception) {
            0
        }
    }

    fun getTotalRankUserCount(): Int {
        return try {
            rankFragment.totalRankUserCount
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Posted to the main looper. Live sessions release the player when mReleaseWhenLossAudio is
     * set; everything else pauses.
     */
    override fun onLossAudio() {
        Handler(Looper.getMainLooper()).post {
            if (mReleaseWhenLossAudio && isInLiveMode) {
                releaseVideos()
            } else {
                onVideoPause()
            }
        }
    }

    override fun onLossTransientAudio() {
        try {
            onVideoPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Furthest playback position in milliseconds, raised by setProgressAndTime and
     * changeVideoResolution and used as the resume point. positionWhenErrorHappen is cleared once
     * used.
     */
    var lastPosition = 0L
    private var positionWhenErrorHappen: Long = 0

    /**
     * ACTION_BATTERY_CHANGED is sticky, so registering delivers the current level at once; the two
     * registrations share one receiver and are removed together.
     */
    private fun register() {
        try {
            context.registerReceiver(batteryAndTimeChangedReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            context.registerReceiver(batteryAndTimeChangedReceiver, IntentFilter(Intent.ACTION_TIME_TICK))
        } catch (e: Exception) {

        }

    }

    /**
     * One unregister call removes every filter registered for this receiver.
     */
    private fun unregister() {
        try {
            context.unregisterReceiver(batteryAndTimeChangedReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the wall-clock time as HH:mm, on init and on each time tick.
     */
    private fun displaySystemTime() {
        val nowTimeMillis = System.currentTimeMillis()
        viewBinding.tvSysTime.text = TimeUtils.formatMillisecondsToTime(nowTimeMillis, "HH:mm")
    }


    /**
     * Listener for the switch player. Live playback swaps players as soon as it is prepared;
     * non-live playback first seeks to the current position and swaps in onSeekComplete.
     */
    private val gsyMediaPlayerListener = object : GSYMediaPlayerListener {

        override fun onPrepared() {
            tmpVideoManager?.let { resolveVideoManager ->
                resolveVideoManager.start()
                if (this@LorlavexVideoPlayer.isInLiveMode) {
                    GSYVideoManager.instance().releaseMediaPlayer()
                    GSYVideoManager.changeManager(resolveVideoManager)
                    val resolveListener = this
                    resolveVideoManager.setLastListener(resolveListener)
                    resolveVideoManager.setListener(resolveListener)
                    resolveVideoManager.setDisplay(mSurface)

                    changeUiToPlayingShow()
                    resolveChangedResult()
                    this@LorlavexVideoPlayer.startProgressTimer()
                } else {
                    resolveVideoManager.seekTo(getCurrentPosition())
                }

            }
        }

        override fun onAutoCompletion() {
        }

        override fun onCompletion() {
        }

        override fun onBufferingUpdate(percent: Int) {
        }

        // Releases the old player, makes the switch player the active manager, binds this listener
        // and the surface, then restores the playing UI and the progress timer.
        override fun onSeekComplete() {
            tmpVideoManager?.let { resolveVideoManager ->
                GSYVideoManager.instance().releaseMediaPlayer()
                GSYVideoManager.changeManager(resolveVideoManager)
                val resolveListener = this
                resolveVideoManager.setLastListener(resolveListener)
                resolveVideoManager.setListener(resolveListener)
                resolveVideoManager.setListener(resolveListener)
                resolveVideoManager.setDisplay(mSurface)

                changeUiToPlayingShow()
                resolveChangedResult()
                this@LorlavexVideoPlayer.startProgressTimer()

            }
        }

        // Restores the previous index, releases the switch player, then on the view's thread
        // resyncs the label and shows a "switch failed" toast.
        override fun onError(what: Int, extra: Int) {
            mSourceResolutionPosition = mPreSourceResolutionPosition
            tmpVideoManager?.let { resolveVideoManager ->
                resolveVideoManager.releaseMediaPlayer()
            }
            post {
                resolveChangedResult()
                Toast.makeText(mContext, "切换失败", Toast.LENGTH_SHORT).show()
            }
        }

        // Buffering on the switch player stops the progress timer but keeps the state as playing;
        // buffering end restarts it and toasts the new resolution name after a switch.
        override fun onInfo(what: Int, extra: Int) {
            when (what) {
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    cancelProgressTimer()
                    mCurrentState = GSYVideoView.CURRENT_STATE_PLAYING
                    updateStartImage()
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    videoSetting.changeCurrentResolution(currentResolution)
                    hideNetSpeed()
                    changeUiToPlayingShow()
                    startProgressTimer()
                    if (isChangeResolution) {
                        ToastUtils.showShortToast(activity, activity.getString(R.string.video_to_, availableResolutions[mSourceResolutionPosition].name))
                    }
                    isChangeResolution = false
                }

            }
        }

        override fun onVideoSizeChanged() {
        }

        override fun onBackFullscreen() {
        }

        override fun onVideoPause() {
        }

        override fun onVideoResume() {
        }

        override fun onVideoResume(seek: Boolean) {
        }

    }

    /**
     * Applies the larger inset on both sides: left 80 and right 0 give 80 px of padding or margin
     * on each side. Zero insets change nothing.
     */
    fun setDisplayCutoutSafeSize(safeInsetLeft: Int, safeInsetRight: Int) {
        val mNotchOffset = Math.max(safeInsetLeft, safeInsetRight)
        if (mNotchOffset > 0) {
            viewBinding.layoutSportView.setPadding(mNotchOffset, 0, mNotchOffset, 0)
            viewBinding.layoutTop.setPadding(mNotchOffset, 0, mNotchOffset, 0)

            val startView: View = viewBinding.start
            val startParams = startView.layoutParams
            if (startParams is ViewGroup.MarginLayoutParams) {
                startParams.setMargins(mNotchOffset, 0, mNotchOffset, 0)
                startView.layoutParams = startParams
            } else if (startParams is RelativeLayout.LayoutParams) {
                startParams.setMargins(mNotchOffset, 0, mNotchOffset, 0)
                startView.layoutParams = startParams
            } else if (startParams is LinearLayout.LayoutParams) {
                startParams.setMargins(mNotchOffset, 0, mNotchOffset, 0)
                startView.layoutParams = startParams
            } else {
                LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
            }

            val phaseTargetView: View = viewBinding.layoutPhaseTarget
            val phaseTargetParams = phaseTargetView.layoutParams
            if (phaseTargetParams is ViewGroup.MarginLayoutParams) {
                phaseTargetParams.setMargins(mNotchOffset, 0, mNotchOffset, 0)
                phaseTargetView.layoutParams = phaseTargetParams
            } else if (phaseTargetParams is RelativeLayout.LayoutParams) {
                phaseTargetParams.setMargins(mNotchOffset, 0, mNotchOffset, 0)
                phaseTargetView.layoutParams = phaseTargetParams
            } else if (phaseTargetParams is LinearLayout.LayoutParams) {
                phaseTargetParams.setMargins(mNotchOffset, 0, mNotchOffset, 0)
                phaseTargetView.layoutParams = phaseTargetParams
            } else {
                LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
            }
        }
    }

    /**
     * Message codes for mHandler; the buffering fallback uses the literal code 10, which must stay
     * distinct from these.
     */
    companion object {

        private val TAG = LorlavexVideoPlayer::class.java.simpleName

        private const val DELAY_MILLIS_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG = 1000L
        private const val DELAY_MILLIS_SHOW_SPEED = 3000L

        private const val MSG_WHAT_CHANGE_PLAY_BUTTON_TO_SMALL = 1 /// 将播按钮变小
        private const val MSG_WHAT_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG = 2
        private const val MSG_WHAT_DISPLAY_SYSTEM_TIME = 3
        private const val MSG_WHAT_SHOW_SPEED = 4
        /**
         * Code for the leaderboard refresh loop, started by handleInitRankList and rescheduled by
         * each tick.
         */
        private const val MSG_WHAT_CHANGE_RANK_LIST = 11
    }

}
