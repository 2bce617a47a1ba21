/*
 * Draws a horizontal scroll indicator: a rounded track that fills the view, and a fixed-width
 * rounded thumb placed by how far an attached RecyclerView has scrolled sideways. attRecyclerView
 * installs a scroll listener that adds up each dx, turns the total into a 0–1 fraction of the
 * scrollable range, stores it in currentScrolledPercentage and invalidates. onDraw reads that
 * fraction to place the thumb. Both shapes are drawn through drawRoundRect with one Paint whose
 * colour is switched between the two draws.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max
import kotlin.math.min

import lorlavex.yesoulmobile.R

class HomeCourseScrollBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    View(context, attributeSet, defStyleAttr) {

    private val backgroundColor: Int = Color.parseColor("#F6F2F6")
    private val scrollBarColor: Int = Color.parseColor("#6F5F87")

    private val paint: Paint = Paint()
    /**
     * Thumb width in pixels, resolved once from a dimension resource and never changed.
     */
    private val scrollBarWidth: Float

    /**
     * Fraction from 0 to 1, written by the scroll listener and read by onDraw. It starts at 0, so
     * the thumb begins at the left edge.
     */
    private var currentScrolledPercentage = 0f

    init {
        scrollBarWidth = context.resources.getDimension(R.dimen.dp_20)
        paint.isAntiAlias = true
    }

    fun attRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // onScrolled only reports deltas, so the listener keeps its own running offset. Each
            // attached RecyclerView gets a separate total, but all of them write the same
            // fraction.
            var totalDx = 0f
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrollable distance is the full content width minus the visible width. For
                // example, content 2000 and view 1000 give 1000.
                val maxScrollX = recyclerView.computeHorizontalScrollRange() - recyclerView.width
                totalDx += dx
                // With a range of 1000 and totalDx of 250, the fraction is 0.25. Clamping stops
                // overshoot from pushing the thumb past either end.
                currentScrolledPercentage = min(1f, max(0f, totalDx / maxScrollX))
                invalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // 绘制背景
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        val measuredWidth = width
        val height = height.toFloat()
        // Half the height serves as both corner radii, so the track and thumb ends are fully
        // rounded.
        val viewMiddleX = height / 2f
        val centerY = viewMiddleX
        val viewWidth = measuredWidth.toFloat()
        val backgroundLeft = 0f
        val backgroundTop = 0f
        val backgroundRight = viewWidth * 1f
        val backgroundBottom = 1f * height
        // 绘制背景
        drawRoundRect(
            canvas,
            backgroundLeft,
            backgroundTop,
            backgroundRight,
            backgroundBottom,
            viewMiddleX,
            centerY,
            paint
        )
        // 绘制进度条
        val scrollBarLeft = (viewWidth - scrollBarWidth) * currentScrolledPercentage
        val scrollBarTop = 0f
        // The thumb travels over the view width minus its own width, so at fraction 1 its right
        // edge meets the view's. For example, view 300, thumb 60 and fraction 0.5 give left 120
        // and right 180.
        val scrollBarRight = scrollBarLeft + scrollBarWidth
        val scrollBarBottom = 1f * height
        paint.color = scrollBarColor
        drawRoundRect(
            canvas,
            scrollBarLeft,
            scrollBarTop,
            scrollBarRight,
            scrollBarBottom,
            viewMiddleX,
            centerY,
            paint
        )
    }

    private fun drawRoundRect(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        rx: Float,
        ry: Float,
        paint: Paint,
    ) {
        // API 21 and above take float coordinates directly; older versions need a RectF.
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(left, top, right, bottom, rx, ry, paint)
        } else {
            canvas.drawRoundRect(RectF(left, top, right, bottom), rx, rx, paint)
        }
    }
}
