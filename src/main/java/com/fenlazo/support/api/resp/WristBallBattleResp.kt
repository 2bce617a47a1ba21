/*
 * Serializable battle entry: id, nickname, photo and two revolution counts, zero or empty by
 * default.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class WristBallBattleResp : Serializable {
    var id:Int = 0
    var nickName: String = ""
    var photo: String = ""
    var publicRevolutions:Int = 0
    var receiveRevolutions:Int = 0
}
