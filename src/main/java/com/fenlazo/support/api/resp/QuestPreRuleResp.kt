/*
 * Serializable condition for when a quest is shown, with the next activity's start and end kept as
 * raw strings.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * 生效的条件
 */
class QuestPreRuleResp : Serializable {

    var displayType: Int = 0// 显示类型(0-默认显示、1-前一个依赖任务达成时显示、2-overdue结束前显示)
    var start: String = ""  // 下次活动开始时间
    var end: String = ""    // 下次活动结束时间
}
