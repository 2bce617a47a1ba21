/*
 * Saves an evaluation for the activity's watch record, with a progress dialog shown first.
 * CourseEvaluateSuccessAction gets the same evaluation object.
 */
package com.fenlazo.bicycle.ui.user

import androidx.lifecycle.LifecycleOwner
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.bean.SaveWatchRecordEvaluate

internal class TrainRecordEvaluateSave(private val activity: TrainRecordDetailActivity) : Function1<SaveWatchRecordEvaluate, Unit> {
    override fun invoke(saveWatchRecordEvaluate: SaveWatchRecordEvaluate) {
        activity.run {
            showProgressDialog("评价中")

            // Inside run, this is the activity, so this.activity is its property, cast to
            // LifecycleOwner.
            ApiManager.getInstance().saveWatchRecordEvaluate(watchRecordId,
                saveWatchRecordEvaluate,
                CourseEvaluateSuccessAction(this,saveWatchRecordEvaluate),
                TrainRecordEvaluateFailure(this),
                this.activity as LifecycleOwner)
        }
    }
}
