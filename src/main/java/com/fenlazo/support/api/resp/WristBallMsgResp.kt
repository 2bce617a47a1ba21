package com.fenlazo.support.api.resp

/**
 * A grip trainer message the user received; otoId is above 0 when the sender was already
 * challenged.
 */
class WristBallMsgResp {
    var id: Int = 0
    var nickName: String = ""
    var photo: String = ""
    var words: String = ""
    var createTime: Long = 0
    var otoId: Long = 0
    var compliments: Int = 0
    var isCompliments: Int? = 0
}
