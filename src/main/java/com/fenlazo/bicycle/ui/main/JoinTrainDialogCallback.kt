/*
 * Dialog callback that starts AssessActivity from the fragment's activity, passing false.
 */
package com.fenlazo.bicycle.ui.main

import android.content.DialogInterface

private class JoinTrainDialogCallback internal constructor(
    private val fragment: HomeNewFragment
) : (DialogInterface, Boolean) -> Unit {
    override fun invoke(dialog: DialogInterface, confirmed: Boolean) {
        // Runs on confirm and on cancel alike, because neither dialog nor confirmed is read.
        AssessActivity.startActivity(fragment.mActivity, false)
    }
}
