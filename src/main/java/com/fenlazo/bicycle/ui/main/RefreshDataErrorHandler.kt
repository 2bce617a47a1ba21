package com.fenlazo.bicycle.ui.main

/**
 * Failure callback whose code and msg are both ignored.
 */
internal object RefreshDataErrorHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        // Errors are ignored here.
    }
}
