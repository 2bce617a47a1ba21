/*
 * Saves a single course package response through CacheManager, then returns that same object
 * unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.manager.CacheManager

object CoursePackageMapper : MapperIt<CoursePackageResp> {
    override fun invoke(result : CoursePackageResp) : CoursePackageResp {
        CacheManager.getInstance().saveCoursePackageData(result)
        return result
    }
}
