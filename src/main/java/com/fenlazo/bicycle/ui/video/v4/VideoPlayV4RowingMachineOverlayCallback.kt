/*
 * Handles the overlay result for one device. Success and failure alike clear the activity's
 * reset-notice flag and start the smart knob on that device.
 */
package com.fenlazo.bicycle.ui.video.v4

import com.clj.fastble.data.BleDevice

class VideoPlayV4RowingMachineOverlayCallback(
    private val self: VideoPlayV4RowingMachineActivity,
    private val bleDevice: BleDevice
) : (Boolean) -> Unit {
    override fun invoke(overlaySuccess: Boolean) {
        if (overlaySuccess) {
            self.isNeedShowResetDataNoticeDialog = false
            self.startSmartKnob(bleDevice)
        } else {
            self.isNeedShowResetDataNoticeDialog = false
            self.startSmartKnob(bleDevice)
        }
    }
}
