package com.fenlazo.support.api.resp

import com.fenlazo.support.utils.LorlavexBleUtils

import java.io.Serializable

class BindDeviceExtendInfoResp :Serializable{

    var signatureCode:String = ""

    /**
     * Decided only by signatureCode, through LorlavexBleUtils.
     */
    fun isSupportPowerLight():Boolean{
        return LorlavexBleUtils.isSupportPowerLight(signatureCode)
    }
}
