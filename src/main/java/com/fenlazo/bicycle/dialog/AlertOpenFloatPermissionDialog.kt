/*
 * Shows a centered dialog of fixed size with a close icon, an open button and a not-open text, and
 * reports the choice through two callbacks. It is built in onCreate from a view binding. The close
 * and not-open handlers dismiss and then call notOpenListener. The open button only calls
 * goOpenListener.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogOpenFloatBinding

class AlertOpenFloatPermissionDialog(
    val activity: Activity,
    val goOpenListener: () -> Unit,
    val notOpenListener: () -> Unit
) : AppCompatDialog(activity, R.style.Support_Dialog_FullScreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = DialogOpenFloatBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)
        // The width and height resources are applied after setContentView. A null window leaves
        // the style's default size.
        window?.let {
            val lp = it.attributes
            it.setGravity(Gravity.CENTER)
            lp.width = activity.resources.getDimensionPixelOffset(R.dimen.dp_276)
            lp.height = activity.resources.getDimensionPixelOffset(R.dimen.dp_346)
            it.attributes = lp
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
            notOpenListener()
        }
        // This handler does not dismiss, so the dialog stays open after goOpenListener runs.
        // Closing it is left to the code behind the callback.
        viewBinding.btnOpen.setOnClickListener {
            goOpenListener()
        }
        viewBinding.tvNotOpen.setOnClickListener {
            dismiss()
            notOpenListener()
        }
    }
}
