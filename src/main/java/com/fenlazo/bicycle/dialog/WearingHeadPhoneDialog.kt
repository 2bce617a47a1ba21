package com.fenlazo.bicycle.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.ScreenUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogWearingHeadphoneBinding

class WearingHeadPhoneDialog(context: Context, val onClickListener: () -> Unit) :
    AppCompatDialog(context, R.style.Support_Dialog) {

    init {

        // The flag is set on construction, even if the dialog is never shown.
        UserDataManager.manager.setFirstShowWearPhoneDialog()

        val dialogBinding =
            DialogWearingHeadphoneBinding.inflate(LayoutInflater.from(context))

        setContentView(dialogBinding.root)

        setCanceledOnTouchOutside(false)
        val window = window
        if (window != null) {
            val params = window.attributes
            // Width is 69.6% of the screen width, truncated: a 1080 px screen gives 751.68, stored
            // as 751 px.
            params.width = (ScreenUtils.getScreenWidth(context) * 0.696).toInt()
            window.attributes = params
        }

        dialogBinding.btnIknow.setOnClickListener {
            // The callback runs before dismiss; the close icon skips the callback.
            onClickListener()
            dismiss()
        }
        dialogBinding.ivClose.setOnClickListener { dismiss() }
    }

}
