/*
 * Data class holding one target phase of a course, with its start and end bounds and its target
 * limits.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class CoursePhaseTargetResp(
    var id: Long = 0,
    var courseId: Long = 0,
    var phase: Int = 0,
    var start: Int = 0,
    var end: Int = 0,
    var target: Double = 0.0,
    var skill: String = "",
    var remark: String = "",
    var createTime: Long = 0,
    var isScore: Int = 0,
    var isBarrage: Int = 0,
    var options: Int = 0,
    var highest: Double = 0.0,
    var lowest: Double = 0.0,
    var progress: Int = 0,
    var courseInteractionId: Int = 0
) : Serializable {

    /**
     * Replaces the generated toString and leaves out isBarrage, options, highest, lowest, progress
     * and courseInteractionId.
     */
    override fun toString(): String {
        return "CoursePhaseTargetResp(id=$id, courseId=$courseId, phase=$phase, start=$start, end=$end, target=$target, skill='$skill', remark='$remark', createTime=$createTime, isScore=$isScore)"
    }
}
