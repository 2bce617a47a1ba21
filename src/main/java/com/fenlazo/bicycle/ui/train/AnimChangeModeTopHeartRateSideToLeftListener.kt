package com.fenlazo.bicycle.ui.train

import android.view.animation.Animation
import android.widget.TextView
import lorlavex.yesoulmobile.R

/**
 * The mode button of the free riding and free rowing screens: once it has slid out to the left,
 * it offers power mode and slides back in from the right.
 */
class AnimChangeModeTopHeartRateSideToLeftListener(
    private val btnChangeModeTop: TextView,
    private val animChangeModeTopSideFromRight: Animation
): Animation.AnimationListener {

    constructor(host: FreeRidingActivityDefault) : this(host.binding.btnChangeModeTop, host.animChangeModeTopSideFromRight)

    constructor(rowing: FreeRowingActivityDefault) : this(rowing.binding.btnChangeModeTop, rowing.animChangeModeTopSideFromRight)

    override fun onAnimationRepeat(animation: Animation?) { }

    override fun onAnimationStart(animation: Animation?) { }

    /**
     * Text swaps only after the slide-out ends, so the change is never seen mid-motion; the button
     * then re-enters from the right.
     */
    override fun onAnimationEnd(animation: Animation?) {
        btnChangeModeTop.setText(R.string.train_mode_change_to_power)
        btnChangeModeTop.startAnimation(animChangeModeTopSideFromRight)
    }
}
