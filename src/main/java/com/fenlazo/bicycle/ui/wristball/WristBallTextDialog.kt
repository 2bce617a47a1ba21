/*
 * Shows a message received from another user, filled in during onCreate from the given
 * WristBallReceiveWord: avatar, nickname and text. Tapping the read control hands the message text
 * to the caller's callback and then dismisses the dialog, so the callback fires before the dialog
 * closes.
 */
package com.fenlazo.bicycle.ui.wristball

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.support.api.resp.WristBallReceiveWord
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogWristballReceiveBinding

/**
 *手环-显示其他用户发来的文本
 */
class WristBallTextDialog(
    context: Context, private val data: WristBallReceiveWord,
    private val onConfirmListener: (String) -> Unit
) : AppCompatDialog(context, R.style.Support_Dialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogWristballReceiveBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // The default avatar drawable is passed for both extra image arguments.
        binding.cIvAvatar.loadImage(data.photo, R.drawable.ic_default_avatar,R.drawable.ic_default_avatar)
        binding.tvNickName.text = data.nickName
        binding.tvText.text = data.words
        binding.llReaded.setOnClickListener {
            onConfirmListener.invoke(data.words)
            this.dismiss()
        }
    }
}
