/*
 * Handles the answer to the training-day dialog. The dialog is dismissed either way, and only a
 * confirmed answer shows a progress dialog and sends the training-day request.
 */
package com.fenlazo.bicycle.ui.sport.plan

import android.content.DialogInterface
import com.fenlazo.support.api.ApiManager

/** PlanExecutingFragment: 调整为训练日 对话框点击回调 */
internal class AdjustToTrainingConfirmed(private val owner: PlanExecutingFragment) :
    Function2<DialogInterface, Boolean, Unit> {
    override fun invoke(dialog: DialogInterface, confirmed: Boolean) {
        dialog.dismiss()
        if (confirmed) {
            owner.showProgressDialog("")
            // Both result callbacks close the progress dialog shown just above. The fragment
            // itself is passed as the last argument.
            ApiManager.getInstance().setDefattingPlanTraining(
                AdjustToTrainingSucceeded(owner),
                AdjustToTrainingFailed(owner),
                owner
            )
        }
    }
}
