/*
 * Serializable week-ranking entry: weekly calorie, a separate calorie figure, profile, rank and
 * course count.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class TrainingWeekRankNewItemResp : Serializable {
    // 本周累积热量
    var totalCalorie = 0.0

    var calorie = 0.0

    // 头像
    var photo = ""

    // 昵称
    var userName = ""

    // 用户id
    var userId: Long = 0

    /*
    周排行
     */
    var rank = 0

    //  课程次数
    var times = 0
}
