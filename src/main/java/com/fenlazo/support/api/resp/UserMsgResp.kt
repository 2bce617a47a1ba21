package com.fenlazo.support.api.resp

/**
 * A message to the user; data2 holds a UserMsgContentResp as JSON.
 */
class UserMsgResp {
    var id: Long = 0
    var photo: String = ""
    var data2: String = ""
    var createTime: Long = 0
    var expireTime: Long = 0

    /** 0 unread, 1 read. */
    var readState: Int = 0

    val isUnRead: Boolean
        get() = readState == 0

    fun setHasRead() {
        readState = 1
    }
}
