package com.fenlazo.bicycle.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * The stop button of the pause panel: held down, it fills its ring and then finishes the training
 * (see [AbRollerLongPreeToStopView]). Letting go also tells the release listener, which explains
 * that the button has to be held.
 */
class HIITRunPauseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbRollerLongPreeToStopView(context, attrs) {

    private var onReleaseListener: (() -> Unit)? = null

    fun setOnReleaseListener(onReleaseListener: (() -> Unit)?) {
        this.onReleaseListener = onReleaseListener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            onReleaseListener?.invoke()
        }
        return handled
    }
}
