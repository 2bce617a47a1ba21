package com.fenlazo.bicycle.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.bean.TrainRecordExtBean
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.utils.SmartKnobUtils
import lorlavex.yesoulmobile.R
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

abstract class BaseVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    YSStandardVideoPlayer(context, attrs) {
    var myPhoto: String = ""
    var myPhotoError = 0
    private var currentPhaseTarget: CoursePhaseTargetResp? = null

    /**
     * 智能旋钮控制
     */
    private var lastSendSmartKnobCmdRealtime = 0L

    private var lastReportResist = 0
    private var lastReportRpm = 0
    private var lastReportPower = 0
    private var lastReportSpeed: Double = 0.toDouble()
    private var lastReportTotalDistance: Double = 0.toDouble()
    private var lastReportTotalCalorie: Double = 0.toDouble()
    private var lastReportTotalTrainTime: Long = 0
    private var lastReportHeartRate: Int = 0
    fun uploadSportDataForEndTraining() {
        stopGetNetworkSpeedLoop()
        // A session with no recorded calorie sends no final upload.
        if (lastReportTotalCalorie > 0) {
            // Milliseconds are truncated to whole seconds. Example: 125900 becomes 125.
            val position = (currentPosition / 1000).toInt()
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
        if (!isGlobalIm) {
            btnIm?.visibility = GONE
            layoutIm?.visibility = GONE
            ivShortPhase?.visibility = GONE
        } else {
            btnIm?.visibility = VISIBLE
            // layoutIm is shown only when imShow is set and the interact popup is closed;
            // otherwise its visibility is left as it was.
            if (imShow && !interactPopupWindow.isShowing) {
                layoutIm?.visibility = VISIBLE
            }
        }
    }

    private var lastUploadSportCalorie: Double = 0.toDouble() //上传了的热量，用于计算需要放到服务端的热量值
    private var lastUploadSportDistance: Double = 0.toDouble() //上传了的距离，用于计算需要放到服务端的距离值
    private var lastUploadSportScore: Int = 0  //记录最后一次锻炼分数
    private var lastPushTime: Int = 0  //记录最后一次上传的 pushTimes
    private var lastStandard: Int = 0  //记录最后一次标准状态
    protected fun uploadSportData(
        resist: Int, rpm: Int, power: Int, speed: Double,
        totalDistance: Double, totalCalorie: Double, totalTrainTime: Long, heartRate: Int, position: Int,
        score: Int, pushTimes: Int, standard: Int
    ) {
        //计算热量和距离差值，适时上传服务器
        val deltaCalorie = totalCalorie - lastUploadSportCalorie
        val deltaDistance = totalDistance - lastUploadSportDistance
        // Both deltas are taken before these baselines move; updating them first would make every
        // delta zero. Example: last upload 12.5 kcal, now 15.0 kcal, so 2.5 is sent as the
        // increment.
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
                if (isInLiveMode) {
                    ApiManager.getInstance().getVideoLiveRank(
                        courseId,
                        1,
                        { setRankData(it, true, thisScoreTotal) },
                        { _, _ -> }, activity
                    )
                    // Rank type 1 is fetched on every upload in live mode; type 2 only for score
                    // courses.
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

        // The training record is saved when calorie or distance grew, and always while
        // isHasUploadSport is false, even with zero deltas.
        if ((deltaCalorie > 0) || (deltaDistance > 0) || !isHasUploadSport) saveCourseTrainingData()
    }

    val trainRecordExtBean = TrainRecordExtBean()
    private var userMale = false
    fun setCurrentUserInfo(user: UserResp) {
        myPhoto = user.photo
        // The placeholder avatar is chosen by gender and used when the photo fails.
        myPhotoError = if (user.isMale) R.mipmap.ic_user_avatar_male else R.mipmap.ic_user_avatar_female
    }

    private var hasHeader = false
    override fun resolveUIState(state: Int) {
        when (state) {
            // Normal, pause and complete states cancel the control-view dismiss timer; states not
            // listed fall through to the parent.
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
        if (pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            //oppo
            hasHeader = true
            // 25 dp of left padding on flRank when this screen feature is present.
            findViewById<View>(R.id.flRank)?.setPadding((25 * dp_1).toInt(), 0, 0, 0)
        }
    }

    fun uploadTrainingScoreAndUpdate() {
        ApiManager.getInstance().uploadTrainingScore(
            trainingId,
            (currentPosition / 1000).toInt(),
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
        val items = defaultScoreRank.coefficientList
        // With no coefficients the rank display is left unchanged.
        if (items.size == 0) return
        // Each entry is copied so the scaling below does not compound on defaultScoreRank across
        // calls.
        val rankList: MutableList<TrainingRankResp> = defaultScoreRank.items.map { it.copy() }.toMutableList()
        // Phase index: no phase gives 0, phase 1 gives 0, and phase n ≥ 2 gives n − 2. Example:
        // phase 4 reads coefficientList[2].
        var index = when {
            currentPhaseTarget == null -> 0
            currentPhaseTarget!!.phase - 2 == -1 -> currentPhaseTarget!!.phase - 1
            else -> currentPhaseTarget!!.phase - 2
        }//当前
        val nextIndex = if (currentPhaseTarget == null) 1.0 else defaultScoreRank.coefficientList[index]
        //判断一下当前人是否在排列中，如果没有则根据情况加入
        var state = false//标记是否在排列中
        // A list under 2000 entries always takes the user. A full list takes the user only if the
        // score beats the last entry scaled by the coefficient. Example: last 800 × 1.5 means the
        // user needs more than 1200.
        if ((rankList.size < 2000)) {
            //自己添加入排列中
            val userData = TrainingRankResp(
                nickName = myNickName,
                score = thisScoreTotal,
                userId = myUid
            )
            rankList.add(userData)
            state = true
        } else {
            if (thisScoreTotal > (rankList.last().score * nextIndex)) {
                //自己添加入排列中
                val userData = TrainingRankResp(
                    nickName = myNickName,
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
                // At index 0 the lookup of index − 1 throws and is swallowed, so the first phase
                // never gets a random bonus. Later phases add one only for new users, and only
                // when the coefficient changed from the previous phase.
                try {
                    if (defaultScoreRank.coefficientList[index - 1] != defaultScoreRank.coefficientList[index]) {
                        add = if (isNewHand) defaultScoreRank.randomNumberList[Random.nextInt(defaultScoreRank.randomNumberList.size)] else 0.toDouble()
                    }
                } catch (e: Exception) {
                }
                // Scores are scaled and then truncated. Example: 500 × 1.2 + 3.0 gives 603.
                userResp.score = (userResp.score * nextIndex + add).toInt()
            } else {
                userResp.score = thisScoreTotal
            }

        }
        //排序
        if (rankList.size > 1) {
            // sortByDescending is stable, so tied scores keep their prior order before 1-based
            // ranks are assigned.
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
            userRank = if (thisScoreTotal > 0) {
                //如果是前2000名则看在2000 个中的排名，不是前2000名则看获取一下分数段在整体的占比再乘以第2000名的系数为排名。
                (defaultScoreRank.videoVisited - ((defaultScoreRank.videoVisited - 2000) / rankList.last().score) * defaultScoreRank.coefficientList[index] * thisScoreTotal).toInt()
            } else {
                // A zero score ranks the user last among all visitors.
                defaultScoreRank.videoVisited
            }
        }
        // Non-new users get visitors + 1 when the count is 2000 or less.
        val visited =
            if (isNewHand) defaultScoreRank.videoVisited else if (defaultScoreRank.videoVisited > 2000) defaultScoreRank.videoVisited else defaultScoreRank.videoVisited + 1
        val currentUser =
            TrainingRankResp(username = myNickName, rank = userRank, userId = myUid, score = thisScoreTotal)
        val data = TrainingCalorieRanksResp(rankList, currentUser, visited)
        // A lower rank number is better, so the highest rank is the minimum seen and the lowest
        // rank is the maximum.
        trainRecordExtBean.scoreRankHighest = min(trainRecordExtBean.scoreRankHighest, userRank)
        trainRecordExtBean.scoreRankLowest = max(trainRecordExtBean.scoreRankLowest, userRank)
        setRankData(data, false, thisScoreTotal)
    }

    fun startShowNetSpeedForChangeResolution() {
        // Removing before posting keeps at most one pending message 9.
        mHandler.removeMessages(9)
        mHandler.sendEmptyMessageDelayed(9, 0)
    }

    fun hideNetSpeed() {
        mHandler.removeMessages(9)
        val layoutNetSpeed = findViewById<View>(R.id.layoutNetSpeed)
        layoutNetSpeed?.visibility = View.GONE
    }

    fun startGetGiveMeFiveData() {
        mHandler.removeMessages(11)
        if (!isInLiveMode) {
            val time =
                if (currentPosition == 0L) defaultCalorieRank.coefficient else currentPosition % defaultCalorieRank.coefficient
            var time2 = time * 1000L
            mHandler.sendEmptyMessageDelayed(11, time2)
        }

        mHandler.removeMessages(6)
        mHandler.sendEmptyMessageDelayed(6, 0)

        // Unlike messages 6 and 11, message 12 is not removed first, so repeated calls can queue
        // several.
        mHandler.sendEmptyMessageDelayed(12, 0)
    }

    fun hideTrainingScoreNotice() {
        mHandler.removeMessages(3)
        // Each call restarts the 3000 ms timer, so the notice hides 3 s after the last call.
        mHandler.sendEmptyMessageDelayed(3, 3000)
    }

    fun hideGiveMeFiveSingle() {
        mHandler.removeMessages(4)
        mHandler.sendEmptyMessageDelayed(4, 4000)
    }

    fun hideGiveMeFiveTogether() {
        mHandler.removeMessages(5)
        mHandler.sendEmptyMessageDelayed(5, 2000)
    }

    fun hideTraingScoreNotice() {
        mHandler.removeMessages(3)
        mHandler.sendEmptyMessageDelayed(3, 3000)
    }

    fun handlerSendBrightnessDialog() {
        mHandler.removeMessages(2)
        mHandler.sendEmptyMessageDelayed(2, 1000)
    }

    fun removeChangePlayButtonToSmall() {
        mHandler.removeMessages(1)
    }

    /**
     * @param isNeedControlSmartKnob 是否需要控制智能旋钮
     */
    fun pauseTraining(isNeedControlSmartKnob: Boolean) {
        AppBleManager.log("pauseTraining isNeedControlSmartKnob->$isNeedControlSmartKnob")
        /*--------------- 需要控制智能旋钮 ---------------*/
        if (isNeedControlSmartKnob && isEnableToControlDevicePause()) {
            // 当前的系统开机时间
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic, so wall-clock changes cannot break the 500 ms spacing.
            // The timestamp is shared with resume, so a resume within 500 ms of a pause command is
            // not sent to the knob.
            val canContinue = if (isNeedCheckDeviceSendCmdInterval()) {  // 如果需要判断设备命令发送间隔，则间隔不小于500毫秒才发送
                elapsedRealtime - lastSendSmartKnobCmdRealtime >= 500L
            } else {
                true
            }
            if (canContinue) {
                sportCourseManager?.trainDeviceStrategy?.smartKnobPauseTraining()
                // The timestamp moves only when a command is actually sent.
                lastSendSmartKnobCmdRealtime = elapsedRealtime
            }
        }
        // The local pause always runs, whether or not the knob command went out.
        pauseTraining()
    }

    /**
     * @param isNeedControlSmartKnob 是否需要控制智能旋钮
     */
    fun resumeTraining(isNeedControlSmartKnob: Boolean) {
        SmartKnobUtils.log("恢复训练。是否需要控制智能旋钮---》$isNeedControlSmartKnob")
        // The local resume runs before the knob command, the reverse of the pause order.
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

}
