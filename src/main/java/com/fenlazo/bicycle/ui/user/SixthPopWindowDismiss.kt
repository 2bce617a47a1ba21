/*
 * Sixth pop window dismissal function object; invoking it does nothing.
 */
package com.fenlazo.bicycle.ui.user

internal object SixthPopWindowDismiss : () -> Unit {
    override fun invoke() { }
}
