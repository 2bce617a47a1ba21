/*
 * Failure callback taking a code and a message; both are ignored.
 */
package com.fenlazo.bicycle.widget

internal object BotsFiveFailureHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
