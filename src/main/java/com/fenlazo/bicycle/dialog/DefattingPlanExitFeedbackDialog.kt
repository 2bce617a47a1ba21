/*
 * Collects a reason for leaving a plan. The user picks one of five radio options, and the fifth
 * one shows a free-text field. Checking an option or typing text sets whether submit is enabled,
 * through the two setSubmitBtnState overloads. On submit, the label of the checked option, or the
 * typed text, goes to callback, which closes the dialog and forwards the string to msgCallBack.
 * Touching outside does not close it.
 */
package com.fenlazo.bicycle.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogDefattingPlanExitFeedbackBinding

class DefattingPlanExitFeedbackDialog(val activity: BaseActivity, val msgCallBack: (String) -> Unit) : AppCompatDialog(activity, R.style.Support_Dialog) {

  /**
   * Assigned only in onCreate, so calling setSubmitBtnState or callback before the dialog is
   * created hits an uninitialized lateinit property.
   */
  private lateinit var viewBinding: DialogDefattingPlanExitFeedbackBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = DialogDefattingPlanExitFeedbackBinding.inflate(LayoutInflater.from(activity))
    setContentView(viewBinding.root)
    val window = this.window
    if (window != null) {
      val layoutParams = window.attributes
      // Only the width is fixed, from a dimension resource; the height keeps whatever the window
      // attributes already hold.
      layoutParams.width = activity.resources.getDimensionPixelSize(R.dimen.dp_300)
      window.attributes = layoutParams
    }
    setCanceledOnTouchOutside(false)

    viewBinding.etFeedbackMsg.addTextChangedListener(object :
      TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Runs after every edit. The counter shows the current length over 400, so 12 characters
        // reads "12/400", and the same length decides whether submit is enabled.
        s?.length?.let {
          viewBinding.tvFeedbackMsgCount.text = "${it}/400"
          setSubmitBtnState(it)
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

    })

    viewBinding.rgDefattingPlanFeedBack.setOnCheckedChangeListener { group, i ->
      if (i == R.id.rbDefattingPlanFeedBack5) {
        viewBinding.layoutFeedbackMsg.visibility = View.VISIBLE
        setSubmitBtnState(viewBinding.etFeedbackMsg.length())
      } else {
        setSubmitBtnState(true)
        viewBinding.layoutFeedbackMsg.visibility = View.GONE
      }
    }

    viewBinding.btnSubmit.setOnClickListener {
      // If no option is checked, the id matches no branch and the click does nothing. Options one
      // to four send their own label text.
      when(viewBinding.rgDefattingPlanFeedBack.checkedRadioButtonId){
        R.id.rbDefattingPlanFeedBack1-> {
          callback(viewBinding.rbDefattingPlanFeedBack1.text.toString())
        }
        R.id.rbDefattingPlanFeedBack2-> {
          callback(viewBinding.rbDefattingPlanFeedBack2.text.toString())
        }
        R.id.rbDefattingPlanFeedBack3-> {
          callback(viewBinding.rbDefattingPlanFeedBack3.text.toString())
        }
        R.id.rbDefattingPlanFeedBack4-> {
          callback(viewBinding.rbDefattingPlanFeedBack4.text.toString())
        }
        R.id.rbDefattingPlanFeedBack5-> {
          callback(viewBinding.etFeedbackMsg.text.toString())
        }
      }

    }

  }

  // A custom message needs more than 5 characters before it can be submitted
  fun setSubmitBtnState(length: Int) {
    // For example, 5 characters gives false and disables submit, while 6 gives true.
    setSubmitBtnState(length > 5)
  }

  fun setSubmitBtnState(enable: Boolean) {
    viewBinding.btnSubmit.isEnabled = enable
  }

  /**
   * The dialog is dismissed before msgCallBack runs, so the caller receives the message with the
   * dialog already closed.
   */
  fun callback(msg: String) {
    dismiss()
    msgCallBack.invoke(msg)
  }

}
