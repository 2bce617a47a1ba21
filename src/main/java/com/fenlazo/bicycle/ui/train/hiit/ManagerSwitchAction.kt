/*
 * Copies the given flag into managerSwitch, which gates heart-rate display updates.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class ManagerSwitchAction(private val fragment: HeartbeatRunningFragment): (Boolean) -> Unit {
  override fun invoke(managerSwitch: Boolean) {
    fragment.managerSwitch = managerSwitch
  }
}
