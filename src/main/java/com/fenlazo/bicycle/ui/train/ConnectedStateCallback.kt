/*
 * Decides, once the machine's idle state is reported for a connected device, whether to start the
 * smart knob on the rowing screen at once or first ask the user to let course data overwrite data
 * already on the machine. The activity's isNeedShowResetDataNoticeDialog flag gates that prompt
 * and is cleared before starting in the idle and confirm paths.
 */
package com.fenlazo.bicycle.ui.train

import com.clj.fastble.data.BleDevice
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.SmartKnobUtils

internal class ConnectedStateCallback(
    private val rowing: FreeRowingActivityDefault,
    private val bleDevice: BleDevice
) : (Boolean) -> Unit {

    override fun invoke(idle: Boolean) {
        //是否空闲
        SmartKnobUtils.log("获取运动状态失败，是否空闲---->" + idle)
        // Idle means no prompt is needed, so the flag is cleared and the knob starts straight
        // away.
        if (idle) {
            rowing.isNeedShowResetDataNoticeDialog = false
            rowing.startSmartKnob(bleDevice)
        } else {
            // The dialog can't be dismissed by touching outside, so the user must pick a button.
            if (rowing.isNeedShowResetDataNoticeDialog) {
                CommonDialog.Builder(rowing.activity)
                    .setTitle("温馨提示")
                    .setMessage("因器械已产生运动数据，为保证您的体验，课程产生的数据会覆盖器械数据，是否继续")
                    .setButtonText("确认覆盖", "取消")
                    .setCanceledOnTouchOutside(false)
                    .setOnClickListener { dialog, confirm ->
                        if (confirm) {
                            // The knob starts after the overwrite request whether it succeeded or
                            // not.
                            rowing.sportCourseManager.overlaySmartKnobData(bleDevice) {
                                if (it) {
                                    rowing.isNeedShowResetDataNoticeDialog = false
                                    rowing.startSmartKnob(bleDevice)
                                } else {
                                    rowing.isNeedShowResetDataNoticeDialog = false
                                    rowing.startSmartKnob(bleDevice)
                                }
                            }
                        } else {
                            // Declining unpairs and disconnects the device, and the knob is not
                            // started.
                            rowing.sportCourseManager.removePairDevice()
                            rowing.sportCourseManager.disConnectDevice()
                        }
                    }
                    .show()
            } else {
                rowing.startSmartKnob(bleDevice)
            }
        }
    }
}
