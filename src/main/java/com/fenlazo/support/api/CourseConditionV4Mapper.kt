/*
 * Saves a V4 course condition response to CacheManager keyed by the category id given at
 * construction, then returns the response unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

class CourseConditionV4Mapper(private val cateogryId : String) : MapperIt<CourseConditionV4Resp> {
    override fun invoke(result : CourseConditionV4Resp) : CourseConditionV4Resp {
        CacheManager.getInstance().saveCourseConditionV4(cateogryId, result)
        return result
    }
}
