/*
 * Broadcasts a CourseCollectionEvent for its courseId with the flag fixed to true, then returns
 * the incoming value unchanged, whatever that value is.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.CourseCollectionEvent
import com.fenlazo.support.reactivex.RxBus


internal class ApiManagerCourseCollectionMapper(private val courseId: Long) : Function1<Boolean, Boolean> {

    override fun invoke(it: Boolean): Boolean {
        RxBus.send(CourseCollectionEvent(courseId, true))
        return it
    }
}
