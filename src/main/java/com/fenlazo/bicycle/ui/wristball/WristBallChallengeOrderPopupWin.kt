/*
 * Shows a small popup under an anchor view offering two actions, each of which dismisses the popup
 * before invoking its caller-supplied callback. Showing calls PopupWindowUtils.showAlpha and the
 * dismiss listener calls hideAlpha, so every way of closing, outside taps included, is paired with
 * the show call.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.PopupWindowUtils

import lorlavex.yesoulmobile.databinding.PopupMychallengeOrderBinding

class WristBallChallengeOrderPopupWin(
    private val activity: Activity,
    private val onRelaunchOrderListener: () -> Unit,
    private val onCloseContractListener: () -> Unit
) : PopupWindow() {


    /** 弹窗宽度 */
    private val viewWidth: Int = DensityUtils.dp2px(72f)

    /** 弹窗尖角相对弹窗边沿的距离 */
    private val xOff: Int = (viewWidth * 0.83 - DensityUtils.dp2px(30f) / 2).toInt()

    init {
        val viewBinding = PopupMychallengeOrderBinding.inflate(LayoutInflater.from(activity))
        contentView = viewBinding.root
        width = viewWidth
        height = DensityUtils.dp2px(81f)
        isFocusable = true
        isOutsideTouchable = true
        update()

        // 为了点击外部时收回弹窗，background 指定为 ColorDrawable (不可以是null)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = android.R.style.Animation

        // Dismissing first runs the dismiss listener's hideAlpha before the callback starts.
        viewBinding.tvRelaunch.setOnClickListener {
            dismiss()
            onRelaunchOrderListener.invoke()
        }
        viewBinding.tvCloseContract.setOnClickListener {
            dismiss()
            onCloseContractListener.invoke()
        }
        setOnDismissListener {
            PopupWindowUtils.hideAlpha(activity)
        }
    }

    /**
     * @param view 弹窗的锚点视图
     */
    fun show(view: View) {
        // Shifts the popup left by xOff so its pointer lines up with the anchor; e.g. at 2 px per
        // dp the width is 144, so xOff = (144 × 0.83 − 60 / 2) = 89 px.
        showAsDropDown(view, 0 - xOff, 0, Gravity.CENTER)
        PopupWindowUtils.showAlpha(activity)
    }

}
