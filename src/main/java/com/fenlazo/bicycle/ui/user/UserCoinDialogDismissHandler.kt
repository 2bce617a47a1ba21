/*
 * No-op dialog callback, used as the button handler of single-button notices.
 */
package com.fenlazo.bicycle.ui.user

import android.content.DialogInterface

/** 单按钮弹窗空回调 */
internal object UserCoinDialogDismissHandler : (DialogInterface, Boolean) -> Unit {
    override fun invoke(dialog: DialogInterface, cancel: Boolean) {}
}
