package com.fenlazo.bicycle.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlazo.bicycle.adapter.VideoImAdapter
import com.fenlazo.bicycle.adapter.VideoImShortAdapter
import com.fenlazo.bicycle.dialog.scoreExplainDialog
import com.fenlazo.bicycle.dialog.videoSendMessagePop
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.video.WirelessDisplayGuideActivity
import com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ImPreset
import com.fenlazo.support.api.resp.TrainingVideoRank
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.dsl.expand
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.AppImageView
import com.fenlazo.support.widget.RecyclerView.AdvertiseLinearLayoutManager
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R

/**
 * 全屏播放视频
 */
abstract class BaseVideoPlayer : YSStandardVideoPlayer {
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag) {}
    constructor(context: Context?) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    companion object

    private var courseBeginTimeMillis: Long = 0
    private var courseEndTimeMillis: Long = 0
    private var danmakuView: IDanmakuView? = null
    private var danmukuContext: DanmakuContext? = null
    private var durningTime = 0
    var isBottomIm = false
    private var isHasScore = false
    var isHideShortAnimating = false
    private var isIm = false
    private var isNewHand = false
    private var liveBeginTimeMillis: Long = 0
    private var liveEndTimeMillis: Long = 0
    private var livedTimeMillis: Long = 0
    var options = 0
    var testCombo = 0
    var trainingTimes = 0
    private val advertiseLinearLayoutManager = AdvertiseLinearLayoutManager(context)
    private var isSmartDevice = false
    private var isScoreCourse = false
    var defaultCalorieRank = TrainingVideoRank()
    var defaultScoreRank = TrainingVideoRank()
    var testComboScore = 0

    val imData = ArrayList<ImMsg>()
    private val imAdapter: VideoImAdapter by lazy { VideoImAdapter(imData) }
    val imManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    val imShortData = ArrayList<ImPreset>()
    private val imShortAdapter: VideoImShortAdapter by lazy { VideoImShortAdapter(imShortData) }
    private val videoSendPopwindow: videoSendMessagePop by lazy { videoSendMessagePop(activity) }
    /**
     * Slides right by the view's own width with no vertical movement.
     */
    val shortRvHideAnimation: TranslateAnimation by lazy {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            1F,
            Animation.RELATIVE_TO_SELF,
            0F,
            Animation.RELATIVE_TO_SELF,
            0F
        )
    }

    override fun init(context: Context) {
        super.init(context)
        setIfCurrentIsFullscreen(true)
        // 7,200,000 ms is two hours.
        setDismissControlTime(7200000)
        setLockLand(true)
        // Keep mScreenHeight as the long side whatever the orientation at init, because the aspect
        // check below relies on it.
        if (mScreenWidth > mScreenHeight) {
            val screenHeight = mScreenHeight
            mScreenHeight = mScreenWidth
            mScreenWidth = screenHeight
        }
        // 长屏手机目标提示左右留边
        if (mScreenHeight.toDouble() / mScreenWidth > 1.7777777777777777) {
            // Taller than 16:9 (1.777…). For example, 2340x1080 gives about 2.17, so both target
            // notices get a 64dp margin on each side.
            val dp2px = DensityUtils.dp2px(64F)
            findViewById<View>(R.id.layoutPowerTargetNotice)?.let { view ->
                (view.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                    params.marginStart = dp2px
                    params.marginEnd = dp2px
                }
            }
            findViewById<View>(R.id.layoutHeartRateTargetNotice)?.let { view ->
                (view.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
                    params.marginStart = dp2px
                    params.marginEnd = dp2px
                }
            }
        }
        initOnClickListener()
        initFont()
        if (EasyPermissions.hasPermissions(
                context,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            val systemService = context.getSystemService("location")
            if (systemService is LocationManager && systemService.isProviderEnabled("gps")) {
                try {
                    // Try GPS first and fall back to the network provider only when GPS has no
                    // fix. Any exception leaves the previous coordinates unchanged.
                    val lastKnownLocation = systemService.getLastKnownLocation("gps")
                    if (lastKnownLocation == null) {
                        systemService.getLastKnownLocation("network")?.let {
                            gpsLongitude = it.longitude
                            gpsLatitude = it.latitude
                        }
                    } else {
                        gpsLongitude = lastKnownLocation.longitude
                        gpsLatitude = lastKnownLocation.latitude
                    }
                } catch (e: Exception) {
                }
                try {
                    // The listener removes itself after its first update, so this yields one
                    // network fix, not continuous tracking.
                    systemService.requestLocationUpdates("network", 1000L, 0F, object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            gpsLongitude = location.longitude
                            gpsLatitude = location.latitude
                            systemService.removeUpdates(this)
                        }
                    })
                } catch (e: Exception) {
                }
            }
        }
        findViewById<View>(R.id.btnWirelessDisplay)?.setOnClickListener {
            // Failures from the event or the activity launch are ignored so a click never crashes
            // playback.
            try {
                LorlavexEventUtils.addButtonClickEvent("课中-投屏")
                WirelessDisplayGuideActivity.startActivity(activity)
            } catch (e: Exception) {
            }
        }
    }

    private fun initRankList() {
        if (!isInLiveMode()) {
            // Rankings are fetched only outside live mode. Type 1 fills the calorie default and
            // type 2 the score default.
            ApiManager.getInstance().getVideoRank(courseId, 1, {
                defaultCalorieRank = it
            }, { _, _ -> }, activity, isNewHand)
            if (isScoreCourse) {
                ApiManager.getInstance().getVideoRank(courseId, 2, {
                    defaultScoreRank = it
                    // Score upload waits until the score ranking has arrived, so it runs with the
                    // fetched rank, not the default.
                    uploadTrainingScoreAndUpdate()
                }, { _, _ -> }, activity, isNewHand)
            }
        }
        startGetGiveMeFiveData()
        if (isHasScore) {
            // Once the score layout is shown, later calls skip the show animation and listener
            // setup.
            if (layoutScore.visibility == View.VISIBLE)
                return
            layoutScore.visibility = View.VISIBLE
            layoutScore.startAnimation(scoreShowSet)
            layoutScore.setOnClickListener {
                scoreExplainDialog(activity).show()
            }
        }
    }

    // 测试用：模拟积分与连击提示
    private fun testTrainingScoreNotice(view: View) {
        sendMessage("测试")
        options = 1
        showShortPhase()
        if (bufferingStartRealtime > 0L)
            lagLog(702)
        else
            lagLog(701)
        val normalScore: Int
        val scoreGrade: Int
        // The cases use the combo count before it is incremented. Counts 2 and 4 give grades 3 and
        // 2. Count 6 resets the combo to 1 with grade 1. Any other count gives grade 4 with 75
        // points.
        when (testCombo) {
            2 -> {
                testComboScore = 25
                testCombo++
                normalScore = 25
                scoreGrade = 3
            }

            4 -> {
                testComboScore = 25
                testCombo++
                normalScore = 25
                scoreGrade = 2
            }

            6 -> {
                testCombo = 0
                testComboScore = 0
                testCombo++
                normalScore = 49
                scoreGrade = 1
            }

            else -> {
                testCombo++
                testComboScore = 25
                normalScore = 75
                scoreGrade = 4
            }
        }
        showTrainingScoreNotice(0, normalScore, scoreGrade, testCombo, testComboScore)
    }

    fun initData() {
        // The millisecond span is narrowed to Int, which holds spans up to about 24.8 days.
        durningTime = if (isInLiveMode())
            (liveEndTimeMillis - liveBeginTimeMillis).toInt()
        else
            (courseEndTimeMillis - courseBeginTimeMillis).toInt()
        if (isIm)
            initIm()
        else
            initDanmuku()
        initDevicesState()
        initBoxAndPump()
        initInteractData()
        layoutHeartRateTop.expand(50, 0)
        adaptation()
        if (isSmartDevice) {
            // 计算阶段列表最后一项需补充的宽度
            var lastItemWidth = ScreenUtils.getScreenWidth(activity) - dp_1 * 83
            for (phase in phaseTarget.reversed()) {
                val length = phase.end - phase.start
                // Phases of 40 or more are capped at 225dp. Phases of 11 to 39 take 5.625dp per
                // unit, which meets the cap at 40. Phases of 10 or less get a fixed 67.5dp.
                val itemWidth: Double = when {
                    length >= 40 -> dp_1 * 225.0
                    length > 10 -> dp_1 * 5.625 * length
                    else -> dp_1 * 67.5
                }
                val remain = lastItemWidth - itemWidth
                if (remain < 0.0)
                    break
                // The 4dp matches the spacing added by the SpaceItemDecoration below.
                lastItemWidth = (remain - dp_1 * 4).toFloat()
            }
            rvPhase?.addItemDecoration(SpaceItemDecoration((dp_1 * 4).toInt(), false, true, false, false))
            rvPhase?.layoutManager = advertiseLinearLayoutManager
            rvPhase?.adapter = videoPhaseAdapter
            videoPhaseAdapter.needAddLastItemWidth = lastItemWidth.toInt()
        }
        if (isInLiveMode() && isScoreCourse) {
            ApiManager.getInstance().getLiveBanner(courseId, { result ->
                if (result.size > 0) {
                    findViewById<AppImageView>(R.id.ivLiveAd)?.let { view ->
                        view.visibility = View.VISIBLE
                        view.loadImage(result.first().backgroundImage)
                        view.setOnClickListener {
                            WebViewActivity.startActivityForBannerV4(activity, result.first())
                        }
                    }
                }
            }, { _, _ -> }, activity)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // Danmaku is prepared only when IM is off, matching the choice made in initData.
        if (!isIm)
            onPrepareDanmaku()
        initRankList()
        initAnimation()
        startGetGiveMeFiveData()
    }

    private fun initDanmu() {
        ApiManager.getInstance().getBarragesFixs({
            danmuReadyList.addAll(it.items)
        }, { _, _ -> }, activity)
    }

    fun sendDanmu(content: String, type: Int = 0) { // 发送弹幕
        danmuSendPopupWin.dismiss()
        // The position is in milliseconds. Live mode uses elapsed live time plus 5s; otherwise it
        // uses the playback position plus 1.2s. It is sent in seconds, so 30000 ms of playback
        // becomes 31.2.
        val position: Double = if (isInLiveMode())
            (livedTimeMillis + 5000).toDouble()
        else
            (currentPosition + 1200).toDouble()
        saveBarrages(content, position / 1000.0, type)
        LorlavexDanmakuUtils().addDanmu(danmukuContext, danmakuView, isInLiveMode(), content, isSelf = true)
    }

    override fun startDismissControlViewTimer() {
        if (mCurrentState == 2) {
            // Clear any pending message 1 so repeated calls restart the 8s delay instead of
            // stacking it.
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 8000L)
        }
    }

    fun View.loadAnimator(propertyName: String, d: Long, fromX: Float, toX: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(this, propertyName, fromX, toX).apply {
            duration = d
        }
}
