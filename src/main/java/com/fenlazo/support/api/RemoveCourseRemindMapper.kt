/*
 * Returns the boolean unchanged after sending two events that share the course id, a false flag
 * and the category id: first a CourseLiveRemindEvent, then a ChannelCourseLiveRemindEvent.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.ChannelCourseLiveRemindEvent
import com.fenlazo.support.event.CourseLiveRemindEvent
import com.fenlazo.support.reactivex.RxBus

internal class RemoveCourseRemindMapper(private val courseId: Long, private val categoryId: Long) :
    Function1<Boolean, Boolean> {

    override fun invoke(t: Boolean): Boolean {
        RxBus.send(CourseLiveRemindEvent(courseId, false, categoryId))
        RxBus.send(ChannelCourseLiveRemindEvent(courseId, false, categoryId))
        return t
    }
}
