/*
 * Identity mapper that returns the given course list as is and caches nothing.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseResp

object CourseLiveListV4ByCoachMapper : MapperIt<ArrayList<CourseResp>> {
    override fun invoke(t: ArrayList<CourseResp>): ArrayList<CourseResp> {

        return t
    }
}
