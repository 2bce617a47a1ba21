/*
 * initViews takes the CoursePackResp from the intent and finishes at once if there is none. It
 * then sets up the course list, the buttons and a scroll listener on svContent, and
 * displayCoursePack fills the views and the list from the pack. The pack is also kept in a field,
 * so the "more" button can read it later.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.ThematicCourseDetailCourseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.resp.CoursePackResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityThematicCourseDetailBinding

/**
 * 专题课详情
 *
 * Shows one course pack as handed in by the list or home card: cover, name, introduction and its
 * courses. A course opens its detail page; "more" shows the full description.
 */
class ThematicCourseDetailActivity : BaseActivity() {

    companion object {
        private const val EXTRA_COURSE_PACK = "coursePack"

        fun startActivity(activity: Activity, coursePack: CoursePackResp) {
            activity.startActivity(
                Intent(activity, ThematicCourseDetailActivity::class.java).putExtra(EXTRA_COURSE_PACK, coursePack)
            )
        }
    }

    private val binding by lazy { ActivityThematicCourseDetailBinding.inflate(LayoutInflater.from(this)) }

    /**
     * This stays null when the extra is missing or of another type. In that case the page finishes
     * before any view is set up.
     */
    private var coursePack: CoursePackResp? = null

    private val data = arrayListOf<CourseResp>()
    private val adapter by lazy {
        // Tapping a course opens CourseDetailActivity with that course object.
        ThematicCourseDetailCourseAdapter(activity, data) { _, course ->
            CourseDetailActivity.startActivity(activity, course)
        }
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_thematic_course_detail

    override fun initViews() {
        coursePack = intent.getSerializableExtra(EXTRA_COURSE_PACK) as? CoursePackResp
        val pack = coursePack
        if (pack == null) {
            finish()
            return
        }
        StatusBarUtils.clearShadowMask(window)

        // The list scrolls with svContent, not on its own.
        binding.rvCourse.isNestedScrollingEnabled = false
        binding.rvCourse.adapter = adapter
        binding.btnBack.setOnClickListener(onClickListener)
        binding.btnMore.setOnClickListener(onClickListener)
        // The pack arrives whole with the intent; there is nothing to reload.
        binding.smartRefreshLayout.setEnableRefresh(false)

        binding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Past this height (80% of the cover) the action bar is fully opaque.
            private val topImageHeight: Double = ScreenUtils.getScreenWidth(activity) / 1.6995073891626 * 0.8
            private val backgroundColor: Int = activity.resources.getColor(R.color.colorPrimaryBlack)

            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // scale is scrollY as a share of topImageHeight, capped at 1. With the height of
                // 508.4, a scrollY of 254 gives about 0.5, a scrollY of 600 gives 1.0, and the top
                // gives 0. The bar background and the title text use the same scale, so they fade
                // in together.
                val scale: Double = if (scrollY >= topImageHeight) 1.0 else scrollY / topImageHeight
                binding.layoutActionBar.setBackgroundColor(ColorUtils.getColorWithAlpha(scale.toFloat(), backgroundColor))
                binding.tvTitle.setTextColor(ColorUtils.getColorWithAlpha(scale.toFloat(), Color.WHITE))
            }
        })

        displayCoursePack(pack)
    }

    private fun displayCoursePack(coursePack: CoursePackResp) {
        val pack = coursePack.pack
        binding.tvThematicCourseName.text = pack.title
        setTitle(pack.title)
        binding.ivThematicCourseCover.loadImage(pack.coverPicUrl)
        binding.tvThematicCourseDesc.text = pack.introduction
        binding.tvCourseDesc.text = pack.description
        // The list is replaced, not appended to, so the adapter shows only the courses of this
        // pack.
        data.clear()
        data.addAll(coursePack.courses)
        // The total is the number of courses in the pack, and 0 is passed as the finished count
        // for every pack.
        adapter.setCourseNumAndFinishNum(data.size, 0)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnBack -> onBackPressed()
            binding.btnMore -> coursePack?.pack?.let {
                // Only the pack's title and description are handed on; the last two arguments are
                // empty strings.
                ThematicDetailMoreInfoActivity.startActivity(activity, it.title, it.description, "", "")
            }
        }
    }
}
