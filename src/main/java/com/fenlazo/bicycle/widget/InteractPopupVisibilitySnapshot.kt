/*
 * Records whether the IM layout and prize box are visible, so the popup toggle can restore them
 * afterwards.
 */
package com.fenlazo.bicycle.widget

import android.view.View

//互动课程 显示快照保存 【互动课】
class InteractPopupVisibilitySnapshot(private val player: BaseVideoPlayer) : () -> Unit {
    override fun invoke() {
        player.layoutImIsVisible = player.layoutIm.visibility == View.VISIBLE
        player.layoutBoxIsVisible = player.layoutPrizeBox.visibility == View.VISIBLE
    }


}
