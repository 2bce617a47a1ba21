/*
 * Simple message dialog shown while data is saved. onCreate shows a default "saving" text, setText
 * replaces it, and CloseDialog dismisses the dialog.
 */
package com.fenlazo.bicycle.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ToastFlAndWristballSaveprogressBinding

class SaveProgressDialog(context: Context) : AppCompatDialog(context, R.style.Support_Dialog) {
    private val viewBinding by lazy { ToastFlAndWristballSaveprogressBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.tvToast.text = "正在保存.."
    }

    /**
     * Because the binding is lazy, calling this before the first show inflates the view early, and
     * onCreate then overwrites this text with the default.
     */
    fun setText(str: String){
        viewBinding.tvToast.text = str
    }

    fun CloseDialog() {
        dismiss()
    }

}
