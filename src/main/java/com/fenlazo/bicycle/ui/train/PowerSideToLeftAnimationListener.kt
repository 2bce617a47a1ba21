package com.fenlazo.bicycle.ui.train

import android.view.animation.Animation

import lorlavex.yesoulmobile.R

/** Power mode switch: slide finished -> show "heart-rate target" label and
 * slide it back in from the right. */
internal class PowerSideToLeftAnimationListener(
    private val activity: BaseFreeActivity,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    /**
     * Sets the heart-rate label once the button has slid out, then slides it back in; a null
     * button skips both.
     */
    override fun onAnimationEnd(animation: Animation?) {
        activity.btnChangeModeTop?.setText(R.string.train_mode_change_to_heart)
        activity.btnChangeModeTop?.startAnimation(activity.animChangeModeTopSideFromRight)
    }
    override fun onAnimationRepeat(animation: Animation?) {}
}
