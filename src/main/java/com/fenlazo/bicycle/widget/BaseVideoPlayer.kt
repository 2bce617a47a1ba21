package com.fenlazo.bicycle.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.fenlazo.bicycle.R
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.CourseInteractResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.ImPreset
import com.fenlazo.support.api.resp.PlayListBean
import com.fenlazo.support.api.resp.TrainingVideoRank
import com.fenlazo.support.api.resp.TreasureConfig
import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.api.resp.VideoFreezeResp
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.bean.TrainRecordExtBean
import com.fenlazo.support.widget.RecyclerView.AdvertiseLinearLayoutManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import org.jetbrains.anko.dip

/**
 * 在线课程视频播放器父类
 */
abstract class BaseVideoPlayer : YSStandardVideoPlayer {

    /**
     * Property initializers in this class run only after the YSStandardVideoPlayer constructor
     * returns. Anything that constructor calls back into here still sees these fields unset, null
     * or zero.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Must be assigned before birthDateConfirmDialog is first read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var activity: BaseActivity
    private var danmakuView: IDanmakuView? = null
    private var danmukuContext: DanmakuContext? = null
    private var requestBoxTime = 0

    /**
     * 训练时间，单位秒
     */
    private var durningTime = 0
    private var tmpVideoManager: GSYVideoManager? = null

    private var isHeartRateTrainMode = false
    var isSupportSeekPositon = false
    private var currentResolution: PlayListBean? = null
    /**
     * Public and never reassigned, so every caller works on this one list. A change made through
     * any reference is seen by all of them.
     */
    val availableResolutions = ArrayList<PlayListBean>()
    private var isChangeResolution = false
    private var isChangeResolutioning = false
    private var lastPosition: Long = 0
    private var positionWhenErrorHappen: Long = 0

    /**
     * 开始检查阶段进度
     */
    private var isCheckPhaseProgress = false

    /**
     * 开始检查阶段结束
     */
    private var isCheckPhaseEnd = false

    /**
     * 记录上一次进度百分比
     */
    private var lastSecondaryProgress = 0
    private var lastProgressSecondHalf = 0

    private var isScoreCourse = false

    /**
     * 当前节目
     */
    private var currentPhaseTarget: CoursePhaseTargetResp? = null
    private var currentPhaseTargetPercent = 0.0
    private var currentPhaseTargetPosition = 0
    private var nowTargetPhaseResp: CoursePhaseTargetResp? = null
    // 心率是否连接
    private var isHeartRateConnected = false
    /**
     * Volatile, so a write made on one thread is seen by readers on another. It does not make a
     * read followed by a write atomic.
     */
    @Volatile
    private var isLiveHasCompletion = false

    private var hasHeader = false
    private var changeNextTime: Int = 0

    private var lastPushTime = 0
    private var upwardValue = 0.0
    private var downwardValue = 0.0

    private var mSourceResolutionPosition = 0
    private var mPreSourceResolutionPosition = 0
    private var myPhotoError = 0

    var nowPos = 0
    var readPos = 0

    private var videoSeiTime: Long = 0
    private var tarPosOne: Boolean = false
    private var tarPosTwo: Boolean = false
    private var tarPosThree: Boolean = false

    private var afterTime: Long = 0
    private var barrageafterTime: Long = 0
    private var courseBeginTimeMillis: Long = 0
    private var courseEndTimeMillis: Long = 0
    private var liveBeginTimeMillis: Long = 0
    private var liveEndTimeMillis: Long = 0
    private var liveLastTime: Long = 0
    private var livedTimeMillis: Long = 0
    private var lastLivedTimeMillis: Long = 0
    private var lastLeftTimeMillis: Long = 0

    private var isBottomIm = false
    private var isClickBackGiveMeFive = false
    private var isGlobalIm = false
    private var isHasScore = false
    private var isHasUploadSport = false
    private var isIm = false
    private var isLoadingGiveMeFiveAnimation = false
    private var isNewHand = false
    private var isPastBoxConfig = false
    var isShortImShow = false

    private var lastComboSaveNum = 0
    private var lastDouchDoubleUpRealtime: Long = 0
    private var lastImUploadDataMilliSecond: Long = 0
    private var lastReportHeartRate = 0
    private var lastReportPower = 0
    private var lastReportResist = 0
    private var lastReportRpm = 0
    private var lastReportSpeed = 0.0
    private var lastReportTotalCalorie = 0.0
    private var lastReportTotalDistance = 0.0
    private var lastReportTotalTrainTime: Long = 0
    private var lastSendSmartKnobCmdRealtime: Long = 0
    private var lastStandard = 0
    private var lastTime = 0
    private var lastUploadSportCalorie = 0.0
    private var lastUploadSportDataElapsedRealtime: Long = 0
    private var lastUploadSportDistance = 0.0
    private var lastUploadSportScore = 0

    private var layerId = 0
    private var mode = 0
    private var options = 0
    private var pbBrightness: ProgressBar? = null
    private var phase = 0
    private var score = 0
    private var scoreTotal = 0
    private var thisScoreTotal = 0
    private var startPhaseProgressPosition = 0
    private var targetId = 0
    private var targetPosition = 0
    private var trainingTimes = 0
    private var treasureNum = 0

    /**
     * The manager is looked up on first access only. Later reads return that same reference.
     */
    private val instance by lazy {
        GSYVideoManager.instance()
    }

    /**
     * Each lazy view lookup runs once, on first access, and caches its result, including null. The
     * first access must come after the player layout is inflated, or the null is kept for the
     * view's lifetime.
     */
    val tvHeartRate by lazy {
        findViewById<TextView>(R.id.tv_heart_rate)
    }
    val layoutHeartRateTop by lazy {
        findViewById<ViewGroup>(R.id.layout_top_bar)
    }
    val tvHeartRateName by lazy {
        findViewById<TextView>(R.id.tv_heartrate)
    }
    val ivHeartRate by lazy {
        findViewById<ImageView>(R.id.iv_heart_rate)
    }
    val layoutScore by lazy {
        findViewById<ViewGroup>(R.id.layout_score)
    }
    val testAddScore by lazy {
        findViewById<TextView>(R.id.tv_add_score)
    }

    val ivPhaseChangeRight by lazy {
        findViewById<ImageView>(R.id.iv_phase_change_right)
    }

    val ivPhaseChangeLeft by lazy {
        findViewById<ImageView>(R.id.iv_phase_change_left)
    }

    val pbPhaseTargetLeftTime by lazy {
        findViewById<ProgressBar>(R.id.pb_phase_target_left_time)
    }
    private val layoutPrizeBox by lazy {
        findViewById<ViewGroup>(R.id.layout_prize_box)
    }
    val tvPhaseTargetLeftTime by lazy {
        findViewById<TextView>(R.id.tv_phase_target_left_time)
    }
    val tvPhaseTargetName by lazy {
        findViewById<TextView>(R.id.tv_phase_target_name)
    }
    val tvTargetInnerLeftTime by lazy {
        findViewById<TextView>(R.id.tv_target_inner_left_time)
    }
    val tvTarget by lazy {
        findViewById<TextView>(R.id.tv_target)
    }

    protected val rvPhase by lazy {
        findViewById<RecyclerView>(R.id.rv_phase)
    }

    private val rvGiveMeFiveUser by lazy {
        findViewById<RecyclerView>(R.id.rv_give_me_five_user)
    }

    private val rvGiveMeFiveUserTogether by lazy {
        findViewById<RecyclerView>(R.id.rv_give_one_another_five)
    }

    val nowFrontttf by lazy {
        findViewById<TextView>(R.id.nowfront)
    }
    val rvIm by lazy {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_im)
    }
    val layoutRvIm by lazy {
        findViewById<ViewGroup>(R.id.rv_layout_im)
    }
    val rvgMessage by lazy {
        findViewById<ViewGroup>(R.id.rg_message)
    }
    val tvImNewMessageNum by lazy {
        findViewById<TextView>(R.id.tv_im_new_message_num)
    }
    val btnSendImMessage by lazy {
        findViewById<TextView>(R.id.btn_send_im_message)
    }
    val btnShortIm by lazy {
        findViewById<TextView>(R.id.btn_short_im)
    }

    val vDividerShortIm by lazy {
        findViewById<View>(R.id.v_divider)
    }

    val rvShort by lazy {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_short)
    }

    val ivBackImShortShadow by lazy {
        findViewById<ImageView>(R.id.iv_back_im_short_shadow)
    }

    val ivShortPhase by lazy {
        findViewById<ImageView>(R.id.iv_short_phase)
    }

    val layoutShortIm by lazy {
        findViewById<ViewGroup>(R.id.layout_short_im)
    }

    val layoutActivity by lazy {
        findViewById<ViewGroup>(R.id.layout_activity)
    }

    val layoutIm by lazy {
        findViewById<ViewGroup>(R.id.layout_im)
    }

    val groupShortShow by lazy {
        findViewById<Group>(R.id.group_short_show)
    }

    val fragmentShortHide by lazy {
        findViewById<Group>(R.id.fragment_short_hide)
    }

    val btnIm by lazy{
        findViewById<ImageView>(R.id.btn_im)
    }

    private var lastGetHistoryMessagePosition: Long = 0
    /**
     * One animator instance, reused for every fade from opaque to clear. First access also
     * triggers the layoutShortIm lookup, so the same inflation rule applies.
     */
    private val alpha_1_0 by lazy {
        ObjectAnimator.ofFloat(layoutShortIm, "alpha", 1f, 0f)
    }

    val closePos = 111.0

    private val myNickName: String = ""
    private val myUid: Long = 0

    /**
     * Built eagerly, unlike the lazy views. Context is already set here because initializers run
     * after the super constructor.
     */
    private val advertiseLinearLayoutManager = AdvertiseLinearLayoutManager(context)

    /**
     * 是否是自由训练
     */
    private var isFreeTraining = false

    /**
     * Resolved without a theme on first use and cached from then on. A later resource change is
     * not picked up.
     */
    private val textColorDefault by lazy {
        context.resources.getColor(R.color.black_1a1a1a)
    }

    private val phaseTargetLeftTimeGreyTextColor by lazy {
        context.resources.getColor(R.color.grey_979DB1)
    }

    private val phaseTargetLeftTimeBlueTextColor by lazy {
        context.resources.getColor(R.color.light_blue_01BDFB)
    }

    private val phaseTargetLeftTimeGreenTextColor by lazy {
        context.resources.getColor(R.color.green_2EC7C9)
    }

    private val phaseTargetLeftTimeYellowTextColor by lazy {
        context.resources.getColor(R.color.yellow_FBB302)
    }

    private val phaseTargetLeftTimeRedTextColor by lazy {
        context.resources.getColor(R.color.red_FF4D43)
    }

    private val phaseTargetLeftTimeBrownTextColor by lazy {
        context.resources.getColor(R.color.brown_8E536E)
    }

    private val phaseTargetLeftTimePurpleTextColor by lazy {
        context.resources.getColor(R.color.purple_8492FA)
    }

    private val phaseTargetFiveGrayTextColor by lazy {
        context.resources.getColor(R.color.textColor)
    }

    /**
     * Reads the same resource as phaseTargetLeftTimeBlueTextColor but is cached separately. The
     * green, yellow and red "Five" colours below likewise repeat their left-time counterparts, so
     * a colour change has to be made in both places.
     */
    private val phaseTargetFiveBlueTextColor by lazy {
        context.resources.getColor(R.color.light_blue_01BDFB)
    }

    private val phaseTargetFiveGreenTextColor by lazy {
        context.resources.getColor(R.color.green_2EC7C9)
    }

    private val phaseTargetFiveYellowTextColor by lazy {
        context.resources.getColor(R.color.yellow_FBB302)
    }

    private val phaseTargetFiveRedTextColor by lazy {
        context.resources.getColor(R.color.red_FF4D43)
    }


    companion object {
        const val NOTCH_IN_SCREEN_VOIO_MARK = 32
        const val ROUNDED_IN_SCREEN_VOIO_MARK = 8

        private const val DELAY_MILLIS_SHOW_SPEED: Long = 3000
        private const val DELAY_MILLIS_HIDE_SEEK_VOLUME_BRIGHTNESS_DIALOG: Long = 1000
        /**
         * Message codes must stay distinct so the handler can tell them apart. 8 is declared
         * further down and 10 is not taken, so a new code should be 10 or 14 and up.
         */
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
        /**
         * 50 ms between updates gives about 20 progress updates per second.
         */
        private const val DELAY_MILLIS_PROGRESS_UPDATE: Long = 50
        const val IN_RANK_COUNT = 2000
        private const val DELAY_MILLIS_HIDE_TREASURES = 1500L
        private const val DELAY_MILLIS_HIDE_FIRST_TARGET: Long = 3000

    }
    private var isNeedGetSeiTime = false
    /**
     * One shared SimpleDateFormat, which is not thread-safe, so format only from one thread. The
     * pattern has no hour field, so 62 min 5 s shows as 02:05.
     */
    private val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    private val showDuration: Long = 0
    private val hideDuration: Long = 0
    private val frame: Long = 0
    private val groupSomeOneGiveMeFive: List<Int> = ArrayList()
    private var userMale = false
    private var nowTarget = 0.0
    private val switchResolutionPopupWindow by lazy { PopUpSwitchResolution(context) }
    private val firWorksPopwindow by lazy { PopUpInteractView(context) }
    private val interactPopupWindow by lazy { PopUpInteractView(context,true) }

    val trainRecordExtBean = TrainRecordExtBean()
    private var layoutNoNetworkNotice: View? = null
    private var layoutNotWifiNotice: View? = null
    private var layoutBoxIsVisible = false
    private var layoutImIsVisible = false

    private var isHideShortAnimating = false
    private var isKeyBoardShow = false
    private val layoutSportView by lazy {
        findViewById<ViewGroup>(R.id.layout_sport_view)
    }

    private val tvResolution by lazy {
       findViewById<TextView>(R.id.tv_resolution)
    }

    /**
     * dip() multiplies by display density and truncates to Int. At density 2.75 this is 2 px, at
     * 3.0 it is 3 px.
     */
    private val dp_1 by lazy {
        dip(1)
    }

    var isSmartDevice = false

    private val phaseTarget = ArrayList<CoursePhaseTargetResp>()

    private val videoPhaseAdapter by lazy {
        VideoPhaseAdapter(R.layout.item_video_phase)
    }

    /**
     * Both the list and its entries may be null, so every read needs a null check on each level.
     */
    private var configPumpList: ArrayList<Int?>? = null

    /**
     * Same as configPumpList: the list itself and each config in it may be null.
     */
    private var treasuresList: ArrayList<TreasureConfig?>? = null
    private val treasuresBadge by lazy { QMUIQQFaceView(context) }

    private var trainingSumReward: TreasureRewardResp? = null

    private var danmuShow = false
    private var imShow = false
    private var maxPower = 0
    private var maxHeartRate = 0

    private var uploadDataPeriodMillisecond = 0
    private var imUploadDataPeriodMilliSecond = 0

    private val minBrightness = 0.1f

    private val giveMeFiveUserData = ArrayList<ClapResp>()
    private val giveMeFiveUserAdapter by lazy{
        GiveMeFiveUserAdapter(R.layout.item_give_me_five_user_avatar)
    }

    private val giveMeFiveUserTogetherData = ArrayList<ClapResp>()
    private val giveMeFiveUserTogetherAdapter by lazy{
        GiveMeFiveUserTogetherAdapter(R.layout.item_give_me_five_user_together_avatar)
    }

    private val danmuReadyList = ArrayList<BarragesFixedResp>()
    private val danmuSendPopupWin by lazy { PopUpInteractView(context,false) }

    /**
     * Takes activity at the moment of first access. Assigning a different activity afterwards does
     * not rebuild the dialog.
     */
    private val birthDateConfirmDialog by lazy {
        ChooseActionDialog(activity,false)
    }

    private var defaultCalorieRank: TrainingVideoRank?=null
    private var defaultScoreRank: TrainingVideoRank?=null

    private var testComboScore = 0
    private var testCombo = 0
    private var isFirst = false
    private val imData = ArrayList<ImMsg>()
    private val imAdapter by lazy { ImAdapter(R.layout.item_im_chat) }
    private val imManager by lazy {
        // stackFromEnd fills the chat list from the bottom. While the history is shorter than the
        // view, the newest message sits at the bottom edge.
        LinearLayoutManager(context).apply {
            stackFromEnd = true
        }
    }
    private val imShortData = ArrayList<ImPreset>()
    private val imShortAdapter by lazy { ImShortAdapter(R.layout.item_im_chat) }
    var canScroll = false

    private val videoSendPopwindow by lazy { PopUpInteractView(context,false) }

    /**
     * Same single-instance rule as alpha_1_0, here fading rvShort from opaque to clear.
     */
    private val shortRvHideAnimation by lazy {
        ObjectAnimator.ofFloat(rvShort, "alpha", 1f, 0f)
    }

    /**
     * 悬浮交互记录点
     */
    private val interactMap = HashMap<Int, CourseInteractResp>()

    private var shortPhaseAnim: AnimatorSet?=null
    private val videoFreezeData = ArrayList<VideoFreezeResp>()
    private var myPhoto: String? = null

    private val svgScoreStartGet1 by lazy {
        findViewById<View>(R.id.svg_score_start_get_1)
    }
    private val svgScoreStartGet2 by lazy {
        findViewById<View>(R.id.svg_score_start_get_2)
    }
    private val svgScoreStartGet3 by lazy {
        findViewById<View>(R.id.svg_score_start_get_3)
    }
    private val svgScoreAdd1 by lazy {
        findViewById<View>(R.id.svg_score_add_1)
    }
    private val svgScoreAdd2 by lazy {
        findViewById<View>(R.id.svg_score_add_2)
    }
    private val svgScoreAdd3 by lazy {
        findViewById<View>(R.id.svg_score_add_3)
    }
    private val svSomeOneGiveMeFive by lazy {
        findViewById<View>(R.id.sv_some_one_give_me_five)
    }
    private val svgGiveMeFiveTogether by lazy {
        findViewById<View>(R.id.svg_give_me_five_together)
    }
    private val ivScoreStart1Progress by lazy {
        findViewById<ImageView>(R.id.iv_score_start_1_progress)
    }
    private val ivScoreStart2Progress by lazy {
        findViewById<ImageView>(R.id.iv_score_start_2_progress)
    }
    private val ivScoreStart3Progress by lazy {
        findViewById<ImageView>(R.id.iv_score_start_3_progress)
    }

    private var clapResult: ArrayList<ClapResp>? = null

    /**
     * Each set is one instance for the player's lifetime. Adding animations to it on every show
     * would keep piling nodes onto the same set, so build it once and only restart it.
     */
    private val giveMeFiveLayoutShowAnimation by lazy { AnimatorSet() }
    private val giveMeFiveHideAnimation by lazy { AnimatorSet() }
    private val scoreShowSet by lazy { AnimatorSet() }
    private val TextViewAnimShow by lazy { AnimatorSet() }
    private val scoreTvShowSet by lazy { AnimatorSet() }
    private val scoreNumShowSet by lazy { AnimatorSet() }
    private val getScoreAnimiShow by lazy { AnimatorSet() }
    private val getScoreAnimiNumShow by lazy { AnimatorSet() }
    private val getPumpScoreAnimiNumShow by lazy { AnimatorSet() }
    private val getScoreAnimiHide by lazy { AnimatorSet() }
    private val getComboAnimiShow by lazy { AnimatorSet() }
    private val getComboAnimiNumShow by lazy { AnimatorSet() }
    private val comboShowSet by lazy { AnimatorSet() }

    private val comboX by lazy {
        findViewById<TextView>(R.id.combo_x)
    }
    private val comboNum by lazy {
        findViewById<TextView>(R.id.combo_num)
    }
}
