/*
 * BiFunction that writes the course result into the shared ObjectRef as a side effect and passes
 * on only the training join result.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingJoinResp

import io.reactivex.functions.BiFunction

import kotlin.jvm.internal.Ref

class CourseDetailAndJoinTrainCombiner(
    private val course: Ref.ObjectRef<CourseResp>
) : BiFunction<CourseResp, TrainingJoinResp, TrainingJoinResp> {
    override fun apply(t1: CourseResp, t2: TrainingJoinResp): TrainingJoinResp {
        // course.element stays unset until apply has run at least once.
        course.element = t1
        return t2
    }
}
