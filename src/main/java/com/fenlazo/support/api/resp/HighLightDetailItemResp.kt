/*
 * Serializable class whose constructor properties are mutable and all defaulted, so it can be
 * built with no arguments or only some.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class HighLightDetailItemResp(
    var code: String = "MAX_CALORIES",
    var type: Int = 1,
    var statement: String = "",
    var strX: String = "",
    var strY: String = "",
    var pic: String = "http://imagecdn.vendor.example/yesoulhome/badge/9aa52b01-0ed7-42af-9b82-f5591e894442.png",
    var createTime: Long = 1628646858000,
    var remark: String = ""
) : Serializable
