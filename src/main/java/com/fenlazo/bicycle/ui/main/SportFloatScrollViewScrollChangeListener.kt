/*
 * Watches RecyclerView scrolling. Any non-idle state calls hideSportView on a lazily built
 * FloatAdHandler. Reaching idle replaces any pending message 2 with one sent at once.
 */
package com.fenlazo.bicycle.ui.main

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SportFloatScrollViewScrollChangeListener(val view: View) :
    RecyclerView.OnScrollListener() {

    private val handler :FloatAdHandler by lazy {
        FloatAdHandler(view)
    }
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            handler.removeMessages(2)
            handler.sendEmptyMessageDelayed(2, 0L)
        } else {
            handler.hideSportView()
        }
    }
}
