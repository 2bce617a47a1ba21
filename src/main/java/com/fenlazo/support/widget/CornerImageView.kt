/*
 * Clips an image view to a rounded rectangle whose four corner radii come from XML attributes. The
 * init block fixes the radii once. onDraw builds a clip path from them before letting the parent
 * class draw, so the image is painted only inside that shape.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import com.fenlazo.support.R

/**
 * 提供圆角边界的imageview
 */
open class CornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppImageView(context, attrs, defStyleAttr) {
    /**
     * Corner radii in pixels; zero leaves that corner square.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomRightRadius = 0f
    private var bottomLeftRadius = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView)
        val radius = ta.getDimensionPixelSize(R.styleable.CornerImageView_radius, 0).toFloat()
        // A positive shared radius wins; the per-corner attributes are read only when it is absent
        // or zero.
        if (radius > 0) {
            topLeftRadius = radius
            topRightRadius = radius
            bottomRightRadius = radius
            bottomLeftRadius = radius
        } else {
            topLeftRadius = ta.getDimensionPixelSize(R.styleable.CornerImageView_topLeftRadius, 0).toFloat()
            topRightRadius = ta.getDimensionPixelSize(R.styleable.CornerImageView_topRightRadius, 0).toFloat()
            bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.CornerImageView_bottomLeftRadius, 0).toFloat()
            bottomRightRadius = ta.getDimensionPixelSize(R.styleable.CornerImageView_bottomRightRadius, 0).toFloat()
        }
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            val width = width.toFloat()
            val height = height.toFloat()

            // 普通
            val leftMargin = 0f
            val rightMargin = 0f
            val topMargin = 0f
            val bottomMargin = 0f

            val leftTopRoundRadius = Math.max(topLeftRadius, bottomLeftRadius)
            val rightTopRoundRadius = Math.max(topRightRadius, bottomRightRadius)
            val topLeftRoundRadius = Math.max(topLeftRadius, topRightRadius)
            val bottomLeftRoundRadius = Math.max(bottomLeftRadius, bottomRightRadius)

            // Clockwise outline starting just right of the top-left curve; each corner is a
            // quadratic curve with its control point at the true corner. For example, in a 200x100
            // view with radius 10, the top edge runs from (10,0) to (190,0), then curves through
            // control point (200,0) to (200,10).
            val path = Path()
            path.moveTo(leftMargin + topLeftRadius, topMargin)
            path.lineTo(width - rightMargin - topRightRadius, topMargin)
            path.quadTo(width - rightMargin, topMargin, width - rightMargin, topMargin + topRightRadius)
            path.lineTo(width - rightMargin, height - rightMargin - bottomRightRadius)
            path.quadTo(width - rightMargin, height - rightMargin, width - rightMargin - bottomRightRadius, height - rightMargin)
            path.lineTo(leftMargin + bottomLeftRadius, height - rightMargin)
            path.quadTo(leftMargin, height - rightMargin, leftMargin, height - rightMargin - bottomLeftRadius)
            path.lineTo(leftMargin, topMargin + topLeftRadius)
            path.quadTo(leftMargin, topMargin, leftMargin + topLeftRadius, topMargin)

            // Clipping must come before super.onDraw so the image pixels drawn afterwards stay
            // inside the path; with all radii zero the path is the whole view rectangle.
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
