/*
 * Carries one user's training totals for the span startTime to endTime, beside before-prefixed
 * values and integer Compared fields, plus a calendarDtoList of TrainingSummaryDay entries.
 */
package com.fenlazo.support.api.resp

import java.util.ArrayList

/**
 * calendarDtoList is the only parameter without a default, so every construction must supply it;
 * the data-class equals and hashCode cover all the fields.
 */
data class SummaryCompareByTimeResp(
    val userId: Int = 0,
    val minute: Int = 0,
    val calorie: Double = 0.0,
    val distance: Double = 0.0,
    val avgPower: Int = 0,
    val periodicityDays: Int = 0,
    val minuteCompared: Int = 0,
    val calorieCompared: Int = 0,
    val distanceCompared: Int = 0,
    val avgPowerCompared: Int = 0,
    val periodicityDaysCompared: Int = 0,
    val periodicitComparedyDays: Int = 0,
    val beforeMinute: Int = 0,
    val beforeCalorie: Double = 0.0,
    val beforeDistance: Double = 0.0,
    val beforeAvgPower: Int = 0,
    val beforePeriodicityDays: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val sportWeek: Int = 0,
    val calendarDtoList: ArrayList<TrainingSummaryDay>
)
