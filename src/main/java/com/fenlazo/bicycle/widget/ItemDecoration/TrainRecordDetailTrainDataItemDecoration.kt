/*
 * Draws separator lines for a grid of three items per row in a RecyclerView: a horizontal line
 * along the top of every row after the first, and a short vertical line at the left of every item
 * outside the first column. The lines are painted in onDraw, so they sit under the item views. No
 * space is reserved for them, so they overlap the item edges. The column is worked out from each
 * child's index among the visible children, and all sizes scale from one dp in pixels.
 */
package com.fenlazo.bicycle.widget.ItemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.support.utils.LogUtils

import lorlavex.yesoulmobile.R

class TrainRecordDetailTrainDataItemDecoration(val context: Context) :
    RecyclerView.ItemDecoration() {
    /**
     * Column count used for every index test below; it has to equal the grid's real column count,
     * or lines land on the wrong items.
     */
    private val spancount = 3
    private val paint: Paint = Paint()
    /**
     * One dp in pixels; both line types are half of this thick.
     */
    private val dp1Px: Float = context.resources.getDimension(R.dimen.dp_1)

    init {
        paint.color = Color.parseColor("#14000000")
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Adds no offsets, so the separators are drawn over the item bounds rather than in gaps.
        super.getItemOffsets(outRect, view, parent, state)
    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        try {
            for (i in 0..childCount) {
                val view = parent.getChildAt(i)
                // The loop reaches index childCount, where getChildAt returns null, so that case
                // ends the loop and any other null child is skipped.
                if (view == null) {
                    if (i == childCount) break
                    continue
                }
                val top = view.top
                val left = view.left

                val bottom = view.bottom

                // Horizontal line above the first item of every row after the first one
                if (i >= spancount && i % spancount == 0) {
                    // Width of one cell, so the line spans a whole row, e.g. a 300px cell gives a
                    // 900px line starting at the row's first item.
                    val width = view.right - left
                    canvas.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        left.toFloat() + spancount * 1f * width,
                        top + dp1Px / 2,
                        paint
                    )

                }
                // Vertical separator on the left of every item that is not the first in its row
                if (i % spancount != 0) {
                    // Vertical line starting 25dp below the item top and 45dp tall, e.g. with
                    // dp1Px = 3 it runs from top+75 to top+210 and is 1.5px wide.
                    canvas.drawRect(
                        left.toFloat(),
                        (top + 25 * dp1Px),
                        (left.toFloat()) + dp1Px / 2,
                        (top + 25 * dp1Px) + 45 * dp1Px,
                        paint
                    )
                }
                if (i == childCount) break
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception raised while drawing is printed and logged, and is not passed on out
            // of onDraw.
            LogUtils.e("error", e.localizedMessage)
        }
    }

}
