/*
 * Zero-argument callback whose invoke does nothing when called.
 */
package com.fenlazo.bicycle.ui.main

internal object LazyLoadFirstAction : () -> Unit {
    override fun invoke() {
    }
}
