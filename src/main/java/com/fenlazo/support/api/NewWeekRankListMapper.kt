/*
 * Stores this week's ranking data in the cache and returns the same object unchanged as the
 * mapping result.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TrainingWeekRankDaily
import com.fenlazo.support.manager.CacheManager

/**
 * 本周排行榜
 */
internal object NewWeekRankListMapper : (TrainingWeekRankDaily) -> TrainingWeekRankDaily {
    override fun invoke(t: TrainingWeekRankDaily): TrainingWeekRankDaily {
        CacheManager.instance.saveNewWeekRankList(t)
        return t
    }
}
