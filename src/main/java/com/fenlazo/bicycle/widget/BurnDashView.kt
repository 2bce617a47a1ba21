/*
 * Draws a 240-degree gauge for a burn value: a background arc, a gradient progress arc over it,
 * optional tick marks, the value as centred text with a label beneath, and a bitmap marker at the
 * progress end. setData stores the value and drives setAnimation, which maps it to an angle and
 * requests a redraw; onDraw reads that angle plus the stored value. onMeasure runs calculateSize
 * after every measure pass, which fits the arc rectangle, caches the sweep gradient per width and
 * re-applies the paints. Drawing puts the centre at half the width on both axes, so the square
 * layout from onMeasure matters.
 */
package com.fenlazo.bicycle.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.fenlazo.support.utils.DensityUtils
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import lorlavex.yesoulmobile.R

class BurnDashView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * 开始角度
     */
    private val startAngle = 150f

    /**
     * 总体角度
     */
    private val sweepAngle = 240f

    /**
     * 画笔
     */
    private val progressPaint = Paint()
    /**
     * setPain gives it the arc width as stroke, but drawTike replaces that with mTikeStrokeWidth
     * on every call.
     */
    private val tikePaint = Paint()//刻度画笔
    private val titleTextPaint = Paint()//标题文字画笔
    private val tipTextPaint = Paint()
    private val currentTextPaint = Paint()//燃力值数值画笔
    private val allArcPaint = Paint()//背景圆环的画笔
    /**
     * Shared by both arcs; calculateSize insets it by half the stroke width so the stroked ring
     * stays inside the view.
     */
    private val progressRect = RectF()

    private var progressArcWidth: Int = 20//圆环的宽度
    private var outerRingSpacing: Int = 40//最外环与大圆圆环的间距
    private var innerRingSpacing: Int = 20//大圆与最内环的间距
    private var percentageUnitTextSize: Int = 20// 百分比符号的大小单位
    private var spmTitleTextSize: Int = 20//title大小单位
    private var currentSpmTextSize: Int = 80//当前数值文字大小
    private var currentUpdateTextSize: Int = 22
    private var bitmapWidth: Int = 0
    private var currentPowerNumAndUnitTextSpace: Int = 20//当前功率与单位之间的间距

    private var mTikeWidth = DensityUtils.dp2px(8f) * 1f//刻度宽度（所有）
    private var mTikeStrokeWidth = 1//刻度线的宽度
    private var progressBgColor: Int = Color.WHITE//进度条的背景色
    private var avgNumTextSize: Int = 20//title的文字大小
    private var textColor: Int = Color.WHITE //文字颜色
    private val mMatrix = Matrix()
    private var percentageTextY = 0f//百分比的Y

    private var spmUnitTextY = 0f//单位所在的Y

    private var currentSpmTextY = 0f

    private var currentUpdateTextY = 0f

    private var drawKedu = true;//是否绘制刻度

    //私有变量
    private var currentAngle = 0.0f          //当前进度走到的位置
    private var lastCurrentPowerAngle = 0.0f //上一次的进度角度
    /**
     * Truncated integer copy of currentAngle that onDraw uses as the progress sweep, so 97.9
     * degrees becomes 97.
     */
    private var drawCurrentPowerAngle = 0   //绘制的角度

    /**
     * Becomes true after the first setData; later calls jump straight to the new value instead of
     * animating.
     */
    private var isPlayAnimation = false

    private var mDrawableRes: Drawable? = null
    private var mBitmapRes: Bitmap? = null


    //数值
    private var burnIndex: Float = 0f
    private val colorArray = intArrayOf(Color.parseColor("#FFDE6E"), Color.parseColor("#FA8E52"), Color.parseColor("#F26F66"))
    /**
     * Positions are fractions of a full turn; with the 143-degree rotation from calculateSize the
     * colours sit at 143, about 233 and about 262 degrees, and past 0.33 the last colour holds, so
     * roughly the final 128 degrees of the arc use it alone.
     */
    private var positionArray = floatArrayOf(0.0f, 0.25f, 0.33f)
    /**
     * This becomes true once the gradient shader is built. The shader is then rebuilt only when
     * the measured width changes.
     */
    var initCalculateSize = false
    private var gradientWidth = 0
    private var burnAnimator: ValueAnimator? = null
    private var maxAngleSpm = 50

    init {
        obtainStyleAttrs(attrs)

        setPain()
    }

    /**
     * Reads attributes by index within R.styleable.BurnDashView, each default applying when the
     * attribute is absent; init calls this before setPain so the paints pick up these sizes and
     * colours.
     */
    private fun obtainStyleAttrs(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BurnDashView)
        mDrawableRes = typedArray.getDrawable(3)
        progressArcWidth =
                typedArray.getDimensionPixelSize(6, DensityUtils.dp2px(10f))//圆环的宽度

        outerRingSpacing =
                typedArray.getDimensionPixelSize(5, DensityUtils.dp2px(20f))//最外环与大圆圆环的间距

        innerRingSpacing =
                typedArray.getDimensionPixelSize(4, DensityUtils.dp2px(20f))//大圆与最内环的间距

        percentageUnitTextSize =
                typedArray.getDimensionPixelSize(6, DensityUtils.dp2px(20f))//百分比符号的大小单位

        avgNumTextSize =
                typedArray.getDimensionPixelSize(0, DensityUtils.dp2px(20f))//title的文字大小

        currentSpmTextSize =
                typedArray.getDimensionPixelSize(7, DensityUtils.dp2px(20f))//当前数值的文字大小

        currentUpdateTextSize =
                typedArray.getDimensionPixelSize(0, DensityUtils.dp2px(20f))

        mTikeStrokeWidth = typedArray.getDimensionPixelSize(9, DensityUtils.dp2px(3f))//刻度线的宽度

        progressBgColor = typedArray.getColor(1, Color.WHITE)

        typedArray.recycle()
        // Only a BitmapDrawable yields a bitmap here; any other drawable, or none, leaves
        // mBitmapRes null and the non-null assertion in onDraw throws.
        mBitmapRes = if (mDrawableRes is BitmapDrawable) (mDrawableRes as BitmapDrawable).bitmap else null
    }

    /**
     * Copies the current size and colour fields into the paints; calculateSize calls it again
     * after measuring, so the typeface is also reloaded from assets on each measure pass.
     */
    private fun setPain() {
        allArcPaint.isAntiAlias = true
        allArcPaint.style = Paint.Style.STROKE
        allArcPaint.strokeWidth = progressArcWidth.toFloat()
        allArcPaint.color = progressBgColor
        allArcPaint.strokeCap = Paint.Cap.ROUND
        allArcPaint.strokeJoin = Paint.Join.ROUND

        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeJoin = Paint.Join.ROUND
        progressPaint.strokeWidth = progressArcWidth.toFloat()

        tikePaint.isAntiAlias = true
        tikePaint.style = Paint.Style.STROKE
        tikePaint.strokeCap = Paint.Cap.ROUND
        tikePaint.strokeJoin = Paint.Join.ROUND
        tikePaint.strokeWidth = progressArcWidth.toFloat()
        tikePaint.color = Color.parseColor("#D7D7D7")

        titleTextPaint.isAntiAlias = true
        titleTextPaint.style = Paint.Style.FILL
        titleTextPaint.color = Color.parseColor("#7a000000")
        titleTextPaint.textSize = avgNumTextSize.toFloat()
        titleTextPaint.textAlign = Paint.Align.CENTER


        tipTextPaint.isAntiAlias = true
        tipTextPaint.style = Paint.Style.FILL
        tipTextPaint.color = textColor
        tipTextPaint.textSize = avgNumTextSize.toFloat()
        tipTextPaint.textAlign = Paint.Align.CENTER


        currentTextPaint.isAntiAlias = true
        currentTextPaint.style = Paint.Style.FILL
        currentTextPaint.color = textColor
        currentTextPaint.textSize = currentSpmTextSize.toFloat()
        currentTextPaint.textAlign = Paint.Align.CENTER
        currentTextPaint.typeface = Typeface.createFromAsset(context.assets, "opposans-ultraitalic.ttf")


        bitmapWidth = context.resources.getDimensionPixelOffset(R.dimen.dp_14)
    }

    /**
     * Text sizes scale against a 344-wide layout: a width of 688 gives whRatio 2, a 40px percent
     * size and a 14px gap between number and unit.
     */
    private fun calculateSize() {

        val width = measuredWidth
        val height = measuredHeight
        //根据UI里面百分比缩放
        val whRatio = width.toFloat() / 344f
        percentageUnitTextSize = (20 * whRatio).toInt()
        currentPowerNumAndUnitTextSpace = (7 * whRatio).toInt()
        spmTitleTextSize = (15 * (width.toFloat() / 323f)).toInt()
        // A stroke is centred on its path, so half of it is inset on each side; with a 20px arc in
        // a 300px square the ring path spans 10 to 290.
        progressRect.left = progressArcWidth / 2f
        progressRect.top = progressArcWidth / 2f
        progressRect.right = width - progressArcWidth / 2f
        progressRect.bottom = height - progressArcWidth / 2f

        if (!initCalculateSize || gradientWidth != width) {
            val gradient = SweepGradient(
                (width / 2).toFloat(), (width / 2).toFloat(),
                colorArray, positionArray
            )
            mMatrix.reset()
            // The sweep gradient begins at 0 degrees, so rotating it by startAngle - 7 = 143 puts
            // its first colour just ahead of the arc start; the centre uses width / 2 on both
            // axes, matching the square layout.
            mMatrix.postRotate(startAngle - 7, (width / 2).toFloat(), (width / 2).toFloat())
            gradient.setLocalMatrix(mMatrix)
            progressPaint.shader = gradient
            initCalculateSize = true
            gradientWidth = width
        }


        percentageTextY = (outerRingSpacing + progressArcWidth + innerRingSpacing.toFloat() + spmTitleTextSize.toFloat()
                + (width / 344) * 18)
        // Vertical step scaled from a 226-high layout (226px height gives 18px); the number and
        // update rows sit one step above the unit row.
        val unitSpace = height / 226f * 18f
        spmUnitTextY = height - (outerRingSpacing + progressArcWidth + innerRingSpacing + unitSpace)
        currentSpmTextY = spmUnitTextY - unitSpace
        currentUpdateTextY = spmUnitTextY - unitSpace
        setPain()
        invalidate()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //取出宽度的确切数值
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        //取出宽度的测量模式
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)

        //取出高度的确切数值
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        //取出高度的测量模式
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)


        // With an exact width and a free height, the height becomes width minus horizontal padding
        // plus vertical padding, so 300 wide with no padding measures 300 high.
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

        calculateSize()

    }


    /**
     * 设置燃力值，isKedu 控制是否绘制刻度
     */

    fun setData(burn: Float, isKedu: Boolean = true) {
        this.burnIndex = burn
        drawKedu = isKedu
        // The shown value is clamped to at least 1, so setData(0.5f) displays 1.0 while the arc
        // below animates from the raw 0.5, reaching 48 degrees.
        this.burnIndex = if (burn < 1) 1f else burn

        if (isShown) {
            invalidate()
        }

        // After the first call the running animator is cancelled and the angle jumps to the new
        // value at once.
        if (isPlayAnimation) {
            burnAnimator?.cancel()
            setAnimation(burn)
        } else {
            // Runs for 1000 ms toward burn, passing each intermediate value through setAnimation.
            val creator = ValueAnimator.ofFloat(burn)
            creator.duration = 1000
            creator.addUpdateListener { animation ->
                setAnimation(animation.animatedValue as Float)
            }
            creator.start()
            burnAnimator = creator

            isPlayAnimation = true
        }

    }

    // 燃力值 0..2.5 映射到 0..sweepAngle
    private fun setAnimation(burnIndex: Float) {
        val max = 2.5f
        lastCurrentPowerAngle = currentAngle
        // Linear map clamped at both ends: burn 1.25 gives 1.25 / 2.5 × 240 = 120 degrees, 3.0
        // gives the full 240 and a negative value gives 0.
        currentAngle = when {
            burnIndex <= 0 -> 0f
            burnIndex >= max -> sweepAngle
            else -> (burnIndex.toDouble() / max * sweepAngle).toFloat()
        }
        drawCurrentPowerAngle = currentAngle.toInt()//将角度转换

        if (isShown) {
            invalidate()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // setData and setAnimation skip invalidate while the view is not shown, so becoming
        // visible redraws the latest state.
        if (visibility == View.VISIBLE) invalidate()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (null == canvas) return
        // Times 10, rounded and divided by 10, an int angle keeps its whole value; anything from
        // 240 up is capped so the progress arc stays within the background arc.
        val angle = when {
            drawCurrentPowerAngle < sweepAngle ->
                ((drawCurrentPowerAngle * 10f).roundToInt() / 10f)

            else -> sweepAngle
        }

        // Both centre coordinates come from the width, giving a centre of (width / 2, width / 2).
        val width: Float = this.width / 2f
        val height: Float = this.width / 2f
        allArcPaint.strokeWidth = progressArcWidth.toFloat()
        progressPaint.strokeWidth = progressArcWidth.toFloat()
        allArcPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeCap = Paint.Cap.ROUND


        // Background ring first, so the progress arc with the same rect and start paints over it.
        canvas.drawArc(progressRect, startAngle, sweepAngle, false, allArcPaint)
        canvas.drawArc(progressRect, startAngle, angle, false, progressPaint)


        allArcPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeCap = Paint.Cap.ROUND

        if (drawKedu) drawTike(canvas, sweepAngle.toInt(), tikePaint)

        val burnIndexValue = burnIndex.toString()
        currentTextPaint.color = Color.BLACK
        canvas.drawText(
            burnIndexValue, width,
            height - context.resources.getDimension(R.dimen.dp_4), currentTextPaint
        )


        val burnBounds = Rect()

        val burnLen = burnIndexValue.length
        // The end index works out to 1, so only the first character is measured; its height places
        // the label below.
        currentTextPaint.getTextBounds(burnIndexValue, 0, burnLen - (burnLen - 1), burnBounds)


        // For a 40px glyph height the label baseline is centre + 20 + 10 = centre + 30, both terms
        // using integer division.
        canvas.drawText(
            "燃力值", width, (height + burnBounds.height() / 2) + burnBounds.height() / 4,
            titleTextPaint
        )




        tipTextPaint.alpha = 50
        // 进度末端指示图标的位置
        val tx = (((360 - sweepAngle) / 2 + angle) / 180f).toDouble() * Math.PI
        // Since 1.24 × 0.4 ≈ 0.5, the radius half-width - 1.24 × imgRadio sits almost on the
        // ring's centre line; a 20px arc gives a 16px marker pulled in 9.92px.
        val imgRadio = 0.4f * progressArcWidth
        val mLeft = width - (width - 1.24f * imgRadio) * sin(tx).toFloat()
        val mTop = height + (width - 1.24f * imgRadio) * cos(tx).toFloat()
        mRect.set(
            (mLeft - imgRadio).toInt(),
            (mTop - imgRadio).toInt(),
            (mLeft + imgRadio).toInt(),
            (mTop + imgRadio).toInt()
        )
        canvas.drawBitmap(mBitmapRes!!, null, mRect, allArcPaint)
    }

    private val mRect = Rect()

    /**
     * Draws 26 ticks: rotating the canvas 240 degrees about the centre moves the top-centre point
     * to canvas angle 150, the arc start, then 25 steps of 9.6 degrees reach 390, the arc end.
     * Loop indices 4, 9, 14 and 19 are steps 5, 10, 15 and 20, every 48 degrees or each 0.5 of
     * burn value, and get the long tick.
     */
    private fun drawTike(canvas: Canvas, endAngle: Int, mPaint: Paint) {
        if (endAngle == 0) {
            return
        }
        val mHeight = context.resources.getDimension(R.dimen.dp_25)
        val indexList = arrayListOf(4, 9, 14, 19)
        //画刻度线
        mPaint.strokeWidth = mTikeStrokeWidth * 1f
        // save and restore keep these rotations away from the text and marker drawn afterwards.
        canvas.save()
        canvas.rotate(240f, width / 2f, height / 2f)

        val tikHeight = context.resources.getDimension(R.dimen.dp_4)
        val tiplongHeight = context.resources.getDimension(R.dimen.dp_10)


        var y = mHeight
        // Tick at the start position, drawn before any step rotation, always short.
        canvas.drawLine(width / 2f, 0f + y, width / 2f, y + tikHeight, mPaint)
        for (i in 0..24) {
            y = if (indexList.contains(i)) {
                mHeight + tiplongHeight
            } else {
                mHeight + tikHeight
            }
            canvas.rotate(240f / 25f, width / 2f, height / 2f)
            canvas.drawLine(width / 2f, 0f + mHeight, width / 2f, y, mPaint)
        }

        canvas.restore()

    }


}
