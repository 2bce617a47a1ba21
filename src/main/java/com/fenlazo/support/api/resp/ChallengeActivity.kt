package com.fenlazo.support.api.resp

/**
 * 挑战赛活动模型
 */
data class ChallengeActivity(

    /**
     * 发起人昵称
     */
    val nickname: String? = null,

    /**
     * 发起人头像
     */
    val photo: String? = null,

    /**
     * 活动目标类型
     */
    val targetType: Int? = null,

    /**
     * 目标数值
     */
    val targetValue: Int? = null,

    /**
     * 完成数值
     */
    val achieveValue: Int? = null,

    /**
     * 标题
     */
    val title: String? = null,

    /**
     * 活动海报
     */
    val bgImg: String? = null,

    /**
     * 勋章图片
     */
    val badgeImg: String? = null,

    /**
     * 详情图片
     */
    val detailImg: String? = null,

    /**
     * 参加人数
     */
    val doneNumber: Int? = null,

    /**
     * 奖励领取状态
     */
    val rewardStatus: Int? = null,

    /**
     * 报名状态
     */
    val applyStatus:Int? = null,

    /**
     * 报名开始时间
     */
    val applyStartTime: Long? = null,

    /**
     * 报名结束时间
     */
    val applyEndTime: Long? = null,

    /**
     * 活动开始时间
     */
    val startTime: Long = 0,

    /**
     * 结束时间
     */
    val endTime: Long? = null,

    /**
     * 活动描述
     */
    val description: String? = null,

    /**
     * 活动的完成条件
     */
    val actDoneObjects: List<ActivityDone>? = mutableListOf(),
) {

    // 活动的完成条件
    data class ActivityDone(

        /**
         * 完成条件名称
         */
        val doneName: String? = null,

        /**
         * 活动目标类型
         */
        val targetType: Int? = null,

        /**
         * 完成描述
         */
        val doneDesc: String? = null,

        /**
         * 目标值
         */
        val value: Int? = null,

        /**
         * 唯一标识
         */
        val indexCode: String? = null,

        /**
         * 顺序
         */
        val order: Int? = null,

        /**
         * 完成日期
         */
        val doneDate: String? = null,

        /**
         * 完成的次数
         */
        val doneNumber: Int? = null,

        /**
         * 完成勋章
         */
        val badgeImg: String? = null
    )
}
