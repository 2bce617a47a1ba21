/*
 * A round power gauge that draws a dark outer disc, an inner disc, a grey 270° track and a
 * coloured progress arc, with the power percentage, the current power in watts and an average
 * percentage stacked in the middle. Sizes are first read from XML attributes. Once the view is
 * measured, calculateSize recomputes every size from the measured width against a 344-unit
 * reference and then rebuilds the paints. setData clamps the incoming values, maps the percentage
 * to a sweep angle and stores it in drawCurrentPowerAngle, which onDraw reads. The arc and the
 * percentage text take their colour from the band that getPowerPercentColor picks for the
 * percentage.
 */
package com.fenlazo.support.widget

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.fenlazo.support.R
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.DensityUtils

/**
 * 自由骑行功率仪表盘
 */
class TrainFreeRidingPowerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        View(context, attrs, defStyleAttr) {
    /**
     * When false, onDraw shows "-" in place of the power number.
     */
    private var isBikeConnected = false

    //白色
    private val colorWhite = Color.parseColor("#FFFFFF")

    //未达到脉冲灰色
    private val colorGray = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_gray)

    //微训练蓝色
    private val colorBlue = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_blue)

    //耐力训练绿色
    private val colorGreen = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_green)

    //挑战黄色
    private val colorYellow = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_yellow)

    //脉冲红色（淡）
    private val colorRedLight = ContextCompat.getColor(AppUtils.appContext, R.color.power_target_5_red)

    /**
     * 起始角度
     */
    private val startAngle = 135f

    /**
     * 当前角度
     */
    private var currentAngle = 0f

    /**
     * 上一次展示的角度
     */
    private var lastCurrentPowerAngle = 0f


    //画笔
    private var paint = Paint()    //内外环
    private var progressPaint = Paint()    //进度
    private var percentageUnitTextPaint = Paint()    //百分比单位
    private var percentageNumTextPaint = Paint()    //百分比
    private var avgNumTextPaint = Paint()    //平均百分比
    private var currentPowerTextPaint = Paint()    //当前功率
    private var currentPowerUnitTextPaint = Paint()    //功率单位
    private var allArcPaint = Paint()    //进度弧底色

    /**
     * Clamped to at least 0 but not capped above. The text shows it uncapped and it picks the
     * colour band, while the arc angle is capped separately in setData.
     */
    private var currentPowerPercentage: Int = 0
    /**
     * The angle in degrees that an arc length of progressArcWidth spans on radius arcRius. At
     * width 344 that is 20 * 180 / π / 134, about 8.55°.
     */
    private var arcMarginAngle: Float = 0f

    /**
     * Clamped to at least 0 in setData.
     */
    private var currentPower: Int = 0


    /**
     * 让用户自定义一些值
     */
    private var progressArcWidth = 20    //进度弧宽度
    /**
     * Text baselines, measured down from the top of the view and set in calculateSize.
     */
    private var percentageTextY = 0f    //百分比Y坐标

    private var currentPowerTextY = 0f	//当前功率Y坐标

    private var avgTextY = 0f    //当前平均百分比坐标

    /**
     * Clamped to at least 0 and drawn in the bottom line as "平均 N%".
     */
    private var avgPowerPercentage = 0

    /**
     * 进度条圆弧
     */
    private val progressRect = RectF()

    //外环间距
    private var outerRingSpacing = 40

    //内环距离
    private var innerRingSpacing = 20
    //外环半径
    private var outerRingRadius = 20f
    //内环半径
    private var innerRingRadius = 20f
    //百分比单位文字大小
    private var percentageUnitTextSize = 20

    //百分比数字文字大小
    private var percentageNumTextSize = 20
    //百分比数字和单位间距
    private var percentageNumAndUnitTextSpace = 20

    //当前功率数字大小
    private var currentPowerTextSize = 20
    //当前功率单位大小
    private var currentPowerUnitTextSize = 20
    //当前功率数字和单位间距
    private var currentPowerNumAndUnitTextSpace = 20
    //平均百分比文字
    private var avgNumTextSize = 20
    // 文字颜色
    private var textColor = Color.WHITE
    // 外环颜色
    private var outerRingColor = Color.parseColor("#171616")
    //内环颜色
    private var innerRingColor = Color.parseColor("#121212")
    //弧的半径
    private var arcRius = 20.0f

    /**
     * These XML sizes apply only until the first measure, because calculateSize overwrites them
     * from the width. percentageUnitTextSize is read from the percentageTextSize attribute.
     */
    init {
        //xml传值 注意默认值设置为view的 一般大小
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrainFreeRidingPowerView)

        //默认宽度
        progressArcWidth = typedArray.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_progressArcWidth, DensityUtils.dp2px(10f))
        //外环间距
        outerRingSpacing = typedArray.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_outerRingSpacing, DensityUtils.dp2px(20f))
        //内环线间距
        innerRingSpacing = typedArray.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_innerRingSpacing, DensityUtils.dp2px(20f))
        //百分比单位文字大小
        percentageUnitTextSize = typedArray.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_percentageTextSize, DensityUtils.dp2px(20f))
        //百分比数字文字大小
        percentageNumTextSize = typedArray.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_percentageNumTextSize, DensityUtils.dp2px(20f))
        avgNumTextSize = typedArray.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_avgNumTextSize, DensityUtils.dp2px(20f))
        //当前功率数字大小
        currentPowerTextSize = typedArray.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_currentPowerTextSize, DensityUtils.dp2px(20f))
        //当前功率单位大小
        currentPowerUnitTextSize = typedArray.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_currentPowerUnitTextSize, DensityUtils.dp2px(20f))
        // The typed array is released before setPain reads the sizes it produced.
        typedArray.recycle()

        setPain()
    }

    /**
     * Copies the current size fields into every paint, so it must run again whenever sizes change,
     * as calculateSize does. onDraw overwrites the colours of the progress paint and both
     * percentage paints on each frame.
     */
    private fun setPain() {
        //画笔
        paint.isAntiAlias = true
        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 10f

        allArcPaint.isAntiAlias = true
        allArcPaint.style = Paint.Style.STROKE
        // The track uses the same stroke width and round caps as the progress arc, so the progress
        // arc covers it exactly where they overlap.
        allArcPaint.strokeWidth = progressArcWidth.toFloat()
        allArcPaint.color = Color.parseColor("#313131")
        allArcPaint.strokeCap = Paint.Cap.ROUND
        allArcPaint.strokeJoin = Paint.Join.ROUND


        //进度条
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        //设置线条们转折的圆角
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeJoin = Paint.Join.ROUND
        progressPaint.strokeWidth = progressArcWidth.toFloat()

        //百分比文字
        percentageUnitTextPaint.isAntiAlias = true
        percentageUnitTextPaint.style = Paint.Style.FILL
        percentageUnitTextPaint.color = textColor
        percentageUnitTextPaint.textSize = percentageUnitTextSize.toFloat()
        // CENTER alignment makes the x given to drawText the text's midpoint, which is what
        // onDraw's unit offsets rely on.
        percentageUnitTextPaint.textAlign = Paint.Align.CENTER

        //百分比数字
        percentageNumTextPaint.isAntiAlias = true
        percentageNumTextPaint.style = Paint.Style.FILL
        percentageNumTextPaint.color = textColor
        percentageNumTextPaint.textSize = percentageNumTextSize.toFloat()
        percentageNumTextPaint.textAlign = Paint.Align.CENTER

        //平均百分比
        avgNumTextPaint.isAntiAlias = true
        avgNumTextPaint.style = Paint.Style.FILL
        avgNumTextPaint.color = textColor
        avgNumTextPaint.textSize = avgNumTextSize.toFloat()
        avgNumTextPaint.textAlign = Paint.Align.CENTER

        //功率文字
        currentPowerTextPaint.isAntiAlias = true
        currentPowerTextPaint.style = Paint.Style.FILL
        currentPowerTextPaint.color = textColor
        currentPowerTextPaint.textSize = currentPowerTextSize.toFloat()
        currentPowerTextPaint.textAlign = Paint.Align.CENTER

        //功率单位文字
        currentPowerUnitTextPaint.isAntiAlias = true
        currentPowerUnitTextPaint.style = Paint.Style.FILL
        currentPowerUnitTextPaint.color = textColor
        currentPowerUnitTextPaint.textSize = currentPowerUnitTextSize.toFloat()
        currentPowerUnitTextPaint.textAlign = Paint.Align.CENTER
    }


    /**
     * Every size is a reference value times width / 344. For example, at width 688 the factor is
     * 2, so outerRingSpacing becomes 76 and progressArcWidth becomes 40.
     */
    private fun calculateSize() {
        val width = measuredWidth
        //自由训练界面正常比例
        outerRingSpacing = (38 * (width / 344.0f)).toInt()
        progressArcWidth = (20 * (width / 344.0f)).toInt()
        innerRingSpacing = (16 * (width / 344.0f)).toInt()
        percentageNumTextSize = (46 * (width / 344.0f)).toInt()
        percentageUnitTextSize = (20 * (width / 344.0f)).toInt()
        percentageNumAndUnitTextSpace = (10 * (width / 344.0f)).toInt()
        avgNumTextSize = (18 * (width / 344.0f)).toInt()
        currentPowerUnitTextSize = (13 * (width / 344.0f)).toInt()
        currentPowerTextSize = (26 * (width / 344.0f)).toInt()

        currentPowerNumAndUnitTextSpace = (7 * (width / 344.0f)).toInt()

        //进度弧左上右下 长方形的宽高
        progressRect.left = outerRingSpacing + progressArcWidth / 2f
        progressRect.top = outerRingSpacing + progressArcWidth / 2f
        //左上右下 长方形的宽高
        progressRect.right = width - outerRingSpacing - progressArcWidth / 2f
        progressRect.bottom = width - outerRingSpacing - progressArcWidth / 2f

        // At width 344: outerRingRadius = 172, innerRingRadius = 172 - 38 - 16 - 20 = 98 and
        // arcRius = 172 - 38 = 134.
        outerRingRadius = width / 2f
        innerRingRadius = outerRingRadius - outerRingSpacing - innerRingSpacing - progressArcWidth
        arcRius = outerRingRadius -  outerRingSpacing

        // At width 344: 38 + 20 + 16 + 46 + 18 = 138.
        percentageTextY = (outerRingSpacing + progressArcWidth + innerRingSpacing
                + percentageNumTextSize).toFloat() + 18 * (measuredWidth / 344.0f)

        // At width 344: 138 + 26 + 44 = 208.
        currentPowerTextY = percentageTextY + currentPowerTextSize + 44 * (measuredWidth / 344.0f)

        // At width 344: 208 + 18 + 20 = 246.
        avgTextY = currentPowerTextY + avgNumTextSize + 20 * (measuredWidth / 344.0f)

        arcMarginAngle =  ((progressArcWidth * 180.0 / Math.PI) /arcRius).toFloat()

        val right = progressRect.right

        val left = progressRect.left
        // Rebuilds the paints so the new text sizes and stroke widths apply, then requests a
        // redraw.
        setPain()
        invalidate()
    }

    /**
     * When the width is exact and the height is not, the height is set so the content area is
     * square. For example, width 300 with 10 px padding on each side gives 280 + 20 = 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            val childWidthSize = widthSize - paddingLeft - paddingRight
            //根据view 宽度求出view应该有的高度
            val childHeightSize = (childWidthSize + paddingBottom + paddingTop)
            //高度跟随宽度变化
            val childHeightSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, childHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // Recomputed on every measure from measuredWidth. Padding is not taken into account in the
        // drawing geometry.
        calculateSize()
    }

    /**
     * Takes the raw percentage, power and average percentage, clamps them, and stores them for the
     * next draw.
     */
    fun setData(currentPowerPercentageFinal: Int, currentPowerFinal: Int, avgPowerPercentageFinal: Int,isBikeConnectedFinal : Boolean) {
        // Kept as the start angle for setAnimator's tween.
        lastCurrentPowerAngle = currentAngle
        this.isBikeConnected = isBikeConnectedFinal

        // A percentage of 0 or less gives 0°, 90 gives 135°, and 180 or more is capped at 270°.
        // The Int input is compared with Float literals.
        currentAngle = when {
            currentPowerPercentageFinal <= 0f -> {
                currentPowerPercentage = 0
                0f
            }
            currentPowerPercentageFinal >= 180f -> {
                currentPowerPercentage = currentPowerPercentageFinal
                270f
            }
            else -> {
                currentPowerPercentage = currentPowerPercentageFinal
                (currentPowerPercentageFinal / 180f) * 270f
            }
        }
        if (currentPowerFinal < 0){
            currentPower = 0
        } else{
            currentPower = currentPowerFinal
        }

        if (avgPowerPercentageFinal < 0){
            avgPowerPercentage = 0
        } else {
            avgPowerPercentage = avgPowerPercentageFinal
        }

        // The arc jumps straight to the new angle, truncated to an Int, so 61% gives 91.5° and is
        // drawn as 91°.
        drawCurrentPowerAngle = currentAngle.toInt()
        // Redraws only when shown. onVisibilityChanged covers the redraw once the view becomes
        // visible again.
        if (isShown){
            invalidate()
        }
    }


    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            invalidate()
        }
    }

    private var drawCurrentPowerAngle = 0

    private var animator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f)

    /**
     * Pauses the previous animator and removes its listeners, then tweens linearly over 600 ms
     * from lastCurrentPowerAngle to currentAngle. On each frame it writes the truncated angle into
     * drawCurrentPowerAngle and redraws.
     */
    private fun setAnimator() {
        if (animator != null) {
            animator!!.pause()
            animator!!.removeAllUpdateListeners()
        }
        animator = ValueAnimator.ofFloat(lastCurrentPowerAngle, currentAngle)
        animator!!.duration = 600
        animator!!.interpolator = LinearInterpolator() as TimeInterpolator
        animator!!.addUpdateListener { ani ->
            val value = ani.animatedValue
            if (value is Float) {
                drawCurrentPowerAngle = (value as Float).toInt()
                invalidate()

            }

        }
        animator!!.start()
    }

    /**
     * 根据百分比设置颜色
     * @return
     */
    fun getPowerPercentColor(percentPower:Int) : Int{

        // Bands: 0 or less is white, 1–55 grey, 56–84 blue, 85–104 green, 105–124 yellow, and
        // anything higher light red. For example, 90 gives green.
        return when{
            percentPower <= 0 -> colorWhite
            percentPower in 1..55 -> colorGray
            else -> {
                when{
                    percentPower in 56..84 -> colorBlue
                    percentPower in 85..104 -> colorGreen
                    percentPower in 105..124 -> colorYellow
                    else -> colorRedLight
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return

        // drawCurrentPowerAngle is already an Int, so rounding to a tenth leaves it unchanged.
        // Only the cap at 270 has any effect.
        val angle = if (drawCurrentPowerAngle < 270) {
            Math.round(drawCurrentPowerAngle * 10f) / 10f
        }else {
            270f
        }

        // centerY also uses width, which matches the square layout from onMeasure.
        val centerX = width / 2.0f
        val centerY = width / 2.0f

        //外环
        paint.color = outerRingColor
        // The inner disc is painted over the outer one, which leaves a band of outerRingColor
        // around it.
        canvas.drawCircle(centerX, centerY, outerRingRadius, paint)
        //内环
        paint.color = innerRingColor
        canvas.drawCircle(centerX, centerY, innerRingRadius, paint)
        //设置颜色
        val currentColor = getPowerPercentColor(currentPowerPercentage)
        //圆弧颜色
        progressPaint.color = currentColor
        //百分比数字
        percentageNumTextPaint.color = currentColor
        //百分比单位
        percentageUnitTextPaint.color = currentColor



        //底
        canvas.drawArc(progressRect, startAngle, 270f, false, allArcPaint)
        //画弧
        canvas.drawArc(progressRect, startAngle, angle, false, progressPaint)

        //百分比数字
        val percentageNum = currentPowerPercentage.toString()
        // The number is centred on the view. The "%" is drawn half the number's width plus the
        // spacing to the right, and since it is centre-aligned that offset is its midpoint.
        canvas.drawText(percentageNum, centerX, percentageTextY, percentageNumTextPaint)

        //百分比单位
        canvas.drawText("%", centerX + percentageNumTextPaint.measureText(percentageNum) / 2 + percentageNumAndUnitTextSpace
                , percentageTextY, percentageUnitTextPaint)

        //绘制功率数字
        val currentPowerText = currentPower.toString()
        // The width is measured from the number even when "-" is drawn, so the "w" unit stays in
        // the same position either way.
        val currentPowerTextWidth = currentPowerTextPaint.measureText(currentPowerText)

        if (isBikeConnected){
            canvas.drawText(currentPowerText, centerX, currentPowerTextY, currentPowerTextPaint)
        } else {
            canvas.drawText("-", centerX, currentPowerTextY, currentPowerTextPaint)
        }

        //绘制单位
        canvas.drawText("w", centerX + currentPowerTextWidth / 2 + currentPowerNumAndUnitTextSpace, currentPowerTextY, currentPowerUnitTextPaint)

        // The average line uses a fixed white paint and the same centre alignment as the other
        // text.
        canvas.drawText("平均   $avgPowerPercentage%", centerX, avgTextY, avgNumTextPaint)
    }
}
