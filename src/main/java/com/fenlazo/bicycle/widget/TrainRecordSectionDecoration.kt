/*
 * Draws sticky month headers over a RecyclerView of watch records, grouping consecutive items by
 * their month string. getItemOffsets reserves a header-high gap above each item whose month
 * differs from the previous one. onDrawOver paints a white band with divider lines and centred
 * month text over the first visible child of each month, pinning it at the top and pushing it up
 * when the next month's item arrives. Both methods index the shared data list by adapter position.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.support.api.resp.WatchRecordResp

import lorlavex.yesoulmobile.R

class TrainRecordSectionDecoration(context: Context,
                                   private val data: ArrayList<WatchRecordResp>) : RecyclerView.ItemDecoration() {
    /**
     * Fill paint for the white band drawn behind each month label.
     */
    private val groutPaint: Paint
    private val textPaint: Paint
    private val dividerPaint: Paint // 分割线画笔

    //标题分组高度
    private val groupHeight: Int

    /**
     * 是否为组的第一个item
     * @param pos 当前item的位置
     * @return 是则返回true, 否则返回false
     */
    private fun isFirstInGroup(pos: Int): Boolean {
        // Position 0 always starts a group. Otherwise TextUtils.equals compares neighbouring
        // months, so two nulls, or two empty strings from failed lookups, count as the same group.
        if (pos == 0) {
            return true
        } else {
            //上一个item
            val preTag = getMonthStr(pos-1)
            //当前item
            val tag = getMonthStr(pos)
            //不相同是意味着此item为组内第一个item
            return !TextUtils.equals(preTag, tag)
        }
    }

    /**
     * Returns an empty string when the list is empty or the position is out of range, such as
     * NO_POSITION (-1) during layout changes. It returns null only when the record's own month is
     * null.
     */
    fun getMonthStr(position: Int): String? {
        if (data.isNullOrEmpty()) {
            return ""
        }
        return try {
            data[position].month
        } catch (e: Exception) {
            ""
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (data.isNullOrEmpty()) {
            return
        }
        val pos = parent.getChildAdapterPosition(view) //当前项的位置
        // Only a null month skips the offset. The empty string returned for an invalid position is
        // not null, so that case continues.
        getMonthStr(pos) ?: return
        // For months [Jan, Jan, Feb], positions 0 and 2 get a groupHeight gap above them and
        // position 1 gets none.
        if (pos == 0 || isFirstInGroup(pos)) {
            outRect.top = groupHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (data.isNullOrEmpty()) {
            return
        }
        // Uses the adapter item count from state rather than childCount, so the next-position
        // check can look past the last laid-out child.
        val itemCount = state.itemCount
        val childCount = parent.childCount
        val left = parent.left + parent.paddingLeft
        val right = parent.right - parent.paddingRight
        // Holds the month of the previous visible child, so only the first visible child of each
        // month draws a header.
        var previousMonth: String? = null
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view) //当前项的位置
            val mothStr = getMonthStr(position)
            if (mothStr != null && !TextUtils.equals(mothStr, previousMonth)) {
                //当前item bottom位置
                val viewBottom = view.bottom
                //标题的底部位置，尽量保证item top > bottom
                var textY =
                        Math.max(groupHeight.toFloat(), view.top.toFloat())
                //当下个item与当前item的组名不相同且当前item的bottom小于标题底部位置时，则改变标题的底部位置，形成推动效果
                if (position + 1 < itemCount) {
                    val nextMonth= getMonthStr(position + 1)
                    // Push example: with groupHeight 40 and the first child's top at -10, textY
                    // starts at 40. If that child's bottom is 25 and the next item has another
                    // month, textY becomes 25, so the band spans -15 to 25 and slides up.
                    if (mothStr != nextMonth && viewBottom < textY) {
                        textY = viewBottom.toFloat()
                    }
                }
                // The band covers groupHeight above textY, which is either the gap reserved in
                // getItemOffsets or the pinned area at the top.
                c.drawRect(
                    left.toFloat(), textY - groupHeight,
                    right.toFloat(), textY, groutPaint
                )
                c.drawLine(left.toFloat(), textY - groupHeight, right.toFloat(), textY - groupHeight, dividerPaint)
                c.drawLine(left.toFloat(), textY, right.toFloat(), textY, dividerPaint)
                //绘制文本的baseline
                val fm=textPaint.fontMetrics
                // The baseline sits at textY minus half the spare height (groupHeight minus the
                // font height) minus fm.bottom, which centres the text vertically in the band.
                c.drawText(
                    mothStr, left.toFloat() + (right - left).toFloat() / 2, textY - (groupHeight - (fm.bottom - fm.top)) / 2 - fm.bottom, textPaint
                )
            }
            // Updated even when no header was drawn, including to null, so a null month resets the
            // comparison for the next child.
            previousMonth = mothStr
        }
    }

    init {
        val res = context.resources
        // The same height is used for the item offset and the drawn band, so the header exactly
        // fills the reserved gap.
        groupHeight = res.getDimensionPixelOffset(R.dimen.dp_40)
        groutPaint = Paint().apply {
            color = Color.WHITE
        }
        dividerPaint = Paint().apply {
            color = res.getColor(R.color.divider_color)
            strokeWidth=context.resources.getDimension(R.dimen.dp_0_5)
        }
        textPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = res.getDimensionPixelOffset(R.dimen.dp_12).toFloat()
            color = res.getColor(R.color.text_primary)
            // With CENTER alignment, the x passed to drawText is the midpoint of the text.
            textAlign = Paint.Align.CENTER
        }
    }
}
