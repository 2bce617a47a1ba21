/*
 * Holds text for a user's punishment notice, with each field a string that defaults to empty.
 */
package com.fenlazo.support.api.resp

class UserBlackInfoResp {
    var title = ""
    var nickName = ""
    var mobile = ""
    var punishReason = ""
    var effectLen = ""
    var connectUs = ""
}
