/*
 * Only challengeTims and status are var; the other counts and ids are read-only defaults that code
 * cannot reassign.
 */
package com.fenlazo.support.api.resp

class WristBallInviteChallengeResp {
     val nickName:String = ""
     val photo:String = ""
     val joinNums:Int = 0
     val successNums:Int=0
     val revolutions:Int=0
     var challengeTims:Int= 0
     val failNums:Int=0
     val battleId:Int = 0
     val battleOtoId:Int = 0
    var status:Int = 0
}
