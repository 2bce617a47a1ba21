/*
 * Holds a body-composition result as plain mutable properties with zero or empty-string defaults,
 * so an instance is usable before any field is filled. Most metrics come as a triple of numeric
 * value, Int grade and grade content string. A later block adds one URL string per metric.
 * Serializable lets whole instances travel through Java serialization.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class UserBodyGradeResp : Serializable {
    var bfr: Double = 0.0
    var bfrGrade: Int = 0
    var bfrGradeContent: String = ""
    var bindFlag: Int = 0
    var bmi: Double = 0.0
    var bmiGrade: Int = 0
    var bmiGradeContent: String = ""
    /**
     * Unlike its neighbours, bmr has no grade or grade content fields, and maxHeartBeat likewise
     * has only a value and a URL.
     */
    var bmr: Int = 0
    var bodyAge: Int = 0
    var bodyAgeGrade: Int = 0
    var bodyAgeGradeContent: String = ""
    var bodyTypeGrade: Int = 0
    var bodyTypeGradeContent: String = ""
    var boneMass: Double = 0.0
    var boneMassGrade: Int = 0
    var boneMassGradeContent: String = ""
    var differBfr: Double = 0.0
    var differBmi: Double = 0.0
    var differData: Double = 0.0
    var differMuscle: Double = 0.0
    var differWt: Double = 0.0
    /**
     * Declared val with a getter that only returns the backing field, so Kotlin code cannot assign
     * it and it keeps 0 unless the field is written some other way; lastRecordTime follows the
     * same pattern.
     */
    val differHealthIndex: Int = 0
        get() {
            return field
        }
    val lastRecordTime: Long = 0L
        get() {
            return field
        }
    var exceedUser: Int = 0
    var healthIndex: Int = 0
    var height: Int = 0
    var lastRecordComparisonDay: Int = 0
    var lastRecordDay: Int = 0
    var maxHeartBeat: Int = 0
    var maxWt: Double = 0.0
    var minWt: Double = 0.0
    var moistureRate: Double = 0.0
    var moistureRateGrade: Int = 0
    var moistureRateGradeContent: String = ""
    var muscleRate: Double = 0.0
    var muscleRateGrade: Int = 0
    var muscleRateGradeContent: String = ""
    var powerThreshold: Int = 0
    var proteinRate: Double = 0.0
    var proteinRateGrade: Int = 0
    var proteinRateGradeContent: String = ""
    var skeletalMuscleRate: Double = 0.0
    var skeletalMuscleRateGrade: Int = 0
    var skeletalMuscleRateGradeContent: String = ""
    var stage: Int = 0
    var subcutaneousFat: Double = 0.0
    var subcutaneousFatGrade: Int = 0
    var subcutaneousFatGradeContent: String = ""
    var visceralFatIndex: Double = 0.0
    var visceralFatIndexGrade: Int = 0
    var visceralFatIndexGradeContent: String = ""
    var wt: Double = 0.0
    var wtGrade: Int = 0
    var wtGradeContent: String = ""

    var wtUrl: String = ""
    var bmiUrl: String = ""
    var bfrUrl: String = ""
    var bmrUrl: String = ""
    var muscleUrl: String = ""
    var bodyAgeUrl: String = ""
    var bodyTypeUrl: String = ""
    var proteinUrl: String = ""
    var moistureUrl: String = ""
    var skeletalMuscleUrl: String = ""
    var boneMassUrl: String = ""
    var visceralFatIndexUrl: String = ""
    var subcutaneousFatUrl: String = ""
    var maxHeartBeatUrl: String = ""
}
