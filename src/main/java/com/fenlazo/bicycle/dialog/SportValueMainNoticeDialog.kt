/*
 * Shows a modal notice dialog of fixed width whose only way out is its start button, which
 * dismisses the dialog and then runs the callback.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatDialog

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogMainSportValueNoticeBinding

class SportValueMainNoticeDialog(val activity: Activity,
                                 val onClickListener: () -> Unit) :
        AppCompatDialog(activity, R.style.Support_Dialog) {

    private val viewBinding: DialogMainSportValueNoticeBinding by lazy {
        DialogMainSportValueNoticeBinding.inflate(LayoutInflater.from(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(false)
        window?.apply {
            val lp = this.attributes
            // Only the width is set from the dimension, after setContentView; the height keeps the
            // window's default.
            lp.width = activity.resources.getDimensionPixelSize(R.dimen.dp_270)
            this.attributes = lp
        }
        viewBinding.btnStart.setOnClickListener {
            dismiss()
            onClickListener.invoke()
        }
        // Returning true for KEYCODE_BACK consumes the back key, so the dialog cannot be cancelled
        // that way; all other keys return false and pass through.
        setOnKeyListener { _, keyCode: Int, _ ->
             keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
