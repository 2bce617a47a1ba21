/*
 * Decides whether an OTA firmware prompt may be shown, and records each showing it allows. When
 * the prompt may not be shown, it throws ApiException with code "-1", so a stream mapped through
 * it fails instead of emitting. Otherwise the response passes through unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BleOtaFirmwareResp
import com.fenlazo.support.api.retrofit.exception.ApiException
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.YsCache

internal object UpgradeDeviceMapper : (BleOtaFirmwareResp) -> BleOtaFirmwareResp {
    override fun invoke(info: BleOtaFirmwareResp): BleOtaFirmwareResp {
        val popSetting = info.popSetting
        val deviceId = info.bindDeviceId
        val firmwareId = info.targetFirmwareId
        val key = "key_ota_device_$deviceId"
        // popSetting 0 always allows the prompt and marks the firmware as shown. A popSetting of 1
        // allows it while the cached count is below popNumber: with popNumber 2, counts 0 and 1
        // pass and 2 is refused. Any other value allows the prompt once per device and firmware
        // pair.
        val hasShown = when (popSetting) {
            0 -> {
                UserDataManager.manager.setOtaFirmwareHasShown(deviceId, firmwareId)
                false
            }
            1 -> {
                val curShowTime = YsCache.getInt(key, 0)
                if (curShowTime < info.popNumber) {
                    YsCache.putIntForToday(key, curShowTime + 1)
                    false
                } else {
                    true
                }
            }
            else -> {
                if (UserDataManager.manager.isOtaFirmwareHasShown(deviceId, firmwareId)) {
                    true
                } else {
                    UserDataManager.manager.setOtaFirmwareHasShown(deviceId, firmwareId)
                    false
                }
            }
        }

        if (hasShown) {
            throw ApiException("-1", "已展示过了${popSetting}")
        }

        return info
    }
}
