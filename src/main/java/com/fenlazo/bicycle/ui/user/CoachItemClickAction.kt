/*
 * Shows the activity's shared encourage-coach popup for a clicked coach, anchored to the coach
 * list and filled with that coach's name and picture.
 */
package com.fenlazo.bicycle.ui.user

import com.fenlazo.bicycle.dialog.TrainRecordDetailEncourageCoachPopupWin
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

internal class CoachItemClickAction(private val activity: TrainRecordDetailActivity) : Function2<CourseConditionV4Resp.Coach, Int, Unit> {
    /**
     * The Int argument is ignored; only the coach's name and picture are used.
     */
    override operator fun invoke(coachResp: CourseConditionV4Resp.Coach, int: Int) {
        val popupWin: TrainRecordDetailEncourageCoachPopupWin = activity.trainRecordDetailEncourageCoachPopupWin
        popupWin.show(activity.binding.rvCoach, coachResp.coachName, coachResp.coachPic)
    }
}
