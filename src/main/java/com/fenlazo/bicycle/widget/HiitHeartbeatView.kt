/*
 * Draws a heart-rate chart with five grid lines labelled 200 down to 40 bpm, a shaded band between
 * 60% and 80% of the user's max heart rate, and a line through recent samples over a 60-second
 * time window. Callers add samples with addTrainData, set the course length with setDuration and
 * call doInvalidate to redraw, and onDraw reads the lists arraySeconds and arrayBpm that those
 * calls fill. Every frame, onDraw rebuilds two paths from scratch and splits each segment where it
 * crosses a band edge, so the parts inside the band are drawn red and the rest white.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.TimeUtils
import lorlavex.yesoulmobile.R

class HiitHeartbeatView : View {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    private val rowSpacing by lazy { resources.getDimensionPixelSize(R.dimen.dp_36).toFloat() }
    private val lineStartX by lazy { resources.getDimensionPixelSize(R.dimen.dp_26).toFloat() }
    private val textEndX by lazy { resources.getDimensionPixelSize(R.dimen.dp_16).toFloat() }
    /**
     * Read once, on first use; later changes to the user's max heart rate do not move the band for
     * this view instance.
     */
    private val maxBpm by lazy { UserDataManager.getManager().userMaxHeartBeat }
    private val textWidthArray by lazy { FloatArray(5).apply { textPaint.getTextWidths("00:00", this) } }
    /**
     * Pixels per bpm: the four rows span 160 bpm, from 200 down to 40, so a rowSpacing of 36 px
     * gives 0.9 px per bpm.
     */
    private val avgHeightBmp by lazy { 4 * rowSpacing / 160 }
    /**
     * The top grid line sits half of getTextHeight() below the view's top, and getTextHeight() is
     * itself half the font height.
     */
    private val lineStartY by lazy { getTextHeight() / 2 }
    /**
     * Fixed at the view's width at the moment it is first read, which is normally during onDraw.
     */
    private val lineEndX by lazy { width.toFloat() - resources.getDimensionPixelSize(R.dimen.dp_16) }
    private val arraySeconds by lazy { ArrayList<Float>() }
    private val arrayBpm by lazy { ArrayList<Float>() }
    private var courseDuration = 0f
    /**
     * The second shown at the left edge of the 60-second window; onDraw sets it and
     * getTagBpmPointX measures from it.
     */
    private var startSecond = 0f
    /**
     * The second of the last accepted sample; the starting value of -1 lets a first sample at
     * second 0 through.
     */
    private var lastSecond : Float = -1f

    /**
     * 分割线画笔
     */
    private val sectionLinePaint = Paint().apply {
        color = Color.parseColor("#0AFFFFFF")
        strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_m_0_5).toFloat()
        isAntiAlias = true
    }

    /**
     * 文字画笔
     */
    private val textPaint = Paint().apply {
        color = Color.parseColor("#FFBFBFC3")
        isAntiAlias = true
        textSize = resources.getDimensionPixelSize(R.dimen.dp_9).toFloat()
    }

    /**
     * HIIT区域画笔
     */
    private val hiitAreaPaint = Paint().apply {
        color = Color.parseColor("#3DF82427")
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val bpmLinePaint1 = Paint().apply {
        color = Color.parseColor("#F82427")
        isAntiAlias = true
        strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_2).toFloat()
        style = Paint.Style.STROKE
    }

    private val bpmLinePaint2 = Paint().apply {
        color = Color.parseColor("#FFFFFF")
        isAntiAlias = true
        strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_2).toFloat()
        style = Paint.Style.STROKE
    }

    /**
     *训练心率path
     */
    private val trainNoHiitBpmPath = Path()
    /**
     *训练心率path
     */
    private val trainIsHiitBpmPath = Path()
    /**
     * 宽度为精确值时，按去掉内边距后的宽度和计算出的绘制区域高度进行测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only an EXACTLY spec is reshaped, read from widthMeasureSpec; height is four rows plus
        // dp_8 plus one and a half times getTextHeight().
        val sizeHeight = MeasureSpec.getSize(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(widthMeasureSpec)
        if (modeHeight == MeasureSpec.EXACTLY) {
            val textHeight = getTextHeight()
            val width = sizeHeight - paddingLeft - paddingRight
            val height = 4 * rowSpacing + resources.getDimensionPixelSize(R.dimen.dp_8)+ textHeight + textHeight / 2
            // Both dimensions are forced to EXACTLY and heightMeasureSpec is ignored; with
            // rowSpacing 36, dp_8 of 8 and a text height of 6, the height is 144 + 8 + 6 + 3 =
            // 161.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        textPaint.textAlign = Paint.Align.RIGHT
        for (i in 0..4) {
            if (i == 0) {
                canvas?.drawLine(lineStartX, lineStartY, lineEndX, lineStartY, sectionLinePaint)
                canvas?.drawText("200", textEndX, getTextBaseLine(lineStartY), textPaint)
            } else {
                val tagY = lineStartY + i * rowSpacing
                canvas?.drawLine(lineStartX, tagY, lineEndX, tagY, sectionLinePaint)
                // For i from 1 to 4 this gives 160, 120, 80 and 40, each one rowSpacing lower than
                // the last.
                canvas?.drawText("${200 - i * 40}", textEndX, getTextBaseLine(tagY), textPaint)
            }
        }
        // The bottom edge uses the same formula as getTagBpmPointY at 60% of maxBpm; for example,
        // a maxBpm of 180 shades 108 to 144 bpm.
        canvas?.drawRect(lineStartX, getTagBpmPointY(0.8f * maxBpm), lineEndX, lineStartY + (160 - (0.6f * maxBpm - 40)) * avgHeightBmp,hiitAreaPaint)
        textPaint.textAlign = Paint.Align.CENTER
        trainNoHiitBpmPath.reset()
        trainIsHiitBpmPath.reset()
        // The drawing starts at most 50 samples back from the newest one.
        var startIndex = if(arrayBpm.size > 49) arrayBpm.size - 50 else 0
        var hasDrawDuration = false
        if(arraySeconds.isNotEmpty()){
            // 课程最后一分钟内，起点不超过 课程时长-60秒
            while (startIndex > 0 && arraySeconds[startIndex]>courseDuration -60){
                startIndex -- }
            startSecond = arraySeconds[startIndex]
        }
        val hiitTopBpm = 0.8f*maxBpm
        val hiitBottomBpm = 0.6f*maxBpm
        val tagTopBpmPointY = getTagBpmPointY(hiitTopBpm)
        val tagBottomBpmPointY = getTagBpmPointY(hiitBottomBpm)
        for (i in startIndex until arrayBpm.size) {
            val tagX = getTagBpmPointX(arraySeconds[i])
            val tagY = getTagBpmPointY(arrayBpm[i])
            // The first drawn sample whose whole second is a multiple of 20 anchors the time
            // labels, which then step by 20 s while their x stays within the grid; for example,
            // 540, 560, 580 and 600. If no drawn sample falls on such a second, no labels are
            // drawn.
            if (arraySeconds[i].toInt() % 20 == 0 && !hasDrawDuration) {
                hasDrawDuration = true
                var tagStartDuration = arraySeconds[i]
                while (lineStartX <= getTagBpmPointX(tagStartDuration) && getTagBpmPointX(tagStartDuration) <= lineEndX) {
                    canvas?.drawText(TimeUtils.secToMinSec(tagStartDuration.toLong()), getTagBpmPointX(tagStartDuration), height.toFloat() - 2, textPaint)
                    tagStartDuration = tagStartDuration + 20
                }
            }
            // The first sample starts both paths. Each later segment is handled by where the
            // previous sample lies: at or below hiitBottomBpm, above hiitTopBpm, or inside the
            // band. Screen y grows downward, so a higher bpm gives a smaller y.
            when (i) {
                startIndex -> {
                    trainNoHiitBpmPath.moveTo(tagX, tagY)
                    trainIsHiitBpmPath.moveTo(tagX, tagY)
                }
                else -> {
                    val preX = getTagBpmPointX(arraySeconds[i - 1])
                    val preY = getTagBpmPointY(arrayBpm[i - 1])
                    when {
                        arrayBpm[i - 1] <= hiitBottomBpm -> {
                            when {
                                arrayBpm[i] > hiitBottomBpm -> {
                                    // Entering the band from below: the white path runs to the
                                    // bottom edge and the red path resumes from that same point.
                                    val correctX = getHiitBorderX(preX, preY, tagX, tagY,tagBottomBpmPointY)
                                    trainNoHiitBpmPath.lineTo(correctX, tagBottomBpmPointY)
                                    trainIsHiitBpmPath.moveTo(correctX, tagBottomBpmPointY)
                                    when {
                                        arrayBpm[i] <= hiitTopBpm -> trainIsHiitBpmPath.lineTo(tagX, tagY)
                                        else -> {
                                            // The segment jumps over the whole band: red covers
                                            // only the stretch between the two edges, and white
                                            // resumes at the top edge.
                                            val hiitBorderX = getHiitBorderX(preX, preY, tagX, tagY,tagTopBpmPointY)
                                            trainIsHiitBpmPath.lineTo(hiitBorderX, tagTopBpmPointY)
                                            trainNoHiitBpmPath.moveTo(hiitBorderX, tagTopBpmPointY)
                                            trainNoHiitBpmPath.lineTo(tagX, tagY)
                                        }
                                    }
                                }
                                else -> trainNoHiitBpmPath.lineTo(tagX, tagY)
                            }
                        }
                        // This mirrors the case above, with the segment entering the band through
                        // the top edge.
                        arrayBpm[i - 1] > hiitTopBpm -> {
                            when {
                                arrayBpm[i] <= hiitTopBpm -> {
                                    val correctX = getHiitBorderX(preX, preY, tagX, tagY,tagTopBpmPointY)
                                    trainNoHiitBpmPath.lineTo(correctX, tagTopBpmPointY)
                                    trainIsHiitBpmPath.moveTo(correctX, tagTopBpmPointY)
                                    when {
                                        arrayBpm[i] > hiitBottomBpm -> trainIsHiitBpmPath.lineTo(tagX, tagY)
                                        else -> {
                                            val hiitBorderX = getHiitBorderX(preX, preY, tagX, tagY,tagBottomBpmPointY)
                                            trainIsHiitBpmPath.lineTo(hiitBorderX, tagBottomBpmPointY)
                                            trainNoHiitBpmPath.moveTo(hiitBorderX, tagBottomBpmPointY)
                                            trainNoHiitBpmPath.lineTo(tagX, tagY)
                                        }
                                    }
                                }
                                else -> trainNoHiitBpmPath.lineTo(tagX, tagY)
                            }
                        }
                        else -> {
                            // The previous sample is inside the band: the segment stays red, or
                            // leaves through the bottom or top edge and continues in white.
                            when {
                                arrayBpm[i] > hiitBottomBpm && arrayBpm[i] <= hiitTopBpm -> {
                                    trainIsHiitBpmPath.lineTo(tagX, tagY)
                                }
                                arrayBpm[i] <= hiitBottomBpm -> {
                                    val correctX = getHiitBorderX(preX, preY, tagX, tagY, tagBottomBpmPointY)
                                    trainIsHiitBpmPath.lineTo(correctX, tagBottomBpmPointY)
                                    trainNoHiitBpmPath.moveTo(correctX, tagBottomBpmPointY)
                                    trainNoHiitBpmPath.lineTo(tagX, tagY)
                                }
                                else -> {
                                    val hiitBorderX = getHiitBorderX(preX, preY, tagX, tagY, tagTopBpmPointY)
                                    trainIsHiitBpmPath.lineTo(hiitBorderX, tagTopBpmPointY)
                                    trainNoHiitBpmPath.moveTo(hiitBorderX, tagTopBpmPointY)
                                    trainNoHiitBpmPath.lineTo(tagX, tagY)
                                }
                            }
                        }
                    }
                }
            }
            // The newest sample gets a dot; the dp_2 stroke around a radius of 0.2 makes it show
            // as a small filled dot. The range here includes both band edges.
            if(i==arrayBpm.size-1){
                when(arrayBpm[i]){
                    in (hiitBottomBpm.. hiitTopBpm)->canvas?.drawCircle(tagX, tagY, 0.2f, bpmLinePaint1)
                    else ->canvas?.drawCircle(tagX, tagY, 0.2f, bpmLinePaint2)
                }
            }
        }
        // The white path is drawn first so that the red path is drawn over it.
        canvas?.drawPath(trainNoHiitBpmPath,bpmLinePaint2)
        canvas?.drawPath(trainIsHiitBpmPath,bpmLinePaint1)
    }

    private fun getTagBpmPointY(tagBpm : Float):Float{
        // 200 bpm maps to lineStartY and 40 bpm to four rows lower; at 0.9 px per bpm, 120 bpm
        // lands 72 px below lineStartY.
        return lineStartY + (160 - (tagBpm - 40)) * avgHeightBmp
    }
    /**
     * 根据时间映射坐标点 ，参数为秒
     */
    private fun getTagBpmPointX(tagSecond: Float): Float {
        // One full grid width stands for 60 s; with a 300 px width, startSecond + 20 lands 100 px
        // right of lineStartX.
        return lineStartX + (lineEndX - lineStartX) / 60 * (tagSecond-startSecond)
    }
    /**
     * 设置课程时间
     */
    fun setDuration(second: Float) {
        // onDraw reads this only to pin the window during the last minute; setting it does not
        // redraw.
        courseDuration = second
    }
    /**
     * 添加训练数据点，心率限制在40~200之间
     */
    fun addTrainData(tagBpm: Float, tagSecond: Float) {
        // Negative seconds are ignored, a repeat of the previous sample's second is dropped, and
        // bpm is clamped, so 35 is stored as 40 and 250 as 200. Both lists grow together, so index
        // i pairs a second with its bpm.
        if (tagSecond >= 0) {
            if (lastSecond == tagSecond) return
            when {
                tagBpm < 40f -> arrayBpm.add(40f)
                tagBpm >= 200f -> arrayBpm.add(200f)
                else -> arrayBpm.add(tagBpm)
            }
            arraySeconds.add(tagSecond)
            lastSecond = tagSecond
        }
    }

    fun doInvalidate() {
        // Adding or clearing data never redraws by itself; this call is what shows the changes.
        invalidate()
    }

    fun resetTrainData() {
        // Both lists are cleared together so that they stay index-aligned; lastSecond keeps its
        // value.
        arrayBpm.clear()
        arraySeconds.clear()
    }

    /**
     * 获取文字高度(设置的文字大小)
     */
    private fun getTextHeight(): Float {
        val fontMetrics = textPaint.fontMetrics
        // This is half of the font's full height, not the full height.
        return (fontMetrics.bottom - fontMetrics.top) / 2
    }

    /**
     * 获取文字的baseLine
     */
    private fun getTextBaseLine(targetLine: Float): Float {
        val fontMetrics = textPaint.fontMetrics
        // Places the baseline so that the text box is centred on targetLine: baseline + top equals
        // targetLine - (bottom - top) / 2.
        return targetLine + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
    }
    /**
     * 限制心率曲线与矩形边界线相交；
     * param1,param2,  运动中的前一个点
     * param3,param4,  运动中的当前点
     * param5, 标准线
     */
    private fun getHiitBorderX(preX : Float, preY : Float, curX : Float, curY : Float, nextY : Float):Float{
        // Linear interpolation along the segment: with pre at (0, 100), cur at (10, 50) and nextY
        // at 80, this gives (-20 * 10) / (-50) = 4. onDraw calls it only for segments that cross
        // nextY, so curY differs from preY. The result is capped at curX.
        val hiitBorderX = (nextY-preY)*(curX-preX)/(curY-preY)+preX
        return when{
            hiitBorderX>curX -> curX
            else -> hiitBorderX
        }
    }
}
