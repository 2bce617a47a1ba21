/*
 * A no-argument callback whose invoke does nothing, for any place that needs a no-op action.
 */
package com.fenlazo.bicycle.ui.user

internal class InitViewsEmptyAction : () -> Unit {
    override operator fun invoke() {}
}
