/*
 * Shows a banner image with rounded corners in a dialog. The close button dismisses it, and a tap
 * on the image either runs the caller's listener or, when none is given, dismisses the dialog and
 * opens the banner's web page.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.api.resp.BannerV4Resp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVipNoticeBinding

class VipNoticeDialog
(
    private val activity: Activity,
    private val banner: BannerV4Resp,
    private val onClickListener: View.OnClickListener? = null
) :
    AppCompatDialog(activity, R.style.Support_Dialog) {

    private val viewBinding: DialogVipNoticeBinding =
        DialogVipNoticeBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(viewBinding.root)

        // The corner radius is the dp_4 dimension converted to whole pixels.
        viewBinding.ivPic.loadImageCorner(
            banner.backgroundImage,
            activity.resources.getDimensionPixelSize(R.dimen.dp_4)
        )
        viewBinding.btnClose.setOnClickListener { dismiss() }

        if (null != onClickListener) {
            // The caller's listener replaces the default behaviour entirely, so the dialog stays
            // open unless that listener dismisses it.
            viewBinding.ivPic.setOnClickListener(onClickListener)
        } else {
            viewBinding.ivPic.setOnClickListener {
                dismiss()
                WebViewActivity.startActivityForBannerV4(activity, banner)
            }
        }
    }
}
