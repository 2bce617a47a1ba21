/*
 * Caches the course category tabs from a response and returns the response unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.TabResp
import com.fenlazo.support.manager.CacheManager

internal object GetBannersAndCategoriesMapper : (ApiResponItemsResp<TabResp>) -> ApiResponItemsResp<TabResp> {
    override fun invoke(result: ApiResponItemsResp<TabResp>): ApiResponItemsResp<TabResp> {
        // Only result.items is saved, through saveNewCourseCategoriesV4.
        CacheManager.instance.saveNewCourseCategoriesV4(result.items)
        return result
    }

}
