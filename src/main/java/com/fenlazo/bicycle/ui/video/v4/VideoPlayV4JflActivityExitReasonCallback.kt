/*
 * Bound to one VideoPlayV4JflActivity: given a reason, it stores it on that activity, then uploads
 * the watch record.
 */
package com.fenlazo.bicycle.ui.video.v4

class VideoPlayV4JflActivityExitReasonCallback(private val self: VideoPlayV4JflActivity) : (String) -> Unit {
    override fun invoke(reason: String) {
        self.savePlayVideoQuitReason(reason)
        self.uploadWatchRecord()
    }
}
