package com.fenlazo.support.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen size in pixels and the status bar height. A null context means the application's.
 */
object ScreenUtils {

    private fun metrics(from: Context?): DisplayMetrics {
        val context = from ?: AppUtils.appContext
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val dm = DisplayMetrics()
        if (wm != null) {
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealMetrics(dm)
            if (dm.widthPixels > 0) return dm
        }
        return context.resources.displayMetrics
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = metrics(context).heightPixels

    /** The screen's density in dpi. */
    @JvmStatic
    fun getScreenDpi(context: Context?): Int = metrics(context).densityDpi

    /** Height of the status bar in pixels, 0 when the system doesn't say. */
    @JvmStatic
    fun getStatusHeight(from: Context?): Int {
        val context = from ?: AppUtils.appContext
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
