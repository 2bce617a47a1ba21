/*
 * Shows event lists in three tabs, each a FindHuodongListFragment built with its own number,
 * inside a view pager with a linked tab strip. An action-bar button opens the user's own events
 * screen.
 */
package com.fenlazo.bicycle.ui.find

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.user.UserHuodongActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import lorlavex.yesoulmobile.databinding.ActivityHuodongListBinding

class FindHuodongListActivity : BaseActivity() {

    private val fragments by lazy {
        // The order of the pairs sets the tab order, and the first of each pair is the tab title.
        arrayListOf<Pair<String, Fragment>>().apply {
            add(Pair("报名中", FindHuodongListFragment.newInstance(2)))
            add(Pair("进行中", FindHuodongListFragment.newInstance(3)))
            add(Pair("已结束", FindHuodongListFragment.newInstance(4)))
        }
    }

    private val adapter by lazy {
        AppFragmentPagerAdapter(supportFragmentManager, fragments)
    }

    private val binding by lazy { ActivityHuodongListBinding.inflate(LayoutInflater.from(getActivity())) }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {

        setUmengPageViewName("发现 - 活动挑战")
        setActionBarRightButton("我的活动") { UserHuodongActivity.startActivity(getActivity()) }

        binding.vpContent.adapter = adapter
        // Setting the limit to the fragment count (three) keeps every tab's fragment alive while
        // the user switches tabs.
        binding.vpContent.offscreenPageLimit = fragments.size
        // Linked after the adapter is set, so the tab strip can take its titles and page count
        // from the pager.
        binding.tabLayout.setViewPager(binding.vpContent)
    }

    companion object {

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, FindHuodongListActivity::class.java))
        }
    }
}
