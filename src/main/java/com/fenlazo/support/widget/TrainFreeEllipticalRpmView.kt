/*
 * A round cadence gauge drawn by hand on a Canvas. setData turns an rpm value into a sweep of 0 to
 * 270 degrees and picks a colour band for it. onMeasure makes the view square and calls
 * calculateSize, which scales every ring, stroke and text size from the measured width against a
 * 344-wide design, then rebuilds the paints. onDraw reads this shared state and draws filled
 * rings, a grey 270-degree track, the coloured progress arc and the centred text.
 */
package com.fenlazo.support.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.fenlazo.support.R
import com.fenlazo.support.utils.DensityUtils

class TrainFreeEllipticalRpmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val colorWhite = Color.parseColor("#FFFFFF")
    private val colorGray = Color.parseColor("#afafaf")
    private val colorBlue = Color.parseColor("#009bfe")
    private val colorGreen = Color.parseColor("#49CE59")
    private val colorYellow = Color.parseColor("#fdc901")
    private val colorRedLight = Color.parseColor("#fd0001")
    private val colorRed = Color.parseColor("#a70001")
    private val colorPurple = Color.parseColor("#6e2f9e")
    private var paint = Paint()
    private var progressPaint = Paint()//进度条画笔
    private var spmTitleTextPaint = Paint()
    private var avgNumTextPaint = Paint()
    private var currentSpmTextPaint = Paint()
    private var currentSpmUnitTextPaint = Paint()
    private var allArcPaint = Paint()//整体弧线画笔
    private val progressRect = RectF()
    /**
     * 进度条宽度
     */
    private var progressArcWidth = 20

    /**
     * 外环到灰色区域空隙
     */
    private var outerRingSpacing = 40

    /**
     * 内环到灰色区域空隙
     */
    private var innerRingSpacing = 20
    private var arcMarginAngle = 0f

    /**
     * 外环半径
     */
    private var outerRingRadius: Float = 20f

    /**
     * 内环半径
     */
    private var innerRingRadius: Float = 20f

    /**------------------------------------------文本尺寸-------------------------------------------------**/

    /**
     * 文本大小
     */
    private var percentageUnitTextSize = 20

    /**
     * 踏频标题文字大小
     */
    private var spmTitleTextSize = 20

    /**
     * 踏频标题与下面数值间隔
     */
    private var percentageNumAndUnitTextSpace = 20

    /**
     * 踏频数值文字大小
     */
    private var currentSpmTextSize = 20

    /**
     * 踏频单位文字大小
     */
    private var currentSpmUnitTextSize = 20

    /**
     * 数值与单位文字间隔
     */
    private var currentPowerNumAndUnitTextSpace = 20

    /**
     * rpm单位文字大小
     */
    private var avgNumTextSize = 20

    /**------------------------------------------X/Y坐标------------------------------------------------**/
    /**
     * 踏频标题文字Y坐标
     */
    private var percentageTextY = 0f

    /**
     * 踏频单位文字Y坐标
     */
    private var spmUnitTextY = 0f

    /**
     * 踏频数值文字Y坐标
     */
    private var currentSpmTextY = 0f

    /**------------------------------------------颜色--------------------------------------------------**/

    /**
     * 文本颜色
     */
    private var textColor = Color.WHITE

    /**
     * 外环颜色
     */
    private var outerRingColor = Color.parseColor("#0E0F14")

    /**
     * 内环颜色
     */
    private var innerRingColor = Color.parseColor("#0E0F14")

    /**
     * 弧所在的圆形半径
     */
    private var arcRius = 20f

    /**
     * 圆环起始角度
     */
    private val startAngle = 90 + 45f //135

    /**
     * 当前角度
     */
    private var currentAngle = 0f //当前踏频换算的角度
    /**
     * Never negative. It picks the arc and number colour and is the number drawn in the centre.
     */
    private var currentSpm = 0
    private var avgSpm = 0
    /**
     * Starts true, so no progress arc is drawn until setData passes false.
     */
    private var isPause = true
    /**
     * The angle before the latest setData. It is the start value of the animation built in
     * setAnimator.
     */
    private var lastCurrentPowerAngle = 0f
    /**
     * The whole-degree sweep that onDraw draws. setData sets it directly, and the animator update
     * listener overwrites it frame by frame.
     */
    private var drawCurrentPowerAngle = 0//提供动态绘制使用
    /**
     * The rpm at which the arc reaches its full 270 degrees.
     */
    private var maxAngleSpm = 0//最大角度时候的踏频
    private var animator: ValueAnimator
    private var isDeviceConnected = false

    /**
     * Attribute values, or the dp defaults, only last until the first measure, because
     * calculateSize then replaces them with width-scaled sizes.
     */
    init {
        val array= context.obtainStyledAttributes(attrs, R.styleable.TrainFreeRidingPowerView)
        progressArcWidth = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_progressArcWidth,DensityUtils.dp2px(10f))
        outerRingSpacing = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_outerRingSpacing,DensityUtils.dp2px(20f))
        innerRingSpacing = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_innerRingSpacing,DensityUtils.dp2px(20f))
        percentageUnitTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_percentageTextSize,DensityUtils.dp2px(20f))
        avgNumTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_avgNumTextSize,DensityUtils.dp2px(20f))
        currentSpmTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_currentPowerTextSize,DensityUtils.dp2px(20f))
        currentSpmUnitTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingPowerView_currentPowerUnitTextSize,DensityUtils.dp2px(60f))

        array.recycle()
        // Paint text sizes and stroke widths are copied from the size fields, so this runs again
        // after calculateSize changes them.
        setPain()

        maxAngleSpm = 125
        animator = ValueAnimator.ofFloat(0f, 1f)
    }

    /**
     * Copies the current size and colour fields into each Paint. Both ring paints stroke with
     * round caps, so arc ends look rounded.
     */
    private fun setPain() {
        paint.isAntiAlias = true // 去除锯齿
        paint.color = textColor
        paint.style = Paint.Style.FILL// 实心
        paint.strokeWidth=10f// 线宽

        //整圈圆环画笔
        allArcPaint.isAntiAlias = true // 去除锯齿
        allArcPaint.style = Paint.Style.STROKE// 空心
        allArcPaint.strokeWidth = progressArcWidth.toFloat()// 线宽
        allArcPaint.color = Color.parseColor("#313131")
        allArcPaint.strokeCap = Paint.Cap.ROUND
        allArcPaint.strokeJoin = Paint.Join.ROUND

        progressPaint.isAntiAlias = true // 去除锯齿
        progressPaint.style = Paint.Style.STROKE// 空心
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeJoin = Paint.Join.ROUND //圆角
        progressPaint.strokeWidth = progressArcWidth.toFloat()


        //踏频文字
        spmTitleTextPaint.isAntiAlias = true // 去除锯齿
        spmTitleTextPaint.style = Paint.Style.FILL// 实心
        spmTitleTextPaint.color = textColor//文字颜色
        spmTitleTextPaint.textSize = spmTitleTextSize.toFloat()//设置文本大小
        spmTitleTextPaint.textAlign = Paint.Align.CENTER


        // rpm单位文字
        avgNumTextPaint.isAntiAlias = true // 去除锯齿
        avgNumTextPaint.style = Paint.Style.FILL// 实心
        avgNumTextPaint.color = textColor//文字颜色
        avgNumTextPaint.textSize = avgNumTextSize.toFloat()//设置文本大小
        avgNumTextPaint.textAlign = Paint.Align.CENTER

        // 当前踏频数值
        currentSpmTextPaint.isAntiAlias = true // 去除锯齿
        currentSpmTextPaint.style = Paint.Style.FILL// 实心
        currentSpmTextPaint.color = textColor//文字颜色
        currentSpmTextPaint.textSize = currentSpmTextSize.toFloat()//设置文本大小
        currentSpmTextPaint.textAlign = Paint.Align.CENTER

        // 当前踏频单位文字
        currentSpmUnitTextPaint.isAntiAlias = true // 去除锯齿
        currentSpmUnitTextPaint.style = Paint.Style.FILL// 实心
        currentSpmUnitTextPaint.color = textColor//文字颜色
        currentSpmUnitTextPaint.textSize = currentSpmUnitTextSize.toFloat()//设置文本大小
        currentSpmUnitTextPaint.textAlign = Paint.Align.CENTER
    }


    /**
     * Must run after measurement, because it reads measuredWidth and measuredHeight. At width 688
     * the ratio is 2. That gives a ring spacing of 76, an arc width of 40 and an inner spacing of
     * 32.
     */
    private fun calculateSize() {
        val widthSize = measuredWidth
        val heightSize = measuredHeight

        val ratio = widthSize/(344f)//UI图尺寸宽344/高226
        outerRingSpacing = (38*ratio).toInt()
        progressArcWidth = (20*ratio).toInt()
        innerRingSpacing = (16*ratio).toInt()
        percentageUnitTextSize = (20*ratio).toInt()
        percentageNumAndUnitTextSpace = (10*ratio).toInt()
        avgNumTextSize = (18*ratio).toInt()
        currentSpmUnitTextSize = (13*ratio).toInt()
        currentSpmTextSize = (60*ratio).toInt()
        currentPowerNumAndUnitTextSpace = (7*ratio).toInt()
        spmTitleTextSize = (widthSize / 323f * 15f).toInt()

        // The arc rectangle is square and uses the width for both axes. Its edges sit half a
        // stroke inside the spacing, so the stroke's outer edge lands exactly at outerRingSpacing.
        progressRect.left = (outerRingSpacing+(progressArcWidth/2f))
        progressRect.top = (outerRingSpacing+(progressArcWidth/2f))
        progressRect.right = (widthSize-outerRingSpacing-(progressArcWidth/2f))
        progressRect.bottom = (widthSize-outerRingSpacing-(progressArcWidth/2f))
        outerRingRadius = widthSize / 2f
        // At width 688 this is 344 - 76 - 32 - 40 = 196.
        innerRingRadius = (widthSize / 2f- outerRingSpacing - innerRingSpacing - progressArcWidth)
        arcRius = widthSize / 2f - outerRingSpacing

        // widthSize/344 is integer division. For width 688 the extra offset is 36; for width 500
        // it is 18.
        percentageTextY = (outerRingSpacing+progressArcWidth+innerRingSpacing+spmTitleTextSize+(18f*(widthSize/344)))
        val heightRatio = heightSize / 226f
        // Measured up from the bottom using a 226-high design. At height 452 and width 688 this
        // gives 452 - (76 + 40 + 32 + 80) = 224. The number above it then sits at 224 - 36 = 188.
        spmUnitTextY = (heightSize - (outerRingSpacing + progressArcWidth + innerRingSpacing + (40f*heightRatio)))
        currentSpmTextY = spmUnitTextY - heightRatio*18f

        //进度条宽度在弧所在圆上对应的角度
        val radian = (180 * progressArcWidth / Math.PI / arcRius)
        arcMarginAngle = radian.toFloat()

        val currentSpmTextX = (progressRect.left + progressRect.right) / 2
        setPain()
        invalidate()//重绘
    }

    /**
     * When the width is exact and the height is not, the height is forced to the width minus
     * horizontal padding plus vertical padding. With 10 px padding on every side and width 400,
     * the height is 400. calculateSize must follow the last super.onMeasure so it reads the final
     * size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        //控件宽度使用精确的宽度值, 高度不作处理
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            //宽度减掉padding值,并转成高度mode为EXACTLY的MeasureSpec
            val exceptHeight = (widthSize - paddingLeft - paddingRight
                    + paddingBottom + paddingTop)
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(exceptHeight, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        //计算尺寸
        calculateSize()
    }

    /**
     * 设置数值
     */
    fun setData(spm: Int,isPauseFianl:Boolean,isConnectedFinal :Boolean) {
        // The old angle is saved before currentAngle changes, so an animation can start from it.
        this.isPause = isPauseFianl
        this.lastCurrentPowerAngle = currentAngle
        isDeviceConnected = isConnectedFinal
        // Maps rpm linearly onto 0 to 270 degrees and stops at maxAngleSpm. For example, 50 rpm
        // gives 50/125 × 270 = 108 degrees, and 200 rpm gives 270 degrees.
        var angle = 0f
        if(spm<=0){
            angle = 0f
        }else{
            if(spm>=maxAngleSpm){
                angle = 270f
            }else{
                angle = (1f*spm/maxAngleSpm)*270f
            }
        }
        currentAngle = angle
        currentSpm = if (spm < 0) 0 else spm
        drawCurrentPowerAngle = angle.toInt()
        // No redraw is asked for while the view is hidden. onVisibilityChanged redraws once it
        // becomes visible, so the newest data appears then.
        if(isShown)invalidate()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if(visibility == VISIBLE){//重新显示时刷新一次
            invalidate()
        }
    }

    /**
     * 设置动画
     */
    private fun setAnimator() {
        // The old animator is paused and loses its listeners, so it cannot keep writing
        // drawCurrentPowerAngle once the new one starts.
        animator?.apply {
            //暂停动画并移除监听
            pause()
            removeAllUpdateListeners()
        }

        // Animates linearly from the previous angle to the current one over 600 ms. Each frame
        // cuts the value to whole degrees and redraws.
        animator = ValueAnimator.ofFloat(lastCurrentPowerAngle, currentAngle)
        animator.apply {
            duration = 600
            interpolator = LinearInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue
                if (animatedValue is Float) {
                    drawCurrentPowerAngle = animatedValue.toInt()
                    invalidate()
                }
            }

        }
        animator.start()
    }



    /**
     * Chooses a colour by rpm band. rpm of 0 or less gives colorWhite, 1 to 44 gives colorGray, 45
     * to 54 gives colorBlue, 55 to 64 gives colorGreen, and 65 to 74 gives colorYellow. 75 and
     * above gives colorRedLight. For example, 60 rpm gives colorGreen.
     */
    protected fun getPowerPercentColor(rpm:Int):Int{
        return if(rpm<=0){
            colorWhite
        }else if(rpm<45){
            colorGray
        }else if(rpm<55){
            colorBlue
        }else if(rpm<65){
            colorGreen
        }else if(rpm<75){
            colorYellow
        }else{
            colorRedLight
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        //四舍五入保留1位小数
        val drawCurrentPowerAngleFormat = if(drawCurrentPowerAngle<270) Math.round(10f*drawCurrentPowerAngle)/10f else 270f
        val cx = width/2f
        // The vertical centre also comes from the width, to match the square arc rectangle.
        val cy = width/2f

        //绘制外环
        paint.color = outerRingColor
        canvas.drawCircle(cx, cy, outerRingRadius, paint)

        //绘制内环
        paint.color = innerRingColor
        canvas.drawCircle(cx, cy, innerRingRadius, paint)

        //绘制整个圆环
        val color = getPowerPercentColor(currentSpm)
        progressPaint.color = color
        // The track starts at 135 degrees and sweeps 270 degrees clockwise to 45 degrees. This
        // leaves a 90-degree gap at the bottom.
        canvas.drawArc(progressRect, startAngle, 270f, false, allArcPaint)

        //绘制圆环
        if(!isPause){
            canvas.drawArc(progressRect, startAngle, drawCurrentPowerAngleFormat, false, progressPaint)
        }

        //绘制文字
        //踏频
        canvas.drawText("踏频", cx, percentageTextY, spmTitleTextPaint)
        val spmStr = "$currentSpm"
        //数值
        if(isDeviceConnected){
            if(isPause){//暂停时数值显示--
                currentSpmTextPaint.color = Color.WHITE
                canvas.drawText("--", cx, currentSpmTextY, currentSpmTextPaint)
            }else{
                currentSpmTextPaint.color =  color
                canvas.drawText(spmStr, cx, currentSpmTextY, currentSpmTextPaint)
            }
        }else{
            currentSpmTextPaint.color =  Color.WHITE
            canvas.drawText("--", cx, currentSpmTextY, currentSpmTextPaint)
        }


        //单位
        canvas.drawText("rpm", cx, spmUnitTextY, avgNumTextPaint)


    }

}
