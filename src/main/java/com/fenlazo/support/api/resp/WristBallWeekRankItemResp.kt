/*
 * One serializable ranking row: photo, nickname and revolution count, defaulting empty and zero.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class WristBallWeekRankItemResp : Serializable {
    var photo: String =""
    var nickName: String  = ""
    var revolutions:Int = 0
}
