/*
 * Error callback taking a code and message, ignoring both.
 */
package com.fenlazo.bicycle.ui.user

internal object GetDetailErrorCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) { }
}
