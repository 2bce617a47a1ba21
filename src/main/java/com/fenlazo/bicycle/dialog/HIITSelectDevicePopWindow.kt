/*
 * Shows a popup anchored to the bottom of the screen, where the user picks one of four device
 * types, and reports the choice as a type code through selectClickListener. show() displays it: it
 * records the current device id, lifts the window above a navigation bar if there is one, dims the
 * activity, and highlights the button for selectPos while moving the tvNowSelect label onto it.
 * Each device button compares its code with the recorded id, calls the listener only when they
 * differ, and then dismisses. Closing the window by any path undoes the dimming through the
 * dismiss listener.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.NavigationBarUtils
import com.fenlazo.bicycle.utils.LorlavexDisplayHelper
import com.fenlazo.support.utils.PopupWindowUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupHiitSelectDeviceBinding

class HIITSelectDevicePopWindow(
    val activity: BaseActivity,
    private val selectClickListener: (Int) -> Unit
) : PopupWindow() {

    private val viewBinding by lazy { PopupHiitSelectDeviceBinding.inflate(LayoutInflater.from(activity)) }
    /**
     * Code of the current device, -1 until show() sets it. At -1 no button code matches, so every
     * device button calls the listener.
     */
    private var isNowSelectDeviceId = -1

    init {
        contentView = viewBinding.root
        isFocusable = true
        isOutsideTouchable = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        // Turning clipping off lets the window extend beyond the screen's bounds.
        isClippingEnabled = false
        // 设置动画
        animationStyle = R.style.anim_popup_Bottom_Middle
        // 触摸拦截，不消费任何事件
        setTouchInterceptor { _, event ->
            val x = event.x.toInt()
            val y = event.y.toInt()

            // 触摸位置不在窗口内容中的, 不消费触摸事件
            if ((event.action == MotionEvent.ACTION_DOWN && (x < 0 || x >= contentView.width || y < 0 || y >= contentView.height))) {
                // This early return and the final result are both false, so the interceptor never
                // consumes a touch and the popup's normal handling still runs.
                return@setTouchInterceptor false
            }
            // 点击外部，不做处理
            if ((event.action == MotionEvent.ACTION_OUTSIDE)) {
            }
            // 用户自己处理 touch 事件
            false
        }

        // Pairs with PopupWindowUtils.showAlpha in show(), so the dimming set there is removed
        // whenever the window closes.
        setOnDismissListener {
            PopupWindowUtils.hideAlpha(activity)
        }

        // 设备类型：1 单车，2 跑步，3 划船，5 椭圆
        viewBinding.btnBike.setOnClickListener {
            //如果选择相同，则退出
            if (isNowSelectDeviceId != 1) {
                // For example, after show(view, 1, 1) a tap here only closes the popup, while
                // after show(view, 1, 2) it reports 1 first.
                selectClickListener.invoke(1)
            }
            dismiss()
        }

        viewBinding.btnRowing.setOnClickListener {
            //如果选择相同，则退出
            if (isNowSelectDeviceId != 3) {
                selectClickListener.invoke(3)
            }
            dismiss()
        }

        viewBinding.btnRun.setOnClickListener {
            //如果选择相同，则退出
            if (isNowSelectDeviceId != 2) {
                selectClickListener.invoke(2)
            }
            dismiss()
        }

        viewBinding.btnElliptical.setOnClickListener {
            //如果选择相同，则退出
            if (isNowSelectDeviceId != 5) {
                selectClickListener.invoke(5)
            }
            dismiss()
        }


        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * selectPos only chooses which button is highlighted, and nowDeviceId decides which tap counts
     * as a repeat. The two are independent of each other.
     */
    fun show(view: View, selectPos: Int , nowDeviceId: Int = -1) {
        this.isNowSelectDeviceId = nowDeviceId

        // Offset from the bottom edge. It is the navigation bar height only when both
        // NavigationBarUtils checks pass, and otherwise 0, so the popup sits flush at the bottom.
        val distanceToHardKey =
            if (NavigationBarUtils.isNavigationBarExist(activity) && NavigationBarUtils.checkDeviceHasNavigationBar(
                    activity
                )
            ) {
                LorlavexDisplayHelper.getResourceNavHeight(activity)
            } else {
                0
            }
        showAtLocation(view, Gravity.BOTTOM, 0, distanceToHardKey)

        PopupWindowUtils.showAlpha(activity)

        // Hidden first, so a selectPos other than 1, 2, 3 or 5 leaves no label showing. Each
        // matching branch shows it again through setTargetView.
        viewBinding.tvNowSelect?.visibility = View.GONE

        //当前选中设备点选中态
        when (selectPos) {
            1 -> {
                // Selected look: a faint fill, a 1-wide red stroke, the selected icon and red
                // text. The other branches repeat this for their own button.
                viewBinding.btnBike.delegate.backgroundColor = Color.parseColor("#0AF82427")
                viewBinding.btnBike.delegate.strokeColor = Color.parseColor("#F82427")
                viewBinding.btnBike.delegate.strokeWidth = 1
                viewBinding.ivBike.setBackgroundResource(R.mipmap.ic_hiit_bike_select)
                viewBinding.tvBike.setTextColor(Color.parseColor("#F82427"))

                setTargetView(viewBinding, viewBinding.btnBike.id)
            }

            3 -> {
                viewBinding.btnRowing.delegate.backgroundColor = Color.parseColor("#0AF82427")
                viewBinding.btnRowing.delegate.strokeColor = Color.parseColor("#F82427")
                viewBinding.btnRowing.delegate.strokeWidth = 1
                viewBinding.ivRowing.setBackgroundResource(R.mipmap.ic_hiit_rowing_select)
                viewBinding.tvRowing.setTextColor(Color.parseColor("#F82427"))

                setTargetView(viewBinding, viewBinding.btnRowing.id)
            }

            2 -> {
                viewBinding.btnRun.delegate.backgroundColor = Color.parseColor("#0AF82427")
                viewBinding.btnRun.delegate.strokeColor = Color.parseColor("#F82427")
                viewBinding.btnRun.delegate.strokeWidth = 1
                viewBinding.ivRun.setBackgroundResource(R.mipmap.ic_hiit_run_select)
                viewBinding.tvRun.setTextColor(Color.parseColor("#F82427"))

                setTargetView(viewBinding, viewBinding.btnRun.id)
            }

            5 -> {
                viewBinding.btnElliptical.delegate.backgroundColor = Color.parseColor("#0AF82427")
                viewBinding.btnElliptical.delegate.strokeColor = Color.parseColor("#F82427")
                viewBinding.btnElliptical.delegate.strokeWidth = 1
                viewBinding.ivElliptical.setBackgroundResource(R.mipmap.ic_hiit_elliptical_select)
                viewBinding.tvElliptical.setTextColor(Color.parseColor("#F82427"))

                setTargetView(viewBinding, viewBinding.btnElliptical.id)
            }
        }
    }

    /**
     * Attaches tvNowSelect to the start and bottom edges of the chosen button by rewriting its
     * constraint ids, and reassigning layoutParams triggers a new layout. If the params are not
     * ConstraintLayout ones, the label keeps its old position but is still made visible.
     */
    private fun setTargetView(binding: PopupHiitSelectDeviceBinding, targetLayoutId: Int) {
        val layoutParams = binding.tvNowSelect.layoutParams as? ConstraintLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.startToStart =
                targetLayoutId
            layoutParams.bottomToBottom =
                targetLayoutId

            binding.tvNowSelect.layoutParams = layoutParams
        }

        binding.tvNowSelect?.visibility = View.VISIBLE
    }
}
