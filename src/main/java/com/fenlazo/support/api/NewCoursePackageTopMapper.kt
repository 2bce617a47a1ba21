/*
 * Extracts the course-package ranking items, stores them through the same cache method that
 * NewCoursePackageScreenTopMapper uses, and returns that list.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoursePackResp
import com.fenlazo.support.manager.CacheManager

/**
 * 课程包排行榜
 */
internal object NewCoursePackageTopMapper : (ApiResponItemsResp<CoursePackResp>) -> ArrayList<CoursePackResp> {
    override fun invoke(result: ApiResponItemsResp<CoursePackResp>): ArrayList<CoursePackResp> {
        val items = result.items
        CacheManager.instance.saveNewCoursePackageTop(items)
        return items
    }
}
