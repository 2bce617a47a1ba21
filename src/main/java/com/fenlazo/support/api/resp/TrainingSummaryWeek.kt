/*
 * Holds training totals for the span from beginDate to endDate. It also carries a week number and
 * a per-day training count, all starting at zero or empty.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class TrainingSummaryWeek : Serializable {
    var totalDuration //总时长
            : Long = 0
    var beginDate //开始时间
            : Long = 0
    var endDate //截止时间
            : Long = 0
    var totalCalorie = 0.0
    var totalDistance = 0.0
    var totalTimes = 0 //总训练次数
    var dayTimes = 0 // 每天训练次数
    var weekNo //第几周
            : String = ""
    var key: String = ""
}
