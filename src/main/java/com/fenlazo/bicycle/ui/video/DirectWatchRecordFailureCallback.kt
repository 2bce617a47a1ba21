/*
 * Singleton usable as a two-argument function of a code and message string; invoke returns without
 * acting on them.
 */
package com.fenlazo.bicycle.ui.video

internal object DirectWatchRecordFailureCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {

    }
}
