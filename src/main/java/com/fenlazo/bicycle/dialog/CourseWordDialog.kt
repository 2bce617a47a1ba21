/*
 * Shows a fixed-width dialog that sums up a course (name, coach, level, length in minutes, list
 * image) and has a button that opens its detail screen. Before navigating, the button checks the
 * course state: an off-shelf course, or an untranscoded one past its end time, shows a toast
 * instead. All views are filled in onCreate from the CourseResp given at construction.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.utils.ToastUtils
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.utils.LorlavexSystem
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogShareWordShowBinding

class CourseWordDialog(val activity: Activity, private val courseDetail: CourseResp) : AppCompatDialog(activity, R.style.Support_Dialog_FullScreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val wordBind = DialogShareWordShowBinding.inflate(LayoutInflater.from(activity))
        setContentView(wordBind.root)

        wordBind.ivClose.setOnClickListener {
            dismiss()
        }

        wordBind.btnGoDetail.setOnClickListener {
            dismiss()

            // shelf must equal 1 to navigate; any other value shows the off-shelf toast. The
            // dialog is already dismissed at this point, so it closes in every branch.
            if (courseDetail.shelf == 1) {
                // Transcoded courses always open; others open only until endTime, compared in
                // milliseconds against the LorlavexSystem clock.
                if (courseDetail.isCompleteTranscoding) {
                    CourseDetailActivity.startActivity(activity, courseDetail)
                } else {
                    if (LorlavexSystem.currentTimeMillis() <= courseDetail.endTime) {
                        CourseDetailActivity.startActivity(activity, courseDetail)
                    } else {
                        ToastUtils.show(activity, "直播已结束")
                    }
                }
            } else {
                ToastUtils.show(activity, "课程已下架")
            }
        }

        window?.attributes = window?.attributes?.apply {
            width = context.resources.getDimensionPixelOffset(R.dimen.dp_263)
        }

        // beginTime and endTime are in milliseconds; for example, a 2,700,000 ms span gives 45
        // minutes.
        val minute = (courseDetail.endTime - courseDetail.beginTime) / 1000 / 60

        wordBind.tvName.text = courseDetail.courseName
        wordBind.tvCourseDetail.text = courseDetail.coachName + " · " + courseDetail.levelCode + " · " + minute + "分钟"
        // Live courses use the live list image, and all others use the video list image.
        wordBind.ivBackground.loadImage(if (courseDetail.isLive) courseDetail.liveListPic else courseDetail.videoListPic)
    }
}
