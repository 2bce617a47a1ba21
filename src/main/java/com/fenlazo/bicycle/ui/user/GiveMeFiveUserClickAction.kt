/*
 * Opens the high-five user list screen with the current watch record's course details, its clap
 * total and the activity's giveMeFiveUser list.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import com.fenlazo.bicycle.ui.video.v4.GiveMeFiveListActivity

/**
 * 打开击掌用户列表
 */
internal class GiveMeFiveUserClickAction(private val activity: TrainRecordDetailActivity) : () -> Unit {
    override operator fun invoke() {
        // watchRecord must already be loaded, because each !! throws if it is null.
        GiveMeFiveListActivity.startActivity(activity.activity as Activity, activity.watchRecord!!.courseName, activity.watchRecord!!.levelCode,
                activity.watchRecord!!.levelName, (activity.watchRecord!!.courseDuration / 60).toString(),
                activity.watchRecord!!.clapTotalPeoPle.toString(), activity.giveMeFiveUser)
    }
}
