/*
 * Lets the user pick a weight or a height on a ruler in a full-width sheet at the bottom of the
 * screen, then returns the value through the callback on confirm. A type of 1 shows only the
 * weight ruler; any other type shows only the height ruler. Both rulers write into the same
 * weightOrHeight field, which starts at the constructor value and is what confirm reports.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogDefattingPlanBottomSheetBinding
import android.app.Dialog

class DefattingPlanBottomSheet(val mContext: Context, private var weightOrHeight: Double, private val type: Int, private val onSelectedListener: (weightOrHeight: Double) -> Unit) : Dialog(mContext, R.style.BottomSheet_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bind = DialogDefattingPlanBottomSheetBinding.inflate(LayoutInflater.from(mContext))
        setContentView(bind.root)

        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }

        if (type == 1) {
            bind.rulerWeight.setCurrentValue(weightOrHeight.toFloat())
            bind.groupWeight.visibility = View.VISIBLE
            bind.groupHeight.visibility = View.GONE
        } else {
            bind.rulerHeight.setCurrentValue(weightOrHeight.toFloat())
            bind.groupWeight.visibility = View.GONE
            bind.groupHeight.visibility = View.VISIBLE
        }

        bind.rulerHeight.setOnValueChangedListener {
            // The label shows only the whole part, so 172.6 appears as 172, while the field keeps
            // 172.6 for the callback.
            bind.tvUserHeight.text = it.toInt().toString()
            weightOrHeight = it.toDouble()
        }

        bind.rulerWeight.setOnValueChangedListener {
            bind.tvUserWeight.text = it.toInt().toString() + ""
            weightOrHeight = it.toDouble()
        }

        // If the ruler was never moved, the callback gets the constructor's value unchanged.
        bind.btnConfirm.setOnClickListener {
            onSelectedListener(weightOrHeight)
            dismiss()
        }
    }
}
