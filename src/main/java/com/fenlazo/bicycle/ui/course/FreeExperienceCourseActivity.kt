/*
 * initViews asks the server for course categories. Both the success path and the cache fallback
 * end in setupTabs, which rebuilds the page list and binds the pager and tab strip. The thematic
 * tab is added before the categories, so it is always the first tab, even when no category
 * arrives.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCourseFreeExperienceBinding

/**
 * 免费体验课
 *
 * One tab of free thematic courses, then one tab of free courses for each course category.
 */
class FreeExperienceCourseActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FreeExperienceCourseActivity::class.java))
        }
    }

    private val binding by lazy { ActivityCourseFreeExperienceBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Tab title and page pairs; list order is tab order.
     */
    private val fragments = arrayListOf<Pair<String, Fragment>>()
    private val adapter by lazy { AppFragmentPagerAdapter(supportFragmentManager, fragments) }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_course_free_experience

    override fun initViews() {
        setTitle("免费体验")
        // The server's categories, cached on the way; without the server, the last cached ones.
        ApiManager.getInstance().getCourseCategoriesV4({ setupTabs(it.items) }, { _, _ ->
            CacheManager.instance.getCourseCategoriesV4 { categories ->
                setupTabs(categories)
            }
        }, this)
    }

    private fun setupTabs(categories: ArrayList<CourseConditionV4Resp.Categories>) {
        // Cleared first so that each call rebuilds the tabs from scratch rather than adding to
        // tabs built before.
        fragments.clear()
        fragments.add(Pair("专题课", FreeExperienceThematicCourseFragment.newInstance()))
        categories.forEach {
            // Each category's id goes to its own fragment, and an empty category list leaves only
            // the thematic tab.
            fragments.add(Pair(it.name, FreeExperienceCourseFragment.newInstance(it.id)))
        }
        binding.vpContent.adapter = adapter
        // The limit equals the number of tabs, so every page is kept alive. For example, 4
        // categories give 5 pages and a limit of 5.
        binding.vpContent.offscreenPageLimit = fragments.size
        // The tab strip is bound only after the pager has been given its adapter.
        binding.tabLayout.setViewPager(binding.vpContent)
    }
}
