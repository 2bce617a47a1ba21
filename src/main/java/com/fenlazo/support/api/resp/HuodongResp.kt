/*
 * Models one challenge activity as Gson fills it from JSON, with activityState also read from a
 * key named state. Nested apply, reward, doneRule and result objects start as empty instances, and
 * helpers read their point and day counts with a 0 fallback. The numeric activityState becomes a
 * Chinese label through the companion constants, and read-only properties expose the helper values
 * under property names.
 */
package com.fenlazo.support.api.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HuodongResp: Serializable {
    /**
     * 活动id
     */
    var actId: Long = 0

    /**
     * 活动目标
     */
    var actType:Int = 0

    /**
     * 状态
     */
    @SerializedName(value = "activityState", alternate = ["state"])
    var activityState: Int = 0

    /**
     * 报名结束时间
     */
    var applyEndTime: Long = 0L

    /**
     * 报名的开始的时间条件
     */
    var applyRule: HuodongApplyRuleResp? = null

    /**
     * 报名开始时间
     */
    var applyStartTime:Long = 0L

    /**
     * 需要完成挑战的天数
     */
    var counts: Int = 0

    /**
     * 已完成挑战的天数
     */
    var dones: Int = 0

    /**
     * 挑战活动结束时间
     */
    var endTime: Long = 0L

    /**
     * 积分
     */
    var points: Double = 0.0

    /**
     * 挑战活动开始时间
     */
    var startTime: Long = 0L

    /**
     * 今天是否完成了
     */
    var todayDone: Boolean = false

    /**
     * 活动标题
     */
    var title: String = ""

    /**
     * 挑战的状况
     */
    var applyState: Int = -1

    /**
     * 挑战主页背景图
     */
    var bgImg:String = ""

    /**
     * 挑战活动内容页图
     */
    var detailImg: String = ""

    /**
     * 描述
     */
    var description: String = ""

    /**
     * 报名条件
     */
    var apply:HuodongApplyResp = HuodongApplyResp()

    /**
     * 奖励
     */
    var reward:HuodongApplyResp = HuodongApplyResp()

    /**
     * 活动目标
     */
    var doneRule:HuodongDoneRuleResp = HuodongDoneRuleResp()

    /**
     * 在活动卡片上显示的挑战结果、用于在活动页面展示
     */
    var result:HuodongResultResp = HuodongResultResp()

    /**
     * 活动标签
     */
    var symbolList:String = ""

    var remark: String = ""

    /**
     * True when symbolList contains hot anywhere in any letter case, so a tag such as HOT or hotel
     * also matches.
     */
    val isHot: Boolean get() = symbolList?.contains("hot", true) ?: false

    /**
     * Returns the reward's point, or 0 if the reward object is null.
     */
    fun getRewardPoint(): Int {
        return reward?.point ?: 0
    }

    fun getApplyPoint(): Int {
        return apply?.point ?: 0
    }

    /**
     * Days actually completed from the result object, or 0 when it is null.
     */
    fun getResultActualDays(): Int{
        return result?.actualDays ?: 0
    }

    fun getResultChallengeDays(): Int{
        return result?.challengeDays ?: 0
    }

    /**
     * Maps activityState 0 to 4 to a label; any other value, such as 5 or -1, gives an empty
     * string.
     */
    fun getActivityStateStr(): String {
        return when (activityState) {
            STATE_NOT_STARTED -> "筹备中"
            STATE_APPLYING -> "报名中"
            STATE_BEGIN_SOON -> "即将开始"
            STATE_IN_PROGRESS -> "进行中"
            STATE_HAS_ENDED -> "已结束"
            else -> ""
        }
    }


    //region the values above as properties, for the callers that read them by name

    val rewardPoint: Int
        /**
         * Renamed on the JVM because this getter's default name, getRewardPoint, would clash with
         * the function of the same signature; the same holds for the three below.
         */
        @JvmName("rewardPointProperty") get() = getRewardPoint()

    val applyPoint: Int
        @JvmName("applyPointProperty") get() = getApplyPoint()

    val resultActualDays: Int
        @JvmName("resultActualDaysProperty") get() = getResultActualDays()

    val resultChallengeDays: Int
        @JvmName("resultChallengeDaysProperty") get() = getResultChallengeDays()
    //endregion
    companion object {
        // Values of applyState; the field starts at -1, so an activity whose JSON sets no
        // applyState counts as not joined.
        const val APPLY_STATE_NOT_JOIN = -1
        const val APPLY_STATE_HAS_JOINED = 0
        const val APPLY_STATE_CHALLENGE_SUCCESS = 1
        const val APPLY_STATE_CHALLENGE_FAIL = 2

        // Values of activityState, matched by getActivityStateStr.
        const val STATE_NOT_STARTED = 0        //0即未开始，
        const val STATE_APPLYING = 1         //1即报名中，
        const val STATE_BEGIN_SOON = 2        //2即即将开始即报名结束,，
        const val STATE_IN_PROGRESS = 3       //3即进行中，
        const val STATE_HAS_ENDED = 4         //4即结束。


    }
}
