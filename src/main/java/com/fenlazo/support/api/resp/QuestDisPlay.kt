/*
 * Display settings for a quest, defaulting to hidden, a 50 to 50 amount range and reward type 1.
 */
package com.fenlazo.support.api.resp

data class QuestDisPlay(var type: Int = 0,//显示的类型（0-不显示、1-进度0/1、2-进度范围0-1、3-不带0）
                   var minAmount: Int = 50,
                   var maxAmount: Int = 50,
                   var rewardType: Int = 1///奖励类型(0-红包、1-任务点)
                   ) {
}
