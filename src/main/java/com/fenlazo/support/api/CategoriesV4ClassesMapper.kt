/*
 * Stores only the items list of a V4 course classes response through
 * CacheManager.saveCourseCategoriesV4Classes, then returns the same whole response object to the
 * caller.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class CategoriesV4ClassesMapper : MapperIt<ApiResponItemsResp<CourseConditionV4Resp.Classes>> {
    override fun invoke(result : ApiResponItemsResp<CourseConditionV4Resp.Classes>) : ApiResponItemsResp<CourseConditionV4Resp.Classes> {
        CacheManager.getInstance().saveCourseCategoriesV4Classes(result.items)
        return result
    }
}
