/*
 * Every constructor parameter has a default, so it can be built with no arguments, and the whole
 * object is Serializable.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class WristBallPublicBattleResp(
    var battleId:Int = 0,
    var challengeTims:Int = 0,
    var failNums:Int = 0,
    var joinNums:Int = 0,
    var nickName: String = "",
    var photo: String = "",
    var revolutions:Int = 0,
    var successNums:Int = 0
) : Serializable
