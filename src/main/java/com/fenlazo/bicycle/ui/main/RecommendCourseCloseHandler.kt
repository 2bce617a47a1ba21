/*
 * Passes a close action on a recommended course, together with its list position, to the
 * fragment's closeRecommendCourse.
 */
package com.fenlazo.bicycle.ui.main

import com.fenlazo.support.api.resp.CourseResp

private class RecommendCourseCloseHandler internal constructor(
    private val fragment: HomeNewFragment
) : (Int, CourseResp) -> Unit {
    override fun invoke(position: Int, course: CourseResp) {
        fragment.closeRecommendCourse(position, course)
    }
}
