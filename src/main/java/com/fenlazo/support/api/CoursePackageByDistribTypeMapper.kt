/*
 * Stores only the items of a course package response through CacheManager.saveLastThematic, then
 * returns the full response object unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.manager.CacheManager

object CoursePackageByDistribTypeMapper : MapperIt<ApiResponItemsResp<CoursePackageResp>> {
  override fun invoke(result: ApiResponItemsResp<CoursePackageResp>): ApiResponItemsResp<CoursePackageResp> {
    CacheManager.getInstance().saveLastThematic(result.items)
    return result
  }
}
