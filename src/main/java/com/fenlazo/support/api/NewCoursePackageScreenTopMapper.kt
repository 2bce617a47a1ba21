/*
 * Extracts the item list from the screened course-package ranking response, saves it to the cache
 * and returns it.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoursePackResp
import com.fenlazo.support.manager.CacheManager

/**
 * 课程包筛选的排行榜
 */
internal object NewCoursePackageScreenTopMapper : (ApiResponItemsResp<CoursePackResp>) -> ArrayList<CoursePackResp> {
    override fun invoke(result: ApiResponItemsResp<CoursePackResp>): ArrayList<CoursePackResp> {
        val items = result.items
        // This is the same cache call that NewCoursePackageTopMapper makes, so both mappers write
        // through one save method.
        CacheManager.instance.saveNewCoursePackageTop(items)
        return items
    }
}
