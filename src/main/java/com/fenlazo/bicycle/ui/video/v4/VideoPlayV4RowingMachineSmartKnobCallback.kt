/*
 * After a smart-knob start attempt, enables status notifications for the device either way. It
 * toasts a failure message only when isStart is false.
 */
package com.fenlazo.bicycle.ui.video.v4

import com.clj.fastble.data.BleDevice
import lorlavex.yesoulmobile.R

class VideoPlayV4RowingMachineSmartKnobCallback(
    private val self: VideoPlayV4RowingMachineActivity,
    private val bleDevice: BleDevice
) : (Boolean) -> Unit {
    override fun invoke(isStart: Boolean) {
        self.openMachineStatusNotify(bleDevice)
        if (!isStart) {
            self.toast(R.string.smart_knob_start_training_fail)
        }
    }
}
