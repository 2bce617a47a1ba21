/*
 * Popup shown when the VIP trial has expired, dimming the host activity while it is visible.
 * showPopupWindow lowers the activity window's alpha to 0.4 and centers the popup. The overridden
 * dismiss restores the alpha to 1, so every dismissal removes the dimming. Both buttons dismiss
 * and log a seven_days_vip event under their own name, and the open button then starts
 * VipActivity.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.support.analytics.AnalyticsManager
import lorlavex.yesoulmobile.R

class VipTrialExpireNoticePopupWindow(private val activity: Activity) : PopupWindow() {

    private val dm = DisplayMetrics()

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_trial_expire_notice, null)
        activity.windowManager.defaultDisplay.getMetrics(dm)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        update()
        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            dismiss()
            val map = HashMap<String, String>()
            map["name"] = "试用到期后弹窗关闭"
            AnalyticsManager.onEventObject(activity, "seven_days_vip", map)
        }
        view.findViewById<View>(R.id.btnOpenVip).setOnClickListener {
            dismiss()
            val map = HashMap<String, String>()
            map["name"] = "试用到期后弹窗去支付"
            AnalyticsManager.onEventObject(activity, "seven_days_vip", map)
            VipActivity.startActivity(activity)
        }
        val dw = ColorDrawable(0x000000)
        setBackgroundDrawable(dw)
        animationStyle = R.style.anim_popup_coin_red_packet
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    fun backgroundAlpha(bgAlpha: Float) {
        // Alpha applies to the whole activity window, so everything behind the popup fades, not
        // just a backdrop.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }

    override fun dismiss() {
        // Restoring the alpha here, before super.dismiss, covers the button taps and any other
        // dismissal that goes through this method.
        backgroundAlpha(1f)
        super.dismiss()
    }

    fun showPopupWindow(view: View) {
        try {
            // The guard prevents showing the popup a second time while it is already visible and
            // dimming the window again.
            if (!isShowing) {
                //设置屏幕透明度
                backgroundAlpha(0.4f)
                showAtLocation(view, Gravity.CENTER, 0, 0)
            }
        } catch (ex: Exception) {
        }
    }

}
