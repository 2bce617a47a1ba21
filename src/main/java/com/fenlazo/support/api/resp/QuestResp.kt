/*
 * Gson-mapped quest record. Flat fields hold ids, state and text, and nested types hold the streak
 * reward list, make-up card info and progress. Getters turn the raw integer codes into yes/no
 * checks against the companion constants. The card, result and display blocks start as default
 * instances, so an absent key leaves zeros rather than null; preRule, reward and rewardSerial
 * start null.
 */
package com.fenlazo.support.api.resp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuestResp : Serializable {

    class QuestRewardSerialAmountResp : Serializable {
        var amount: Int = 0//是否有奖励，1有，2无
        var status: Int = 0//是否打卡，1有，2无
        var newAmount: Int = 0//调整后的红包，单位分
        var multiple: Double = 0.0//当前红包系数（可能调整为最大系数）
        var sportStatus: Int = 0//状态(0-未开始 1-已完成、2-已补卡)
        var isToday: Boolean = false//是否是今天
        /**
         * The JSON key is "val", a Kotlin keyword, so Gson maps it onto value through this
         * annotation.
         */
        @SerializedName(value = "val")
        var value: Int = 0//调整后的连续系数
        var serial: String = ""//当前第几天连续打卡

        //是否未完成
        fun isunFinishedRiding(): Boolean {
            return sportStatus == 0
        }

        //是否已骑行
        val isHasFinishedRiding: Boolean get() {
            return sportStatus == 1
        }

        //是否已补骑行
        fun isHasBuRiding(): Boolean {
            return sportStatus == 2
        }

        //是否已经打卡
        val isHasFinishSign: Boolean get() {
            return status == 1
        }
    }

    class QuestRewardSerialResp : Serializable {
        var continueTimes: Int = 0//最大连续骑行
        var rewardType: Int = 0//打卡奖励类型 1-红包 2-经验值
        var currentSerial: String = ""// 当前连续几天
        var amounts: ArrayList<QuestRewardSerialAmountResp> = ArrayList()//红包或经验值列表
    }

    data class QuestRewardCardResp(var cards: Int = 0,
                              var cardDays: Int = 0,
                              var isShow: Int = 0////是否显示补签卡(0-不显示、1-显示)
    ) : Serializable

    //完成情况
    data class QuestResultResp(var actualTimes: Double = 0.0,
                               var targetTimes: Double = 0.0
    )

    var questId: Long = 0//任务id
    var preRule: QuestPreRuleResp? = null// 生效的条件
    var questKind: Int = 0  // 任务类型（0-老的所有任务codes, 1-新的多次任务codes）
    var reward: QuestRewardResp? = null//任务完成奖励
    var rewardSerial: QuestRewardSerialResp? = null//连续奖励
    var rewardStatus: Int = 0//领取任务奖励状态
    var state: Int = 0// 任务完成状态 0-未完成 1-已完成
    var questCode: String = ""//任务code
    var questTitle: String = ""//任务标题
    var questRemark: String = ""//任务备注
    var questImg: String = ""//任务小图标
    var reissueCard: QuestRewardCardResp = QuestRewardCardResp()//补签卡信息
    var result: QuestResultResp = QuestResultResp()//完成情况
    var display: QuestDisPlay = QuestDisPlay()//显示内容

    companion object {
        const val REWARD_STATUS_UNCLAIMED = 0//任务奖励未领取
        const val STATE_FINISHED = 1//任务已完成

        @Deprecated("4.9.3版本后改为每日骑行")
        const val CODE_DAY_SIGN = "day_sign"//骑行打卡任务
        const val CODE_DAY_3_STAR = "traning_score"//打卡3颗星任务
        const val CODE_DAY_LIVING = "day_living"//学习直播
        const val CODE_DAY_RIDING = "day_riding"//每日骑行【用这个code】


        //【通用提醒】app通知打开任务
        const val CODE_APP_NOTIFICATION = "app_notification"

        //【周末】骑行任务
        const val CODE_ZERO_FIRST = "zero_first" //骑第一节课
        const val CODE_ZERO_ALL = "zero_all" //骑完所有课程

    }

    // 是否是新类型
    val isNewQuestCode: Boolean get() {
        // Any questKind other than 1, unknown values included, counts as the old kind.
        return questKind == 1
    }

    // 是否已完成
    val isQuestHasFinished: Boolean get() {
        return state == STATE_FINISHED
    }

    // 是否已领取奖励
    val isHasGetReward: Boolean get() {
        // Any non-zero status counts as claimed, so 2 returns true just as 1 does.
        return rewardStatus != REWARD_STATUS_UNCLAIMED// 已经领取奖励时
    }

    fun getRewardPoint(): Int {
        // Returns 0 when the reward block is absent, so callers need no null check.
        return reward?.point ?: 0
    }

    //是否展示补签卡信息
    fun isShowCard(): Boolean {
        // Only 1 shows the card; 0 or any other value hides it.
        return reissueCard.isShow == 1
    }



}
