/*
 * Describes a course package as Gson parses it, with several fields accepting either of two JSON
 * keys so that replies using different key names fill the same property. The nested lists hold the
 * package's coaches and its course entries, each entry a CoursePackageCourseResp.
 */
package com.fenlazo.support.api.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class CoursePackageResp : Serializable {
    @SerializedName(value = "id", alternate = ["packageId"])
    var packageId: Long = 0
    @SerializedName(value = "groupName", alternate = ["name"])
    var name: String = ""
    @SerializedName(value = "img", alternate = ["groupPicUrl"])
    var img: String = ""
    var level: Int = 0
    var levelName: String = ""
    var coursePackageType: Int = 0 //课程包类型
    var categoryId: String = ""
    var categoryNames: String = ""
    @SerializedName(value = "courseNums", alternate = ["courseNum"])
    var courseNums: Int = 0
    var targetCrowd: String = ""
    @SerializedName(value = "visited", alternate = ["participation"])
    var visited: Int = 0
    var introVideoUrl: String = ""
    var notifyText: String = ""
    var introSrc: String = ""
    @SerializedName(value = "intro", alternate = ["introText"])
    var intro: String = ""
    var courseSmartDeviceName: String = ""
    /**
     * Starts as an empty list, so an absent key still leaves an iterable value.
     */
    var coachDtos: ArrayList<CoachResp> = ArrayList()
    var courseGroupItemUserDtos: ArrayList<CoursePackageCourseResp> = ArrayList()
    @SerializedName(value = "finishNums", alternate = ["finshCourseNum"])
    var finishNums: Int = 0
    var isJoin: Int = 0

    /**
     * True only when isJoin is exactly 1.
     */
    val isHasJoin: Boolean
        get() = isJoin == 1
}
