/*
 * Accepts a code and message pair and ignores both.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal object NoOpStringPairListener : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {}
}
