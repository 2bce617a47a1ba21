/*
 * Shows a notice that points the user to the coin mall, with its message taken from system config
 * under the "SMALL_TIPS" code. Two buttons just close the notice, and the third closes it and
 * opens the user coin screen at its mall position.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.ui.user.UserCoinActivity
import com.fenlazo.support.manager.SysConfigManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogFindMallNoticeBinding

class FindMallNoticeDialog(val activity: Activity): AppCompatDialog(activity, R.style.Support_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBinding = DialogFindMallNoticeBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(false)

        // A null or empty value keeps the message text from the layout.
        val msg: String? = SysConfigManager.manager.getValueByCode("SMALL_TIPS")
        if(!TextUtils.isEmpty(msg)){
            viewBinding.tvMsg.text = msg
        }

        // Width is fixed to a dimension resource and height wraps the content. This is applied
        // after setContentView, on the dialog's window.
        window?.setLayout(activity.resources.getDimensionPixelOffset(R.dimen.dp_270), ViewGroup.LayoutParams.WRAP_CONTENT)

        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }
        viewBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.btnCoinMall.setOnClickListener {
            // The dialog is dismissed first, then the coin screen is started from the host
            // activity.
            dismiss()
            UserCoinActivity.startActivity(activity, isToMallPosition = true)
        }
    }

}
