/*
 * Discards the error code and message of a failed direct watch record upload.
 */
package com.fenlazo.bicycle.ui.train

internal object UploadDirectWatchRecordFailure: (String, String) -> Unit {
    override fun invoke(code: String, msg: String) { }
}
