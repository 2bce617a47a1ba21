/*
 * Saves the course condition response through CacheManager, then returns that same response object
 * unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseConditionResp
import com.fenlazo.support.manager.CacheManager

class CourseConditionMapper : MapperIt<CourseConditionResp> {
    override fun invoke(result : CourseConditionResp) : CourseConditionResp {
        CacheManager.getInstance().saveCourseCondition(result)
        return result
    }
}
