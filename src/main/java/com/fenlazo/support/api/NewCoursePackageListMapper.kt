/*
 * Unwraps a paged course-package response to its item list, dropping the other response fields,
 * with no caching.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoursePackResp

/**
 * 课程包列表
 */
internal object NewCoursePackageListMapper : (ApiResponItemsResp<CoursePackResp>) -> ArrayList<CoursePackResp> {
    override fun invoke(result: ApiResponItemsResp<CoursePackResp>): ArrayList<CoursePackResp> {
        return result.items
    }
}
