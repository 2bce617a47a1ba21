/*
 * Same hide-and-delayed-show logic as the list listener, here for a scroll view. Any state other
 * than idle hides the view, and idle replaces any pending show with one 700 ms later. The idle
 * test uses RecyclerView's constant.
 */
package com.fenlazo.bicycle.ui.main

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.support.widget.LorlavexScrollView

class MainFloatAdScrollViewScrollChangeListener(val floatAd: View) :
    LorlavexScrollView.OnScrollListener {

    private val handler: FloatAdHandler by lazy {
        FloatAdHandler(floatAd)
    }

    override fun onScrollStateChanged(view: NestedScrollView, newState: Int) {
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
