/*
 * Handles the smart knob start result by always opening machine status notifications for the
 * device, and shows a failure toast only when starting failed.
 */
package com.fenlazo.bicycle.ui.train

import com.clj.fastble.data.BleDevice

import lorlavex.yesoulmobile.R

internal class StartSmartKnobResultCallback(
    private val rowing: FreeRowingActivityDefault,
    private val bleDevice: BleDevice
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        rowing.openMachineStatusNotify(bleDevice)
        if (!isSuccess) {
            rowing.toast(R.string.smart_knob_start_training_fail)
        }
    }
}
