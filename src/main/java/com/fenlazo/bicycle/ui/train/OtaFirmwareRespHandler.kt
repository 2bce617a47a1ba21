/*
 * Reacts to a firmware check response: when an update is needed, it posts an OtaNoticeDialog for
 * the device's MAC to the view's UI thread, and training pauses as soon as the dialog shows.
 */
package com.fenlazo.bicycle.ui.train

import android.view.View

import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.dialog.OtaNoticeDialog
import com.fenlazo.support.api.resp.BleOtaFirmwareResp

/**
 * Handles BleOtaFirmwareResp: if isNeedOta, shows OtaNoticeDialog on the UI
 * thread via view.post, pausing training on show and auto-resuming on dismiss.
 */
internal class OtaFirmwareRespHandler(
    private val view: View,
    private val activity: BaseFreeActivity,
    private val bleDevice: BleDevice,
) : (BleOtaFirmwareResp) -> Unit {
    override fun invoke(otaFirmwareResp: BleOtaFirmwareResp) {
        if (otaFirmwareResp.isNeedOta) {
            try {
                // Errors from posting, or from building and showing the dialog, are swallowed
                // without any notice.
                view.post(Runnable {
                    try {
                        val otaDilog = OtaNoticeDialog(
                            activity.activity,
                            bleDevice.mac,
                            otaFirmwareResp,
                            true
                        )
                        otaDilog.setOnShowListener {
                            activity.pauseTrain(true)
                        }
                        otaDilog.setOnDismissListener {
                            // Training resumes only if the activity flagged an auto-resume and it
                            // has not ended; clearing the flag first stops a later dismissal from
                            // resuming again.
                            if (activity.isNeedAutoResume && !activity.isEnd) {
                                activity.isNeedAutoResume = false
                                activity.resumeTrain(true)
                            }
                        }
                        otaDilog.show()
                    } catch (e: Exception) {
                    }
                })
            } catch (e: Exception) {
            }
        }
    }
}
