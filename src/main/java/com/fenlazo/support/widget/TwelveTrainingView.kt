/*
 * Draws a training course as a row of vertical bars, one per phase, each as wide as its share of
 * the total duration and as tall as its power rate relative to the largest power rate. Each bar is
 * painted gray. It is then filled blue from the bottom by the share of target calories burned, or
 * painted fully red once the target is met. setData stores the phases and precomputes the maximum
 * and summed duration that onDraw divides by, so it has to run before drawing shows real content.
 * notifyDataChanged marks which phase is current and triggers throttled redraws. For that phase,
 * onDraw adds a floating badge above the bar: "Great" when the target is reached, otherwise a
 * percentage with a pointer triangle at the fill level.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

import com.fenlazo.support.R
import com.fenlazo.support.api.resp.TwelveCoursePhaseResp
import com.fenlazo.support.utils.DensityUtils

import java.util.ArrayList

/**
 * Sizes are in pixels and come from the TwelveTrainingView styleable attributes. Paints and the
 * badge sizes derived from the text sizes are computed only once, in init.
 */
class TwelveTrainingView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var max: Double = 0.0
    var current: Double = 0.0
    // Sum of all phase durations, written only by calMaxValue; onDraw divides the usable width by
    // it to get pixels per duration unit.
    var totalDuration: Int = 0
        private set
    //示意图所有数据的最大目标卡路里
    private var totalMaxTargetCalorie: Double = 0.toDouble()
    //示意图所有数据的最大功率
    private var totalMaxPowerRate = 0

    // Holds the list passed to setData by reference. Edits to that list show at the next draw, but
    // the power-rate maximum and totalDuration stay as they were until setData runs again.
    private var coursePhaseData = ArrayList<TwelveCoursePhaseResp>()
    //上次刷新时间
    private var lastNotifyDataChangedTime: Long = 0

    private val DEFAULT_SPACE_LENGTH = DensityUtils.dp2px(2f)//默认间隔
    private val DEFAULT_GREAT_TEXT_SIZE = DensityUtils.dp2px(10f)//默认Great字体大小
    private val DEFAULT_PERCENTAGE_TEXT_SIZE = DensityUtils.dp2px(10f)//默认百分比字体大小
    // Gap in pixels between neighboring bars; defaults to 2dp unless the spacingLength attribute
    // overrides it.
    private var spaceLength = DEFAULT_SPACE_LENGTH
    private var greatTextSize = DEFAULT_GREAT_TEXT_SIZE
    private var percentageTextSize = DEFAULT_PERCENTAGE_TEXT_SIZE

    private val colorGray = Color.parseColor("#B0B0B0")
    private val colorRed = Color.parseColor("#d20037")
    private val colorBlue = Color.parseColor("#1173d7")

    private val percentageTextBackgroundStartColor = Color.parseColor("#35A6E0")
    private val percentageTextBackgroundEndColor = Color.parseColor("#0965D4")
    private val greatTextBackgroundStartColor = Color.parseColor("#EE6C39")
    private val greatTextBackgroundEndColor = Color.parseColor("#D20037")

    //当前运动的课程阶段
    private var currentTargetPosition = -1

    private val itemBackgroundColorPaint: Paint
    private val bluePaint: Paint
    private val redPaint: Paint

    private val greatTextPaint: Paint
    private val greatTextBackgroundPaint: Paint
    // Cached font metrics, used to put the vertical middle of the text, not its baseline, at the
    // badge center.
    private var greatTextFontMetricsTop: Int = 0
    private var greatTextFontMetricsBottom: Int = 0
    // Badge size is the measured bounds of "Great" plus one text size of padding per axis, and the
    // corner radius is half the text size.
    private var greatTextBackgroundWidth: Int = 0
    private var greatTextBackgroundHeight: Int = 0
    private var greatTextBackgroundRadius: Float = 0.toFloat()

    private val percentageTextPaint: Paint
    private val percentageTextBackgroundPaint: Paint
    //百分比背景下方的三角形
    private val percentageTextBackgroundTrianglePaint: Paint
    private var percentageTextFontMetricsTop: Int = 0
    private var percentageTextFontMetricsBottom: Int = 0
    private var percentageTextBackgroundWidth: Int = 0
    private var percentageTextBackgroundHeight: Int = 0
    private var percentageTextBackgroundRadius: Float = 0.toFloat()

    init {
        // Attributes are read first because the paints below take their text sizes from them;
        // recycle returns the array to the framework.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TwelveTrainingView)
        percentageTextSize = typedArray.getDimensionPixelSize(R.styleable.TwelveTrainingView_percentageTextSize, DEFAULT_PERCENTAGE_TEXT_SIZE)
        greatTextSize = typedArray.getDimensionPixelSize(R.styleable.TwelveTrainingView_greatTextTextSize, DEFAULT_GREAT_TEXT_SIZE)
        spaceLength = typedArray.getDimensionPixelSize(R.styleable.TwelveTrainingView_spacingLength, DEFAULT_SPACE_LENGTH)
        typedArray.recycle()

        itemBackgroundColorPaint = Paint()
        itemBackgroundColorPaint.isAntiAlias = true
        itemBackgroundColorPaint.style = Paint.Style.FILL
        itemBackgroundColorPaint.color = colorGray

        bluePaint = Paint()
        bluePaint.isAntiAlias = true
        bluePaint.style = Paint.Style.FILL
        bluePaint.color = colorBlue

        redPaint = Paint()
        redPaint.isAntiAlias = true
        redPaint.style = Paint.Style.FILL
        redPaint.color = colorRed

        greatTextPaint = Paint()
        greatTextPaint.isAntiAlias = true
        greatTextPaint.style = Paint.Style.FILL
        greatTextPaint.textSize = greatTextSize.toFloat()
        greatTextPaint.color = Color.BLACK
        greatTextPaint.textAlign = Paint.Align.CENTER
        greatTextPaint.isFakeBoldText = true

        greatTextBackgroundPaint = Paint()
        greatTextBackgroundPaint.isAntiAlias = true
        greatTextBackgroundPaint.style = Paint.Style.FILL

        // Measuring comes after textSize is set on the paint, since bounds and font metrics depend
        // on it.
        val greatTextBound = Rect()
        greatTextPaint.getTextBounds("Great", 0, 5, greatTextBound)

        val fontMetrics = greatTextPaint.fontMetricsInt
        greatTextFontMetricsTop = fontMetrics.top
        greatTextFontMetricsBottom = fontMetrics.bottom
        greatTextBackgroundWidth = greatTextBound.width() + greatTextSize
        greatTextBackgroundHeight = greatTextBound.height() + greatTextSize
        greatTextBackgroundRadius = greatTextSize / 2.0f
        percentageTextPaint = Paint()
        percentageTextPaint.isAntiAlias = true
        percentageTextPaint.style = Paint.Style.FILL
        percentageTextPaint.textSize = percentageTextSize.toFloat()
        percentageTextPaint.color = Color.BLACK
        percentageTextPaint.textAlign = Paint.Align.CENTER
        percentageTextPaint.isFakeBoldText = true

        percentageTextBackgroundPaint = Paint()
        percentageTextBackgroundPaint.isAntiAlias = true
        percentageTextBackgroundPaint.style = Paint.Style.FILL

        percentageTextBackgroundTrianglePaint = Paint()
        percentageTextBackgroundTrianglePaint.isAntiAlias = true
        percentageTextBackgroundTrianglePaint.style = Paint.Style.FILL
        // The pointer triangle uses the gradient's end color so it blends with the bottom edge of
        // the percentage badge.
        percentageTextBackgroundTrianglePaint.color = percentageTextBackgroundEndColor

        val percentageTextBound = Rect()
        // The percentage badge is also sized from the word "Great", so its size does not change
        // with the number of digits shown.
        percentageTextPaint.getTextBounds("Great", 0, 5, percentageTextBound)

        val percentageTextFontMetrics = percentageTextPaint.fontMetricsInt
        percentageTextFontMetricsTop = percentageTextFontMetrics.top
        percentageTextFontMetricsBottom = percentageTextFontMetrics.bottom

        percentageTextBackgroundWidth = percentageTextBound.width() + percentageTextSize
        percentageTextBackgroundHeight = percentageTextBound.height() + percentageTextSize
        percentageTextBackgroundRadius = percentageTextSize / 2.0f
    }

    // Replaces the phases, recomputes the values onDraw scales by, then requests a redraw.
    fun setData(coursePhaseData: ArrayList<TwelveCoursePhaseResp>) {
        this.coursePhaseData = coursePhaseData
        calMaxValue()
        invalidate()
    }


    // Single pass that finds the largest target calorie and power rate and sums the durations. All
    // three start at 0, so an empty list, or phases with only non-positive values, leaves them at
    // 0.
    private fun calMaxValue() {
        var maxTargetCalorie = 0.0
        var totalMaxPowerRate = 0
        var totalDuration = 0
        for (coursePhase in coursePhaseData) {
            if (coursePhase.targetCalorie > maxTargetCalorie) {
                maxTargetCalorie = coursePhase.targetCalorie
            }
            if (coursePhase.powerRate > totalMaxPowerRate) {
                totalMaxPowerRate = coursePhase.powerRate
            }

            totalDuration += coursePhase.duration
        }

        totalMaxTargetCalorie = maxTargetCalorie
        this.totalMaxPowerRate = totalMaxPowerRate
        this.totalDuration = totalDuration
    }

    // Always records the current phase, but redraws at most once per 300 ms of elapsed realtime. A
    // skipped call's position only shows at the next redraw from a later call or any other
    // invalidate. Example: after a redraw at 1000 ms, a call at 1200 ms only stores the position
    // and one at 1350 ms redraws.
    fun notifyDataChanged(currentStagePosition: Int) {
        currentTargetPosition = currentStagePosition
        val current = SystemClock.elapsedRealtime()
        if (current - lastNotifyDataChangedTime > 300) {
            lastNotifyDataChangedTime = current
            invalidate()
        }
    }

    // Two passes: the loop draws every bar, and the current phase's badge is drawn afterwards so
    // no later bar paints over it.
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }

        //上下左右的补丁 单位px
        val paddingTop = paddingTop
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom

        //View的宽高 单位px
        val width = width
        val height = height

        //去除补丁后的
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom

        //间隔总宽度和单位时长宽度
        val availableSpaceWidth = if (coursePhaseData.size > 0) (coursePhaseData.size - 1) * spaceLength else 0
        // Pixels per duration unit after removing the n-1 gaps. Example: 300 px usable, 3 phases
        // with 4 px gaps and durations 10, 20, 30 gives (300 - 8) / 60 ≈ 4.87 px, so the second
        // bar starts at paddingLeft + 10 * 4.87 + 4.
        val singleDurationWidth = (availableWidth * 1.0 - availableSpaceWidth) / totalDuration

        //可以绘制的Y轴的高度
        val availableHeight1 = availableHeight - 2 * greatTextBackgroundHeight

        //graphsX 初始值为paddingLeft
        var graphsX = paddingLeft

        //总的间隔宽度
        var graphsSpacingWidth = 0

        //总的课程时间
        var totalPracticeDuration = 0

        // j tracks the phase index; the center variables snapshot the x offsets of the phase at
        // currentTargetPosition so its bounds can be rebuilt after the loop.
        var j = 0
        var centerPhase: TwelveCoursePhaseResp? = null
        var centerGraphsSpacingWidth = 0
        var centerTotalPracticeDuration = 0
        for (coursePhase in coursePhaseData) {
            //课程阶段的X轴的开始和结束
            if (currentTargetPosition == j) {
                centerGraphsSpacingWidth = graphsSpacingWidth
                centerTotalPracticeDuration = totalPracticeDuration
                centerPhase = coursePhase
            }
            // graphsX never changes, so x is measured from paddingLeft: durations before this
            // phase times the unit width, plus one gap per earlier phase, truncated to whole
            // pixels.
            val left = (graphsX + totalPracticeDuration * singleDurationWidth + graphsSpacingWidth).toInt()
            val right = (graphsX + (totalPracticeDuration + coursePhase.duration) * singleDurationWidth + graphsSpacingWidth).toInt()

            //计算图形的Y轴的坐标
            val powerRateRatio = coursePhase.powerRate * 1.0 / totalMaxPowerRate
            //计算当前的坐标点
            val top = paddingTop + (1 - powerRateRatio) * availableHeight1 + 2 * greatTextBackgroundHeight
            // Bars share the bottom edge. At ratio 1 the top sits two badge heights below
            // paddingTop, leaving room for the badge, and it drops for smaller power rates.
            // Example: 200 px of chart height and a power rate of 150 out of 300 puts the top 100
            // px lower.
            val bottom = height - paddingBottom

            //初始区域
            val backgroundRect = Rect(left, top.toInt(), right, bottom)
            //累加
            graphsSpacingWidth += spaceLength
            //开始绘制初始图形
            canvas.drawRect(backgroundRect, itemBackgroundColorPaint)

            //完成百分比
            val completePercentage = coursePhase.currentCalorie / coursePhase.targetCalorie
            val blueRect: Rect
            // Reaching or passing the target paints the whole bar red over the gray; otherwise
            // only the blue part is drawn and the gray above it stays visible.
            if (coursePhase.currentCalorie >= coursePhase.targetCalorie) {
                canvas.drawRect(backgroundRect, redPaint)

            } else {
                // Blue fills from the bottom by the burned share. Example: 30 of 120 calories on a
                // 200 px bar gives a blue rect from bottom - 50 to bottom.
                blueRect = Rect(left, (bottom - completePercentage * (bottom - top)).toInt(), right, bottom)
                canvas.drawRect(blueRect, bluePaint)
            }

            j++
            totalPracticeDuration += coursePhase.duration
        }
        // Rebuilds the current phase's bounds as doubles from the loop's snapshot, without the
        // bars' truncation. A position past the last phase leaves centerPhase null, so no badge is
        // drawn.
        if (currentTargetPosition >= 0 && centerPhase != null) {
            val powerRateRatio = centerPhase!!.powerRate * 1.0 / totalMaxPowerRate
            //计算当前的坐标点
            val top = paddingTop + (1 - powerRateRatio) * availableHeight1 + 2 * greatTextBackgroundHeight
            val left = graphsX + centerTotalPracticeDuration * singleDurationWidth + centerGraphsSpacingWidth
            val right = graphsX + (centerTotalPracticeDuration + centerPhase!!.duration) * singleDurationWidth + centerGraphsSpacingWidth
            val bottom = height - paddingBottom
            // Because the test is negated, a ratio of 1 or more picks Great, and so does a NaN
            // ratio such as 0 of a 0 target.
            if (!(centerPhase!!.currentCalorie / centerPhase!!.targetCalorie < 1)) {
                drawGreatText(canvas, left, right, top, bottom.toDouble())
            } else {
                drawPercentageText(canvas, (centerPhase!!.currentCalorie / centerPhase!!.targetCalorie), left, right, top, bottom.toDouble())
            }
        }
    }

    // Centers the badge over the bar one badge height above its top, so it spans from 1.5 to 0.5
    // badge heights above the bar. The two heights reserved in onDraw keep it inside the view.
    private fun drawGreatText(canvas: Canvas, itemStartX: Double, itemEndX: Double, itemStartY: Double, itemEndY: Double) {
        //计算绘制文字的中心位置
        val textCenterX = (itemStartX + (itemEndX - itemStartX) / 2).toFloat()
        val textCenterY = (itemStartY - 1.0f * greatTextBackgroundHeight).toFloat()

        //设置背景
        val startX = textCenterX - greatTextBackgroundWidth / 2.0f
        val startY = textCenterY - greatTextBackgroundHeight / 2.0f
        val endX = textCenterX + greatTextBackgroundWidth / 2.0f
        val endY = textCenterY + greatTextBackgroundHeight / 2.0f

        // A new vertical gradient is made on each call because its start and end follow the
        // badge's position.
        val shader = LinearGradient(
                0.0f, startY, 0.0f, endY, intArrayOf(greatTextBackgroundStartColor, greatTextBackgroundEndColor), floatArrayOf(0.0f, 1.0f), Shader.TileMode.CLAMP)
        greatTextBackgroundPaint.shader = shader

        // The float-coordinate drawRoundRect overload exists only from API 21, so older versions
        // pass a RectF.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(startX, startY, endX, endY, greatTextBackgroundRadius, greatTextBackgroundRadius, greatTextBackgroundPaint)
        } else {
            canvas.drawRoundRect(RectF(startX, startY, endX, endY), greatTextBackgroundRadius, greatTextBackgroundRadius, greatTextBackgroundPaint)
        }
        // Baseline = center minus the midpoint of the font's top and bottom metrics, using integer
        // division. Example: top -12 and bottom 3 give (-9) / 2 = -4, so the baseline is 4 px
        // below the center.
        canvas.drawText("Great", textCenterX, textCenterY - (greatTextFontMetricsTop + greatTextFontMetricsBottom) / 2, greatTextPaint)

    }

    // Places the badge 1.5 text sizes above the bar's fill level, so it rises with the blue fill.
    private fun drawPercentageText(canvas: Canvas, percentage: Double, itemStartX: Double, itemEndX: Double, itemStartY: Double, itemEndY: Double) {

        //添加上限控制，如果超过100%也只显示100%
        val tempPercentage = if (percentage < 0) {
            0.0
        } else if (percentage > 1) {
            1.0
        } else {
            percentage
        }

        // After clamping, the badge stays within the bar's span and the label within 0 to 100
        // percent.
        val DY = itemEndY - itemStartY
        val height = DY * tempPercentage

        val textCenterX = (itemStartX + (itemEndX - itemStartX) / 2).toFloat()
        val textCenterY = (itemEndY - height - 1.5 * percentageTextSize.toDouble()).toFloat()

        //背景
        val startX = textCenterX - percentageTextBackgroundWidth / 2.0f
        val startY = textCenterY - percentageTextBackgroundHeight / 2.0f
        val endX = textCenterX + percentageTextBackgroundWidth / 2.0f
        val endY = textCenterY + percentageTextBackgroundHeight / 2.0f

        val shader = LinearGradient(
                0.0f, startY, 0.0f, endY, intArrayOf(percentageTextBackgroundStartColor, percentageTextBackgroundEndColor), floatArrayOf(0.0f, 1.0f), Shader.TileMode.CLAMP)
        percentageTextBackgroundPaint.shader = shader

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(startX, startY, endX, endY, percentageTextBackgroundRadius, percentageTextBackgroundRadius, percentageTextBackgroundPaint)
        } else {
            canvas.drawRoundRect(RectF(startX, startY, endX, endY), percentageTextBackgroundRadius, percentageTextBackgroundRadius, percentageTextBackgroundPaint)
        }
        //背景下方的三角形
        val path = Path()
        // percentageTextSize is an Int, so the halves use integer division. The triangle's base
        // starts 1 px inside the badge so no gap shows between the shapes, and its tip points down
        // toward the fill.
        path.moveTo(textCenterX - percentageTextSize / 2, endY - 1) //此点为多边形的起点
        path.lineTo(textCenterX, endY + percentageTextSize / 2)
        path.lineTo(textCenterX + percentageTextSize / 2, endY - 1)
        path.lineTo(textCenterX - percentageTextSize / 2, endY - 1)
        path.close() //使这些点构成封闭的多边形
        canvas.drawPath(path, percentageTextBackgroundTrianglePaint)
        // The label is truncated, not rounded: 0.256 shows as 25%.
        canvas.drawText((tempPercentage * 100).toInt().toString() + "%", textCenterX, textCenterY - (percentageTextFontMetricsTop + percentageTextFontMetricsBottom) / 2, percentageTextPaint)
    }

}
