package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * A kind of smart equipment (1 bike, 2 treadmill, 3 rowing machine, 4 ab roller...).
 */
class SmartDeviceResp : Serializable {
    var id: Long = 0
    var name: String = ""
}
