/*
 * Collects one short message in a dialog and reports it through onConfirmListener with a flag: 0
 * when the only-show-me option is on, 1 otherwise. The text watcher and changeShow both recompute
 * whether the send button is enabled from three inputs: empty text, the daily quota num and
 * isShowMe. As a result, a quota of 0 blocks only messages meant for others. On send, matching
 * text is refused with a toast and the dialog stays open. The cancel button hides the keyboard,
 * calls onCancelListener and dismisses.
 */
package com.fenlazo.bicycle.ui.wristball

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import com.lljjcoder.style.citylist.Toast.ToastUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogWristballPublishMessageBinding

class WristBallPublishMessageDialog(
    context: Context,
    private val num: Int,
    private val onConfirmListener: (msg: String, needShowOther: Int) -> Unit,
    private val onCancelListener: () -> Unit
) : AppCompatDialog(
    context,
    R.style.Support_Dialog
), View.OnClickListener {
    /**
     * True when the message is only for the sender; flipped only by changeShow and read when
     * choosing the flag passed to onConfirmListener.
     */
    private var isShowMe = false

    /**
     * Assigned in onCreate, so changeShow and the listeners must not run before the dialog has
     * been created.
     */
    private lateinit var viewBinding: DialogWristballPublishMessageBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogWristballPublishMessageBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        viewBinding.etWristBallMessage.setFocusable(true)
        viewBinding.etWristBallMessage.setFocusableInTouchMode(true)
        viewBinding.etWristBallMessage.requestFocus()
        viewBinding.btnOnlyShowMe.setOnClickListener(this)
        viewBinding.btnPositive.setOnClickListener(this)
        viewBinding.btnNegative.setOnClickListener(this)
        // Outside taps do not close the dialog; onCancelListener is invoked only from the cancel
        // button.
        super.setCanceledOnTouchOutside(false)
        addEditListener()
        viewBinding.tvSendNum.text = "今天还能发送 ${num} 条消息"
        // With no quota left, sending starts disabled. Only the "only show me" path can enable it
        // again.
        if (num == 0) {
            viewBinding.btnPositive.isEnabled = false
            viewBinding.btnPositive.setTextColor(context.resources.getColor(R.color.text_normal_text))
        }

        val filter: InputFilter =
            InputFilter { source, _, _, _, _, _ -> source.toString().replace("\n", "") }
        // Returns true, consuming the action, when the key event is Enter; IME actions that arrive
        // without a KeyEvent give null, compare unequal and are not consumed.
        viewBinding.etWristBallMessage.setOnEditorActionListener { _, _, event ->
            //修改回车键功能
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        }
    }
private fun addEditListener(){
    viewBinding.etWristBallMessage.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Empty text blocks sending; any other text enables it unless the quota is 0 and the
        // message is for others. Over 19 characters also turns the counter red.
        override fun afterTextChanged(s: Editable?) {
            // For 25 characters with num 0 and isShowMe false, the button is enabled and then
            // disabled again, and the counter shows 25 in red; with isShowMe true it stays
            // enabled. Emptying the text disables the button, and the counter shows 0 but keeps
            // its last color.
            if (s != null) {
                viewBinding.tvEmsDiy.text = s.length.toString()
                if (s.length > 19) {
                    viewBinding.tvEmsDiy.setTextColor(context.resources.getColor(R.color.red))
                    btnCanSend()
                    if (!isShowMe && num == 0) {
                        btnCannotSend()
                    }
                } else if (s.isEmpty()) {
                    btnCannotSend()
                } else {
                    btnCanSend()
                    viewBinding.tvEmsDiy.setTextColor(context.resources.getColor(R.color.text_normal_text))
                    if (!isShowMe) {
                        if (num == 0) {
                            btnCannotSend()
                        }
                    }
                }
            }
        }
    })
}
    private fun btnCannotSend() {
        viewBinding.btnPositive.isEnabled = false
        viewBinding.btnPositive.setTextColor(context.resources.getColor(R.color.text_normal_text))
    }

    private fun btnCanSend() {
        viewBinding.btnPositive.isEnabled = true
        viewBinding.btnPositive.setTextColor(context.resources.getColor(R.color.colorAccent))
    }

    /**
     * Toggles the audience and re-derives the button. Switching to others with num 0 disables it,
     * and switching to me enables it only if text is present. Otherwise the button keeps its
     * state, so with num 3 turning the option off leaves sending enabled.
     */
    fun changeShow() {
        if (isShowMe) {
            isShowMe = false
            viewBinding.ivRbMessage.setImageResource(R.mipmap.rb_wristball_message_normal)
            viewBinding.tvCheck.text = context.getString(R.string.wristball_check_message_alert_other)
            if (num == 0) {
                btnCannotSend()
            }
        } else {
            isShowMe = true
            viewBinding.ivRbMessage.setImageResource(R.mipmap.rb_wristball_message_check)
            viewBinding.tvCheck.text = context.getString(R.string.wristball_check_message_alert_me)
            if (!viewBinding.etWristBallMessage.text.isNullOrEmpty()) {
                btnCanSend()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.btnOnlyShowMe) {
            changeShow()
        } else if (v == viewBinding.btnNegative) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the edit text's window token, so the keyboard opened by the focus request in
            // onCreate is closed before the dialog goes away.
            imm.hideSoftInputFromWindow(viewBinding.etWristBallMessage.getWindowToken(), 0)
            onCancelListener()
            dismiss()
        } else if (v == viewBinding.btnPositive) {
            // Empty text does nothing here: no callback runs and the dialog stays open.
            if (!viewBinding.etWristBallMessage.text.isNullOrEmpty()) {
                // Matches a character outside U+0000–U+00FF that is immediately followed by a
                // space.
                val pattern1 =
                    Pattern.compile("[^\\x00-\\xFF] ")
                //过滤emoji表情
                val emojimatcher = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
                )
                val matcher1: Matcher = pattern1.matcher(
                    viewBinding.etWristBallMessage.text
                )
                // The surrogate-pair ranges cover code points U+1F000–U+1F7FF, and the last range
                // covers U+2600–U+27FF; the case flags have no effect on these symbols.
                val matcher2: Matcher = emojimatcher.matcher(
                    viewBinding.etWristBallMessage.text
                )
                // find looks for a match anywhere in the text, so one offending character rejects
                // the whole message and leaves the dialog open for editing.
                if (matcher1.find() || matcher2.find()) {
                    ToastUtils.showShortToast(context, "非法字符，请重新输入")
                    return
                }
                if (isShowMe) {
                    onConfirmListener(
                        viewBinding.etWristBallMessage.text.toString(),
                        0
                    )
                } else {
                    onConfirmListener(
                        viewBinding.etWristBallMessage.text.toString(),
                        1
                    )
                }
                // Dismisses without hiding the keyboard, unlike the cancel path.
                dismiss()
            }
        }
    }
}
