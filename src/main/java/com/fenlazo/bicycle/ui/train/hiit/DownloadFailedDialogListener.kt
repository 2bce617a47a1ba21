/*
 * Handles the download-failure dialog: a positive answer runs the supplied callback, and a
 * negative answer finishes the activity.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class DownloadFailedDialogListener(
    private val clickListener: () -> Unit,
    private val activity: HiitChallengeActivity
) : (android.content.DialogInterface, Boolean) -> Unit {
    override fun invoke(dialog: android.content.DialogInterface, isPositive: Boolean) {
        if (isPositive) clickListener() else activity.finish()
    }
}
