package com.fenlazo.bicycle.widget

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.roundview.RoundLinearLayout
import com.flyco.roundview.RoundTextView
import com.opensource.svgaplayer.SVGAImageView
import com.fenlazo.bicycle.adapter.VideoGiveMeFiveUserAdapter
import com.fenlazo.bicycle.adapter.VideoPhaseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.VideoDatePickDialog
import com.fenlazo.bicycle.dialog.VideoGetBoxPopupWindow
import com.fenlazo.bicycle.dialog.VideoInteractPopupWindow
import com.fenlazo.bicycle.dialog.VideoSettingV4Dialog
import com.fenlazo.bicycle.dialog.videoSendMessagePop
import com.fenlazo.bicycle.ui.video.v4.DanmuSendPopupWin
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.CourseInteractResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.ImPreset
import com.fenlazo.support.api.resp.PlayListBean
import com.fenlazo.support.api.resp.TrainingVideoRank
import com.fenlazo.support.api.resp.TreasureConfig
import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.bean.TrainRecordExtBean
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.widget.ArcProgress2
import com.fenlazo.support.widget.RecyclerView.AdvertiseLinearLayoutManager
import q.rorbin.badgeview.QBadgeView
import lorlavex.yesoulmobile.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

abstract class BaseVideoPlayer(context: Context, attrs: AttributeSet?) : YSStandardVideoPlayer(context, attrs) {
    private val instance: BaseVideoPlayer by lazy {
        this
    }

    protected lateinit var activity: BaseActivity

    private val tvHeartRate: TextView by lazy {
        findViewById(R.id.tvHeartRateTop)
    }
    private val layoutHeartRateTop: View by lazy {
        findViewById(R.id.layoutHeartRateTop)
    }

    private val tvHeartRateName: TextView by lazy {
        findViewById(R.id.tvHeartRateName)
    }
    private val ivHeartRate: ImageView by lazy {
        findViewById(R.id.ivHeartRate)
    }
    private val layoutScore: ConstraintLayout by lazy {
        findViewById(R.id.layoutScore)
    }
    private val testAddScore: Button by lazy { findViewById(R.id.btnTestAdd10) }

    //阶段相关view
    private val ivPhaseChangeRight: ImageView by lazy {
        findViewById(R.id.ivPhaseChangeRight)
    }

    private val ivPhaseChangeLeft: ImageView by lazy {
        findViewById(R.id.ivPhaseChangeLeft)
    }

    private val pbPhaseTargetLeftTime: ArcProgress2 by lazy {
        findViewById(R.id.pbPhaseTargetLeftTime)
    }
    val layoutPrizeBox:View by lazy { findViewById(R.id.layoutPrizeBox) }
    private val tvPhaseTargetLeftTime: TextView by lazy {
        findViewById(R.id.tvPhaseTargetLeftTime)
    }
    private val tvPhaseTargetName: TextView by lazy {
        findViewById(R.id.tvPhaseTargetName)
    }

    private val tvTargetInnerLeftTime: TextView by lazy {
        findViewById(R.id.tvTargetInnerLeftTime)
    }
    private val tvTarget: TextView by lazy {
        findViewById(R.id.tvTarget)
    }

    private val rvPhase: RecyclerView by lazy {
        findViewById(R.id.rvPhase)
    }
    //人刷礼物
    private val rvGiveMeFiveUser: RecyclerView by lazy {
        findViewById(R.id.rvGiveMeFiveUser)
    }
    //一起刷5刷礼物
    private val rvGiveMeFiveUserTogether: RecyclerView by lazy {
        findViewById(R.id.rvGiveMeFiveUserTogether)
    }
    private val nowFrontttf by lazy {
        // Loaded once, on first use. createFromAsset throws if the font file is not among the
        // assets.
        Typeface.createFromAsset(mContext.assets, "opposans-ultraitalic.ttf")
    }
    private val rvIm: RecyclerView by lazy {
        findViewById(R.id.rvIm)
    }
    private val layoutRvIm: FrameLayout by lazy {
        findViewById(R.id.layoutRvIm)
    }
    private val rvgMessage: LinearLayout by lazy {
        findViewById(R.id.rvgMessage)
    }
    private val tvImNewMessageNum: TextView by lazy {
        findViewById(R.id.tvImNewMessageNum)
    }
    private val btnSendImMessage: TextView by lazy {
        findViewById(R.id.btnSendImMessage)
    }
    private val btnShortIm: TextView by lazy {
        findViewById(R.id.btnShortIm)
    }
    private val vDividerShortIm: View by lazy {
        findViewById(R.id.vDividerShortIm)
    }
    private val rvShort: RecyclerView by lazy {
        findViewById(R.id.rvShort)
    }


    private val ivBackImShortShadow: ImageView by lazy {
        findViewById(R.id.ivBackImShortShadow)
    }

    private val ivShortPhase: ImageView by lazy {
        findViewById(R.id.ivShortPhase)
    }
    private val layoutShortIm: RoundLinearLayout by lazy {
        findViewById(R.id.layoutShortIm)
    }
    private val layoutActivity: ConstraintLayout by lazy {
        findViewById(R.id.layoutActivity)
    }
    private val layoutIm: Group by lazy {
        findViewById(R.id.layoutIm)
    }
    private val groupShortShow: Group by lazy {
        findViewById(R.id.groupShortShow)
    }
    private val fragmentShortHide: FrameLayout by lazy {
        findViewById(R.id.fragmentShortHide)
    }

    private val btnIm: ImageView by lazy {
        findViewById(R.id.btnIm)
    }

    companion object

    //SEI 需要拿VideoPlayTimeStamp
    var isNeedGetSeiTime = true
    /**
     * A single shared instance; SimpleDateFormat is not thread-safe, so use it from one thread
     * only. HH gives 24-hour time, e.g. 14:05:09.
     */
    val dateFormat = SimpleDateFormat("HH:mm:ss")
    val alpha_1_0 by lazy {
        // fillAfter keeps the view drawn fully transparent after the animation ends. Its
        // visibility property is not changed.
        AlphaAnimation(1.0f, 0.0f).apply {
            fillAfter = true
        }
    }

    /**
     * Both durations are whole frames of 33 ms: 5 × 33 = 165 and 10 × 33 = 330.
     */
    val showDuration = 165L
    val hideDuration = 330L

    val closePos = 0.91

    private val groupSomeOneGiveMeFive = listOf<Int>(R.id.rvGiveMeFiveUser, R.id.tvGiveMeFiveUserNotice, R.id.tvGiveMeFiveUserText)

    /**
     * These user values are read once, when the view is constructed, and do not follow later
     * changes in UserDataManager.
     */
    val myNickName = UserDataManager.getManager().getUserNickName()
    private val myUid = UserDataManager.getManager().getUid().toLong()
    var userMale = UserDataManager.getManager().getUserIsMan()
    var nowTarget = -1.0
    //强力界面分辨率
    val switchResolutionPopupWindow: VideoSettingV4Dialog by lazy {
        // Needs activity assigned first, or the lateinit read throws. currentResolution is passed
        // as it is at first access, so a later reassignment of the field is not handed to the
        // dialog.
        VideoSettingV4Dialog(activity, currentResolution, availableResolutions, SwitchResolutionPopupWindowFirst(), SwitchResolutionPopupWindowSecond(this))
    }
    val firWorksPopwindow: VideoGetBoxPopupWindow by lazy {
        // Needs activity assigned before first access.
        VideoGetBoxPopupWindow(activity)
    }
    private val interactPopupWindow: VideoInteractPopupWindow by lazy {
        // isInLiveMode() is evaluated once, at first access, so the window keeps that mode for the
        // player's lifetime.
        VideoInteractPopupWindow(
                activity,
                isInLiveMode(),
                layoutPrizeBox,
                InteractPopupWindowPop1(this),
                InteractPopupWindowPop2(this),
                InteractPopupWindowPop3(this)
        )
    }
    /**
     * Built eagerly with the constructor's context. Lays items out horizontally, not reversed.
     */
    val advertiseLinearLayoutManager =
        AdvertiseLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    internal val trainRecordExtBean = TrainRecordExtBean()

    private val layoutSportView: View by lazy {
        findViewById(R.id.layoutSportView)
    }
    private val tvResolution: RoundTextView by lazy {
        findViewById(R.id.tvResolution)
    }
    /**
     * getDimension returns the value in pixels as a float, already scaled for the screen density.
     */
    private val dp_1 by lazy { resources.getDimension(R.dimen.dp_1) }

    private var isSmartDevice  = true

    //阶段目标
    val phaseTarget = ArrayList<CoursePhaseTargetResp>()
    private val videoPhaseAdapter: VideoPhaseAdapter by lazy {
        // Needs activity assigned before first access. The adapter is handed this same list
        // object.
        VideoPhaseAdapter(activity, phaseTarget)
    }

    private var configPumpList = ArrayList<Int>()
    private var treasuresList = ArrayList<TreasureConfig>()
    private val treasuresBadge: QBadgeView by lazy {
        QBadgeView(mContext)
    }
    private var trainingSumReward = TreasureRewardResp()
    //本地弹幕开关
    private var danmuShow = UserDataManager.getManager().isLocalDanmuOpen()
    //本地私信开关
    private var imShow = UserDataManager.getManager().isLocalImOpen()

    private var maxPower = UserDataManager.getManager().getUserMaxPower()
    private var maxHeartRate = UserDataManager.getManager().getUserMaxHeartBeat()
    //分辨率
    protected var currentResolution: PlayListBean? = null
    val availableResolutions = arrayListOf<PlayListBean>()
    /**
     * 10 000 ms, i.e. 10 s.
     */
    var uploadDataPeriodMillisecond = 10 * 1000
    /**
     * 3 000 ms, i.e. 3 s.
     */
    var imUploadDataPeriodMilliSecond = 3 * 1000
    private val minBrightness = 0.05F
    private var isScoreCourse = true
    var lastProgressSecondHalf = -1
    var lastSecondaryProgress = -1
    //刷五后界面的谁刷了你5刷数据
    val giveMeFiveUserData = arrayListOf<ClapResp>()
    //人刷礼物adapter
    private val giveMeFiveUserAdapter: VideoGiveMeFiveUserAdapter by lazy {
        // Built around giveMeFiveUserData itself, not a copy of it.
        VideoGiveMeFiveUserAdapter(mContext, giveMeFiveUserData)
    }
    //刷礼物一起刷
    val giveMeFiveUserTogetherData = arrayListOf<ClapResp>()
    //人刷礼物adapter
    private val giveMeFiveUserTogetherAdapter: VideoGiveMeFiveUserAdapter by lazy {
        // Built around giveMeFiveUserTogetherData itself, not a copy of it.
        VideoGiveMeFiveUserAdapter(mContext, giveMeFiveUserTogetherData)
    }

    val danmuReadyList =   arrayListOf<BarragesFixedResp>()
    //布局 弹幕相关布局
    val danmuSendPopupWin: DanmuSendPopupWin by lazy {
        // Needs activity assigned before first access. It receives the danmuReadyList object
        // itself.
        DanmuSendPopupWin(activity, danmuReadyList, DanmuSendPopupWinCallback(this))
    }

    //选择生日平dialog
    private val birthDateConfirmDialog: VideoDatePickDialog by lazy {
        VideoDatePickDialog.build(
                BirthDateConfirmDialogCallback(
                        this,
                        Calendar.getInstance().apply {
                            timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                            timeZone = TimeZone.getDefault()
                            // Calendar.time sets an absolute instant, so the zone only affects how
                            // fields are read later.
                            time = Date(UserDataManager.getManager().getUserBirthDay())
                        }
                ))
    }

    //卡路里排行榜预设声
    private var defaultCalorieRank = TrainingVideoRank()
    private var defaultScoreRank = TrainingVideoRank()
    private var testComboScore = 25

    //IM
    //第一次
    private var isFirst = true
    private val imData = arrayListOf<ImMsg>()
    /**
     * The lazies here create their objects on first use.
     */
    private val imAdapter by lazy { ImAdapter(context, this) }
    private val imManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val imShortData = arrayListOf<ImPreset>()
    private val imShortAdapter by lazy { ImShortAdapter(context, this) }
    internal var canScroll = true
    private val videoSendPopwindow: videoSendMessagePop by lazy {
        // Needs activity assigned before first access.
        videoSendMessagePop(activity, VideoSendPopwindowCallback(this))
    }
    private val shortRvHideAnimation: TranslateAnimation by lazy {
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
            // 10 × 33 = 330 ms, the same as hideDuration. The X delta goes from 0 to 1 of the
            // view's own width, so the view slides right by its full width.
            duration = frame * 10
        }
    }

    //互动数据
    private val interactMap = HashMap<Int, CourseInteractResp>()
    /**
     * Starts at one hour: 3600 × 1000 ms.
     */
    private var lastLeftTimeMillis = 3600_000L

    private val textColorDefault by lazy { TextColorDefault() }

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

    /**
     *  小阶段动画
     */
    private var shortPhaseAnim = AnimatorSet()
    //videoFreezeLayout 视频冻结
    private val videoFreezeData = arrayListOf<ImMsg>()

    var myPhoto = ""

    private val svgScoreStartGet3 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreStartGet3)
    }

    private val svgScoreAdd3 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreAdd3)
    }

    private val svgScoreStartGet2 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreStartGet2)
    }
    private val svSomeOneGiveMeFive by lazy {
        findViewById<SVGAImageView>(R.id.svSomeOneGiveMeFive)
    }

    private val svgScoreAdd1 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreAdd1)
    }

    private val svgScoreAdd2 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreAdd2)
    }
    private val svgGiveMeFiveTogether by lazy {
        findViewById<SVGAImageView>(R.id.svgGiveMeFiveTogether)
    }
    private val ivScoreStart1Progress by lazy {
        findViewById<SVGAImageView>(R.id.ivScoreStart1Progress)
    }
    private val ivScoreStart2Progress by lazy {
        findViewById<SVGAImageView>(R.id.ivScoreStart2Progress)
    }
    private val ivScoreStart3Progress by lazy {
        findViewById<SVGAImageView>(R.id.ivScoreStart3Progress)
    }
    private val svgScoreStartGet1 by lazy {
        findViewById<SVGAImageView>(R.id.svgScoreStartGet1)
    }

    private var clapResult: ArrayList<ClapResp> = ArrayList()

    //刷五
    private val giveMeFiveLayoutShowAnimation by lazy {
        // Duration set on an AnimationSet is pushed to every child. Passing true makes the
        // children share the set's interpolator.
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = showDuration
        }
    }

    private val giveMeFiveHideAnimation by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, -40f))
            addAnimation(AlphaAnimation(1.0f, 0.0f))
            duration = hideDuration
        }
    }


    //分数显示动画合集
    private val scoreShowSet by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 350f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            // 10 × 33 = 330 ms, sliding in from 350 px below while fading in.
            duration = 10 * frame
        }
    }
    private val TextViewAnimShow by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(2, 0f, 0f, 1f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = showDuration
        }
    }
    private val scoreTvShowSet by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            // Starts 7 × 33 = 231 ms after start() and runs 165 ms.
            startOffset = 7 * frame
            duration = 5 * frame
        }
    }

    private val scoreNumShowSet by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            // Starts at 9 × 33 = 297 ms, two frames after scoreTvShowSet, so the number appears
            // after its label.
            startOffset = 9 * frame
            duration = 5 * frame
        }
    }
    private val getScoreAnimiShow by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            // Starts at 165 ms and runs 165 ms.
            startOffset = 5 * frame
            duration = 5 * frame
        }
    }

    /*
    分数动画 分数num部分动画
     */
    private val getScoreAnimiNumShow by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            // Starts at 165 ms like getScoreAnimiShow but runs 7 × 33 = 231 ms, so it ends two
            // frames later. The listener is attached once, because the lazy builds this set only
            // once.
            startOffset = 5 * frame
            duration = 7 * frame
            setAnimationListener(ScoreAnimiNumShowListener(this@BaseVideoPlayer))
        }
    }

    private val getPumpScoreAnimiNumShow by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = 5 * frame
            // Same timing as getScoreAnimiNumShow, with its own listener attached once.
            duration = 7 * frame
            setAnimationListener(PumpScoreAnimiNumShowListener(this@BaseVideoPlayer))
        }
    }

    /*
        动画合集  获得新分数，分数显示部分消失动画
        */
    private val getScoreAnimiHide by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 0f, 0f, 0f, -20f))
            addAnimation(AlphaAnimation(1.0f, 0.0f))
            // The set holds for 66 × 33 = 2178 ms, then fades and rises 20 px over 165 ms.
            // fillAfter keeps the view hidden afterwards, but its visibility property is left
            // unchanged.
            startOffset = 66 * frame
            duration = 5 * frame
            fillAfter = true
        }
    }

    /*
    连击动画合集  分数显示部分动画
    */
    private val getComboAnimiShow by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = 5 * frame
        }
    }

    /*
    连击动画合集  分数num部分动画
    */
    private val getComboAnimiNumShow by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 80f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            // No start offset; 7 × 33 = 231 ms, against 165 ms for getComboAnimiShow.
            duration = 7 * frame
            setAnimationListener(ComboAnimiNumShowListener(this@BaseVideoPlayer))
        }
    }

    /*
   连击分数动画 连击 显示动画合集
   */
    private val comboShowSet by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            duration = 8 * frame
        }
    }

    /*
     *  连击动画 x 显示动画合集
     */
    private val comboX by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            // Starts at 66 ms. comboNum starts at 132 ms, so the three combo parts are staggered
            // by two frames each, and each runs 264 ms.
            startOffset = frame * 2
            duration = 8 * frame
        }
    }

    //连击
    private val comboNum by lazy {
        AnimationSet(true).apply {
            addAnimation(showAnimation(0, 40f, 0f))
            addAnimation(AlphaAnimation(0.0f, 1.0f))
            startOffset = 4 * frame
            duration = 8 * frame
        }
    }

    //每帧约33毫秒
    val frame = 33L

}
