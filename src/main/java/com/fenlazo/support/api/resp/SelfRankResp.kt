package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * The user's own line of a rank: position (0 when unranked, 999 for 999+), calories and
 * training times.
 */
class SelfRankResp : Serializable {
    var rank: Int = 0
    var calorie: Double = 0.0
    var times: Int = 0
}
