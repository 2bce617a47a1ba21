/*
 * Holds one day's training totals and count, with every field starting at zero or empty.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class TrainingSummaryDay : Serializable {
    var totalCalorie = 0.0 //卡路里总数
    var totalDistance = 0.0 //总里程
    var totalDuration: Long = 0 //总时长
    var totalTimes = 0 //总训练次数
    var trainingDate //时间
            : Long = 0
    var key: String = ""
}
