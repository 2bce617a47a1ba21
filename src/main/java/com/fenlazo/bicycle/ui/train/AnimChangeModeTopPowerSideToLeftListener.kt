package com.fenlazo.bicycle.ui.train

import android.view.animation.Animation
import android.widget.TextView
import lorlavex.yesoulmobile.R

/**
 * The mode button of the free riding and free rowing screens: once it has slid out to the left,
 * it offers heart-rate mode and slides back in from the right.
 */
class AnimChangeModeTopPowerSideToLeftListener(
    private val btnChangeModeTop: TextView,
    private val animChangeModeTopSideFromRight: Animation
): Animation.AnimationListener {

    constructor(host: FreeRidingActivityDefault) : this(host.binding.btnChangeModeTop, host.animChangeModeTopSideFromRight)

    constructor(rowing: FreeRowingActivityDefault) : this(rowing.binding.btnChangeModeTop, rowing.animChangeModeTopSideFromRight)

    override fun onAnimationRepeat(animation: Animation?) { }

    override fun onAnimationStart(animation: Animation?) { }

    /**
     * Same sequence as the heart-rate listener, but the re-entering button carries the
     * change-to-heart text instead.
     */
    override fun onAnimationEnd(animation: Animation?) {
        btnChangeModeTop.setText(R.string.train_mode_change_to_heart)
        btnChangeModeTop.startAnimation(animChangeModeTopSideFromRight)
    }
}
