/*
 * Runs side effects after training ends successfully and passes the response through unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.TrainingEndResp
import com.fenlazo.support.event.UserTrainingRecordChangedEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus

internal class EndTrainingMapper(
    private val courseId: Long, private val groupId: Long,
    private val apiManager: ApiManager
) : (TrainingEndResp) -> TrainingEndResp {
    /**
     * Clears the user-collect flag, posts UserTrainingRecordChangedEvent for this course and group
     * on RxBus, then asks apiManager to refresh user data.
     */
    override fun invoke(result: TrainingEndResp): TrainingEndResp {
        UserDataManager.manager.setUserDoCollect(false)
        RxBus.send(UserTrainingRecordChangedEvent(courseId, groupId))
        apiManager.refreshUserData()
        return result
    }

}
