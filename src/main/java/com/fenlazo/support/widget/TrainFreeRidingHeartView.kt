/*
 * Plots a scrolling line chart of integer percentages in a custom view. The chart has left labels
 * 100, 90, 80, 70, 60 and 0, a five-segment colour bar, grid lines, a shaded band with four
 * stacked characters at its right, and a gradient polyline ending in a dot. Callers push values
 * through addData, which throttles them, stores them newest-first in a bounded list and
 * invalidates. onMeasure runs calculateSize to fix the layout fields and the path shader, and
 * onDraw reads those fields. The vertical scale is uneven: each of the top four bands covers 10
 * points, while the bottom band covers 0 to 59.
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
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.fenlazo.support.R
import com.fenlazo.support.utils.DensityUtils
import java.util.LinkedList

// 自由骑行心率图
class TrainFreeRidingHeartView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val TAG = "TrainFreeRidingHeartView"

    private val hiitSectionTextPaint = Paint() //hiit区间文字画笔 H I I T
    private val percentageTextPaint = Paint() //比例数字画笔
    private val linePaint = Paint() //横线画笔
    private val rectPaint = Paint() //背景矩形画笔
    private val pathPaint = Paint() //折线画笔

    private var percentageTextX = 0F //比例数值文字X
    private var percentageTextHeight = 0F //比例数值文字高度
    private var percentageLineStartX = 0F //比例线起始X位置
    private var percentageLineEndX = 0F //比例线结束X位置
    // Width of the colour bar drawn by drawRect; it also shifts where the grid lines and the
    // polyline start.
    private var percentageSectionWidth = 4F //比例条宽度
    // Used as the gap between the labels and the bar, between the bar and the grid lines, and as
    // the upper limit on the gap before the character column.
    private var percentageSectionSpace = 10 //比例条与比例文字间距
    private var brokenLineWidth = 4 //折线宽度

    //HIIT分区文字
    private var hiitSectionTextHeight = 0f //hiit区间文字的高度
    private var hiitSectionTextWidth = 0f //hiit区间文字的宽度

    // The four margins stay fixed at 20 px, because init reads no attributes for them.
    private var topSpace = 20F //顶部间距
    private var leftSpace = 20F //左边间距
    private var rightSpace = 20F //右边间距
    private var bottomSpace = 20F //下边间距

    private var availableWidth = 0F //折线区域的width
    private var availableHeight = 0F //折线区域的height

    // Holds the newest value at index 0, so drawPath walks it from the right edge leftwards;
    // addData keeps at most 80 entries.
    private var data = LinkedList<Int>() //传入的数据列表

    //数据颜色
    private val colorWhite = Color.parseColor("#FFFFFF")
    private val colorGray = Color.parseColor("#B5D1E6")
    private val colorBlue = Color.parseColor("#39A9FF")
    private val colorGreen = Color.parseColor("#0ED173")
    private val colorYellow = Color.parseColor("#FDB94B")
    private val colorRed = Color.parseColor("#F02F32")

    // The colours are paired so each one holds flat between two stops, with a short blend between
    // pairs.
    private val colorArray = intArrayOf(colorGray, colorGray, colorBlue, colorBlue, colorGreen, colorGreen, colorYellow, colorYellow, colorRed,  colorRed)
    // Stops run from the bottom of the plot (0) to the top (1), and each band is 0.2 of the
    // height. Each colour change is centred on a band boundary, ±0.03: gray to blue blends from
    // 0.17 to 0.23, around the line for 60.
    private var positionArray = floatArrayOf(0F, 0.17F, 0.23F, 0.37F, 0.43F, 0.57F, 0.63F, 0.77F, 0.83F, 1F)

    private var percentageTextSize: Int = 20 //比例数字文字大小
    private var hiitSectionTextTextSize: Int = 20 //hiit区间文字大小

    private var lastAddDataRealtime = 0L //最后一次添加HR的操作时间
    // Calls that arrive within 375 ms of the last accepted value are dropped, not queued.
    private val timeInterval = 375 //两次添加数据的最小间隔时间375ms

    init {
        //获取自定义属性
        val array = context.obtainStyledAttributes(attrs, R.styleable.TrainFreeRidingHeartView)
        percentageTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingHeartView_percentageTextSize, DensityUtils.dp2px(24F))
        percentageSectionSpace = array.getDimensionPixelSize(R.styleable.TrainFreeRidingHeartView_percentageSectionSpace, DensityUtils.dp2px(4F))
        hiitSectionTextTextSize = array.getDimensionPixelSize(R.styleable.TrainFreeRidingHeartView_hiitSectionTextTextSize, DensityUtils.dp2px(12F))
        // This pixel value sets the path stroke width; half of it pads the clamp limits in
        // drawPath, and it is also the dot's radius.
        brokenLineWidth = array.getDimensionPixelSize(R.styleable.TrainFreeRidingHeartView_brokenLineWidth, DensityUtils.dp2px(12F))

        array.recycle()

        percentageTextPaint.run {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.FILL

            textSize = percentageTextSize.toFloat()
            // With right alignment, the labels end at percentageTextX, which calculateSize sets to
            // the width of "100", so all labels line up on the right.
            textAlign = Paint.Align.RIGHT
        }

        hiitSectionTextPaint.run {
            color = Color.parseColor("#474747")
            isAntiAlias = true
            style = Paint.Style.FILL

            textSize = hiitSectionTextTextSize.toFloat()
            textAlign = Paint.Align.CENTER
        }

        linePaint.run {
            color = Color.parseColor("#535353")
            isAntiAlias = true
            style = Paint.Style.FILL
            textSize = 20F
        }

        rectPaint.run {
            color = Color.parseColor("#535353")
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        pathPaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = brokenLineWidth.toFloat()
            // This colour is not used for the line, because calculateSize installs a gradient
            // shader that replaces it.
            color = Color.BLUE
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The layout fields depend on the measured size, so they are recomputed on every measure
        // pass, before any draw.
        calculateSize()
    }


    /**
     * 添加数据
     *
     */
    fun addData(percentage: Int) {
        val currentRealtime = SystemClock.elapsedRealtime()
        // Throttle based on elapsedRealtime, which keeps counting while the device sleeps.
        if (currentRealtime - lastAddDataRealtime > timeInterval) { //超出间隔时间，可增加数据
            lastAddDataRealtime = currentRealtime
            // Both branches put the value at the head of the list, so the list always stays
            // newest-first.
            if (!data.isEmpty()) {
                try{
                    data.add(0,percentage)
                }catch (e: Exception) {

                }
            } else {
                data.add(percentage)
            }
            // Each insert adds one item, so removing one tail item keeps the list at 80 or fewer,
            // dropping the oldest value.
            if (data.size > 80) { //控制保留的数据量
                try {
                    data.removeLast()
                } catch (e: Exception) {
                }

            }

            //当视图可见时刷新
            if (isShown) invalidate()

        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        //当视图变为可见时刷新
        if (visibility == View.VISIBLE) invalidate()
    }

    //计算尺寸
    private fun calculateSize() {
        val height = measuredHeight.toFloat()
        val width = measuredWidth.toFloat()

        availableHeight = height - topSpace - bottomSpace
        availableWidth = width - leftSpace - rightSpace

        // Labels are drawn right-aligned at this x, so it is the right edge of the widest label.
        percentageTextX = leftSpace + percentageTextPaint.measureText(100.toString())
        val fontMetrics = percentageTextPaint.fontMetrics
        // The full line height; drawText adds a quarter of it to each baseline so the labels sit
        // roughly centred on their grid lines.
        percentageTextHeight = fontMetrics.descent - fontMetrics.ascent

        //计算屏幕上相邻刻度之间的距离
        val spaceA = availableHeight / 5

        //相邻刻度距离的十分之一
        val spaceB = availableHeight / 5 / 10

        // Each spaceB is one point inside a 10-point band, so this y is value 63 and lowTextSpace
        // below is value 77. These are the same bounds as the shaded rectangle in drawRect.
        val highTextSpace = topSpace + spaceA * 3 + spaceB * 7 //区间高文字的目标定位
        val lowTextSpace = topSpace + spaceA * 2 + spaceB * 3 //区间低文字的目标定位
        val spaceTextToRect = (highTextSpace - lowTextSpace) * 0.8 / 4
        // The shaded band is 1.4 spaceA tall; 80 % of that, shared among four characters, gives
        // the text size. For example, spaceA = 100 gives 140 × 0.8 / 4 = 28 px. This replaces the
        // attribute value read in init.
        hiitSectionTextTextSize = spaceTextToRect.toInt()

        hiitSectionTextPaint.textSize = hiitSectionTextTextSize.toFloat()
        val rect = Rect()
        hiitSectionTextPaint.getTextBounds("燃", 0, 1, rect)//求出矩形区域
        hiitSectionTextHeight = rect.height().toFloat() //测量HIIT的文字高度
        hiitSectionTextWidth = hiitSectionTextPaint.measureText("脂").toFloat()

        // The grid starts one spacing to the right of the colour bar, whose left edge is
        // percentageTextX + percentageSectionSpace.
        percentageLineStartX = percentageTextX + percentageSectionSpace * 2 + percentageSectionWidth
        //为了不和序号距离过近，需要判断距离是否最短
        percentageLineEndX = if (percentageSectionSpace > hiitSectionTextWidth * 0.8) {
            // Together with the else branch, this keeps the gap before the character column at the
            // smaller of percentageSectionSpace and 0.8 of a character's width.
            width - rightSpace - hiitSectionTextWidth - hiitSectionTextWidth * 0.8f
        } else {
            width - rightSpace - hiitSectionTextWidth - percentageSectionSpace
        }
        //渐变从刻度0的位置(topSpace + availableHeight)到刻度100的位置(topSpace)
        val lg = LinearGradient(0F, topSpace + availableHeight, 0F, topSpace, colorArray, positionArray, Shader.TileMode.CLAMP)
        // The shader follows canvas y, so a segment's colour depends only on its height, which
        // matches the band colours used by getPowerPercentColor.
        pathPaint.shader = lg

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return

        // Later calls paint over earlier ones: the grid lines cross the shaded rectangle, and the
        // polyline and dot are drawn on top of everything.
        drawText(canvas)

        drawRect(canvas)

        drawLine(canvas)

        drawPath(canvas)
    }

    private fun drawText(canvas: Canvas) {
        //绘制左侧数字
        val spaceA = availableHeight / 5 //计算屏幕上相邻刻度对应的高度

        //绘制100,90,80,70,60,0
        canvas.drawText("100", percentageTextX, topSpace + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("90", percentageTextX, topSpace + spaceA + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("80", percentageTextX, topSpace + spaceA * 2 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("70", percentageTextX, topSpace + spaceA * 3 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("60", percentageTextX, topSpace + spaceA * 4 + percentageTextHeight / 4, percentageTextPaint)
        canvas.drawText("0", percentageTextX, topSpace + spaceA * 5 + percentageTextHeight / 4, percentageTextPaint)

        //绘制HIIT区间 适合单个汉字显示
        val textY = topSpace + spaceA * 3
        // Centre-aligned at half a character's width in from the right margin, so the column fills
        // the space just right of percentageLineEndX.
        val textX = leftSpace + availableWidth - hiitSectionTextPaint.measureText("减") / 2

        // Baselines step by 1.2 glyph heights. The top of the first character (−2.3h) and the last
        // baseline (+2.3h) are symmetric about the 70 line, so the stack is centred on it.
        canvas.drawText("燃", textX, textY - hiitSectionTextHeight * 1.3f, hiitSectionTextPaint)
        canvas.drawText("脂", textX, textY - hiitSectionTextHeight * 0.1f, hiitSectionTextPaint)
        canvas.drawText("区", textX, textY + hiitSectionTextHeight * 1.1f, hiitSectionTextPaint)
        canvas.drawText("间", textX, textY + hiitSectionTextHeight * 2.3f, hiitSectionTextPaint)

    }

    /**
     * 绘制矩形背景
     */
    private fun drawRect(canvas: Canvas) {
        val spaceA = availableHeight / 5

        val left = percentageTextX + percentageSectionSpace
        val right = left + percentageSectionWidth

        val rectF = RectF().apply {
            this.left = left
            this.right = right
            this.top = topSpace
            this.bottom = topSpace + spaceA - 1
        }
        // The five segments go top to bottom: red, yellow, green, blue, gray. Each ends 1 px short
        // of the next grid line, which leaves a 1 px gap between colours.
        rectPaint.color = colorRed
        canvas.drawRect(rectF, rectPaint)

        rectF.top = rectF.bottom + 1
        rectF.bottom = rectF.top + spaceA - 1
        rectPaint.color = colorYellow
        canvas.drawRect(rectF, rectPaint)

        rectF.top = rectF.bottom + 1
        rectF.bottom = rectF.top + spaceA - 1
        rectPaint.color = colorGreen
        canvas.drawRect(rectF, rectPaint)

        rectF.top = rectF.bottom + 1
        rectF.bottom = rectF.top + spaceA - 1
        rectPaint.color = colorBlue
        canvas.drawRect(rectF, rectPaint)

        rectF.top = rectF.bottom + 1
        // The last segment keeps its full height, so it reaches the 0 line.
        rectF.bottom = rectF.top + spaceA
        rectPaint.color = colorGray
        canvas.drawRect(rectF, rectPaint)


        //绘制区间文字区域的背景色矩形
        val startX = percentageLineStartX
        val endX = percentageLineEndX
        val spaceB = spaceA / 10
        // This covers values 77 down to 63, the same range calculateSize used to size the stacked
        // characters.
        val top = topSpace + spaceA * 2 + spaceB * 3f
        val bottom = topSpace + spaceA * 3 + spaceB * 7f
        rectF.run {
            this.top = top
            this.bottom = bottom
            this.left = startX
            this.right = endX
        }

        rectPaint.color = Color.parseColor("#292828")

        canvas.drawRect(rectF, rectPaint)
    }

    /**
     * 绘制区分间距的横线
     */
    private fun drawLine(canvas: Canvas) {
        val spaceY = availableHeight / 5
        // Six lines, i = 0..5, mark the top and bottom of the five bands, at the same y values as
        // the labels.
        for (i in 0..5) {
            val lineY = topSpace + spaceY * i
            canvas.drawLine(percentageLineStartX, lineY, percentageLineEndX, lineY, linePaint)
        }

    }

    private fun drawPath(canvas: Canvas) {
        // The right end of the line, where the newest value and the dot go. Its inset depends on
        // the text size that calculateSize derived.
        val drawPathEndX = width - rightSpace - hiitSectionTextTextSize - percentageSectionSpace - availableWidth / 15
        val lineWidthHalf = brokenLineWidth / 2f
        // The x offset is half a stroke width right of percentageLineStartX. It is only used to
        // derive elementSpace.
        val drawPathStartX = percentageTextX + percentageSectionWidth + percentageSectionSpace * 2 + lineWidthHalf //最左端的elements的X坐标
        //一共画全60个HR数据
        val elementSpace = (drawPathEndX - drawPathStartX) / 60
        // The span is split into 60 steps. With the doubled first step and the stop at
        // percentageLineStartX, about 60 points are plotted, and older stored values are skipped.
        val path = Path()

        var lastY: Float
        val spaceA = availableHeight / 5
        val spaceB = spaceA / 10

        val smallTopLimit = topSpace + lineWidthHalf
        val smallBottomLimit = height - bottomSpace - lineWidthHalf
        // If the list is empty, the loop never runs and the dot is drawn on the 0 line.
        var drawPathFirstElementY = smallBottomLimit //默认为0对应的Y坐标
        var currentX = drawPathEndX //当前绘制点的X坐标
        var i = 0
        // Iteration starts at the newest value, so x moves from right to left.
        val listIterator: MutableListIterator<Int> = data.listIterator()
        while (listIterator.hasNext()) {
            val hrValue = listIterator.next()
            val tempY: Float
            when {
                // Values of 60 or more map linearly, at one spaceB per point. For example, with
                // topSpace 20 and spaceA 100, 85 gives 20 + 100 + 5×10 − 1 = 169.
                hrValue >= 100 -> {
                    tempY = topSpace - lineWidthHalf //超出的
                }
                hrValue in 90..99 -> {
                    tempY = topSpace + (100 - hrValue) * spaceB -1
                }
                hrValue in 80..89 -> {
                    tempY = topSpace + spaceA + (90 - hrValue) * spaceB -1
                }
                hrValue in 70..79 -> {
                    tempY = topSpace + spaceA * 2 + (80 - hrValue) * spaceB -1
                }
                hrValue in 60..69 -> {
                    tempY = topSpace + spaceA * 3 + (70 - hrValue) * spaceB -1
                }
                hrValue in 1..59 -> {
                    // The 1..59 range is squeezed into the bottom band. For example, 30 gives 20 +
                    // (500 − 30×100/60) − 1 = 469 when availableHeight is 500.
                    tempY = topSpace + (availableHeight - hrValue * (spaceA / 60f)) -1
                }
                else -> {
                    tempY = smallBottomLimit //默认为0对应的Y坐标
                }
            }

            // The clamp keeps the stroke, which is half a width thick on each side, inside the
            // plot. Values of 100 or more and of 0 or less end up exactly on the limits.
            lastY = if (tempY < smallTopLimit) {
                smallTopLimit
            } else if (tempY > smallBottomLimit) {
                smallBottomLimit
            } else {
                tempY
            }
            //从右向左画线，最右侧为小圆点元素

            if (currentX <= percentageLineStartX) {
                // Stops before any point would cross the start of the grid, so a longer list
                // simply shows its newest part.
                break
            }


            // The first point leaves a two-step gap, which gives the dot room at the right end.
            if (i == 0) {
                path.moveTo(currentX, lastY)
                currentX -= elementSpace * 2
                i = 1
                drawPathFirstElementY = lastY
            } else {
                path.lineTo(currentX, lastY)
                currentX -= elementSpace
            }

        }

        // The dot is filled with the white label paint, and its radius equals brokenLineWidth.
        canvas.drawPath(path, pathPaint)
        //绘制小圆点  直径为宽度的两倍
        canvas.drawCircle(drawPathEndX, drawPathFirstElementY, lineWidthHalf * 2, percentageTextPaint)

    }

    /**
     * 根据心率百分比返回对应的颜色
     *
     * @param percentPower 百分比0...100
     */
    fun getPowerPercentColor(percentPower: Int): Int {
        // The thresholds match the band edges in the chart. For example, 75 returns green and 60
        // returns blue, while 0 or below returns white.
        return when {
            percentPower <= 0 -> colorWhite
            percentPower < 60 -> colorGray
            percentPower < 70 -> colorBlue
            percentPower < 80 -> colorGreen
            percentPower < 90 -> colorYellow
            else -> colorRed
        }
    }

}
