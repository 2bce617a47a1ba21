/*
 * Pairs a course with its join state, both required and non-null.
 */
package com.fenlazo.support.api.resp

data class JoinTrainingForIndexResp(
    /**
     * 课程
     */
    val course: CourseResp,

    /**
     * 预约情况
     */
    val join: TrainingJoinResp,
)
