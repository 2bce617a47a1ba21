/*
 * Passes the fragment a speed check and gives it, as the callback, a PausePopupDismissAction over
 * the same popup reference.
 */
package com.fenlazo.bicycle.ui.train.hiit

import com.fenlazo.bicycle.dialog.TrainPausePopupWindow
import kotlin.jvm.internal.Ref

internal class PausePopupResumeAction(
  private val fragment: HeartbeatRunningFragment,
  private val dialog: Ref.ObjectRef<TrainPausePopupWindow>
) : () -> Unit {
  override fun invoke() {
    fragment.checkSpeedToStart(PausePopupDismissAction(dialog, fragment))
  }
}
