/*
 * A LinearLayoutManager whose smooth scroll to a position runs at a pace the caller chooses. Each
 * call builds a new LinearSmoothScroller. The scroller asks this manager for the scroll direction
 * and uses the given speed, divided by screen density, as milliseconds per pixel; the manager then
 * starts it.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView LinearLayoutManger扩展、重写滑动速度
 */
class ScrollSpeedLinearLayoutManger(val context: Context,val speed: Float) :  LinearLayoutManager(context) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@ScrollSpeedLinearLayoutManger
                    .computeScrollVectorForPosition(targetPosition)
            }

            override fun calculateSpeedPerPixel( displayMetrics: DisplayMetrics?): Float {

                // A larger speed gives a slower scroll. For example, speed 50 at density 2 gives
                // 25 ms per pixel. The !! throws if no display metrics are passed in.
                return speed / displayMetrics!!.density
            }
        }
        linearSmoothScroller.targetPosition = position
        this.startSmoothScroll(linearSmoothScroller)
    }
}
