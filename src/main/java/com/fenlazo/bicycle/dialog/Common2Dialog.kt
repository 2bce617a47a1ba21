/*
 * Fixed-size banner popup that the user cannot dismiss with the back key or by tapping outside. It
 * shows the banner's background image and a button labelled from the banner's expandConfig. Each
 * of the three controls closes the dialog and runs one of the caller's callbacks: jump for
 * confirm, next for the "not alert" text, and close for the close button.
 */
package com.fenlazo.bicycle.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.resp.BannerV4Resp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogCommon2Binding

class Common2Dialog constructor(
    val activity: BaseActivity,
    val banner: BannerV4Resp,
    val jump: () -> Unit,
    val next: () -> Unit,
    val close: () -> Unit
) : AppCompatDialog(activity, R.style.Support_Dialog) {
    private val viewBinding: DialogCommon2Binding by lazy {
        DialogCommon2Binding.inflate(LayoutInflater.from(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(viewBinding.root)
        // Width and height come from dimension resources, and the attributes are assigned back so
        // the window applies them.
        window?.let {
            it.attributes.apply {
                width = activity.resources.getDimensionPixelSize(R.dimen.dp_296)
                height = activity.resources.getDimensionPixelSize(R.dimen.dp_316)
                it.attributes = this
            }
        }

        viewBinding.ivPic.loadImage(banner.backgroundImage)
        // expandConfig must be non-null here; a null value throws when the dialog is created.
        viewBinding.btnConfirm.text = banner.expandConfig!!.btnName

        viewBinding.tvNotAlert.setOnClickListener {
            dismiss()
            next.invoke()
        }
        viewBinding.btnConfirm.setOnClickListener {
            dismiss()
            jump.invoke()
        }
        // Unlike the other two handlers, this one runs its callback before dismissing.
        viewBinding.btnClose.setOnClickListener {
            close.invoke()
            dismiss()
        }
    }
}
