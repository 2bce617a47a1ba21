/*
 * Forwards an exit reason to VideoPlayActivity, saving the reason first and only then uploading
 * the watch record.
 */
package com.fenlazo.bicycle.ui.video

class ExitReasonCallback(private val activity: VideoPlayActivity) : (String) -> Unit {
    override fun invoke(reason: String) {
        activity.savePlayVideoQuitReason(reason)
        activity.uploadWatchRecord()
    }
}
