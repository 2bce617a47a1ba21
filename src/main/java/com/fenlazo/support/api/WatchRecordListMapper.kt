/*
 * Returns the watch record list unchanged, and saves it through CacheManager only for page 1 with
 * a null smartEquipmentId.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.manager.CacheManager

internal class WatchRecordListMapper(
    private val pageNum: Int,
    private val smartEquipmentId: Long?
) : Function1<ArrayList<WatchRecordResp>, ArrayList<WatchRecordResp>> {

    override fun invoke(result: ArrayList<WatchRecordResp>): ArrayList<WatchRecordResp> {
        // 只有第一页才缓存
        if (pageNum == 1 && smartEquipmentId == null) {
            // Page 2, or page 1 with a smartEquipmentId of 5, skips this save.
            CacheManager.instance.saveTrainRecordList(result)
        }
        return result
    }
}
