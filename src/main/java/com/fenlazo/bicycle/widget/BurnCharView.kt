/*
 * Draws a wide, horizontally scrolling burn chart: four divider lines, two-hourly date and time
 * labels, a smoothed curve through the data points with a dot at each, and a gradient fill beneath
 * the curve. setData copies the points, fixes the value range to 1 to 2.5 and calls refreshLayout.
 * That makes onMeasure derive stepEnd from the grandparent's width, and onDraw then lays
 * everything out from stepStart to stepEnd. playAnim scrolls the enclosing HorizontalScrollView to
 * the first type 2 point and animates currentValue. currentValue widens the clip that the curve
 * and fill are drawn under. Both onMeasure and playAnim cast parent.parent to ViewGroup, so the
 * view must sit two levels inside one.
 */
package com.fenlazo.bicycle.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

import com.fenlazo.support.api.resp.BurnChartPointJson

import java.text.SimpleDateFormat

import kotlin.math.pow
import kotlin.math.sqrt

import lorlavex.yesoulmobile.R

class BurnCharView : View {

    /**
     * Only the two-argument constructor is declared, which is the form used when the view is
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * mHeight is set in onSizeChanged and used both to centre the canvas translation and as the
     * clip's vertical extent.
     */
    private var mHeight = 0
    private var mWidth = 0
    //曲线起点 由左边距开始
    private var stepStart = 0
    /**
     * This is the x of the right end of the axis, recomputed in each onMeasure as stepStart plus
     * 2.6 grandparent widths; for example 90 + 1080 * 2.6 = 2898 px.
     */
    private var stepEnd = 0
    private var stepSpace = 0
    private var tablePadding = 0
    private var topSpace = 0
    private var bottomSpace = 0
    /**
     * The range is 0 until setData sets it to 1 and 2.5; getValueHeight divides by its span.
     */
    private var maxValue = 0f
    private var minValue = 0f
    private var isInitialized = false
    //这是绘制上去的虚线高度和 去掉顶部预留高度剩余View高度的一个百分比，默认是70%的比例
    private var heightPercent = 0.7f
    //是否绘制平滑曲线
    private val isBezierLine = true
    //线条
    private val linePaint: Paint
    private val circleWhitePaint: Paint
    private val circleRedPaint: Paint

    //线条动画进度
    private var currentValue: Float = 0f
    private var valueAnimator: ValueAnimator? = null
    //是否在绘制的过程中
    private var isAnimating = false

    //首个x轴
    private var firstTimeStep = 0L
    //线下阴影画笔
    private val baseShadowPaint: Paint
    /**
     * One dp in pixels, read from a dimension resource; every size in the view is a multiple of
     * it.
     */
    private val dp_1 = resources.getDimension(R.dimen.dp_1)
    private val tablePaddingDP = (30 * dp_1).toInt()
    //数据列表
    private val dataList = ArrayList<BurnChartPointJson>()
    //曲线的各点集合
    private var linePoints = ArrayList<Point>()
    //折线
    private var linePath = Path()
    /**
     * This holds the same curve as linePath, but drawArea closes it down to the baseline for the
     * fill, so linePath stays an open stroke.
     */
    private var tempLinePath = Path()
    //分割线画笔
    private val dividerLinePaint : Paint
    //底部文字参数
    private val bottomTextPaint: Paint
    //是否绘制动画
    private var isPlayAnim = false

    init {
        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.color = Color.parseColor("#F82427")
        linePaint.strokeWidth = dp_1 * 2

        circleWhitePaint = Paint()
        circleWhitePaint.isAntiAlias = true
        circleWhitePaint.style = Paint.Style.FILL
        circleWhitePaint.color = Color.WHITE
        circleWhitePaint.strokeWidth = dp_1 * 3

        circleRedPaint = Paint()
        circleRedPaint.isAntiAlias = true
        circleRedPaint.style = Paint.Style.FILL
        circleRedPaint.color = Color.parseColor("#F82427")
        circleRedPaint.strokeWidth = dp_1 * 2

        baseShadowPaint = Paint()
        baseShadowPaint.isAntiAlias = true
        baseShadowPaint.style = Paint.Style.FILL
        baseShadowPaint.color = 0x50FFFFFF

        dividerLinePaint = Paint()
        dividerLinePaint.isAntiAlias = true
        dividerLinePaint.style = Paint.Style.FILL
        dividerLinePaint.color = Color.parseColor("#EDEDED")
        dividerLinePaint.strokeWidth = dp_1 * 1

        bottomTextPaint = Paint()
        bottomTextPaint.isAntiAlias = true
        bottomTextPaint.textSize = dp_1 * 10
        bottomTextPaint.color = Color.parseColor("#8f000000")

        // Padding and spacing are set here so they are valid before the first onMeasure, which
        // reads tablePadding and stepStart.
        resetParam()
    }

    /**
     * Animates currentValue from perX to 1 over 1000 ms and invalidates on every frame; with perX
     * 0.6 the revealed width grows from 60% to 100%. The listeners pin the start and end values
     * and keep isAnimating in step.
     */
    private fun initAnim(perX : Float) {
        valueAnimator = ValueAnimator.ofFloat(perX, 1.0f).setDuration(1000)
        valueAnimator?.apply {
            addUpdateListener { animation ->
                currentValue = (animation.animatedValue as Float)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    this@BurnCharView.currentValue = perX
                    isAnimating = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@BurnCharView.currentValue = 1f
                    isAnimating = false
                }
            })
        }
    }

    private fun resetParam() {
        this.tablePadding = tablePaddingDP
        this.stepStart = tablePadding
        this.topSpace = (5 * dp_1).toInt()
        this.bottomSpace = (30 * dp_1).toInt()
    }

    /**
     * The width is tablePadding plus stepEnd plus horizontal padding, e.g. 90 + 2898 = 2988 px
     * with no view padding. With an EXACTLY height spec, vertical padding is added to the given
     * size; any other spec uses its size unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        stepEnd = (stepStart.toDouble() + (parent.parent as ViewGroup).measuredWidth * 2.6).toInt()
        var width = tablePadding + getTableEnd() + paddingLeft + paddingRight
        val height: Int
        val modeHeight = View.MeasureSpec.getMode(heightMeasureSpec)
        val sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        if (MeasureSpec.EXACTLY == modeHeight) {
            height = sizeHeight + (paddingTop + paddingBottom)
        } else {
            height = sizeHeight
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the origin near the bottom so values are drawn at negative y, upward; with height
        // 600, topSpace 15 and bottomSpace 90 this gives 300 + (420 + 15 + 90) / 2 = 562.5.
        canvas.translate(0f, mHeight / 2f + (getViewDrawHeight() + topSpace + bottomSpace) / 2f)
        drawDividerLine(canvas)
        drawBottomText(canvas)
        // The clip lasts for the rest of onDraw, so the dividers and labels drawn before it are
        // never cut off by the animation.
        drawWrap(canvas)
        // The dots are drawn here, after the clip. The path built here is then stroked by
        // drawLine in the same onDraw.
        setupLine(canvas)
        drawLine(canvas)
    }

    private fun drawWrap(canvas: Canvas) {
        // In the translated canvas the rect runs from topSpace up to -mHeight, and only its right
        // edge depends on animation progress.
        val rectF = RectF(left.toFloat(), topSpace.toFloat(), (right - paddingRight) * currentValue, -mHeight.toFloat())
        canvas.clipRect(rectF)
    }

    private fun drawBottomText(canvas: Canvas) {
        //底部时间标签，每两小时一个
        var tempString = ""
        // 37 labels, two hours apart, span 72 hours starting from firstTimeStep; SimpleDateFormat
        // uses the default locale and time zone.
        for (i in 0..36) {
            val timeDuration = (i * 2 * 3600 * 1000).toLong()
            val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm")
            val time = simpleDateFormat.format(firstTimeStep + timeDuration)
            val tempList = time.split(" ")
            var dateText = tempList[0]
            var timeText = tempList[1]
            // The date of label 35 is remembered so the last label can show that date with "24:00"
            // instead of the next day's 00:00.
            if (i == 35) {
                tempString = dateText
            }
            val rect = Rect()
            bottomTextPaint.getTextBounds(dateText, 0, dateText.length, rect)
            // Integer division spaces the labels; with stepEnd 2898 and a 60 px date, (2898 - 60)
            // / 36 = 78, so label i sits at 90 + 78 * i.
            val startX = stepStart + (stepEnd - rect.width()) / 36 * i
            if (i == 36) {
                timeText = "24:00"
                dateText = tempString
            }
            val baseLine = 0f
            // The date is drawn 12 dp above the time, and each text is centred on startX by its
            // own measured width.
            canvas.drawText(dateText, (startX - rect.width() / 2).toFloat(), baseLine - 12 * dp_1, bottomTextPaint)
            val rect1 = Rect()
            bottomTextPaint.getTextBounds(timeText, 0, timeText.length, rect1)
            val moreX = startX - rect1.width() / 2
            canvas.drawText(timeText, moreX.toFloat(), baseLine - 0 * dp_1, bottomTextPaint)
        }
    }

    /**
     * Draws horizontal lines at the values 2.5, 2, 1.5 and 1 from stepStart to stepEnd; with the
     * fixed range, value 1 sits bottomSpace above the origin.
     */
    private fun drawDividerLine(canvas: Canvas) {
        var befX = 0f + stepStart
        var moreX = -getValueHeight(2.5f)
        var stopX = stepEnd.toFloat()
        canvas.drawLine(befX, moreX.toFloat(), stopX, moreX.toFloat(), dividerLinePaint)
        moreX = -getValueHeight(2f)
        canvas.drawLine(befX, moreX.toFloat(), stopX, moreX.toFloat(), dividerLinePaint)
        moreX = -getValueHeight(1.5f)
        canvas.drawLine(befX, moreX.toFloat(), stopX, moreX.toFloat(), dividerLinePaint)
        moreX = -getValueHeight(1f)
        canvas.drawLine(befX, moreX.toFloat(), stopX, moreX.toFloat(), dividerLinePaint)
    }

    private fun drawLinePoints(canvas: Canvas) {
        if (linePoints.isEmpty()) {
            return
        }
        for (i in 0 until linePoints.distinct().size) {
            val point = linePoints.distinct().get(i)
            val type = dataList.get(i).type
            when(type) {
                1 -> {
                    circleRedPaint.color = Color.parseColor("#000000")
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 4 * dp_1, circleWhitePaint)
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 3 * dp_1, circleRedPaint)
                }
                2 -> {
                    circleRedPaint.color = Color.parseColor("#F82427")
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 4 * dp_1, circleWhitePaint)
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 3 * dp_1, circleRedPaint)
                }
            }
        }
    }

    /**
     * Rebuilds both paths and linePoints from dataList on each draw. The first point is always at
     * stepStart, and every later point's x is stepEnd times its perX.
     */
    private fun setupLine(canvas: Canvas) {
        if (dataList.isEmpty()) {
            return
        }
        linePath.reset()
        tempLinePath.reset()
        linePoints.clear()
        var lastPoint = Point()
        lastPoint.set(stepStart, -getValueHeight(dataList[0].point).toInt())
        linePath.moveTo(lastPoint.x.toFloat(), lastPoint.y.toFloat())
        tempLinePath.moveTo(lastPoint.x.toFloat(), lastPoint.y.toFloat())
        // linePoints gets the first point once per entry before the rest are appended; drawArea
        // only reads its first and last elements.
        dataList.forEach { linePoints.add(lastPoint) }
        for (i in 1 until dataList.size) {
            val data = dataList[i]
            val point = Point()
            point.set((stepEnd * data.perX).toInt(), -getValueHeight(data.point).toInt())
            val type = dataList[i].type
            // Type 1 gets a black inner dot and type 2 a red one, both on a white ring; other
            // types and the first point get no dot.
            when(type) {
                1 -> {
                    circleRedPaint.color = Color.parseColor("#000000")
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 4 * dp_1, circleWhitePaint)
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 3 * dp_1, circleRedPaint)
                }
                2 -> {
                    circleRedPaint.color = Color.parseColor("#F82427")
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 4 * dp_1, circleWhitePaint)
                    canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), 3 * dp_1, circleRedPaint)
                }
            }
            //是否绘制平滑曲线
            if (isBezierLine) {
                // Both control points share the midpoint x, so the curve leaves and enters each
                // point flat; from (90,-300) to (500,-400) they are (295,-300) and (295,-400).
                val pointX = lastPoint.x + (point.x - lastPoint.x) / 2f
                linePath.cubicTo(pointX, lastPoint.y.toFloat(), pointX, point.y.toFloat(), point.x.toFloat(), point.y.toFloat())
                tempLinePath.cubicTo(pointX, lastPoint.y.toFloat(), pointX, point.y.toFloat(), point.x.toFloat(), point.y.toFloat())
            } else {
                linePath.lineTo(point.x.toFloat(), point.y.toFloat())
            }
            linePoints.add(point)
            lastPoint = point
        }
    }

    private fun drawArea(canvas: Canvas, points: List<Point>) {
        // The vertical gradient fades from translucent red to transparent, and REPEAT tiles it
        // beyond its 0 to measuredHeight span.
        val greyMask = LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(),
            intArrayOf(Color.parseColor("#1FF82427"), Color.parseColor("#00F82427")),
            floatArrayOf(0.5f, 1f), Shader.TileMode.REPEAT)
        baseShadowPaint.shader = greyMask
        if (points.isNotEmpty()) {
            // The path is closed down to y = -bottomSpace, the level of minValue, under the last
            // and first points, so the filled shape lies under the curve.
            tempLinePath.lineTo(points[points.size - 1].x.toFloat(), -bottomSpace.toFloat())
            tempLinePath.lineTo(points[0].x.toFloat(), -bottomSpace.toFloat())
            tempLinePath.close()
            canvas.drawPath(tempLinePath, baseShadowPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHeight = h
        mWidth = w
    }

    private fun getTableEnd() : Int {
        return stepEnd
    }

    private fun getValueHeight(value: Float) : Float {
        // Maps the value linearly into bottomSpace up to bottomSpace plus the draw height, and the
        // factors of 100 cancel; 1.75 gives 0.75 / 1.5 = 0.5, so 0.5 * 420 + 90 = 300.
        val movePer = Math.abs(value - minValue) * 100f / (Math.abs(maxValue - minValue) * 100f)
        return movePer * getViewDrawHeight() + bottomSpace
    }

    private fun getViewDrawHeight() : Float {
        return measuredHeight * heightPercent
    }

    private fun drawLine(canvas: Canvas) {
        canvas.drawPath(linePath, linePaint)
        // The fill is drawn after the stroke, so it lies on top of the line.
        drawArea(canvas, linePoints)
    }

    private fun refreshLayout() {
        resetParam()
        // requestLayout makes onMeasure recompute stepEnd, and postInvalidate lets this run from
        // any thread.
        requestLayout()
        postInvalidate()
    }

    //设置数据
    fun setData(dataList: ArrayList<BurnChartPointJson>, firstTimeStep: Long) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        linePoints.clear()
        maxValue = 2.5f
        minValue = 1f
        this.firstTimeStep = firstTimeStep
        refreshLayout()
    }

    fun playAnim(scroll: HorizontalScrollView) {
        // Posting lets this run after layout, when stepEnd and the scroll view's size are set;
        // dataList needs a type 2 entry, since first throws otherwise.
        scroll.post {
            val perX = dataList.first {
                it.type == 2
            }.perX
            // The animation starts slightly before the target point: perX 0.5 starts at 0.45, and
            // perX 0.95 starts at 0.85.
            var offsetV = perX - if (perX > 0.9) 0.1f else 0.05f
            val endX = dataList.first {
                // Centres the first type 2 point in the grandparent; perX 0.5 with stepEnd 2898
                // and width 1080 gives 1449 - 540 + 2 dp.
                it.type == 2
            }.perX * stepEnd - (parent.parent as ViewGroup).width / 2 + 2 * dp_1
            // The scroll happens on every call, before the checks for an animation that is running
            // or already finished.
            scroll.scrollTo(endX.toInt(), 0)
            if (isAnimating) {
                return@post
            }
            if (isPlayAnim) {
                currentValue = 1.0f
                invalidate()
                return@post
            }
            initAnim(offsetV)
            valueAnimator?.start()
            this.isPlayAnim = true
        }
    }

    //步数的结束
    fun getStepEnd() = stepEnd

    /**
     * Returns the Euclidean distance between the two points in pixels.
     */
    fun getDistanceBetween2Points(p0: Point, p1: Point): Float {
        return sqrt((p0.y - p1.y).toDouble().pow(2.0) + (p0.x - p1.x).toDouble().pow(2.0)).toFloat()
    }
}
