package com.fenlazo.support.bean

/**
 * 评价页面参数Base
 */
data class SaveWatchRecordEvaluate(
    val evaluate: String = "",
    val courseDifficulty: String = "3",
    val evaluateDescription: String = "",
    val coachStar: String = "",
    val coachDescription: String = "",
    val videoStar: String = "",
    val videoDescription: String = ""
)
