/*
 * After a successful exit, closes the progress dialog, switches the parent Plan1Fragment to its
 * plan-creation fragment, and runs the calendar permission check.
 */
package com.fenlazo.bicycle.ui.sport.plan

import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.ui.sport.Plan1Fragment

/** PlanExecutingFragment: 退出训练计划接口成功回调 */
internal class ExitPlanSucceeded(private val owner: PlanExecutingFragment) : () -> Unit {
    override fun invoke() {
        owner.dismissProgressDialog()
        // Throws if the parent fragment is not a Plan1Fragment.
        val parent = owner.parentFragment as Plan1Fragment
        parent.showAttachFragment(parent.planToCreateFragment as BaseFragment)
        owner.checkCalendarPermissionToDelete()
    }
}
