/*
 * Asks for a password in a dialog that does not close when the user touches outside it. An
 * optional title replaces the layout's heading when it is not blank. Confirm reads the field text
 * and passes it to the confirm listener, and cancel dismisses the dialog. Until
 * setOnConfirmListener is called, confirm only dismisses. A listener set by the caller replaces
 * that default, so the dialog stays open unless the listener dismisses it, and clearPassword can
 * empty the field for another try.
 */
package com.fenlazo.support.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.fenlazo.support.R

class InputPasswordSettingDialog(val activity: Activity, val titleStr: String? = null) : AppCompatDialog(activity, R.style.Support_Dialog), View.OnClickListener {

    private var etPassword: EditText? = null
    private var btnConfirm: TextView? = null
    private var btnCancel: TextView? = null

    private var onConfirmListener: ((String) -> Unit) = {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_password)
        setCanceledOnTouchOutside(false)

        etPassword = findViewById(R.id.etPassword)
        btnConfirm = findViewById(R.id.btnConfirm)
        btnCancel = findViewById(R.id.btnCancel)
        // A null or blank title keeps the text the layout defines.
        titleStr.let {
            if (!it.isNullOrBlank()) {
                findViewById<TextView>(R.id.dialog_text)?.text = it
            }
        }

        btnConfirm?.setOnClickListener(this)
        btnCancel?.setOnClickListener(this)
    }

    fun clearPassword() {
        etPassword?.setText("")
    }

    fun setOnConfirmListener(onConfirmListener: (String) -> Unit) {
        this.onConfirmListener = onConfirmListener
    }

    protected fun submit() {
        val password = etPassword?.text.toString()
        onConfirmListener.invoke(password)
    }

    override fun onClick(v: View?) {
        when (v) {
            btnCancel -> {
                dismiss()
            }
            btnConfirm -> {
                submit()
            }
        }
    }

    companion object {

        const val FACTORY_SETTING_PASSWORD = "QZJsCNB/KmY5yHultgWn4q=="
        const val FACTORY_DEV_OPS_PASSWORD = "qnK1IlFY4/bz92C3kqbMOW=="

    }

}
