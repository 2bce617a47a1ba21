package com.fenlazo.support.base

import android.content.DialogInterface

/**
 * Private no-op callback that ignores both the dialog and the checked flag.
 */
private object SupportBaseActivityShowSingleDialog : ((DialogInterface, Boolean) -> Unit) {
    override fun invoke(dialog: DialogInterface, checked: Boolean) {
    }
}
