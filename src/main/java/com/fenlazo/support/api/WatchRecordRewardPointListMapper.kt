/*
 * Saves every reward point list it receives through CacheManager, with no page check unlike the
 * watch record mapper, then returns it unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.WatchRecordRewardPointResp
import com.fenlazo.support.manager.CacheManager

internal object WatchRecordRewardPointListMapper :
    Function1<ArrayList<WatchRecordRewardPointResp>, ArrayList<WatchRecordRewardPointResp>> {

    override fun invoke(result: ArrayList<WatchRecordRewardPointResp>): ArrayList<WatchRecordRewardPointResp> {
        CacheManager.instance.saveWatchRecordRewardPointData(result)
        return result
    }
}
