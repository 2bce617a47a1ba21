package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.fenlazo.support.utils.KeyBoardUtils
import lorlavex.yesoulmobile.databinding.LayoutVideoImBottomBinding

/**
 * The input bar of the course chat: a text field with a length counter and a send button, shown at
 * the bottom of the player above the soft keyboard. A non-blank text goes to onSendListener, then
 * the field is cleared and the bar closes.
 */
class videoSendMessagePop(
    val activity: Activity,
    private val onSendListener: (String) -> Unit = {}
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val viewBinding = LayoutVideoImBottomBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = viewBinding.root
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED

        viewBinding.edtContent.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        showLimit(0)
        viewBinding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showLimit(s?.length ?: 0)
            }
        })
        viewBinding.btnSend.setOnClickListener {
            val text = viewBinding.edtContent.text.toString().trim()
            if (text.isNotEmpty()) {
                onSendListener(text)
                viewBinding.edtContent.setText("")
                dismiss()
            }
        }
        setOnDismissListener {
            KeyBoardUtils.closeKeybord(viewBinding.edtContent)
        }
    }

    private fun showLimit(length: Int) {
        viewBinding.tvLimit.text = "$length/$MAX_LENGTH"
    }

    /**
     * Opens the bar along the bottom of the window that [view] is in and brings up the keyboard.
     */
    fun show(view: View) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
        viewBinding.edtContent.requestFocus()
        KeyBoardUtils.openKeybord(activity, viewBinding.edtContent)
    }

    companion object {
        const val MAX_LENGTH = 30
    }
}
