/*
 * Holds a firmware update's release strings, download details and prompt settings; the two
 * computed flags read upgradeStatus, type and otaChipRelease.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class BleOtaFirmwareResp : Serializable {
    var smartDeviceId: Int = 0
    var bindDeviceId: Long = 0

    var otaSoftwareRelease: String = ""
    var otaFirmwareRelease: String = ""
    var otaHardwareRelease: String = ""
    var otaChipRelease: String = ""//ws8100
    var sourceFirmwareId: String = ""
    var targetFirmwareId: String = ""

    var firmwareSize: Double = 0.0
    var firmwareDownloadUrl: String = ""
    var firmwareDescription: String = ""

    var upgradeStatus: Int = 0
    var type: Int = 1; //1: 强制升级 ；0： 可选升级
    var popNumber:Int = 1;
    var popSetting:Int = 0;//0.升级弹窗仅展示一次，内容为ds_stand_resp：有一个新版本，是否更新？  1.升级弹窗长期展示，内容为：有一个新版本，是否更新？

    /**
     * Returns true only for upgradeStatus 1 on a chip other than ws8100 in any letter case, so
     * WS8100 with status 1 gives false.
     */
    val isNeedOta: Boolean get() {
        if(otaTypeIsWS8100())//屏蔽ws8100 ota
           return false
        return upgradeStatus == 1
    }

    /**
     * When type is left at its default of 1, isForce is true; any other value gives false.
     */
    val isForce: Boolean get() {
       return type == 1
    }

    fun otaTypeIsWS8100():Boolean{
        return "ws8100".equals(otaChipRelease, true)
    }

    fun otaTypeIsYsWifi():Boolean{
        return "yswifi".equals(otaChipRelease, true)
    }

}
