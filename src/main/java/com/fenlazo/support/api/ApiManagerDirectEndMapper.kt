/*
 * Runs side effects once a training end result arrives. It announces a record change for courseId,
 * asks ApiManager to refresh user data and reload the weekly rank list, then returns the result
 * unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TrainingEndResp
import com.fenlazo.support.event.UserTrainingRecordChangedEvent
import com.fenlazo.support.reactivex.RxBus


internal class ApiManagerDirectEndMapper(private val courseId: Long, private val apiManager: ApiManager) : Function1<TrainingEndResp, TrainingEndResp> {
    override fun invoke(result: TrainingEndResp): TrainingEndResp {
        RxBus.send(UserTrainingRecordChangedEvent(courseId, 0L))
        apiManager.refreshUserData()
        // Both handlers passed here ignore their input, so the outcome of this reload is not acted
        // on here.
        apiManager.getWeekRankList(ApiManagerWeekRankEndListener, ApiManagerWeekRankErrorHandler, null)
        return result
    }
}
