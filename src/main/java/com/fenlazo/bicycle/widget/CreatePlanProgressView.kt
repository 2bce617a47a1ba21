package com.fenlazo.bicycle.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The "creating your plan" progress: a ring that fills while the percentage in its middle counts
 * from 0 to 100, then calls back.
 */
class CreatePlanProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var percent = 0f
    private var animator: ValueAnimator? = null
    private val strokeWidth = dp(8f)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CreatePlanProgressView.strokeWidth
        color = Color.parseColor("#EEEEEE")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CreatePlanProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF4D43")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1A1A1A")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, resources.displayMetrics)
        isFakeBoldText = true
    }
    private val oval = RectF()

    /**
     * Back to 0%, stopping a running animation without calling back.
     */
    fun resetProgress() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        percent = 0f
        invalidate()
    }

    /**
     * Fills from 0% to 100% in [DURATION] ms, then runs [onEnd].
     */
    fun startAnim(onEnd: () -> Unit) {
        resetProgress()
        animator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                percent = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val half = strokeWidth / 2f
        val left = (width - size) / 2f
        val top = (height - size) / 2f
        oval.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)
        canvas.drawArc(oval, -90f, 3.6f * percent, false, progressPaint)
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText("${percent.toInt()}%", width / 2f, baseline, textPaint)
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        const val DURATION = 3000L
    }
}
