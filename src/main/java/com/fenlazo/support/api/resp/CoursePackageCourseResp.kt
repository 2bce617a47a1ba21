/*
 * Carries one course of a course package as Gson parses it, with defaults so absent JSON fields
 * read as zero or empty text. The two getter-only flags have no backing field and are computed
 * from updateStatus and mode.
 */
package com.fenlazo.support.api.resp

import com.google.gson.annotations.SerializedName
import com.fenlazo.support.constant.AppConstants

import java.io.Serializable

class CoursePackageCourseResp : Serializable {
    var categoryId: Long = 0
    var courseId: Long = 0
    var courseName: String = ""
    var categoryName: String = ""
    var introPic: String = ""
    var levelCode: String = ""
    var levelName: String = ""
    var smartEquipmentId: Int = 0
    var coachName: String = ""
    /**
     * 卡路里消耗数
     */
    @SerializedName(value = "calorie", alternate = ["calories"])
    var calorie: Double = 0.0
    var joinUsrNum: Int = 0
    var finishUsrNum: Int = 0
    var finshStatus: Int = 0
    var courseDuration: Int = 0
    var courseTotalScore: Int = 0    // 课程总积分
    var userScore: Int = 0           // 用户获得积分
    var mode: Int = 0
    var medalImg: String = ""
    var updateStatus: Int = 0 //0没解锁 1已解锁

    /**
     * True only for 0, so any other value counts as unlocked, not just 1.
     */
    val isCourseLocked: Boolean
        get() = updateStatus == 0

    /**
     * Any of the four heart-rate training mode constants gives true, while every other mode,
     * including the default 0, gives false.
     */
    val isHeartMode: Boolean
        get() = mode == AppConstants.COURSE_TRAIN_MODE_HEART || mode == AppConstants.COURSE_TRAIN_MODE_RUN_HEART || mode == AppConstants.COURSE_TRAIN_MODE_ROWING_MACHING_HEART || mode == AppConstants.COURSE_TRAIN_MODE_ELLIPTICAL_HEART
}
