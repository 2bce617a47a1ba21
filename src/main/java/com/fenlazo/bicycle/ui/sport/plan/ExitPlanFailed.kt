/*
 * Failure callback for the exit-plan request: closes the progress dialog and toasts the server
 * message, ignoring the code.
 */
package com.fenlazo.bicycle.ui.sport.plan

/** PlanExecutingFragment: 退出训练计划接口失败回调 */
internal class ExitPlanFailed(private val owner: PlanExecutingFragment) :
    Function2<String, String, Unit> {
    override fun invoke(code: String, msg: String) {
        owner.dismissProgressDialog()
        owner.toast(msg)
    }
}
