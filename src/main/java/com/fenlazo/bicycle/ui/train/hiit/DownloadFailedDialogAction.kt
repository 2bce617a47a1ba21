/*
 * Handles the answer to a download-failure dialog: a positive answer runs the supplied listener,
 * and any other answer sends the host activity back.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.content.DialogInterface

internal class DownloadFailedDialogAction(
  private val clickListener: () -> Unit,
  private val fragment: HeartbeatRunningFragment
) : (DialogInterface, Boolean) -> Unit {
  override fun invoke(di: DialogInterface, ok: Boolean) {
    if (ok)clickListener()
    else fragment.heartbeatRunActivity.onBackPressed()
  }
}
