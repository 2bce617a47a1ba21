package com.fenlazo.bicycle.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

/**
 * Checks for the on-screen navigation bar and hides it for full-screen windows.
 */
object NavigationBarUtils {

    /**
     * Whether the device has an on-screen navigation bar (and no hardware keys in its place). The
     * system's own config_showNavigationBar answers, overridden by the qemu.hw.mainkeys property.
     */
    fun checkDeviceHasNavigationBar(context: Context): Boolean {
        var hasNavigationBar = false
        val resources = context.resources
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id)
        }
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val navBarOverride = systemProperties.getMethod("get", String::class.java)
                .invoke(systemProperties, "qemu.hw.mainkeys") as String?
            if ("1" == navBarOverride) {
                hasNavigationBar = false
            } else if ("0" == navBarOverride) {
                hasNavigationBar = true
            }
        } catch (e: Exception) {
        }
        return hasNavigationBar
    }

    /**
     * Whether the navigation bar is showing now: the window's real height is taller than the
     * height left to the content.
     */
    fun isNavigationBarExist(activity: Activity): Boolean {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        val realSize = Point()
        display.getSize(size)
        display.getRealSize(realSize)
        if (realSize.y != size.y || realSize.x != size.x) return true
        val decor = activity.window.decorView as? ViewGroup ?: return false
        for (i in 0 until decor.childCount) {
            val child = decor.getChildAt(i)
            if (child.id == android.R.id.navigationBarBackground && child.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    /**
     * Hides the navigation bar of [window]; it comes back briefly on a swipe from the edge.
     */
    fun hideNavigationBar(window: Window) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
