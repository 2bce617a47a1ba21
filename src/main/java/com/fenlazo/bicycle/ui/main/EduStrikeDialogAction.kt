/*
 * Action that, when invoked, opens BurnDetailActivity from the held MainNewActivity.
 */
package com.fenlazo.bicycle.ui.main

internal class EduStrikeDialogAction(private val activity: MainNewActivity) : () -> Unit {
    override fun invoke() {
        BurnDetailActivity.startActivity(activity)
    }
}
