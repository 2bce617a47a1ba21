/*
 * Draws a circular progress ring: a faint full circle as the track and a white arc clockwise from
 * the top, sized by sweepAngle in degrees. Callers move it with setProgress (an angle, not a
 * percentage) and clear it with resetProgress, and both redraw. onMeasure makes the content area
 * square when the width is exact. Drawing uses width for both axes, so it relies on the height
 * matching the width.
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

class DownloadProgressView : View {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 进度条轨道画笔
     */
    private val progressPaint = Paint()
    /**
     * Serves as the stroke width of both paints and as the inset of the ring from the edges.
     */
    private val progressWidth by lazy { resources.getDimensionPixelSize(R.dimen.dp_6).toFloat() }
    private val progressFillPaint = Paint()
    private val defaultPaint = Paint()
    private val rectF = RectF()


    /**
     * 扇形所占角度
     */
    private var sweepAngle = 0f


    init {
        progressPaint.color = Color.parseColor("#3DFFFFFF")
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressWidth
        progressPaint.isAntiAlias = true
        progressFillPaint.color = Color.parseColor("#FFFFFFFF")
        progressFillPaint.style = Paint.Style.STROKE
        progressFillPaint.strokeWidth = progressWidth
        progressFillPaint.isAntiAlias = true
        progressFillPaint.strokeCap = Paint.Cap.ROUND
        defaultPaint.color = Color.parseColor("#FF000000")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With an exact width, height is set so that the content height equals the content width:
        // width 200 with 10 px side padding and 5 px top and bottom gives height 190. Otherwise
        // the first measurement stands.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
            val newHeight =
                measuredWidth - paddingLeft - paddingRight + paddingBottom + paddingTop
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    newHeight,
                    MeasureSpec.EXACTLY
                )
            )
        } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Redraws when shown, so progress set while hidden appears.
        if (visibility == VISIBLE) {
            invalidate()
        }
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // Strokes are centred on the path: width 120 and progressWidth 12 give radius 48, and the
        // stroke spans 42 to 54, inside the 60 px half-width.
        canvas.drawCircle(
            width / 2f,
            width / 2f,
            width / 2f - progressWidth,
            progressPaint
        )
        // Same centre and radius as the track circle, so the arc lies on top of it.
        rectF.left = progressWidth
        rectF.top = progressWidth
        rectF.right = width.toFloat() - progressWidth
        rectF.bottom = width.toFloat() - progressWidth
        // 270 degrees is the top of the circle; false draws only the stroke. A sweep of 90 runs
        // from the top to the right side, and 360 closes the ring.
        canvas.drawArc(rectF, 270f, sweepAngle, false, progressFillPaint)
    }

    fun resetProgress() {
        sweepAngle = 0f
        invalidate()
    }

    /**
     * 设置进度条角度
     * @param sweep 要更新进度条的角度值
     */
    fun setProgress(sweep: Float) {
        // A value of 180 draws half the ring.
        this.sweepAngle = sweep
        invalidate()
    }

}
