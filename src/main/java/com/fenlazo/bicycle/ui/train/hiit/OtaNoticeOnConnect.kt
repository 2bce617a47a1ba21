/*
 * When a firmware check response says an update is needed, shows a notice dialog built from the
 * connected device's MAC address and that response; otherwise it does nothing.
 */
package com.fenlazo.bicycle.ui.train.hiit

internal class OtaNoticeOnConnect(
    private val activity: HiitChallengeActivity,
    private val bleDevice: com.clj.fastble.data.BleDevice
) : (com.fenlazo.support.api.resp.BleOtaFirmwareResp) -> Unit {
    override fun invoke(resp: com.fenlazo.support.api.resp.BleOtaFirmwareResp) {
        if (resp.isNeedOta) {
            try {
                // Posting to the root view runs the dialog creation on the main thread, whatever
                // thread delivers the response.
                activity.vBinding.root.post {
                    try {
                        com.fenlazo.bicycle.dialog.OtaNoticeDialog(
                            activity.activity,
                            bleDevice.mac,
                            resp,
                            true
                        ).apply {
                            setOnShowListener { }
                            setOnDismissListener { }
                        }.show()
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
