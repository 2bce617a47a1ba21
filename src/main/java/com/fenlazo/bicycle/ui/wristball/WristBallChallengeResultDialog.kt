/*
 * Shows the result of a wristball challenge: it reports the user's top speed, and when that beats
 * the other speed it swaps in the success trophy and text. Each of its two buttons dismisses the
 * dialog and fires the confirm or cancel callback.
 */
package com.fenlazo.bicycle.ui.wristball

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatDialog

import com.bumptech.glide.Glide

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogWristballChallengeResultBinding

class WristBallChallengeResultDialog(
    context: Context,
    private val mMaxSpeed: Int,
    private val mOtherMaxSpeed: Int,
    private val onConfirmListener: () -> Unit,
    private val onCancelListener: () -> Unit
) :
    AppCompatDialog(context, R.style.Support_Dialog), View.OnClickListener {

    /**
     * Set only in onCreate, so onClick must not run before then.
     */
    private lateinit var viewBinding: DialogWristballChallengeResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogWristballChallengeResultBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        viewBinding.btnReChallenge.setOnClickListener(this)
        viewBinding.btnOk.setOnClickListener(this)
        setCanceledOnTouchOutside(false)

        viewBinding.tvMaxSpeed.text = "你的最高转速为".plus(mMaxSpeed).plus("转")
        // The comparison is strictly greater, so a tie such as 120 vs 120 keeps the layout's
        // default image and text.
        if (mMaxSpeed > mOtherMaxSpeed) {
            Glide.with(context)
                .load(R.mipmap.ic_wristball_challenge_success)
                .into(viewBinding.ivTrophy)
            viewBinding.tvChallengeResult.text = "挑战成功"
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnReChallenge -> {
                dismiss()
                onConfirmListener()
            }
            // Unlike the re-challenge branch, the callback runs before the dialog is dismissed.
            viewBinding.btnOk -> {
                onCancelListener.invoke()
                dismiss()
            }
        }
    }
}
