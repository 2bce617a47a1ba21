/*
 * Shows a course schedule: a calendar strip of live-course dates above a pager with one list page
 * per date. On start it wires the calendar, the pager and the refresh button, then requests the
 * dates. A successful reply refills the shared date list, refreshes the calendar, and builds up to
 * seven list fragments before attaching the pager adapter. Calendar taps and pager swipes keep
 * each other in step: a tap jumps the pager to that page, and a page change moves the calendar
 * highlight.
 */
package com.fenlazo.bicycle.ui.main

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.adapter.CourseScheduleCalendarAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.user.UserCourseRemindActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseLiveConditionResp
import com.fenlazo.support.utils.NetUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCourseScheduleBinding

@Route(path = "/course/schedule")
class CourseScheduleActivtiy : BaseActivity() {
    /**
     * Index last chosen from the calendar; after a load, a value above zero is applied to the
     * pager again. Page swipes don't update it.
     */
    var pos = 0

    /**
     * The same list object is given to the calendar adapter, so it is cleared and refilled in
     * place, never replaced.
     */
    private val liveConditionData = ArrayList<CourseLiveConditionResp>()

    private val calendarAdapter: CourseScheduleCalendarAdapter by lazy {
        CourseScheduleCalendarAdapter(
            activity, liveConditionData
        ) {
            // Jumps straight to the tapped date's page, without smooth scrolling.
            pos = it
            binding.vpContent.setCurrentItem(it, false)
        }
    }

    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    private val adapter: AppFragmentPagerAdapter by lazy {
        AppFragmentPagerAdapter(fragments, this.supportFragmentManager)
    }

    private val binding: ActivityCourseScheduleBinding by lazy {
        ActivityCourseScheduleBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        setActionBarRightButton("我预约的") {
            UserCourseRemindActivity.startActivity(activity)
        }
        binding.rvCalendar.adapter = calendarAdapter
        binding.rvCalendar.isFocusable = false
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Moves the calendar highlight to the page now shown, whether a swipe or a tap brought
            // it there.
            override fun onPageSelected(position: Int) {
                calendarAdapter.setSelectedPosition(position)
            }

        })
        binding.btnErrorRefresh.setOnClickListener(onClickListener)

        getCourseLiveCondition()
    }

    private fun getCourseLiveCondition() {
        if (NetUtils.isNetConnected()) {
            ApiManager.getInstance().getCourseLiveDate({
                binding.layoutErrorNotice?.visibility = View.GONE
                liveConditionData.clear()
                liveConditionData.addAll(it)
                calendarAdapter.notifyDataChanged()
                // at most seven day pages
                for (condition in it) {
                    fragments.add(CourseScheduleListFragment.newInstance(condition.courseDate))
                    if (fragments.size >= 7) {
                        break
                    }
                }
                // A limit equal to the page count keeps every date's list alive while the user
                // moves between pages.
                binding.vpContent.offscreenPageLimit = fragments.size
                binding.vpContent.adapter = adapter
                if (pos > 0) {
                    binding.vpContent.setCurrentItem(pos, false)
                }
            }, { _, msg ->
                toast(msg)
            }, this)
        } else {
            binding.layoutErrorNotice?.visibility = View.VISIBLE
            toast(R.string.network_error_msg)
        }
    }

    /**
     * Clicks routed here run the whole date request again.
     */
    override fun onViewClick(v: View) {
        getCourseLiveCondition()
    }

    companion object {
        fun startActivity(activity: Activity) {
            ARouter.getInstance().build("/course/schedule").navigation(activity)
        }
    }
}
