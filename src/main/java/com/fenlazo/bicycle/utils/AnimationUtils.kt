/*
 * Builds a float-up-and-fade animation: a translate and an alpha animation combined in one set
 * that shares its interpolator, duration and fill setting.
 */
package com.fenlazo.bicycle.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object AnimationUtils {


    /**
     * 展示隐藏热量的动画
     */
     fun showHideBurnAnimation(): AnimationSet {
        //高高飞起动画
        val translateAnimationAndAlpha = AnimationSet(true)
        // Absolute units mean pixels, so the view moves 20 px straight up with no horizontal
        // movement.
        translateAnimationAndAlpha.addAnimation(
            showAnimation(
                Animation.ABSOLUTE,
                0f,
                0f,
                0f,
                -20f
            )
        )
        translateAnimationAndAlpha.addAnimation(AlphaAnimation(1.0f, 0.0f))
        // Set on the whole set, so both children run together for 660 ms; fillAfter leaves the
        // view raised and transparent when it ends.
        translateAnimationAndAlpha.duration = 660
        translateAnimationAndAlpha.fillAfter = true
        return  translateAnimationAndAlpha

    }

    private fun showAnimation(
        type: Int,
        fromXValue: Float,
        toXValue: Float,
        fromYValue: Float = 0f,
        toYValue: Float = 0f
    ): TranslateAnimation {
        return TranslateAnimation(
            type, fromXValue,
            type, toXValue,
            type, fromYValue,
            type, toYValue
        )
    }
}
