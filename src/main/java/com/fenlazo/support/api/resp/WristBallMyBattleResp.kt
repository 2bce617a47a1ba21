/*
 * Serializable battle summary: id, join, fail and success counts, and revolutions, all zero by
 * default.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class WristBallMyBattleResp : Serializable {
    var id:Int = 0
    var joinNums:Int = 0
    var failNums:Int = 0
    var successNums:Int = 0
    var revolutions:Int = 0
}
