package com.fenlazo.support.widget.RecyclerView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider drawn after each item of a linear list except the last: the drawable
 * [drawableId] (its intrinsic height, or width for a horizontal list), the theme's
 * android:listDivider when none is given, or a line [dividerSize] px thick in [dividerColor].
 * [orientation] is LinearLayoutManager's VERTICAL (1) or HORIZONTAL (0).
 */
class RecycleViewLinearDivider private constructor(
        private val orientation: Int,
        private val divider: Drawable?,
        private val fixedSize: Int
) : RecyclerView.ItemDecoration() {

    @JvmOverloads
    constructor(context: Context, orientation: Int, drawableId: Int = 0) : this(orientation, loadDrawable(context, drawableId), -1)

    constructor(context: Context, orientation: Int, dividerSize: Int, dividerColor: Int) :
            this(orientation, ColorDrawable(dividerColor), dividerSize)

    private var headerCount = 0
    private val margin = Rect()

    /** The first [count] items (headers) get no divider. */
    fun setHeaderCount(count: Int) {
        headerCount = count
    }

    /** Insets the drawn divider by these px (left and right of a vertical list's line, etc.). */
    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        margin.set(left, top, right, bottom)
    }

    private val size: Int
        get() {
            if (fixedSize >= 0) return fixedSize
            val d = divider ?: return 0
            return (if (orientation == LinearLayoutManager.VERTICAL) d.intrinsicHeight else d.intrinsicWidth).coerceAtLeast(0)
        }

    /** No divider after the last item or after a header. */
    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        return position >= count - 1 || position < headerCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom + params.bottomMargin + Math.round(child.translationY)
                d.setBounds(parent.paddingLeft + margin.left, top, parent.width - parent.paddingRight - margin.right, top + size)
            } else {
                val left = child.right + params.rightMargin + Math.round(child.translationX)
                d.setBounds(left, parent.paddingTop + margin.top, left + size, parent.height - parent.paddingBottom - margin.bottom)
            }
            d.draw(c)
        }
    }

    companion object {
        private fun loadDrawable(context: Context, drawableId: Int): Drawable? {
            if (drawableId != 0) return ContextCompat.getDrawable(context, drawableId)
            val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            val d = a.getDrawable(0)
            a.recycle()
            return d
        }
    }
}
