/*
 * Handles the exit-plan dialog. The dialog is dismissed either way, and only the non-positive
 * button opens the exit feedback dialog, whose submission runs ExitPlanConfirmed.
 */
package com.fenlazo.bicycle.ui.sport.plan

import android.content.DialogInterface
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.DefattingPlanExitFeedbackDialog

/** PlanExecutingFragment: 退出计划弹窗点击回调，非确认时弹出退出反馈弹窗 */
internal class ExitPlanFeedbackChoice(private val owner: PlanExecutingFragment) :
    Function2<DialogInterface, Boolean, Unit> {
    override fun invoke(dialog: DialogInterface, isPositive: Boolean) {
        dialog.dismiss()
        if (!isPositive) {
            // The host activity must be a BaseActivity, or the cast below throws.
            val activity = owner.requireActivity()
            DefattingPlanExitFeedbackDialog(activity as BaseActivity, ExitPlanConfirmed(owner)).show()
        }
    }
}
