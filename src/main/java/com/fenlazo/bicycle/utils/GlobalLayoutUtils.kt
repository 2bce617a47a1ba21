package com.fenlazo.bicycle.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Keeps the content of a page above the soft keyboard where the window does not resize by itself
 * (a translucent or full-screen page): each layout pass sets the content height to the part of the
 * window the keyboard leaves visible.
 *
 * [isTranslucent] pages draw under the status bar, so their content reaches from the top of the
 * window; the others start below the status bar.
 */
class GlobalLayoutUtils(activity: Activity, private val isTranslucent: Boolean = false) {

    private val childOfContent: View? =
        (activity.findViewById<View>(android.R.id.content) as? FrameLayout)?.getChildAt(0)
    private var usableHeightPrevious = 0
    private val frameLayoutParams = childOfContent?.layoutParams

    init {
        childOfContent?.viewTreeObserver?.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val child = childOfContent ?: return
        val params = frameLayoutParams ?: return
        val usableHeightNow = computeUsableHeight(child)
        if (usableHeightNow != usableHeightPrevious) {
            params.height = usableHeightNow
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(child: View): Int {
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        return if (isTranslucent) r.bottom else r.bottom - r.top
    }
}
