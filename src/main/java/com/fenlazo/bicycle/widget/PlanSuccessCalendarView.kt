/*
 * Draws a calendar grid with a weekday header, showing plan days in the darker text color and
 * completed days with a bitmap. setPlanSuccessSummary builds the DateItem list off the main
 * thread, then on the main thread replaces dates and requests a relayout and redraw. onMeasure
 * derives the height from the number of week rows. calculateSize scales every spacing from the
 * measured width against a 285-unit design width, and onDraw places each item by its index in a
 * seven-column grid.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.fenlazo.support.api.resp.DefattingPlanCalendarResp
import com.fenlazo.support.utils.LorlavexSystem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.TimeZone

import lorlavex.yesoulmobile.R

class PlanSuccessCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Column headers start on Sunday, matching cal.firstDayOfWeek = 1 in setPlanSuccessSummary.
     */
    val weekStr = arrayListOf("日", "一", "二", "三", "四", "五", "六")

    private val textPaint: Paint = run {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = normalTextColor
        paint.textSize = paint.textSize
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    val fm: Paint.FontMetrics by lazy {
        textPaint.fontMetrics
    }

    val paint: Paint = run {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        paint
    }
    var itemWidth: Float = 0f
    var itemSpace: Float = 0f
    var lineSpace: Float = 0f
    var textSize: Float = 0f

    val todayDoneTrainBitmap: Bitmap =
            BitmapFactoryInstrumentation.decodeResource(context.resources, R.mipmap.ic_success_plan_day)

    val rect: RectF by lazy {
        RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
    }
    val normalTextColor = Color.parseColor("#333333")
    val disableTextColor = Color.parseColor("#999999")
    /**
     * One entry per drawn cell, in row-major order with seven per row; each successful summary
     * update replaces it whole.
     */
    val dates = ArrayList<DateItem>()

    init {
        // An empty list falls back to the current time, so the grid is filled before any data
        // arrives.
        setPlanSuccessSummary(arrayListOf())
    }

    private fun calculateSize() {
        // At width 285 the scale is 1, giving itemWidth 17, textSize 12, itemSpace about 11.86 and
        // lineSpace 6. The columns then fill exactly 7 × 17 + 14 × 11.86 = 285, since each column
        // has itemSpace on both sides.
        val scaleWidth = measuredWidth / 285.0f
        itemWidth = 17.0f * scaleWidth
        textSize = 12.0f * scaleWidth
        itemSpace = 166.0f * scaleWidth / 14.0f
        lineSpace = scaleWidth * 6.0f
        textPaint.textSize = textSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)

        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        // The height formula below needs itemWidth and lineSpace, so the sizes come first from the
        // width of the first measure.
        calculateSize()

        // The view sizes itself to its rows only when the width is fixed and the height is not;
        // otherwise the parent's specs are used unchanged.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
            val paddingWidth = paddingLeft + paddingRight
            //稍微多预留处需要绘制的部分高度
            val height = dates.size.let{
                if(it % 7 == 0){
                    it / 7
                }else{
                    it / 7 + 1
                }.let {
                    // Rows are the date count rounded up to whole weeks. For 35 dates at scale 1
                    // this is 3 + 6 + 5 × 17 + 11 × 6 + 2 × 6 = 172 pixels before padding.
                    3 + lineSpace + (it * itemWidth) + (((it + 1) * 2 - 1) * lineSpace) + 2 * lineSpace
                }
            }
            val paddingHeight = paddingTop + paddingBottom
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    (height + paddingHeight).toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        calculateSize()
    }

    /**
     * 设置训练概要信息，注意这个方法会改变整个内部的信息。
     */
    fun setPlanSuccessSummary(data: ArrayList<DefattingPlanCalendarResp>) {
        // The list is read in time order: its first item picks the starting month and its last
        // item the end.
        Observable.just(data)
                .map {
                    val currentListItems = arrayListOf<DateItem>()
                    val cal = Calendar.getInstance()
                    cal.timeZone = TimeZone.getTimeZone("GMT+8")
                    val endCal = Calendar.getInstance()
                    endCal.timeZone = TimeZone.getTimeZone("GMT+8")
                    endCal.timeInMillis = if (it.isEmpty()) LorlavexSystem.currentTimeMillis() else it.last().planTime
                    endCal.set(Calendar.DAY_OF_WEEK, 1)
                    val trainItemMap = hashMapOf<Long, Int>()
                    val enableItemMap = hashMapOf<Long, Int>()
                    if(it.isEmpty()){
                        cal.timeInMillis = LorlavexSystem.currentTimeMillis()
                    } else {
                        cal.timeInMillis = it.first().planTime
                    }

                    // Every plan time marks a day enabled, and only status 2 marks it trained.
                    // Keys are exact timestamps, so a cell matches only when plan times share the
                    // start item's time of day.
                    it.forEach { item ->
                        if (item.status == 2) {
                            trainItemMap[item.planTime] = item.status
                        }
                        enableItemMap[item.planTime] = 0
                    }
                    cal.set(Calendar.DATE, 1);//把日期设置为当月第一天
                    cal.firstDayOfWeek = 1//周日为第一天
                    cal.set(Calendar.DAY_OF_WEEK, 1)// 让日历的星期日为第一天
                    // safeCount caps the grid at 100 cells, so the loop ends even if no qualifying
                    // Saturday comes.
                    var safeCount = 0
                    do {
                        ++safeCount
                        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
                        val item = DateItem(cal)
                        if (trainItemMap.containsKey(cal.timeInMillis)) {
                            item.isHasTrain = true
                        }
                        if (enableItemMap.containsKey(cal.timeInMillis)) {
                            item.isEnable = true
                        }
                        currentListItems.add(item)
                        // Stopping is checked only on Saturdays, after the cell is added, so the
                        // last row ends on the first Saturday later than endCal.
                        if (dayOfWeek == Calendar.SATURDAY && item.timeInMillis > endCal.timeInMillis) {
                            break
                        }
                        cal.add(Calendar.DAY_OF_YEAR, 1)
                    } while (safeCount <= 99)
                    currentListItems
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // requestLayout lets onMeasure recompute the height for the new row count
                    // before the redraw.
                    this.dates.clear()
                    this.dates.addAll(it)
                    requestLayout()
                    invalidate()
                }, {
                    // On failure the previous dates are kept.
                    requestLayout()
                    invalidate()
                })
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        //计算需要绘制文字距离原点需要移动的距离
        val offset = Math.abs(textPaint.ascent() + textPaint.descent())
        textPaint.color = disableTextColor
        //画头部日期
        weekStr.forEachIndexed { index, s ->
            val widthX = itemSpace * (index * 2 + 1) + index * itemWidth + itemWidth / 2f
            val heightY = itemWidth / 2f + offset / 2f
            canvas.drawText(s, widthX, heightY, textPaint)
        }
        //留出头部的高度
        val lineTop = itemWidth + lineSpace + 3
        val plv = 20f
        val plh = (width - (lineTop + plv) * 7)
        dates.forEachIndexed { index, dateItem ->
            val lineIndex = index / 7
            val weekIndex = index % 7
            val itemWidth = this.itemWidth
            val x = itemSpace * (weekIndex * 2 + 1) + weekIndex * itemWidth + this.itemWidth / 2f
            val y = lineTop + itemWidth / 2f + itemWidth * lineIndex + lineSpace * (lineIndex * 2 + 1)
            val text = dateItem.day.toString()
            val textWidth = textPaint.measureText(text)
            val textHeight = Math.ceil((fm.descent - fm.ascent).toDouble()).toFloat()

            if (dateItem.isHasTrain) {
                //绘制训练按钮背景
                val bitmap = todayDoneTrainBitmap
                // The top-left corner goes left of the column center and a third of textSize below
                // it. The number drawn afterwards lies over the bitmap.
                canvas.drawBitmap(bitmap, x - (bitmap.width / 2.5f), y + textSize / 3, paint)
            }
            //绘制数字
            if (dateItem.isEnable) {
                textPaint.color = normalTextColor
            } else {
                textPaint.color = disableTextColor
            }
            canvas.drawText(text, x, y + offset / 2f, textPaint)
        }

    }

    /**
     * Copies the fields when built. This matters because setPlanSuccessSummary advances the same
     * Calendar after each cell.
     */
    class DateItem(calendar: Calendar) {
        var year = 0
        var month = 0
        var dayOfWeek = 0
        var day = 0
        var isHasTrain = false
        var isEnable = false
        var isToday = false
        var timeInMillis = 0L

        init {
            timeInMillis = calendar.timeInMillis
            day = calendar.get(Calendar.DATE)
            month = calendar.get(Calendar.MONTH)
            year = calendar.get(Calendar.YEAR)
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        }
    }

}
