/*
 * Result callback that takes a code and a message and ignores both.
 */
package com.fenlazo.bicycle.ui.main

private object RecommendResultCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
