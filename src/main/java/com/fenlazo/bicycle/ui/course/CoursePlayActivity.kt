/*
 * initViews reads the course and package ids from the extras and covers one server call with a
 * progress dialog. Both outcomes dismiss the dialog and then finish, so the activity closes
 * whether or not the join succeeds. The name extra only sets the window title while the call runs.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.TrainingJoinResp

/**
 * 专题课课程播放
 *
 * Plays one course of a joined course package: joins the training for it, ties the course to the
 * package and opens the player, then closes. It has no screen of its own.
 */
class CoursePlayActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity, courseId: Long, packageId: Long, coursePackageType: Int, name: String) {
            activity.startActivity(
                Intent(activity, CoursePlayActivity::class.java)
                    .putExtra("courseId", courseId)
                    .putExtra("packageId", packageId)
                    .putExtra("coursePackageType", coursePackageType)
                    .putExtra("name", name)
            )
        }
    }

    override fun initViews() {
        // Missing extras fall back to 0 for both ids.
        val courseId = intent.getLongExtra("courseId", 0L)
        val packageId = intent.getLongExtra("packageId", 0L)
        title = intent.getStringExtra("name") ?: ""
        showProgressDialog("获取数据中")
        ApiManager.getInstance().getCourseDetailAndJoinTrain(
            courseId,
            packageId,
            { course: CourseResp, result: TrainingJoinResp ->
                dismissProgressDialog()
                // The package id is written onto the course before it goes to the player, so the
                // player receives the course already tied to its package.
                course.groupId = packageId
                VideoPlayActivity.startActivity(activity, course, course.coursePhaseList, result)
                finish()
            },
            { _, msg ->
                dismissProgressDialog()
                toast(msg)
                // A failure shows the message as a toast and returns to the caller.
                finish()
            },
            activity
        )
    }
}
