/*
 * Serializable entry with a Long createTime, a Double points amount and free-form remark and type
 * strings.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class UserCoinRecordResp : Serializable {
    var createTime: Long = 0
    var points: Double = 0.0
    var remark: String = ""
    var type: String = ""
}
