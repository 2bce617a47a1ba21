/*
 * Snap helper that can be held in place: while mNoNeedToScroll is true, the snap distance is zero
 * on both axes; otherwise the standard linear snap distance applies.
 */
package com.fenlazo.bicycle.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearSnapHelper : androidx.recyclerview.widget.LinearSnapHelper() {

    var mNoNeedToScroll = false

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        return if (mNoNeedToScroll) {
            intArrayOf(0, 0)
        } else super.calculateDistanceToFinalSnap(
            layoutManager,
            targetView
        )
    }
}
