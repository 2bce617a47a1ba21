/*
 * Shows a full-screen dialog after a VIP purchase, with either a poster or a text message. The
 * join button opens WeChat when it is installed, first copying remark to the clipboard if remark
 * is not empty; otherwise it shows a toast. The close and acknowledge buttons only dismiss.
 */
package com.fenlazo.bicycle.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.utils.LorlavexUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVipFirstContinuousBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

class VipFirstContinuous(
    val activity: SupportBaseActivity,
    val isFirstPay: Boolean,
    val picUrl: String = "",
    val payNum: String = "",
    remark: String = ""
) : AppCompatDialog(activity, R.style.Support_Dialog_FullScreen) {

    private var isSave = false

    init {
        val viewBinding = DialogVipFirstContinuousBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)

        // Three cases: first payment with a non-empty picUrl shows the poster; first payment with
        // an empty picUrl shows the text layout with a fixed message; a renewal always shows the
        // text layout with payNum, and picUrl is ignored.
        if (isFirstPay) {//第一次开通 显示海报
            if (picUrl.isNotEmpty()) {
                viewBinding.layoutFirstOpenVipWithPic.visibility = View.VISIBLE
                viewBinding.layoutOpenVipNotPic.visibility = View.GONE
                viewBinding.ivVipFirstContinuous.loadImage(picUrl)
            } else {
                viewBinding.layoutFirstOpenVipWithPic.visibility = View.GONE
                viewBinding.layoutOpenVipNotPic.visibility = View.VISIBLE
                viewBinding.tvNotPicAlert.text = "恭喜您成为野小兽的尊贵会员"
            }
        } else {//续费 不显示海报
            viewBinding.layoutFirstOpenVipWithPic.visibility = View.GONE
            viewBinding.layoutOpenVipNotPic.visibility = View.VISIBLE
            // payNum is inserted as it is, so with the default empty string the message has
            // nothing between the surrounding words.
            viewBinding.tvNotPicAlert.text = "恭喜您成功续费${payNum}会员"
        }

        viewBinding.layoutJoinWeChat.setOnClickListener {
            activity.runOnUiThread {
                val wxApiUtils = WxApiUtils.getInstance(activity)
                if (wxApiUtils.isWXAppInstalled()) {
                    if (remark.isNotEmpty()) {
                        // remark is a captured constructor argument, not a field. Posting the copy
                        // runs it on a later pass of the main loop, after openWechat and dismiss
                        // in this block have been called.
                        activity.window.decorView.post {
                            LorlavexUtils.copyToClipboard(context, remark)
                        }
                    }
                    IntentUtils.openWechat(activity)
                    dismiss()
                } else {
                    activity.toast("请安装微信")
                }
            }
        }

        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.btnIKnow.setOnClickListener { dismiss() }

    }

}
