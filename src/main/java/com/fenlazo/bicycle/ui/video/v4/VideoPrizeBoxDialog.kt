/*
 * Shows the treasure-box reward counts for points, goodThings and coupons in a centered dialog
 * that can be cancelled. Each reward row is hidden when its count is zero. The dialog is sized to
 * a fixed share of the screen width, and each call to show records a click event.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVideoPrizeBoxBinding

class VideoPrizeBoxDialog(
    val activity: BaseActivity,
    val data: TreasureRewardResp
) : AppCompatDialog(activity, R.style.Support_Dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogVideoPrizeBoxBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)

        try {
            // If either call throws, onCreate returns early. The content view is already set, but
            // no sizing, font or counts are applied.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        } catch (e: Exception) {
            return
        }
        try {
            val window = getWindow()
            if (window != null) {
                val lp = window.getAttributes()
                window.setGravity(Gravity.CENTER)
                val width = ScreenUtils.getScreenWidth(getContext())

                // 弹窗宽度占屏幕宽度的比例
                val dim = 0.39

                try {
                    // The width is truncated to whole pixels. For example, a screen 1080 wide
                    // gives 1080 * 0.39 = 421.2, so 421.
                    lp.width = (width * dim).toInt()
                    window.setAttributes(lp)
                } catch (ignored: Exception) {
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            // Everything below depends on this font loading. If createFromAsset throws, the catch
            // skips the hiding and the text, so all rows stay visible with their layout text.
            val typeface = Typeface.createFromAsset(activity.getAssets(), "huakang_haibao_w12.ttf")
            if (typeface != null) {
                binding.tvPrizeCoinCount.setTypeface(typeface)
                binding.tvPrizeDebrisCount.setTypeface(typeface)
                binding.tvPrizeCouponCount.setTypeface(typeface)
                // A count of zero hides its row. A nonzero count is shown as "X" plus the number,
                // so 5 points reads "X5". Text is still set on hidden rows.
                if(data.points == 0) {
                    binding.rlCoinCount.setVisibility(View.GONE)
                }
                if(data.goodThings == 0) {
                    binding.rlDebris.setVisibility(View.GONE)
                }
                if(data.coupons == 0) {
                    binding.rlCouponCount.setVisibility(View.GONE)
                }
                binding.tvPrizeCoinCount.setText("X" + data.points)
                binding.tvPrizeDebrisCount.setText("X" + data.goodThings)
                binding.tvPrizeCouponCount.setText("X" + data.coupons)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun show() {
        super.show()
        // The event is recorded after the dialog is shown, on every call to show.
        LorlavexEventUtils.addButtonClickEvent("课中-宝盒")
    }
}
