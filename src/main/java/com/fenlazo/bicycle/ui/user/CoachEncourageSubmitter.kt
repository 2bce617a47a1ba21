/*
 * Sends the chosen reward point value for the activity's current watch record to the server, with
 * a progress dialog kept open until one of the callbacks closes it.
 */
package com.fenlazo.bicycle.ui.user

import androidx.lifecycle.LifecycleOwner
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WatchRecordRewardPointResp

internal class CoachEncourageSubmitter(
    private val activity: TrainRecordOldDetailActivity,
) : (WatchRecordRewardPointResp) -> Unit {
    override fun invoke(item: WatchRecordRewardPointResp) {
        activity.showProgressDialog("数据提交中")
        // Both callbacks dismiss the dialog before reporting, so it closes on success and on
        // failure; the failure dialog shows the returned message and ignores the code.
        ApiManager.getInstance()
            .saveUserWatchRecordRewardPoint(
                activity.watchRecordId,
                item.point,
                {
                    activity.dismissProgressDialog()
                    activity.toast("鼓励成功")
                },
                { code, msg ->
                    activity.dismissProgressDialog()
                    activity.showSingleDialog("鼓励失败",msg )
                },
                activity.activity as LifecycleOwner
            )
    }
}
