/*
 * Draws a ring chart that splits a circle among three integer shares. setData stores the shares
 * and invalidates. onMeasure sets the stroke width and a square arc bounds from the measured
 * width. onDraw turns each share into a sweep proportional to their sum and draws three
 * consecutive stroked arcs starting at 90°, recolouring the shared Paint before each one.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import lorlavex.yesoulmobile.R

class HomeDietAdviceFoodChart @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    View(context, attributeSet, defStyleAttr) {
    /**
     * Raw shares that need not add up to 100, because onDraw divides by their sum.
     */
    private var carbohydratePercent: Int = 0
    private var proteinPercent: Int = 0
    private var fatPercent: Int = 0
    private var arcWidth: Float = 0f
    private var carbohydrateColor: Int = Color.parseColor("#FF38CC6C")
    private var proteinColor: Int = Color.parseColor("#FF40ABFE")
    private var fatColor: Int = Color.parseColor("#FFFEDC4B")
    private val paint = Paint()
    private val rectF = RectF()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        // This colour is overwritten before every arc in onDraw.
        paint.color = Color.parseColor("#313131")
    }

    fun setData(carbohydratePercent: Int, proteinPercent: Int, fatPercent: Int) {
        this.carbohydratePercent = carbohydratePercent
        this.proteinPercent = proteinPercent
        this.fatPercent = fatPercent
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val paddingLeftEnd = paddingLeft + paddingRight
        arcWidth =
            resources.getDimensionPixelSize(R.dimen.dp_10).toFloat()
        paint.strokeWidth =
            resources.getDimensionPixelSize(R.dimen.dp_10).toFloat()
        // The bounds are inset by the full stroke width, so the centred stroke, which extends half
        // its width on each side, stays inside the view. Bottom is derived from the width, so the
        // circle follows the width, not the height.
        rectF.top = arcWidth + 0f
        rectF.left = arcWidth + 0f
        rectF.right = widthSize - arcWidth
        rectF.bottom = widthSize - arcWidth
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        val total = carbohydratePercent + proteinPercent + fatPercent
        // When the sum is zero or less, nothing is drawn, which avoids dividing by zero.
        if (total > 0) {
            // Shares 50, 30 and 20 give a total of 100 and sweeps of 180°, 108° and 72°.
            val sweep1 = carbohydratePercent * 1f / total * 360f
            paint.color = carbohydrateColor
            canvas.drawArc(rectF, 90f, sweep1, false, paint)

            val sweep2 = proteinPercent * 1f / total * 360f
            paint.color = proteinColor
            canvas.drawArc(rectF, 90f + sweep1, sweep2, false, paint)

            // The last sweep is whatever remains of 360°, so the three arcs always close the
            // circle despite float rounding.
            val sweep3 = 360 - sweep1 - sweep2
            paint.color = fatColor
            canvas.drawArc(rectF, 90f + sweep1 + sweep2, sweep3, false, paint)
        }
    }
}
