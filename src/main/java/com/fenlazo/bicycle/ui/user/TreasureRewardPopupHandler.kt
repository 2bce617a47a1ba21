/*
 * Handles the quest list returned after a treasure reward. It keeps only quests that are finished
 * but not yet rewarded. It shows the coin red packet pop window when the reward asks for a popup
 * or any such quests remain. That window is stored on the activity, anchored to the thumbs-up
 * button, and recolours the navigation bar while open. Either path ends at the activity's sixth
 * pop window, called directly or once the packet window is dismissed.
 */
package com.fenlazo.bicycle.ui.user

import android.graphics.Color
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.CoinRedPacketPopupWindow
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.R

internal class TreasureRewardPopupHandler(
    private val treasureRewardResp: TreasureRewardResp,
    private val activity: TrainRecordOldDetailActivity,
) : (ApiResponItemsResp<QuestResp>) -> Unit {
    override fun invoke(it: ApiResponItemsResp<QuestResp>) {
        val questList = it.items.filter { resp ->
            resp.isQuestHasFinished && !resp.isHasGetReward
        }

        // Example: with the popup flag false and no finished, unrewarded quests, the handler goes
        // straight to the sixth pop window.
        if (treasureRewardResp.isNeedShowPop || questList.isNotEmpty()) {
            activity.coinRedPacketPopupWindow =
                CoinRedPacketPopupWindow(activity as BaseActivity, treasureRewardResp, questList, activity.trainId)
            activity.coinRedPacketPopupWindow?.apply {
                this@apply.showPopupWindow(this@TreasureRewardPopupHandler.activity.binding.btnAddThumbsUp)

                StatusBarUtils.setNavigationBarColor(
                    activity.activity.window,
                    Color.parseColor("#2F2640")
                )
                // On dismissal the next popup is shown and the navigation bar is set back to
                // white.
                setOnDismissListener {
                    this@TreasureRewardPopupHandler.activity.sixthPopWindow()
                    StatusBarUtils.setNavigationBarColor(
                        activity.activity,
                        R.color.white
                    )
                }
            }
        } else {
            activity.sixthPopWindow()
        }
    }
}
