/*
 * Carries a treasure reward result, with a granted flag, point, coupon and goods counts, and every
 * field defaulted.
 */
package com.fenlazo.support.api.resp

data class TreasureRewardResp(
    var reward: Boolean = false,
    var points: Int = 0,
    var coupons: Int = 0,
    var goodThings: Int = 0,
    var detail: TreasureRewardDetail = TreasureRewardDetail(),

    // 盟约额外奖励积分
    var extraPoint: Int = 0,
    // 系列任务阶段奖励
    var questRewardSerial: QuestResp.QuestRewardSerialResp = QuestResp.QuestRewardSerialResp(),
    // 重发功能卡券
    var reissueCardTerm: QuestResp.QuestRewardCardResp = QuestResp.QuestRewardCardResp()
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var isNeedShowPop = false
}
