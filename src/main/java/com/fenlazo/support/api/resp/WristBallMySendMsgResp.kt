package com.fenlazo.support.api.resp

/**
 * A grip trainer message the user sent, with its likes.
 */
class WristBallMySendMsgResp {
    var id: Int = 0
    var words: String = ""
    var createTime: Long = 0
    var compliments: Int = 0
    var isCompliments: Int? = 0
}
