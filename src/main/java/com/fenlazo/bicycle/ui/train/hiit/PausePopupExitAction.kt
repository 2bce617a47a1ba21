/*
 * Ends the workout through exitSport, passing a fixed label string.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class PausePopupExitAction(private val fragment: HeartbeatRunningFragment) : () -> Unit {
  override fun invoke() {
    fragment.exitSport("再练一会")
  }
}
