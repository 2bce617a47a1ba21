/*
 * Draws a horizontal training progress bar: a filled rectangle grows with progress over a maximum,
 * and circles mark where each action's groups end. setData derives the total length and the group
 * boundaries from the training's actions and sets the maximum; setProgress then moves the fill.
 * When only the width is exact, onMeasure sets the height from the width and padding.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fenlazo.support.api.resp.CircuitTrainingListResp
import lorlavex.yesoulmobile.R

class CircuitTrainingAbAllProgressView : View {
    private var mWidth = 0
    private var mHeight = 0

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Colours are read by index within R.styleable.CircuitTrainingAbAllProgressView, defaulting to
     * white, and copied into the paints before any draw.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircuitTrainingAbAllProgressView)
        fillColor = a.getColor(1, Color.WHITE)
        circleColor = a.getColor(0, Color.WHITE)
        a.recycle()
        setPain()
    }

    private var maxProgress = 0f
    private var progress = 0f
    private val mBackgroundPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val mFillPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val mCirclePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private var fillColor = Color.WHITE
    private var circleColor = Color.RED

    /**
     * Denominator for circle positions; setData sets it to the summed action size.
     */
    private var circuitTraininglength = 1//全部训练的长度

    private var groupSize = 1

    private val groupEnd = ArrayList<Int>()


    fun setData(data: CircuitTrainingListResp) {
        // Each action adds groupCount × groupTimes, so actions of 2 × 3 and 1 × 4 total 10, which
        // becomes both the length and the maximum progress.
        var allSize = 0;
        data.circuitTraining.actions.forEach { allSize += it.groupCount * it.groupTimes }
        circuitTraininglength = allSize
        setMaxProgress(allSize.toFloat())
        groupSize = data.circuitTraining.actions.size;
        // groupEnd holds running totals, for example [6, 10] for the actions above. Entries are
        // replaced on each call.
        groupEnd.clear()
        data.circuitTraining.actions.forEachIndexed { index, s ->

            if (index > 0) {
                // Each entry extends the previous total, so the last entry equals allSize.
                groupEnd.add((s.groupTimes * s.groupCount) + groupEnd[index - 1])
            } else {
                groupEnd.add((s.groupTimes * s.groupCount))
            }

        }
        invalidate()
    }

    /**
     * 设置颜色
     */
    private fun setPain() {
        mFillPaint.color = fillColor
        mBackgroundPaint.color = fillColor
        mCirclePaint.color = circleColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //取出宽度的确切数值
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        //取出宽度的测量模式
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)

        //取出高度的确切数值
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        //取出高度的测量模式
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)


        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                    widthSize - paddingLeft - paddingRight + paddingBottom + paddingTop, View.MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        mWidth = measuredWidth
        mHeight = measuredHeight


    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //填充区域
        canvas.drawRect(paddingLeft.toFloat(), paddingTop.toFloat(), width * (progress / maxProgress), mHeight.toFloat(), mFillPaint)
        // The last boundary equals the total length, the bar's right edge, so it is skipped; with
        // [6, 10] and length 10 one circle is drawn at 0.6 × width.
        for (index in 0 until groupEnd.size - 1) {
            // Radius is half the height and the centre sits at mid-height, so each circle spans
            // the bar's full height.
            canvas.drawCircle( ( groupEnd[index] / circuitTraininglength.toFloat()) * width, (height / 2).toFloat(), (height / 2).toFloat(), mCirclePaint)
        }
    }

    /**
     * Locks on the view instance, the same lock as getProgress and setProgress.
     */
    @Synchronized
    fun setMaxProgress(maxProgress: Float) {
        // Negative values throw IllegalArgumentException; zero is accepted.
        require(maxProgress >= 0) { "maxProgress should not be less than 0" }
        this.maxProgress = maxProgress
    }

    @Synchronized
    fun getProgress(): Float {
        return progress
    }

    @Synchronized
    fun setProgress(progress: Int) {
        this.progress = progress.toFloat()
        require(progress >= 0) { "progress should not be less than 0" }
        // Values above the maximum are clamped, so with a maximum of 10 a call with 12 stores 10;
        // negative values throw IllegalArgumentException.
        if (this.progress > maxProgress) {
            this.progress = maxProgress
        }
        // postInvalidate lets this run from a thread other than the UI thread.
        postInvalidate()
    }

}
