/*
 * Immutable course record whose phases arrive as a list of HeartRateRunCoursePhase values.
 */
package com.fenlazo.support.api.resp

data class HeartRateCourseResp(
    val createTime: Long,
    val description: String,
    val heartRateRunCoursePhaseList: List<HeartRateRunCoursePhase>,
    val id: Int,
    val level: Int,
    val name: String
)
