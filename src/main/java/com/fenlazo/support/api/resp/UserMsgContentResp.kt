package com.fenlazo.support.api.resp

/**
 * The content of a message: its text and where it leads (a page or a course).
 */
class UserMsgContentResp {
    var notifyMessage: String = ""
    var notifyUrl: String = ""
    var courseId: Long = 0
}
