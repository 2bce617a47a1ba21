/*
 * Describes a bound device, its OTA release strings and its upgrade status; isNeedOta() reports an
 * update only when upgradeStatus is 1 and the chip is not ws8100.
 */
package com.fenlazo.support.api.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BindDeviceResp : Serializable {
    var smartDeviceId: Long = 0
    var deviceName: String = ""
    /**
     * Gson fills this field from either modelName or name, and fills modelShowName from either
     * modelShowName or showName.
     */
    @SerializedName(value = "modelName", alternate = ["name"])
    var modelName: String = ""

    @SerializedName(value = "modelShowName", alternate = ["showName"])
    var modelShowName: String = ""
    var mac: String = ""
    var sn: String = ""
    var imageUrl: String = ""

    //OTA信息
    var otaDeviceModel: String = ""
    var otaFirmwareRelease: String = ""
    var otaHardwareRelease: String = ""
    var otaChipRelease: String = ""

    var otaSoftwareRelease: String = ""
    var upgradeStatus: Int = 0//0:已是最新版  1:有可用版本
    var extendInfo:BindDeviceExtendInfoResp? = null

    fun isNeedOta(): Boolean {
        if(otaTypeIsWS8100())//屏蔽ws8100 ota
            return false

        return upgradeStatus == 1
    }

    fun otaTypeIsWS8100():Boolean{
        return "ws8100".equals(otaChipRelease, true)
    }

    //region the values above as properties, for the callers that read them by name

    val isNeedOta: Boolean
        /**
         * JvmName renames this getter so it does not clash on the JVM with the isNeedOta()
         * function, which has the same signature.
         */
        @JvmName("isNeedOtaProperty") get() = isNeedOta()
    //endregion
}
