package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * A NestedScrollView that reports its scroll state with RecyclerView's constants: DRAGGING while
 * a finger moves it, SETTLING while it coasts, IDLE once it has stood still for [IDLE_DELAY_MS].
 */
class LorlavexScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollListener {
        fun onScrollStateChanged(view: NestedScrollView, newState: Int)
    }

    private var onScrollListener: OnScrollListener? = null
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var touching = false

    private val idleCheck = Runnable { setScrollState(RecyclerView.SCROLL_STATE_IDLE) }

    fun setOnScrollListener(listener: OnScrollListener?) {
        onScrollListener = listener
    }

    private fun setScrollState(state: Int) {
        if (state == scrollState) return
        scrollState = state
        onScrollListener?.onScrollStateChanged(this, state)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(idleCheck)
                    postDelayed(idleCheck, IDLE_DELAY_MS)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        setScrollState(if (touching) RecyclerView.SCROLL_STATE_DRAGGING else RecyclerView.SCROLL_STATE_SETTLING)
        removeCallbacks(idleCheck)
        if (!touching) postDelayed(idleCheck, IDLE_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(idleCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        const val IDLE_DELAY_MS = 100L
    }
}
