/*
 * Draws a health-score gauge: a translucent 250° track starting at 145°, a white arc over it sized
 * by a 0–100 value, tick marks along both, a title, the value (or "--" when there is none) with a
 * small label beside it, and an update-time line at the bottom. setData stores the values and
 * starts a ValueAnimator. Each frame of that animator calls setAnimation, which turns the value
 * into drawCurrentPowerAngle, and onDraw reads that field. On every measure pass, calculateSize
 * rescales all sizes from the measured width and recomputes the arc rect and text baselines. It
 * then rebuilds the paints, so layout must run before a meaningful draw.
 */
package com.fenlazo.bicycle.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.fenlazo.support.utils.DensityUtils
import lorlavex.yesoulmobile.R

class UserbodyDashBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr){
    //startAngle、sweepangle不可修改
    private val startAngle = 145f
    /**
     * 145° + 250° ends at 395° (35°), leaving a 110° gap centred on 90°, which is straight down in
     * canvas angles.
     */
    private val sweepangle = 250f
    private var progressPaint = Paint()
    private var titleTextPaint = Paint()
    private var tipTextPaint = Paint()
    private var currentTextPaint = Paint()
    private var currentUpdateTextPaint = Paint()
    private var allArcPaint = Paint()
    private val progressRect = RectF()
    private var progressArcWidth = 20
    private var outerRingSpacing = 40
    private var innerRingSpacing = 20

    private var percentageUnitTextSize = 20

    private var percentageTextY = 0f

    private var spmTitleTextSize = 20
    private var currentSpmTextSize = 80
    private var currentUpdateTextSize = 22//最近更新大小
    private var currentSpmUnitTextSize = 20
    private var currentPowerNumAndUnitTextSpace = 20
    private var spmUnitTextY = 0f

    private var currentUpdateTextY = 0f
    private var currentSpmTextY = 0f

    /**
     * Length in pixels of each tick line drawn by drawTike.
     */
    private var mTikeWidth = DensityUtils.dp2px(8f)*1f
    private var mTikeStrokeWidth = 3
    private var mTikeAngle = 5

    //更新时间
    private var mUpdateTime =" "

    private var avgNumTextSize = 20
    private var textColor = Color.WHITE

    private var healthIndexUpdate = ""

    init {
        // Attributes are read by raw styleable index, and each falls back to a dp default when not
        // set in XML.
        val a = context.obtainStyledAttributes(attrs, R.styleable.UserbodyDashBoardView)

        progressArcWidth = a.getDimensionPixelSize(7,
            DensityUtils.dp2px(10f))

        outerRingSpacing = a.getDimensionPixelSize(4,
            DensityUtils.dp2px(20f))
        innerRingSpacing = a.getDimensionPixelSize(3,
            DensityUtils.dp2px(20f))

        percentageUnitTextSize = a.getDimensionPixelSize(6,
            DensityUtils.dp2px(20f))

        avgNumTextSize = a.getDimensionPixelSize(0,
            DensityUtils.dp2px(20f))
        currentSpmTextSize = a.getDimensionPixelSize(1,
            DensityUtils.dp2px(20f))
        currentUpdateTextSize = a.getDimensionPixelSize(0,
            DensityUtils.dp2px(20f))
        currentSpmUnitTextSize= a.getDimensionPixelSize(2,
            DensityUtils.dp2px(60f))

        mTikeStrokeWidth = a.getDimensionPixelSize(4,
            DensityUtils.dp2px(3f))

        mTikeAngle = a.getDimensionPixelSize(3,
            DensityUtils.dp2px(5f))

        a.recycle()
        // Paints are built here from the XML sizes, and built again by calculateSize once real
        // sizes are known.
        setPain()
    }

    private var maxAngleSpm = 50

    private var animator = ValueAnimator.ofFloat(0f, 1f)

    private val colorWhite = Color.parseColor("#FFFFFF")

    private fun setPain() {
        //进度条底 画笔
        allArcPaint.isAntiAlias = true
        allArcPaint.style = Paint.Style.STROKE
        allArcPaint.strokeWidth = progressArcWidth.toFloat()
        // Alpha 110 of 255 gives a see-through white track under the progress arc.
        allArcPaint.color = Color.argb(110, 255, 255, 255)
        allArcPaint.strokeCap = Paint.Cap.ROUND
        allArcPaint.strokeJoin = Paint.Join.ROUND
        //进度条线 画笔
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeJoin = Paint.Join.ROUND
        progressPaint.strokeWidth = progressArcWidth.toFloat()
        //标题 画笔
        titleTextPaint.isAntiAlias = true
        titleTextPaint.style = Paint.Style.FILL
        titleTextPaint.color = textColor
        titleTextPaint.textSize = context.resources.getDimension(R.dimen.dp_14)
        titleTextPaint.textAlign = Paint.Align.CENTER

        //更新时间 画笔
        tipTextPaint.isAntiAlias = true
        tipTextPaint.style = Paint.Style.FILL
        tipTextPaint.color = textColor
        tipTextPaint.textSize = avgNumTextSize.toFloat()
        tipTextPaint.textAlign = Paint.Align.CENTER

        //当前数值 画笔
        currentTextPaint.isAntiAlias = true
        currentTextPaint.style = Paint.Style.FILL
        currentTextPaint.color = textColor
        currentTextPaint.textSize = currentSpmTextSize.toFloat()
        currentTextPaint.textAlign = Paint.Align.CENTER
        // The asset typeface is loaded again on every setPain call, which happens once in init and
        // once per measure pass.
        currentTextPaint.typeface= Typeface.createFromAsset(context.assets, "ESPYXN_DINEngschriftStd.ttf")

        //最近更新 画笔
        currentUpdateTextPaint.isAntiAlias = true
        currentUpdateTextPaint.style = Paint.Style.FILL
        currentUpdateTextPaint.color = textColor
        currentUpdateTextPaint.textSize = currentUpdateTextSize.toFloat()
        currentUpdateTextPaint.textAlign = Paint.Align.LEFT
    }

    /**
     * Sizes scale linearly with width against a 344-pixel reference; for example, width 688 gives
     * percent 2, so outerRingSpacing 76, progressArcWidth 30 and innerRingSpacing 32.
     */
    private fun calculateSize() {
        val width = measuredWidth
        val height = measuredHeight
        val percent = 1f*width/344
        outerRingSpacing = (38f*percent).toInt()
        progressArcWidth = (15f*percent).toInt()
        innerRingSpacing = (16f*percent).toInt()
        percentageUnitTextSize = (20f*percent).toInt()
        avgNumTextSize = (18f*percent).toInt()
        currentSpmUnitTextSize = (13f*percent).toInt()
        currentPowerNumAndUnitTextSpace = (7f*percent).toInt()
        spmTitleTextSize = (15f*(width /323f)).toInt()

        // The rect is inset by half the stroke so the arc's outer edge sits exactly
        // outerRingSpacing from the view edge; bottom also uses width, so the rect stays square
        // even when height differs.
        progressRect.left = (outerRingSpacing + progressArcWidth / 2f)
        progressRect.top = (outerRingSpacing + progressArcWidth / 2f)
        progressRect.right = (width - outerRingSpacing - progressArcWidth / 2f)
        progressRect.bottom = (width - outerRingSpacing - progressArcWidth / 2f)

        // width/344 is scaled as a float, so width 344 adds 18 and width 688 adds 36.
        percentageTextY = (outerRingSpacing + progressArcWidth + innerRingSpacing).toFloat()+spmTitleTextSize+(width/344f*18f)

        // These baselines are measured up from the bottom using a 226-pixel height reference; with
        // width 344 and height 226 the ring insets sum to 69, so spmUnitTextY is 226 − 87 = 139
        // and the other two are 18 higher, at 121.
        spmUnitTextY = (height -(outerRingSpacing + progressArcWidth + innerRingSpacing+(height/226f*18f))).toFloat()
            currentSpmTextY =  (height -(outerRingSpacing + progressArcWidth + innerRingSpacing+(height/226f*18f))).toFloat()-(height/226f*18f)
            currentUpdateTextY =  (height -(outerRingSpacing + progressArcWidth + innerRingSpacing+(height/226f*18f))).toFloat()-(height/226f*18f)
        // Rebuilding the paints makes them pick up the rescaled stroke width and tip text size.
        setPain()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // When only the width is fixed, the height is set to the content width plus vertical
        // padding; for example, width 400 with 10 px padding on every side gives height 380 + 20 =
        // 400.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            //以宽度为主计算高度
            var modeHeight = widthSize - paddingLeft - paddingRight + paddingBottom + paddingTop
            val modeHeightSpec = View.MeasureSpec.makeMeasureSpec(modeHeight,
                View.MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, modeHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        calculateSize()
    }

    private var healthIndex = 0

    private var hasHeathIndex = false

    /**
     * The stored healthIndex is clamped to at least 0, but the animator is given the raw health
     * value, and each frame goes through setAnimation's own clamping.
     */
    fun setData(health: Int, healthIndexUpdate: String,updateTime: String, hasHeathIndex: Boolean){
        healthIndex = health
        this.hasHeathIndex = hasHeathIndex
        this. healthIndexUpdate = healthIndexUpdate
        mUpdateTime = updateTime
        healthIndex =  if (health < 0) 0 else health

        // When the view is hidden, the redraw is left to onVisibilityChanged.
        if(isShown) invalidate()

        // Each call creates and starts its own 1000 ms animator whose end value is health.
        val animator = ValueAnimator.ofInt(health).setDuration(1000)
        animator.addUpdateListener {
            setAnimation(it.animatedValue as Int)
        }
        animator.start()
    }

    private var lastCurrentPowerAngle = 0f
    private var drawCurrentPowerAngle = 0

    /**
     * The value 0–100 maps linearly onto the 250° sweep and is clamped at both ends; for example,
     * 40 gives 100°, and 150 gives 250°.
     */
    fun setAnimation(health:Int) {
        lastCurrentPowerAngle = currentAngle
        currentAngle = if (health <= 0) {
            0f
        } else if (health >= 100) {
            sweepangle
        } else {
            health * 1f / 100 * sweepangle
        }
        // onDraw reads this truncated Int copy, not currentAngle.
        drawCurrentPowerAngle = currentAngle.toInt()
        if (isShown) {
            invalidate()
        }
    }

    private var currentAngle = 0f
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) invalidate()
    }

    /**
     * Returns colorWhite for every input.
     */
    protected fun getPowerPercentColor(spm: Int): Int {
        val color: Int
        color = colorWhite
        return color
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) return
        //动画
        val powerSweepAngle = sweepangle
        var currentPowerSweepAngle = drawCurrentPowerAngle.toFloat()
        // The drawn sweep never exceeds the 250° track.
        if (currentPowerSweepAngle >= powerSweepAngle) {
            currentPowerSweepAngle = powerSweepAngle
        } else {
            val ft = 10f
            currentPowerSweepAngle = Math.round(currentPowerSweepAngle * ft) / ft
        }
        val mWidth: Float
        mWidth = width / 2f
        //画背景环
        val powerColor = getPowerPercentColor(healthIndex)
        progressPaint.color = powerColor

        // Stroke width and cap are reset on every draw because drawTike left both paints with the
        // tick stroke width and BUTT caps on the previous pass.
        allArcPaint.strokeWidth = progressArcWidth.toFloat()
        progressPaint.strokeWidth = progressArcWidth.toFloat()
        allArcPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeCap = Paint.Cap.ROUND;
        canvas.drawArc(progressRect, startAngle, sweepangle, false, allArcPaint)
        canvas.drawArc(progressRect, startAngle, currentPowerSweepAngle, false, progressPaint)
        // Square caps keep the tick lines exactly as long as mTikeWidth.
        allArcPaint.strokeCap = Paint.Cap.BUTT;
        progressPaint.strokeCap = Paint.Cap.BUTT
        //画刻度
        drawTike(canvas, sweepangle.toInt(), allArcPaint)
        drawTike(canvas, currentPowerSweepAngle.toInt(), progressPaint)
        titleTextPaint.alpha = 180
        canvas.drawText("健康指数",mWidth, percentageTextY + context.resources.getDimension(R.dimen.dp_8), titleTextPaint)
        val spmStr = healthIndex.toString()

        if (hasHeathIndex) {
            currentTextPaint.color = powerColor
            canvas.drawText(spmStr,mWidth -context.resources.getDimension(R.dimen.dp_1), currentSpmTextY + context.resources.getDimension(R.dimen.dp_6), currentTextPaint)

            val rect = Rect()
            spmStr.length
            // Only the first character's bounds are measured; their height lifts the label
            // relative to the number's baseline.
            currentTextPaint.getTextBounds(spmStr, 0, 1, rect);
            // Because width − mWidth equals mWidth, the x reduces to centre + textWidth/2 − 3dp;
            // this starts the left-aligned label just right of the centred number, so a 60 px wide
            // number puts it at centre + 30 − 3dp.
            canvas.drawText(healthIndexUpdate, width - mWidth - DensityUtils.dp2px(3f)- getTextWidth(currentTextPaint, spmStr)/2 + getTextWidth(currentTextPaint, spmStr), currentUpdateTextY+context.resources.getDimension(R.dimen.dp_10)-rect.height(), currentUpdateTextPaint)
        } else {
            currentTextPaint.color = Color.WHITE
            canvas.drawText("--", mWidth, currentSpmTextY, currentTextPaint)
        }
        tipTextPaint.alpha = 50
        // The update time is drawn at alpha 50, a faint line near the bottom edge.
        canvas.drawText( mUpdateTime,mWidth, height - (outerRingSpacing + context.resources.getDimension(R.dimen.dp_20)) *1f, tipTextPaint)
    }

    /**
     * Rotating by −125° from 12 o'clock (270°) puts the first tick at 145°, matching startAngle;
     * for sweep 250, count is 50 and the loop adds 51 more ticks, the last at 255° past the start.
     * Ticks run from 5dp to 13dp below the view top, and save/restore undoes the rotation.
     */
    private fun drawTike(canvas: Canvas, sweep: Int, mPaint: Paint) {
        if (sweep == 0) return
        mPaint.strokeWidth = mTikeStrokeWidth *1f
        canvas.save()
        canvas.rotate(-125f, width / 2f, height / 2f)
        canvas.drawLine(width / 2f, 0f+DensityUtils.dp2px(5f), width / 2f, mTikeWidth+DensityUtils.dp2px(5f), mPaint)
        //每5度画一个刻度
        val count = sweep / 5

        for (i in 0..count) {
            canvas.rotate(5f, width / 2f, height / 2f)
            canvas.drawLine(width / 2f, 0f+DensityUtils.dp2px(5f), width / 2f, mTikeWidth+DensityUtils.dp2px(5f), mPaint)
        }
        canvas.restore()
    }

    //逐字符宽度向上取整后累加
    private fun getTextWidth(paint: Paint, str: String?): Int {
        // Returns 0 for null or empty strings; for character widths 10.2 and 9.5 the result is 11
        // + 10 = 21.
        var iRet = 0
        if (str != null && !TextUtils.isEmpty(str)) {
            val len = str.length
            val widths = FloatArray(len)
            paint.getTextWidths(str, widths)
            for (j in 0 until len) {
                iRet += Math.ceil(widths[j].toDouble()).toInt()
            }
        }
        return iRet
    }
}
