/*
 * Shows a full-screen pause overlay whose continue and finish controls call the two callbacks
 * given to the constructor. Releasing the stop button shows a long-press hint, which a main-looper
 * handler hides three seconds later. dismiss() clears any pending hide.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupTrainPauseBinding

class TrainPausePopupWindow(context: Context, btnContinueListener: () -> Unit, btnFinishListener: () -> Unit) : PopupWindow() {
    private val viewBinding: PopupTrainPauseBinding by lazy {
        PopupTrainPauseBinding.inflate(LayoutInflater.from(context))
    }

    init {
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Clipping is turned off above Lollipop so the match-parent popup may extend past the
        // screen bounds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            isClippingEnabled = false
        }
        // Neither focusable nor outside-touchable, so taps outside the content do not close the
        // popup.
        isFocusable = false
        isOutsideTouchable = false
        if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT) {
            animationStyle = R.style.anim_popup_enter_and_exit
        }

        viewBinding.btnStart.setOnClickListener { btnContinueListener() }
        viewBinding.btnStop.setOnFinishListener { btnFinishListener() }
        // Removing message 386 before posting it again restarts the timer, so repeated releases
        // keep the hint visible until 3000 ms after the last one.
        viewBinding.btnStop.setOnReleaseListener {
            viewBinding.ivArrow.visibility = View.VISIBLE
            viewBinding.tvLongPressTip.visibility = View.VISIBLE
            uiHandler.removeMessages(386)
            uiHandler.sendEmptyMessageDelayed(386, 3000)
        }
    }

    // Message 386 hides the long-press tip again after a delay
    private val uiHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 386) {
                    viewBinding.ivArrow.visibility = View.GONE
                    viewBinding.tvLongPressTip.visibility = View.GONE
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Drops the pending hide so the handler does not touch the views after the popup is gone.
        uiHandler.removeCallbacksAndMessages(null)
    }
}
