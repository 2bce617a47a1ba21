package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import com.youth.banner.indicator.BaseIndicator

/**
 * Page dots of a banner: a short round dot for each page and a longer bar for the current one.
 */
class BannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    private val rect = RectF()

    init {
        config.setNormalWidth(dp(5f))
        config.setSelectedWidth(dp(12f))
        config.setHeight(dp(5f))
        config.setRadius(dp(2.5f))
        config.setIndicatorSpace(dp(5f))
        config.setNormalColor(Color.parseColor("#80FFFFFF"))
        config.setSelectedColor(Color.WHITE)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = config.indicatorSize
        if (count <= 1) {
            setMeasuredDimension(0, 0)
            return
        }
        val width = config.normalWidth * (count - 1) + config.selectedWidth + config.indicatorSpace * (count - 1)
        setMeasuredDimension(width, config.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = config.indicatorSize
        if (count <= 1) return
        var left = 0f
        for (i in 0 until count) {
            val selected = i == config.currentPosition
            val width = if (selected) config.selectedWidth else config.normalWidth
            mPaint.color = if (selected) config.selectedColor else config.normalColor
            rect.set(left, 0f, left + width, config.height.toFloat())
            canvas.drawRoundRect(rect, config.radius.toFloat(), config.radius.toFloat(), mPaint)
            left += width + config.indicatorSpace
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
