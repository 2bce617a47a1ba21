/*
 * Shows a fixed-size, centered dialog with a close icon, an open button and a not-open text, and
 * reports the user's choice through two callbacks. onCreate inflates the binding, sizes the
 * window, then wires the clicks. Each handler dismisses first and then calls one listener: the
 * open button calls goOpenListener, and the other two call notOpenListener.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogOpenCalendarBinding

class AlertOpenCalendarDialog(
    val activity: Activity,
    val goOpenListener: () -> Unit,
    val notOpenListener: () -> Unit
) : AppCompatDialog(activity, R.style.Support_Dialog_FullScreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = DialogOpenCalendarBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)
        // Sizing runs after setContentView. If window is null, the dialog keeps the size its style
        // gives it.
        window?.let {
            val lp = it.attributes
            it.setGravity(Gravity.CENTER)
            lp.width = activity.resources.getDimensionPixelOffset(R.dimen.dp_280)
            lp.height = activity.resources.getDimensionPixelOffset(R.dimen.dp_314)
            it.attributes = lp
        }

        // Closing with the icon counts as declining, the same as tvNotOpen.
        viewBinding.ivClose.setOnClickListener {
            dismiss()
            notOpenListener()
        }
        viewBinding.btnOpen.setOnClickListener {
            dismiss()
            goOpenListener()
        }
        viewBinding.tvNotOpen.setOnClickListener {
            dismiss()
            notOpenListener()
        }
    }
}
