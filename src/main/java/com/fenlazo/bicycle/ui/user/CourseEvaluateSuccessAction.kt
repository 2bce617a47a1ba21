/*
 * After a course evaluation succeeds, hides the progress dialog, shows a success toast, then shows
 * the evaluation state of the stored evaluate.
 */
package com.fenlazo.bicycle.ui.user

import com.fenlazo.support.bean.SaveWatchRecordEvaluate

internal class CourseEvaluateSuccessAction(private val activity: TrainRecordDetailActivity, private val evaluate: SaveWatchRecordEvaluate) : () -> Unit {
    override operator fun invoke() {
        activity.dismissProgressDialog()
        activity.toast("评价成功")
        activity.displayCourseEvaluateStatus(evaluate)
    }
}
