/*
 * A small dropdown popup with a single give-up button, anchored beside a view. Its size comes from
 * dimension resources. Tapping the button closes the popup first and then runs the callback passed
 * in by the caller.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupThematicCourseDetailGiveUpBinding

class ThematicCourseDetailGiveUpPopupWin(val activity: Activity, val onGiveUpListener: () -> Unit) : PopupWindow() {

    /**
     * One dp in pixels, used to build the horizontal offset in show.
     */
    private val oneDpPx: Int
    private val xOff: Int

    init {
        val binding = PopupThematicCourseDetailGiveUpBinding.inflate(LayoutInflater.from(activity))
        contentView = binding.root
        val resource = activity.resources
        oneDpPx = resource.getDimensionPixelOffset(R.dimen.dp_1)
        width = resource.getDimensionPixelOffset(R.dimen.dp_102)
        height = resource.getDimensionPixelOffset(R.dimen.dp_60)
        // With a background set, focusable plus outside-touchable lets a touch outside the popup
        // close it.
        isFocusable = true
        isOutsideTouchable = true
        xOff = width / 2 - resource.getDimensionPixelOffset(R.dimen.dp_8)
        update()
        // A ColorDrawable of color 0 gives a background with no visible fill.
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = android.R.style.Animation
        // binding
        binding.btnGiveUp.setOnClickListener {
            // The popup is closed before the callback runs, so the listener acts with the popup
            // already gone.
            dismiss()
            onGiveUpListener.invoke()
        }

        setOnDismissListener {
        }
    }


    fun show(view: View) {
        // Shifts the popup left by eight dp, for example -24 px when one dp is 3 px, with no
        // vertical offset, using the combined gravity flags.
        showAsDropDown(view, -oneDpPx * 8, 0, Gravity.CENTER_VERTICAL or Gravity.RIGHT)
    }

}
