package com.fenlazo.support.base

import android.content.DialogInterface

/**
 * A dialog and checked-flag callback whose body does nothing with either.
 */
object SupportBaseFragmentShowSingleDialog : ((DialogInterface, Boolean) -> Unit) {
    override fun invoke(dialog: DialogInterface, checked: Boolean) {
    }
}
