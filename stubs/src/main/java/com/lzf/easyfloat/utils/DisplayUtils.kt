// Stand-in for the unserved com.lzf.easyfloat library: display size helpers.
package com.lzf.easyfloat.utils

import android.annotation.SuppressLint
import android.content.Context

/** Sizes of the system bars. */
object DisplayUtils {
    /** The navigation bar height in pixels, from the system dimension (0 when there is none). */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
