/*
 * Bottom sheet for heart-rate settings. It sets up a switch and a ruler from the constructor
 * values, then reports every change back to the caller. Switch toggles go to onSwitchListener and
 * ruler moves go to onSelectedListener. The dialog keeps no state of its own, so the caller must
 * store the latest values to show them again next time.
 */
package com.fenlazo.bicycle.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogHeartrateRunManagerBinding

class DialogHeartRateManager(
        val mContext: Context,
        val currentHeartRate: Int,
        val switch: Boolean,
        private val onSwitchListener: (Boolean) -> Unit,
        private val onSelectedListener: (Float) -> Unit

) : Dialog(mContext, R.style.BottomSheet_Dialog){


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = DialogHeartrateRunManagerBinding.inflate(LayoutInflater.from(mContext))
        setContentView(viewBinding.root)

        val window = window
        window?.let {
            val layoutParams = it.attributes
            // The dialog spans the full width, takes its content's height and sits against the
            // bottom edge.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }

        // Both initial values are set before the listeners are attached, so they are not reported
        // back as changes.
        viewBinding.managerSwitch.isChecked = switch
        // The ruler is given an Int here but passes Float values to onSelectedListener.
        viewBinding.rulerHeartRate.setCurrentValue(currentHeartRate)

        viewBinding.rulerHeartRate.setOnValueChangedListener {
            onSelectedListener(it)
        }

        viewBinding.managerSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchListener(isChecked)
        }

    }
}
