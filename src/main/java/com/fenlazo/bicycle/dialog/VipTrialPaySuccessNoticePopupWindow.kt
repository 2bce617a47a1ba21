/*
 * A full-screen popup confirming a trial-membership payment, whose close and confirm buttons both
 * dismiss it and log a "seven_days_vip" event with different names. showPopupWindow dims the
 * activity window to 0.4 alpha and shows it centred, or closes it if it is already open. The
 * overridden dismiss restores alpha to 1 before closing, so each button path undoes the dimming.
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
import com.fenlazo.support.analytics.AnalyticsManager
import lorlavex.yesoulmobile.R

/**
 * 会员体验卡支付成功提醒
 */
class VipTrialPaySuccessNoticePopupWindow(private val activity: Activity) : PopupWindow() {

    private val dm: DisplayMetrics = DisplayMetrics()

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_pay_success_notice, null)

        activity.windowManager.defaultDisplay.getMetrics(dm)
        contentView = view
        // Match-parent size makes the popup cover the whole window.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        update()

        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            // The popup is dismissed before logging, so the alpha is restored first.
            dismiss()
            val map: MutableMap<String, String?> = HashMap()
            map["name"] = "支付成功后弹窗关闭"
            //埋点
            AnalyticsManager.onEventObject(activity, "seven_days_vip", map)
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dismiss()
            val map: MutableMap<String, String?> = HashMap()
            map["name"] = "支付成功后弹窗好的按钮"
            //埋点
            AnalyticsManager.onEventObject(activity, "seven_days_vip", map)
        }

        //设置弹出窗体的背景
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.animationStyle = R.style.anim_popup_coin_red_packet

    }

    /**
     * 设置背景色透明度
     */
    fun backgroundAlpha(bgAlpha: Float) {
        // Assigning the attributes back is what applies the new alpha to the activity window.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        activity.window.attributes = lp
    }

    override fun dismiss() {
        // Restoring alpha here means every close through this override clears the 0.4 dim.
        backgroundAlpha(1f)
        super.dismiss()
    }

    /**
     * 显示popupWindow
     */
    fun showPopupWindow(view: View) {
       // There is no try block here, so an exception from showAtLocation reaches the caller.
       if (!this.isShowing) {
            // 设置背景颜色透明度
            backgroundAlpha(0.4f)
            // 显示窗口
            this.showAtLocation(view, Gravity.CENTER, 0, 0) //设置layout在PopupWindow中显示的位置
        } else {
            this.dismiss()
        }
    }
}
