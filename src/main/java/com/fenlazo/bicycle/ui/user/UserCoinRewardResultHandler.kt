/*
 * On a claimed reward, closes the progress dialog and reloads the quest list; when a reward is
 * present, its point goes to toastGetCoin.
 */
package com.fenlazo.bicycle.ui.user

import com.fenlazo.support.api.resp.QuestResp

/** 任务领奖成功后刷新任务并提示获得野豆 */
internal class UserCoinRewardResultHandler(private val owner: UserCoinActivity) : (QuestResp) -> Unit {
    override fun invoke(data: QuestResp) {
        owner.activity.dismissProgressDialog()
        owner.getQuesetData()
        data.reward?.let { owner.toastGetCoin(it.point) }
    }
}
