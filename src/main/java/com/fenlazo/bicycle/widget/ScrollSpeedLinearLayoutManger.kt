/*
 * LinearLayoutManager whose smooth scrolls spend speed / density milliseconds per pixel, so a
 * larger speed scrolls more slowly.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollSpeedLinearLayoutManger(val context: Context,val speed: Float) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView?.context) {

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // Direction comes from the layout manager's orientation.
                return this@ScrollSpeedLinearLayoutManger.computeScrollVectorForPosition(targetPosition)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // For speed 50 on a density 2 screen, each pixel takes 25 ms. displayMetrics must
                // be non-null.
                return speed / displayMetrics!!.density
            }

        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
