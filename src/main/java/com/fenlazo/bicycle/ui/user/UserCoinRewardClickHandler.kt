/*
 * Claims a daily task's reward. It shows a progress dialog, then requests the reward for the
 * questCode. The result and error handlers both dismiss the dialog, and the request is bound to
 * the activity's lifecycle.
 */
package com.fenlazo.bicycle.ui.user

import androidx.lifecycle.LifecycleOwner
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.QuestResp
import lorlavex.yesoulmobile.R

/** 每日任务奖励点击时领取奖励 */
internal class UserCoinRewardClickHandler(
    private val owner: UserCoinActivity
) : (QuestResp, Int) -> Unit {
    override fun invoke(item: QuestResp, position: Int) {
        owner.activity.showProgressDialog(R.string.progress_get_reward)
        ApiManager.getInstance().getQuestReward(item.questCode, UserCoinRewardResultHandler(owner), UserCoinRewardErrorHandler(owner), owner.activity as LifecycleOwner)
    }
}
