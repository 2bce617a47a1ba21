/*
 * A draggable horizontal ruler whose state is a single pixel offset. A drag changes the offset
 * directly. A fast release starts an OverScroller fling, which computeScroll turns into offsets
 * frame by frame. A slow release, or the end of a fling, rounds the offset to the nearest tick.
 * Each offset change goes through notifyValue, which turns it back into a value and tells the
 * listener only when that value differs from selectorValue. onDraw draws only the ticks that fall
 * inside the view around that offset.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A horizontal ruler that the user drags to pick a value (height, weight, heart rate). A tick is
 * drawn for every step, a long tick with its number every ten steps, and the value under the
 * fixed middle line is the selected one. Flings slow down and stop on a tick.
 *
 * The range comes from the layout: app:minValue, app:maxValue and app:perValue (the step), with
 * app:selectorValue as the start value.
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The range is read as raw floats from the app namespace. selectorValue is clamped only when
     * it is turned into an offset.
     */
    private var minValue = attrs?.getAttributeFloatValue(NS_APP, "minValue", 0f) ?: 0f
    private var maxValue = attrs?.getAttributeFloatValue(NS_APP, "maxValue", 300f) ?: 300f
    /**
     * A step of zero or less falls back to 1, because every offset conversion divides by perValue.
     */
    private var perValue = (attrs?.getAttributeFloatValue(NS_APP, "perValue", 1f) ?: 1f).let { if (it > 0f) it else 1f }
    private var selectorValue = attrs?.getAttributeFloatValue(NS_APP, "selectorValue", minValue) ?: minValue

    /**
     * Pixels between two neighbouring ticks; one step of the value equals this much offset.
     */
    private val lineSpace = dp(9f)
    private val shortLine = dp(14f)
    private val longLine = dp(26f)
    private val indicatorLine = dp(36f)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CCCCCC")
        strokeWidth = dp(1f)
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1A1A1A")
        strokeWidth = dp(2f)
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    /**
     * Distance in pixels from the ruler's first tick to the tick under the middle line.
     */
    private var offset = 0f
    private var lastX = 0f
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    private var onValueChangedListener: ((Float) -> Unit)? = null

    init {
        offset = valueToOffset(selectorValue)
    }

    /**
     * Offset of the last tick. For example, min 0, max 300 and step 1 give 300 steps of lineSpace.
     */
    private val maxOffset: Float
        get() = (maxValue - minValue) / perValue * lineSpace

    private fun valueToOffset(value: Float): Float =
        ((value.coerceIn(minValue, maxValue) - minValue) / perValue * lineSpace)

    /**
     * Rounds to the nearest tick. For example, an offset of 4.6 lineSpaces gives 5 steps, so the
     * value is min + 5 × step, clamped to the range.
     */
    private fun offsetToValue(offset: Float): Float {
        val steps = (offset / lineSpace).roundToInt()
        return (minValue + steps * perValue).coerceIn(minValue, maxValue)
    }

    /**
     * Moves the ruler to [value] without telling the listener.
     */
    fun setCurrentValue(value: Number) {
        scroller.forceFinished(true)
        selectorValue = value.toFloat().coerceIn(minValue, maxValue)
        offset = valueToOffset(selectorValue)
        invalidate()
    }

    /**
     * [listener] gets each new value the user drags or flings to.
     */
    fun setOnValueChangedListener(listener: (Float) -> Unit) {
        onValueChangedListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Tall enough for the middle line plus a label line and a margin, unless the parent fixes
        // the height.
        val height = resolveSize((indicatorLine + textPaint.textSize * 2 + dp(8f)).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val count = ((maxValue - minValue) / perValue).roundToInt()
        // Only the ticks within half a width of the middle are drawn. For example, with offset 90
        // and centerX 180 (in lineSpace-scaled units of 9), first is 0 and last is 270/9 + 1 = 31,
        // capped at count.
        val first = ((offset - centerX) / lineSpace).toInt().coerceAtLeast(0)
        val last = ((offset + centerX) / lineSpace).toInt().plus(1).coerceAtMost(count)
        for (i in first..last) {
            // Tick i sits under the middle line exactly when i × lineSpace equals offset.
            val x = centerX - offset + i * lineSpace
            val isLong = i % 10 == 0
            canvas.drawLine(x, 0f, x, if (isLong) longLine else shortLine, linePaint)
            if (isLong) {
                val value = minValue + i * perValue
                // Whole values are labelled without a trailing ".0".
                val label = if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
                canvas.drawText(label, x, longLine + dp(6f) + textPaint.textSize, textPaint)
            }
        }
        canvas.drawLine(centerX, 0f, centerX, indicatorLine, indicatorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tracker is created on the first event of a gesture and recycled on up or cancel.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastX = event.x
                // Stops a scrolling parent from taking the sideways drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left gives a positive dx, which raises the offset and the
                // value.
                val dx = lastX - event.x
                lastX = event.x
                offset = (offset + dx).coerceIn(0f, maxOffset)
                notifyValue()
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker
                tracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocity = tracker?.xVelocity ?: 0f
                if (abs(velocity) > minFlingVelocity) {
                    // The velocity is negated because the offset moves against the finger. The
                    // fling is bounded to 0..maxOffset.
                    scroller.fling(offset.toInt(), 0, -velocity.toInt(), 0, 0, maxOffset.toInt(), 0, 0)
                } else {
                    snapToTick()
                }
                tracker?.recycle()
                velocityTracker = null
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currX.toFloat().coerceIn(0f, maxOffset)
            notifyValue()
            // When the fling ends, the offset is snapped onto a tick so it never rests between two
            // values.
            if (scroller.isFinished) snapToTick()
            invalidate()
        }
    }

    private fun snapToTick() {
        offset = valueToOffset(offsetToValue(offset))
        notifyValue()
    }

    private fun notifyValue() {
        val value = offsetToValue(offset)
        // Drags that stay within one tick send nothing. setCurrentValue also sets selectorValue,
        // so a programmatic move isn't reported again.
        if (value != selectorValue) {
            selectorValue = value
            onValueChangedListener?.invoke(value)
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    companion object {
        private const val NS_APP = "http://schemas.android.com/apk/res-auto"
    }
}
