/*
 * Shows a fixed-size banner dialog when the user is leaving. Tapping the image or the view button
 * dismisses it and opens the banner's web page, while closing it also finishes the host activity.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.api.resp.BannerV4Resp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVipExitNoticeBinding
import kotlin.math.roundToInt

class VipExitNoticeDialog(private val activity: Activity, private val banner: BannerV4Resp) :
    AppCompatDialog(activity, R.style.Support_Dialog) {

    private val viewBinding: DialogVipExitNoticeBinding =
        DialogVipExitNoticeBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(viewBinding.root)


        // dp_1 resolved to pixels scales the 279 by 362 size; for example, if dp_1 resolves to 3
        // px, the window is 837 by 1086 px after rounding.
        val ratio = activity.resources.getDimension(R.dimen.dp_1)
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = (279 * ratio).roundToInt()
            layoutParams.height = (362 * ratio).roundToInt()
            it.attributes = layoutParams
        }
        viewBinding.ivPic.loadImage(banner.backgroundImage)
        // Closing also ends the activity, while jump() leaves the activity running underneath the
        // opened page.
        viewBinding.btnClose.setOnClickListener {
            dismiss()
            activity.finish()
        }
        viewBinding.ivPic.setOnClickListener { jump() }
        viewBinding.btnToSee.setOnClickListener { jump() }
    }

    private fun jump() {
        dismiss()
        WebViewActivity.startActivityForBannerV4(activity, banner)
    }
}
