package com.fenlazo.bicycle.ui.train

/**
 * Error callback of the OTA check; errors are ignored.
 */
internal object OtaErrorHandler : (String, String) -> Unit {
    /**
     * OTA check failures are dropped, and no dialog is shown.
     */
    override fun invoke(code: String, msg: String) {
        // Empty body
    }
}
