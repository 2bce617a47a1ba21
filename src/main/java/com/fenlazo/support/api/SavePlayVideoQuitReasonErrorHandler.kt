/*
 * Error callback that takes a code and a message string and has an empty body.
 */
package com.fenlazo.support.api

internal object SavePlayVideoQuitReasonErrorHandler : Function2<String, String, Unit> {

    override fun invoke(code: String, msg: String) {
    }
}
