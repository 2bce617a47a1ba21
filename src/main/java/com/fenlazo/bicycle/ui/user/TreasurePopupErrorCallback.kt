/*
 * Error callback taking a code and message, ignoring both when invoked.
 */
package com.fenlazo.bicycle.ui.user

internal object TreasurePopupErrorCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) { }
}
