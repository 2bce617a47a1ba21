/*
 * Chains a second animation onto the end of another one. When the watched animation ends, the
 * listener builds a set that both moves and fades out the combo notice image and text, then starts
 * it after a delay measured in player frames.
 */
package com.fenlazo.bicycle.widget

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

import lorlavex.yesoulmobile.R

internal class ComboAnimationListener(private val player: BaseVideoPlayer) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Passing true makes the child animations share the set's interpolator.
        val set = AnimationSet(true)
        val anim: Animation = player.showAnimation(0, 0f, 0f, 0f, -20f)
        set.addAnimation(anim)
        // 创建一个AlphaAnimation对象
        val anim2 = AlphaAnimation(1f, 0f)
        set.addAnimation(anim2)
        // 设置动画执行的时间
        set.startOffset = (33 * 2 * player.frame).toLong()
        // The set waits 66 frame units and then runs for 5; with a frame of 40 that is a 2640 ms
        // delay and a 200 ms run.
        set.duration = (5 * player.frame).toLong()
        // fillAfter keeps the views faded out once the set finishes.
        set.fillAfter = true
        // 给ImageView添加执行的动画
        player.findViewById<View?>(R.id.ivTrainingScoreComboNotice)?.startAnimation(set)
        // Both views get the same set, so they move and fade in step.
        player.findViewById<View>(R.id.tvTrainingScoreComboNotice)?.startAnimation(set)
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
