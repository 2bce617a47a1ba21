/*
 * Closes the pause popup and rechecks device connections, but only while the popup is showing.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class ExitSportPopupAction(
  private val fragment: HeartbeatRunningFragment
) : () -> Unit {
  override fun invoke() {
    if (fragment.pausePopupWindow.isShowing) {
      fragment.pausePopupWindow.dismiss()

      fragment.checkAllDeviceConnected(true)
    }
  }
}
