/*
 * Zero-argument callback that only forwards to the owner's getCalendarPermission.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

internal class CalendarPermissionAction(private val owner: DefattingPlanQuestActivity) : Function0<Unit> {
    override fun invoke() {
        owner. getCalendarPermission()
    }
}
