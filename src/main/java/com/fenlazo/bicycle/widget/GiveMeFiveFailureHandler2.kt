/*
 * Failure callback taking a code and a message; both are ignored.
 */
package com.fenlazo.bicycle.widget

internal object GiveMeFiveFailureHandler2 : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
