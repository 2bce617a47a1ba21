/*
 * Holds revolutions as a string, plus photo and nickname, all defaulting empty.
 */
package com.fenlazo.support.api.resp

class WristBallChallengeUsersResp {
    var revolutions: String = ""
    var photo:String = ""
    var nickName:String = ""
}
