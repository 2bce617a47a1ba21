/*
 * Asks the user to choose between resting and asking for leave in a fixed-size dialog. Either
 * choice closes the dialog and then reports to the callback: true for rest, false for leave. The
 * default callback does nothing.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogDefattingPlanAskLeaveBinding

class DefattingPlanAskLeaveDialog(val activity: Activity, val callBack: (rest: Boolean) -> Unit = {_ ->}) : AppCompatDialog(activity, R.style.Support_Dialog_FullScreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DialogDefattingPlanAskLeaveBinding.inflate(LayoutInflater.from(activity))
        setContentView(bind.root)
        setCanceledOnTouchOutside(true)

        // Both sizes come from dimension resources; getDimensionPixelSize rounds them to whole
        // pixels.
        window?.attributes = window?.attributes?.apply {
            width = activity.resources.getDimensionPixelSize(R.dimen.dp_300)
            height = activity.resources.getDimensionPixelSize(R.dimen.dp_208)
        }

        bind.layoutRest.setOnClickListener {
            dismiss()
            callBack(true)
        }

        bind.layoutAskLeave.setOnClickListener {
            dismiss()
            callBack(false)
        }
    }
}
