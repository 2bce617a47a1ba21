/*
 * Shows a full-screen popup with the three reward counts from a TreasureRewardResp: points,
 * goodThings and coupons. The constructor inflates the layout, sets up the window and fills each
 * counter, hiding the row of any count that is zero. showPopupWindow works as a toggle: when
 * hidden, it dims the host activity's window to 0.4 alpha and centres the popup; when already
 * showing, it dismisses it. The overridden dismiss puts the window alpha back to 1 before closing,
 * so every close path through dismiss clears the dim.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.base.SupportBaseActivity

import lorlavex.yesoulmobile.R

class TreasureBoxEndTrainPopWindow : PopupWindow {

    private val activity: SupportBaseActivity
    private val dm: DisplayMetrics
    val data: TreasureRewardResp

    constructor(activity: SupportBaseActivity, data: TreasureRewardResp) {
        dm = DisplayMetrics()
        this.activity = activity
        this.data = data

        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.popup_trainend_treasure, null)
        activity.windowManager.defaultDisplay.getMetrics(dm)

        contentView = view

        // MATCH_PARENT in both directions makes the popup cover the whole screen, so the reward
        // panel sits over a dimmed backdrop.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        update()
        // ColorDrawable(0) is fully transparent, so only the layout's own drawing is visible.
        setBackgroundDrawable(ColorDrawable(0))
        // The close button goes through the overridden dismiss, so the activity's alpha is
        // restored too.
        view.findViewById<View>(R.id.btnTreasureBoxClose).setOnClickListener{dismiss()}


        animationStyle = R.style.anim_popup_coin_red_packet

        //设置值
        try{
            val tvPrizeCoinCount = view.findViewById<TextView>(R.id.tvPrizeCoinCount)
            val tvPrizeDebrisCount = view.findViewById<TextView>(R.id.tvPrizeDebrisCount)
            val tvPrizeCouponCount = view.findViewById<TextView>(R.id.tvPrizeCouponCount)

            val rlCoinCount = view.findViewById<RelativeLayout>(R.id.rlCoinCount)
            val rlDebris = view.findViewById<RelativeLayout>(R.id.rlDebris)
            val rlCouponCount = view.findViewById<RelativeLayout>(R.id.rlCouponCount)

            // If loading the font throws, the empty catch below takes it, and no rows are hidden
            // and no counters are set, so the layout's default text stays. Row hiding and text
            // filling also run only when fontFace is non-null.
            val fontFace: Typeface? = Typeface.createFromAsset(activity.assets, "huakang_haibao_w12.ttf")
            if  (fontFace != null){
                tvPrizeCoinCount.setTypeface(fontFace)
                tvPrizeDebrisCount.setTypeface(fontFace)
                tvPrizeCouponCount.setTypeface(fontFace)

                // For example, points=0, goodThings=2, coupons=1 hides the coin row and shows "X2"
                // and "X1" in the other two rows.
                if (data.points == 0){
                    rlCoinCount.visibility = View.GONE
                }
                if (data.goodThings == 0){
                    rlDebris.visibility = View.GONE
                }
                if (data.coupons == 0){
                    rlCouponCount.visibility = View.GONE
                }

                // The text is written even for rows hidden above, which has no visible effect.
                tvPrizeCoinCount.text = "X" + data.points.toString()
                tvPrizeDebrisCount.text = "X" + data.goodThings.toString()
                tvPrizeCouponCount.text = "X" + data.coupons.toString()
            }
        }catch (e: Exception){
        }
    }


    /**
     * 设置窗口的透明度
     */
    fun backgroundAlpha(bgAlpha: Float) {
        // The alpha applies to the activity's whole window, which is how the content behind the
        // popup gets dimmed.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }

    override fun dismiss() {
        try{
            backgroundAlpha(1f)
            super.dismiss()
        }catch (e: Exception){
        }
    }

    /**
     * The dim is applied before showAtLocation, and the else branch closes an open popup, so a
     * second call hides it.
     */
    fun showPopupWindow(view: View) {
        try{
            if (!this.isShowing) {
                backgroundAlpha(0.4f)
                this.showAtLocation(view, Gravity.CENTER, 0, 0)
            } else {
                this.dismiss()
            }
        }catch (e: Exception){
        }
    }

}
