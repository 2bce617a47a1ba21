/*
 * Shows a caller-supplied title and content text in a simple dialog that closes from its close
 * icon, using the standard dialog style.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogGoodthingHelpExplainBinding

class GoodThingHelpOrExplainDialog(
    val activity: Activity,
    val title: String,
    val content: String
) : AppCompatDialog(activity, R.style.Support_Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created in onCreate and is never stored in a field, so the texts can only
        // be set while the dialog is being created.
        val viewBinding = DialogGoodthingHelpExplainBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
