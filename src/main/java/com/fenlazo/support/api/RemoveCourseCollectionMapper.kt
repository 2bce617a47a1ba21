/*
 * Sends a CourseCollectionEvent with false for the course id given at construction, then returns
 * the incoming boolean unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.CourseCollectionEvent
import com.fenlazo.support.reactivex.RxBus

internal class RemoveCourseCollectionMapper(private val courseId: Long) :
    Function1<Boolean, Boolean> {

    override fun invoke(t: Boolean): Boolean {
        RxBus.send(CourseCollectionEvent(courseId, false))
        return t
    }
}
