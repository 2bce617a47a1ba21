package com.fenlazo.bicycle.ui.train

import android.view.animation.Animation

import lorlavex.yesoulmobile.R

/**
 * Once the outgoing animation ends, the label switches to offer heart-rate mode and slides back
 * in.
 */
internal class AnimChangeModeTopPowerSideToLeftListener(
    private val rowing: FreeRowingActivityDefault
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        rowing.viewBinding.btnChangeModeTop.setText(R.string.train_mode_change_to_heart)
        rowing.viewBinding.btnChangeModeTop
            .startAnimation(rowing.animChangeModeTopSideFromRight)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
