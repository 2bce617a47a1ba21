/*
 * Holds one participant's training figures, rank and status flags as a serializable data class.
 * Every property is a mutable var with a default, so an instance can be built with no arguments
 * and filled in later.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class TrainingRankResp(
    var calorie: Double = -1.0,
    var courseId: Long = 0L,
    var createTime: String = "",
    var distance: Double = 0.0,
    var heartBeat: Int = 0,
    var nickname: String = "TEST人员",
    var position: Int = 0,
    var power: Int = 0,
    var rank: Int = 0,
    var resist: Int = 0,
    var rpm: Int = 0,
    var speed: Double = 0.0,
    var totalCalorie: Double = 0.0,
    var totalDistance: Double = 0.0,
    var trainingId: Long = 0L,
    var userAvater: String = "",
    var userId: Long = 0L,
    var userName: String = "",
    var photo: String = "",
    var score: Int = 0,
    var claps: Int = 0,
    var kick: Boolean = false,
    var isGiveMeFive: Boolean = false,
    var isUpLoad: Boolean = false
) : Serializable
