/*
 * Bottom-sheet share picker with the default bottom-sheet theme and a cancel button. The platform
 * buttons only forward a SHARE_MEDIA value to the callback and leave the dialog open. onCreate
 * wires the views and anchors the window at the bottom at full width, with no background or
 * animation changes.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.umeng.socialize.bean.SHARE_MEDIA

import lorlavex.yesoulmobile.databinding.DialogSharePlatformSelectBinding

class SharePlatformSelectDialog(
    context: Context,
    private val onPlatformSelectedListener: (SHARE_MEDIA) -> Unit,
    private val isHasWord: Boolean = false
) : BottomSheetDialog(context) {

    init {
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val viewBinding = DialogSharePlatformSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        // The MORE option is shown only when isHasWord is true.
        if (isHasWord) {
            viewBinding.btnShareWord.visibility = View.VISIBLE
        }

        viewBinding.btnShareWechat.setOnClickListener {
            onPlatformSelectedListener(SHARE_MEDIA.WEIXIN)
        }
        viewBinding.btnShareWechatCircle.setOnClickListener {
            onPlatformSelectedListener(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        viewBinding.btnShareSina.setOnClickListener {
            onPlatformSelectedListener(SHARE_MEDIA.SINA)
        }
        viewBinding.btnShareWord.setOnClickListener { onPlatformSelectedListener(SHARE_MEDIA.MORE) }
        // Cancel is the only button that closes the dialog itself.
        viewBinding.btnCancel.setOnClickListener { dismiss() }

        window?.let { dialog ->
            dialog.setGravity(Gravity.BOTTOM)
            // The attributes are reassigned so the wrap-content height and full width take effect.
            dialog.attributes?.apply {
                height = FrameLayout.LayoutParams.WRAP_CONTENT
                width = FrameLayout.LayoutParams.MATCH_PARENT
                dialog.attributes = this
            }
        }
    }
}
