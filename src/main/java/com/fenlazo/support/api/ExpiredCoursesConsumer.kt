/*
 * Forwards each emitted result to a success callback as a course list, along with the current
 * values of two shared references: the last date header and the no-more-data flag.
 */
package com.fenlazo.support.api

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import com.fenlazo.support.api.resp.CourseResp

class ExpiredCoursesConsumer<T>(private val onSuccessListener: ((ArrayList<CourseResp>,CourseResp?,Boolean) -> Unit),
                                private val lastTitleCourseRespTmp: Ref.ObjectRef<CourseResp?>,
                                private val isNoMoreData: Ref.BooleanRef) : Consumer<T> {

    override fun accept(result: T) {

        // The cast is unchecked: a non-ArrayList result throws ClassCastException here, and
        // element types are not checked because of erasure.
        val resule = result as ArrayList<CourseResp>
            onSuccessListener(resule,lastTitleCourseRespTmp.element,isNoMoreData.element)

    }

}
