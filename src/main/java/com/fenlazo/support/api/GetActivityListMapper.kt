/*
 * Caches an activity response in one of two slots chosen by status and returns it unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ActivityResp
import com.fenlazo.support.manager.CacheManager

private class GetActivityListMapper(private val status: Int) : (ActivityResp) ->
ActivityResp {
    override fun invoke(result: ActivityResp): ActivityResp {
        // Status 0 goes to saveActivityData; any other value, negative included, goes to
        // saveActivityDataDone.
        if (status == 0) {
            CacheManager.instance.saveActivityData(result)
        } else
            CacheManager.instance.saveActivityDataDone(result)
        return result

    }

}
