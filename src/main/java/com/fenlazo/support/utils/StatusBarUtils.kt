/*
 * Adjusts the window's status and navigation bars: their colours, their transparency and the flag
 * that picks dark or light status bar icons. The resource-id colour setters turn the id into a
 * colour int with ContextCompat.getColor and pass it to the Window overloads. Those overloads act
 * only on API 21 and above and swallow any exception. clearShadowMask and
 * setAndroidNativeLightStatusBar each replace systemUiVisibility as a whole, so whichever runs
 * last decides which flags remain.
 */
package com.fenlazo.support.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat

/**
 *
 * @Description: 状态栏封装
 */
object StatusBarUtils {

    /**
     * 去除阴影
     * @param window
     */
    @JvmStatic
    fun clearShadowMask(window: Window) {
        // Reflection on the platform DecorView class zeroes its semi-transparent status bar colour
        // field. Where the class or field does not exist, the exception is caught and the
        // version-specific code below still runs.
        try {
            val peDecorView =
                Class.forName("com.android.internal.policy.DecorView")
            val mSemiTransparentStatusBarColor = peDecorView.getDeclaredField(
                "mSemiTransparentStatusBarColor"
            )
            mSemiTransparentStatusBarColor.isAccessible = true
            mSemiTransparentStatusBarColor.setInt(window.decorView, 0)
        } catch (e: Exception) {
        }
        //5.0以上去除阴影
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            // Translucent flags are cleared first because statusBarColor has no effect while
            // FLAG_TRANSLUCENT_STATUS is set.
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            // Layout-fullscreen lets content extend under the status bar, so the transparent bar
            // shows the content behind it. This assignment replaces any earlier visibility flags.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the status bar colour set next to
            // be drawn.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0 // 状态栏为透明
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before API 21 there is no bar colour to set, so only the translucent-status bit is
            // OR-ed into the existing layout parameter flags.
            val winParams = window.attributes
            winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        }
    }

    /**
     * 获取状态栏高度
     * @return
     */
    @JvmStatic
    fun getStatusHeight(context: Context): Int {
        return ScreenUtils.getStatusHeight(context)
    }

    /**
     * colorRes is a colour resource id, resolved against this activity before delegating. Below
     * API 21 the resource is not looked up at all.
     */
    @JvmStatic
    fun setNavigationBarColor(activity: Activity, colorRes: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            setNavigationBarColor(window, ContextCompat.getColor(activity, colorRes))
        }
    }

    /**
     * 设置底部虚拟按键颜色
     */
    @JvmStatic
    fun setNavigationBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Adding this flag is what lets navigationBarColor take effect. An exception from
                // either call is dropped and leaves the bar as it was.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.navigationBarColor = color
            } catch (ignored: Exception) {

            }
        }
    }

    fun setNavigationBarColor(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    /**
     * 设置状态栏的颜色
     * @param activity
     * @param colorRes
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        // Same resource-to-colour resolution as the navigation bar variant, then delegates to the
        // Window overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window
            setStatusBarColor(window, ContextCompat.getColor(activity, colorRes))
        }
    }

    /**
     * 更改状态栏颜色，只能为5.0以上
     * @param window 窗口
     * @param color  颜色
     */
    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Unlike setNavigationBarColor, this does not add
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the colour only shows if the window
                // already draws bar backgrounds, as it does after clearShadowMask.
                window.statusBarColor = color
            } catch (ignored: Exception) {

            }
        }
    }

    /**
     * 判断是浅色还是深色
     *
     * @param color
     * @return
     */
    private fun isLightColor(color: Int): Boolean {
        return 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
            color
        )) / 255 < 0.5
    }

    fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        // true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons for a light bar.
        // LAYOUT_STABLE is not in this set, and the assignment drops all earlier flags.
        if (dark) {  //亮色模式
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // false leaves out the light-status-bar flag, giving light icons, and keeps the
            // full-screen layout.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
