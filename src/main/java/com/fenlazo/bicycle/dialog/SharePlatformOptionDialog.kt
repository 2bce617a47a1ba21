/*
 * Bottom-sheet dialog that offers share targets. Each button passes a SHARE_MEDIA value to the
 * caller's callback, and the extra MORE button appears only when isHasWord is true. The dialog
 * does not dismiss itself after a choice, so the callback owns that step. onCreate inflates and
 * wires the views, then restyles the window as a full-width bottom panel with a transparent
 * background.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.umeng.socialize.bean.SHARE_MEDIA

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogSharePlatformOptionBinding

//分享
class SharePlatformOptionDialog(
    context: Context,
    private val onPlatformSelectedListener: (SHARE_MEDIA) -> Unit,
    private val isHasWord: Boolean = false
) : BottomSheetDialog(context, R.style.Support_Dialog) {

    init {
        // A tap outside the sheet cancels it.
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val viewBinding = DialogSharePlatformOptionBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        // The button is only ever made visible here; otherwise the layout's own visibility
        // applies.
        if (isHasWord) {
            viewBinding.btnShareWord.visibility = View.VISIBLE
        }

        // The platform buttons only report the choice and leave the dialog open.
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

        window?.let { dialog ->
            dialog.setGravity(Gravity.BOTTOM)
            // The changed attributes are written back, because the new size takes effect only
            // through setAttributes.
            dialog.attributes?.apply {
                height = FrameLayout.LayoutParams.WRAP_CONTENT
                width = FrameLayout.LayoutParams.MATCH_PARENT
                dialog.attributes = this
            }
            dialog.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The custom window animation is applied only on API 28 and above; earlier versions
            // keep the theme's default.
            if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
                dialog.setWindowAnimations(R.style.anim_popup_enter_and_exit)
            }
        }
    }
}
