/*
 * Shows a full-screen popup that lists treasure boxes in a centered, wrapping grid and offers an
 * exit choice and a continue choice. The constructor copies the given list into this popup's own
 * data list and then notifies the lazily built adapter, which shares that list. show() anchors the
 * window and then applies the system UI flags to the content view. The exit button runs the exit
 * callback before dismissing, while the continue button dismisses first and then runs its
 * callback; both then log a click event.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fenlazo.bicycle.adapter.VideoExitTreasureAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.bean.TreasureBoxListBean
import com.fenlazo.support.utils.LorlavexEventUtils
import lorlavex.yesoulmobile.databinding.PopupVideoTreasureExitBinding

/**
 * 退出时课程宝盒弹窗
 */
class VideoTreasureForExitPopupWin(
    val mContext: BaseActivity,
    data: ArrayList<TreasureBoxListBean>,
    private val onExitListener: () -> Unit,
    private val onContinuousListener: () -> Unit
) : PopupWindow(mContext) {
    val viewBinding: PopupVideoTreasureExitBinding =
        PopupVideoTreasureExitBinding.inflate(LayoutInflater.from(mContext))

    private val FULL_SCREEN_FLAG = 4870
    /**
     * This popup owns the list and the adapter reads it, so later changes to the caller's list
     * never reach the grid.
     */
    val data: ArrayList<TreasureBoxListBean> = ArrayList()
    /**
     * The adapter is first built when init assigns it to the RecyclerView, while this list is
     * still empty; the clear and addAll at the end of init fill the same list, and the notify call
     * redraws it.
     */
    private val treasureAdapter: VideoExitTreasureAdapter by lazy {
        VideoExitTreasureAdapter(mContext, data)
    }

    init {
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        update()
        // Row direction with wrapping lets the boxes flow onto new lines, and each line is
        // centered.
        val layoutManager = FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.justifyContent = JustifyContent.CENTER
        viewBinding.rvContent.layoutManager = layoutManager
        viewBinding.rvContent.adapter = treasureAdapter

        viewBinding.tvExit.setOnClickListener {
            onExitListener()
            dismiss()
            LorlavexEventUtils.addButtonClickEvent("宝盒退出弹窗-退出")
        }

        viewBinding.tvContinuous.setOnClickListener {
            dismiss()
            onContinuousListener()
            LorlavexEventUtils.addButtonClickEvent("宝盒退出弹窗-继续")
        }

        this.data.clear()
        this.data.addAll(data)
        treasureAdapter.notifyDataSetChanged()
    }

    fun show(view: View) {
        showAtLocation(view, Gravity.END or Gravity.BOTTOM, 0, 0)
        // The flags are set only after showAtLocation, once the content view is attached to the
        // shown window.
        contentView.systemUiVisibility = FULL_SCREEN_FLAG
        isFocusable = true
        update()
    }
}
