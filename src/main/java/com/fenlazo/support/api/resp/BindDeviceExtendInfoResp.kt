/*
 * Serializable holder for a device's signature code; the power-light flag has no backing field and
 * is worked out again on each read.
 */
package com.fenlazo.support.api.resp

import com.fenlazo.support.utils.LorlavexBleUtils

import java.io.Serializable

class BindDeviceExtendInfoResp :Serializable{

    var signatureCode:String = ""

    /**
     * Decided only by signatureCode, through LorlavexBleUtils.
     */
    val isSupportPowerLight: Boolean get() {
        return LorlavexBleUtils.isSupportPowerLight(signatureCode)
    }
}
