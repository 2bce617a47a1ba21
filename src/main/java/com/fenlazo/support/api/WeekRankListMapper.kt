/*
 * Saves each weekly rank response through CacheManager, then returns that same response to the
 * chain.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TrainingWeekRankResp
import com.fenlazo.support.manager.CacheManager

internal object WeekRankListMapper : Function1<TrainingWeekRankResp, TrainingWeekRankResp> {

    override fun invoke(t: TrainingWeekRankResp): TrainingWeekRankResp {
        CacheManager.instance.saveWeekRankList(t)
        return t
    }
}
