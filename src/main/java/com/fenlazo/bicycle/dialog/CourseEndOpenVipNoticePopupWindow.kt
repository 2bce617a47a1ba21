/*
 * Shows a full-screen popup over an activity that offers VIP, dimming the activity window while it
 * is open and undimming it on every dismiss. showPopupWindow toggles it: if closed, it dims to 0.4
 * and centers the popup; if open, it dismisses it. Both buttons dismiss first and log the same
 * analytics event id with a different name value; the open button then starts VipActivity.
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

class CourseEndOpenVipNoticePopupWindow(private val activity: Activity) : PopupWindow() {

    private val dm by lazy { DisplayMetrics() }

    init {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.popup_course_end_open_vip_notice, null)
        activity.windowManager.defaultDisplay.getMetrics(dm)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable plus outside-touchable lets back presses and outside taps close the popup
        // through dismiss(), so the override below still restores the window alpha.
        isFocusable = true
        isOutsideTouchable = true
        update()

        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            dismiss()

            val map = hashMapOf<String, String>()
            map["name"] = "第一次看视频弹窗关闭"
            AnalyticsManager.onEventObject(activity, "seven_days_vip", map)
        }

        view.findViewById<View>(R.id.btnOpenVip).setOnClickListener {
            dismiss()
            val map = hashMapOf<String, String>()
            map["name"] = "第一次看视频弹窗支付"
            AnalyticsManager.onEventObject(activity, "seven_days_vip", map)

            VipActivity.startActivity(activity)
        }

        setBackgroundDrawable(ColorDrawable(0x00000000))
        animationStyle = R.style.anim_popup_coin_red_packet
    }


    fun backgroundAlpha(bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }


    /**
     * The buttons, the toggle and outside taps all close through here, so the activity alpha goes
     * back to 1 before the popup is removed.
     */
    override fun dismiss() {
        backgroundAlpha(1f)
        super.dismiss()
    }


    fun showPopupWindow(view: View) {
        if (!isShowing) {
            backgroundAlpha(0.4f)
            this.showAtLocation(view, Gravity.CENTER, 0, 0)
        } else {
            this.dismiss()
        }
    }
}
