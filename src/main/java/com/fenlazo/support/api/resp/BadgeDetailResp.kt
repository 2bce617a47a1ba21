/*
 * Holds one badge's detail fields; each field except skipRuleConfig starts with a filled-in value,
 * so a default instance is already complete.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class BadgeDetailResp : Serializable {
    var pic: String = "http://imagecdn.example/home/badge/f69a8a3a-48e3-4458-8f2f-674cd9dda74e.png"
    var kindId: Int = 1
    var description: String = "累计7次骑行"
    var skipRuleConfig: SkipRuleConfig? = null
    /**
     * Int flag, not Boolean, as read from the serialized data.
     */
    var isAcquire: Int = 1
    var progressBar: Double = 100.0
    var title: String = "7次骑行"
    var id: Int = 3
    var getTime: Long = 1582087984000
    var getSort : Int = 3
}
