/*
 * Callback for a code and message string; invoking it does nothing.
 */
package com.fenlazo.bicycle.ui.main

internal object InitWeiMengCodeCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) = Unit
}
