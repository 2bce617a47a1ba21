/*
 * Holds one collected course record as a serializable bean, defaulting to zeros, empty strings and
 * mode -1. It adds derived helpers: the duration in minutes from the begin and end times, a
 * collected flag mapped onto the integer userCollection, and train-mode checks handed to
 * CourseResp with the current mode.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

class CourseCollectResp : Serializable {
    /**
     * beginTime : 0
     * coachId : 0
     * coachStatus : 0
     * collectionId : 0
     * courseId : 0
     * druation : 0
     * endTime : 0
     * recordPic :
     * userCollection : 0
     * userId : 0
     * coachPic :
     * courseName :
     * coachName :
     * videoVisited : 0
     * courseLevel :
     * courseLevelName :
     */

    var beginTime: Long = 0
    var coachId: Long = 0
    var coachStatus: Int = 0
    var collectionId: Long = 0
    var courseId: Long = 0
    var druation: Long = 0
    var endTime: Long = 0
    var userCollection: Int = 0
    var userId: Long = 0
    var videoVisited: Long = 0 //观看数量

    var recordPic: String = ""
    var coachPic: String = ""
    var courseName: String = ""
    var coachName: String = ""
    var courseLevel: String = ""
    var courseLevelName: String = ""
    var categoryName: String = ""
    var mode = -1
    var courseType : String = ""
    var liveIndexPic: String = ""
    var liveListPic:String = ""
    var courseTopPic:String = ""
    var videoIndexPic:String = ""
    var videoListPic:String = ""
    val isPowerTrainMode: Boolean get() = CourseResp.isPowerTrainMode(mode)

    val isHeartTrainMode: Boolean get() = CourseResp.isHeartTrainMode(mode)

    fun getCourseDurationMin(): Long {
        // Treats the times as milliseconds and truncates, so a 2,700,000 ms span gives 45 and a
        // 59,999 ms span gives 0.
        return (endTime - beginTime) / 1000 / 60
    }

    fun isCollect(): Boolean {
        return userCollection == 1
    }

    fun setIsCollected(isCollected: Boolean) {
        // Writes 1 or 0 so isCollect reads the flag back; any stored value other than 1 reads as
        // not collected.
        userCollection = if (isCollected) 1 else 0
    }


}
