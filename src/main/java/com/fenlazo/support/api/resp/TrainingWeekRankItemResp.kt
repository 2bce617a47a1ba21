/*
 * Serializable week-ranking entry; every field defaults to zero or an empty string.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class TrainingWeekRankItemResp : Serializable{
    // 热量
    var totalCalorie: Double = 0.00

    // 用户id
    var userId: Long = 0

    /*
    周排行
     */
    var weekRank: Int = 0

    // 头像
    var userAvatar: String = ""

    // 昵称
    var nickName: String = ""


}
