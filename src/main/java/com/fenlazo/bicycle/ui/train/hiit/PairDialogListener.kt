/*
 * On a positive answer, calls the activity's bike or heart-rate pairing jump depending on isBike;
 * a negative answer does nothing.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class PairDialogListener(
    private val isBike: Boolean,
    private val activity: HiitChallengeActivity
) : (android.content.DialogInterface, Boolean) -> Unit {
    override fun invoke(dialog: android.content.DialogInterface, isPositive: Boolean) {
        if (isPositive) {
            if (isBike) activity.jumpToBikePairActivity() else activity.jumpToHeartRatePairActivity()
        }
    }
}
