/*
 * When invoked as a no-argument function, posts only the myselfRank field of the response on RxBus
 * as a WeekRankChangedEvent.
 */
package com.fenlazo.support.manager

import com.fenlazo.support.api.resp.TrainingWeekRankResp
import com.fenlazo.support.event.WeekRankChangedEvent
import com.fenlazo.support.reactivex.RxBus

internal class SaveWeekRankListAction(private val data: TrainingWeekRankResp) : () -> Unit {
    override fun invoke() {
        RxBus.send(WeekRankChangedEvent(data.myselfRank))
    }
}
