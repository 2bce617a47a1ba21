/*
 * Announces a live-course reminder for one course and category, then returns the incoming value
 * unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.event.ChannelCourseLiveRemindEvent
import com.fenlazo.support.event.CourseLiveRemindEvent
import com.fenlazo.support.reactivex.RxBus


internal class ApiManagerCourseRemindMapper(private val courseId: Long, private val categoryId: Long) : Function1<Boolean, Boolean> {

    override fun invoke(it: Boolean): Boolean {
        // Two events are sent in this order, both with the flag set to true: the course reminder
        // first, then the channel reminder.
        RxBus.send(CourseLiveRemindEvent(courseId, true, categoryId))
        RxBus.send(ChannelCourseLiveRemindEvent(courseId, true, categoryId))
        return it
    }
}
