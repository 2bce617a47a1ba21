/*
 * Popup menu with edit and delete entries for an item in the circuit training playlist. Each entry
 * runs its callback and then dismisses. show dims the activity through PopupWindowUtils and the
 * dismiss listener undims it, so every way of closing restores it. A type of 1 swaps the labels to
 * the replace and delete action strings.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.fenlazo.support.utils.PopupWindowUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupCircuitTrainingEditBinding

/**
 * 描述　:     环训训练中播放列表的Item编辑弹窗
 */
class CircuitEditPopWindow(
        private val activity: Activity,
        onEditClickListener: () -> Unit,
        onDeleteClickListener: () -> Unit,
        type: Int
) : PopupWindow(){

    private val viewBinding by lazy {
        PopupCircuitTrainingEditBinding.inflate(LayoutInflater.from(activity))
    }
    private val xOff: Int

    init {
        contentView = viewBinding.root
        width = activity.resources.getDimensionPixelOffset(R.dimen.dp_140)
        height = activity.resources.getDimensionPixelOffset(R.dimen.dp_96)
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = android.R.style.Animation
        // Division binds first, so this is width minus half of dp_10; with a width of 140 px and
        // dp_10 of 10 px, xOff is 135.
        xOff = width - activity.resources.getDimensionPixelOffset(R.dimen.dp_10) / 2

        if (type == 1) {
            viewBinding.tvEdit.text = contentView.context.getString(R.string.replace_actions)
            viewBinding.tvDelete.text = contentView.context.getString(R.string.delete_action)
        }

        viewBinding.layoutEdit.setOnClickListener {
            onEditClickListener()
            dismiss()
        }
        viewBinding.layoutDelete.setOnClickListener {
            onDeleteClickListener()
            dismiss()
        }

        setOnDismissListener {
            PopupWindowUtils.hideAlpha(activity)
        }
    }

    fun show(view: View) {
        // Opens below the anchor, shifted left by xOff and up by dp_10.
        showAsDropDown(view, -xOff, -activity.resources.getDimensionPixelOffset(R.dimen.dp_10), Gravity.START)
        PopupWindowUtils.showAlpha(activity)
    }
}
