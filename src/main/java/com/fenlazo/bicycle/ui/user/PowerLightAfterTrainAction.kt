/*
 * A singleton callback applied to a paired device after training. It writes the configured
 * light-on duration to the device over BLE only when all the checks below pass.
 */
package com.fenlazo.bicycle.ui.user

import android.text.TextUtils
import com.fenlazo.bicycle.bean.UserPairDevice
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LorlavexBleUtils

/**
 * 训练结束后，为支持且已开启的设备写入点亮时长
 */
internal object PowerLightAfterTrainAction : (UserPairDevice) -> Unit {
    override operator fun invoke(it: UserPairDevice) {
        // Devices with an empty or null name are skipped, because the support and enable checks
        // are keyed by name.
        if (!TextUtils.isEmpty(it.name)) {
            if (LorlavexBleUtils.isSupportPowerLightAfterTrainByName(it.name)) {
                val duration = SysConfigManager.getManager().devicePowerLightDurationAfterTrain
                // A configured duration of zero or less stops the write, even for an enabled
                // device.
                if (duration > 0 && UserDataManager.getManager().isBleDevicePowerLightEnable(it.name))
                    LorlavexBleUtils.connectAndWritePowerLightAfterTrainDuration(it.mac, duration)
            }
        }
    }
}
