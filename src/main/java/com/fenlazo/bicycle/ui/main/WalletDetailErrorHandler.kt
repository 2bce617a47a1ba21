package com.fenlazo.bicycle.ui.main

/**
 * Discards code and msg, so a failed request has no visible effect.
 */
internal object WalletDetailErrorHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        // Errors are ignored here.
    }
}
