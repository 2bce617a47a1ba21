/*
 * Converts between dp, sp and pixel values and reads the screen's pixel width and height, all from
 * the current DisplayMetrics. Context-based conversions use that context's resources. The
 * single-argument dp2px uses the system resources instead.
 */
package com.fenlazo.support.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

object DensityUtils {
    @JvmStatic
    fun dp2px(context: Context, dpVal: Float): Int {
        // toInt truncates: at density 2.75, 10dp gives 27.5, which becomes 27 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun dp2px(dpVal: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 10dp gives
        // 27.5 + 0.5, which becomes 28, one more than the context version.
        return (dpVal * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun sp2px(context: Context, spVal: Float): Int {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spVal,
                context.resources.displayMetrics
        ).toInt()
    }

    @JvmStatic
    fun px2dp(context: Context, pxVal: Float): Float {
        val scale = context.resources.displayMetrics.density
        // Inverse of dp2px without rounding: 27.5 px at density 2.75 returns 10.0.
        return pxVal / scale
    }

    @JvmStatic
    fun px2sp(context: Context, pxVal: Float): Float {
        // scaledDensity includes the user's font scale, so the result differs from px2dp when that
        // scale is not 1.
        return pxVal / context.resources.displayMetrics.scaledDensity
    }

    @JvmStatic
    fun getWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // Fills the metrics of the default display; the values follow the current orientation.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    @JvmStatic
    fun getHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

}
