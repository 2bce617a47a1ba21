/*
 * A no-argument callback whose body does nothing when invoked.
 */
package com.fenlazo.bicycle.widget

internal object BackGiveMeFiveCallback : () -> Unit {
    override fun invoke() {
    }
}
