package com.fenlazo.support.dsl

import android.content.res.Resources
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** This many dp in pixels, rounded. */
val Int.dp: Int
    @JvmName("dpToPx") get() = getDp(this)

/** [value] dp in pixels, rounded. */
fun getDp(value: Int): Int = Math.round(value * Resources.getSystem().displayMetrics.density)

/**
 * Widens the view's touch area by [horizontal] px left and right and [vertical] px above and below,
 * through a TouchDelegate on its parent (set once the view is laid out).
 */
fun View.expand(horizontal: Int, vertical: Int) {
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.left -= horizontal
        rect.right += horizontal
        rect.top -= vertical
        rect.bottom += vertical
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}
