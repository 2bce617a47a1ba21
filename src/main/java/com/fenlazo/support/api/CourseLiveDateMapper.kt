/*
 * Singleton mapper that saves the live course date conditions through
 * CacheManager.saveCourseLiveDate and returns the same list object.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.CourseLiveConditionResp
import com.fenlazo.support.manager.CacheManager

object CourseLiveDateMapper : MapperIt<ArrayList<CourseLiveConditionResp>> {
    override fun invoke(result : ArrayList<CourseLiveConditionResp>) : ArrayList<CourseLiveConditionResp> {
        CacheManager.getInstance().saveCourseLiveDate(result)
        return result
    }
}
