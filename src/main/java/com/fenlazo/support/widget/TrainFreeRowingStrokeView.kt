/*
 * Draws a circular strokes-per-minute gauge: two filled discs, a dark 270° track, and over it a
 * progress arc whose sweep and color come from the latest stroke rate, plus a title, the number
 * and an "spm" unit. setData turns a stroke rate into a target angle, clamped to 0–270° against
 * maxAngleSpm, stores the connection and pause flags, and redraws. onMeasure makes the height
 * follow the width, then calculateSize scales every spacing, text size and the arc rectangle from
 * the measured width and rebuilds the paints through setPain. onDraw reads only the stored fields,
 * so any change must go through setData or calculateSize followed by invalidate.
 */
package com.fenlazo.support.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.fenlazo.support.R
import com.fenlazo.support.utils.DensityUtils
import kotlin.math.PI
import kotlin.math.roundToInt

class TrainFreeRowingStrokeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Band colors returned by getPowerPercentColor; the same color paints both the progress arc
     * and the rate number.
     */
    private val colorGray: Int = Color.parseColor("#C0C0C1")
    private val colorBlue: Int = Color.parseColor("#3BA8ED")
    private val colorGreen: Int = Color.parseColor("#39B052")
    private val colorYellow: Int = Color.parseColor("#F3C200")
    private val colorRed: Int = Color.parseColor("#D52020")
    /**
     * Android measures angles clockwise from 3 o'clock, so the 270° sweep runs from lower left
     * over the top to lower right, leaving the gap at the bottom.
     */
    private val startAngle = 135f //开始的角度
    private val paint = Paint()//底下两个内环的画笔
    private val progressPaint = Paint()//画进度的画笔
    private val spmTitleTextPaint = Paint()//标题的画笔
    private val avgNumTextPaint = Paint()//画单位spm的画笔
    private val currentSpmTextPaint = Paint()//画当前桨频的画笔
    private val currentSpmUnitTextPaint = Paint()//当前桨频单位的画笔
    private val allArcPaint = Paint()
    private val progressRect = RectF()//进度条的范围
    private var progressArcWidth = 20//进度条的宽度
    private var outerRingSpacing = 40//外环据边界的距离
    private var innerRingSpacing = 20//内环据边界的距离
    private var outerRingRadius = 20f//外环的半径
    private var innerRingRadius = 20f//内环的半径
    private var percentageUnitTextSize = 20//百分比数值的大小
    private var spmTitleTextSize = 20//标题文字的大小
    private var percentageNumAndUnitTextSpace = 20//百分比数值和单位的间距
    private var currentSpmTextSize = 20//当前桨频的文字大小
    private var currentSpmUnitTextSize = 20//当前桨频单位的文字大小
    private var currentPowerNumAndUnitTextSpace = 20//当前数值和单位的间距
    private var avgNumTextSize = 20//单位spm的文字大小
    /**
     * -1 is the ARGB int 0xFFFFFFFF, opaque white.
     */
    private var textColor = -1
    private var outerRingColor: Int
    private var innerRingColor: Int
    private var arcRius = 20f//圆弧的半径
    /**
     * Filled in by calculateSize; nothing in onDraw reads it.
     */
    private var arcMarginAngle = 0f//背景圆弧的弧度
    private var percentageTextY = 0f//标题的y轴
    private var currentSpmTextY = 0f//当前桨频的y轴
    private var spmUnitTextY = 0f//单位spm的y轴
    private var isPause = false
    private var currentAngle = 0f//进度
    /**
     * Start value for setAnimator; setData copies the previous target here before it computes the
     * new one.
     */
    private var lastCurrentPowerAngle = 0f//上一次的进度
    private var isDeviceConnected = false
    private var maxAngleSpm = 0//最大角度对应的桨频
    private var currentSpm = 0//当前桨频
    private var avgSpm = 0
    /**
     * Whole-degree sweep that onDraw actually draws; setData sets it directly and setAnimator
     * steps it through intermediate values.
     */
    private var drawCurrentPowerAngle = 0
    private lateinit var animator: ValueAnimator

    /**
     * Copies the current size fields into the paints, so it must run again after those fields
     * change; both init and calculateSize call it.
     */
    private fun setPain() {
        paint.isAntiAlias = true
        // The fill color is only a default: onDraw sets this paint to the ring colors before
        // drawing each disc.
        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 10f

        allArcPaint.isAntiAlias = true
        allArcPaint.style = Paint.Style.STROKE
        allArcPaint.strokeWidth = progressArcWidth.toFloat()
        allArcPaint.color = Color.parseColor("#313131")
        allArcPaint.strokeCap = Paint.Cap.ROUND
        allArcPaint.strokeJoin = Paint.Join.ROUND

        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeJoin = Paint.Join.ROUND
        progressPaint.strokeWidth = progressArcWidth.toFloat()

        spmTitleTextPaint.isAntiAlias = true
        spmTitleTextPaint.style = Paint.Style.FILL
        spmTitleTextPaint.color = textColor
        spmTitleTextPaint.textSize = spmTitleTextSize.toFloat()
        spmTitleTextPaint.textAlign = Paint.Align.CENTER

        avgNumTextPaint.isAntiAlias = true
        avgNumTextPaint.style = Paint.Style.FILL
        avgNumTextPaint.color = textColor
        avgNumTextPaint.textSize = avgNumTextSize.toFloat()
        avgNumTextPaint.textAlign = Paint.Align.CENTER

        currentSpmTextPaint.isAntiAlias = true
        currentSpmTextPaint.style = Paint.Style.FILL
        currentSpmTextPaint.color = textColor
        currentSpmTextPaint.textSize = currentSpmTextSize.toFloat()
        currentSpmTextPaint.textAlign = Paint.Align.CENTER

        currentSpmUnitTextPaint.isAntiAlias = true
        currentSpmUnitTextPaint.style = Paint.Style.FILL
        currentSpmUnitTextPaint.color = textColor
        currentSpmUnitTextPaint.textSize = currentSpmUnitTextSize.toFloat()
        currentSpmUnitTextPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * 计算空间大小
     */
    private fun calculateSize() {
        // Reads the sizes settled by the final super.onMeasure call, so it must run after that
        // call.
        val width = measuredWidth
        val height = measuredHeight
        // Scale factor against a 344-pixel-wide reference design. At width 344 it is 1, giving
        // spacing 38, arc width 20, inner spacing 16 and number text size 60.
        val irateSize = width / 344f
        //圆环的
        this.outerRingSpacing = (38 * irateSize).toInt()
        this.progressArcWidth = (20 * irateSize).toInt()
        this.innerRingSpacing = (16 * irateSize).toInt()
        this.percentageUnitTextSize = (20 * irateSize).toInt()
        this.percentageNumAndUnitTextSpace = (10 * irateSize).toInt()
        this.avgNumTextSize = (18 * irateSize).toInt()
        this.currentSpmUnitTextSize = (13 * irateSize).toInt()
        this.currentSpmTextSize = (60 * irateSize).toInt()
        this.currentPowerNumAndUnitTextSpace = (7 * irateSize).toInt()
        // Uses a different reference width (323). At width 344 this gives 15 * 1.065 = 15.97,
        // truncated to 15.
        this.spmTitleTextSize = (15 * (width / 323f)).toInt()
        //圆环
        progressRect.left = outerRingSpacing + progressArcWidth / 2f
        progressRect.top = outerRingSpacing + progressArcWidth / 2f
        progressRect.right = (width - outerRingSpacing - progressArcWidth / 2f)
        progressRect.bottom = width - outerRingSpacing - progressArcWidth / 2f
        outerRingRadius = width / 2f
        arcRius = outerRingRadius-outerRingSpacing
        // At width 344: 172 - 38 - 16 - 20 = 98.
        innerRingRadius = width / 2f - outerRingSpacing - innerRingSpacing - progressArcWidth
        // At width 344: 38 + 20 + 16 + 15 + 18 = 107.
        percentageTextY = outerRingSpacing + progressArcWidth + innerRingSpacing + spmTitleTextSize + (width / 344f * 18f)
        // Measured up from the bottom with a 226-pixel height reference. For height 226: 226 - (38
        // + 20 + 16 + 40) = 112, and the number below then sits 18 higher, at 94.
        spmUnitTextY = height - (outerRingSpacing + progressArcWidth  + innerRingSpacing + (40f * (height / 226f)))
        currentSpmTextY = spmUnitTextY - ((height / 226f) * 18)
        // Treats the stroke width as an arc length at radius arcRius and converts it to degrees.
        // At width 344: 20 * 180 / π / 134 ≈ 8.55°.
        arcMarginAngle = ((progressArcWidth * 180).toDouble() / PI / arcRius).toFloat()//背景圆弧的弧度
        setPain()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpeMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpeSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpeMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpeSize = MeasureSpec.getSize(heightMeasureSpec)
        // When only the width is exact, the height becomes width minus horizontal padding plus
        // vertical padding. For example, width 400 with 10 px left and right padding and no
        // vertical padding gives a height of 380. Otherwise the parent's height spec is kept.
        super.onMeasure(
                widthMeasureSpec,
                if (widthSpeMode == MeasureSpec.EXACTLY && heightSpeMode != MeasureSpec.EXACTLY) MeasureSpec.makeMeasureSpec(
                        widthSpeSize - paddingLeft - paddingRight + paddingBottom + paddingTop,
                        MeasureSpec.EXACTLY
                ) else heightMeasureSpec
        )
        calculateSize()
    }

    /**
     * 设置值
     * @param spm 当前桨频
     */
    fun setData(spm: Int, isPauseFianl: Boolean, isConnectedFinal: Boolean) {
        // Flags and rate are stored even when the view is hidden; onVisibilityChanged redraws them
        // once it shows again.
        this.isPause = isPauseFianl
        this.lastCurrentPowerAngle = currentAngle
        this.isDeviceConnected = isConnectedFinal
        // Maps the rate onto 0–270° against maxAngleSpm (50 from init): spm 20 gives 20/50 * 270 =
        // 108°, spm 60 or more clamps to 270°, and zero or negative gives 0°.
        if (spm <= 0) {
            currentAngle = 0f
        } else if (spm >= this.maxAngleSpm) {
            currentAngle = 270f
        }else{
            currentAngle=  (spm * 1f / this.maxAngleSpm) * 270f
        }
        // Negative rates are shown as 0; rates above maxAngleSpm keep their real value in the text
        // even though the arc is full.
        if (spm < 0) {
            currentSpm = 0
        } else {
            currentSpm = spm
        }
        // Truncates toward zero: spm 7 gives 37.8°, which is drawn as 37°.
        this.drawCurrentPowerAngle = this.currentAngle.toInt()
        if (isShown) {
            invalidate()
        }

    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Needed because setData skips invalidate while the view is not shown.
        if (visibility == View.VISIBLE) {
            invalidate()
        }
    }
    /**
     * Eases the drawn sweep linearly from the previous target to the current one over 600 ms,
     * storing each frame as a whole degree and redrawing.
     */
    private fun setAnimator() {
        if (animator != null) {
            // Stops the running animation and detaches its listener so it no longer writes
            // drawCurrentPowerAngle while the new one runs.
            animator.pause()
            this.animator.removeAllUpdateListeners()
        }
        animator = ValueAnimator.ofFloat(lastCurrentPowerAngle,currentAngle)
        animator.duration = 600
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val c = it.animatedValue
            when (c) {
                is Float -> {
                    this.drawCurrentPowerAngle = c.toInt()
                    invalidate()
                }
            }
        }
        animator.start()
    }

    /**
     * Bands are upper-inclusive: up to 20 gray, 21–25 blue, 26–30 green, 31–35 yellow, above 35
     * red. For example, 28 is green.
     */
    protected fun getPowerPercentColor(spm: Int): Int {
        if (spm <= 20) { //不达标
            return colorGray
        } else if (spm <= 25) {
            return colorBlue
        } else if (spm <= 30) {
            return colorGreen
        } else if (spm <= 35) {
            return colorYellow
        }
        return colorRed
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // Caps the sweep at 270°; below that, rounding to one decimal leaves the integer angle
        // unchanged.
        val currentAngle = if (this.drawCurrentPowerAngle < 270) ((10f * this.drawCurrentPowerAngle).roundToInt().toFloat() / 10.toFloat()) else 270f//当前显示的角度
        val cX = width / 2f
        // Uses width rather than height, matching the square arc rectangle at the top of the view.
        val cY = width / 2f
        paint.color = outerRingColor
        // outerRingRadius is half the width, so this disc fills the view's full width.
        canvas.drawCircle(cX, cY, outerRingRadius, paint)
        paint.color = innerRingColor
        canvas.drawCircle(cX, cY, innerRingRadius, paint)
        val currentPercentColor = getPowerPercentColor(currentSpm)
        progressPaint.color = currentPercentColor
        // The full 270° track is drawn first so the colored progress covers it.
        canvas.drawArc(progressRect, startAngle, 270f, false, allArcPaint)
        // While paused only the empty track is visible.
        if(!isPause) {
            canvas.drawArc(progressRect, startAngle, currentAngle, false, progressPaint)
        }
        canvas.drawText("桨频", cX, percentageTextY, spmTitleTextPaint)
        val spmText = currentSpm.toString()
        // The number shows only when connected and not paused; both other cases show "--" in
        // white.
        if (isDeviceConnected) {
            if (isPause) {
                currentSpmTextPaint.color = Color.WHITE
                canvas.drawText("--", cX, currentSpmTextY, currentSpmTextPaint)
            }else{
                currentSpmTextPaint.color = currentPercentColor
                canvas.drawText(spmText, cX, currentSpmTextY, currentSpmTextPaint)
            }
        }else{
            currentSpmTextPaint.color = Color.WHITE
            canvas.drawText("--", cX, currentSpmTextY, currentSpmTextPaint)
        }
        canvas.drawText("spm", cX, spmUnitTextY, avgNumTextPaint)
    }

    /**
     * Attribute values are read from the TrainFreeRidingPowerView styleable with dp defaults, but
     * calculateSize replaces them with width-scaled values on every measure.
     */
    init {
        outerRingColor = Color.parseColor("#0E0F14")
        innerRingColor = Color.parseColor("#0E0F14")
        arcRius = 20f
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TrainFreeRidingPowerView)
        this.progressArcWidth = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_progressArcWidth, DensityUtils.dp2px(10f))
        this.outerRingSpacing = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_outerRingSpacing, DensityUtils.dp2px(20f))
        this.innerRingSpacing = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_innerRingSpacing, DensityUtils.dp2px(20f))
        this.percentageUnitTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_percentageTextSize, DensityUtils.dp2px(20f))
        this.avgNumTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_avgNumTextSize, DensityUtils.dp2px(20f))
        this.currentSpmTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_currentPowerTextSize, DensityUtils.dp2px(20f))
        this.currentSpmUnitTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_currentPowerUnitTextSize, DensityUtils.dp2px(60f))
        array.recycle()
        setPain()
        // Starts paused, so no progress arc is drawn until setData clears the flag.
        this.isPause = true
        this.maxAngleSpm = 50
        // Gives the lateinit animator a value so that setAnimator can pause and replace it on its
        // first call.
        animator = ValueAnimator.ofFloat(0f, 1f)
    }
}
