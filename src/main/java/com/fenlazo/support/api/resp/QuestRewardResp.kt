package com.fenlazo.support.api.resp

import java.io.Serializable

//任务完成奖励
class QuestRewardResp : Serializable {
    /**
     * All counts default to 0; getRewardPoint in QuestResp reads point.
     */
    var point: Int = 0//积分
    var vip: Int = 0//vip奖励
    var reissueCard: Int = 0//补签卡奖励数量
}
