/*
 * A small popup holding one cancel-order button, shown under an anchor view while the activity
 * behind it is dimmed. show() places it and dims the screen, and every dismissal restores the
 * alpha through the dismiss listener. A button tap first dismisses the popup, then runs the
 * caller's callback.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.PopupWindowUtils
import lorlavex.yesoulmobile.R

class CourseDetailCancelOrderPopupWin(
    private val activity: Activity,
    private val onCancelOrderListener: () -> Unit
) : PopupWindow() {
    private val viewWidth = DensityUtils.dp2px(72f)
    private val xOff: Int

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_course_detail_cancel_order, null)
        contentView = view
        width = viewWidth
        height = DensityUtils.dp2px(45f)
        isFocusable = true
        isOutsideTouchable = true

        // Centers the popup on a 32dp-wide anchor: 72dp / 2 - 32dp / 2 = 20dp, in pixels with
        // integer division, and show() shifts left by that much.
        xOff = viewWidth / 2 - (DensityUtils.dp2px(32f) / 2)
        update()

        // Gives the window a background so touches outside it can dismiss it together with
        // isOutsideTouchable.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = android.R.style.Animation

        view.findViewById<View>(R.id.btnCancelOrder)?.apply {
            setOnClickListener {
                // Dismissing first runs the dismiss listener, so the dim is cleared before the
                // callback acts.
                dismiss()
                onCancelOrderListener.invoke()
            }
        }

        setOnDismissListener {
            PopupWindowUtils.hideAlpha(activity)
        }
    }

    fun show(view: View) {
        showAsDropDown(view, 0 - xOff, 0, Gravity.CENTER)
        PopupWindowUtils.showAlpha(activity)
    }
}
