package com.fenlazo.support.bean

/**
 * 评价页面参数Base
 */
data class SaveWatchRecordEvaluate(
    val feelType: String = "", //课程感受：0-不太好，1-一般，2-很好
    val evaluate: String = "",
    val courseDifficulty: String = "3",
    val evaluateDescription: String = "",
    val coachStar: String = "",
    val coachDescription: String = "",
    val videoStar: String = "",
    val videoDescription: String = "",
    val coachTags: String = "", //所选教练标签，逗号分隔
    val videoTags: String = "" //所选视频标签，逗号分隔
)
