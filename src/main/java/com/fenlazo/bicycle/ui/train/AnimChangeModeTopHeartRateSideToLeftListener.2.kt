package com.fenlazo.bicycle.ui.train

import android.view.animation.Animation

import lorlavex.yesoulmobile.R

/**
 * The label changes only after the outgoing animation ends, then the button slides back in from
 * the right.
 */
internal class AnimChangeModeTopHeartRateSideToLeftListener(
    private val rowing: FreeRowingActivityDefault
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        rowing.viewBinding.btnChangeModeTop.setText(R.string.train_mode_change_to_power)
        rowing.viewBinding.btnChangeModeTop
            .startAnimation(rowing.animChangeModeTopSideFromRight)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
