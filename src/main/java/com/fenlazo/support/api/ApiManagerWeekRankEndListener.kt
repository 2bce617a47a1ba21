/*
 * Success callback for the weekly rank reload in ApiManagerDirectEndMapper; it ignores the
 * response.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TrainingWeekRankResp


internal object ApiManagerWeekRankEndListener : Function1<TrainingWeekRankResp, Unit> {

    override fun invoke(it: TrainingWeekRankResp) {

    }
}
