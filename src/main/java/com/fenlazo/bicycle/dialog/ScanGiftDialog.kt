/*
 * Dialog that shows the result of scanning for a membership gift. When data is 0, it switches to
 * an already-received title, hides the alert text and swaps the image. Any other value keeps the
 * layout's defaults. The close icon dismisses the dialog.
 */
package com.fenlazo.bicycle.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogScanVipGiftBinding

class ScanGiftDialog(val activity: BaseActivity, val data: Int) : AppCompatDialog(activity, R.style.Support_Dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = DialogScanVipGiftBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)
        // data 为 0 表示已经领取过
        try {
            // Any nonzero value, negatives included, leaves the title, alert and image as defined
            // in the layout.
            if (data == 0) {
                viewBinding.tvTitle.text = "您已经领取过会员了"
                viewBinding.tvAlert.visibility = View.GONE
                viewBinding.ivGifState.setImageResource(R.mipmap.ic_scan_received)
            }
            viewBinding.ivClose.setOnClickListener {
                dismiss()
            }
        } catch (e : Exception){

        }

    }
}
