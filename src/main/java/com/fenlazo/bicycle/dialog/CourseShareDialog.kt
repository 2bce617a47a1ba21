/*
 * Shows a fixed-width dialog holding share text and a button labeled for the chosen WeChat target.
 * Pressing the button hands the platform and text to the constructor callback and then closes the
 * dialog. Views are set up in onCreate, so show(text, platform) fills them only after super.show()
 * has created them.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogShareWechatWordBinding

class CourseShareDialog(context: Context, private val onGoWechatListener: (platform: SHARE_MEDIA, word: String) -> Unit) : AppCompatDialog(context, R.style.Support_Dialog_FullScreen) {

    private val viewBinding = DialogShareWechatWordBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(true)

        window?.attributes = window?.attributes?.apply {
            width = context.resources.getDimensionPixelOffset(R.dimen.dp_263)
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }


    fun show(text: String, platform: SHARE_MEDIA) {
        super.show()
        viewBinding.tvWord.text = text

        // Only WEIXIN and WEIXIN_CIRCLE change the button label; other platforms keep the layout's
        // text.
        when (platform) {
            SHARE_MEDIA.WEIXIN -> {
                viewBinding.btnShare.text = "微信分享好友"
            }
            SHARE_MEDIA.WEIXIN_CIRCLE -> {
                viewBinding.btnShare.text = "前往朋友圈分享"
            }
            else -> {}
        }

        // Binding the listener again on each show replaces the earlier one, so the callback gets
        // this call's platform and text.
        viewBinding.btnShare.setOnClickListener {
            onGoWechatListener.invoke(platform, text)
            dismiss()
        }

    }
}
