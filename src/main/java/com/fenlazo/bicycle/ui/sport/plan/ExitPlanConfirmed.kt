/*
 * Runs when the exit feedback dialog is submitted. It shows an "exiting" progress dialog and sends
 * the exit request with the feedback text and the exit result callbacks.
 */
package com.fenlazo.bicycle.ui.sport.plan

import com.fenlazo.support.api.ApiManager

/** PlanExecutingFragment: 退出反馈弹窗提交后的回调 */
internal class ExitPlanConfirmed(private val owner: PlanExecutingFragment) :
    Function1<String, Unit> {
    override fun invoke(feedback: String) {
        owner.showProgressDialog("退出中", false)
        ApiManager.getInstance().exitDefattingPlan(
            feedback,
            ExitPlanSucceeded(owner),
            ExitPlanFailed(owner),
            owner
        )
    }
}
