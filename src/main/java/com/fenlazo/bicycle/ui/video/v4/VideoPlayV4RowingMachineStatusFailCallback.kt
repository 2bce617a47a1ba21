/*
 * Stateless singleton that writes one fixed message to the smart-knob log when invoked.
 */
package com.fenlazo.bicycle.ui.video.v4

import com.fenlazo.support.utils.SmartKnobUtils

object VideoPlayV4RowingMachineStatusFailCallback : () -> Unit {
    override fun invoke() {
        SmartKnobUtils.log("获取运动状态失败")
    }
}
