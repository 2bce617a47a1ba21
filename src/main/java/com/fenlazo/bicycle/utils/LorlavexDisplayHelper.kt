package com.fenlazo.bicycle.utils

import android.content.Context

/**
 * Sizes read from the display and the system resources.
 */
object LorlavexDisplayHelper {

    /**
     * [dp] in pixels, rounded.
     */
    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Height in pixels of the navigation bar as the system declares it, 0 where it declares none.
     */
    fun getResourceNavHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
