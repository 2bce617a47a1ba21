/*
 * Stateless singleton taking an error code and message; invoking it has no effect.
 */
package com.fenlazo.bicycle.ui.video.v4

object VideoPlayV4JflActivityInitDanmuCallback : (String, String) -> Unit {
    override fun invoke(errorCode: String, errorMessage: String) {

    }
}
