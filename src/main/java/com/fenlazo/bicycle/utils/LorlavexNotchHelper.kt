package com.fenlazo.bicycle.utils

import android.app.Activity
import android.os.Build

/**
 * Display cutout (notch) of the screen an activity is shown on. Before Android 9, or before the
 * window is attached, there is none.
 */
object LorlavexNotchHelper {

    fun hasNotch(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        return activity.window.decorView.rootWindowInsets?.displayCutout != null
    }

    /**
     * Pixels the cutout takes from the left edge, 0 without a cutout.
     */
    fun getSafeInsetLeft(activity: Activity): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
        return activity.window.decorView.rootWindowInsets?.displayCutout?.safeInsetLeft ?: 0
    }
}
