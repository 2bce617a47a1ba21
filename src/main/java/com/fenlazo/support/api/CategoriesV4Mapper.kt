/*
 * Stores only the items list of a V4 course categories response through
 * CacheManager.saveCourseCategoriesV4, then returns the same whole response object to the caller.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class CategoriesV4Mapper : MapperIt<ApiResponItemsResp<CourseConditionV4Resp.Categories>> {
    override fun invoke(result : ApiResponItemsResp<CourseConditionV4Resp.Categories>) : ApiResponItemsResp<CourseConditionV4Resp.Categories> {
        CacheManager.getInstance().saveCourseCategoriesV4(result.items)
        return result
    }
}
