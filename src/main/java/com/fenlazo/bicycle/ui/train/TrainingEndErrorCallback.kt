package com.fenlazo.bicycle.ui.train

/** Error callback of the direct-watch record upload; errors are ignored. */
internal object TrainingEndErrorCallback : (String, String) -> Unit {
    /**
     * Upload failures are discarded, with no retry or message.
     */
    override fun invoke(code: String, msg: String) {
    }
}
