/*
 * Shows a dialog for a received wrist-ball challenge invite. onCreate inflates the layout, shows
 * the inviter's photo and nickname from the response, and wires two buttons. Accepting dismisses
 * the dialog first and then runs onConfirmListener. Ignoring runs onIgnoreListener first and then
 * dismisses.
 */
package com.fenlazo.bicycle.ui.wristball

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.support.api.resp.WristBallInviteChallengeResp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogWristballChallengeBinding

/**
 * 腕力球收到挑战邀请弹窗
 */
class WristBallReceiveChallengeDialog(private val mContext: Context,
                                      private val data: WristBallInviteChallengeResp,
                                      /** 点击接受挑战 */
                                      private val onConfirmListener: () -> Unit,
                                      /** 忽略 */
                                      private val onIgnoreListener: () -> Unit,
) : AppCompatDialog(mContext, R.style.Support_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates with the constructor's context and no parent, then sets the root as the content
        // view.
        val binding = DialogWristballChallengeBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)
        // 邀请者头像
        binding.cIvAvatar.loadImage(data.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
        binding.tvNickName.text = data.nickName
        // 点击挑战
        binding.tvChallenge.setOnClickListener {
            // 关闭弹窗后执行点击回调
            dismiss()
            onConfirmListener()
        }
        // 点击忽略
        binding.tvIgnore.setOnClickListener {
            onIgnoreListener()
            dismiss()
        }
    }
}
