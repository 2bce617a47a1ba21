package com.fenlazo.support.api.resp

/**
 * How many medals the user holds, and the share of users (percent) with fewer.
 */
class BadgeRecordResp {
    var count: Int = 0
    var overPercentage: Double = 0.0
}
