/*
 * Submits the chosen item's point value as a reward for the activity's watch record. A progress
 * dialog opens first, and the success or failure callback closes it.
 */
package com.fenlazo.bicycle.ui.user

import androidx.lifecycle.LifecycleOwner
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WatchRecordRewardPointResp

internal class TrainRecordEncourageSave(private val activity: TrainRecordDetailActivity) : Function1<WatchRecordRewardPointResp, Unit> {
    override fun invoke(item: WatchRecordRewardPointResp) {
        activity.run {
            showProgressDialog("数据提交中")
            ApiManager.getInstance().run {
                // Inside these run blocks, watchRecordId comes from the activity. The activity's
                // own activity property is cast and passed as the LifecycleOwner that the call
                // takes.
                saveUserWatchRecordRewardPoint(watchRecordId,
                    item.point,
                    TrainRecordEncourageSuccess(this@TrainRecordEncourageSave.activity),
                    TrainRecordEncourageFailure(this@TrainRecordEncourageSave.activity),
                    this@TrainRecordEncourageSave.activity.activity as LifecycleOwner
                )
            }
        }
    }
}
