/*
 * Copies the reward field into isNeedShowPop on the same response object and returns it, so the
 * input is changed rather than copied.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TreasureRewardResp

object TrainingEndTreasuresMapper : (TreasureRewardResp) -> TreasureRewardResp {
    override fun invoke(treasureRewardResp: TreasureRewardResp): TreasureRewardResp {
        treasureRewardResp.isNeedShowPop = treasureRewardResp.reward //用于将数据替换 标识本次课程结束是否需要显示 开宝箱弹窗。
        return treasureRewardResp
    }
}
