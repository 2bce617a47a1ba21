/*
 * Shows a full-screen guide overlay in two steps for heart-rate running. The first button swaps
 * the first step's views for the second step and its highlight. The second button closes the
 * overlay and then calls dismissListener.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.fenlazo.support.utils.ScreenUtils

import lorlavex.yesoulmobile.databinding.PopupHeartbeatRunGuide1Binding

//心率跑步，新手指引
class HeartbeatRunGuidePopWindow (context: Context, dismissListener: () -> Unit) :
    PopupWindow() {

    private val viewBinding by lazy { PopupHeartbeatRunGuide1Binding.inflate(LayoutInflater.from(context)) }

    init {
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // 顶部布局下移状态栏高度
        val statusHeight = ScreenUtils.getStatusHeight(context)
        val layoutParams = viewBinding.layoutTop.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = statusHeight
        }
        if (Build.VERSION.SDK_INT > 21) {
            isClippingEnabled = false
        }
        // The window is not focusable and outside touches do not dismiss it, so it closes through
        // btnIKnow2 or a direct dismiss() call.
        isFocusable = false //是否获取焦点
        isOutsideTouchable = false //是否PopupWindow 以外触摸dissmiss

        viewBinding.btnIKnow1.setOnClickListener {
            viewBinding.group2?.visibility = View.VISIBLE
            viewBinding.layoutHighlight?.visibility = View.VISIBLE
            viewBinding.group1?.visibility = View.GONE
        }

        viewBinding.btnIKnow2.setOnClickListener {
            dismiss()
            dismissListener.invoke()
        }
    }
}
