/*
 * Hides the floating view once a list starts moving and schedules it to slide back 700 ms after
 * scrolling goes idle. Removing the pending show first keeps repeated idle events from queuing
 * several shows.
 */
package com.fenlazo.bicycle.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MainFloatAdScrollListener(val floatAd: View) : RecyclerView.OnScrollListener() {

    companion object {

    }

    private val handler: FloatAdHandler by lazy {
        FloatAdHandler(floatAd)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            handler.removeMessages(FloatAdHandler.MSG_WHAT_SHOW_VIEW)
            handler.sendEmptyMessageDelayed(
                FloatAdHandler.MSG_WHAT_SHOW_VIEW,
                FloatAdHandler.DELAY_MILLIS_SHOW_VIEW
            )
        } else {
            handler.hideView()
        }
    }
}
