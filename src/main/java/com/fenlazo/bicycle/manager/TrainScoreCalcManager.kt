/*
 * Scores a course training session phase by phase. startTrain resets the totals and stores the
 * mode and tolerances. After that, each onTrainDataReceived call counts in-window samples and
 * target matches for the current phase and reports a reach state. onPhaseTargetChange closes the
 * phase being left: it turns the matched share into a completion percentage, combo, grade and
 * score for onScoreChangedListener, then loads the new phase's target and window. The phase
 * fields, the reading accumulator value and currentIsScore link the two calls.
 */
package com.fenlazo.bicycle.manager

import android.os.Handler
import android.view.View
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.LogUtils

import java.util.Random

/**
 * 训练得分算法
 */
class TrainScoreCalcManager(
    //得分回调
    private val onScoreChangedListener: ((totalScore: Int, normalSocre: Int, scoreGrade: Int, comboCount: Int, comboScore: Int) -> Unit),
    //是否在目标区间内回调监听
    private val onScoreReachListener: ((isReach: Int) -> Unit)
) {

    companion object {
        /**
         * This sentinel means no phase is loaded. A phase change that leaves this state scores
         * nothing.
         */
        private const val CURRENT_PHASE_TARGET_EMPTY = -1.0 //课程阶段目标为空

        /**
         * These four values are the reach states returned by onTrainDataReceived and sent to
         * onScoreReachListener.
         */
        const val SCORE_REACH = 1 //在目标区间
        const val SCORE_LOWER = 2 //低于目标区间
        const val SCORE_HIGHER = 3 //高于目标区间
        const val SCORE_NO_SCORE = 4 //非得分阶段

        /**
         * This caps the combo score. 20 + (n - 1) * 5 reaches 80 at a combo of 13.
         */
        const val SCORE_PERFECT_NUM = 80 //连击满分点

        /**
         * Grades by completion: below 50 is normal, 50 to 59 good, 60 to 79 great, and 80 or more
         * perfect.
         */
        const val SCORE_GRADE_NORMAL = 1
        const val SCORE_GRADE_GOOD = 2
        const val SCORE_GRADE_GREAT = 3
        const val SCORE_GRADE_PERFECT = 4
    }

    /**
     * This holds the target of the phase in force. Samples are counted only while it is above
     * zero.
     */
    private var currentPhaseTarget: Double = CURRENT_PHASE_TARGET_EMPTY
    private var currentPhaseStart: Int = 0
    private var currentPhaseEnd: Int = 0
    /**
     * In-window samples and matched samples for the current phase. Both are zeroed at every phase
     * change.
     */
    private var currentPhaseTotalCount: Int = 0
    private var currentPhaseMatchCount: Int = 0
    private var currentPhaseTargetResp: CoursePhaseTargetResp? = null
    /**
     * This is set when a phase becomes current and read when that phase is scored at the next
     * change. So during scoring it describes the phase being left.
     */
    private var currentIsScore = false //当前的是否得分阶段

    var totalScore = 0
    private var comboCount = 0
    private var comboMaxCount = 0

    private var mode = 0
    private var upwardValue = 0
    private var downwardValue = 0

    /**
     * The sum of readings checked by isPhaseMatch. A sum of zero at phase end is taken as no
     * effort, and the phase scores nothing.
     */
    private var value = 0.0
    private var isPowerMode = true

    private var isFirstPhase = true

    /**
     * The tolerances are truncated to whole numbers: 4.7 becomes 4.
     */
    fun startTrain(mode: Int, upwardValue: Double = 0.0, downwardValue: Double = 0.0) {
        totalScore = 0
        comboCount = 0
        comboMaxCount = 0
        this.mode = mode
        this.upwardValue = upwardValue.toInt()
        this.downwardValue = downwardValue.toInt()
    }

    private val random = Random()

    /** The player's handler and training-score layout, handed in by [initTrainScoreComboUtil]. */
    var comboHandler: Handler? = null
        private set
    var comboLayout: View? = null
        private set

    /**
     * Binds the combo display to the player's [handler] and its training-score [layout]. The
     * player animates the combo notice itself from the score callback, so the manager only keeps
     * both for it.
     */
    fun initTrainScoreComboUtil(handler: Handler, layout: View?) {
        comboHandler = handler
        comboLayout = layout
    }

    /**
     * 课程阶段切换回调
     */
    fun onPhaseTargetChange(phaseTarget: CoursePhaseTargetResp?) {
        // A phase equal to the one in force is ignored, so repeated reports of the same phase
        // score it only once.
        if (currentPhaseTargetResp == phaseTarget) {
            return
        }

        currentPhaseTargetResp = phaseTarget

        // 训练刚开始，标记好现在是否是得分阶段
        if (isFirstPhase) {
            currentIsScore = phaseTarget != null && phaseTarget.isScore == 1
            isFirstPhase = false
        }


        //当前的阶段数据，为即将要离开的那个阶段
        val currentPhaseTarget = currentPhaseTarget
        val currentPhaseTotalCount = currentPhaseTotalCount
        val currentPhaseMatchCount = currentPhaseMatchCount

        //阶段数据更新为新的阶段
        if (phaseTarget == null) {
            this.currentPhaseTarget = CURRENT_PHASE_TARGET_EMPTY
            currentPhaseStart = 0
            currentPhaseEnd = 0
            this.currentPhaseTotalCount = 0
            this.currentPhaseMatchCount = 0
            currentIsScore = false
        } else {
            this.currentPhaseTarget = phaseTarget.target
            currentPhaseStart = phaseTarget.start
            currentPhaseEnd = phaseTarget.end
            this.currentPhaseTotalCount = 0
            this.currentPhaseMatchCount = 0
        }


        //防止开始 currentPhaseTarget 为空时也触发分数改变
        if (currentPhaseTarget == CURRENT_PHASE_TARGET_EMPTY) {
            currentIsScore = phaseTarget != null && phaseTarget.isScore == 1
            return
        }


        // 计算完成度，进而算出连击数
        var completion = 0//完成度 0-100
        if (currentIsScore) {
            if (currentPhaseTotalCount > 0) {
                // The combo breaks if the counts disagree or no reading was summed during the
                // phase.
                if (currentPhaseTotalCount < currentPhaseMatchCount || value == 0.0) {
                    comboCount = 0
                } else {
                    // Completion is the matched share as a whole percent: 7 matches out of 10
                    // samples gives 70.
                    completion =
                        ((currentPhaseMatchCount * 100.0f) / currentPhaseTotalCount).toInt()
                    //完成度大于等于50%，进行连击；否则重置连击
                    if (completion >= 50) {
                        comboCount++
                    } else {
                        comboCount = 0
                    }
                }
            } else {
                comboCount = 0
            }
        }

        //连击中断情况下只记录最大连击次数
        if (comboCount > comboMaxCount) {
            comboMaxCount = comboCount
        }

        //完成度在 1~29 之间时随机给 25~29 分，其余按完成度计分
        var normalSocre = if (1 <= completion && completion <= 29) {
            25 + random.nextInt(5)
        } else {
            completion
        }

        var scoreGrade = SCORE_GRADE_NORMAL
        //将普通得分分数分级
        if (50 <= completion && completion <= 59) { //好
            scoreGrade = SCORE_GRADE_GOOD
        } else if (60 <= completion && completion <= 79) { //优
            scoreGrade = SCORE_GRADE_GREAT
        } else if (completion >= 80) { //完美
            scoreGrade = SCORE_GRADE_PERFECT
        }

        //累计连击分数
        var comboScore = if (comboCount > 1) {
            // A combo of 3 adds 30. A combo of 1 adds nothing.
            val increase = 20 + (comboCount - 1) * 5
            if (increase > SCORE_PERFECT_NUM) {
                SCORE_PERFECT_NUM
            } else {
                increase
            }
        } else {
            0
        }

        // Both scores are zeroed when the user was idle or the phase does not score.
        if (value == 0.0 || !currentIsScore) {
            //当用户不在动，或者是本阶段是非得分阶段，得分都为0分
            normalSocre = 0
            // Otherwise the accumulator restarts at zero, so the next phase's idle check sees only
            // its own readings.
            comboScore = 0
        } else {
            //本阶段已计分，重置累计数值
            value = 0.0
        }

        //记录总得分，得分为正常得分+连击得分
        totalScore += (normalSocre + comboScore)

        LogUtils.d("测试这个阶段算分? ${phaseTarget?.toString()}//得分相关// totalScore=$totalScore// " +
                " normalSocre=$normalSocre // scoreGrade=$scoreGrade // comboCount=$comboCount" +
                "//  comboScore=$comboScore//上一个阶段 $currentIsScore ")
        onScoreChangedListener.invoke(totalScore, normalSocre, scoreGrade, comboCount, comboScore)

        // Only now does currentIsScore switch to the new phase, after the old one has been scored.
        currentIsScore = phaseTarget != null && phaseTarget.isScore == 1
    }

    /** The same, for the whole-number readings (power, rpm, heart rate) the players pass. */
    fun onTrainDataReceived(value: Int, currentUserMaxValue: Int, processSecond: Long): Int =
        onTrainDataReceived(value.toDouble(), currentUserMaxValue, processSecond)

    /**
     * 返回此刻, 是否处于达标区域
     */
    fun onTrainDataReceived(value: Double, currentUserMaxValue: Int, processSecond: Long): Int {

        //当前阶段有目标才统计匹配数
        if (currentPhaseTarget > 0f) {
            //如果此刻在该阶段的有效数值区间内
            if (processSecond >= currentPhaseStart + 5 && processSecond <= currentPhaseEnd) {
                // Samples count only from 5 seconds after the phase start through its end. A phase
                // from 60 to 120 counts seconds 65 through 120.
                currentPhaseTotalCount++

                //如果和目标一致，累计匹配数
                if (isPhaseMatch(
                        value,
                        currentUserMaxValue,
                        mode,
                        currentPhaseTarget
                    )
                ) {
                    currentPhaseMatchCount++
                }

            }
        }
        //一直判定是否处于目标达标区域
        val judge = isReachUp(value, currentUserMaxValue, mode, currentPhaseTarget)

        // The reach state is sent on every reading, including readings outside the counting window
        // and when no target is set.
        onScoreReachListener.invoke(judge)
        return judge

    }

    /**
     * 课程阶段是否达标
     */
    private fun isPhaseMatch(
        value: Double,
        userMaxValue: Int,
        mode: Int,
        phaseTarget: Double
    ): Boolean {
        // The reading becomes a percent of the user's maximum. A maximum of 1 means the raw
        // reading is compared as is.
        val castValue = 100 * value / userMaxValue

        val match = if (userMaxValue == 1) {
            value
        } else {
            castValue
        }

        // This side effect feeds the idle check in onPhaseTargetChange.
        this.value = this.value + value

        if (mode == AppConstants.COURSE_TRAIN_MODE_POWER || mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER
            || mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING || mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE
        ) {
            //这里统一处理power
            return currentPhaseTargetResp?.let {
                // Power modes use the phase's lowest and highest bounds widened by the tolerances:
                // with bounds 60 to 70, a downward tolerance of 5 and an upward one of 3, a match
                // is 55 to 73.
                match >= it.lowest - downwardValue && match <= it.highest + upwardValue
            } ?: false
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_HEART || mode == AppConstants.COURSE_TRAIN_MODE_RUN_HEART
            || mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART || mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART
        ) { //这里统一处理心率
            return currentPhaseTargetResp?.let {
                match >= it.lowest - downwardValue && match <= it.highest + upwardValue
            } ?: false
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_RPM || mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM) { //这里处理单车的rpm
            // RPM modes use the single target plus or minus the tolerances.
            return match >= phaseTarget - downwardValue && match <= phaseTarget + upwardValue
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM) { //划船机rpm
            return match >= phaseTarget - downwardValue && match <= phaseTarget + upwardValue
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_RUN_SPEED) {//跑步机speed
            // Speed must equal the target exactly.
            return match == phaseTarget
        } else if (phaseTarget >= 1 && phaseTarget <= 59) {
            return match < 60
        } else if (phaseTarget <= 69) {
            return match >= 60 && match <= 69
        } else if (phaseTarget <= 79) {
            return match >= 70 && match <= 79
        } else if (phaseTarget <= 89) {
            return match >= 80 && match <= 89
        } else {
            return match > 89
        }
    }

    /**
     * 考虑训练模式，返回此刻是否处于达标区域
     */
    private fun isReachUp(
        value: Double,
        userMaxValue: Int,
        mode: Int,
        phaseTarget: Double
    ): Int {
        val castValue = 100 * value / userMaxValue

        val match = if (userMaxValue == 1) {
            value
        } else {
            castValue
        }

        if (mode == AppConstants.COURSE_TRAIN_MODE_HEART ||
            mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART
            || mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART
            || mode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE
        ) {

            val currentPhaseTargetResp = currentPhaseTargetResp
            return if (currentPhaseTargetResp == null
                || !currentIsScore || currentPhaseTargetResp.target == 0.0
            ) { //新课程的目标为0是 代表不得分
                SCORE_NO_SCORE
            } else if (value < Math.ceil(userMaxValue * (currentPhaseTargetResp.lowest * 0.01))) {
                SCORE_LOWER
            } else if (value > (currentPhaseTargetResp.highest + 1) * 0.01 * userMaxValue) {
                SCORE_HIGHER
            } else {
                SCORE_REACH
            }
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_RUN_SPEED) {
            val currentPhaseTargetResp = currentPhaseTargetResp

            return if (currentPhaseTargetResp == null
                || !currentIsScore
                || currentPhaseTargetResp.target == 0.0
            ) { //新课程的目标为0是 代表不得分
                SCORE_NO_SCORE
            } else if (match < phaseTarget) {
                SCORE_LOWER
            } else if (match > phaseTarget) {
                SCORE_HIGHER
            } else {
                SCORE_REACH
            }
        } else if (mode == AppConstants.COURSE_TRAIN_MODE_RPM ||
            mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM
            || mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM
        ) {
            val currentPhaseTargetResp = currentPhaseTargetResp
            return if (currentPhaseTargetResp == null
                || !currentIsScore || currentPhaseTargetResp.target == 0.0
            ) { //新课程的目标为0是 代表不得分
                SCORE_NO_SCORE
            } else if (match < currentPhaseTargetResp.lowest - downwardValue) {
                SCORE_LOWER
            } else if (match > currentPhaseTargetResp.highest + upwardValue) {
                SCORE_HIGHER
            } else {
                SCORE_REACH
            }

        } else {
            val currentPhaseTargetResp = currentPhaseTargetResp
            return if (currentPhaseTargetResp == null
                || !currentIsScore || currentPhaseTargetResp.target == 0.0
            ) { //新课程的目标为0是 代表不得分
                SCORE_NO_SCORE
            } else if (match < currentPhaseTargetResp.lowest) {
                SCORE_LOWER
            } else if (match > currentPhaseTargetResp.highest) {
                SCORE_HIGHER
            } else {
                SCORE_REACH
            }
        }
    }
}
