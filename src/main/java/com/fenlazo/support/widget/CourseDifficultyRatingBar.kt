package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A course's difficulty: five bars rising left to right, the first [rating] of them filled (a
 * half-filled bar for .5).
 */
class CourseDifficultyRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var filledColor = Color.parseColor("#F53D46")
    var emptyColor = Color.parseColor("#E2E2E2")

    /** 0..5 */
    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, STAR_COUNT.toFloat())
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(resolveSize((50 * density).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize((12 * density).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0 || h <= 0) return
        val slot = w / STAR_COUNT
        val barWidth = slot * 0.6f
        for (i in 0 until STAR_COUNT) {
            val left = paddingLeft + i * slot
            val barTop = paddingTop + h * (STAR_COUNT - 1 - i) / (STAR_COUNT * 1.5f)
            val bottom = paddingTop + h
            rect.set(left, barTop, left + barWidth, bottom)
            paint.color = emptyColor
            canvas.drawRect(rect, paint)
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0) {
                paint.color = filledColor
                rect.set(left, barTop, left + barWidth * fill, bottom)
                canvas.drawRect(rect, paint)
            }
        }
    }

    companion object {
        const val STAR_COUNT = 5
    }
}
