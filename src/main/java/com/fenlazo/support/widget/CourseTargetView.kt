/*
 * Draws a course's phase targets as a stepped chart: a numeric scale on the left, a vertical
 * gradient color bar, a baseline, and one colored horizontal bar per phase whose width follows its
 * start and end over the course duration and whose height maps its target onto the scale. setData
 * stores the phases, duration and mode, then invalidates. onMeasure caches the padded drawing
 * area. onDraw picks one of six scale routines by mode; each draws its labels and color bar and
 * then hands the bar rectangle, top edge and step height to drawTarget, which lays out the phases,
 * connectors and time labels.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fenlazo.support.R
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.TimeUtils

/**
 * 训练目标折线图View
 */
class CourseTargetView : View {
    private val TAG = "CourseTargetView"
    /**
     * Base palette shared by the gradient color arrays and the threshold color getters below;
     * getters return these same ints, so a phase bar's color matches a band of the side gradient.
     */
    private val colorGray = Color.parseColor("#afafaf")
    private val colorBlue = Color.parseColor("#009bfe")
    private val colorGreen = Color.parseColor("#49CE59")
    private val colorYellow = Color.parseColor("#fdc901")
    private val colorRedLight = Color.parseColor("#fd0001")
    private val colorRed = Color.parseColor("#a70001")
    private val colorPurple = Color.parseColor("#6e2f9e")

    /**
     * Resolved once at construction from resources through AppUtils.appContext, not the view's own
     * context; used only by the Power5 gradient and getPower5PercentColor.
     */
    private val colorGray5 = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_gray)
    private val colorBlue5 = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_blue)
    private val colorGreen5 = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_green)
    private val colorYellow5 = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_yellow)
    private val colorRed5 = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_red)
    //功率，圆圈
    private val powerColorArray = intArrayOf(colorGray, colorBlue, colorGreen, colorYellow, colorRedLight, colorRed, colorPurple)
    //跑步
    private val runColorArray = intArrayOf(colorGray, colorBlue, colorGreen, colorYellow, colorRedLight, colorRed)
    /**
     * Gradient stops for runColorArray, index for index; a LinearGradient needs both arrays the
     * same length (6 here). Each stop is a fraction of the bar from bottom (0) to top (1), because
     * the gradient runs from the bar's bottom y to its top y.
     */
    private var runPositionArray = floatArrayOf(0.2f, 0.45f, 0.55f, 0.79f, 0.9f, 1f)

    /**
     * Stops for powerColorArray on the 0..200 power scale; multiplied by 200 they give 55, 75, 90,
     * 105, 120, 150, 160, so the first six line up with the upper limits in getPowerPercentColor.
     */
    private var powerPositionArray = floatArrayOf(0.275f, 0.375f, 0.45f, 0.525f, 0.6f, 0.75f, 0.8f)

    /**
     * Stops used with powerColorArray on the 0..150 rpm scale; times 150 they give about 55.5, 60,
     * 69, 84, 99, 108 and 115.5, close to the limits in getRPMPercentColor.
     */
    private var rpmPositionArray = floatArrayOf(0.37f, 0.4f, 0.46f, 0.56f, 0.66f, 0.72f, 0.77f)
    //心率，划船机
    private val heartRateColorArray = intArrayOf(colorGray, colorBlue, colorGreen, colorYellow, colorRedLight)
    /**
     * Stops for heartRateColorArray on the 0..150 heart scale; times 150 they give about 58.5, 69,
     * 78, 88.5 and 150, near the 60/69/79/89 limits in getHeartRateColor.
     */
    private var heartRatePositionArray = floatArrayOf(0.39f, 0.46f, 0.52f, 0.59f, 1f)


    /**
     * Five colors paired with the five stops on the next line for the Power5 gradient.
     */
    private val power5ColorArray = intArrayOf(colorGray5, colorBlue5, colorGreen5, colorYellow5, colorRed5)
    private var power5PositionArray = floatArrayOf(0.273f, 0.48f, 0.653115f, 0.767f, 0.9f)

    //划船机
    private var rowingMachinePositionArray = floatArrayOf(0.425f, 0.525f, 0.65f, 0.75f, 1f)

    /**
     * 训练模式所用Paint
     */
    private var percentageTextSize = 20
    /**
     * Right-aligned, so the x passed to drawText is the right edge of each scale label.
     */
    private var percentageTextPaint = Paint()
    private var timeTextPaint = Paint()
    /**
     * Carries no color of its own; each draw routine assigns a new gradient shader before filling
     * the bar.
     */
    private var rectPaint = Paint()
    private var linePaint = Paint()
    /**
     * Its color is reassigned per phase in drawTarget, so it only holds the last phase's color
     * between draws.
     */
    private var targetLinePaint = Paint()
    /**
     * Draws the dashed vertical connectors between consecutive phase bars.
     */
    private var dashLinePaint = Paint()

    /**
     * 课程曲线课程阶段数据
     */
    private val coursePhaseTargetData = arrayListOf<CoursePhaseTargetResp>()

    /**
     * 课程总时长
     */
    private var courseDuration = 1
    /**
     * 训练模式
     */
    private var isPowerMode = 0


    /**
     * Horizontal gap in pixels between consecutive phase bars; replaced with the dp_1 size in the
     * constructor and subtracted once per gap when drawTarget computes the usable width.
     */
    private var targetLineSpacing = 2

    /**
     * 百分比字体宽度
     */
    private var percentageTextWidth: Float = 0f
    /**
     * 百分比字体高度
     */
    private var percentageTextHeight: Float = 0f
    /**
     * 时间字体宽度
     */
    private var timeTextWidth: Float = 0f

    /**
     * Both are measured size minus padding, refreshed in onMeasure; drawTarget and the scale
     * routines read them during onDraw.
     */
    private var availableWidth: Float = 0f
    private var availableHeight: Float = 0f
    /**
     * Right edge of the scale labels; each draw routine sets it to paddingLeft plus the width
     * measured for "100".
     */
    private var percentageTextX: Float = 0f

    /**
     * 构造函数,调用该构造函数来创建View
     * @param context
     */
    constructor(context: Context) : this(context, null)

    /**
     * 构造函数,系统会调用该构造函数来创建View(带属性)
     * @param context
     * @param attrs 属性
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Sets up every paint and measures text once here, so the label column width and time-label
     * spacing come from the sample strings "100" and "00:00" at the configured sizes, not from the
     * strings actually drawn.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val resource = context.resources
        percentageTextSize = resource.getDimensionPixelSize(R.dimen.dp_10)
        targetLineSpacing = resource.getDimensionPixelSize(R.dimen.dp_1)
        percentageTextPaint.color = Color.BLACK
        percentageTextPaint.isAntiAlias = true
        percentageTextPaint.style = Paint.Style.FILL
        percentageTextPaint.textSize = percentageTextSize.toFloat()
        percentageTextPaint.textAlign = Paint.Align.RIGHT
        val fontMetrics = percentageTextPaint.fontMetrics
        // Width of a three-digit label; with right alignment this becomes the label column width.
        percentageTextWidth = percentageTextPaint.measureText("100")
        // Full line height of the label font, used to reserve space above the graph and to nudge
        // labels onto their gridlines.
        percentageTextHeight = fontMetrics.descent - fontMetrics.ascent
        timeTextPaint.color = Color.BLACK
        timeTextPaint.isAntiAlias = true
        timeTextPaint.style = Paint.Style.FILL
        timeTextPaint.textSize = resource.getDimensionPixelSize(R.dimen.dp_9).toFloat()
        timeTextPaint.textAlign = Paint.Align.CENTER
        //00:00
        timeTextWidth = timeTextPaint.measureText("00:00")
        percentageTextHeight = fontMetrics.descent - fontMetrics.ascent

        linePaint.color = Color.parseColor("#EEEEEE")
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL
        linePaint.setTextSize(4f)

        dashLinePaint.color = Color.parseColor("#EEEEEE")
        dashLinePaint.isAntiAlias = true
        dashLinePaint.style = Paint.Style.STROKE
        dashLinePaint.isDither = true
        dashLinePaint.strokeWidth = resource.getDimensionPixelSize(R.dimen.dp_1).toFloat()
        // Dash of 10 px drawn, 2 px skipped, in raw pixels rather than dp.
        dashLinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 2f), 0f)

        targetLinePaint.isAntiAlias = true
        targetLinePaint.style = Paint.Style.FILL
        // Stroke width applies to the drawLine through each phase bar's center, so it sets the
        // visible bar thickness.
        targetLinePaint.strokeWidth = resource.getDimensionPixelSize(R.dimen.dp_2).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so measuredWidth and measuredHeight hold this pass's values before
        // calculateSize reads them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculateSize()
    }

    /**
     * 关于padding和可用尺寸
     */
    private fun calculateSize() {
        // Padding is taken off once here; the draw routines add paddingTop and paddingLeft back
        // when placing items.
        val height = measuredHeight.toFloat()
        val width = measuredWidth.toFloat()
        //可用高
        availableHeight = height - paddingTop - paddingBottom
        //可用宽
        availableWidth = width - paddingLeft - paddingRight
    }

    /**
     * 绘制心率目标折线图
     */
    private fun drawHeart(canvas: Canvas) {
        // Keeps one label height above the graph for the top label and a dp_18 strip below it for
        // the time labels; the rest is split into 5 equal steps for the six labels 150 down to 0
        // in steps of 30.
        val graphHeight = availableHeight - percentageTextHeight - resources.getDimensionPixelOffset(R.dimen.dp_18)
        val movePoint = graphHeight / 5
        val top = paddingTop.toFloat() + percentageTextHeight
        val bottom = top + graphHeight
        percentageTextX = paddingLeft + percentageTextWidth
        // Each label's baseline sits a quarter of the text height below its gridline so the digits
        // straddle the line rather than sit above it.
        canvas.drawText("150", percentageTextX, top + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("120", percentageTextX, top + movePoint + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("90", percentageTextX, top + movePoint * 2 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("60", percentageTextX, top + movePoint * 3 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("30", percentageTextX, top + movePoint * 4 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("0", percentageTextX, top + movePoint * 5 + percentageTextHeight / 4, percentageTextPaint)

        val rectF = RectF()
        // The gradient bar starts 20 px right of the labels and is 14 px wide, in raw pixels.
        rectF.left = percentageTextX + 20
        rectF.right = rectF.left + 14
        rectF.top = top
        rectF.bottom = bottom
        // Running from bottom to top makes stop 0 the scale's 0 and stop 1 its top label; CLAMP
        // extends the end colors past the stops.
        val lg = LinearGradient(0f, bottom, 0f, top, heartRateColorArray, heartRatePositionArray, Shader.TileMode.CLAMP)
        rectPaint.shader = lg
        canvas.drawRect(rectF, rectPaint)
        //--画基线--
        canvas.drawLine(rectF.left, rectF.bottom, width.toFloat(), rectF.bottom, linePaint)

        // drawTarget places the phase bars 20 px to the right of rectF and maps targets using top
        // and the step height computed here.
        drawTarget(rectF, top, movePoint, canvas)
    }

    /**
     * 绘制Power5目标折线图
     */
    private fun drawPower5(canvas: Canvas) {
        // Same layout and 0..150 scale as drawHeart, but colored with the Power5 palette and
        // stops.
        val graphHeight = availableHeight - percentageTextHeight - resources.getDimensionPixelOffset(R.dimen.dp_18)
        val movePoint = graphHeight / 5
        val top = paddingTop.toFloat() + percentageTextHeight
        val bottom = top + graphHeight
        percentageTextX = paddingLeft + percentageTextWidth
        canvas.drawText("150", percentageTextX, top + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("120", percentageTextX, top + movePoint + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("90", percentageTextX, top + movePoint * 2 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("60", percentageTextX, top + movePoint * 3 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("30", percentageTextX, top + movePoint * 4 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("0", percentageTextX, top + movePoint * 5 + percentageTextHeight / 4, percentageTextPaint)
        val rectF = RectF()
        rectF.left = percentageTextX + 20
        rectF.right = rectF.left + 14
        rectF.top = top
        rectF.bottom = bottom
        val lg = LinearGradient(0f, bottom, 0f, top, power5ColorArray, power5PositionArray, Shader.TileMode.CLAMP)
        rectPaint.shader = lg
        canvas.drawRect(rectF, rectPaint)
        //--画基线--
        canvas.drawLine(rectF.left, rectF.bottom, width.toFloat(), rectF.bottom, linePaint)

        drawTarget(rectF, top, movePoint, canvas)
    }

    /**
     * 绘制功率目标折线图
     */
    private fun drawPower(canvas: Canvas) {
        // Power scale 0..200 in five steps of 40; the gradient stops line up with the
        // getPowerPercentColor limits.
        val graphHeight = availableHeight - percentageTextHeight - resources.getDimensionPixelOffset(R.dimen.dp_18)
        val movePoint = graphHeight / 5
        val top = paddingTop.toFloat() + percentageTextHeight
        val bottom = top + graphHeight
        percentageTextX = paddingLeft + percentageTextWidth
        canvas.drawText("200", percentageTextX, top + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("160", percentageTextX, top + movePoint + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("120", percentageTextX, top + movePoint * 2 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("80", percentageTextX, top + movePoint * 3 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("40", percentageTextX, top + movePoint * 4 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("0", percentageTextX, top + movePoint * 5 + percentageTextHeight / 4, percentageTextPaint)
        val rectF = RectF()
        rectF.left = percentageTextX + 20
        rectF.right = rectF.left + 14
        rectF.top = top
        rectF.bottom = bottom
        val lg = LinearGradient(0f, bottom, 0f, top, powerColorArray, powerPositionArray, Shader.TileMode.CLAMP)
        rectPaint.shader = lg
        canvas.drawRect(rectF, rectPaint)
        //--画基线--
        canvas.drawLine(rectF.left, rectF.bottom, width.toFloat(), rectF.bottom, linePaint)

        drawTarget(rectF, top, movePoint, canvas)
    }

    /**
     * 绘制rpm目标折线图
     */
    private fun drawRpm(canvas: Canvas) {
        // Rpm uses the 0..150 layout but the seven-color power palette with its own stops.
        val graphHeight = availableHeight - percentageTextHeight - resources.getDimensionPixelOffset(R.dimen.dp_18)
        val movePoint = graphHeight / 5
        val top = paddingTop.toFloat() + percentageTextHeight
        val bottom = top + graphHeight
        percentageTextX = paddingLeft + percentageTextWidth
        canvas.drawText("150", percentageTextX, top + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("120", percentageTextX, top + movePoint + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("90", percentageTextX, top + movePoint * 2 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("60", percentageTextX, top + movePoint * 3 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("30", percentageTextX, top + movePoint * 4 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("0", percentageTextX, top + movePoint * 5 + percentageTextHeight / 4, percentageTextPaint)
        val rectF = RectF()
        rectF.left = percentageTextX + 20
        rectF.right = rectF.left + 14
        rectF.top = top
        rectF.bottom = bottom
        val lg = LinearGradient(0f, bottom, 0f, top, powerColorArray, rpmPositionArray, Shader.TileMode.CLAMP)
        rectPaint.shader = lg
        canvas.drawRect(rectF, rectPaint)
        //--画基线--
        canvas.drawLine(rectF.left, rectF.bottom, width.toFloat(), rectF.bottom, linePaint)

        drawTarget(rectF, top, movePoint, canvas)
    }

    /**
     * 绘制跑步目标折线图
     */
    private fun drawRun(canvas: Canvas) {
        // The labels 12, 10, 8, 6, 4, 0 are evenly spaced, so the lowest step covers 4 units while
        // the others cover 2; the run branch in drawTarget maps targets to match this spacing.
        val graphHeight = availableHeight - percentageTextHeight - resources.getDimensionPixelOffset(R.dimen.dp_18)
        val movePoint = graphHeight / 5
        val top = paddingTop.toFloat() + percentageTextHeight
        val bottom = top + graphHeight
        percentageTextX = paddingLeft + percentageTextWidth
        canvas.drawText("12", percentageTextX, top + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("10", percentageTextX, top + movePoint + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("8", percentageTextX, top + movePoint * 2 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("6", percentageTextX, top + movePoint * 3 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("4", percentageTextX, top + movePoint * 4 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("0", percentageTextX, top + movePoint * 5 + percentageTextHeight / 4, percentageTextPaint)
        val rectF = RectF()
        rectF.left = percentageTextX + 20
        rectF.right = rectF.left + 14
        rectF.top = top
        rectF.bottom = bottom
        val lg = LinearGradient(0f, bottom, 0f, top, runColorArray, runPositionArray, Shader.TileMode.CLAMP)
        rectPaint.shader = lg
        canvas.drawRect(rectF, rectPaint)
        //--画基线--
        canvas.drawLine(rectF.left, rectF.bottom, width.toFloat(), rectF.bottom, linePaint)

        drawTarget(rectF, top, movePoint, canvas)
    }

    /**
     * 绘制划船机目标折线图
     */
    private fun drawRowingMaching(canvas: Canvas) {
        // The rowing scale has five labels 40 down to 0, so the graph height is split into 4 steps
        // of 10 instead of 5.
        val graphHeight = availableHeight - percentageTextHeight - resources.getDimensionPixelOffset(R.dimen.dp_18)
        val movePoint = graphHeight / 4
        val top = paddingTop.toFloat() + percentageTextHeight
        val bottom = top + graphHeight
        percentageTextX = paddingLeft + percentageTextWidth
        canvas.drawText("40", percentageTextX, top + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("30", percentageTextX, top + movePoint + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("20", percentageTextX, top + movePoint * 2 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("10", percentageTextX, top + movePoint * 3 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("0", percentageTextX, top + movePoint * 4 + percentageTextHeight / 4, percentageTextPaint)
        val rectF = RectF()
        rectF.left = percentageTextX + 20
        rectF.right = rectF.left + 14
        rectF.top = top
        rectF.bottom = bottom
        // Shares the heart palette but uses the rowing stops, which follow the 0..40 scale.
        val lg = LinearGradient(0f, bottom, 0f, top, heartRateColorArray, rowingMachinePositionArray, Shader.TileMode.CLAMP)
        rectPaint.shader = lg
        canvas.drawRect(rectF, rectPaint)
        //--画基线--
        canvas.drawLine(rectF.left, rectF.bottom, width.toFloat(), rectF.bottom, linePaint)

        drawTarget(rectF, top, movePoint, canvas)
    }

    /**
     * Lays the phases left to right: each phase becomes a horizontal bar from its start to its
     * end, plus a dashed vertical link from the previous bar's height, plus a time label below
     * when there is room. Its x positions depend on courseDuration and the phase count, its
     * heights on isPowerMode, top and movePoint.
     */
    private fun drawTarget(rectF: RectF, top: Float, movePoint: Float, canvas: Canvas) {
        val left = rectF.right + 20
        // Space left for the bars after the label column, the color bar and one spacing gap
        // between each pair of phases. Example: availableWidth 1000, left 100, 3 phases, spacing 2
        // gives 896 px.
        val targetTotalWidth = availableWidth - left - (coursePhaseTargetData.size - 1) * targetLineSpacing
        // Pixels per unit of phase start and end. Example: 896 px over a courseDuration of 448
        // gives 2 px per unit.
        val avgWidth = targetTotalWidth / courseDuration
        val space = resources.getDimensionPixelOffset(R.dimen.dp_2)
        // -1 marks "no previous phase", so the first phase gets no dashed connector and no
        // start-time label.
        var lastTimeBottom = -1f
        var lastTimeLeft = -1f
        val path = Path()
        for ((i, resp) in coursePhaseTargetData.withIndex()) {
            var timeRectF = RectF()
            //绘制目标
            val startX = if (i == 0) resp.start * avgWidth + left else resp.start * avgWidth + left + i * targetLineSpacing
            var endX = resp.end * avgWidth + left + i * targetLineSpacing
            //计算目标位置
            val target = resp.target.toDouble()//目标
            // Chooses the color thresholds by mode; any mode not listed falls back to the
            // heart-rate thresholds.
            val colorTemp = when (isPowerMode) {
                AppConstants.COURSE_TRAIN_MODE_POWER, AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER -> getPowerPercentColor(target)
                AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE, AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING -> getPower5PercentColor(target)
                AppConstants.COURSE_TRAIN_MODE_HEART, AppConstants.COURSE_TRAIN_MODE_RUN_HEART,
                AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART -> getHeartRateColor(target)
                AppConstants.COURSE_TRAIN_MODE_RPM, AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM -> getRPMPercentColor(target)
                AppConstants.COURSE_TRAIN_MODE_RUN_SPEED -> getRunPercentColor(target)
                AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM -> getRowingMachinePercentColor(target)
                else -> getHeartRateColor(target)
            }

            // Turns the target into the bar's y. Power is linear on 0..200, clamped to top at 200
            // and above. Example: top 20, movePoint 40, space 4 gives compareBottom 216; target
            // 100 gives 20 + 0.5 × 196 − 4 = 114; a target of exactly 0 sits on compareBottom.
            val compareTop = if (isPowerMode == AppConstants.COURSE_TRAIN_MODE_POWER || isPowerMode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER) {
                val compareBottom = top + movePoint * 5 - space
                val targetTop = if (target >= 200) top else (top + (200 - target) / 200 * (compareBottom - top)).toFloat() - space
                if (target == 0.0) compareBottom else targetTop
            } else if (isPowerMode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING || isPowerMode == AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE) {
                val compareBottom = top + movePoint * 5 - space
                // Same linear mapping as power, but with 150 as the full scale.
                val targetTop = if (target >= 150) top else (top + (150 - target) / 150 * (compareBottom - top)).toFloat() - space
                if (target == 0.0) compareBottom else targetTop
            } else if (isPowerMode == AppConstants.COURSE_TRAIN_MODE_HEART || isPowerMode == AppConstants.COURSE_TRAIN_MODE_RUN_HEART
                    || isPowerMode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART || isPowerMode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART) {
                val compareBottom = top + movePoint * 5 - space
                val targetTop = if (target >= 150) top else (top + (150 - target) / 150 * (compareBottom - top)).toFloat() - space
                if (target == 0.0) compareBottom else targetTop
            } else if (isPowerMode == AppConstants.COURSE_TRAIN_MODE_RPM || isPowerMode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM) {
                val compareBottom = top + movePoint * 5 - space
                // Same 0..150 mapping as heart, but without subtracting space for nonzero targets.
                val targetTop = if (target >= 150) top else (top + (150 - target) / 150 * (compareBottom - top)).toFloat()
                if (target == 0.0) compareBottom else targetTop
            } else if (isPowerMode == AppConstants.COURSE_TRAIN_MODE_RUN_SPEED) {
                val compareBottom = top + movePoint * 5 - space
                // From 2 upward each 2 units of speed is one step above compareBottom. Example:
                // target 8 gives |8 − 2| / 2 = 3 steps up, level with the "8" label. Targets of 2
                // and 1 are then pinned to a half step and a quarter step, and 0 to compareBottom.
                var targetTop = if (target >= 12) top else (compareBottom - Math.abs(target - 2) / 2 * movePoint).toFloat() - space
                if (target == 2.0) {
                    targetTop = compareBottom - movePoint / 2 - space
                }
                if (target == 1.0) {
                    targetTop = compareBottom - movePoint / 4 - space
                }
                if (target == 0.0) {
                    targetTop = compareBottom
                }
                targetTop
            } else if (isPowerMode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM) {
                val compareBottom = top + movePoint * 4 - space
                // Example: top 20, movePoint 50, space 4 gives compareBottom 216; target 20 gives
                // 216 − 0.5 × 216 + 20 − 8 = 120. A target of 0 is pinned to compareBottom.
                var targetTop = if (target >= 40) top else (compareBottom - (target / 40) * compareBottom).toFloat() + top - 2 * space
                if (target == 0.0) {
                    targetTop = compareBottom
                }
                targetTop
            } else {
                // Non-linear mapping for any other mode: 140..150 fills the first step
                // (movePoint/10 per unit), and below 140 each unit is movePoint/20. Example:
                // movePoint 40, target 120 gives top + 40 + 40 = top + 80.
                var targetTop = if (target >= 150) top else if (target >= 140) (top + (150 - target) * (movePoint / 10)).toFloat() else (top + movePoint + (140 - target) * (movePoint / 20)).toFloat()
                if (target == 0.0) {
                    targetTop -= space
                }
                targetTop
            }
            //绘制目标
            timeRectF.left = startX
            timeRectF.right = endX
            // The bar spans the space pixels from compareTop, so its center line lies half a space
            // below compareTop.
            timeRectF.top = compareTop + space
            timeRectF.bottom = compareTop
            targetLinePaint.color = colorTemp
            // The label shows this phase's start value, converted by TimeUtils.
            val timeStr = TimeUtils.secToBicycleShareLeftTime(resp.start)
            //绘制时间
            if (lastTimeBottom > 0) {
                if (lastTimeLeft > 0) {
                    if (!(lastTimeLeft + 1.3 * timeTextWidth > startX)
                            && !(startX + 1.1 * timeTextWidth > paddingLeft + availableWidth - timeTextWidth)) {
                        canvas.drawText(timeStr, startX, availableHeight - percentageTextHeight / 4, timeTextPaint)
                        lastTimeLeft = startX
                    }
                } else {
                    canvas.drawText(timeStr, startX, availableHeight - percentageTextHeight / 4, timeTextPaint)
                    lastTimeLeft = startX
                }
            }

            if (lastTimeBottom > 0) {
                //关键点绘制点连成线
                path.reset()
                // Dashed vertical link at this phase's start, from the previous bar's height to
                // this one's.
                path.moveTo(startX, lastTimeBottom)
                path.lineTo(startX, compareTop)
                canvas.drawPath(path, dashLinePaint)
            }

            // The thick stroke along the center line and the filled strip together form the
            // visible bar in the phase color.
            canvas.drawLine(timeRectF.left, timeRectF.centerY(), timeRectF.right, timeRectF.centerY(), targetLinePaint)
            canvas.drawRect(timeRectF, targetLinePaint)
            // When resp equals the list's last element, an end-time label is also drawn after the
            // bar.
            if (resp == coursePhaseTargetData.last()) {
                // The end label is centered at endX + half a width, so it spans endX to endX +
                // width; clamping endX keeps it inside the right padding.
                if (endX > width - paddingRight - timeTextWidth) {
                    endX = width - paddingRight - timeTextWidth
                }
                if (endX > lastTimeLeft) {
                    // End values beyond courseDuration are shown as courseDuration.
                    val endTimeStr = TimeUtils.secToBicycleShareLeftTime(if (resp.end > courseDuration) courseDuration else resp.end)
                    canvas.drawText(endTimeStr, endX + timeTextWidth / 2, availableHeight - percentageTextHeight / 4, timeTextPaint)
                }
            }

            // Remembered so the next phase's dashed link starts at this bar's height.
            lastTimeBottom = compareTop
        }
    }

    /**
     * 设置心率值颜色
     *
     * @param percentHeart：当前心率百分比
     * @return 颜色值
     */
    protected fun getHeartRateColor(percentHeart: Double): Int {
        // Limits are inclusive from 60 up, so 69.5 is green and 85 is yellow; everything above 89
        // is light red.
        return when {
            percentHeart < 60 -> {
                colorGray
            }
            percentHeart <= 69 -> {
                colorBlue
            }
            percentHeart <= 79 -> {
                colorGreen
            }
            percentHeart <= 89 -> {
                colorYellow
            }
            else -> {
                colorRedLight
            }
        }
    }

    /**
     * 根据条件设置功率五边图颜色
     *
     * @param percentPower：当前功率占FTP百分比
     */
    protected fun getPower5PercentColor(percentPower: Double): Int {
        // Every limit is exclusive: 104.9 is green, 105 is yellow, and 125 and above is red.
        return when {
            percentPower < 56 -> {
                colorGray5
            }
            percentPower < 85 -> {
                colorBlue5
            }
            percentPower < 105 -> {
                colorGreen5
            }
            percentPower < 125 -> {
                colorYellow5
            }
            else -> {
                colorRed5
            }
        }
    }

    /**
     * 根据条件设置功率图颜色
     *
     * @param percentPower：功率百分比
     */
    protected fun getPowerPercentColor(percentPower: Double): Int {
        // Inclusive limits on a power percentage: 100 is yellow, 150 is red, and anything above
        // 150 is purple.
        return when {
            percentPower <= 55 -> {
                colorGray
            }
            percentPower <= 75 -> {
                colorBlue
            }
            percentPower <= 90 -> {
                colorGreen
            }
            percentPower <= 105 -> {
                colorYellow
            }
            percentPower <= 120 -> {
                colorRedLight
            }
            percentPower <= 150 -> {
                colorRed
            }
            else -> {
                colorPurple
            }
        }
    }

    /**
     * 根据条件设置转速颜色
     *
     * @param percentPower：当前转速
     */
    protected fun getRPMPercentColor(percentPower: Double): Int {
        // Inclusive limits on the target value: 70 is yellow, 100 is red, and above 109 is purple.
        return when {
            percentPower <= 55 -> {
                colorGray
            }
            percentPower <= 60 -> {
                colorBlue
            }
            percentPower <= 69 -> {
                colorGreen
            }
            percentPower <= 84 -> {
                colorYellow
            }
            percentPower <= 99 -> {
                colorRedLight
            }
            percentPower <= 109 -> {
                colorRed
            }
            else -> {
                colorPurple
            }
        }
    }

    /**
     * 根据条件设置跑步颜色
     *
     * @param percentPower：当前速度
     */
    protected fun getRunPercentColor(percentPower: Double): Int {
        // Inclusive speed limits: 7 is green and 10.5 is light red. The last two branches return
        // the same color, so anything above 11 is red.
        return when {
            percentPower <= 4.0 -> {//步行
                colorGray
            }
            percentPower <= 6.5 -> {//慢跑
                colorBlue
            }
            percentPower <= 7.5 -> {//跑步
                colorGreen
            }
            percentPower <= 9.9 -> {//快跑
                colorYellow
            }
            percentPower <= 11.0 -> {//冲刺
                colorRedLight
            }
            percentPower <= 12.0 -> {//极限冲刺
                colorRed
            }
            else -> {//极限冲刺
                colorRed
            }
        }
    }

    /**
     * 根据条件设置划船机颜色
     *
     * @param percentPower：划船机目标值
     */
    protected fun getRowingMachinePercentColor(percentPower: Double): Int {
        // Inclusive limits matching the rowing gradient stops: 25 is green and anything above 30
        // is light red.
        return when {
            percentPower <= 17.0 -> {
                colorGray
            }
            percentPower <= 21.0 -> {
                colorBlue
            }
            percentPower <= 26.0 -> {
                colorGreen
            }
            percentPower <= 30.0 -> {
                colorYellow
            }
            else -> {
                colorRedLight
            }
        }
    }


    /**
     * 设置数据并刷新
     * @param data
     * @param courseDuration 课程总时长
     * @param mode 训练模式
     */
    fun setData(data: ArrayList<CoursePhaseTargetResp>, courseDuration: Int, mode: Int) {
        // The list contents are copied into this view's own list, so later adds or removals on the
        // caller's list do not change the chart until setData is called again.
        coursePhaseTargetData.clear()
        coursePhaseTargetData.addAll(data)
        // Negative durations become 1, keeping the pixels-per-unit division in drawTarget well
        // defined for them.
        if (courseDuration < 0) {
            this.courseDuration =  1
        } else {
            this.courseDuration = courseDuration
        }

        // The mode picks the scale routine in onDraw as well as the color and height mapping in
        // drawTarget; invalidate then schedules a redraw with the new data.
        this.isPowerMode = mode
        invalidate()
    }

    /**
     * 自定义View需要重写的方法之一(绘制View)
     *
     * @param canvas
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // An unknown mode is drawn on the power scale, while drawTarget gives it heart-rate colors
        // and its fallback height mapping.
        if (canvas != null) {
            when (isPowerMode) {
                AppConstants.COURSE_TRAIN_MODE_POWER -> drawPower(canvas)
                AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_POWER -> drawPower(canvas)
                AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_RING -> drawPower5(canvas)
                AppConstants.COURSE_TRAIN_MODE_BIKE_POWER_FIVE -> drawPower5(canvas)
                AppConstants.COURSE_TRAIN_MODE_HEART -> drawHeart(canvas)
                AppConstants.COURSE_TRAIN_MODE_RUN_HEART -> drawHeart(canvas)
                AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART -> drawHeart(canvas)
                AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART -> drawHeart(canvas)
                AppConstants.COURSE_TRAIN_MODE_RPM -> drawRpm(canvas)
                AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_RPM -> drawRpm(canvas)
                AppConstants.COURSE_TRAIN_MODE_RUN_SPEED -> drawRun(canvas)
                AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_RPM -> drawRowingMaching(canvas)
                else -> drawPower(canvas)
            }
        }
    }

    /**
     * Only changes the paint; it takes effect on the next draw, because this does not call
     * invalidate.
     */
    fun setTimeTextPaintColor(color: Int) {
        timeTextPaint.color = color
    }

    /**
     * Colors the scale labels; like the time color, it shows up at the next redraw.
     */
    fun setPercentageTextPaint(color: Int) {
        percentageTextPaint.color = color
    }
}
