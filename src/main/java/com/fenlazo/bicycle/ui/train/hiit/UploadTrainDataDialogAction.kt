/*
 * Handles the upload dialog: a positive answer uploads the training data, and any other answer
 * sends the host activity back.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.content.DialogInterface

internal class UploadTrainDataDialogAction(private val fragment: HeartbeatRunningFragment) :
  (DialogInterface, Boolean) -> Unit {
  override fun invoke(di: DialogInterface, ok: Boolean) {
    if (ok) fragment.uploadTrainData()
    else fragment.heartbeatRunActivity.onBackPressed()
  }
}
