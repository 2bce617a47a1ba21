package com.fenlazo.bicycle.widget

import android.graphics.Typeface
import android.os.Build
import android.os.Message
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.flyco.roundview.RoundLinearLayout
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.api.resp.TrainingVideoRank
import com.fenlazo.support.bean.TrainRecordExtBean
import com.fenlazo.support.player.exo.Exo2PlayerManager
import com.fenlazo.support.utils.NetSpeed
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.ArcProgress2
import com.fenlazo.support.widget.RecyclerView.AdvertiseLinearLayoutManager
import kotlin.random.Random
import lorlavex.yesoulmobile.R

abstract class BaseVideoPlayer(context: Context, set: AttributeSet? = null) : YSStandardVideoPlayer(context, set) {

    companion object {
        /**
         * The codes must stay distinct, since onHandleMessage dispatches on them.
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

    private var uploadDataPeriodMillisecond = 0 // 数据上传周期

    var videoSeiTime: Long = 0
    val phaseTarget = ArrayList<CoursePhaseTargetResp>()  //阶段目标
    var isNewHand = false
    private var startPhaseProgressPosition = 0  //阶段进度条的起始位置
    var phase = 0 //什么阶段
    private var currentPhaseTarget: CoursePhaseTargetResp? = null
    private var isCheckPhaseEnd = false //是否已处理阶段结束
    var liveBeginTimeMillis: Long = 0    //直播开始时间
    var isSmartDevice = false //是否插入智能设备
    private var isCheckPhaseProgress = false

    var isNeedGetSeiTime = false

    protected var lastUploadSportCalorie = 0.0
    private var thisScoreTotal = 0
    private val myNickName: String = ""
    val myUid: Long = 0L
    private val advertiseLinearLayoutManager = AdvertiseLinearLayoutManager(context)
    val trainRecordExtBean = TrainRecordExtBean()
    var defaultCalorieRank = TrainingVideoRank()

    private val instance: BaseVideoPlayer by lazy { this }
    protected val tvHeartRate: TextView? by lazy { findViewById<TextView>(R.id.tvHeartRate) }
    protected val layoutHeartRateTop: View? by lazy { findViewById<View>(R.id.layoutHeartRateTop) }
    protected val tvHeartRateName: TextView? by lazy { findViewById<TextView>(R.id.tvHeartRateName) }
    protected val ivHeartRate: ImageView? by lazy { findViewById<ImageView>(R.id.ivHeartRate) }
    protected val layoutScore: ConstraintLayout? by lazy { findViewById<ConstraintLayout>(R.id.layoutScore) }
    protected val testAddScore: Button? by lazy { findViewById<Button>(R.id.testAddScore) }
    protected val ivPhaseChangeRight: ImageView? by lazy { findViewById<ImageView>(R.id.ivPhaseChangeRight) }
    protected val ivPhaseChangeLeft: ImageView? by lazy { findViewById<ImageView>(R.id.ivPhaseChangeLeft) }
    protected val pbPhaseTargetLeftTime: ArcProgress2? by lazy { findViewById<ArcProgress2>(R.id.pbPhaseTargetLeftTime) }
    protected val layoutPrizeBox: View? by lazy { findViewById<View>(R.id.layoutPrizeBox) }
    protected val tvPhaseTargetLeftTime: TextView? by lazy { findViewById<TextView>(R.id.tvPhaseTargetLeftTime) }
    protected val tvPhaseTargetName: TextView? by lazy { findViewById<TextView>(R.id.tvPhaseTargetName) }
    protected val tvTargetInnerLeftTime: TextView? by lazy { findViewById<TextView>(R.id.tvTargetInnerLeftTime) }
    protected val tvTarget: TextView? by lazy { findViewById<TextView>(R.id.tvTarget) }
    protected val rvPhase: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.rvPhase) }
    protected val rvGiveMeFiveUser: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.rvGiveMeFiveUser) }
    protected val rvGiveMeFiveUserTogether: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.rvGiveMeFiveUserTogether) }
    protected val nowFrontttf: Typeface by lazy { Typeface.createFromAsset(context.assets, "fonts/nowFront.ttf") }
    protected val rvIm: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.rvIm) }
    protected val layoutRvIm: FrameLayout? by lazy { findViewById<FrameLayout>(R.id.layoutRvIm) }
    protected val rvgMessage: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.rvgMessage) }
    protected val tvImNewMessageNum: TextView? by lazy { findViewById<TextView>(R.id.tvImNewMessageNum) }
    protected val btnSendImMessage: TextView? by lazy { findViewById<TextView>(R.id.btnSendImMessage) }
    protected val btnShortIm: TextView? by lazy { findViewById<TextView>(R.id.btnShortIm) }
    protected val vDividerShortIm: View? by lazy { findViewById<View>(R.id.vDividerShortIm) }
    protected val rvShort: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.rvShort) }
    protected val ivBackImShortShadow: ImageView? by lazy { findViewById<ImageView>(R.id.ivBackImShortShadow) }
    protected val ivShortPhase: ImageView? by lazy { findViewById<ImageView>(R.id.ivShortPhase) }
    protected val layoutShortIm: RoundLinearLayout? by lazy { findViewById<RoundLinearLayout>(R.id.layoutShortIm) }
    protected val layoutActivity: ConstraintLayout? by lazy { findViewById<ConstraintLayout>(R.id.layoutActivity) }
    protected val layoutIm: Group? by lazy { findViewById<Group>(R.id.layoutIm) }
    var layoutImIsVisible = false
    var layoutBoxIsVisible = false
    protected val groupShortShow: Group? by lazy { findViewById<Group>(R.id.groupShortShow) }
    protected val fragmentShortHide: FrameLayout? by lazy { findViewById<FrameLayout>(R.id.fragmentShortHide) }
    protected val btnIm: ImageView? by lazy { findViewById<ImageView>(R.id.btnIm) }

    override fun onHandleMessage(what: Int, msg: Message) {
        // Dispatch is on msg.what, and the what parameter is not used.
        when (msg.what) {
            MSG_DIS -> {
                // In live mode the start button is always hidden. The top bar hides only while
                // playing, and the return skips the non-live path.
                if (isInLiveMode()) {                    //直播模式的播放按钮隐藏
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
                dismissProgressDialog()
                dismissVolumeDialog()
                dismissBrightnessDialog()
            }
            MSG_DIS_TRAINING_SCORE -> {
                findViewById<View>(R.id.tvTrainingScoreNotice)?.visibility = View.GONE
                findViewById<View>(R.id.tvTrainingScoreComboNotice)?.visibility = View.GONE
            }
            MSG_UPLOAD_DATA -> {
                // The message re-posts itself before fetching, so it repeats every
                // uploadDataPeriodMillisecond. With a period of 0 it re-posts with no delay.
                mHandler.sendEmptyMessageDelayed(MSG_UPLOAD_DATA, uploadDataPeriodMillisecond.toLong())
                getGiveMeFiveData()
            }
            MSG_NOTIFY_BOX -> {
                val i = firWorksPopwindow.getBoxNum
                val tvBoxRed = findViewById<TextView>(R.id.tvBoxRed)
                if (tvBoxRed != null) {
                    // The badge is hidden when the box count is zero or negative.
                    if (i > 0) {
                        tvBoxRed.visibility = View.VISIBLE
                        tvBoxRed.text = firWorksPopwindow.getBoxNum.toString()
                    } else {
                        tvBoxRed.visibility = View.GONE
                    }
                }
            }
            MSG_HIDDEN_SPEED -> {
                // This repeats every 3 s. The text only changes while the view is shown, but the
                // loop keeps running.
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
                val currentPosition = currentPosition / 1000// 当前进度
                // The coefficient cancels out, so rate is simply elapsed seconds over total
                // seconds. For example, 300 s into a 1200 s video gives 0.25.
                val rate = currentPosition * 1.0 / defaultCalorieRank.coefficient / (videoTotalTime * 1.0 / defaultCalorieRank.coefficient)
                // The items are copied so the scaling below starts from unscaled values on every
                // tick and leaves defaultCalorieRank.items as they were.
                val list = ArrayList(defaultCalorieRank.items.map { it.copy() })
                // list.last() is only reached when the list holds at least 2000 entries, so it
                // never runs on an empty list. Below 2000 entries the viewer is always added to
                // the list.
                val hasNewItem = list.size < 2000 || lastUploadSportCalorie > (list.last().calorie * rate)
                if (hasNewItem) {
                    list.add(TrainingRankResp(lastUploadSportCalorie, userId = myUid, userName = myNickName))
                }
                list.forEach {
                    if (it.userId != myUid) {
                        // Other entries are scaled to the current progress. New hands also get a
                        // random offset picked from randomNumberList.
                        it.calorie = it.calorie * rate + if (isNewHand) defaultCalorieRank.randomNumberList[Random.nextInt(defaultCalorieRank.randomNumberList.size)] else 0.0
                    } else {
                        it.calorie = lastUploadSportCalorie
                    }
                }
                list.sortByDescending { it.calorie }
                var myRank = 0
                list.forEachIndexed { index, trainingRankResp ->
                    trainingRankResp.rank = index + 1
                    if (trainingRankResp.userId == myUid) {
                        myRank = trainingRankResp.rank
                    }
                }
                // This counts the viewer in when not a new hand and at most 2000 have visited.
                val videoVisited = if (isNewHand.not() && defaultCalorieRank.videoVisited <= 2000) {
                    defaultCalorieRank.videoVisited + 1// 视频实时用总人数
                } else {
                    defaultCalorieRank.videoVisited// 视频列表获取用总人数
                }
                var rank = 0
                // 最后一名更新
                if (hasNewItem.not()) {
                    if (lastUploadSportCalorie > 0) {
                        // When the viewer is outside the list, the rank is interpolated between
                        // videoVisited at zero calories and 2000 at the lowest listed calorie. For
                        // example, videoVisited 5000, lowest 100 and own 50 gives 5000 - 3000 /
                        // 100 * 50 = 3500.
                        rank = (defaultCalorieRank.videoVisited - (defaultCalorieRank.videoVisited - 2000) / list.last().calorie * lastUploadSportCalorie).toInt()
                    } else {
                        rank = videoVisited
                    }
                } else {
                    // A list holding only the viewer leaves the rank at 0.
                    if (list.size > 1) {
                        rank = myRank
                    }
                }
                rank.let {
                    // Only positive ranks update the highest rank, so a rank of 0 never overwrites
                    // it.
                    if (it > 0) {
                        trainRecordExtBean.calorieRankHighest = Math.min(it, trainRecordExtBean.calorieRankHighest)
                    }
                }
                trainRecordExtBean.calorieRankLowest = Math.max(rank, trainRecordExtBean.calorieRankLowest)
                setRankData(TrainingCalorieRanksResp(list, TrainingRankResp(lastUploadSportCalorie, nickName = myNickName, rank = rank, userId = myUid), videoVisited), true, thisScoreTotal)
                var calorieInterval = defaultCalorieRank.coefficient * 1000L// 时间间隔
                // this.currentPosition reads the position in milliseconds, not the local value in
                // seconds declared above. A zero position is skipped because a Long modulo by zero
                // throws.
                if (this.currentPosition != 0L) {
                    // For example, coefficient 5 gives 5000 ms. At position 3000 ms this becomes
                    // 2000 ms, and at 12000 ms it stays 5000 ms. A result of 0 re-posts with no
                    // delay.
                    calorieInterval = (calorieInterval % getCurrentPosition())
                }
                mHandler.sendEmptyMessageDelayed(MSG_RANK_INTERVAL, calorieInterval)
            }
            MSG_POLLING_PROGRESS -> {
                // Live mode counts from the live start time. When SEI time is needed and the
                // player is Exo2PlayerManager, the stream's own time replaces the wall clock.
                val time: Long = if (isInLiveMode()) {                    //sei有延时，有时间误差，直播用sei时间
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
                    currentPosition
                }
                // time is in milliseconds, while phase start and end are in seconds, hence the
                // /1000 and *1000.
                val dura = time.toInt()
                val thisPhaseTarget = currentPhaseTarget
                if (thisPhaseTarget != null && dura / 1000 >= thisPhaseTarget.start && dura / 1000 <= thisPhaseTarget.end) {
                    if (!isSmartDevice) {
                        // This is the milliseconds left to the phase end. For example, end 120 s
                        // at 100000 ms gives 20000.
                        val progress = ((thisPhaseTarget.end * 1000 - dura))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            pbPhaseTargetLeftTime?.setProgress(progress, true)
                        } else {
                            pbPhaseTargetLeftTime?.setProgress(progress)
                        }
                    } else {
                        // This reduces to the milliseconds elapsed since the phase start, dura -
                        // start * 1000.
                        val progress = ((thisPhaseTarget.end * 1000 - thisPhaseTarget.start * 1000) - (thisPhaseTarget.end * 1000 - dura))
                        // On first entering a phase more than one past the tracked position, the
                        // view jumps to index phase - 1 and marks the entries before index phase
                        // as full length in milliseconds.
                        if (thisPhaseTarget.phase - startPhaseProgressPosition > 1 && isCheckPhaseProgress == false) {
                            startPhaseProgressPosition = thisPhaseTarget.phase - 1
                            isCheckPhaseProgress = true
                            rvPhase?.scrollToPosition(startPhaseProgressPosition)
                            if (thisPhaseTarget.phase > 0) {
                                for (i in 0 until thisPhaseTarget.phase) {
                                    phaseTarget[i].progress = (phaseTarget[i].end - phaseTarget[i].start) * 1000
                                }
                            }
                            videoPhaseAdapter.setPhase(startPhaseProgressPosition)
                        } else {
                            // The tracked position never moves backwards.
                            startPhaseProgressPosition = Math.max(startPhaseProgressPosition, thisPhaseTarget.phase - 1)
                            videoPhaseAdapter.setProgress(progress, startPhaseProgressPosition)
                            rvPhase?.smoothScrollToPosition(startPhaseProgressPosition)
                            advertiseLinearLayoutManager.targetPxWidth = phaseTarget[startPhaseProgressPosition].end - phaseTarget[startPhaseProgressPosition].start
                            isCheckPhaseProgress = true
                            isCheckPhaseEnd = true
                        }
                    }
                } else if (isCheckPhaseEnd == false && startPhaseProgressPosition > 0) {
                    if (isSmartDevice) {
                        videoPhaseAdapter.setPhase(phaseTarget.size)
                        isCheckPhaseEnd = true
                    }
                }
                // The phase progress is polled every 50 ms for as long as this message keeps
                // arriving.
                mHandler.sendEmptyMessageDelayed(MSG_POLLING_PROGRESS, 50)
            }

            MSG_UI_REFRESH_IM -> {
                // ui刷新
                @Suppress("UNCHECKED_CAST")
                notifyChangeImAdapter(msg.obj as? List<ImMsg>)
            }
        }
    }
}
