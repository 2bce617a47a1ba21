/*
 * Shows a dialog with a day count, and calls clickListener after its right button dismisses it.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R

class AskLeaveTipDialog(
    val mContext: Context,
    val days: Int,
    val clickListener: () -> Unit
) : AppCompatDialog(mContext, R.style.Support_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ask_leave_count_tip)

        // A days value of 3 gives "3天". With ?., a view missing from the layout is skipped instead
        // of throwing.
        findViewById<TextView>(R.id.tvAskLeaveCount)?.text = "${days}天"

        findViewById<TextView>(R.id.btnRight)?.setOnClickListener {
            dismiss()
            clickListener()
        }
    }
}
