/*
 * Zero-argument function object with an empty invoke that has no effect.
 */
package com.fenlazo.bicycle.ui.main

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
