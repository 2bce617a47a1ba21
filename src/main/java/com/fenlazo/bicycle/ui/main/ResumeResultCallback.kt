/*
 * Result callback with a code and message; invoke ignores both values.
 */
package com.fenlazo.bicycle.ui.main

private object ResumeResultCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
