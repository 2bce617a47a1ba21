/*
 * Pairs one week's training-day count with its weekBeginDate; UserResp holds a list of these, and
 * toString prints both values.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * 周的连续运动天数
 */
class UserWeeksTrainingDaysResp : Serializable {

    var trainingDays: Int = 0
    var weekBeginDate: Long = 0

    override fun toString(): String {
        return "UserWeeksTrainingDaysResp(trainingDays=$trainingDays, weekBeginDate=$weekBeginDate)"
    }
}
