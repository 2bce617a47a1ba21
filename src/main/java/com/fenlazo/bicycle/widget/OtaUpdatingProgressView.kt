/*
 * A circular progress ring that draws a full background circle, then an arc starting at the top
 * whose sweep is progress divided by max. When the width is exact and the height is not, onMeasure
 * makes the view square; calculateSize then fits the arc rectangle to the measured width.
 * setProgress stores both values and invalidates, which triggers onDraw with them.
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

class OtaUpdatingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mBgArcColor = Color.parseColor("#1F433755")

    private val mProgressArcColor = Color.parseColor("#38CE97")

    private val mTextColor = Color.parseColor("#000000")
    private var mProgress: Long = 0
    private var mMax: Long = 100

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mProgressRect = RectF()
    /**
     * Stroke width of both rings, also used to inset the arc rectangle.
     */
    private val mArcWidth = resources.getDimension(R.dimen.dp_6)
    private val fontMetrics: Paint.FontMetricsInt

    init {
        mPaint.strokeWidth = mArcWidth
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.style = Paint.Style.STROKE

        mTextPaint.textSize = resources.getDimension(R.dimen.dp_28)
        mTextPaint.isFakeBoldText = true
        mTextPaint.textAlign = Paint.Align.CENTER
        fontMetrics = mTextPaint.fontMetricsInt
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取系统宽度建议值
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        // 获取系统高度建议值
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        // 宽度为精确模式而高度不是时，按宽度确定高度
        if (modeWidth == MeasureSpec.EXACTLY && modeHeight != MeasureSpec.EXACTLY) {
            // Height becomes content width plus vertical padding, so the content area is square;
            // width 300 with 10 padding each side gives 300 - 20 + 20 = 300.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight +
                    paddingBottom + paddingTop, MeasureSpec.EXACTLY))
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // Runs after super.onMeasure so measuredWidth is already set.
        calculateSize()
    }

    /**
     * Values are stored as given without clamping, and the ring redraws on the next frame.
     */
    fun setProgress(progress: Long, max: Long) {
        mProgress = progress
        mMax = max
        invalidate()
    }

    private fun calculateSize() {
        val widthSize = measuredWidth
        // Insetting by half the stroke keeps the stroke inside the view; with a 12px stroke and
        // width 200 the rectangle spans 6 to 194.
        mProgressRect.left = mArcWidth / 2
        mProgressRect.top = mArcWidth / 2
        mProgressRect.right = widthSize - mArcWidth / 2
        // Bottom uses the width too, so the arc is always a circle.
        mProgressRect.bottom = widthSize - mArcWidth / 2
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            canvas.save()
            mPaint.color = mBgArcColor
            canvas.drawArc(mProgressRect, 0f, 360f, false, mPaint)

            // Progress 25 of max 100 gives 90 degrees; the math is floating-point, so a max of 0
            // yields infinity or NaN rather than an exception.
            val sweepAngle = mProgress * 360f / mMax
            mPaint.color = mProgressArcColor
            // 270 degrees is the top of the circle in Android arc angles, and the sweep runs
            // clockwise from there.
            canvas.drawArc(mProgressRect, 270f, sweepAngle, false, mPaint)
            canvas.restore()
        }

    }
}
