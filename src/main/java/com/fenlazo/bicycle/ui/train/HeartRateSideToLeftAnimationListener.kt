package com.fenlazo.bicycle.ui.train

import android.view.animation.Animation

import lorlavex.yesoulmobile.R

/**
 * Heart-rate target mode switch: slide finished -> show "power target" label
 * and slide it back in from the right. Mirrors PowerSideToLeftAnimationListener.
 */
internal class HeartRateSideToLeftAnimationListener(
    private val activity: BaseFreeActivity,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    /**
     * The label is swapped only after the slide-out ends, so the new text appears as the slide-in
     * from the right starts.
     */
    override fun onAnimationEnd(animation: Animation?) {
        // Both calls are skipped when btnChangeModeTop is null.
        activity.btnChangeModeTop?.setText(R.string.train_mode_change_to_power)
        activity.btnChangeModeTop?.startAnimation(activity.animChangeModeTopSideFromRight)
    }
    override fun onAnimationRepeat(animation: Animation?) {}
}
