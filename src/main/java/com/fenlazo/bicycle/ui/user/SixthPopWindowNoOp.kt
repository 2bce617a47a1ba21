/*
 * Sixth pop window function object that does nothing when invoked.
 */
package com.fenlazo.bicycle.ui.user

internal object SixthPopWindowNoOp : () -> Unit {
    override fun invoke() { }
}
