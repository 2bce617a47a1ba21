/*
 * Handles the start-training dialog: a positive answer starts training, and any other answer sends
 * the host activity back.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.content.DialogInterface

internal class StartTrainingDialogAction(private val fragment: HeartbeatRunningFragment) : (DialogInterface, Boolean) -> Unit {
  override fun invoke(di: DialogInterface, ok: Boolean) {
    if (ok) fragment.startTraining()
    else fragment.heartbeatRunActivity.onBackPressed()
  }
}
