/*
 * Holds three booleans, all false by default, and an optional device record that starts null.
 */
package com.fenlazo.support.api.resp

class BindDeviceOperateResp {
    var bindStatus:Boolean = false
    var device: BindDeviceResp? = null
    var firstBind:Boolean = false
    var firstBindSn:Boolean = false
}
