/*
 * Hides the player's overlays while the interactive popup shows and restores them when it closes,
 * based on the visibility the snapshot recorded.
 */
package com.fenlazo.bicycle.widget

import android.view.View

//互动课程显示与隐藏 【互动课】
class InteractPopupVisibilityToggle(private val player: BaseVideoPlayer) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // true means the popup is showing; the IM layout becomes INVISIBLE and keeps its space,
        // while the other views become GONE.
        if (visible) {
            // 隐藏
            if (player.layoutImIsVisible) {
                player.layoutIm.visibility = View.INVISIBLE
            }
            player.layoutHeartRateTop?.visibility = View.GONE
            player.layoutPrizeBox?.let { it.visibility = View.GONE }

            //隐藏全屏fir
            player.firWorksPopwindow.dismiss()
            //隐藏 清晰度切换
            player.switchResolutionPopupWindow.dismiss()


        } else {
            //显示
            if (player.layoutImIsVisible) {
                player.layoutIm?.visibility = View.VISIBLE
            }
            if (player.layoutBoxIsVisible) {
                player.layoutPrizeBox?.let { it.visibility = View.VISIBLE }
            }

            player.layoutHeartRateTop?.visibility = View.VISIBLE
        }
    }


}
