package com.fenlazo.bicycle.ui.main

/**
 * Drops both code and msg, so callers get no signal of a failure.
 */
internal object BindDeviceListErrorHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        // Errors are ignored here.
    }
}
