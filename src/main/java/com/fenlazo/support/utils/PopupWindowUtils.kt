package com.fenlazo.support.utils

import android.app.Activity
import android.content.Context
import android.widget.PopupWindow

object PopupWindowUtils {
    /** Window alpha behind a shown popup. */
    private const val DIM_ALPHA = 0.4f

    /** Dims the activity's window while a popup is shown. */
    @JvmStatic
    fun showAlpha(context: Context) = setWindowAlpha(context, DIM_ALPHA)

    /** Restores the activity's window after the popup is gone. */
    @JvmStatic
    fun hideAlpha(context: Context) = setWindowAlpha(context, 1f)

    private fun setWindowAlpha(context: Context, alpha: Float) {
        val activity = context as? Activity ?: return
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.attributes = lp
    }

    /**
     * Lets the popup be laid out over the status bar, through PopupWindow's private
     * mLayoutInScreen field; where it's missing the popup keeps its normal layout.
     */
    @JvmStatic
    fun fitPopupWindowOverStatusBar(popupWindow: PopupWindow, needFullScreen: Boolean) {
        try {
            val field = PopupWindow::class.java.getDeclaredField("mLayoutInScreen")
            field.isAccessible = true
            field[popupWindow] = needFullScreen
        } catch (e: Exception) {
            LogUtils.w("PopupWindowUtils", "fitPopupWindowOverStatusBar: $e")
        }
    }
}
