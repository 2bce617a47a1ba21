/*
 * Shared singleton dialog callback that ignores both the dialog and the choice, for dialogs
 * needing no follow-up.
 */
package com.fenlazo.bicycle.ui.sport.plan

import android.content.DialogInterface

/** PlanExecutingFragment: 弹窗点击回调，不做处理 */
internal object NoOpDialogListener : Function2<DialogInterface, Boolean, Unit> {
    override fun invoke(dialog: DialogInterface, confirmed: Boolean) {
    }
}
