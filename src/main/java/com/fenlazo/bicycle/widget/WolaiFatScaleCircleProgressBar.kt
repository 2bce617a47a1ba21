/*
 * Draws a circular progress ring: a light gray full circle with a green arc starting at 12 o'clock
 * and sweeping clockwise in proportion to mProgress (0–100). setTargetProgress drops to a lower
 * value at once, or starts a main-looper Handler loop that raises mProgress in steps of 4 every 33
 * ms, redrawing each step, until it reaches the target or 100. The initial target of 90 only takes
 * effect once the loop is started.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import lorlavex.yesoulmobile.R

/**
 * <p>描述：喔莱体脂秤自定义的圆形进度条效果</p>
 */
class WolaiFatScaleCircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):View(context, attrs, defStyleAttr) {

    private val mRect: RectF = RectF()
    private val mFrontPaint: Paint
    private val mBackPaint: Paint
    private var mTargetProgress: Int = 0

    private var mProgress: Int = 0

    private val handler: Handler = object: Handler(Looper.getMainLooper()){

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each message advances one step and schedules the next; going from 0 to 90 takes 23
            // steps (the 23rd is capped from 92 to 90), about 0.76 s.
            if (mProgress < 100 && mProgress < mTargetProgress) {
                mProgress += 4
                //防止中间运行的过程中数值超过当前目标值
                mProgress = Math.min(mProgress, mTargetProgress)
                invalidate()
                sendEmptyMessageDelayed(1, 33)
            }
        }

    }
    private val strokeWidth = resources.getDimension(R.dimen.dp_6)

    init {

        mBackPaint = Paint()
        mBackPaint.color = Color.parseColor("#E8E7EB")
        mBackPaint.isAntiAlias = true
        mBackPaint.style = Paint.Style.STROKE
        mBackPaint.strokeWidth = strokeWidth

        mFrontPaint = Paint()
        mFrontPaint.color = Color.parseColor("#1CC788")
        mFrontPaint.isAntiAlias = true
        mFrontPaint.style = Paint.Style.STROKE
        mFrontPaint.strokeWidth = strokeWidth
        mFrontPaint.strokeCap = Paint.Cap.ROUND

        mTargetProgress = 90
    }


    fun setTargetProgress(progress: Int) {
        mTargetProgress = progress
        if (progress <= mProgress) {
            mProgress = progress
            invalidate()
        } else {
            // Upward moves are animated by the Handler instead of jumping.
            handler.sendEmptyMessage(1)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        // The value 25 gives a 90° sweep, and 100 gives a full circle.
        val sweep: Float = mProgress / 100.0f * 360
        val mWidth = width
        val size = mWidth.toFloat()
        // The rect is inset by the full stroke width on each side and sized from width alone, so
        // the ring is circular.
        mRect.set(strokeWidth, strokeWidth, size - strokeWidth, size - strokeWidth)
        canvas.drawArc(mRect, -90f, 360f, false, mBackPaint)
        canvas.drawArc(mRect, -90f, sweep, false, mFrontPaint)
    }

}
