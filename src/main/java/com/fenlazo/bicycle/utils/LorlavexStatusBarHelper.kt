package com.fenlazo.bicycle.utils

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * Switches the colour of the status bar icons. The pages draw their own background behind the
 * status bar, so only the icon colour changes here.
 */
object LorlavexStatusBarHelper {

    /**
     * Dark icons, for a light page behind the status bar. Returns false where the system can't
     * change the icon colour (before Android 6).
     */
    fun setStatusBarLightMode(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        return true
    }

    /**
     * Light icons, for a dark page behind the status bar.
     */
    fun setStatusBarDarkMode(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        return true
    }
}
