/*
 * Opens the pump-up user list through startPumpActivity, passing the watch record's course
 * details, pumpTotalPeoPle and the activity's pumpUpUser list.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import com.fenlazo.bicycle.ui.video.v4.GiveMeFiveListActivity

/**
 * 打开加油用户列表
 */
internal class PumpUpUserClickAction(private val activity: TrainRecordDetailActivity) : () -> Unit {
    override operator fun invoke() {
        // Requires watchRecord to be set, since any !! here throws if it is null.
        GiveMeFiveListActivity.startPumpActivity(activity.activity as Activity, activity.watchRecord!!.courseName, activity.watchRecord!!.levelCode,
                activity.watchRecord!!.levelName, (activity.watchRecord!!.courseDuration / 60).toString(),
                activity.watchRecord!!.pumpTotalPeoPle.toString(), activity.pumpUpUser)
    }
}
