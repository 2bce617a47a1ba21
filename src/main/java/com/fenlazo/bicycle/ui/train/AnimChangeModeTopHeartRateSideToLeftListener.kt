package com.fenlazo.bicycle.ui.train

import android.view.animation.Animation
import lorlavex.yesoulmobile.R

class AnimChangeModeTopHeartRateSideToLeftListener(private val host: FreeRidingActivityDefault): Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) { }

    override fun onAnimationStart(animation: Animation?) { }

    /**
     * Text swaps only after the slide-out ends, so the change is never seen mid-motion; the button
     * then re-enters from the right.
     */
    override fun onAnimationEnd(animation: Animation?) {
        host.viewBinding_2.btnChangeModeTop.setText(R.string.train_mode_change_to_power)
        host.viewBinding_2.btnChangeModeTop.startAnimation(host.animChangeModeTopSideFromRight)
    }
}
