package com.fenlazo.bicycle.ui.train

import android.view.animation.Animation
import lorlavex.yesoulmobile.R

class AnimChangeModeTopPowerSideToLeftListener(private val host: FreeRidingActivityDefault): Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) { }

    override fun onAnimationStart(animation: Animation?) { }

    /**
     * Same sequence as the heart-rate listener, but the re-entering button carries the
     * change-to-heart text instead.
     */
    override fun onAnimationEnd(animation: Animation?) {
        host.viewBinding_2.btnChangeModeTop.setText(R.string.train_mode_change_to_heart)
        host.viewBinding_2.btnChangeModeTop.startAnimation(host.animChangeModeTopSideFromRight)
    }
}
