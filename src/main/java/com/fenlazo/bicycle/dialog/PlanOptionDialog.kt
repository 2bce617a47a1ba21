/*
 * Bottom-sheet dialog that lists a plan's options and reports the tapped one to the caller as an
 * integer code. onCreate inflates the layout, pins the window to the bottom at full width and
 * wires the click listeners. onClick maps the tapped view to a code from 1 to 5, passes it to
 * viewClickListener, then dismisses. The leave option (code 3) only gets a listener when leaveDays
 * is nonzero.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogPlanOptionBinding

class PlanOptionDialog(val mContext: Context, val leaveDays: Int, val viewClickListener: (type: Int) -> Unit) : AppCompatDialog(mContext, R.style.Support_Dialog), View.OnClickListener {
    /**
     * Inflated lazily on first access, so onCreate and onClick use the same view instances, which
     * the when in onClick compares against.
     */
    private val viewBinding by lazy { DialogPlanOptionBinding.inflate(LayoutInflater.from(mContext)) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val w = window
        w?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // With leaveDays 0, layoutOption3 gets no listener, so tapping it does nothing and code 3
        // is never sent. With leaveDays 2, the text reads "可请假2训练日" and the option is live.
        // Negative values also take the else branch.
        if (leaveDays == 0) {
            viewBinding.tvAskLeaveContent.text = "请假次数已用尽"
            // The ?. skips hiding when the binding's ivAskLeave is null.
            viewBinding.ivAskLeave?.visibility = View.GONE
        } else {
            viewBinding.layoutOption3.setOnClickListener(this)
            viewBinding.tvAskLeaveContent.text = "可请假${leaveDays}训练日"
        }
        viewBinding.layoutOption1.setOnClickListener(this)
        viewBinding.layoutOption2.setOnClickListener(this)
        viewBinding.layoutOption4.setOnClickListener(this)
        viewBinding.btnStopPlan.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Views are matched by equality with the binding's views. Each branch runs the callback
        // before dismiss, so the callback runs while the dialog is still showing. A null or
        // unknown view is ignored.
        when (v) {
            viewBinding.layoutOption1 -> {
                viewClickListener.invoke(1)
                dismiss()
            }
            viewBinding.layoutOption2 -> {
                viewClickListener.invoke(2)
                dismiss()
            }
            viewBinding.layoutOption3 -> {
                viewClickListener.invoke(3)
                dismiss()
            }
            viewBinding.layoutOption4 -> {
                viewClickListener.invoke(4)
                dismiss()
            }
            viewBinding.btnStopPlan -> {
                viewClickListener.invoke(5)
                dismiss()
            }
            else -> {}
        }
    }


}
