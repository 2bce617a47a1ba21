/*
 * Closes the pause popup held in a shared reference, then rechecks device connections; the
 * reference must be filled before invoke runs.
 */
package com.fenlazo.bicycle.ui.train.hiit

import com.fenlazo.bicycle.dialog.TrainPausePopupWindow
import kotlin.jvm.internal.Ref

internal class PausePopupDismissAction(
  private val dialog: Ref.ObjectRef<TrainPausePopupWindow>,
  private val fragment: HeartbeatRunningFragment
) : () -> Unit {
  override fun invoke() {
    (dialog.element ?: throw UninitializedPropertyAccessException("lateinit property dialog has not been initialized")).dismiss()

    // Reached only after the dismissal succeeds, because an empty reference throws first.
    fragment.checkAllDeviceConnected(true)
  }
}
