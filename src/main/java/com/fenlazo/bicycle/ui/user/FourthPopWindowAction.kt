/*
 * The fourth step of the popup chain on the training record screen. Given the quest list, it
 * either shows the coin red-packet popup or skips ahead. Both paths end in fiftthPopWindow: it is
 * called directly when skipping, or from the popup's dismiss listener when the popup is shown, so
 * the next step waits until the popup closes.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.graphics.Color
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.CoinRedPacketPopupWindow
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.R

/**
 * 金币红包弹窗：有奖励、待领取的已完成任务或评分课程时弹出，否则直接进入下一个弹窗
 */
internal class FourthPopWindowAction(private val treasureRewardResp: TreasureRewardResp, private val result: WatchRecordResp, private val activity: TrainRecordDetailActivity) : Function1<ApiResponItemsResp<QuestResp>, Unit> {
    override operator fun invoke(questRespApiResponItemsResp: ApiResponItemsResp<QuestResp>) {
        // Only quests that are finished but not yet rewarded are passed on, so an empty items list
        // leaves questResps empty.
        val questResps: List<QuestResp> = questRespApiResponItemsResp.items.filter { questResp -> questResp.isQuestHasFinished && !questResp.isHasGetReward }
        // When the popup is shown, it gets totalScore only if hasScoreCourse() is true, and -1 in
        // its place otherwise.
        if (treasureRewardResp.isNeedShowPop || questResps.isNotEmpty() || result.hasScoreCourse()) {
            (activity as BaseActivity).let { baseActivity ->
                CoinRedPacketPopupWindow(
                        baseActivity,
                        treasureRewardResp, questResps, activity.trainId, result.userScore,
                        if (result.hasScoreCourse()) result.totalScore else -1).also { popup ->
                    activity.coinRedPacketPopupWindow = popup
                    popup.showPopupWindow(activity.binding.btnAddThumbsUp)
                    // The navigation bar is tinted to match the popup while it is open, and the
                    // dismiss listener below sets it back to white.
                    StatusBarUtils.setNavigationBarColor(activity.activity.window, Color.parseColor("#2F2640"))
                    popup.setOnDismissListener {
                        activity.fiftthPopWindow()
                        StatusBarUtils.setNavigationBarColor(activity.activity as Activity, R.color.white)
                    }
                }
            }
        } else
            activity.fiftthPopWindow()
    }
}
