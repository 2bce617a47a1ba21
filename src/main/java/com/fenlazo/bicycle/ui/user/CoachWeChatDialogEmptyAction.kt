/*
 * A no-argument callback whose invoke does nothing at all.
 */
package com.fenlazo.bicycle.ui.user

internal class CoachWeChatDialogEmptyAction : () -> Unit {
    override operator fun invoke() {}
}
