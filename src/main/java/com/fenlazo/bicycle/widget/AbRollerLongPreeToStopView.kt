/*
 * A round layout that works as a hold-to-finish button. A press starts a Handler loop that, every
 * 100 ms, turns the elapsed press time into a sweep angle and redraws a white arc over a
 * background ring. Releasing or cancelling clears the arc and drops pending messages. Holding for
 * MAX_DURATION fills the ring and calls the finish listener. onMeasure keeps the area inside the
 * padding square when exactly one side is measured EXACTLY.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.flyco.roundview.RoundLinearLayout

import lorlavex.yesoulmobile.R

open class AbRollerLongPreeToStopView:RoundLinearLayout{

    private var paint = Paint()
    private val processBackColor = Color.parseColor("#E93A49")
    private var sweepAngle = 0f
    private var pressDownTime:Long = 0
    /**
     * True only while a press is in progress and not yet finished; the Handler checks it, so a
     * message delivered after release does nothing.
     */
    private var isPreeToStopping:Boolean = false
    private val MAX_DURATION = 1500;

    private var onFinishListener : (() ->Unit) ?= null
    constructor(context: Context): this(context,null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        paint.isAntiAlias = true
        //设置中间是空心
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = context.resources.getDimension(R.dimen.dp_1)

        //对该控件设置触摸处理
        setOnTouchListener{ v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPreeToStopping = true
                    pressDownTime = SystemClock.elapsedRealtime()
                    handler.sendEmptyMessage(0)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isPreeToStopping = false
                    sweepAngle = 0f
                    invalidate()
                    // Clearing the queue keeps a quick re-press from running two update loops at
                    // once.
                    handler.removeCallbacksAndMessages(null);
                }
                else -> {
                }
            }
            true
        }
    }

    fun setOnFinishListener(onFinishListener: (() -> Unit)?) {
        this.onFinishListener = onFinishListener
    }

    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (isPreeToStopping) {
                //确定按下的时长
                val duration = SystemClock.elapsedRealtime() - pressDownTime
                // At 750 ms into a press the angle is 360 × 750 / 1500 = 180°, half the ring. From
                // 1500 ms on, the ring is filled, the flag is cleared so no further message is
                // posted, and the listener fires once per press, with the full ring kept until the
                // finger lifts.
                when {
                    //达到 MAX_DURATION 时结束
                    duration >= MAX_DURATION -> {
                        isPreeToStopping = false
                        sweepAngle = 360f
                        invalidate()
                        onFinishListener?.invoke()
                    }
                    duration >= 0 -> {
                        //未达到时长时显示进度
                        sweepAngle = 360 * duration.toFloat() / MAX_DURATION.toFloat()
                        invalidate()
                        sendEmptyMessageDelayed(0, 100)
                    }
                }
            }
        }
    }

    //一边为精确尺寸时，使其显示为正方形
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // With a width of 200, left and right padding of 10 and no vertical padding, the height
        // becomes 200 − 20 + 0 = 180, leaving a 180 × 180 area inside the padding.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {//宽度精确模式，高度需要调整为与宽度相等
            super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    widthSize-paddingLeft-paddingRight + paddingBottom + paddingTop,
                    MeasureSpec.EXACTLY))
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {//高度精确模式，宽度需要调整为与高度相等

            super.onMeasure(MeasureSpec.makeMeasureSpec(heightSize - paddingTop - paddingBottom+ paddingLeft + paddingRight, MeasureSpec.EXACTLY), heightMeasureSpec)

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun drawArc(canvas: Canvas,left: Float, top: Float, right: Float,bottom: Float, startAngle: Float, sweepAngle: Float,useCenter: Boolean, paint: Paint){
        // The drawArc overload that takes float coordinates needs API 21, so older builds wrap the
        // bounds in a RectF.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //絵矩形(左X座標, 上Y座標, 右X座標, 下Y座標, startAngle, sweepAngle, useCenter, paint)
            canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint)

        } else {
            val rect = RectF(left,top,right,bottom);//定义矩形
            val startAngle = startAngle; //起始角度
            val sweepAngle = sweepAngle; //扫描角度
            canvas.drawArc(rect,startAngle,sweepAngle,useCenter,paint);
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (null == canvas) return
        val width = width
        val height = height
        // The inset and stroke both scale with width, so at 100 px the ring sits 6 px in from each
        // edge with a 1 px stroke. The vertical inset also uses width, so a non-square view gets
        // unequal margins.
        val paddingWidth = width*0.06f
        //设置画笔颜色
        paint.color = processBackColor
        paint.strokeWidth = width.toFloat()/100f
        //绘制背景圆环
        drawArc(canvas,paddingWidth, paddingWidth, width - paddingWidth, height - paddingWidth, 0f, 360f, false, paint)

        paint.color = Color.WHITE
        // Angle 270 is the top of the circle, so the progress arc grows clockwise from there, and
        // at zero sweep only the background ring is drawn.
        if (sweepAngle > 0) {
            //绘制扫描
            drawArc(canvas,paddingWidth, paddingWidth, width - paddingWidth, height - paddingWidth,  270f, sweepAngle, false, paint)
        }
    }

}
