/*
 * For the bound rowing-machine activity, marks the session ended, stores the given reason, then
 * uploads its watch record.
 */
package com.fenlazo.bicycle.ui.video.v4

class VideoPlayV4RowingMachineExitReasonCallback(private val self: VideoPlayV4RowingMachineActivity) : (String) -> Unit {
    override fun invoke(reason: String) {
        self.setEnd(true)
        self.savePlayVideoQuitReason(reason)
        self.uploadWatchRecord()
    }
}
