package com.fenlazo.bicycle.ui.train

/** Callback of the open-float pop window; does nothing. */
internal object AlertOpenFloatPopWindowCallback : () -> Unit {
    /**
     * Invoking this has no effect, so calling it repeatedly is harmless.
     */
    override fun invoke() {
        // Empty body
    }
}
