package com.fenlazo.bicycle.widget

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

import lorlavex.yesoulmobile.R

/**
 * When the score number has come in, the score notice (icon and number) waits, then rises 20 px
 * and fades out together, like the combo notice in [ComboAnimationListener].
 */
internal class ScoreAnimiNumShowListener(private val player: BaseVideoPlayer) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        val set = AnimationSet(true)
        set.addAnimation(player.showAnimation(0, 0f, 0f, 0f, -20f))
        set.addAnimation(AlphaAnimation(1f, 0f))
        set.startOffset = (33 * 2 * player.frame).toLong()
        set.duration = (5 * player.frame).toLong()
        // Keeps both views faded out after the set finishes.
        set.fillAfter = true
        player.findViewById<View?>(R.id.ivTrainingScoreNotice)?.startAnimation(set)
        player.findViewById<View?>(R.id.tvTrainingScoreNotice)?.startAnimation(set)
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
