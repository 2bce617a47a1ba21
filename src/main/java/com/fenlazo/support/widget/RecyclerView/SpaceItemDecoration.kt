package com.fenlazo.support.widget.RecyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] px on the chosen sides of every item. The flags go in the order top, right,
 * bottom, left: isShowVerticalDivider puts the space above an item, isShowHorizontalDivider to
 * its right, isShowRightDivider below it and isShowLeftDivider to its left.
 */
class SpaceItemDecoration(
        private val space: Int,
        private val isShowVerticalDivider: Boolean,
        private val isShowHorizontalDivider: Boolean,
        private val isShowRightDivider: Boolean,
        private val isShowLeftDivider: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(
                if (isShowLeftDivider) space else 0,
                if (isShowVerticalDivider) space else 0,
                if (isShowHorizontalDivider) space else 0,
                if (isShowRightDivider) space else 0
        )
    }
}
