/*
 * Full-width popup that slides up from the bottom and offers two preset reasons. Tapping either
 * button passes that button's text to onConFirmListener and dismisses; the close button dismisses
 * without calling it. show lifts the popup above the navigation bar and dims the activity with
 * PopupWindowUtils.showAlpha. The dismiss listener calls hideAlpha, so every way of closing
 * restores the dimming.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.bicycle.utils.LorlavexDisplayHelper
import com.fenlazo.support.utils.PopupWindowUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupRecommendReasonBinding

class RecommendReasonPopWindow(val activity: BaseActivity, onConFirmListener: (String) -> Unit) : PopupWindow() {
    private val viewBinding by lazy { PopupRecommendReasonBinding.inflate(LayoutInflater.from(activity)) }

    init {
        contentView = viewBinding.root
        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Setting a background drawable, even a transparent one, lets outside-touch dismissal work
        // on older Android versions.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With clipping off, the window may extend past the screen bounds.
        isClippingEnabled = false
        animationStyle = R.style.anim_popup_Bottom_Middle
        setOnDismissListener {
            PopupWindowUtils.hideAlpha(activity)
        }
        viewBinding.btn1.setOnClickListener {
            onConFirmListener(viewBinding.btn1.text.toString())
            dismiss()
        }

        viewBinding.btn2.setOnClickListener {
            onConFirmListener(viewBinding.btn2.text.toString())
            dismiss()
        }
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }

    }

    fun show(view: View) {
        // The offset applies only when both navigation-bar checks pass. With Gravity.BOTTOM, y
        // moves the popup up from the bottom edge, so a 126 px bar height lifts it 126 px.
        val p = if (NavigationBarUtils.isNavigationBarExist(activity) && NavigationBarUtils.checkDeviceHasNavigationBar(activity)) {
            LorlavexDisplayHelper.getResourceNavHeight(activity)
        } else 0
        showAtLocation(view, Gravity.BOTTOM, 0, p)
        PopupWindowUtils.showAlpha(activity)
    }
}
