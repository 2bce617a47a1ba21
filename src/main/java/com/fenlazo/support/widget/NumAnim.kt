package com.fenlazo.support.widget

import android.animation.ValueAnimator
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Counts a number up from 0 in a TextView.
 */
object NumAnim {
    /**
     * Shows 0 up to [target] over [duration] ms, after [startDelay] ms, with [decimalPlaces]
     * digits after the point.
     */
    @JvmStatic
    fun startAnim(textView: TextView, target: Float, duration: Long, decimalPlaces: Int, startDelay: Int): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, target)
        animator.duration = duration
        animator.startDelay = startDelay.toLong()
        animator.addUpdateListener {
            textView.text = format(it.animatedValue as Float, decimalPlaces)
        }
        textView.text = format(0f, decimalPlaces)
        animator.start()
        return animator
    }

    @JvmStatic
    fun startAnim(textView: TextView, target: Int, duration: Long, decimalPlaces: Int, startDelay: Int): ValueAnimator =
            startAnim(textView, target.toFloat(), duration, decimalPlaces, startDelay)

    /** [value] rounded half up to [decimalPlaces] digits, e.g. 12.35 with 1 gives "12.4". */
    @JvmStatic
    fun format(value: Float, decimalPlaces: Int): String =
            BigDecimal(value.toString()).setScale(Math.max(decimalPlaces, 0), RoundingMode.HALF_UP).toPlainString()
}
