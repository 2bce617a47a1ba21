package com.fenlazo.support.api.resp

import java.io.Serializable

/**
 * A HIIT (twelve-minute) challenge course: its phases, music and the share of users who passed
 * it (percent).
 */
class TwelveCourseResp : Serializable {
    var id: Long = 0
    var name: String = ""
    var description: String = ""
    var level: Int = 0
    var music: String = ""
    var trainingPsssedPercent: Int = 0
    var twelveTrainingCoursePhaseList: ArrayList<TwelveCoursePhaseResp> = arrayListOf()
}
