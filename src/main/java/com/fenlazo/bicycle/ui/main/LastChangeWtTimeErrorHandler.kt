package com.fenlazo.bicycle.ui.main

/**
 * Failure callback that discards code and msg without any handling.
 */
internal object LastChangeWtTimeErrorHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        // Errors are ignored here.
    }
}
