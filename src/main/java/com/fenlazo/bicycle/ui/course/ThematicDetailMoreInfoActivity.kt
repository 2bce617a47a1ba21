/*
 * Shows a course's title, introduction, target group and notes, which the caller passes in as
 * intent extras. The companion helper writes four strings under fixed keys, and initViews reads
 * the same keys back into the title and three text views.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCourseThematicDetailMoreInfoBinding

class ThematicDetailMoreInfoActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys used here must match those read in initViews. A mismatch leaves the
         * related field empty.
         */
        fun startActivity(activity: Activity, title: String, intro: String, crowd: String, notify: String) {
            val intent = Intent(activity, ThematicDetailMoreInfoActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("intro", intro)
            intent.putExtra("crowd", crowd)
            intent.putExtra("notify", notify)
            activity.startActivity(intent)
        }

    }

    private val binding by lazy { ActivityCourseThematicDetailMoreInfoBinding.inflate(LayoutInflater.from(this)) }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_thematic_detail_more_info
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        try {
            val intro = intent.getStringExtra("intro")
            val crowd = intent.getStringExtra("crowd")
            val notify = intent.getStringExtra("notify")
            // Sets the screen title from the extra. It may be null if the extra is missing.
            title = intent.getStringExtra("title")
            // A null or empty value skips the assignment, so the view keeps the text defined in
            // its layout.
            if (!TextUtils.isEmpty(intro)) binding.tvCourseIntro.text = intro
            if (!TextUtils.isEmpty(crowd)) binding.tvCourseCrowd.text = crowd
            if (!TextUtils.isEmpty(notify)) binding.tvCourseNotify.text = notify
        } catch (e: Exception) {
            finish()
        }
    }

}
