/*
 * Shared callback object for a Boolean whose body takes no action on it.
 */
package com.fenlazo.bicycle.widget

object LorlavexVideoPlayerToggleCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
