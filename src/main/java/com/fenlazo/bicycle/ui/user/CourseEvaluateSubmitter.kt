/*
 * Submits a course evaluation for the activity's watch record; on success the status display is
 * refreshed from the same object that was sent, not reloaded.
 */
package com.fenlazo.bicycle.ui.user

import androidx.lifecycle.LifecycleOwner
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.bean.SaveWatchRecordEvaluate

internal class CourseEvaluateSubmitter(
    private val activity: TrainRecordOldDetailActivity,
) : (SaveWatchRecordEvaluate) -> Unit {
    override fun invoke(saveWatchRecordEvaluate: SaveWatchRecordEvaluate) {
        activity.showProgressDialog("评价中")
        // The progress dialog is shown before the request and dismissed in both callbacks; a
        // failure shows the returned message and leaves the displayed status as it was.
        ApiManager.getInstance()
            .saveWatchRecordEvaluate(
                activity.watchRecordId,
                saveWatchRecordEvaluate,
                {
                    activity.dismissProgressDialog()
                    activity.toast("评价成功")
                    activity.displayCourseEvaluateStatus(saveWatchRecordEvaluate)
                },
                { code, msg ->
                    activity.dismissProgressDialog()
                    activity.showSingleDialog("评价失败",msg )
                },
                activity.activity as LifecycleOwner
            )
    }
}
