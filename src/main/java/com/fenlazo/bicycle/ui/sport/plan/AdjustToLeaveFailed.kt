/*
 * Failure callback for the leave-day adjustment request: closes the progress dialog and toasts the
 * server message, ignoring the code.
 */
package com.fenlazo.bicycle.ui.sport.plan

/** PlanExecutingFragment: 调整为请假日 接口失败回调 */
internal class AdjustToLeaveFailed(private val owner: PlanExecutingFragment) :
    Function2<String, String, Unit> {
    override fun invoke(code: String, msg: String) {
        owner.dismissProgressDialog()
        owner.toast(msg)
    }
}
