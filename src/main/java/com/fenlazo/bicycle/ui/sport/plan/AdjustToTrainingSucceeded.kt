/*
 * Success callback for the training-day adjustment: closes the progress dialog, reloads the plan
 * detail through the fragment, then toasts a confirmation.
 */
package com.fenlazo.bicycle.ui.sport.plan

/** PlanExecutingFragment: 调整为训练日 接口成功回调 */
internal class AdjustToTrainingSucceeded(private val owner: PlanExecutingFragment) : () -> Unit {
    override fun invoke() {
        owner.dismissProgressDialog()
        owner.getDefattingPlanDetail()
        owner.toast("已调整为训练日")
    }
}
