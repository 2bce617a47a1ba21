/*
 * Finishes the activity only when the exit confirmation dialog is answered negatively; a positive
 * answer leaves it running.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class ExitConfirmDialogListener(
    private val activity: HiitChallengeActivity
) : (android.content.DialogInterface, Boolean) -> Unit {
    override fun invoke(dialog: android.content.DialogInterface, isPositive: Boolean) {
        if (!isPositive) activity.finish()
    }
}
