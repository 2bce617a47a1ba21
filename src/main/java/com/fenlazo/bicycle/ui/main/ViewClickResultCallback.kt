/*
 * Result callback taking a code and a message, neither of which is used.
 */
package com.fenlazo.bicycle.ui.main

private object ViewClickResultCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
