/*
 * A full-screen popup announcing a trial membership, with two buttons that each close it and log a
 * "seven_days_vip" analytics event, one of which also opens the VIP screen. showPopupWindow dims
 * the hosting activity's window to 0.4 alpha and shows the popup centred, or closes it if it is
 * already showing. Every close made through the overridden dismiss resets that alpha to 1 first,
 * so the dimming and restoring stay paired.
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

/**
 * 会员体验卡通知
 */
class VipTrialNoticePopupWindow(private val activity: Activity) : PopupWindow() {

    private val dm: DisplayMetrics = DisplayMetrics()

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_vip_trial_notice, null)

        activity.windowManager.defaultDisplay.getMetrics(dm)
        contentView = view
        // Both dimensions match the parent so the popup covers the whole window.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable lets the popup take key events such as back, and outside touches are reported
        // to it.
        isFocusable = true
        isOutsideTouchable = true
        update()

        view.findViewById<View>(R.id.btnClose).setOnClickListener {
            // Closing comes first, so the window's alpha is already back to 1 before the event is
            // logged.
            dismiss()
            val map: MutableMap<String, String?> = HashMap()
            map["name"] = "SN绑定后弹窗关闭"
            //埋点
            AnalyticsManager.onEventObject(activity, "seven_days_vip", map)
        }
        view.findViewById<View>(R.id.btnOpenVip).setOnClickListener {
            dismiss()
            val map: MutableMap<String, String?> = HashMap()
            map["name"] = "SN绑定后弹窗去支付"
            //埋点
            AnalyticsManager.onEventObject(activity, "seven_days_vip", map)
            // The VIP screen opens only after the popup has closed and the dimming has been
            // undone.
            VipActivity.startActivity(activity)
        }

        //设置弹出窗体的背景
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.animationStyle = R.style.anim_popup_coin_red_packet

    }

    /**
     * 设置背景色透明度
     */
    fun backgroundAlpha(bgAlpha: Float) {
        // The attributes are read, changed and assigned back, because changing the returned object
        // alone does not apply the new alpha; 0.4 dims the whole activity window and 1 restores
        // it.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha //0.0-1.0
        activity.window.attributes = lp
    }

    override fun dismiss() {
        // Alpha is reset before the popup closes, undoing the 0.4 dimming set in showPopupWindow.
        backgroundAlpha(1f)
        super.dismiss()
    }

    /**
     * 显示popupWindow
     */
    fun showPopupWindow(view: View) {
        // Any exception while showing or closing is caught and dropped, so callers see no failure.
        try {
            // Acts as a toggle: a second call while the popup is visible closes it instead.
            if (!this.isShowing) {
                // 设置背景颜色透明度
                backgroundAlpha(0.4f)
                // 显示窗口
                this.showAtLocation(view, Gravity.CENTER, 0, 0) //设置layout在PopupWindow中显示的位置
            } else {
                this.dismiss()
            }
        } catch (e: Exception) {
        }
    }
}
