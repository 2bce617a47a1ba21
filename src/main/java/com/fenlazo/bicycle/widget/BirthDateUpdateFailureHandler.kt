/*
 * Failure callback for the profile update; code and message are ignored.
 */
package com.fenlazo.bicycle.widget

internal object BirthDateUpdateFailureHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
