/*
 * Handles the book button on a live course item. It logs an event named after the current booking
 * state, then asks HomeNewFragment to cancel or place the order using the course id and category
 * id.
 */
package com.fenlazo.bicycle.ui.main

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.utils.LorlavexEventUtils

private class LiveCourseBookHandler internal constructor(
    private val fragment: HomeNewFragment
) : (Int, CourseResp, Boolean) -> Unit {
    override fun invoke(position: Int, course: CourseResp, isBooked: Boolean) {
        // A true isBooked removes the existing order, and false adds a new one.
        if (isBooked) {
            LorlavexEventUtils.addCustomEvent("booked_click", course.courseName)
            fragment.removeLiveOrder(course.id, course.categoryId)
        } else {
            LorlavexEventUtils.addCustomEvent("live_book", course.courseName)
            fragment.addLiveOrder(course.id, course.categoryId)
        }
    }
}
