/*
 * Draws a bar chart of per-phase calorie targets and progress on a scale of horizontal gridlines.
 * setData copies the phases and rounds the largest target up. It then raises the top scale value
 * in steps of 5 and requests layout and a redraw. Once data is present, onMeasure sizes the view
 * to the grid and columns. onDraw draws six labelled gridlines, then for each phase a light target
 * track, a gradient progress bar and a 1-based number below it.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.fenlazo.support.R
import com.fenlazo.support.api.resp.TwelveCoursePhaseResp

import java.math.BigDecimal

/**
 * 12分钟健身 训练直方图
 */

class TwelveTrainingHistogramView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    //单个项目的列宽
    private val columnItemWidth by lazy { resources.getDimensionPixelSize(R.dimen.dp_12) }
    //列之间的间距
    private val columnSpacing by lazy { resources.getDimensionPixelSize(R.dimen.dp_25) }
    //横线开始X
    private val lineStartX by lazy { resources.getDimensionPixelSize(R.dimen.dp_26).toFloat() }
    //文字占位 结束位置
    private val textEndX by lazy { resources.getDimensionPixelSize(R.dimen.dp_16).toFloat() }
    //列与列之间的文字间距
    private val columnTextSpacing by lazy { resources.getDimensionPixelSize(R.dimen.dp_32).toFloat() }
    //直线数量
    private var rowCount = 6
    //行之间的间距
    private val rowSpacing by lazy { resources.getDimensionPixelSize(R.dimen.dp_22).toFloat() }
    //随着数据增多而需要在最高处增加的刻度的数值
    private var highestKcal = 5
    //根据数据设置的列数量
    private var columnCount = 0
    //内容区域高度
    private val contentHeight by lazy { (rowCount - 1) * rowSpacing }

    private val linePaint = Paint()
    private val textPaint = Paint()
    private val targetProgressPaint = Paint()
    private val completePaint = Paint()

    /**
     * Owned list; setData copies the items in, so later changes to the caller's list do not alter
     * what is drawn.
     */
    private val coursePhaseData by lazy { ArrayList<TwelveCoursePhaseResp>() }

    init {
        linePaint.color = Color.parseColor("#FFF4F4F4")
        linePaint.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp_1).toFloat()
        linePaint.isAntiAlias = true
        textPaint.color = Color.parseColor("#FFBFBFC3")
        textPaint.textAlign = Paint.Align.RIGHT
        textPaint.isAntiAlias = true
        textPaint.textSize = resources.getDimensionPixelSize(R.dimen.dp_9).toFloat()
        targetProgressPaint.color = Color.parseColor("#FFF5F4F7")
        targetProgressPaint.isAntiAlias = true
        completePaint.color = Color.parseColor("#FFF5F4F7")
        completePaint.isAntiAlias = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (coursePhaseData.isNotEmpty()) {
            val textHeight = getTextHeight()
            // getTextHeight returns half the font height, so the height is the five row gaps, plus
            // dp_10, plus three quarters of the font height for the top label and the bottom
            // column numbers.
            val defHeight = contentHeight + resources.getDimensionPixelSize(R.dimen.dp_10) + textHeight + textHeight / 2
            val defWidth = textEndX + resources.getDimensionPixelSize(R.dimen.dp_16) + resources.getDimensionPixelSize(R.dimen.dp_10) + columnItemWidth * columnCount + columnSpacing * (columnCount - 1)
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // The width is the larger of the parent's size and the computed width, so a chart with
            // many columns can grow wider than its parent.
            super.onMeasure(MeasureSpec.makeMeasureSpec(if(defWidth < width) width else defWidth.toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(defHeight.toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val textHeight = getTextHeight()
        // Half of the half-height, a quarter of the font height: the top gridline sits low enough
        // that its label is not clipped.
        val circleCenterY = textHeight / 2f
        val lineEndX = width.toFloat()
        // Reset on every draw because the column labels below switch the paint to CENTER, which
        // would otherwise carry into the next frame.
        textPaint.textAlign = Paint.Align.RIGHT

        (0 until rowCount).forEach {
            if (it == 0) {
                canvas?.drawLine(lineStartX, circleCenterY, lineEndX, circleCenterY, linePaint)
                canvas?.drawText("$highestKcal", textEndX, getTextBaseLine(circleCenterY), textPaint)
            } else {
                val newCircleCenterY = circleCenterY + (it * (rowSpacing))
                canvas?.drawLine(lineStartX, newCircleCenterY, lineEndX, newCircleCenterY, linePaint)
                // With highestKcal 15 the rows read 15, 12, 9, 6, 3, 0. The bottom row is always
                // 0.
                canvas?.drawText("${highestKcal - (it * highestKcal / 5)}", textEndX, getTextBaseLine(newCircleCenterY), textPaint)
            }
        }

        // The bottom gridline, labelled 0, from which every bar grows upward.
        val baseLineY = circleCenterY + (rowCount - 1) * (rowSpacing)
        textPaint.textAlign = Paint.Align.CENTER

        val targetProgressItemWidth = resources.getDimensionPixelSize(R.dimen.dp_6)

        (0 until columnCount).forEach {
            // Columns are spaced by columnTextSpacing, and each bar is centred on this x with a
            // half-width of dp_6.
            val newCircleCenterX = lineStartX + resources.getDimensionPixelSize(R.dimen.dp_20) + (it * columnTextSpacing)
            // The column number uses the view's bottom edge as its baseline.
            canvas?.drawText((it + 1).toString(),
                    newCircleCenterX, this.height.toFloat(), textPaint)
            //绘制目标进度
            canvas?.drawRect(newCircleCenterX - targetProgressItemWidth, (baseLineY - (contentHeight * coursePhaseData[it].targetCalorie / highestKcal)).toFloat(),
                    newCircleCenterX + targetProgressItemWidth, baseLineY, targetProgressPaint)

            //已达到目标时按目标高度绘制，否则按当前进度绘制
            if (BigDecimal(coursePhaseData[it].currentCalorie.toString()).compareTo(BigDecimal(coursePhaseData[it].targetCalorie.toString())) >= 0) {
                // The gradient runs from the top of the view to its bottom, so a bar's colour
                // depends on its absolute height, not its length.
                completePaint.shader = LinearGradient(0F, 0F, 0F, this.height.toFloat(), intArrayOf(Color.parseColor("#FFEC6256"), Color.parseColor("#8FEC6156")), null, Shader.TileMode.CLAMP)
                canvas?.drawRect(newCircleCenterX - targetProgressItemWidth, (baseLineY - (contentHeight * coursePhaseData[it].targetCalorie / highestKcal)).toFloat(),
                        newCircleCenterX + targetProgressItemWidth, baseLineY, completePaint)
            } else {
                completePaint.shader = LinearGradient(0F, 0F, 0F, this.height.toFloat(), intArrayOf(Color.parseColor("#FF639EF6"), Color.parseColor("#8F649EF6")), null, Shader.TileMode.CLAMP)
                canvas?.drawRect(newCircleCenterX - targetProgressItemWidth, (baseLineY - (contentHeight * coursePhaseData[it].currentCalorie / highestKcal)).toFloat(),
                        newCircleCenterX + targetProgressItemWidth, baseLineY, completePaint)
            }
        }
    }

    /**
     * @return 根据传进来的文字中间位置换算baseLine位置
     */
    private fun getTextBaseLine(targetLine: Float): Float {
        val fontMetrics = textPaint.fontMetrics
        Log.d("getTextBaseLine", fontMetrics.top.toString() + "  " + fontMetrics.bottom)
        // Shifts by half the font box minus its descent, so the vertical middle of the text lands
        // on targetLine.
        return targetLine + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
    }

    /**
     * 获取文字一半的高度
     */
    private fun getTextHeight(): Float {
        val fontMetrics = textPaint.fontMetrics
        // Half of the font's top-to-bottom extent, not the full height.
        return (fontMetrics.bottom - fontMetrics.top) / 2
    }

    /**
     * 设置数据，并按目标卡路里计算左侧数字刻度的最大值
     */
    fun setData(coursePhaseData: ArrayList<TwelveCoursePhaseResp>) {
        this.coursePhaseData.clear()
        this.coursePhaseData.addAll(coursePhaseData)

        // Holds the largest target rounded up to a whole number. For example, 12.3 becomes 13.
        var tempHighestKcal : Int = 0
        coursePhaseData.forEach {
            if (it.targetCalorie > tempHighestKcal) {
                // The comparison uses the raw target, but the stored value is its ceiling.
                tempHighestKcal = if (it.targetCalorie.minus(it.targetCalorie.toInt()) > 0) (1 + it.targetCalorie.toInt()) else it.targetCalorie.toInt()
            }
        }

        // With a ceiling of 13 and a start of 5, the loop goes 5 → 10 → 15. A later, smaller data
        // set keeps the earlier top value.
        while (highestKcal < tempHighestKcal) {
            highestKcal += 5
        }
        columnCount = coursePhaseData.size
        // requestLayout is needed because the column count changes the measured width, and
        // invalidate redraws with the new scale.
        requestLayout()
        invalidate()
    }
}
