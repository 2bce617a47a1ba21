package com.fenlazo.support.api.resp

/**
 * @param todayFinishTargets 今日已完成的目标数量
 * @param ongoingTargets 进行中的目标数量
 */
data class MainTargetRemindResp(
    val todayFinishTargets: Int = 0,
    val ongoingTargets: Int = 0
)
