package com.fenlazo.bicycle.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.adapter.VideoGiveMeFiveUserAdapter
import com.fenlazo.bicycle.adapter.VideoImAdapter
import com.fenlazo.bicycle.adapter.VideoImShortAdapter
import com.fenlazo.bicycle.adapter.VideoPhaseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.VideoDatePickDialog
import com.fenlazo.bicycle.dialog.VideoGetBoxPopupWindow
import com.fenlazo.bicycle.dialog.VideoInteractPopupWindow
import com.fenlazo.bicycle.dialog.VideoSettingV4Dialog
import com.fenlazo.bicycle.dialog.scoreExplainDialog
import com.fenlazo.bicycle.dialog.videoSendMessagePop
import com.fenlazo.bicycle.im.ChatRoomClient
import com.fenlazo.bicycle.manager.SportCourseBaseStrategy
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.video.WirelessDisplayGuideActivity
import com.fenlazo.bicycle.ui.video.v4.DanmuSendPopupWin
import com.fenlazo.bicycle.ui.video.v4.VideoEncouragePacketPopupWin
import com.fenlazo.bicycle.utils.ImFastClickUtils
import com.fenlazo.bicycle.utils.SoftKeyBoardListener
import com.fenlazo.bicycle.utils.SoundPlayUtils
import com.fenlazo.bicycle.utils.danmaku.JsonDanmakuParser
import com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuLoader
import com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuUtils
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.ClapsAddResp
import com.fenlazo.support.api.resp.CourseInteractResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.ImPreset
import com.fenlazo.support.api.resp.PlayListBean
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.api.resp.TrainingVideoRank
import com.fenlazo.support.api.resp.TreasureConfig
import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.resp.VideoFreezeResp
import com.fenlazo.support.bean.ImBean
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.bean.TrainRecordExtBean
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.dsl.dp
import com.fenlazo.support.dsl.expand
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.player.exo.EventLogger
import com.fenlazo.support.player.exo.Exo2PlayerManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.utils.NetSpeed
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.widget.AppImageView
import com.fenlazo.support.widget.ArcProgress2
import com.fenlazo.support.widget.GradientTextView
import com.fenlazo.support.widget.RecyclerView.AdvertiseLinearLayoutManager
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import com.flyco.roundview.RoundLinearLayout
import com.flyco.roundview.RoundTextView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetInfoModule
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.random.Random
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.VideoBrightness492Binding
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.IDisplayer
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import moe.codeest.enviews.ENDownloadView
import org.jetbrains.anko.dip
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import q.rorbin.badgeview.QBadgeView

/**
 * 在线课程视频播放器父类
 */
abstract class BaseVideoPlayer : YSStandardVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Must be assigned before birthDateConfirmDialog is first read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     *
     * Must be assigned before changeToNextResolution runs, since it is passed to the analytics
     * calls there.
     */
    lateinit var activity: BaseActivity

    /**
     * Bound only in initDanmuku, which initData calls when isIm is false. In chat mode it stays
     * null, and every danmaku helper checks for that before touching it.
     */
    var danmakuView: IDanmakuView? = null

    /******弹幕 ***/
    var danmukuContext: DanmakuContext? = null

    /**
     * Whole second of playback for which showNextPrizeTime last asked the server for a reward. The
     * -1 start means the first matching second always sends a request.
     */
    var requestBoxTime = -1

    /**
     * 训练时间，单位秒
     */
    private var durningTime = 0

    /**
     * Only read and cleared in this class. releaseTmpManager releases and nulls it on completion,
     * and resolveChangeUrl does nothing while it is null.
     */
    private var tmpVideoManager: GSYVideoManager? = null

    /**
     * 是否是心率联结带训练模式
     */
    protected var isHeartRateTrainMode: Boolean = false

    // 是否是帶點播放器，可拖動進度條
    var isSupportSeekPositon: Boolean = false

    /**
     * 当前分辨率信息
     */
    //分辨率
    protected var currentResolution: PlayListBean? = null

    /**
     * Public and never reassigned, so every caller works on this one list. A change made through
     * any reference is seen by all of them.
     *
     * 可用的分辨率列表
     */
    val availableResolutions = arrayListOf<PlayListBean>()

    /**
     * Set at the start of every changeVideoResolution call, even one that returns early. Cleared
     * when rendering starts, when buffering ends, or on info 10001.
     */
    private var isChangeResolution: Boolean = false

    // 切换档位重连需要记录刚进行切换档位操作,申明一个变量
    private var isChangeResolutioning = false

    /**
     * Furthest on-demand position in milliseconds. setProgressAndTime and changeVideoResolution
     * only ever raise it. Error recovery, resolution switches and startPrepare seek to it, so a
     * restart does not fall back to the start.
     */
    var lastPosition = 0L

    // 點播播放時間
    protected var positionWhenErrorHappen: Long = 0

    /**
     * 开始检查阶段进度
     *
     * Set only to true, so the fill-all backfill runs at most once per instance.
     */
    private var isCheckPhaseProgress = false

    /**
     * 开始检查阶段结束
     */
    private var isCheckPhaseEnd = false //是否已处理阶段结束

    /**
     * 记录上一次进度百分比
     */
    var lastSecondaryProgress = -1

    /**
     * Index of the last 500 ms slot handled by setProgressAndTime. Starting at -1 makes the first
     * tick pass the slot check.
     */
    var lastProgressSecondHalf = -1

    /**
     * 是否是带分的课程
     */
    protected var isScoreCourse = true

    /**
     * 当前节目
     *
     * 当前阶段是第几阶段
     */
    protected var currentPhaseTarget: CoursePhaseTargetResp? = null

    /**
     * 当前阶段完成多少
     */
    protected var currentPhaseTargetPercent = 0.toDouble()

    /**
     * Index of the phase last found by RxUtils.getCurrentCoursePhaseTarget. It is passed back in
     * as the start of the next search.
     */
    private var currentPhaseTargetPosition: Int = 0

    /**
     * 目标阶段的实体类
     */
    protected var nowTargetPhaseResp: CoursePhaseTargetResp? = null

    // 心率是否连接
    internal var isHeartRateConnected: Boolean = false

    /**
     * Volatile, so a write made on one thread is seen by readers on another. It does not make a
     * read followed by a write atomic.
     *
     * Marked volatile so a write from one thread is seen by reads on another.
     */
    @Volatile
    protected var isLiveHasCompletion: Boolean = false

    /**
     * Set by adaptation when the device reports the screen feature it checks for.
     */
    private var hasHeader = false

    /**
     * 防止循环欲切换
     */
    private var changeNextTime = 0

    /**
     * Stored by uploadSportData together with lastUploadSportScore and lastStandard, so that
     * uploadSportDataForEndTraining can resend the same values at the end.
     */
    private var lastPushTime: Int = 0  //记录最后一次上传的 pushTimes

    protected var upwardValue = 0.toDouble()//上升幅度

    protected var downwardValue = 0.toDouble()//下降幅度

    /**
     * 当前清晰度
     */
    private var mSourceResolutionPosition: Int = 0

    /**
     * Written alongside mSourceResolutionPosition. changeVideoResolution copies the old index here
     * only on its not-playing path.
     */
    private var mPreSourceResolutionPosition = 0

    /**
     * Drawable resource shown when the user's avatar fails to load. setCurrentUserInfo chooses it
     * by gender.
     */
    var myPhotoError = 0

    var nowPos = 0

    /**
     * changeState treats the items past this index as unread. With 30 messages and readPos 10 it
     * reports 30 − 10 − 1 = 19 new messages.
     */
    var readPos = 0

    /**
     * Stream clock in milliseconds, read from the Exo player during MSG_POLLING_PROGRESS. While it
     * is 0 or less, setProgressAndTime falls back to the system clock for live time.
     */
    var videoSeiTime: Long = 0

    /**
     * Set the first time the score lands in the 10–30 % band, so the first star's unlock animation
     * plays once. Later gains in that band play the small add animation instead.
     */
    var tarPosOne = false

    /**
     * Same one-shot role for the 30–80 % band and the second star.
     */
    var tarPosTwo = false

    /**
     * Same one-shot role for reaching 80 % of scoreTotal.
     */
    var tarPosThree = false

  /**
   * Server timestamp cursor for getClap. Each response's timestamp is sent with the next request,
   * so only newer claps come back.
   */
  private var afterTime: Long = 0

  /**
   * Same cursor role for getBarragesAct.
   */
  private var barrageafterTime: Long = 0

    // 从頭開始時間
    protected var courseBeginTimeMillis: Long = 0

    /**
     * 课程结束时间
     */
    protected var courseEndTimeMillis: Long = 0

    // 直播課開始時間
    var liveBeginTimeMillis: Long = 0    //直播开始时间

    // 直播課結束時間
    protected var liveEndTimeMillis: Long = 0

    /**
     * Whole second of live time last checked against configPumpList. A configured second therefore
     * opens the pump popup at most once while it lasts.
     */
    private var liveLastTime = 0L

    // 保存連接時的服務器時間, 毫秒
    protected var livedTimeMillis: Long = 0

    /**
     * Largest livedTimeMillis seen so far. setProgressAndTime clamps to it so that live elapsed
     * time never moves backward between ticks.
     */
    private var lastLivedTimeMillis = 0L

    /**
     * 3 600 000 ms, one hour.
     */
    private var lastLeftTimeMillis = 3600_000L

    var isBottomIm = false

    //是否需要在隐藏动画结束后回赞
    private var isClickBackGiveMeFive=false

    /**
     * Server-side chat switch. uploadSportData updates it from each upload response in chat mode.
     * The chat panel shows only when this and imShow are both true.
     */
    var isGlobalIm: Boolean = false

    protected var isHasScore: Boolean = false
    /**
     * While this is false, every uploadSportData call also saves training data, even when calories
     * and distance did not change.
     */
    private var isHasUploadSport = false

    /**
     * Chooses chat (true) or danmaku (false) in initData. When true, the danmaku pause, resume,
     * fetch and strength paths do nothing.
     */
    var isIm: Boolean = false

    /**
     * “有人给你点赞”隐藏动画是否已开始
     */
    private var isLoadingGiveMeFiveAnimation = false

    /**
     * Sent with rank requests. In the simulated rank lists it adds random jitter to other users'
     * values and changes how the visitor count is adjusted.
     */
    var isNewHand = false

    private var isPastBoxConfig = false  //是否已经过去了宝箱配置

    /**
     * True while the preset phrase panel is open. setProgressAndTime combines it with the keyboard
     * state in the flag it passes to interactPopupWindow.checkTime.
     */
    var isShortImShow = false

    internal var lastComboSaveNum = 0

    /**
     * Elapsed-realtime of the last accepted double tap. touchDoubleUp drops any tap within 2000 ms
     * of it.
     */
    private var lastDouchDoubleUpRealtime = 0L

    /**
     * 用来计算本次运动数据的距离
     * 上次上图表点的毫秒数
     */
    protected var lastImUploadDataMilliSecond = 0.toLong()

    /**
     * 上次上报的心率
     * 默认值 0
     */
    protected var lastReportHeartRate = 0

    /**
     * 上次上报的功率
     * 默认值 0
     */
    protected var lastReportPower = 0

    /**
     * 上次的阻力
     * 默认值 -1
     */
    protected var lastReportResist = -1

    /**
     * 上次上报的rpm
     * 默认值 0
     */
    protected var lastReportRpm = 0

    /**
     * 上次上报的速度 km/h
     * 默认值 0
     */
    protected var lastReportSpeed = 0.toDouble()

    /**
     * 上次上报的时候总的卡路里消耗
     */
    protected var lastReportTotalCalorie = 0.toDouble()

    /**
     * 上次上报的时候总的路程
     */
    protected var lastReportTotalDistance = 0.toDouble()

    /**
     * 上次上报的时候总的运动时间
     */
    protected var lastReportTotalTrainTime = 0.toLong()

    /**
     * 智能旋钮控制
     */
    private var lastSendSmartKnobCmdRealtime = 0L

    private var lastStandard: Int = 0  //记录最后一次标准状态

    /**
     * Last whole second of on-demand playback that was handled. The pump check fires only when the
     * second increases, so after a backward seek nothing fires until playback passes this value
     * again.
     */
    private var lastTime = 0

    /**
     * 上次上报的当次卡路里消耗(本次卡路里消耗量)
     */
    protected var lastUploadSportCalorie = 0.0

    /**
     * 上次上报运动数据的时间点(系统开机时间)
     */
    protected var lastUploadSportDataElapsedRealtime = 0.toLong()

    /**
     * 上次上报的当次路程(本次路程量)
     */
    protected var lastUploadSportDistance = 0.toDouble()

    private var lastUploadSportScore: Int = 0  //记录最后一次锻炼分数

    /**
     * Save count returned by Canvas.saveLayer in the chat list's onDraw. onDrawOver restores the
     * canvas to it after painting the fade mask.
     */
    var layerId = 0

    internal var mode = 0 //训练模式(0为无模式，1，只看视频，2，感觉训练，3，自由训练，4，力量训练，5，速度训练，6，长距离训练，7，教练训练 )

    /**
     * Id of the preset phrase group that showShortPhase animates. Copied from the current phase's
     * options when a phase starts.
     */
    var options = 0

    /**
     * Progress bar inside the brightness dialog, captured when showBrightnessDialog first inflates
     * the dialog.
     */
    private var pbBrightness: ProgressBar? = null

    /**
     * Index into treasuresList of the box being counted down to. checkBoxPhase advances it and
     * stops at the last index.
     */
    var phase = 0 //什么阶段

    /**
     * Latest total score passed to scoreAddToProgress.
     */
    var score = 0

    /**
     * Denominator for the star thresholds in scoreAddToProgress, which are 10 %, 30 % and 80 % of
     * this value.
     */
    protected var scoreTotal = 0

    /**
     * The user's running score. It is used for the score rank list, score uploads and every
     * setRankData call.
     */
    var thisScoreTotal = 0

    private var startPhaseProgressPosition = 0  //阶段进度条的起始位置

    /**
     * 课程id
     */
    protected var targetId = 0

    /**
     * Next resolution index tried by changeToNextResolution, always the current index plus one.
     */
    var targetPosition: Int = 0

    /**
     * showPhaseTargetLeftTime plays the phrase prompt only while this is 10 or less.
     */
    var trainingTimes = 0

    /**
     * 总奖励宝箱的数量
     */
    protected var treasureNum: Int = 0

    private val instance: BaseVideoPlayer by lazy {
        this
    }

    /**
     * Like the other lazy views below, this view is looked up by id on first read and then cached
     * for the player's lifetime.
     */
    val tvHeartRate: TextView by lazy {
        findViewById(R.id.tvHeartRateTop)
    }

    val layoutHeartRateTop: View by lazy {
        findViewById(R.id.layoutHeartRateTop)
    }

    val tvHeartRateName: TextView by lazy {
        findViewById(R.id.tvHeartRateName)
    }

    val ivHeartRate: ImageView by lazy {
        findViewById(R.id.ivHeartRate)
    }

    val layoutScore: ConstraintLayout by lazy {
        findViewById(R.id.layoutScore)
    }

    val testAddScore: Button by lazy { findViewById(R.id.btnTestAdd10) }

    //阶段相关view
    val ivPhaseChangeRight: ImageView by lazy {
        findViewById(R.id.ivPhaseChangeRight)
    }

    val ivPhaseChangeLeft: ImageView by lazy {
        findViewById(R.id.ivPhaseChangeLeft)
    }

    val pbPhaseTargetLeftTime: ArcProgress2 by lazy {
        findViewById(R.id.pbPhaseTargetLeftTime)
    }

    val layoutPrizeBox:View by lazy { findViewById(R.id.layoutPrizeBox) }

    val tvPhaseTargetLeftTime: TextView by lazy {
        findViewById(R.id.tvPhaseTargetLeftTime)
    }

    val tvPhaseTargetName: TextView by lazy {
        findViewById(R.id.tvPhaseTargetName)
    }

    val tvTargetInnerLeftTime: TextView by lazy {
        findViewById(R.id.tvTargetInnerLeftTime)
    }

    val tvTarget: TextView by lazy {
        findViewById(R.id.tvTarget)
    }

    protected val rvPhase: RecyclerView by lazy {
        findViewById(R.id.rvPhase)
    }

    //人刷礼物
    protected val rvGiveMeFiveUser: RecyclerView by lazy {
        findViewById(R.id.rvGiveMeFiveUser)
    }

    //一起刷5刷礼物
    protected val rvGiveMeFiveUserTogether: RecyclerView by lazy {
        findViewById(R.id.rvGiveMeFiveUserTogether)
    }

    /**
     * Font loaded from the app's assets on first use. The same Typeface is returned afterward.
     */
    val nowFrontttf by lazy {
        Typeface.createFromAsset(mContext.assets, "opposans-ultraitalic.ttf")
    }

    val rvIm: RecyclerView by lazy {
        findViewById(R.id.rvIm)
    }

    val layoutRvIm: FrameLayout by lazy {
        findViewById(R.id.layoutRvIm)
    }

    val rvgMessage: LinearLayout by lazy {
        findViewById(R.id.rvgMessage)
    }

    val tvImNewMessageNum: TextView by lazy {
        findViewById(R.id.tvImNewMessageNum)
    }

    val btnSendImMessage: TextView by lazy {
        findViewById(R.id.btnSendImMessage)
    }

    val btnShortIm: TextView by lazy {
        findViewById(R.id.btnShortIm)
    }

    val vDividerShortIm: View by lazy {
        findViewById(R.id.vDividerShortIm)
    }

    val rvShort: RecyclerView by lazy {
        findViewById(R.id.rvShort)
    }

    val ivBackImShortShadow: ImageView by lazy {
        findViewById(R.id.ivBackImShortShadow)
    }

    val ivShortPhase: ImageView by lazy {
        findViewById(R.id.ivShortPhase)
    }

    val layoutShortIm: RoundLinearLayout by lazy {
        findViewById(R.id.layoutShortIm)
    }

    val layoutActivity: ConstraintLayout by lazy {
        findViewById(R.id.layoutActivity)
    }

    val layoutIm: Group by lazy {
        findViewById(R.id.layoutIm)
    }

    val groupShortShow: Group by lazy {
        findViewById(R.id.groupShortShow)
    }

    val fragmentShortHide: FrameLayout by lazy {
        findViewById(R.id.fragmentShortHide)
    }

    val btnIm: ImageView by lazy {
        findViewById(R.id.btnIm)
    }

  private var lastGetHistoryMessagePosition = 0L

    /**
     * One animator instance, reused for every fade from opaque to clear. First access also
     * triggers the layoutShortIm lookup, so the same inflation rule applies.
     *
     * Fades a view from fully opaque to fully transparent; one instance is created on first use
     * and then reused.
     */
    val alpha_1_0 by lazy {
        AlphaAnimation(1.0f, 0.0f).apply {
            fillAfter = true
        }
    }

    //播放进度达到该百分比时，开始隐藏“有人给你点赞”动画
    val closePos = 0.91

    /**
     * Read once at construction, so a later nickname change is not seen by this player. It is sent
     * in ranks, danmaku and clap views.
     */
    val myNickName = UserDataManager.getManager().getUserNickName()

    /**
     * Read once at construction. Rank and clap code compares userId against it to find the user's
     * own row.
     */
    val myUid = UserDataManager.getManager().getUid().toLong()

    /**
     * Built eagerly, unlike the lazy views. Context is already set here because initializers run
     * after the super constructor.
     *
     * Built eagerly with the constructor's context. Lays items out horizontally, not reversed.
     */
    val advertiseLinearLayoutManager =
        AdvertiseLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * 是否是自由训练
     */
    protected var isFreeTraining: Boolean = false

    /**
     * Colour returned by getPhaseTargetLeftTimeTextColor when the target percent is zero or less.
     */
    protected val textColorDefault by lazy {
        context.resources.getColor(R.color.black_1a1a1a)
    }

    /**
     * Colour bands for getPhaseTargetLeftTimeTextColor. The power_target_5 set below is used only
     * for the ring and five-zone power modes.
     */
    private val phaseTargetLeftTimeGreyTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.grey_bd)
    }

    private val phaseTargetLeftTimeBlueTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.blue_ff)
    }

    private val phaseTargetLeftTimeGreenTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.green_49)
    }

    private val phaseTargetLeftTimeYellowTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.yellow_ff)
    }

    private val phaseTargetLeftTimeRedTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.red_ff)
    }

    private val phaseTargetLeftTimeBrownTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.red_bb)
    }

    private val phaseTargetLeftTimePurpleTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.purple_92)
    }

    private val phaseTargetFiveGrayTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.power_target_5_gray)
    }

    private val phaseTargetFiveBlueTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.power_target_5_blue)
    }

    private val phaseTargetFiveGreenTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.power_target_5_green)
    }

    private val phaseTargetFiveYellowTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.power_target_5_yellow)
    }

    private val phaseTargetFiveRedTextColor by lazy {
        ContextCompat.getColor(mContext, R.color.power_target_5_red)
    }

    companion object {
        const val NOTCH_IN_SCREEN_VOIO_MARK = 32
        const val ROUNDED_IN_SCREEN_VOIO_MARK = 8

        private const val DELAY_MILLIS_SHOW_SPEED: Long = 3000
        private const val DELAY_MILLIS_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG: Long = 1000
        private const val MSG_WHAT_CHANGE_PLAY_BUTTON_TO_SMALL = 1
        private const val MSG_WHAT_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG = 2
        private const val MSG_WHAT_HIDE_TRAINING_SCORE_NOTICE = 3
        private const val MSG_WHAT_HIDE_GIVE_ME_FIVE_SINGLE = 4
        private const val MSG_WHAT_HIDE_GIVE_ME_FIVE_TOGETHER = 5
        private const val MSG_WHAT_GET_GIVE_ME_DATA = 6
        private const val MSG_WHAT_SHOW_TREASURES_RED_NUM = 7
        private const val MSG_WHAT_SHOW_SPEED = 9
        private const val MSG_WHAT_CHANGE_RANK_LIST = 11
        private const val MSG_WHAT_PROGRESS_TARGET = 12
        private const val MSG_WHAT_IM_HISTORY_MSG_LIST = 13
        private const val MSG_WHAT_HIDE_FIRST_TARGET = 8
        private const val DELAY_MILLIS_HIDE_TRAINING_SCORE_NOTICE: Long = 3000
        private const val DELAY_MILLIS_GET_GIVE_ME_DATA: Long = 7500
        private const val DELAY_MILLIS_HIDE_GIVE_ME_FIVE: Long = 4000
        private const val DELAY_MILLIS_HIDE_TOGET_GIVE_ME_FIVE: Long = 2000
        private const val DELAY_MILLIS_PROGRESS_UPDATE: Long = 50
        /**
         * The rank simulation below writes the 2000-row cap as a literal rather than reading this
         * constant.
         */
        const val IN_RANK_COUNT = 2000
        private const val DELAY_MILLIS_HIDE_TREASURES = 1500L
        private const val DELAY_MILLIS_HIDE_FIRST_TARGET: Long = 3000

        /**
         * These are the what values that onHandleMessage dispatches on. Methods below post them by
         * raw number (1, 2, 3, 6, 7, 9, 11, 12), so the two must stay in step.
         */
        const val MSG_DIS = 1  // 消除UI
        const val MSG_DIS_PROGRESS = 2  // 消除进度提示
        const val MSG_DIS_TRAINING_SCORE = 3  // 消除训练得分提示
        const val MSG_UPLOAD_DATA = 6 // 定时刷新击掌数据
        const val MSG_NOTIFY_BOX = 7 // 通知宝箱
        const val MSG_HIDDEN_SPEED = 9 // 刷新网速
        const val MSG_RANK_INTERVAL = 11 // 实时排名
        const val MSG_POLLING_PROGRESS = 12 // 阶段训练
        const val MSG_UI_REFRESH_IM = 13 // IM消息刷新ui
    }

    //SEI 需要拿VideoPlayTimeStamp
    var isNeedGetSeiTime = true

    /**
     * One shared SimpleDateFormat, which is not thread-safe, so format only from one thread. The
     * pattern has no hour field, so 62 min 5 s shows as 02:05.
     *
     * A single shared instance; SimpleDateFormat is not thread-safe, so use it from one thread
     * only. HH gives 24-hour time, e.g. 14:05:09.
     */
    val dateFormat = SimpleDateFormat("HH:mm:ss")

    /**
     * 165 ms, which is five of the 33 ms frames defined below. hideDuration is twice that, ten
     * frames.
     */
    val showDuration = 165L

    val hideDuration = 330L

    //课程动画第几帧时间戳
    //每帧约33毫秒
    val frame = 33L

    /**
     * Views that make up the someone-clapped-for-you notice. They are shown, animated in and
     * hidden together.
     */
    private val groupSomeOneGiveMeFive = listOf<Int>(R.id.rvGiveMeFiveUser, R.id.tvGiveMeFiveUserNotice, R.id.tvGiveMeFiveUserText)

    /**
     * Read once at construction. uploadSportData sends 1 when this is false and 0 when it is true.
     */
    var userMale = UserDataManager.getManager().getUserIsMan()

    /**
     * 当前目标值
     */
    var nowTarget = -1.0

    //强力界面分辨率
    val switchResolutionPopupWindow: VideoSettingV4Dialog by lazy {
        // Built on first access with the resolution that is current at that moment. A choice in
        // the dialog is routed to changeVideoResolution with the chosen index.
        VideoSettingV4Dialog(activity, currentResolution, availableResolutions, LorlavexVideoPlayerToggleCallback, { changeVideoResolution(it) })
    }

    val firWorksPopwindow: VideoGetBoxPopupWindow by lazy {
        // Its getBoxNum drives the red badge in MSG_NOTIFY_BOX and the hide rule for missed boxes
        // in showNextPrizeTime.
        VideoGetBoxPopupWindow(activity)
    }

    /**
     * Built with the prize view and with callbacks bound to this player. showNextPrizeTime and
     * isGlobalImOpenCheck read its isShowing to keep the box and chat panel out of its way.
     */
    val interactPopupWindow: VideoInteractPopupWindow by lazy {
        // isInLiveMode is evaluated once, at first access, so the window keeps that mode for the
        // player's lifetime.
        VideoInteractPopupWindow(
                activity,
                isInLiveMode,
                layoutPrizeBox,
                InteractPopupSubmit(this),
                InteractPopupVisibilityToggle(this),
                InteractPopupVisibilitySnapshot(this)
        )
    }

    /**
     * Collects the best and worst calorie and score ranks, plus the current and longest combo,
     * during the session. The combo values are sent with each uploadSportData call.
     */
    val trainRecordExtBean = TrainRecordExtBean()

    /**
    视频错误界面
     */
    protected var layoutNoNetworkNotice: View? = null

    protected var layoutNotWifiNotice: View? = null

    var layoutBoxIsVisible = false

    var layoutImIsVisible = false

    /**
     * Set while the phrase list's hide slide runs, so hideShortLayout does not restart it midway.
     */
    var isHideShortAnimating = false

    /**
     * Kept up to date by the keyboard listener registered in initInteractData. It feeds the
     * interaction popup check in setProgressAndTime.
     */
    private var isKeyBoardShow = false

    private val layoutSportView: View by lazy {
        findViewById(R.id.layoutSportView)
    }

    private val tvResolution: RoundTextView by lazy {
        findViewById(R.id.tvResolution)
    }

    /**
     * dip() multiplies by display density and truncates to Int. At density 2.75 this is 2 px, at
     * 3.0 it is 3 px.
     *
     * Pixels per dp, used to convert dp values to pixels.
     *
     * getDimension returns the value in pixels as a float, already scaled for the screen density.
     */
    val dp_1 by lazy { resources.getDimension(R.dimen.dp_1) }

    /**
     * Chooses between the scrolling phase list rvPhase (true) and the single countdown layout
     * layoutPhaseTarget (false) for phase display and progress.
     */
    var isSmartDevice  = true

    //阶段目标
    val phaseTarget = ArrayList<CoursePhaseTargetResp>()

    private val videoPhaseAdapter: VideoPhaseAdapter by lazy {
        // Wraps phaseTarget directly, so progress written into its items is what the adapter
        // draws.
        VideoPhaseAdapter(activity, phaseTarget)
    }

    /**
     * Seconds at which the pump-up popup appears. Filled by the getPumpConfig response in
     * initBoxAndPump.
     */
    private var configPumpList = ArrayList<Int>()

    /**
     * Box configs sorted by randomPos in milliseconds. The field phase indexes into this list.
     */
    protected var treasuresList = ArrayList<TreasureConfig>()

    protected val treasuresBadge: QBadgeView by lazy {
        QBadgeView(mContext)
    }

    protected var trainingSumReward = TreasureRewardResp()

    /**
     * 弹幕是否显示
     */
    //本地弹幕开关
    protected var danmuShow = UserDataManager.getManager().isLocalDanmuOpen()

    /**
     * im是否显示
     */
    //本地私信开关
    var imShow = UserDataManager.getManager().isLocalImOpen()

    //最大功率
    protected var maxPower = UserDataManager.getManager().getUserMaxPower()

    //最大心率
    internal var maxHeartRate = UserDataManager.getManager().getUserMaxHeartBeat()

    /**
     * 上传数据频率,毫秒值，默认1s
     *
     * 10 000 ms, i.e. 10 s.
     */
    var uploadDataPeriodMillisecond = 10 * 1000

    /**
     * 图表上传数据频率
     *
     * 3 000 ms, i.e. 3 s.
     */
    var imUploadDataPeriodMilliSecond = 3 * 1000

    /**
     * Lower bound for window brightness in onBrightnessSlide. The dialog's 0–100 scale starts at
     * this value.
     */
    private val minBrightness = 0.05F

    /**
     * 获赞列表
     */
    //刷五后界面的谁刷了你5刷数据
    val giveMeFiveUserData = arrayListOf<ClapResp>()

    //人刷礼物adapter
    protected val giveMeFiveUserAdapter: VideoGiveMeFiveUserAdapter by lazy {
        VideoGiveMeFiveUserAdapter(mContext, giveMeFiveUserData)
    }

    /**
     * 获赞列表
     */
    //刷礼物一起刷
    val giveMeFiveUserTogetherData = arrayListOf<ClapResp>()

    //人刷礼物adapter
    protected val giveMeFiveUserTogetherAdapter: VideoGiveMeFiveUserAdapter by lazy {
        VideoGiveMeFiveUserAdapter(mContext, giveMeFiveUserTogetherData)
    }

    /**
     * 弹幕列表
     */
    val danmuReadyList =   arrayListOf<BarragesFixedResp>()

    /**
     * 发弹幕窗口
     */
    //布局 弹幕相关布局
    val danmuSendPopupWin: DanmuSendPopupWin by lazy {
        // Popup for composing a danmaku. It offers the preset lines in danmuReadyList, and its
        // callback is bound to this player.
        DanmuSendPopupWin(activity, danmuReadyList, DanmuSendCallback(this))
    }

    /**
     * Takes activity at the moment of first access. Assigning a different activity afterwards does
     * not rebuild the dialog.
     */
    //选择生日平dialog
    protected val birthDateConfirmDialog: VideoDatePickDialog by lazy {
        VideoDatePickDialog.build(
                BirthDateDialogConfigurer(
                        this,
                        Calendar.getInstance().apply {
                            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                            timeZone = TimeZone.getDefault()
                            time = Date(UserDataManager.getManager().getUserBirthDay())
                        }
                ))
    }

    //卡路里排行榜预设声
    var defaultCalorieRank = TrainingVideoRank()

    /**
     * Replaced by the type 2 rank response. changeUserScoreRank scales copies of its items and
     * never changes the stored ones.
     */
    var defaultScoreRank = TrainingVideoRank()

    /**
     * Test counters driven only by testTrainingScoreNotice.
     */
    var testComboScore = 25

    var testCombo = 0

    //第一次激活反馈
    //IM
    //第一次
    private var isFirst = true

    /**
     * Chat list model, shared with imAdapter, so every change must be followed by a notify call.
     * It starts with the course notice, which has enterType -1.
     */
    val imData = arrayListOf<ImMsg>()

    private val imAdapter: VideoImAdapter by lazy { VideoImAdapter(context, imData) }

    val imManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Preset phrase groups from the course chat detail. Each group id is matched against options.
     */
    val imShortData = arrayListOf<ImPreset>()

    /**
     * Tapping a phrase sends its text, with the group id as the message enterType.
     */
    private val imShortAdapter: VideoImShortAdapter by lazy { VideoImShortAdapter(context, imShortData) { id, _, text -> sendMessage(text, id) } }

    // true while the message list is scrolled to its last item
    var canScroll = true

    private val videoSendPopwindow: videoSendMessagePop by lazy {
        videoSendMessagePop(activity, VideoSendPopwindowCallback(this))
    }

    /**
     * Same single-instance rule as alpha_1_0, here fading rvShort from opaque to clear.
     *
     * Slides right by the view's own width with no vertical movement.
     */
    val shortRvHideAnimation: TranslateAnimation by lazy {
        // Ten frames of 33 ms, so the slide takes 330 ms. Without fillAfter the view snaps back
        // when it ends, so hideShortLayout hides the group in its end callback.
        TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
        ).apply {
            duration = frame * 10
        }
    }

    /**
     * 悬浮交互记录点
     */
    //互动数据
    private val interactMap = HashMap<Int, CourseInteractResp>()

    /**
     *  小阶段动画
     */
    var shortPhaseAnim = AnimatorSet()

    //videoFreezeLayout 视频冻结
    private val videoFreezeData = arrayListOf<ImMsg>()

    /**
     * Avatar URL stored by setCurrentUserInfo and shown in the clap-together view.
     */
    var myPhoto = ""

    /**
     * SVGA views for the score stars. The StartGet views play when a star unlocks, the Add views
     * play on later gains, and the Progress views are stepped to a frame that shows progress
     * within a band.
     */
    protected val svgScoreStartGet1 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreStartGet1)
    }

    protected val svgScoreStartGet2 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreStartGet2)
    }

    protected val svgScoreStartGet3 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreStartGet3)
    }

    protected val svgScoreAdd1 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreAdd1)
    }

    protected val svgScoreAdd2 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreAdd2)
    }

    protected val svgScoreAdd3 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreAdd3)
    }

    protected val svSomeOneGiveMeFive by lazy {
        findViewById<SVGAImageView>(R.id.svSomeOneGiveMeFive)
    }

    protected val svgGiveMeFiveTogether by lazy {
        findViewById<SVGAImageView>(R.id.svgGiveMeFiveTogether)
    }

    protected val ivScoreStart1Progress by lazy {
        findViewById<SVGAImageView>(R.id.ivScoreStart1Progress)
    }

    protected val ivScoreStart2Progress by lazy {
        findViewById<SVGAImageView>(R.id.ivScoreStart2Progress)
    }

    protected val ivScoreStart3Progress by lazy {
        findViewById<SVGAImageView>(R.id.ivScoreStart3Progress)
    }

    //保存所有人集合，可能点赞可能无点赞
    private var clapResult: ArrayList<ClapResp> = ArrayList()

    /**
     * Each set is one instance for the player's lifetime. Adding animations to it on every show
     * would keep piling nodes onto the same set, so build it once and only restart it.
     *
   * Fades in over 900 ms with a 44 dp vertical offset. giveMeFiveHideAnimation below mirrors it.
   */
    //刷五
    val giveMeFiveLayoutShowAnimation by lazy {
        // showAnimation(0, …) works in absolute pixels. This set moves X from 40 px to 0 while
        // fading in, over showDuration (165 ms). The set's duration overrides its children's
        // durations.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = showDuration
        }
    }

    val giveMeFiveHideAnimation by lazy {
        // Moves X from 0 to −40 px while fading out, over 330 ms. initAnimation attaches the
        // listener that hides the views and may start a clap-back.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, -40f))
            addAnimation(AlphaAnimation(1.0f, 0.0f))
            duration = hideDuration
        }
    }

    //分数显示动画合集
    val scoreShowSet by lazy {
        // Slides in from 350 px to the right and fades in, over ten frames (330 ms).
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 350f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = 10 * frame
        }
    }

    val TextViewAnimShow by lazy {
        // Type 2 is parent-relative, so Y runs from 1 to 0: the view rises by one full parent
        // height while fading in over 165 ms.
        AnimationSet(true).apply {
            addAnimation(showAnimation(2, 0f, 0f, 1f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = showDuration
        }
    }

    val scoreTvShowSet by lazy {
        // Slides 40 px and fades in, waiting 7 frames (231 ms) and then running for 165 ms.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = 7 * frame
            duration = 5 * frame
        }
    }

    val scoreNumShowSet by lazy {
        // Same slide, starting 2 frames later (297 ms), so the number follows its label.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = 9 * frame
            duration = 5 * frame
        }
    }

    val getScoreAnimiShow by lazy {
        // Slides 80 px and fades in, with a 165 ms delay and a 165 ms run.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = 5 * frame
            duration = 5 * frame
        }
    }

    /*
    分数动画 分数num部分动画
     */
    val getScoreAnimiNumShow by lazy {
        // Same delay as getScoreAnimiShow but runs for 231 ms. Its listener reacts when the number
        // has finished showing.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = 5 * frame
            duration = 7 * frame
            setAnimationListener(ScoreAnimiNumShowListener(this@BaseVideoPlayer))
        }
    }

    val getPumpScoreAnimiNumShow by lazy {
        // Same timing as getScoreAnimiNumShow, with the pump-specific listener.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = 5 * frame
            duration = 7 * frame
            setAnimationListener(PumpScoreAnimiNumShowListener(this@BaseVideoPlayer))
        }
    }

    /*
        动画合集  获得新分数，分数显示部分消失动画
        */
    val getScoreAnimiHide by lazy {
        // Rises 20 px and fades out after 66 frames (2178 ms) over 165 ms. fillAfter keeps the
        // view hidden afterward.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, 0f, 0f, -20f))
            addAnimation(AlphaAnimation(1.0f, 0.0f))
            startOffset = 66 * frame
            duration = 5 * frame
            fillAfter = true
        }
    }

    /*
    连击动画合集  分数显示部分动画
    */
    val getComboAnimiShow by lazy {
        // Slides 80 px and fades in over 165 ms with no delay.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = 5 * frame
        }
    }

    /*
    连击动画合集  分数num部分动画
    */
    val getComboAnimiNumShow by lazy {
        // Runs for 231 ms. Its listener handles the end of the combo number.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = 7 * frame
            setAnimationListener(ComboAnimationListener(this@BaseVideoPlayer))
        }
    }

    /*
   连击分数动画 连击 显示动画合集
   */
    val comboShowSet by lazy {
        // comboShowSet, comboX and comboNum each run for 264 ms, starting 0, 66 and 132 ms in, so
        // the combo word, the x and the number appear one after another.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = 8 * frame
        }
    }

    /*
     *  连击动画 x 显示动画合集
     */
    val comboX by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = frame * 2
            duration = 8 * frame
        }
    }

    //连击
    val comboNum by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = 4 * frame
            duration = 8 * frame
        }
    }

    /**
     * Dispatches on msg.what, not on the what parameter. Several branches repost themselves, which
     * forms the timed loops.
     */
    override fun onHandleMessage(what: Int, msg: Message?) {
        when (msg?.what) {
            MSG_DIS -> {
                // In live mode the start button always hides. The top bar hides only while
                // playing.
                if (isInLiveMode) {                    //直播模式的播放按钮隐藏
                    mStartButton.visibility = View.GONE
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        findViewById<View>(R.id.layout_top)?.visibility = View.GONE
                    }
                    return
                }
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    mStartButton.visibility = View.GONE
                    findViewById<View>(R.id.layout_top)?.visibility = View.GONE
                }
            }
            MSG_DIS_PROGRESS -> {
                // Arrives 1000 ms after a touch ends, posted by handlerSendBrightnessDialog.
                dismissProgressDialog()
                dismissVolumeDialog()
                dismissBrightnessDialog()
            }
            MSG_DIS_TRAINING_SCORE -> {
                // Arrives 3000 ms after a score notice, posted by hideTrainingScoreNotice.
                findViewById<View>(R.id.tvTrainingScoreNotice)?.visibility = View.GONE
                findViewById<View>(R.id.tvTrainingScoreComboNotice)?.visibility = View.GONE
            }
            MSG_UPLOAD_DATA -> {
                // Reposts itself before fetching, so the fetch repeats every
                // uploadDataPeriodMillisecond (10 000 ms) until a pause or release removes what 6.
                mHandler.sendEmptyMessageDelayed(MSG_UPLOAD_DATA, uploadDataPeriodMillisecond.toLong())
                getGiveMeFiveData()
            }
            MSG_NOTIFY_BOX -> {
                // The badge shows the popup's box count and hides at zero. showTreasureRedNum
                // posts this 1500 ms after a reward.
                val i = firWorksPopwindow.getBoxNum
                val tvBoxRed = findViewById<TextView>(R.id.tvBoxRed)
                if (tvBoxRed != null) {
                    if (i > 0) {
                        tvBoxRed.visibility = View.VISIBLE
                        tvBoxRed.text = firWorksPopwindow.getBoxNum.toString()
                    } else {
                        tvBoxRed.visibility = View.GONE
                    }
                }
            }
            MSG_HIDDEN_SPEED -> {
                // Repeats every 3000 ms, but the text only refreshes while the label is on screen.
                // startShowNetSpeedForChangeResolution starts the loop and hideNetSpeed stops it.
                mHandler.sendEmptyMessageDelayed(MSG_HIDDEN_SPEED, 3000)
                val tvNetSpeed = findViewById<TextView>(R.id.tvNetSpeed)
                if (tvNetSpeed != null) {
                    if (tvNetSpeed.isShown) {
                        val n = NetSpeed.getNetSpeed()
                        tvNetSpeed.text = getTextSpeed(n)
                    }
                }
            }
            MSG_RANK_INTERVAL -> {
                val videoTotalTime = duration / 1000// 视频总时间
                val currentPosition = getCurrentPosition() / 1000// 当前进度
                // rate is the fraction played, because the coefficient divides out: 300 s into a
                // 1200 s video gives 0.25. Other users' calories are scaled by it to estimate
                // where they stood at this point.
                val rate = currentPosition * 1.0 / defaultCalorieRank.coefficient / (videoTotalTime * 1.0 / defaultCalorieRank.coefficient)
                // Copies each item so scaling leaves defaultCalorieRank untouched. Each tick
                // rescales from the stored values.
                val list = ArrayList(defaultCalorieRank.items.map { it.copy() })
                // The user is inserted when the list has fewer than 2000 rows, or when their
                // calories beat the last row scaled by rate. list.last() is only reached when the
                // list is full, so an empty list does not reach it.
                val hasNewItem = list.size < 2000 || lastUploadSportCalorie > (list.last().calorie * rate)
                if (hasNewItem) {
                    list.add(TrainingRankResp(lastUploadSportCalorie, userId = myUid, userName = myNickName))
                }
                list.forEach {
                    if (it.userId != myUid) {
                        // Random jitter from randomNumberList is added only for new users. The
                        // user's own row always takes lastUploadSportCalorie.
                        it.calorie = it.calorie * rate + if (isNewHand) defaultCalorieRank.randomNumberList[Random.nextInt(defaultCalorieRank.randomNumberList.size)] else 0.0
                    } else {
                        it.calorie = lastUploadSportCalorie
                    }
                }
                // Sorted highest first, then ranked from 1. myRank stays 0 if the user was not
                // inserted.
                list.sortByDescending { it.calorie }
                var myRank = 0
                list.forEachIndexed { index, trainingRankResp ->
                    trainingRankResp.rank = index + 1
                    if (trainingRankResp.userId == myUid) {
                        myRank = trainingRankResp.rank
                    }
                }
                // Adds one to the visitor count for the user when they are not a new user and the
                // count is at most 2000. Otherwise the count is used as given.
                val videoVisited = if (isNewHand.not() && defaultCalorieRank.videoVisited <= 2000) {
                    defaultCalorieRank.videoVisited + 1// 视频实时用总人数
                } else {
                    defaultCalorieRank.videoVisited// 视频列表获取用总人数
                }
                var rank = 0
                // 最后一名更新
                if (hasNewItem.not()) {
                    if (lastUploadSportCalorie > 0) {
                        // Outside the list, the rank is interpolated between the last listed row
                        // and videoVisited. With 5000 visitors, a lowest listed value of 100 and
                        // 50 calories, rank = 5000 − 3000 / 100 × 50 = 3500. With zero calories
                        // the user is ranked last.
                        rank = (defaultCalorieRank.videoVisited - (defaultCalorieRank.videoVisited - 2000) / list.last().calorie * lastUploadSportCalorie).toInt()
                    } else {
                        rank = videoVisited
                    }
                } else {
                    if (list.size > 1) {
                        // Inside the list the sorted position is used. A list holding only the
                        // user leaves rank at 0.
                        rank = myRank
                    }
                }
                rank.let {
                    if (it > 0) {
                        // Zero is skipped for the best rank, so a tick without a rank does not
                        // overwrite it. The worst rank takes any value.
                        trainRecordExtBean.calorieRankHighest = Math.min(it, trainRecordExtBean.calorieRankHighest)
                    }
                }
                trainRecordExtBean.calorieRankLowest = Math.max(rank, trainRecordExtBean.calorieRankLowest)
                setRankData(TrainingCalorieRanksResp(list, TrainingRankResp(lastUploadSportCalorie, nickname = myNickName, rank = rank, userId = myUid), videoVisited), true, thisScoreTotal)
                // Next tick delay: the coefficient in seconds as milliseconds, reduced modulo the
                // position. A coefficient of 10 at 3000 ms gives 10 000 % 3000 = 1000 ms.
                var calorieInterval = defaultCalorieRank.coefficient * 1000L// 时间间隔
                // this.getCurrentPosition() reads the position in milliseconds, not the local value in
                // seconds declared above. A zero position is skipped because a Long modulo by zero
                // throws.
                if (this.getCurrentPosition() != 0L) {
                    calorieInterval = (calorieInterval % getCurrentPosition())
                }
                mHandler.sendEmptyMessageDelayed(MSG_RANK_INTERVAL, calorieInterval)
            }
            MSG_POLLING_PROGRESS -> {
                // Live time counts from liveBeginTimeMillis. It uses the stream's own clock from
                // the Exo player when that player is in use, otherwise the system clock. On demand
                // uses the playback position.
                val time: Long = if (isInLiveMode) {                    //sei有延时，有时间误差，直播用sei时间
                    var liveTime = LorlavexSystem.currentTimeMillis() - liveBeginTimeMillis
                    if (isNeedGetSeiTime) {
                        val player = gsyVideoManager.player

                        if (player is Exo2PlayerManager) {
                            videoSeiTime = player.currentLiveTime
                            liveTime = videoSeiTime - liveBeginTimeMillis
                        } else {
                            LorlavexSystem.currentTimeMillis()
                        }
                    }
                    liveTime
                } else {
                    getCurrentPosition()
                }
                val dura = time.toInt()
                val thisPhaseTarget = currentPhaseTarget
                // Phase bounds are whole seconds and inclusive at both ends, while dura is in
                // milliseconds.
                if (thisPhaseTarget != null && dura / 1000 >= thisPhaseTarget.start && dura / 1000 <= thisPhaseTarget.end) {
                    if (!isSmartDevice) {
                        // Countdown bar value is the remaining milliseconds of the phase: end 120
                        // s at 75 000 ms gives 45 000.
                        val progress = ((thisPhaseTarget.end * 1000 - dura))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            pbPhaseTargetLeftTime?.setProgress(progress, true)
                        } else {
                            pbPhaseTargetLeftTime?.setProgress(progress)
                        }
                    } else {
                        // Elapsed milliseconds inside the phase, which equals dura − start × 1000:
                        // start 60 and end 120 at 75 000 ms give 15 000.
                        val progress = ((thisPhaseTarget.end * 1000 - thisPhaseTarget.start * 1000) - (thisPhaseTarget.end * 1000 - dura))
                        // On first seeing a phase more than one ahead of the list start, for
                        // example after joining late or seeking, the list jumps there once and the
                        // earlier phases are marked full.
                        if (thisPhaseTarget.phase - startPhaseProgressPosition > 1 && isCheckPhaseProgress == false) {
                            startPhaseProgressPosition = thisPhaseTarget.phase - 1
                            isCheckPhaseProgress = true
                            rvPhase?.scrollToPosition(startPhaseProgressPosition)
                            if (thisPhaseTarget.phase > 0) {
                                for (i in 0 until thisPhaseTarget.phase) {
                                    // Full progress is the phase length in milliseconds. Entries 0
                                    // up to phase − 1 are filled.
                                    phaseTarget[i].progress = (phaseTarget[i].end - phaseTarget[i].start) * 1000
                                }
                            }
                            videoPhaseAdapter.setPhase(startPhaseProgressPosition)
                        } else {
                            // Only moves forward, so a backward seek keeps the list on the
                            // furthest phase reached.
                            startPhaseProgressPosition = Math.max(startPhaseProgressPosition, thisPhaseTarget.phase - 1)
                            videoPhaseAdapter.setProgress(progress, startPhaseProgressPosition)
                            rvPhase?.smoothScrollToPosition(startPhaseProgressPosition)
                            // targetPxWidth receives the phase length in seconds.
                            advertiseLinearLayoutManager.targetPxWidth = phaseTarget[startPhaseProgressPosition].end - phaseTarget[startPhaseProgressPosition].start
                            isCheckPhaseProgress = true
                            isCheckPhaseEnd = true
                        }
                    }
                } else if (isCheckPhaseEnd == false && startPhaseProgressPosition > 0) {
                    // After the last window has ended, all phases are marked complete once through
                    // setPhase(size).
                    if (isSmartDevice) {
                        videoPhaseAdapter.setPhase(phaseTarget.size)
                        isCheckPhaseEnd = true
                    }
                }
                // Polls every 50 ms until a pause, a resolution change or release removes what 12.
                mHandler.sendEmptyMessageDelayed(MSG_POLLING_PROGRESS, 50)
            }

            // The list arrives in msg.obj. A value of another type casts to null, and
            // notifyChangeImAdapter then only adjusts scrolling.
            MSG_UI_REFRESH_IM -> {
                // ui刷新
                @Suppress("UNCHECKED_CAST")
                notifyChangeImAdapter(msg?.obj as? List<ImMsg>)
            }
        }
    }

    /**
     * Formats bytes per second. 0 gives 0KB/s; below 1024 gives plain bytes; below 1 MiB gives
     * whole KB, so 2047 → 1KB/s; below 1 GiB gives MB to one decimal, half up, so 1 572 864 → 1.5
     * MB/s. Negative or larger values give an empty string.
     */
    fun getTextSpeed(speed: Long): String {
        val textSpeed: String
        if (speed == 0L) {
            textSpeed = "0KB/s"
        } else if (speed in 0..1023) {
            textSpeed = speed.toString() + "B/s"
        } else if (speed >= 1024 && speed < 1048576) {
            textSpeed = (speed / 1024).toString() + "KB/s"
        } else if (speed >= 1048576 && speed < 1073741824) {
            val bigDecimal = BigDecimal(speed)
            val bigDecimal1 = BigDecimal(1048576.0)
            textSpeed = java.lang.Double.toString(bigDecimal.divide(bigDecimal1)
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toDouble()) + " MB/s"
        } else {
            textSpeed = ""
        }
        return textSpeed
    }

    /**
     * Steps to the next resolution that has a URL. changeNextTime only ever grows, so from the
     * sixth call on this method just logs and returns.
     */
    fun changeToNextResolution() {
        var isFindMyVideoResolution = false
        changeNextTime++
        if (changeNextTime > 5) {
            val t_properties = HashMap<String, String>()
            t_properties["自动切换分辨率"] = "次数大于5次取消切换"
            AnalyticsManager.onEventObject(activity, "video_training", t_properties)
            return
        }
        targetPosition = mSourceResolutionPosition + 1
        var oldName = ""
        try {
            // Reading past the end of the list throws. The exception is swallowed and oldName
            // stays empty.
            oldName = availableResolutions[targetPosition].name
        } catch (e: Exception) {

        }

        // 从下一档开始找第一个有播放地址的分辨率
        var newPosition = targetPosition
        // Entries without URLs are skipped. If no entry from targetPosition on has one, nothing
        // changes.
        for (i in targetPosition until availableResolutions.size) {
            val bean = availableResolutions[i]
            if (bean.videoUrls != null && bean.videoUrls!!.isNotEmpty()) {
                newPosition = i
                isFindMyVideoResolution = true
                break
            }
        }
        if (isFindMyVideoResolution) {
            val properties = HashMap<String, String>()
            properties["自动切换分辨率"] = "新:" + availableResolutions[newPosition].name + ",旧:" + oldName
            AnalyticsManager.onEventObject(activity, "video_training", properties)
            changeVideoResolution(newPosition)
        }

    }

    override fun init(context: Context) {
        // Sets up locked landscape full screen, normalises the screen metrics, adjusts margins on
        // tall screens, reads the location once and binds the cast button.
        super.init(context)
        setIfCurrentIsFullscreen(true)
        // 7 200 000 ms, two hours. startDismissControlViewTimer below re-arms its own 8000 ms hide
        // instead.
        setDismissControlTime(7200000)
        setLockLand(true)
        // After the swap mScreenHeight holds the longer side and mScreenWidth the shorter,
        // whatever the orientation. The touch handlers swap them back while in landscape.
        if (mScreenWidth > mScreenHeight) {
            val screenHeight = mScreenHeight
            mScreenHeight = mScreenWidth
            mScreenWidth = screenHeight
        }
        // 长屏手机目标提示左右留边
        if (mScreenHeight.toDouble() / mScreenWidth > 1.7777777777777777) {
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
            // Runs only when the GPS provider is enabled. It takes the last known GPS fix first
            // and falls back to the network provider's fix.
            if (systemService is LocationManager && systemService.isProviderEnabled("gps")) {
                try {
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
                    // Asks for network updates every 1000 ms with no distance filter, then removes
                    // the listener on the first fix. This gives a single refresh of gpsLongitude
                    // and gpsLatitude. Failures such as a missing permission are swallowed.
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
            try {
                LorlavexEventUtils.addButtonClickEvent("课中-投屏")
                WirelessDisplayGuideActivity.startActivity(activity)
            } catch (e: Exception) {
            }
        }
    }

    private fun initRankList() {
        // For on-demand courses, loads the rank bases: type 1 for calories and type 2 for score.
        // The score response is followed by a score upload.
        if (!isInLiveMode) {
            ApiManager.getInstance().getVideoRank(courseId, 1, {
                defaultCalorieRank = it
            }, { _, _ -> }, activity, isNewHand)
            if (isScoreCourse) {
                ApiManager.getInstance().getVideoRank(courseId, 2, {
                    defaultScoreRank = it
                    uploadTrainingScoreAndUpdate()
                }, { _, _ -> }, activity, isNewHand)
            }
        }
        startGetGiveMeFiveData()
        if (isHasScore) {
            // Returns when the panel is already visible, so the panel animates and gets its click
            // handler only once.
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
        // lagLog gets 702 when a buffering start was recorded and 701 otherwise. lagLog has no
        // branch for 701.
        if (bufferingStartRealtime > 0L)
            lagLog(702)
        else
            lagLog(701)
        val normalScore: Int
        val scoreGrade: Int
        // Cycles testCombo. From 0, 1, 3 and 5 it shows grade 4 with 75 points. At 2, 4 and 6 it
        // shows grade 3, 2 and 1. The value 6 resets the combo to 1 with no combo score.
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
        // The difference is treated as milliseconds: later code divides it by 1000 and 60 to get
        // minutes. A 30-minute course gives 1 800 000.
        durningTime = if (isInLiveMode)
            (liveEndTimeMillis - liveBeginTimeMillis).toInt()
        else
            (courseEndTimeMillis - courseBeginTimeMillis).toInt()
        // Chat and danmaku are exclusive; only one of them is initialised.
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
                val itemWidth: Double = when {
                    length >= 40 -> dp_1 * 225.0
                    length > 10 -> dp_1 * 5.625 * length
                    else -> dp_1 * 67.5
                }
                val remain = lastItemWidth - itemWidth
                if (remain < 0.0)
                    break
                lastItemWidth = (remain - dp_1 * 4).toFloat()
            }
            rvPhase?.addItemDecoration(SpaceItemDecoration((dp_1 * 4).toInt(), false, true, false, false))
            rvPhase?.layoutManager = advertiseLinearLayoutManager
            rvPhase?.adapter = videoPhaseAdapter
            // The adapter gets the leftover as extra width for its last item.
            videoPhaseAdapter.setNeedAddLastItemWidth(lastItemWidth.toInt())
        }
        // Live scored courses show the first banner, which opens its page when tapped.
        if (isInLiveMode && isScoreCourse) {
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
        // Runs when the base player reports the media prepared: danmaku (outside chat mode), rank
        // bases, clap animations, then the loops. initRankList also calls startGetGiveMeFiveData,
        // which clears pending what 6 and what 11 before reposting them.
        super.onPrepared()
        if (!isIm)
            onPrepareDanmaku()
        initRankList()
        initAnimation()
        startGetGiveMeFiveData()
    }

    private fun initDanmu() {
        // Appends the preset danmaku lines offered by danmuSendPopupWin. onPrepareDanmaku calls it
        // only while the view is unprepared.
        ApiManager.getInstance().getBarragesFixs({
            danmuReadyList.addAll(it.items)
        }, { _, _ -> }, activity)
    }

    fun sendDanmu(content: String, type: Int = 0) { // 发送弹幕
        // Saves the message ahead of now: live at livedTimeMillis + 5000 ms, on demand at position
        // + 1200 ms. Both are sent in seconds, so 61 000 ms becomes 62.2. The message is also
        // drawn locally at once as the user's own.
        danmuSendPopupWin.dismiss()
        val position: Double = if (isInLiveMode)
            (livedTimeMillis + 5000).toDouble()
        else
            (getCurrentPosition() + 1200).toDouble()
        saveBarrages(content, position / 1000.0, type)
        LorlavexDanmakuUtils().addDanmu(danmukuContext, danmakuView, isInLiveMode, content, isSelf = true)
    }

    override fun startDismissControlViewTimer() {
        // Only in state 2, re-arms what 1 (MSG_DIS) for 8000 ms. That message hides the start
        // button and the top bar.
        if (mCurrentState == 2) {
            mHandler.removeMessages(1)
            mHandler.sendEmptyMessageDelayed(1, 8000L)
        }
    }

    /**
     * Builds an ObjectAnimator on the named float property of this view. Callers start it or add
     * it to a set.
     */
    fun View.loadAnimator(propertyName: String, d: Long, fromX: Float, toX: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(this, propertyName, fromX, toX).apply {
            duration = d
        }

    /**
     * Whether the signed-in account is the course's teacher, who joins the chat as its admin. The
     * accounts of this app are members only, so it never is.
     */
    private fun isTeacherLogin(): Boolean = false

    private fun initIm() {
        // Loads the course chat detail and seeds the list with the notice. It then binds the list,
        // the presets and the panel buttons, and applies the visibility switches. On failure the
        // chat entry points are hidden. The activity is passed as the request's lifecycle owner.
        isGlobalImOpenCheck()

        ApiManager.getInstance().getImCourseDetail(courseId = courseId, callback = { im ->
            //公告
            imData.add(ImMsg(attach = im.notice, enterType = -1))
            CacheManager.getInstance().getUserInfo { user ->
                //注入用户信息
                imAdapter.setParams(
                    uid = "${user.id}",
                    admin = if (isTeacherLogin()) 1 else 0,
                    enterType = im.currentEnterType
                )
                InitImUserCallback(this, im).invoke(user)
            }
            rvIm.adapter = imAdapter
            rvIm.layoutManager = imManager
            rvIm.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScroll records whether the last item is fully visible.
                    // notifyChangeImAdapter auto-scrolls only then; otherwise it shows the unread
                    // count.
                    if (imManager.findLastCompletelyVisibleItemPosition() == imManager.itemCount - 1) {
                        canScroll = true
                    } else {
                        canScroll = false
                    }

                    // When the end of the list comes into view and interactions exist, the popup
                    // is asked to refresh with no new data.
                    if (imManager.findLastVisibleItemPosition() == imManager.itemCount - 1
                        && interactMap.isNotEmpty()
                    ) {
                        //说明需要刷新互动状态
                        interactPopupWindow.setInteractNextData(interactData = null)
                    }
                }
            })
            rvShort.adapter = imShortAdapter
            imShortData.clear()
            imShortData.addAll(im.preset)
            if(imShortData.isEmpty()) {
                //没有短语隐藏左边控件，间距调整
                btnShortIm?.visibility = View.GONE
                vDividerShortIm?.visibility = View.GONE
                // Without presets, the phrase button and divider are removed and the send button
                // gets a 15 dp left padding instead.
                btnSendImMessage.setPadding(15.dp,btnSendImMessage.paddingTop,btnSendImMessage.paddingRight,btnSendImMessage.paddingBottom)

            }
            imShortAdapter.notifyDataSetChanged()

            rvIm.setOnClickListener {
                if (fragmentShortHide.visibility == View.VISIBLE) {
                    hideShortLayout()
                }
            }

            rvgMessage.setOnClickListener {
                moveToBottom()
                hideShortLayout()
            }

            btnSendImMessage.setOnClickListener {
                hideShortLayout()
                videoSendPopwindow.show(btnSendImMessage)
            }

            fragmentShortHide.setOnClickListener {
                hideShortLayout()
            }

            btnShortIm.setOnClickListener {
                if (fragmentShortHide.visibility == View.VISIBLE) {
                    //隐藏短语
                    hideShortLayout()
                    return@setOnClickListener
                }

                imShortAdapter.notifyDataSetChanged()

                btnShortIm.setTextColor(Color.parseColor("#EF595B"))

                isShortImShow = true

                ivShortPhase?.visibility = View.GONE
                groupShortShow?.visibility = View.VISIBLE
                ivBackImShortShadow?.visibility = View.VISIBLE

                // The shadow fades in over three frames (99 ms).
                ivBackImShortShadow.loadAnimator(
                    propertyName = "alpha",
                    d = frame * 3, fromX = 0f, toX = 1f
                ).start()

                // The two translations in one set add up. short slides rvShort in from one own
                // width to the right until it sits 20 px left of rest, over 330 ms. long then
                // waits 330 ms and moves it back 20 px over 264 ms, so it settles at rest.
                val long = showAnimation(
                    0,
                    0f,
                    20f
                ).apply {
                    duration = 8 * frame
                    startOffset = 10 * frame
                }
                val short = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    1f,
                    Animation.ABSOLUTE,
                    -20f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f
                ).apply {
                    duration = frame * 10
                }
                AnimationSet(true).apply {
                    addAnimation(short)
                    addAnimation(long)
                }.also {
                    rvShort.startAnimation(it)
                }
            }
            doTopGradualEffect()
            setImBtnImage()
        }, failed = { _, _ ->
            btnIm?.visibility = View.GONE
            layoutIm?.visibility = View.GONE
        }, lifecycleOwner = activity as LifecycleOwner)
    }

    internal fun notifyChangeImAdapter(msgs: List<ImMsg>?) {
        // Merges a batch of incoming messages. Interaction start (type 4) and end (type 5)
        // messages drive the popup instead of the list. Other messages are appended, or they
        // replace the last item when that item's enterType is 1. One try wraps the whole batch, so
        // an exception, such as imData being empty, drops the remaining messages.
        msgs?.let {
            try {
                it.forEach { msg ->
                    if (msg.canShowIm()) {
                        var type = 0
                        try {
                            // extension holds JSON. A missing or non-numeric type leaves type at
                            // 0, which is handled as a chat message.
                            type = JSONObject(msg.extension).optString("type").toInt()
                        } catch (ex: Exception) {
                        }
                        if (type == 4 || type == 5) {
                            //是互动信息
                            try {
                                JSONObject(msg.extension).also { obj ->
                                    val id = obj.optString("id").toInt()
                                    val pos = obj.optString("pos").toInt()
                                    // Ids not in interactMap, which initInteractData fills, are
                                    // ignored.
                                    interactMap[id]?.let { interactData ->
                                        when (type) {
                                            4 -> {
                                                //互动开始
                                                interactData.actualStartPosition = pos
                                                // The end is the reported start plus the preset
                                                // duration, so pos 120 with a duration of 30 gives
                                                // 150.
                                                interactData.actualEndPosition =
                                                    interactData.actualStartPosition + interactData.presetDuration
                                                interactPopupWindow.setInteractNextData(
                                                    interactData = interactData
                                                )
                                            }
                                            5 -> {
                                                //互动结束,需要把互动小黄条消失
                                                interactPopupWindow.clearInteractData(id = id)
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                            }
                        } else {
                            if (imData.last().enterType == 1){
                                imData[imData.lastIndex] = msg
                                imAdapter.notifyItemRangeChanged(imData.size-1,1)
                            }else {
                                imData.add(msg)
                                imAdapter.notifyItemInserted(imData.size - 1)
                            }
                        }
                    }
                }

            } catch (ex: Exception) {
            }
        }

        if (canScroll) {
            moveToBottom()
        } else {
            changeState()
        }
    }

    private fun hideShortLayout() {
        // Slides the phrase list out and hides the panel when the slide ends. Animation callbacks
        // fire when the view next draws, so attaching the listener right after startAnimation
        // still catches the start.
        if (!isHideShortAnimating) {
            rvShort.startAnimation(shortRvHideAnimation)
            shortRvHideAnimation.setAnimationListener(object :
                Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isHideShortAnimating = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isHideShortAnimating = false
                    groupShortShow?.visibility = View.GONE
                    ivBackImShortShadow?.visibility = View.GONE
                    btnShortIm.setTextColor(Color.parseColor("#b8ffffff"))
                    isShortImShow = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
    }

    /**
     * Fades the top 39 dp of the chat list. onDraw opens an offscreen layer, and onDrawOver paints
     * a transparent-to-black gradient with DST_IN, which keeps the drawn items only as opaque as
     * the gradient. It then restores the layer.
     */
    private fun doTopGradualEffect() {
        //消息列表顶部渐变消失效果
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        val mPaint = Paint().apply {
            this.xfermode = xfermode
        }
        val linearGradient =
            LinearGradient(
                0F, 0F, 0F, dp_1 * 39, intArrayOf(
                    Color.TRANSPARENT, Color.BLACK
                ), null, Shader.TileMode.CLAMP
            )
        rvIm.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(
                c: Canvas,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.onDraw(c, parent, state)
                // The list fills its container when its height is equal or larger. A shorter list
                // skips the layer, and therefore the fade.
                if (parent.height >= (rvIm.parent as ViewGroup).height) {
                    //view没有占满，说明首部不需要渐变消失
                    layerId = c.saveLayer(
                        0f,
                        0f,
                        parent.width.toFloat(),
                        parent.height.toFloat(),
                        mPaint,
                        Canvas.ALL_SAVE_FLAG
                    )
                }
            }

            override fun onDrawOver(
                c: Canvas,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (layerId > 0) {
                    mPaint.xfermode = xfermode
                    mPaint.shader = linearGradient
                    c.drawRect(0F, 0F, parent.right.toFloat(), dp_1 * 39, mPaint)
                    mPaint.xfermode = null
                    c.restoreToCount(layerId)
                }
            }
        })
    }

    internal fun sendMessage(text: String, type: Int = 0) {
        // Sends through the shared chat client with the playback offset in milliseconds,
        // courseType 1 for live and 2 for on demand, and type as enterType (a preset group id or
        // 0). Failures are swallowed.
        try {
            ChatRoomClient.getInstance().sendTextMessage(
                imBean = ImBean(
                    content = text,
                    courseId = courseId.toInt(),
                    offset = getCurrentPosition().toInt(),
                    enterType = type,
                    courseType = if (isInLiveMode) 1 else 2
                )
            )
            moveToPosition(
                manager = imManager,
                rvIm,
                n = imAdapter.itemCount - 1
            )
        } catch (e: Exception) {
        }
    }

    private fun initDanmuku() {
        // Binds the danmaku view and configures its context. Drawing only starts after
        // onPrepareDanmaku prepares it.
        danmakuView = findViewById<View>(R.id.danmaku_view) as IDanmakuView?
        val maxLinesPair = HashMap<Int, Int>()
        // Scrolling right-to-left danmaku are limited to 2 rows.
        maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 2 //设置该行最大显示行数

        val overlappingEnablePair = HashMap<Int, Boolean>()
        overlappingEnablePair[BaseDanmaku.TYPE_SCROLL_RL] = true //设置是否禁止重叠
        overlappingEnablePair[BaseDanmaku.TYPE_FIX_TOP] = true

        danmukuContext = DanmakuContext.create()
        danmukuContext?.apply {
            // Half transparency, a 3 px stroke, 1.2× scroll speed and 1.2× size.
            setDanmakuTransparency(0.5f)
            setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3.0f)
                .setDuplicateMergingEnabled(false)//相同弹幕重复过滤
                .setScrollSpeedFactor(1.2f)//设置滚动弹幕滚动速度因子。此因子用于调整弹幕滚动速度，值越大，弹幕速度越快，反之越慢。
                .setScaleTextSize(1.2f)//设置缩放字体大小，不是文本大小本身，而是弹幕大小本身
                .setCacheStuffer(SpannedCacheStuffer(), object : BaseCacheStuffer.Proxy() {
                    override fun prepareDrawing(danmaku: BaseDanmaku, fromWorkerThread: Boolean) {
                    }

                    override fun releaseResource(danmaku: BaseDanmaku) {
                    }
                })
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
            //必须设置否则弹幕不显示
            danmakuView?.setCallback(object : DrawHandler.Callback {
                override fun prepared() {
                    // Drawing starts as soon as prepare finishes.
                    danmakuView?.start()
                }

                override fun updateTimer(timer: DanmakuTimer) {}
                override fun danmakuShown(danmaku: BaseDanmaku?) {
                }

                override fun drawingFinished() {
                }
            })
            danmakuView?.enableDanmakuDrawingCache(true)
        }
        setDanMuBtnImage()
    }

    fun setDanMuBtnImage() {
        // Does nothing when danmakuView is null, as in chat mode. The send button becomes
        // INVISIBLE rather than GONE, so the layout keeps its space.
        danmakuView?.run {
            post {
                if (danmuShow) {
                    findViewById<View>(R.id.btnDanmuSend)?.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.btnDanmu)
                        ?.setImageResource(R.mipmap.ic_video_play_danmu_open_v4)
                    if (!isShown) {
                        show()
                    }
                } else {
                    findViewById<View>(R.id.btnDanmuSend)?.visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.btnDanmu)
                        .setImageResource(R.mipmap.ic_video_play_danmu_close_v4)
                    if (isShown) {
                        hide()
                    }
                }
            }
        }
    }

    fun setImBtnImage() {
        // Chat shows only when the local switch and the server switch are both on. Otherwise the
        // panel, phrase group, shadow and phrase prompt are hidden and the panel state is reset.
        if (imShow && isGlobalIm) {
            findViewById<ImageView>(R.id.btnIm)?.let {
                it.setImageResource(R.mipmap.ic_video_play_im_open_v4)
            }
            layoutIm?.let {
                it.visibility = View.VISIBLE
            }

        } else {
            findViewById<ImageView>(R.id.btnIm)?.let {
                it.setImageResource(R.mipmap.ic_video_play_im_close_v4)
            }
            layoutIm?.let {
                it.visibility = View.GONE
            }
            groupShortShow?.let {
                it.visibility = View.GONE
            }

            ivBackImShortShadow?.let {
                it.visibility = View.GONE
            }

            btnShortIm.setTextColor(Color.parseColor("#b8ffffff"))
            isShortImShow = false
            ivShortPhase?.let {
                it.visibility = View.GONE
            }

        }
    }

    private fun onPrepareDanmaku() {
        // Prepares the danmaku view once. It loads the preset lines, then asks for warm-up danmaku
        // for the course length in whole minutes (2 700 000 ms → 45). On failure it prepares with
        // an empty parser, so drawing still starts.
        if (danmakuView == null) return
        val danmaku = danmakuView!!
        if (!danmaku.isPrepared) {
            initDanmu()

            val durninMins = durningTime / 1000 / 60
            ApiManager.getInstance().getBarragesWarms(
                durninMins,
                { json ->
                    danmaku.prepare(createParse(json), danmukuContext ?: DanmakuContext.create())
                },
                { _, _ ->
                    danmaku.prepare(createParse(null), danmukuContext ?: DanmakuContext.create())
                }, activity as LifecycleOwner
            )

        }

    }

    private fun initInteractData() {
        // Indexes interactions by id for notifyChangeImAdapter and showPhaseTargetLeftTime, then
        // starts tracking the soft keyboard.
        ApiManager.getInstance().getCourseInteractionList(
            courseId,
            isInLiveMode,
            {
                it.forEach {

                    interactMap.put(it.id, it)
                }

            },
            { _, _ -> }, activity as LifecycleOwner
        )
        SoftKeyBoardListener.setListener(
            activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    isKeyBoardShow = true
                }

                override fun keyBoardHide(height: Int) {

                    isKeyBoardShow = false
                }

            })

    }

    /**
     * 初始化宝箱与打气，从后台获取参数
     */
    private fun initBoxAndPump() {
        // Pump prompts load only for scored courses with scoring on; their positions are seconds.
        if (isHasScore && isScoreCourse) {

            ApiManager.getInstance().getPumpConfig(
                durningTime / 1000 / 60,
                {
                    it.items.forEach {
                        configPumpList.add(it.pos)
                        LogUtils.d("打气配置,接口配置 ${it.pos}")
                    }
                },
                { _, _ -> }, activity as LifecycleOwner
            )

        }

        ApiManager.getInstance().getTrasureConfig(
            trainingId, {

                var index = 0
                it.items.forEach {

                    //随机这个宝箱出现的时间点
                    val start = durningTime * it.start
                    val end = durningTime * it.end

                    // Each box gets a random time between its start and end percent of the course.
                    // For 1 800 000 ms with 20 and 30, that is between 360 000 and 540 000 ms.
                    val range = (start * 0.01).toInt()..(end * 0.01).toInt()
                    val randomPos = range.random()

                    LogUtils.d("宝箱测试,配置随机出现时间点 randomPos=$randomPos  总时长${durningTime / 1000}")

                    LogUtils.d("宝箱测试,接口配置 ${it.start}  end=${it.end}")

                    treasuresList.add(
                        TreasureConfig(
                            it.id,
                            it.start,
                            it.end,
                            trainingId,
                            randomPos,
                            index

                        )
                    )

                    index++

                }

                if (treasuresList.size > 1) {
                    // Sorted by time, so the phase index walks the boxes in order.
                    treasuresList.sortBy { it.randomPos }

                }

                val maxPos = treasuresList.maxByOrNull { it.randomPos }
                // If the position is already past the last box, showNextPrizeTime stops showing
                // boxes.
                if (getCurrentPosition() > maxPos?.randomPos ?: 0) {
                    isPastBoxConfig = true

                }

                LogUtils.d("宝箱测试，配置的时间点在${treasuresList.map { it.randomPos / 1000 }}")

            },
            { _, _ -> }, activity as LifecycleOwner
        )

    }

    //danmukuParser
    internal fun createParse(json: String?): BaseDanmakuParser {
        // A null json gives a parser with no items. Otherwise the JSON goes through the shared
        // loader into JsonDanmakuParser.
        if (json == null) return object : BaseDanmakuParser() {
            override fun parse(): IDanmakus = Danmakus()
        }
        val loader = LorlavexDanmakuLoader.instance
        loader.load(json)
        val parser = JsonDanmakuParser()
        val dataSource = loader.dataSource
        parser.load(dataSource)
        return parser
    }

    fun danmukuOnPause() {
        // Chat mode has no danmaku. Only a prepared view is paused.
        if (isIm) return
        danmakuView?.apply {
            if (isPrepared) {
                pause()
            }
        }

    }

    fun danmukuOnResume() {
        // Resumes only a view that is prepared and paused, so a second call does nothing.
        if (isIm) return
        danmakuView?.apply {
            if (isPrepared && isPaused) {
                resume()
            }
        }
    }

    fun changeState() {
        //在查看新消息列表中设置显示多少条
        val flag = imData.size - readPos - 1
        if (flag > 0) {
            // The label is capped at 99.
            val num = if (flag > 99) 99 else flag
            tvImNewMessageNum.text = " $num 条新消息"
            rvgMessage?.visibility = View.VISIBLE
        } else {
            rvgMessage?.visibility = View.GONE
        }
    }

    private fun moveToBottom() {
        // 滚动到最后一条消息
        moveToPosition(imManager, rvIm, imData.size - 1)
    }

    private fun moveToPosition(manager: LinearLayoutManager, recyclerView: RecyclerView, n: Int) {

        // scrollToPosition brings the item into view, and scrollToPositionWithOffset(n, 0) then
        // aligns it to the top edge.
        recyclerView.scrollToPosition(n);
        manager.scrollToPositionWithOffset(n, 0);

    }

    override fun onError(what: Int, extra: Int) {
        // While a resolution switch is in flight, an error reverts to the entry flagged
        // defaultPlay, posted to the UI thread. With no such entry, indexOfFirst gives -1 and
        // changeVideoResolution returns without change.
        if (isChangeResolutioning) {
            post {
                isChangeResolutioning = false
                AnalyticsManager.onEventObject(
                    activity, "video_training",
                    hashMapOf(
                        "自动切换分辨率" to "切换失败，切回默认分辨率"
                    )
                )
                val defaultIndex = availableResolutions.indexOfFirst { it.defaultPlay }
                changeVideoResolution(defaultIndex)
                Toast.makeText(mContext, "切换失败", Toast.LENGTH_SHORT).show()
                hideNetSpeed()
            }
        }
        // After a network change, the base class handles the error. Live errors with what -10000
        // finish the course if it is past its end, and reconnect otherwise.
        if (mNetChanged) {
            super.onError(what, extra)
        } else {
            if (isInLiveMode && what == -10000) {
                if (LorlavexSystem.currentTimeMillis() > liveEndTimeMillis) {
                    onAutoCompletion()
                } else {
                    netWorkErrorLogic()
                }
            } else {
                super.onError(what, extra)
            }
        }
    }

    override fun clickStartIcon() {
        // Toggles playback from the start button. Offline without a local or cached source it
        // shows the no-network view unless already playing. Normal and error states start, or show
        // the mobile-data notice first. Playing pauses, and paused resumes, restarts the loops and
        // sends the knob resume.
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        if (!NetworkUtils.isConnected(mContext) && isShowNetIsUnavailable()) {
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                showNetIsUnavailableDialog()
                return
            }
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog()
                return
            }
            startButtonLogic()
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                onVideoPause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setStateAndUi(CURRENT_STATE_PAUSE)
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this)
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
                }
            }
            danmukuOnPause()

        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (isVideoEnableToResume()) {
                if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this)
                    } else {
                        mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
                    }
                }
                try {
                    getGSYVideoManager().start()
                    resumeTraining(true)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setStateAndUi(CURRENT_STATE_PLAYING)
                startGetGiveMeFiveData()
                danmukuOnResume()
            } else {
                return
            }
        }
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)

    }

    /**
     * 是否需要显示流量提示
     */
    override fun isShowNetConfirm(): Boolean {
        // The mobile-data prompt applies only off Wi-Fi, and only while the base class still wants
        // to show it.
        val b = CommonUtil.isWifiConnected(context)
        return !b && mNeedShowWifiTip
    }

    /**
     * 是否需要显示网络不可用的提示
     */
    fun isShowNetIsUnavailable(): Boolean {
        // Local file and resource URLs, and URLs with a cached copy, never need the network.
        return !(mOriginUrl.startsWith(ContentResolver.SCHEME_FILE) ||
                mOriginUrl.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE)) &&
                !getGSYVideoManager()
                    .cachePreview(mContext.applicationContext, mCachePath, mOriginUrl)
    }

    /**
     * 显示网络不可用的dialog
     */
    protected fun showNetIsUnavailableDialog() {
        layoutNoNetworkNotice?.visibility = View.VISIBLE
    }

    /**
     * 显示wifi确定弹窗
     */
    override fun showWifiDialog() {
        // On Wi-Fi it starts directly. Otherwise it swaps the no-network view for the not-Wi-Fi
        // view.
        if (NetUtils.isWifiConnected(mContext)) {
            startPlayLogic()
        } else {
            layoutNoNetworkNotice?.visibility = View.GONE
            layoutNotWifiNotice?.visibility = View.VISIBLE
        }
    }

    override fun createNetWorkState() {
        // Registers one network watcher. Any change of type sets mNetChanged, which makes onError
        // defer to the base class. Losing the network pauses and shows the no-network view; a
        // non-Wi-Fi type pauses and shows the data notice when needed.
        if (mNetInfoModule == null) {
            mNetInfoModule = NetInfoModule(
                activityContext!!.applicationContext
            ) { netMobile ->
                if (mNetSate != netMobile) {
                    mNetChanged = true
                }
                mNetSate = netMobile

                if (TextUtils.equals(netMobile, "NONE")) {
                    onVideoPause()
                    showNetIsUnavailableDialog()
                } else if (!TextUtils.equals(netMobile, "WIFI") && isShowNetConfirm()) {
                    onVideoPause()
                    showWifiDialog()
                }
            }
            mNetSate = mNetInfoModule.currentConnectionType
        }
    }

    override fun netWorkErrorLogic() { //网络由错误状态恢复到有网络，重新开启播放
        //直播模式，只能从当前播放
        val currPosition = getCurrentPosition()

        getGSYVideoManager().releaseMediaPlayer()
        postDelayed({
            //如果原本之前的播放器位置，未来得急记录，则用上次的开播时长记录来赋值，保证重新开始播放不会回到第0秒
            if(!isInLiveMode){
				if (lastPosition > currPosition) {
                    setSeekOnStart(lastPosition)
                } else if (currPosition > 0) {
                    setSeekOnStart(currPosition)
                }
            }

			startPlayLogic()
        }, 500)
    }

    override fun startPlayLogic() { //出现异常后从记录的位置继续播放
        // Consumes positionWhenErrorHappen once: it seeks to that value or to lastPosition,
        // whichever is larger, then zeroes it.
        if (positionWhenErrorHappen > 0 && !isInLiveMode) {
            if (positionWhenErrorHappen > lastPosition) {
                setSeekOnStart(positionWhenErrorHappen)
            } else {
                setSeekOnStart(lastPosition)
            }
            positionWhenErrorHappen = 0
        }
        super.startPlayLogic()
        SmartKnobUtils.log("startPlayLogic()")
    }

    override fun onClick(v: View?) {
        // Tapping the video in the error state sets the restart seek before the base class handles
        // the click. It uses lastPosition if that is larger, otherwise the error position, which
        // is then cleared.
        if (v != null && v.id == R.id.surface_container) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_ERROR) { // 出错状态下点击重新播放
                // 网络未连接时提示
                if (!NetworkUtils.isConnected(mContext) && isShowNetIsUnavailable()) {
                    showNetIsUnavailableDialog()
                    return
                }
                // 直播模式
                if (isInLiveMode) {
                    // 接着播放
                } else {
                    try {
                        if (lastPosition > positionWhenErrorHappen) {
                            setSeekOnStart(lastPosition)
                        } else {
                            if (positionWhenErrorHappen > 0) {
                                setSeekOnStart(positionWhenErrorHappen)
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
            if (mVideoAllCallBack != null && mCurrentState == CURRENT_STATE_NORMAL) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this)
            } else if (mVideoAllCallBack != null) {
                // 非直播时从出错或最后播放的位置继续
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
    }

    /**
     * Pause triggered by the knob itself. No knob command is sent back, and only what 6 is
     * removed, so the rank and phase loops keep running.
     */
    fun onVideoPauseBySmartKnob() {
        super.onVideoPause()
        pauseTraining(false)
        mHandler.removeMessages(6)
        danmukuOnPause()
        stopGetNetworkSpeedLoop()
    }

    /**
     * Pause before a resolution switch. It stops what 6, 11 and 12 without sending a knob command
     * or recording the pause time.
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
        // User pause. It records the pause time for clacBufferingSecond, sends the knob pause, and
        // stops the fetch, rank and phase loops.
        super.onVideoPause()
        //设置播放暂停的时间
        bufferingVideoPauseTime = SystemClock.elapsedRealtime()
        pauseTraining(true)
        mHandler.removeMessages(6)
        mHandler.removeMessages(11)
        mHandler.removeMessages(12)
        danmukuOnPause()
        stopGetNetworkSpeedLoop()
    }

    fun onVideoResumeBySmartKnob() {
        resumeVideoWithoutSmartKnob()
    }

    fun onVideoResumeDontNeedControlSmartKnob() {
        resumeVideoWithoutSmartKnob()
    }

    /**
     * Shared by both knob resume paths. It resumes without a seek or a knob command, then restarts
     * the loops and the speed loop.
     */
    private fun resumeVideoWithoutSmartKnob() {
        super.onVideoResume(false)
        bufferingVideoResumeTime = SystemClock.elapsedRealtime()
        resumeTraining(false)
        startGetGiveMeFiveData()
        danmukuOnResume()
        startGetNetworkSpeedLoop()
    }

    override fun onVideoResume() {
        onVideoResume(false)
        startGetNetworkSpeedLoop()
    }

    /**
     * The user resume path goes through here and sends the knob resume command; the knob resume
     * paths resume without it.
     */
    override fun onVideoResume(seek: Boolean) {
        // The user resume path records the resume time, sends the knob resume and restarts the
        // loops.
        super.onVideoResume(seek)
        //设置播放恢复的时间
        bufferingVideoResumeTime = SystemClock.elapsedRealtime()
        resumeTraining(true)
        startGetGiveMeFiveData()
        danmukuOnResume()
    }

    private fun getLiveLeftTimeMillis(): Long {
        // Remaining live time, adjusted by the player's stream delay: 60 000 ms left with a delay
        // of 8000 gives 68 000. With a non-Exo player the cast fails and the delay stays 0.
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

        if (!isInLiveMode) {
            // lastPosition only grows here.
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

        if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
            return
        }

        var secProgressFinal = secProgress

        //每500ms更新一次
        val progress500 = currentTime / 500

        // The work below runs once per 500 ms slot of position: 1000 and 1499 share slot 2, and
        // 1500 starts slot 3.
        if (lastProgressSecondHalf != progress500) {
            lastProgressSecondHalf = progress500

            val lastTimeNew = currentTime / 1000
            if (mProgressBar.visibility == VISIBLE) {
                mProgressBar.max = totalTime
                if (!mTouchingProgressBar) {
                    if (progress != 0) mProgressBar.progress = currentTime
                }
            }

            if (isInLiveMode) {
                // The live clock is the stream time when it is known, otherwise the system clock.
                var currentTimeMillis = videoSeiTime
                if (currentTimeMillis <= 0) {
                    currentTimeMillis = LorlavexSystem.currentTimeMillis()
                }

                val leftTimeMillis = liveEndTimeMillis - currentTimeMillis
                livedTimeMillis = currentTimeMillis - liveBeginTimeMillis
                currentProcessTime = livedTimeMillis
                showLeftTime(leftTimeMillis.toInt())

                // The clamp comes after the left-time display, so the phase and prize views see a
                // value that never decreases.
                if (livedTimeMillis < lastLivedTimeMillis) {
                    livedTimeMillis = lastLivedTimeMillis
                }
                lastLivedTimeMillis = livedTimeMillis

                showPhaseTargetLeftTime(lastLivedTimeMillis.toInt())

                showNextPrizeTime(livedTimeMillis.toInt())

                // Completes once per player: the volatile flag stops later ticks from pausing and
                // completing again.
                if (leftTimeMillis <= 0 && !isLiveHasCompletion) {
                    isLiveHasCompletion = true
                    onVideoPause()
                    mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this)

                    releaseTmpManager()
                }

                //保存播放位置，只有处于播放状态才存储
                if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    try {
                        UserDataManager.getManager().saveVideoPlayHistoryPosition(this.courseId, livedTimeMillis.toInt())
                    } catch (e: Exception) {
                    }
                }

                // Checked once per whole second of live time, so a pump second fires at most once
                // while it lasts.
                if (liveLastTime != livedTimeMillis / 1000) {
                    liveLastTime = livedTimeMillis / 1000
                    if (configPumpList.contains(liveLastTime.toInt())) {
                        showPumpUpPopWindow()
                    }
                }
            } else {
                // 获取聊天历史信息
                getChatHistoryMessage(currentTime)

                currentProcessTime = currentTime.toLong()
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
                // Free training counts up, showing elapsed time; other modes count down.
                showLeftTime(if (isFreeTraining) currentTime else currentLeftTime)

                showPhaseTargetLeftTime(currentTime)

                showNextPrizeTime(currentTime)

            }

            //设定了该值后，每秒只会触发一次
            if (lastTime < lastTimeNew) {
                lastTime = lastTimeNew

                // On demand only; live pump timing is handled above from live time.
                if (!isInLiveMode && configPumpList.contains(lastTime)) {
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
                if (gsyVideoManager.bufferedPercentage > 0) {
                    secProgressFinal = gsyVideoManager.bufferedPercentage
                }
                // Anything above 94 % is shown as fully buffered. The percentage is then turned
                // into milliseconds, so 50 % of a 600 000 ms video gives 300 000.
                if (secProgressFinal > 94) secProgressFinal = 100
                setSecondaryProgress((secProgressFinal * 1.0 / 100 * totalTime.toDouble()).toInt())
            }
        }

        // Runs on every call, not only once per slot.
        interactPopupWindow.checkTime(getCurrentPosition(), !(isKeyBoardShow || isShortImShow))
    }

    override fun setSecondaryProgress(secProgress: Int) {
        // A full buffer clears the secondary bar. A zero value, or playing from a cached file,
        // leaves the bar unchanged.
        if (mProgressBar != null) {
            if (mProgressBar.visibility == VISIBLE) {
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
        // Any touch dismisses the power and heart-rate target notices before the base handling.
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

    override fun touchDoubleUp(e: MotionEvent?) {
        // 如果实际时间间隔，超过 2000毫秒（2s），放行
        val realtime = SystemClock.elapsedRealtime()
        // Double taps are accepted at most once per 2000 ms. In live mode, while playing or
        // buffering, a double tap toggles the controls instead of the base behaviour.
        if (Math.abs(realtime - lastDouchDoubleUpRealtime) > 2000) {
            lastDouchDoubleUpRealtime = realtime
        } else {
            return
        }

        if (isInLiveMode) {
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

    private fun showTreasure(config: TreasureConfig) {
        // Asks the server whether this box pays out. On a reward it shows the fireworks popup on
        // the prize view, adds points, goods and coupons to treasureNum, and updates the badge
        // 1500 ms later.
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

    protected fun getPhaseTargetLeftTimeTextColor(thisMode: Int, currentTargetPercent: Double): Int {
        //没有据此目标，使用默认颜色
        if (currentTargetPercent <= 0) {
            return textColorDefault
        }

        val currentTargetPercentInt = currentTargetPercent.toInt()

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
            return when {
                currentTargetPercentInt < 56 -> phaseTargetFiveGrayTextColor
                currentTargetPercentInt < 85 -> phaseTargetFiveBlueTextColor
                currentTargetPercentInt < 105 -> phaseTargetFiveGreenTextColor
                currentTargetPercentInt < 125 -> phaseTargetFiveYellowTextColor
                else -> phaseTargetFiveRedTextColor
            }
        } else if (thisMode == AppConstants.COURSE_TRAIN_MODE_HEART || thisMode == AppConstants.COURSE_TRAIN_MODE_RUN_HEART || thisMode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART) {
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

    protected fun showPhaseTargetLeftTime(currentTime: Int) {
        // Called from setProgressAndTime with milliseconds. Inside the current phase it updates
        // the countdown. Outside it, it looks for the phase that covers currentTime and switches
        // to it, or falls back to the after-last state.
        if (phaseTarget.isEmpty()) {
            return
        }
        if (currentPhaseTarget == null
                && phaseTarget.size > 0
                && !isCheckPhaseProgress
        ) {
            // With no current phase and the time past the last phase's end, such as when resuming
            // after the end, all phases are marked full once.
            val last = phaseTarget[phaseTarget.size - 1]
            if (currentTime / 1000 > last.end) {
                isCheckPhaseProgress = true
                rvPhase.scrollToPosition(phaseTarget.size - 1)
                phaseTarget.forEach {
                    it.progress = (it.end - it.start) * 1000
                }
                videoPhaseAdapter.setPhase(phaseTarget.size)
            }
        }
        if (null != currentPhaseTarget
                && currentTime / 1000 >= currentPhaseTarget!!.start
                && currentTime / 1000 <= currentPhaseTarget!!.end) {
            val end = currentPhaseTarget!!.end
            // Seconds left in the phase: end 120 s at 75 400 ms gives 45.
            val surplusTime = end - currentTime / 1000
            tvPhaseTargetLeftTime?.text = surplusTime.toString()
            tvTargetInnerLeftTime?.text = "${surplusTime}" + "s"
            tvTarget?.visibility = View.GONE
            changeTargetPhaseText(currentPhaseTarget!!, currentTime)

            // On demand only, the interaction linked to this phase is handed to the popup on each
            // tick.
            var eventData: CourseInteractResp? = currentPhaseTarget?.let {
                interactMap[it.courseInteractionId]
            }
            eventData?.run {
                if (!isInLiveMode) {
                    interactPopupWindow.setInteractNextData(eventData)
                }
            }
        } else {
            // Position 0 is skipped, so no lookup happens before playback moves.
            if (currentTime == 0) return
            // The lookup starts at currentPhaseTargetPosition. The first callback receives the
            // phase and its index; the second runs when no phase covers the time.
            RxUtils.getCurrentCoursePhaseTarget(phaseTarget
                    , currentTime
                    , currentPhaseTargetPosition
                    , { it, index ->
                addStrengthBarrage(it)
                currentPhaseTargetPosition = index
                currentPhaseTarget = it
                // On-demand scored courses fetch the score rank base on a phase change until one
                // request succeeds and clears isFirst.
                if (isScoreCourse && !isInLiveMode && isFirst) {
                    getRankListApi()
                }
                when {
                    it.phase > 1 -> {//当前是第几阶段
                        if (isScoreCourse) {
                        }
                    }
                }
                onPhaseTargetChange(currentPhaseTarget)
                hideLayoutPhaseTarget()
                val surplusTime = currentPhaseTarget!!.end - currentTime / 1000
                tvPhaseTargetLeftTime?.text = surplusTime.toString()
                tvTargetInnerLeftTime?.text = "${surplusTime}" + "s"
                changeTargetPhaseText(currentPhaseTarget!!, currentTime)
                tvPhaseTargetName?.text = it.remark
                currentPhaseTargetPercent = it.target
                tvPhaseTargetName?.run {
                    if (it.remark != "") {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                tvPhaseTargetLeftTime?.setTextColor(phaseTargetLeftTimeGreyTextColor)
                changeTargetTextView(currentPhaseTarget)
                // The bar's max and starting value are the phase length in milliseconds, and
                // MSG_POLLING_PROGRESS counts it down.
                val t = it.end - currentPhaseTarget!!.start
                pbPhaseTargetLeftTime?.max = (t * 1000)
                pbPhaseTargetLeftTime?.progress = (t * 1000)
                tvTarget?.visibility = View.GONE
                // The phrase prompt needs phrase options on the phase, a closed phrase panel, a
                // visible chat area and at most 10 training times.
                if (it.options > 0
                        && groupShortShow.visibility == View.GONE
                        && layoutIm.isShown
                        && trainingTimes <= 10
                ) { //判断当前活动是否可以发弹幕下落
                    options = it.options
                    showShortPhase()
                }
            }, {
                if (currentPhaseTarget != null && isHasScore) {
                    // After the last phase, scored courses past phase 1 get a sentinel phase
                    // instead of null. It starts one second after the last end and ends at 99999.
                    if (currentPhaseTarget!!.phase > 1) {
                        val c = CoursePhaseTargetResp(
                                AppConstants.SCORE_END_ID.toLong(),
                                start = phaseTarget.last().end + 1,
                                end = 99999)
                        onPhaseTargetChange(c)
                    }
                } else {
                    currentPhaseTarget = null
                    onPhaseTargetChange(currentPhaseTarget)
                }
                changeTargetTextView(null)
                tvPhaseTargetLeftTime?.text = "--"
                tvPhaseTargetName?.text = ""
                currentPhaseTargetPercent = 0.0
                tvPhaseTargetLeftTime?.setTextColor(phaseTargetLeftTimeGreyTextColor)
                tvTarget?.visibility = View.GONE
            })
        }
    }

    private fun showShortPhase() {
        // Plays the prompt for the options group. It picks a random phrase and an icon (1–3;
        // others use 1), scales in over 264 ms, pulses between 1 and 1.3 for 16 runs of 528 ms,
        // then scales out over 264 ms. It returns early when no group matches or the phrase is
        // empty.
        if (imShortData.isEmpty()) return
        val shortData = imShortData.firstOrNull {
            it.id == options
        } ?: return
        val shortContent = shortData.values.random()
        if (shortContent.isEmpty()) return
        ivShortPhase?.visibility = View.VISIBLE
        // A prompt that is still playing is cancelled before the new set is built.
        shortPhaseAnim.cancel()
        when (options) {
            1 -> {
                ivShortPhase.setBackgroundResource(R.mipmap.ic_im_short_1)
            }
            2 -> {
                ivShortPhase.setBackgroundResource(R.mipmap.ic_im_short_2)
            }
            3 -> {
                ivShortPhase.setBackgroundResource(R.mipmap.ic_im_short_3)
            }
            else -> {
                ivShortPhase.setBackgroundResource(R.mipmap.ic_im_short_1)
            }
        }
        val nPhaseEnterActiveAnim = 8L
        val nPhaseWenXianAnim = 16L
        val nPhaseDisappearAnim = 15L

        //进场动画
        val scaleXAnim = ivShortPhase.loadAnimator(
                "scaleX",
                frame * nPhaseEnterActiveAnim,
                0f,
                1f)
        val scaleYAnim = ivShortPhase.loadAnimator(
                "scaleY",
                frame * nPhaseEnterActiveAnim,
                0f,
                1f)
        //问鲜动画
        val scaleXAnimStable = ivShortPhase.loadAnimator(
                "scaleX",
                frame * nPhaseWenXianAnim,
                1f,
                1.3f)
        val scaleYAnimStable = ivShortPhase.loadAnimator(
                "scaleY",
                frame * nPhaseWenXianAnim,
                1f,
                1.3f)
        //进场退场动画
        val scaleXDisappearAnim = ivShortPhase.loadAnimator(
                "scaleX",
                frame * nPhaseEnterActiveAnim,
                1f,
                0f)
        val scaleYDisappearAnim = ivShortPhase.loadAnimator(
                "scaleY",
                frame * nPhaseEnterActiveAnim,
                1f,
                0f)

        // 挤压动画
        scaleXAnimStable.repeatCount = (15)
        scaleXAnimStable.repeatMode = (ValueAnimator.REVERSE)
        scaleXAnimStable.startDelay = frame * nPhaseEnterActiveAnim
        scaleYAnimStable.repeatCount = (15)
        scaleYAnimStable.repeatMode = (ValueAnimator.REVERSE)
        scaleYAnimStable.startDelay = frame * nPhaseEnterActiveAnim

        shortPhaseAnim = AnimatorSet()
        shortPhaseAnim.playTogether(scaleXAnim, scaleYAnim, scaleXAnimStable, scaleYAnimStable)
        shortPhaseAnim.start()

        // The end callback fires once the pulse is over, about 8.7 s after the start (264 + 16 ×
        // 528 ms), and starts the scale-out.
        shortPhaseAnim.addListener(onEnd = {
            scaleXDisappearAnim.start()
            scaleYDisappearAnim.start()
        })
        ivShortPhase.setOnClickListener {//问鲜发布
            // A tap is blocked by the fast-click check. Otherwise the icon flies to the phrase
            // button, 25 dp above it, shrinking and fading over 15 frames (495 ms). Its listener
            // sends the phrase and hides the icon.
            if (ImFastClickUtils.isFastClick()) {
                activity.toast(" 发送太快了，休息一下", Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            val showAnim = ivShortPhase.loadAnimator(
                    "scaleX",
                    frame * nPhaseDisappearAnim,
                    1f,
                    0f)
            val showAnim0 = ivShortPhase.loadAnimator(
                    "scaleY",
                    frame * nPhaseDisappearAnim,
                    1f,
                    0f)
            //目标X
            val showAnim1 = ivShortPhase.loadAnimator(
                    "translationX",
                    frame * nPhaseDisappearAnim,
                    0f,
                    layoutShortIm.x - ivShortPhase.x)
            //目标Y
            val showAnim2 = ivShortPhase.loadAnimator(
                    "translationY",
                    frame * nPhaseDisappearAnim,
                    0f,
                    layoutShortIm.y - dp_1 * 25 - ivShortPhase.y)
            val showAnim3 = ivShortPhase.loadAnimator(
                    "alpha",
                    frame * nPhaseDisappearAnim,
                    1f,
                    0f)
            val shortPhaseAnimSet1 = AnimatorSet()
            shortPhaseAnimSet1.play(showAnim).with(showAnim0).with(showAnim1).with(showAnim2).with(showAnim3)
            shortPhaseAnimSet1.start()
            shortPhaseAnimSet1.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    sendMessage(shortContent, shortData.id)
                }

                override fun onAnimationEnd(animator: Animator) {
                    ivShortPhase.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
    }

    private fun getRankListApi() {
        // Fetches the type 2 rank base, recomputes the user's score rank and clears isFirst, so
        // later phase changes stop refetching.
        ApiManager.getInstance().getVideoRank(courseId, 2,
                { rank: TrainingVideoRank ->
                    defaultScoreRank = rank
                    changeUserScoreRank()
                    isFirst = false
                },
                { _, _ ->
                },
                activity as LifecycleOwner,
                isNewHand)
    }

    private fun showPumpUpPopWindow() {
        // Opens the encouragement popup anchored on the resolution label, with photo data from the
        // subclass. Its action shows the pump notice and saves a type 2 danmaku at position 0.0.
        val videoEncouragePacketPopupWin = VideoEncouragePacketPopupWin(activity, getTrainResultPhotoData()) {
            showPumpScoreNotic()
            findViewById<GradientTextView>(R.id.tvTrainingPumpScoreNotice)?.setStartAndEndColor(Color.parseColor("#F8DF29"), Color.parseColor("#E52F1A"))
            ApiManager.getInstance().saveBarrages(courseId, myNickName + "给你加油打气！"
                    , 0.0,
                    2, trainingId,
                    {}, { _, _ -> }, activity as LifecycleOwner)

        }
        findViewById<View>(R.id.tvResolution)?.let {
            videoEncouragePacketPopupWin.show(it)
        }
        // Only a popup that actually opened is closed 5000 ms later, and the phase view is shown
        // again at that point.
        if (videoEncouragePacketPopupWin.isShowing) {
            postDelayed(
                    {
                        videoEncouragePacketPopupWin.dismiss()
                        hideLayoutPhaseTarget()
                    }, 5000
            )
        }
    }

    /**
     * 创建增强感重点弹幕
     */
    private fun addStrengthBarrage(t: CoursePhaseTargetResp) {
        // Danmaku mode only, and only for phases flagged isBarrage == 1. Each item starts index ×
        // 1000 ms plus length × 50 ms after the view's current time, so item 2 with length 10
        // comes 2500 ms later.
        if (!isIm && t.isBarrage == 1) {
            ApiManager.getInstance().getBarragesStrengths({
                it.items.forEachIndexed { index, item ->
                    val view = danmakuView
                    if (view != null) {
                        val time = view.currentTime + index * 1000 + it.items[index].length * 50
                        LorlavexDanmakuUtils().addDanmu(
                                danmukuContext, danmakuView,
                                isInLiveMode, item,
                                time
                        )
                    }
                }
            }, { _, _ -> }, activity)
        }
    }

    fun getTotalDuration(): Long {
        // Live has no duration and returns 0. A failing read also gives 0.
        if (isInLiveMode) {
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
        // Posted to the UI thread. Normal and preparing states are ignored, and a 0 % report does
        // not overwrite the buffer point. When looping at the end with 0 %, progress is reset
        // through loopSetProgressAndTime.
        post {
            if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_PREPAREING) {
                if (percent != 0) {
                    setTextAndProgress(percent)
                    mBufferPoint = percent
                }
                if (mProgressBar != null) {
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
        // init stored portrait metrics, so in landscape width and height are swapped back here.
        val curWidth = if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenHeight else mScreenWidth
        val curHeight = if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenWidth else mScreenHeight
        if (!isSupportSeekPositon) {
            mChangePosition = false
        }
        if (isSupportSeekPositon && mChangePosition) {
            val totalTimeDuration = duration
            // Horizontal drags seek only when isSupportSeekPositon is set. The target is down
            // position + deltaX × duration / width / mSeekRatio, capped at duration: 240 px on
            // 2400 px of a 600 000 ms video at ratio 1 adds 60 000 ms.
            mSeekTimePosition = (mDownPosition + deltaX * totalTimeDuration / curWidth / mSeekRatio).toInt()
            if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition = totalTimeDuration
            val seekTime = CommonUtil.stringForTime(mSeekTimePosition)
            val totalTime = CommonUtil.stringForTime(totalTimeDuration)
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)
        } else if (mChangeVolume) {
            val deltaYVolume = (-deltaYF)
            val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Upward drags raise the volume by max × drag × 1.6 / height steps. A 300 px drag on
            // 1080 px at max 15 gives 6 (6.67 truncated).
            val deltaVolume = (max * deltaYVolume * 1.6f / curHeight).toInt()
            val volumePlus = mGestureDownVolume + deltaVolume
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumePlus, 0)
            val volumePercent = (mGestureDownVolume * 100 / max + deltaYVolume * 1.6f * 100 / curHeight).toInt()
            dismissBrightnessDialog()
            showVolumeDialog(-deltaYVolume, volumePercent)
        } else {
            if (!mChangePosition) {
                if (mBrightness) {
                    // Brightness changes only past mThreshold, and mDownY is reset so each step is
                    // measured from the previous one.
                    if (Math.abs(deltaYF) > mThreshold) {
                        dismissVolumeDialog()
                        onBrightnessSlide(-deltaYF / curHeight)
                        mDownY = y
                    }
                }
            }
        }
    }

    override fun dismissVolumeDialog() {
        try {
            // Exceptions from dismissing the dialog are swallowed.
            super.dismissVolumeDialog()
        } catch (e: Exception) {
        }
    }

    override fun dismissBrightnessDialog() {
        try {
            // Exceptions from dismissing the dialog are swallowed.
            super.dismissBrightnessDialog()
        } catch (e: Exception) {
        }
    }

    override fun showBrightnessDialog(percent: Float) {
        // Inflated once into a dialog that is neither focusable nor touchable, sized to the player
        // and placed at its screen position, with the navigation bar hidden. Later calls only
        // update the bar: 0.474 → 47.
        if (mBrightnessDialog == null) {
            val binding = VideoBrightness492Binding.inflate(LayoutInflater.from(activityContext))
            pbBrightness = binding.pbBrightness
            mBrightnessDialog = Dialog(activityContext, R.style.video_style_dialog_progress).apply {
                setContentView(binding.root)
                window?.let { window ->
                    val localLayoutParams = window.attributes
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val decorView = window.decorView
                    val option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    decorView.systemUiVisibility = option
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT) // 设置大小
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pbBrightness?.setProgress((percent * 100).roundToInt(), true)
        } else {
            pbBrightness?.setProgress((percent * 100).roundToInt())
        }
    }

    override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        // After the base dialog shows, the icon switches to mute at 0 % or below.
        super.showVolumeDialog(deltaY, volumePercent)
        mVolumeDialog?.run {
            try {
                findViewById<ImageView>(R.id.ivVolume)?.apply {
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
        // Also releases the temporary manager, if one is held.
        super.onAutoCompletion()
        releaseTmpManager()
    }

    override fun onCompletion() {
        super.onCompletion()
        releaseTmpManager()
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // On the first move past mThreshold, decides what the gesture controls. Horizontal moves
        // seek, if allowed and the touch did not start within mSeekEndOffset of the right edge.
        // Vertical moves set brightness on the left half and volume on the right, unless the touch
        // started within mSeekEndOffset of the bottom.
        val curWidth = if (CommonUtil.getCurrentScreenLand(activityContext as Activity)) mScreenHeight else mScreenWidth
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
            if (absDeltaX >= mThreshold) {
                // 防止全屏虚拟按键
                if (!isSupportSeekPositon) {
                    mChangePosition = false
                } else {
                    val screenWidth = CommonUtil.getScreenWidth(context)
                    if (Math.abs(screenWidth - mDownX) > mSeekEndOffset) {
                        mChangePosition = true
                        mDownPosition = currentPositionWhenPlaying
                    } else {
                        mShowVKey = true
                    }
                }
            } else {
                val screenHeight = CommonUtil.getScreenHeight(context)
                val noEnd = Math.abs(screenHeight - mDownY) > mSeekEndOffset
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

    override fun onBrightnessSlide(percent: Float) {
        // Adds the slide fraction to the window brightness. An unset value (0 or less, including
        // the -1 system default) starts at 0.5, and tiny values start at 0.01. The result is
        // clamped to 0.05–1. The dialog shows it rescaled to 0–1, so 0.5 shows as 47 %.
        if (mContext is Activity) {
            val mWindow = (mContext as Activity).window
            mBrightnessData = mWindow.attributes.screenBrightness
            if (mBrightnessData <= 0.00f) {
                mBrightnessData = 0.5f
            } else if (mBrightnessData < 0.01f) {
                mBrightnessData = 0.01f
            }
            var brightness = mBrightnessData + percent
            if (brightness > 1.0f) {
                brightness = 1.0f
            } else {
                if (brightness < minBrightness) brightness = minBrightness
            }
            val layoutParams = mWindow.attributes
            layoutParams.screenBrightness = brightness
            showBrightnessDialog((brightness - minBrightness) / (1 - minBrightness))
            mWindow.attributes = layoutParams
        }
    }

    override fun touchSurfaceUp() {
        // The bottom bar gets a percentage, mSeekTimePosition × 100 / duration, guarded against a
        // zero duration. The dialogs hide 1000 ms later through what 2.
        if (mChangePosition) {
            val duration = duration
            val time = mSeekTimePosition * 100 / (if (duration == 0) 1 else duration)
            if (mBottomProgressBar != null) {
                mBottomProgressBar.progress = time
            }
        }
        mTouchingProgressBar = false
        handlerSendBrightnessDialog()

        // The seek is issued only while playing or paused, and the callback is told which gesture
        // ended.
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

    fun getDefaultVideoResolution(): String {
        // Picks the entry flagged defaultPlay as current; the last one wins if several are
        // flagged. Returns its first URL, or an empty string when the list is empty or no such
        // entry has URLs.
        if (availableResolutions.isEmpty()) {
            return ""
        }
        UserDataManager.getManager().getVideoResolutionRatioType()
        for ((index, resolution) in availableResolutions.withIndex()) {
            if (resolution.defaultPlay) {
                currentResolution = resolution
                mSourceResolutionPosition = index
                mPreSourceResolutionPosition = index
            }
        }

        try {
            AnalyticsManager.onEventObject(activity, "video_training", HashMap<String, String>().also {
                it["默认分辨率"] = currentResolution?.videoUrls?.first() ?: ""
            })
        } catch (e: Exception) {
        }
        tvResolution.text = currentResolution?.name.toString()
        return currentResolution?.videoUrls?.firstOrNull() ?: ""
    }

    override fun onInfo(what: Int, extra: Int) {
        // Every info event also goes to lagLog.
        super.onInfo(what, extra)
        lagLog(what)
    }

    override fun onSeekComplete() {
        super.onSeekComplete()
    }

    private fun clacBufferingSecond(): Long {
        // Buffering seconds since bufferingStartRealtime, minus any pause inside that span. 20 s
        // since the start with a 5 s pause gives 15. The pause times are cleared once used.
        val bufferingTotalSecond = Math.round((SystemClock.elapsedRealtime() - bufferingStartRealtime) / 1000.0)
        var realBufferingSecond: Long = 0
        if (bufferingVideoPauseTime > 0 && bufferingVideoResumeTime > 0
                && bufferingVideoResumeTime > bufferingVideoPauseTime) {
            realBufferingSecond = Math.round((bufferingVideoResumeTime - bufferingVideoPauseTime) / 1000.0)
            bufferingVideoPauseTime = 0L
            bufferingVideoResumeTime = 0L
        }
        return bufferingTotalSecond - realBufferingSecond
    }

    private fun lagLog(what: Int) {
        // Rendering start (3) and buffering end (702) commit a pending resolution switch.
        // Rendering start also hides the speed label and resumes danmaku. 10001 clears the switch
        // flags first.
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
        // Updates the URL fields only while a temporary manager exists.
        if (this.tmpVideoManager == null) {
            return
        }
        mCache = cache
        mCachePath = cachePath
        mUrl = url
        mOriginUrl = url
    }

    private fun resolveChangedResult() {
        // Commits the resolution at mSourceResolutionPosition. It updates currentResolution,
        // clears both switch flags, refreshes the label and calls the subclass's changResolution.
        // An empty URL list makes first() throw, which lagLog's try swallows.
        this.tmpVideoManager = null
        currentResolution = availableResolutions[mSourceResolutionPosition]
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
        // Switches to index position when it differs from the current one and has a non-blank URL.
        // A second call while a switch is in flight is ignored.
        isChangeResolution = true
        val resolution = availableResolutions.getOrNull(position) ?: return
        val url = (resolution.videoUrls ?: listOf()).firstOrNull()
        //避免重复切换
        if (mSourceResolutionPosition != position && !url.isNullOrBlank()) {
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
            // In active states the player is released and set up again 500 ms later at
            // lastPosition. mSourceResolutionPosition changes at once, before the new source
            // plays.
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                onVideoPauseByChangeResolution()

                if (isInLiveMode.not()) {
                    val currentPosition = gsyVideoManager.currentPosition
                    if (currentPosition > lastPosition) {
                        this.lastPosition = currentPosition
                    }
                }
                gsyVideoManager.releaseMediaPlayer()
                cancelProgressTimer()
                hideAllWidget()
                mHandler.postDelayed({
                    setUp(url, mCache, mCachePath, mTitle)
                    if (isInLiveMode.not() && lastPosition > 0) {
                        setSeekOnStart(lastPosition)
                    }
                    startPlayLogic()
                    cancelProgressTimer()
                    hideAllWidget()
                    startChangeVideoResolution()
                }, 500L)
                mSourceResolutionPosition = position
            } else {
                // In other states only the URL and index change, and the media is prepared.
                if (isInLiveMode.not() && lastPosition > 0) {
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
        // Zero or negative speeds become 0.1.
        if (speed <= 0f) {
            setSpeed(0.1f)
        } else {
            setSpeed(speed)
        }
    }
    fun uploadSportDataForEndTraining() {
        // Resends the last reported values with the current position in seconds, but only if some
        // calories were reported.
        stopGetNetworkSpeedLoop()
        if (lastReportTotalCalorie > 0) {
            val position = (getCurrentPosition() / 1000).toInt()
            uploadSportData(
                lastReportResist,
                lastReportRpm,
                lastReportPower,
                lastReportSpeed,
                lastReportTotalDistance,
                lastReportTotalCalorie,
                lastReportTotalTrainTime,
                lastReportHeartRate,
                position, lastUploadSportScore, lastPushTime, lastStandard
            )
        }
    }

    fun isGlobalImOpenCheck() {
        // With the server switch off, the chat button, panel and phrase prompt are hidden. With it
        // on, the button shows, and the panel shows only when the local switch is on and the
        // interaction popup is not showing.
        if (!isGlobalIm) {
            btnIm?.visibility = GONE
            layoutIm?.visibility = GONE
            ivShortPhase?.visibility = GONE
        } else {
            btnIm?.visibility = VISIBLE
            if (imShow && !interactPopupWindow.isShowing) {
                layoutIm?.visibility = VISIBLE
            }
        }
    }
    protected fun uploadSportData(
        resist: Int, rpm: Int, power: Int, speed: Double,
        totalDistance: Double, totalCalorie: Double, totalTrainTime: Long, heartRate: Int, position: Int,
        score: Int, pushTimes: Int, standard: Int
    ) {
        //计算热量和距离差值，适时上传服务器
        val deltaCalorie = totalCalorie - lastUploadSportCalorie
        val deltaDistance = totalDistance - lastUploadSportDistance
        lastUploadSportCalorie = totalCalorie
        lastUploadSportDistance = totalDistance
        lastUploadSportScore = score
        lastPushTime = pushTimes
        lastStandard = standard
        //女性为 1，男性为 0
        var rangNum = if (!userMale) 1 else 0
        ApiManager.getInstance().uploadTrainingCalorie(
            trainingId,
            position,
            deltaCalorie,
            deltaDistance,
            heartRate,
            power,
            resist,
            rpm,
            speed,
            totalCalorie,
            totalDistance,
            score,
            pushTimes,
            rangNum,
            standard,
            {
                // On success, live courses refresh the calorie rank, plus the score rank for
                // scored courses. Chat mode picks up the server chat switch from the response.
                if (isInLiveMode) {
                    ApiManager.getInstance().getVideoLiveRank(
                        courseId,
                        1,
                        { setRankData(it, true, thisScoreTotal) },
                        { _, _ -> }, activity
                    )
                    if (isScoreCourse) {
                        ApiManager.getInstance().getVideoLiveRank(
                            courseId,
                            2,
                            { setRankData(it, false, thisScoreTotal) },
                            { _, _ -> },
                            activity
                        )
                    }
                }
                if (isIm) {
                    isGlobalIm = it.isOpenIm
                    isGlobalImOpenCheck()
                }
            },
            { _, _ -> }, activity, trainRecordExtBean.nowBatter, trainRecordExtBean.batter
        )

        // Training data is saved after any gain, and on every call while isHasUploadSport is
        // false.
        if ((deltaCalorie > 0) || (deltaDistance > 0) || !isHasUploadSport) saveCourseTrainingData()
    }
    fun setCurrentUserInfo(user: UserResp) {
        // The avatar URL and a gender-based fallback drawable are used in the clap-together view.
        myPhoto = user.photo
        myPhotoError = if (user.isMale) R.mipmap.ic_user_avatar_male else R.mipmap.ic_user_avatar_female
    }
    override fun resolveUIState(state: Int) {
        // Maps each state to its changeUi method. Normal, pause and complete also cancel the
        // dismiss timer, so the controls stay up.
        when (state) {
            CURRENT_STATE_NORMAL -> {
                changeUiToNormal()
                cancelDismissControlViewTimer()
            }
            CURRENT_STATE_PREPAREING -> {
                changeUiToPreparingShow()
            }
            CURRENT_STATE_PLAYING -> {
                changeUiToPlayingShow()
            }
            CURRENT_STATE_PAUSE -> {
                changeUiToPauseShow()
                cancelDismissControlViewTimer()
            }
            CURRENT_STATE_ERROR -> {
                changeUiToError()
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                changeUiToCompleteShow()
                cancelDismissControlViewTimer()
            }
            CURRENT_STATE_PLAYING_BUFFERING_START -> {
                changeUiToPlayingBufferingShow()
            }
            else -> {
                super.resolveUIState(state)
            }
        }
    }

    /**
     * 保存弹幕
     */
    fun saveBarrages(content: String, position: Double, type: Int) {
        // position is in seconds.
        ApiManager.getInstance().saveBarrages(
            courseId, content, position, type, trainingId, {},
            { _, _ -> }, activity
        )
    }

    /**
     * 适配
     */
    fun adaptation() {
        val pm = context.packageManager
        // Devices that report this system feature get 25 dp of left padding on the rank panel, and
        // hasHeader is set.
        if (pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            //oppo
            hasHeader = true
            findViewById<View>(R.id.flRank)?.setPadding((25 * dp_1).toInt(), 0, 0, 0)
        }
    }

    fun uploadTrainingScoreAndUpdate() {
        // Sends the score with the last reported readings; thisScoreTotal fills two parameter
        // slots. On success live refetches the type 2 rank, and on demand recomputes the simulated
        // score rank.
        ApiManager.getInstance().uploadTrainingScore(
            trainingId,
            (getCurrentPosition() / 1000).toInt(),
            lastUploadSportCalorie,
            lastUploadSportDistance,
            thisScoreTotal,
            lastReportHeartRate,
            lastReportPower,
            lastReportResist,
            lastReportRpm,
            lastReportSpeed,
            thisScoreTotal,
            lastReportTotalDistance,
            {
                if (isInLiveMode) {
                    ApiManager.getInstance().getVideoLiveRank(
                        courseId,
                        2,
                        { setRankData(it, false, thisScoreTotal) },
                        { _, _ -> }, activity
                    )
                } else {
                    changeUserScoreRank()
                }
            },
            { _, _ -> }, activity
        )
    }

    private fun changeUserScoreRank() {
        // Simulates the score rank from defaultScoreRank. Other users' scores are scaled by the
        // coefficient of the current phase: the index is phase − 2, phase 1 uses 0, and no phase
        // uses 0 with a factor of 1.0. Phase 4 therefore uses coefficientList[2].
        val items = defaultScoreRank.coefficientList
        if (items.size == 0) return
        val rankList: MutableList<TrainingRankResp> = defaultScoreRank.items.map { it.copy() }.toMutableList()
        var index = when {
            currentPhaseTarget == null -> 0
            currentPhaseTarget!!.phase - 2 == -1 -> currentPhaseTarget!!.phase - 1
            else -> currentPhaseTarget!!.phase - 2
        }//当前
        val nextIndex = if (currentPhaseTarget == null) 1.0 else defaultScoreRank.coefficientList[index]
        //判断一下当前人是否在排列中，如果没有则根据情况加入
        var state = false//标记是否在排列中
        // The user joins the list when it has fewer than 2000 rows, or when their score beats the
        // last row scaled by the coefficient.
        if ((rankList.size < 2000)) {
            //自己添加入排列中
            val userData = TrainingRankResp(
                nickname = myNickName,
                score = thisScoreTotal,
                userId = myUid
            )
            rankList.add(userData)
            state = true
        } else {
            if (thisScoreTotal > (rankList.last().score * nextIndex)) {
                //自己添加入排列中
                val userData = TrainingRankResp(
                    nickname = myNickName,
                    score = thisScoreTotal,
                    userId = myUid
                )
                rankList.add(userData)
                state = true
            }
        }
        for (userResp in rankList) {
            if (userResp.userId != myUid) {
                var add = 0.0
                try {
                    // Jitter for new users is added only when the coefficient changed from the
                    // previous phase. At index 0 the index − 1 read throws and is caught, leaving
                    // the jitter at 0.
                    if (defaultScoreRank.coefficientList[index - 1] != defaultScoreRank.coefficientList[index]) {
                        add = if (isNewHand) defaultScoreRank.randomNumberList[Random.nextInt(defaultScoreRank.randomNumberList.size)] else 0.toDouble()
                    }
                } catch (e: Exception) {
                }
                userResp.score = (userResp.score * nextIndex + add).toInt()
            } else {
                userResp.score = thisScoreTotal
            }

        }
        //排序
        if (rankList.size > 1) {
            rankList.sortByDescending { it.score }
        }

        //获取自己的位置
        var userRank = 0
        rankList.forEachIndexed { i, value ->
            if (value.userId != myUid) {
                value.rank = i + 1
            } else {
                value.rank = i + 1
                userRank = value.rank
            }
        }
        if (!state) {
            // Outside the list the rank is videoVisited − (videoVisited − 2000) / lastScore ×
            // coefficient × score. With 5000 visitors, a last score of 200, a coefficient of 0.5
            // and a score of 100: 5000 − 15 × 0.5 × 100 = 4250. A zero score ranks last.
            userRank = if (thisScoreTotal > 0) {
                //如果是前2000名则看在2000 个中的排名，不是前2000名则看获取一下分数段在整体的占比再乘以第2000名的系数为排名。
                (defaultScoreRank.videoVisited - ((defaultScoreRank.videoVisited - 2000).toDouble() / rankList.last().score) * defaultScoreRank.coefficientList[index] * thisScoreTotal).toInt()
            } else {
                defaultScoreRank.videoVisited
            }
        }
        // New users, and counts over 2000, use videoVisited as is. Otherwise the user is added to
        // the count.
        val visited =
            if (isNewHand) defaultScoreRank.videoVisited else if (defaultScoreRank.videoVisited > 2000) defaultScoreRank.videoVisited else defaultScoreRank.videoVisited + 1
        val currentUser =
            TrainingRankResp(userName = myNickName, rank = userRank, userId = myUid, score = thisScoreTotal)
        val data = TrainingCalorieRanksResp(ArrayList(rankList), currentUser, visited)
        trainRecordExtBean.scoreRankHighest = min(trainRecordExtBean.scoreRankHighest, userRank)
        trainRecordExtBean.scoreRankLowest = max(trainRecordExtBean.scoreRankLowest, userRank)
        setRankData(data, false, thisScoreTotal)
    }

    fun startShowNetSpeedForChangeResolution() {
        // Starts the net speed loop (what 9) now, clearing any pending tick.
        mHandler.removeMessages(9)
        mHandler.sendEmptyMessageDelayed(9, 0)
    }

    fun hideNetSpeed() {
        mHandler.removeMessages(9)
        val layoutNetSpeed = findViewById<View>(R.id.layoutNetSpeed)
        layoutNetSpeed?.visibility = View.GONE
    }

    fun startGetGiveMeFiveData() {
        // Starts or restarts the loops: the what 11 rank tick on demand, the what 6 fetch now and
        // the what 12 phase polling now. The first rank delay is the coefficient at position 0,
        // else position mod coefficient, times 1000: a coefficient of 10 at 25 304 ms gives 4000
        // ms.
        mHandler.removeMessages(11)
        if (!isInLiveMode) {
            val time =
                if (getCurrentPosition() == 0L) defaultCalorieRank.coefficient.toLong() else getCurrentPosition() % defaultCalorieRank.coefficient
            var time2 = time * 1000L
            mHandler.sendEmptyMessageDelayed(11, time2)
        }

        mHandler.removeMessages(6)
        mHandler.sendEmptyMessageDelayed(6, 0)

        mHandler.sendEmptyMessageDelayed(12, 0)
    }

    fun hideTrainingScoreNotice() {
        // Hides both score notices 3000 ms from now, replacing any pending hide.
        mHandler.removeMessages(3)
        mHandler.sendEmptyMessageDelayed(3, 3000)
    }

    fun hideGiveMeFiveSingle() {
        // Posts what 4 for 4000 ms from now, replacing a pending one.
        mHandler.removeMessages(4)
        mHandler.sendEmptyMessageDelayed(4, 4000)
    }

    fun hideGiveMeFiveTogether() {
        // Posts what 5 for 2000 ms from now, replacing a pending one.
        mHandler.removeMessages(5)
        mHandler.sendEmptyMessageDelayed(5, 2000)
    }

    fun hideTraingScoreNotice() {
        // Same effect as hideTrainingScoreNotice.
        mHandler.removeMessages(3)
        mHandler.sendEmptyMessageDelayed(3, 3000)
    }

    fun handlerSendBrightnessDialog() {
        // what 2 (MSG_DIS_PROGRESS) arrives 1000 ms later and hides the progress, volume and
        // brightness dialogs.
        mHandler.removeMessages(2)
        mHandler.sendEmptyMessageDelayed(2, 1000)
    }

    fun removeChangePlayButtonToSmall() {
        // Cancels a pending MSG_DIS hide of the controls.
        mHandler.removeMessages(1)
    }

    /** The course strategy whose device takes the smart-knob commands; players that drive a device give theirs. */
    protected open fun courseStrategy(): SportCourseBaseStrategy? = null

    /**
     * JvmName keeps this private getter from clashing on the JVM with the open
     * getSportCourseManager() declared below. It delegates to courseStrategy(), not to that
     * function.
     */
    @get:JvmName("courseStrategyManager")
    private val sportCourseManager: SportCourseBaseStrategy? get() = courseStrategy()

    /**
     * @param isNeedControlSmartKnob 是否需要控制智能旋钮
     */
    fun pauseTraining(isNeedControlSmartKnob: Boolean) {
        // Sends the knob pause only when asked and allowed (on demand, by default). When the
        // interval check is on, at least 500 ms must have passed since the last knob command. The
        // subclass pause runs in every case, after the command.
        AppBleManager.log("pauseTraining isNeedControlSmartKnob->$isNeedControlSmartKnob")
        /*--------------- 需要控制智能旋钮 ---------------*/
        if (isNeedControlSmartKnob && isEnableToControlDevicePause()) {
            // 当前的系统开机时间
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val canContinue = if (isNeedCheckDeviceSendCmdInterval()) {  // 如果需要判断设备命令发送间隔，则间隔不小于500毫秒才发送
                elapsedRealtime - lastSendSmartKnobCmdRealtime >= 500L
            } else {
                true
            }
            if (canContinue) {
                sportCourseManager?.trainDeviceStrategy?.smartKnobPauseTraining()
                lastSendSmartKnobCmdRealtime = elapsedRealtime
            }
        }
        pauseTraining()
    }

    /**
     * @param isNeedControlSmartKnob 是否需要控制智能旋钮
     */
    fun resumeTraining(isNeedControlSmartKnob: Boolean) {
        // Resumes the subclass training first, then sends the knob command under the same 500 ms
        // spacing. Pause and resume share the spacing through lastSendSmartKnobCmdRealtime.
        SmartKnobUtils.log("恢复训练。是否需要控制智能旋钮---》$isNeedControlSmartKnob")
        resumeTraining()
        /*--------------- 需要控制智能旋钮 ---------------*/
        if (isNeedControlSmartKnob && isEnableToControlDeviceResume()) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val canContinue = if (isNeedCheckDeviceSendCmdInterval()) {
                elapsedRealtime - lastSendSmartKnobCmdRealtime >= 500L
            } else {
                true
            }
            if (canContinue) {
                sportCourseManager?.trainDeviceStrategy?.smartKnobStartOrResumeTraining()
                lastSendSmartKnobCmdRealtime = elapsedRealtime
            }
        }
    }

    open fun isEnableToControlDevicePause(): Boolean {
        // Live courses never send the knob pause unless a subclass overrides this.
        return !isInLiveMode
    }

    private fun showNextPrizeTime(currentTime: Int) {
        // Prize box update in milliseconds. By default the box is hidden and the chat list sits 79
        // dp from the top. Any exception, such as an index past the list, is swallowed and leaves
        // these defaults.
        try {
            //默认不展示宝箱
            layoutPrizeBox?.visibility = View.GONE
            (layoutRvIm.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (dp_1 * 79).toInt()
            //可能不支持宝箱 或者 已经领取完成 则无需判断
            if (isPastBoxConfig || treasuresList.size == 0) {
                return
            }
                //如果互动窗口未显示 才将宝箱显示
                if (!interactPopupWindow.isShowing) {
                    // With boxes left, the box shows unless the interaction popup is up, and the
                    // list moves to 105 dp.
                    layoutPrizeBox?.visibility = View.VISIBLE
                }
                (layoutRvIm.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (dp_1 * 105).toInt()

                val time = currentTime / 1000

                val treasureConfig = treasuresList[phase]
                //距离下一次获取宝箱的时间 - 当前时间
                val nextBoxTime = treasureConfig.randomPos - currentTime
                findViewById<TextView>(R.id.tvPrizeCountDown)?.text = CommonUtil.stringForTime(nextBoxTime)
                firWorksPopwindow.setLeftTime(nextBoxTime)
                //判断当前时间已经到达可显示宝箱的时间
                if ((treasureConfig.randomPos / 1000 == time)) {
                    //已获取宝箱信息则不需要再次获取
                    if (requestBoxTime != time) {
                        // The reward is requested once per whole second, guarded by
                        // requestBoxTime, and the index then moves to the next box.
                        showTreasure(treasureConfig)
                    }
                    //避免重复请求数据
                    requestBoxTime = time
                    checkBoxPhase()
                    return
                }
                //已经超过宝箱时间并且未领取到宝箱 隐藏宝箱并改变位置
                if (nextBoxTime < 0 && firWorksPopwindow.getBoxNum == 0) {
                    // When a box is missed and none has been collected, the prize view and the
                    // list margin go back to their defaults.
                    layoutPrizeBox?.visibility = View.GONE
                    (layoutRvIm.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (dp_1 * 79).toInt()
                }
                //如果超过时间表示宝箱已经无法获取了 寻找下一个宝箱
                if (nextBoxTime < 0) {
                    // Any missed box advances the index.
                    checkBoxPhase()
                    return
                }
        } catch (e: Exception) {

        }
    }

    private fun checkBoxPhase() {
        //宝箱列表并且仍有宝箱
        if (((phase + 1) < treasuresList.size)) {
            // Stops at the last index; once there, the countdown view is hidden instead.
            phase++
            return
        }
        //宝箱已获取完毕则不再提示
        findViewById<View>(R.id.layoutPrizeBoxCountDown)?.visibility = View.GONE
    }

    /**
     * 宝箱领取弹窗
     */
    fun showPrizeDialog() {
        firWorksPopwindow.show(layoutPrizeBox, false)
    }

    private fun showTreasureRedNum() {
        // The badge refresh (what 7) runs 1500 ms later.
        mHandler.sendEmptyMessageDelayed(7, 1500)
    }

    fun hideLayoutPhaseTarget() {
        // Makes the phase view for this device type visible when it is not.
        val layout = if (isSmartDevice) {
            rvPhase
        } else {
            findViewById<View>(R.id.layoutPhaseTarget)
        }
        if (layout.visibility != View.VISIBLE) {
            layout.visibility = View.VISIBLE
        }
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        // Taps switch between hideAllWidget and showAllWidget, depending on whether the top bar is
        // visible.
        if (mTopContainer.visibility == View.VISIBLE) {
            hideAllWidget()
        } else {
            showAllWidget()
        }
    }

    /**
     * 得分提示
     */
    fun showTrainingScoreNotice(
        totalScore: Int,
        normalScore: Int,
        scoreGrade: Int,
        comboCount: Int,
        comboScore: Int
    ) {

        // batter keeps the longest combo and nowBatter the current one, both as comboCount − 1: a
        // count of 4 is shown and recorded as 3.
        trainRecordExtBean.batter = max(trainRecordExtBean.batter, comboCount - 1)
        trainRecordExtBean.nowBatter = comboCount - 1

        try {
            val ivTrainingScoreNotice =
                findViewById<ImageView>(R.id.ivTrainingScoreNotice)
            val tvTrainingScoreNotice =
                findViewById<GradientTextView>(R.id.tvTrainingScoreNotice)
            val tvNowComboNum1 =
                findViewById<GradientTextView>(R.id.tvNowComboNum1)
            val tvTrainingScoreComboNotice =
                findViewById<GradientTextView>(R.id.tvTrainingScoreComboNotice)

            // Grades 2, 3 and 4 pick an image sized 84×17, 94×17 or 159×19 dp, plus gradient
            // colours. Any other grade hides the image.
            when (scoreGrade) {
                2 -> {
                    ivTrainingScoreNotice?.setBackgroundResource(R.mipmap.tv_get_score_good)
                    if (ivTrainingScoreNotice != null) {
                        val width = (dp_1 * 84).toInt()
                        val height = (dp_1 * 17).toInt()
                        val params = ivTrainingScoreNotice.layoutParams
                        when (params) {
                            is ViewGroup.MarginLayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is RelativeLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is LinearLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                            }
                            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                        }
                    }
                    showScoreGrade("#FF8C0E", "#FFEA70")
                }
                3 -> {
                    if (ivTrainingScoreNotice != null) {
                        val width = (dp_1 * 94).toInt()
                        val height = (dp_1 * 17).toInt()
                        val params = ivTrainingScoreNotice.layoutParams
                        when (params) {
                            is ViewGroup.MarginLayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is RelativeLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is LinearLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                            }
                            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                        }
                    }
                    ivTrainingScoreNotice?.setBackgroundResource(R.mipmap.tv_get_score_great)
                    showScoreGrade("#FFFF7F00", "#FFFFEE75")

                }
                4 -> {
                    ivTrainingScoreNotice?.setBackgroundResource(R.mipmap.tv_get_score_perfect)
                    if (ivTrainingScoreNotice != null) {
                        val width = (dp_1 * 159).toInt()
                        val height = (dp_1 * 19).toInt()
                        val params = ivTrainingScoreNotice.layoutParams
                        when (params) {
                            is ViewGroup.MarginLayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is RelativeLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                                ivTrainingScoreNotice.layoutParams = params
                            }
                            is LinearLayout.LayoutParams -> {
                                params.width = width
                                params.height = height
                            }
                            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                        }
                    }
                    showScoreGrade("#FFF0366F", "#FFFDFF4D")

                }
                else -> {
                    ivTrainingScoreNotice?.visibility = View.GONE
                    tvTrainingScoreNotice?.setStartAndEndColor(
                        Color.parseColor("#FFFFEE75"),
                        Color.parseColor("#FFFF7F00")
                    )
                }
            }
            //有得分则显示加分
            if (normalScore > 0) {
                // Positive points show the +n text and move the star progress to totalScore.
                tvTrainingScoreNotice?.visibility = View.VISIBLE
                tvTrainingScoreNotice?.startAnimation(getScoreAnimiNumShow)
                scoreAddToProgress(totalScore)
            } else {
                tvTrainingScoreNotice?.visibility = View.GONE
            }
            tvTrainingScoreNotice?.text =
                "+$normalScore"
            if (comboCount > 1) {
                // The combo notice plays only when the shown combo number changes.
                if (tvNowComboNum1 != null && tvNowComboNum1.text != (comboCount - 1).toString()) {

                    tvTrainingScoreComboNotice?.text = "+$comboScore"
                    tvTrainingScoreComboNotice?.setStartAndEndColor(
                        Color.parseColor("#FFFFCEB6"),
                        Color.parseColor("#FFF78960")
                    )
                    tvTrainingScoreComboNotice?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ivTrainingScoreComboNotice)?.visibility = View.VISIBLE
                    findViewById<View>(R.id.ivTrainingScoreComboNotice)?.startAnimation(
                        getComboAnimiShow
                    )
                    tvTrainingScoreComboNotice?.startAnimation(getComboAnimiNumShow)
                }

                // The first combo (count 2) reveals the combo row with staggered fades. Later
                // counts pop the number from 2× to 1× about its centre over 165 ms.
                if ((comboCount - 1) == 1) {
                    findViewById<View>(R.id.layoutCombo)?.visibility = View.VISIBLE
                    if (tvNowComboNum1.text != (comboCount - 1).toString()) {
                        findViewById<View>(R.id.tvNowCombo)
                            ?.startAnimation(comboShowSet)
                        findViewById<View>(R.id.ivScoreX)
                            ?.startAnimation(comboX)
                        tvNowComboNum1?.startAnimation(comboNum)
                    }
                } else {
                    tvNowComboNum1?.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    )
                    val cx = tvNowComboNum1?.measuredWidth?.div(2)?.toFloat()
                    tvNowComboNum1?.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        ), View.MeasureSpec.UNSPECIFIED
                    )
                    val cy = tvNowComboNum1?.measuredHeight?.div(2)?.toFloat()
                    val set = ScaleAnimation(
                        2f, 1f, 2f, 1f,
                        cx!!, cy!!
                    )
                    set.duration = frame * 5
                    set.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                    if (tvNowComboNum1?.text != (comboCount - 1).toString()) {
                        tvNowComboNum1?.startAnimation(set)
                    }
                }
                tvNowComboNum1?.text = "${comboCount - 1}"
            } else {
                findViewById<View>(R.id.layoutCombo)?.visibility = View.GONE
                tvTrainingScoreComboNotice?.visibility = View.GONE
            }
        } catch (e: Exception) {

        }

    }

    fun scoreAddToProgress(nowProgress: Int) {
        // Works in three bands of scoreTotal. Below 10 %, the first star's frame is now / 10 % ×
        // 100; from 10 to 30 %, the second's is (now − 10 %) / 20 % × 100; from 30 to 80 %, the
        // third's is (now − 30 %) / 50 % × 100. At 80 % the last star plays once. With 1000: 50,
        // 200 and 550 all give 50. A scoreTotal of 0 sends any non-negative score to the 80 %
        // branch.
        try {
            score = nowProgress
            when {
                nowProgress.toDouble() >= scoreTotal * 0.8 -> {
                    if (!tarPosThree) {
                        svgScoreStartGet3?.startAnimation()
                        svgScoreStartGet3?.visibility = View.VISIBLE
                        tarPosThree = true
                    }
                }
                nowProgress.toDouble() >= scoreTotal * 0.3 -> {
                    findViewById<View>(R.id.ivScoreStart2Shadow)?.clearAnimation()
                    val progress = (nowProgress - scoreTotal * 0.3) / (scoreTotal * (0.8 - 0.3)) * 100
                    ivScoreStart3Progress?.stepToFrame(progress.toInt(), false)

                    if (!tarPosTwo) {
                        findViewById<View>(R.id.ivScoreStart3Shadow)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.ivScoreStart3Shadow)?.startAnimation(AlphaAnimation(0f, 1f).apply {
                            repeatMode = Animation.REVERSE
                            repeatCount = Animation.INFINITE
                            duration = 15 * frame
                        })
                        svgScoreStartGet2?.startAnimation()
                        svgScoreStartGet2?.visibility = View.VISIBLE
                        tarPosTwo = true
                    } else {
                        svgScoreAdd3?.startAnimation()
                        svgScoreAdd3?.visibility = View.VISIBLE
                        svgScoreAdd3?.callback = object : SVGACallback {
                            override fun onPause() {}
                            override fun onFinished() {
                                svgScoreAdd3?.visibility = View.GONE
                            }

                            override fun onRepeat() {}
                            override fun onStep(frame: Int, percentage: Double) {}
                        }
                    }
                }
                else -> {
                    if (nowProgress >= scoreTotal * 0.1) {
                        findViewById<View>(R.id.ivScoreStart1Shadow)?.clearAnimation()

                        val progress = (nowProgress - scoreTotal * 0.1) / (scoreTotal * 0.2) * 100

                        ivScoreStart2Progress?.stepToFrame(progress.toInt(), false)

                        if (!tarPosOne) {
                            findViewById<View>(R.id.ivScoreStart2Shadow)?.visibility = View.VISIBLE
                            findViewById<View>(R.id.ivScoreStart2Shadow)?.startAnimation(AlphaAnimation(0f, 1f).apply {
                                repeatMode = Animation.REVERSE
                                repeatCount = Animation.INFINITE
                                duration = 15 * frame
                            })
                            svgScoreStartGet1?.startAnimation()
                            svgScoreStartGet1?.visibility = View.VISIBLE
                            tarPosOne = true
                        } else {
                            svgScoreAdd2?.startAnimation()
                            svgScoreAdd2?.visibility = View.VISIBLE
                            svgScoreAdd2?.callback = object : SVGACallback {
                                override fun onPause() {}
                                override fun onFinished() {
                                    svgScoreAdd2?.visibility = View.GONE
                                }

                                override fun onRepeat() {}
                                override fun onStep(frame: Int, percentage: Double) {}
                            }
                        }
                    } else {
                        ivScoreStart1Progress?.let {
                            val progress = nowProgress * 1.0 / (scoreTotal * 0.1) * 100
                            it.stepToFrame(progress.toInt(), false)
                        }

                        svgScoreAdd1?.startAnimation()
                        svgScoreAdd1?.visibility = View.VISIBLE
                        findViewById<View>(R.id.ivScoreStart1Shadow)?.let {
                            it.visibility = View.VISIBLE
                            it.startAnimation(AlphaAnimation(0f, 1f).apply {
                                repeatMode = Animation.REVERSE
                                repeatCount = Animation.INFINITE
                                duration = 15 * frame
                            })
                        }

                        svgScoreAdd1?.callback = object : SVGACallback {
                            override fun onPause() {}
                            override fun onFinished() {
                                svgScoreAdd1?.visibility = View.GONE
                            }

                            override fun onRepeat() {}
                            override fun onStep(frame: Int, percentage: Double) {}
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun showScoreGrade(startColor: String, endColor: String) {
        // endColor is passed as the gradient's first colour and startColor as its second, then the
        // grade image animates in.
        try {
            findViewById<GradientTextView>(R.id.tvTrainingScoreNotice)?.setStartAndEndColor(Color.parseColor(endColor), Color.parseColor(startColor))
            findViewById<View>(R.id.ivTrainingScoreNotice)?.visibility = View.VISIBLE
            findViewById<View>(R.id.ivTrainingScoreNotice)?.startAnimation(getScoreAnimiShow)
        } catch (e: Exception) {
        }
    }

    fun getBotsFiveData(number: Int) {
        // Live only; the response is ignored.
        if (!isInLiveMode) return

        ApiManager.getInstance().getBotsClap(courseId, trainingId, number, { }, { _, _ -> }, activity)
    }

    fun showChangeTargetAnimation(target: CoursePhaseTargetResp) {
        try {
            // Skipped before any target is set when the new target is 0 or unscored. Otherwise, on
            // a phase change, the two arrows slide 120 px apart and fade over 330 ms, holding
            // their end state.
            if (nowTarget == -1.0 && (target.target == 0.0 || target.isScore == 0)) {
                return
            }
            if (nowTargetPhaseResp == null || nowTargetPhaseResp?.phase != target.phase) {
                ivPhaseChangeLeft?.visibility = View.VISIBLE
                ivPhaseChangeRight?.visibility = View.VISIBLE
                val animationSetLeft = AnimationSet(true).apply {
                    addAnimation(showAnimation(0, 0f, 0f.minus(120)))
                    addAnimation(AlphaAnimation(1f, 0f))
                    duration = frame * 10
                    fillAfter = true

                }
                val animationSetRight = AnimationSet(true).apply {
                    addAnimation(showAnimation(0, 0f, 120f))
                    addAnimation(AlphaAnimation(1f, 0f))
                    duration = frame * 10
                    fillAfter = true
                }

                ivPhaseChangeLeft.startAnimation(animationSetLeft)
                ivPhaseChangeRight.startAnimation(animationSetRight)
            }
        } catch (e: Exception) {
        }
    }

    fun showReachTargetAnimation(isReachType: Int, isDeviceConnect: Boolean) {
        // Resets every indicator, then shows one set by isReachType: 1 reached, 2 speed up, 3 slow
        // down. This happens only when a device is connected or in debug builds. The suggestion
        // banner honours a dismissal that the close button stores for each type.
        try {
            findViewById<View>(R.id.ivReachTargetBg1)?.visibility = View.GONE
            findViewById<View>(R.id.ivReachTargetBg2)?.visibility = View.GONE
            findViewById<View>(R.id.svgReachTargetUp)?.visibility = View.GONE
            findViewById<View>(R.id.svgReachTargetLight)?.visibility = View.GONE

            findViewById<View>(R.id.layoutTargetHigherOrLower)?.visibility = View.GONE
            findViewById<View>(R.id.layoutTargetHigherOrLower2)?.visibility = View.GONE
            findViewById<View>(R.id.svgTargetHigher)?.visibility = View.GONE
            findViewById<View>(R.id.svgTargetLower)?.visibility = View.GONE

            findViewById<View>(R.id.layoutTargetSuggest)?.visibility = View.GONE

            if (AppUtils.isDebug || isDeviceConnect) {
                //isReachType 1达到 2需要追赶 3需要放慢
                when (isReachType) {
                    1 -> {
                        findViewById<View>(R.id.ivReachTargetBg1)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.ivReachTargetBg2)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.svgReachTargetLight)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.svgReachTargetUp)?.visibility = View.VISIBLE
                    }
                    2 -> {
                        findViewById<View>(R.id.layoutTargetHigherOrLower)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.layoutTargetHigherOrLower2)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.svgTargetHigher)?.visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tvTargetSuggest)?.text = "再快一点，跟着节奏更有感觉!"
                        findViewById<View>(R.id.layoutTargetSuggest)?.let {
                            if (!UserDataManager.getManager().isCloseVideoTargetCloseLower) {
                                it.visibility = View.VISIBLE

                            } else {
                                it.visibility = View.GONE
                            }
                        }
                    }

                    3 -> {
                        findViewById<View>(R.id.layoutTargetHigherOrLower)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.layoutTargetHigherOrLower2)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.svgTargetLower)?.visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tvTargetSuggest)?.text = "慢一点，罗马不是一天建成的!"
                        findViewById<View>(R.id.layoutTargetSuggest)?.let {
                            if (!UserDataManager.getManager().isCloseVideoTargetCloseHigher) {
                                it.visibility = View.VISIBLE

                            } else {
                                it.visibility = View.GONE
                            }
                        }

                    }
                }

                findViewById<View>(R.id.layoutTargetSuggestClose)?.setOnClickListener {
                    if (isReachType == 2) {
                        UserDataManager.getManager().hasCloseVideoTargetCloseLower()
                    } else {
                        UserDataManager.getManager().hasCloseVideoTargetCloseHigher()
                    }

                    findViewById<View>(R.id.layoutTargetSuggest)?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun hideAllWidget() {
        // Hides only the top bar, the bottom bar and the start button, and cancels the pending
        // hide.
        removeChangePlayButtonToSmall()
        setViewShowState(mTopContainer, View.GONE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mStartButton, View.GONE)
    }

  fun getChatHistoryMessage(currentTime: Int) {
    // Chat on demand only. It pulls one uploadDataPeriodMillisecond window, starting 1200 ms past
    // now, then waits until the position reaches the window end: at 30 000 ms it asks for
    // 31.2–41.2 s, and next at 40 000.
    if (isIm&&!isInLiveMode) {
      val times = (currentTime + 1200) / 1000.0
      if (isInPlayingState && currentTime >= lastGetHistoryMessagePosition) {
        lastGetHistoryMessagePosition = (currentTime + uploadDataPeriodMillisecond).toLong()
        ChatRoomClient.getInstance().getHistoryMessage(courseId, times,
            times + uploadDataPeriodMillisecond / 1000.0)
      }
    }
  }

  fun getGiveMeFiveData() {
    // Run by the what 6 loop. Danmaku mode fetches the next window of stored danmaku and the
    // active danmaku since barrageafterTime. Live mode then fetches the live clap list and new
    // claps since afterTime.
    val times = if (isInLiveMode) {
      (livedTimeMillis + 1200) / 1000.0
    } else {
      (getCurrentPosition()+1200) / 1000.0
    }

    if (!isIm) {
      ApiManager.getInstance()
          .getBarragesRange(courseId, times,
              times + uploadDataPeriodMillisecond / 1000.0, {
                // Live items are spaced 1200 ms apart from now. On-demand items keep their stored
                // position, converted from seconds.
                it.items.forEachIndexed { i, it ->
                  danmakuView?.let { view ->
                    LorlavexDanmakuUtils().addDanmu(
                        danmukuContext = danmukuContext, danmakuView = view,
                        isInLiveMode = isInLiveMode,
                        content = it.content,
                        setTime = if (isInLiveMode) (view.currentTime + i * 1200) else (it.position * 1000).roundToLong(),
                                type = 0,
                        isSelf = it.userId.toString() == UserDataManager.getManager().uid)
                  }
                }
              }, { _, _ -> }, activity)
    }
    if(!isIm) {
      ApiManager.getInstance().getBarragesAct(courseId, barrageafterTime, {
        barrageafterTime = it.timestamp
        it.barrages.forEach {
          LorlavexDanmakuUtils().addDanmu(danmukuContext = danmukuContext, danmakuView = danmakuView,
              isInLiveMode = isInLiveMode, content = it.content,
              type = it.barrageType, isSelf = false)
        }
      }, { _, _ -> }, activity)
    }
    if (!isInLiveMode) return
    ApiManager.getInstance().getClaplive(courseId,{
      setLiveUserList(it)
    }, { _, _ -> },activity)

    ApiManager.getInstance().getClap(courseId, trainingId, afterTime,
        { data ->
          clapResult.clear()
          clapResult.addAll(data.clapUsers)
          afterTime = data.timestamp
          // Single claps (together == 0) take priority. Together claps are shown only when no
          // single claps came back.
          val single = clapResult.filter { it.together == 0 }
          if (single.size > 0) {
            giveMeFiveUserData.clear()
            giveMeFiveUserData.addAll(single)
            // One clapper shows their name; more show a count.
            val noticeView = findViewById<TextView>(R.id.tvGiveMeFiveUserNotice)
            noticeView?.apply {
              text = if (single.size == 1) clapResult.first().name else "${single.size}人"
            }
            giveMeFiveUserAdapter.notifyDataSetChanged()
            giveMeFiveUserAdapter.setRecyclerviewWidth(rvGiveMeFiveUser)
            //动画
            isLoadingGiveMeFiveAnimation = false
            isClickBackGiveMeFive = false
            findViewById<View>(R.id.layoutGiveMeFiveSingle)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tvGiveMeFiveUserNotice)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tvGiveMeFiveUserText)?.visibility = View.VISIBLE
            findViewById<View>(R.id.layoutGiveMeFiveTogether)?.visibility = View.GONE
            groupSomeOneGiveMeFive.forEach {
              findViewById<View>(it)?.apply {
                visibility = View.VISIBLE
                startAnimation(giveMeFiveLayoutShowAnimation)
              }
            }
            svSomeOneGiveMeFive.startAnimation()
            findViewById<View>(R.id.layoutGiveMeFiveSingle)?.setOnClickListener {
              // A tap while the notice is showing jumps the animation to closePos, which starts
              // the hide. The clap-back happens when the hide ends (see initAnimation).
              if (noticeView != null && noticeView.visibility == View.VISIBLE && !isClickBackGiveMeFive) {
                isClickBackGiveMeFive = true
                svSomeOneGiveMeFive.stepToPercentage(closePos, true)
              }
            }
            hideGiveMeFiveSingle()
          } else if (clapResult.any { it.together == 1 }) {
            backGiveMeFive(clapResult.filter { it.together == 1 }, false)
          }
        }, { _, _ -> }, activity)

  }

  private fun backGiveMeFive(result: List<ClapResp>, needUpload: Boolean) {
    // Shows the together notice for result. With needUpload it first claps back to each user.
    giveMeFiveUserTogetherData.clear()
    giveMeFiveUserTogetherData.addAll(result)
    if (needUpload) {
      val params = arrayListOf<ClapsAddResp>()
      result.forEach {
        params.add(ClapsAddResp(clapUserTrainingId = it.trainingId, clapUserId = it.id, courseId = courseId))
      }
      ApiManager.getInstance().addClapToUser(trainingId, params,
          {}, { _, _ -> }, activity)
    }
    giveMeFiveUserTogetherAdapter.notifyDataSetChanged()
    findViewById<View>(R.id.layoutGiveMeFiveTogether)?.visibility = View.VISIBLE
    findViewById<View>(R.id.layoutGiveMeFiveSingle)?.visibility = View.VISIBLE
    findViewById<View>(R.id.tvGiveMeFiveUserNotice)?.visibility = View.GONE
    findViewById<View>(R.id.tvGiveMeFiveUserText)?.visibility = View.GONE
    svgGiveMeFiveTogether.startAnimation()
    val ids = listOf(R.id.tvMyGiveMeFiveName, R.id.ivGiveMeFiveSelf, R.id.tvOtherGiveMeFiveName,
        R.id.ivGiveMeFiveOther)
    // With several users the four name and avatar views are hidden. With one user they fade in
    // over 75 ms, and needUpload decides which side shows the user and which the clapper.
    if (giveMeFiveUserTogetherData.size > 1) {
      ids.forEach {
        findViewById<View>(it)?.visibility = View.GONE
      }
    } else if (giveMeFiveUserTogetherData.size > 0) {
      ids.forEach {
        findViewById<View>(it)?.apply {
          val showAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 75
          }
          startAnimation(showAnimation)
        }
      }
      if (needUpload) {
        findViewById<TextView>(R.id.tvOtherGiveMeFiveName)?.apply {
          text = giveMeFiveUserTogetherData[0].name
        }
        findViewById<AppImageView>(R.id.ivGiveMeFiveOther)?.loadImage(giveMeFiveUserTogetherData[0].headPic)
        findViewById<AppImageView>(R.id.ivGiveMeFiveSelf)?.loadImage(myPhoto, myPhotoError, myPhotoError)
        findViewById<TextView>(R.id.tvMyGiveMeFiveName)?.text = myNickName
      } else {
        findViewById<TextView>(R.id.tvOtherGiveMeFiveName)?.apply {
          text = myNickName
        }
        findViewById<AppImageView>(R.id.ivGiveMeFiveOther)?.loadImage(myPhoto, myPhotoError, myPhotoError)
        findViewById<AppImageView>(R.id.ivGiveMeFiveSelf)?.loadImage(giveMeFiveUserTogetherData[0].headPic)
        findViewById<TextView>(R.id.tvMyGiveMeFiveName)?.text = giveMeFiveUserTogetherData[0].name
      }
    }
    //播放声音
    SoundPlayUtils.playClapMusic(context, R.raw.claptogetr)
    // Plays the clap sound, then hides the notice 2000 ms later.
    hideGiveMeFiveTogether()
  }

  private fun AnimationSet.setAnimationSet(
      fromAlpha:Float,
      toAlpha:Float,
      initScale:Float,
      scaleXFrom:Float,
      scaleYFrom:Float,
      scaleXTo:Float,
      scaleYTo:Float,
      fromYDelta:Float,
      toYDelta:Float,
      duration:Int
  ) {
    // Adds a 200 ms fade, a 200 ms vertical move in pixels on an ease curve, and a scale from
    // initScale to 1 over duration ms. The pivot is initScale / 2 in absolute pixels, so 1.5
    // pivots at 0.75 px, near the top-left corner.
    val alphaAnimation =
        AlphaAnimation(fromAlpha,toAlpha)
    alphaAnimation.duration = 200
    addAnimation(alphaAnimation)
    val translateAnimation =
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, fromYDelta,
            Animation.ABSOLUTE, toYDelta)
    translateAnimation.duration = 200
    translateAnimation.interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
    addAnimation(translateAnimation)
    val scaleAnimation = ScaleAnimation(initScale, 1f, initScale, 1f, initScale / 2, initScale / 2).apply {
      this.duration = duration.toLong()
    }
    addAnimation(scaleAnimation)
  }

  private fun AnimationSet.scaleAnimation(initScale: Float, fromYDelta: Float, toYDelta:Float) {
    // Same move and scale as setAnimationSet, both 425 ms, on an accelerating curve.
    val translateAnimation =
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, fromYDelta,
            Animation.ABSOLUTE, toYDelta)
    translateAnimation.duration = 425
    translateAnimation.interpolator = PathInterpolator(0f,0f,1f,0.6f)
    addAnimation(translateAnimation)
    val scaleAnimation = ScaleAnimation(initScale, 1f, initScale, 1f, initScale / 2, initScale / 2).apply {
      this.duration = 425
    }
    addAnimation(scaleAnimation)
  }
    private fun initAnimation() {
        // Wires the clap listeners. Called from onPrepared.
        giveMeFiveHideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                groupSomeOneGiveMeFive.forEach { cur ->
                    findViewById<View>(cur)?.visibility = View.GONE
                }
                // A clap-back requested by a tap runs only after the single notice has finished
                // hiding.
                if (isClickBackGiveMeFive){
                    isClickBackGiveMeFive=false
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
                // At 91 % of the clap animation the notice starts hiding, once per notice.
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
                findViewById<View>(R.id.layoutGiveMeFiveTogether)?.run {
                    // The shared alpha_1_0 gets a 495 ms duration and fades the together view out
                    // before it is hidden.
                    alpha_1_0.duration = 495L
                    startAnimation(alpha_1_0)
                }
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
        // Live hides the start button. The phase view shows only once a phase is active, and the
        // dismiss timer is re-armed.
        removeChangePlayButtonToSmall()
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mStartButton, if (isInLiveMode) View.GONE else View.VISIBLE)
        setViewShowState(findViewById<View>(R.id.layoutRankFragment),
                View.VISIBLE)
        if (phaseTarget.isNotEmpty() && currentPhaseTarget != null) {
            setViewShowState(if (isSmartDevice) rvPhase
            else findViewById<View>(R.id.layoutPhaseTarget), View.VISIBLE)
        }
        setViewShowState(findViewById<View>(R.id.layoutSetting), View.VISIBLE)
        startDismissControlViewTimer()
    }

    /**
     * 播放类型（准备、播放、暂停、播完）转换点
     */
    override fun changeUiToPreparingShow() {
        // While preparing, the loading indicator shows and the net speed loop starts.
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
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, if (isInLiveMode) View.GONE else View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.GONE)
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        updateStartImage()
        if (mLoadingProgressBar is ENDownloadView)
            (mLoadingProgressBar as ENDownloadView).reset()
    }

    override fun changeUiToPlayingShow() {
        // Playing also resumes the subclass training, without a knob command.
        resumeTraining()
        setViewShowState(mTopContainer, View.VISIBLE)
        setViewShowState(findViewById<View>(R.id.layoutSetting), View.VISIBLE)
        setViewShowState(findViewById<View>(R.id.layoutRankFragment), View.VISIBLE)
        setViewShowState(mBottomContainer, if (isSupportSeekPositon) View.VISIBLE else View.GONE)
        setViewShowState(mStartButton, if (isInLiveMode) View.GONE else View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(findViewById<View>(R.id.layoutRankFragment), View.VISIBLE)
        if (phaseTarget.isNotEmpty() && currentPhaseTarget != null) {
            setViewShowState(if (isSmartDevice) rvPhase
            else findViewById<View>(R.id.layoutPhaseTarget), View.VISIBLE)
        }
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
        setViewShowState(mStartButton, if (isInLiveMode) View.GONE else View.VISIBLE)
        setViewShowState(mLoadingProgressBar, View.INVISIBLE)
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE)
        setViewShowState(mBottomProgressBar, View.GONE)
        setViewShowState(mLockScreen, View.GONE)
        if (mLoadingProgressBar is ENDownloadView)
            (mLoadingProgressBar as ENDownloadView).reset()
        updateStartImage()
        updatePauseCover()
    }

    override fun changeUiToPlayingBufferingShow() {
        // Buffering shows the loading indicator and restarts the net speed loop, the same as
        // preparing.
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
        // An error pauses training with the knob command, and records the on-demand position for a
        // later restart.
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

        if (!isInLiveMode) {
            //记录出错时的进度
            try {
                positionWhenErrorHappen = gsyVideoManager.currentPosition
            } catch (e: Exception) {
            }
        }
        updateStartImage()
    }

    override fun changeUiToCompleteShow() {
        // Completion hides the start button and shows the thumbnail.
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

    /**
     * Maps 1 → 2, 2 → 1 and 3 → 3; anything else gives 0.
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
        // A transient loss of audio focus pauses playback.
        try {
            onVideoPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGankAudio() {
        // Regaining audio focus resumes live courses only.
        try {
            if (isInLiveMode) onVideoResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLossAudio() {
        // Posted to the main thread. Live with mReleaseWhenLossAudio releases the videos;
        // otherwise playback pauses.
        Handler(Looper.getMainLooper()).post {
            if (mReleaseWhenLossAudio && isInLiveMode)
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

    /**
     * isCalorie is true on the calorie rank paths and false on the score rank paths;
     * thisScoreTotal is passed along.
     */
    abstract fun setRankData(
            it: TrainingCalorieRanksResp,
            isCalorie: Boolean,
            thisScoreTotal: Int)

    abstract fun setTrainData(resist: Int, rpm: Int, power: Int, speed: Double, totalDistance: Double,
                              totalCalorie: Double, totalTrainTime: Long, heartRate: Int)

    /**
     * Called after a resolution switch is committed.
     */
    abstract fun changResolution()

    /**
     * Called by the Boolean overloads and by state changes, with no knob handling of its own.
     */
    abstract fun pauseTraining()
    abstract fun resumeTraining()
    abstract fun getTrainResultPhotoData(): ArrayList<TrainingRankResp>

    abstract fun getSelfRank(): Int

    abstract fun getTotalRankUserCount(): Int

    /**
     * Receives null after the last phase, or the end sentinel for scored courses past phase 1.
     */
    abstract fun onPhaseTargetChange(currentPhaseTarget: CoursePhaseTargetResp?)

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

    /*平移动画*/
    fun showAnimation(type: Int, fromXValue: Float, toXValue: Float, fromYValue: Float = 0f, toYValue: Float = 0f): TranslateAnimation {
        // type applies to all four values: 0 is absolute pixels, 1 is relative to the view, 2 is
        // relative to the parent.
        return TranslateAnimation(type, fromXValue,
                type, toXValue,
                type, fromYValue,
                type, toYValue)
    }

    fun basePlayerRelease() {
        // Clears the presets, releases the shared chat client and stops danmaku drawing. It then
        // drops every pending handler message, which ends all the loops.
        danmuReadyList.clear()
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
        // Skipped when the chart period is 0 or less. standardReachUp is remapped by
        // getTrainDataStandard.
        if (imUploadDataPeriodMilliSecond > 0) {
            val trainstandard = getTrainDataStandard(standardReachUp)
            ChatRoomClient.getInstance().sendTrainData(courseId,
                    getCurrentPosition(),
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

   abstract  fun changeTargetTextView(target: CoursePhaseTargetResp?)
   abstract fun showLeftTime(lefeTime: Int)
    abstract fun showPumpScoreNotic()

    open fun getSportCourseManager(): SportCourseBaseStrategy? {
        // Separate from courseStrategy(), which is the source the knob commands use.
        return null
    }

   open fun isEnableToControlDeviceResume(): Boolean {
        // Resume commands are allowed by default, live included.
        return true
    }

    open fun isNeedCheckDeviceSendCmdInterval(): Boolean {
        // Turns on the 500 ms spacing between knob commands by default.
        return true
    }

    override fun startPrepare() {
        super.startPrepare()
        // Every on-demand prepare seeks to lastPosition, so restarts and resolution switches
        // resume where playback had reached.
        if (!isInLiveMode && lastPosition > 0) setSeekOnStart(lastPosition)
    }

    private fun isProgressToStar(score: Int) {
    }

    /**
     * Empty hook, called on each tick inside a phase with the phase and the position in
     * milliseconds.
     */
    open fun changeTargetPhaseText(
            target: CoursePhaseTargetResp,
            currentTime: Int) {
    }
}
