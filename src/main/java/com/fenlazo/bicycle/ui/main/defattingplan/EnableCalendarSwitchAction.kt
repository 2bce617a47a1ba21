/*
 * Stateless callback that saves the calendar switch as on through UserDataManager's shared
 * manager.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import com.fenlazo.support.manager.UserDataManager

internal object EnableCalendarSwitchAction : Function0<Unit> {
    override fun invoke() {
        UserDataManager.manager.saveCalendarSwitchState( true)
    }
}
