/*
 * Decides whether the rowing-machine session on the given BLE device starts now or first needs the
 * user's consent. True clears the activity's isNeedShowResetDataNoticeDialog flag and starts the
 * smart knob. False also starts it, unless that flag is set. In that case a dialog that cannot be
 * dismissed by tapping outside offers to overwrite the machine's data. Confirming passes the
 * choice to VideoPlayV4RowingMachineOverlayCallback, which ends in the same start. Cancelling
 * unpairs and disconnects the device.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.SmartKnobUtils

class VideoPlayV4RowingMachineDeviceConnectedCallback(
    private val self: VideoPlayV4RowingMachineActivity,
    private val bleDevice: BleDevice
) : (Boolean) -> Unit {
    override fun invoke(isOnline: Boolean) {
        SmartKnobUtils.log("获取运动状态失败，是否空闲---->${isOnline}")
        // Clearing the flag here makes later false results for this activity skip the dialog.
        if (isOnline) {
            self.isNeedShowResetDataNoticeDialog = false
            self.startSmartKnob(bleDevice)
        } else {
            if (self.isNeedShowResetDataNoticeDialog) {
                val activity = self
                val device = bleDevice
                // Ask before the course data overwrites the data already recorded on the machine
                CommonDialog.Builder((activity.getActivity() as Context))
                        .setTitle("温馨提示")
                        .setMessage("因器械已产生运动数据，为保证您的体验，课程产生的数据会覆盖器械数据，是否继续")
                        .setButtonText("确认覆盖", "取消")
                        .setCanceledOnTouchOutside(false)
                        .setOnClickListener { _, isConfirm ->
                            if (isConfirm) {
                                activity.sportCourseManager.overlaySmartKnobData(device, VideoPlayV4RowingMachineOverlayCallback(activity, device))
                            } else {
                                activity.sportCourseManager.removePairDevice()
                                activity.sportCourseManager.disConnectDevice()
                            }
                        }.show()
            } else {
                self.startSmartKnob(bleDevice)
            }
        }
    }
}
