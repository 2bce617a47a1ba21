/*
 * Result callback that takes a code and a message and discards both.
 */
package com.fenlazo.bicycle.ui.main

private object RefreshResultCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
