/*
 * Immutable phase record: duration, sequence and low, target and high heart rates; no ordering
 * between them is checked.
 */
package com.fenlazo.support.api.resp

data class HeartRateRunCoursePhase(
    val courseId: Int,
    val createTime: Long,
    val duration: Int,
    val highHeartRate: Int,
    val id: Int,
    val lowHeartRate: Int,
    val sequence: Int,
    val targetHeartRate: Int,
    val phaseTarget: Int
)
