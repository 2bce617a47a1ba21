package com.fenlazo.support.base

import android.content.DialogInterface

/**
 * Module-wide no-op callback that ignores both the dialog and the checked flag.
 */
internal object SupportBaseActivityShowSingleDialog : ((DialogInterface, Boolean) -> Unit) {
    override fun invoke(dialog: DialogInterface, checked: Boolean) {
    }
}
