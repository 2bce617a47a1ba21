/*
 * Caches the course packages from a response and returns the response unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.manager.CacheManager

internal object GetAbdominalWheelVideoMapper : (ApiResponItemsResp<CoursePackageResp>) -> ApiResponItemsResp<CoursePackageResp> {
    override fun invoke(result: ApiResponItemsResp<CoursePackageResp>): ApiResponItemsResp<CoursePackageResp> {
        // Only result.items is saved, through saveAbRollerCoursePackageData; the rest of the
        // response is not stored.
        CacheManager.instance.saveAbRollerCoursePackageData(result.items)
        return result
    }

}
