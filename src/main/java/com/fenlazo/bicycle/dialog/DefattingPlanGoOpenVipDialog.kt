/*
 * Shows a centred, fixed-size prompt to open a membership. The close icon only dismisses the
 * dialog. The open button dismisses it and then runs goOpenListener. Touching outside also closes
 * it without calling any listener.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogOpenVipBinding

class DefattingPlanGoOpenVipDialog(
        val activity: Activity,
        val goOpenListener: () -> Unit,
        val notOpenListener: () -> Unit,
) : AppCompatDialog(activity, R.style.Support_Dialog_FullScreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogOpenVipBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)

        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            val lp = window.attributes
            // The negative y moves the centred window up from the centre by the dp_30 dimension.
            lp.y = -activity.resources.getDimensionPixelOffset(R.dimen.dp_30)// ----------------设置偏移位置
            window.setGravity(Gravity.CENTER)
            lp.width = activity.resources.getDimensionPixelOffset(R.dimen.dp_270)  // ----------------设置dialog宽度
            // The height is fixed as well, so content larger than dp_221 does not grow the window.
            lp.height = activity.resources.getDimensionPixelOffset(R.dimen.dp_221)
            window.setAttributes(lp)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnOpenVip.setOnClickListener {
            // The dialog is closed before goOpenListener runs.
            dismiss()
            goOpenListener.invoke()
        }

    }
}
