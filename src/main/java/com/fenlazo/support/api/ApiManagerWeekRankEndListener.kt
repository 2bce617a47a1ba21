package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TrainingWeekRankResp

import kotlin.jvm.functions.Function1

/**
 * Accepts the week rank response and does nothing with it.
 */
internal object ApiManagerWeekRankEndListener : Function1<TrainingWeekRankResp, Unit> {

    override fun invoke(it: TrainingWeekRankResp) {

    }
}
