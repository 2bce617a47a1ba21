/*
 * Handles a tap on a live course item. It logs a live_lesson event with the course name, then
 * hands the course to the fragment's onLivingBtnClick. The position argument is ignored.
 */
package com.fenlazo.bicycle.ui.main

import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.utils.LorlavexEventUtils

private class LiveCourseClickHandler internal constructor(
    private val fragment: HomeNewFragment
) : (Int, CourseResp) -> Unit {
    override fun invoke(position: Int, course: CourseResp) {
        LorlavexEventUtils.addCustomEvent("live_lesson", course.courseName)
        fragment.onLivingBtnClick(course)
    }
}
