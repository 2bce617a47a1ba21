/*
 * Shows a full-screen dialog asking why the user is leaving a video, with four reason buttons, a
 * close button and a tappable background. A reason button hands a fixed label to onCloseListener
 * and then dismisses the dialog. The close button or a background tap dismisses the dialog and
 * calls onCancelListener instead. All clicks go through onViewClick, because the dialog registers
 * itself as the listener for every view in init.
 */
package com.fenlazo.bicycle.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.widget.LorlavexOnClickListener
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.dialog.CommonDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVideoExitConfirmBinding

class VideoExitConfirmDialog(activity: SupportBaseActivity, private val onCloseListener: (String) -> Unit, private val onCancelListener: () -> Unit) : AppCompatDialog(activity, R.style.Support_Dialog_FullScreen), LorlavexOnClickListener {

    private val viewBinding = DialogVideoExitConfirmBinding.inflate(LayoutInflater.from(activity))
    init {
        setContentView(viewBinding.root)
        // Outside touches do not cancel the dialog. A background tap is handled by the layoutAll
        // branch, so onCancelListener also runs.
        setCanceledOnTouchOutside(false)
        viewBinding.btnClose.setOnClickListener(this)
        viewBinding.layoutAll.setOnClickListener(this)
        // layoutContent has no branch in onViewClick. Because it is clickable, it takes taps
        // inside the content, so they are not treated as a background tap on layoutAll.
        viewBinding.layoutContent.setOnClickListener(this)
        viewBinding.btnTooTired.setOnClickListener(this)
        viewBinding.btnStrengthNotEnough.setOnClickListener(this)
        viewBinding.btnVideoStuck.setOnClickListener(this)
        viewBinding.btnOtherReason.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btnClose -> {
                dismiss()
                onCancelListener()
            }
            R.id.btnTooTired -> repo("太累了")
            R.id.btnStrengthNotEnough -> repo("强度不够")
            R.id.btnVideoStuck -> repo("视频卡住了")
            R.id.btnOtherReason -> repo("其他原因")
            R.id.layoutAll -> {
                dismiss()
                onCancelListener()
            }
        }
    }

    /**
     * The listener runs before dismiss, which is the reverse of the order on the cancel paths.
     */
    fun repo(reason: String) {
        onCloseListener(reason)
        dismiss()

    }

    override fun show() {
        // Show without taking focus so the system bars stay hidden, then restore focusability
        try {
            window?.apply {
                setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
                decorView.systemUiVisibility = CommonDialog.UI_FLAGS
            }
        } catch (e: Exception) {
        }
        super.show()
        try {
            window?.clearFlags(FLAG_NOT_FOCUSABLE)
        } catch (e: Exception) {
        }
    }

}
