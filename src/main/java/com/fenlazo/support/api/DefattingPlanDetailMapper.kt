/*
 * Publishes the fat-loss plan detail as an event on RxBus, then saves it in the cache, handing the
 * same object back unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.event.DefattingPlanDetailEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus

/**
 * 减脂计划详情
 */
internal object DefattingPlanDetailMapper : (DefattingPlanResp) -> DefattingPlanResp {
    override fun invoke(result: DefattingPlanResp): DefattingPlanResp {
        RxBus.send(DefattingPlanDetailEvent(result))
        CacheManager.instance.saveLookPlanData(result)
        return result
    }
}
