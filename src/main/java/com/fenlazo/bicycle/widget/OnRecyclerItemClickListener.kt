/*
 * Turns raw touches on a RecyclerView into item taps and long presses. Each event the list offers
 * goes to one gesture detector, which finds the child under the touch point and passes that
 * child's view holder to the matching abstract callback. A touch that lands between items is
 * dropped. Intercepting never happens, so the list keeps scrolling and its children still get
 * their touches.
 */
package com.fenlazo.bicycle.widget

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Taps and long presses on the items of [recyclerView], reported with the item's view holder. Add
 * it with addOnItemTouchListener.
 */
abstract class OnRecyclerItemClickListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetectorCompat(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
            onItemClick(recyclerView.getChildViewHolder(child))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            onItemLongClick(recyclerView.getChildViewHolder(child))
        }
    })

    /**
     * Returns false so the detector only watches the events while the RecyclerView and its
     * children keep handling them.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    abstract fun onItemClick(vh: RecyclerView.ViewHolder)

    abstract fun onItemLongClick(vh: RecyclerView.ViewHolder)
}
