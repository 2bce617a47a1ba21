/*
 * Shows a course's intro text, target audience and cover picture, and can play its intro video.
 * The starter passes a CourseResp and a type. initViews fills the fields from the course and
 * stores its video URL. Only the VIEW_MORE_PROFILES type changes the screen: it hides layoutVideo,
 * wires the play button and sets the title. playVideo replaces the cover with the player and
 * starts the stored URL, and onPause pauses the player whenever the screen leaves the foreground.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.resp.CourseResp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCourseDetailMoreInfoBinding

class CourseDetailMoreInfoActivity : BaseActivity() {
    companion object {
        /**
         * These type values are matched in initViews; types 1 and 2 leave the layout as inflated.
         */
        val VIEW_ALL_PROFILES = 1 // 查看全部资料
        val COACH_VIEW_MORE = 2 // 教练查看更多
        val VIEW_MORE_PROFILES = 3 // 查看更多资料

        fun startActivity(activity: Activity, course: CourseResp, type: Int) {
            val intent = Intent(activity, CourseDetailMoreInfoActivity::class.java)
            intent.putExtra("course", course)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    val viewBinding: ActivityCourseDetailMoreInfoBinding by lazy { ActivityCourseDetailMoreInfoBinding.inflate(LayoutInflater.from(this)) }
    /**
     * initViews overwrites this with the course's introduceVideoUrl before the play button can be
     * pressed.
     */
    var videoUrl = "http://videocdn.example/original/HD/video_HD_2018-08-08_3147.mp4"

    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews() {
        try {
            // A missing extra or a failed cast lands in the catch below and closes the screen.
            val course = intent.getSerializableExtra("course") as CourseResp
            viewBinding.tvCourseIntro.text = course.introText
            viewBinding.tvCourseForTheCrowd.text = course.forTheCrowd
            videoUrl = course.introduceVideoUrl
            viewBinding.ivThematicCourseCover.loadImage(course.introducePicUrl)

            // The default of 0 matches no branch, so an absent type behaves like types 1 and 2.
            when (intent.getIntExtra("type", 0)) {
                VIEW_ALL_PROFILES -> { // 查看全部资料
                }
                COACH_VIEW_MORE -> { // 教练查看更多
                }
                VIEW_MORE_PROFILES -> { //查看更多资料
                    viewBinding.layoutVideo.visibility = View.GONE

                    // In this mode the video can only be started from btnPlay.
                    viewBinding.btnPlay.setOnClickListener {
                        playVideo()
                    }

                    title = course.courseName
                }
            }
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback from continuing while the activity is hidden.
        viewBinding.videoPlayer.onVideoPause()
    }

    private fun playVideo() {
        // The cover and the player share the same place on screen, so the cover is hidden before
        // the player is shown.
        viewBinding.layoutCoursePic.visibility = View.GONE
        viewBinding.videoPlayer.visibility = View.VISIBLE

        viewBinding.videoPlayer.setPlayPosition(2)
        viewBinding.videoPlayer.setUp(videoUrl, true, "")
        viewBinding.videoPlayer.startPlayLogic()
    }


    override fun getLayoutId(): Int = R.layout.activity_course_detail_more_info
}
