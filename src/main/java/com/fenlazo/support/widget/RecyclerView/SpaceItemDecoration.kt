package com.fenlazo.support.widget.RecyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] px on the chosen sides of every item, in the order top, right, bottom, left.
 */
class SpaceItemDecoration(
        private val space: Int,
        private val top: Boolean,
        private val right: Boolean,
        private val bottom: Boolean,
        private val left: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(if (left) space else 0, if (top) space else 0, if (right) space else 0, if (bottom) space else 0)
    }
}
