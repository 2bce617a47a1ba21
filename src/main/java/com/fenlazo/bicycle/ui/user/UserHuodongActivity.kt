/*
 * Shows a user's activity lists as three swipeable tabs, each a UserHuodongListFragment built with
 * its own type value (2, 3 or 4). The lazily built pair list feeds the pager adapter, and
 * initViews connects the pager to the tab strip. Other screens open it through its ARouter path.
 */
package com.fenlazo.bicycle.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import lorlavex.yesoulmobile.databinding.ActivityHuodongListBinding

@Route(path = "/user/huodong")
class UserHuodongActivity : BaseActivity() {

    /**
     * Each pair holds a tab title and its page. The list order is the tab order.
     */
    private val fragments by lazy {
        arrayListOf<Pair<String, Fragment>>().apply {
            add(Pair("未开始", UserHuodongListFragment.newInstance(2)))
            add(Pair("进行中", UserHuodongListFragment.newInstance(3)))
            add(Pair("已结束", UserHuodongListFragment.newInstance(4)))
        }
    }
    private val adapter by lazy {
        AppFragmentPagerAdapter(supportFragmentManager, fragments)
    }
    private val binding by lazy {
        ActivityHuodongListBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.vpContent.adapter = adapter
        // The limit equals the page count (3), so no tab's fragment is torn down while swiping
        // between tabs.
        binding.vpContent.offscreenPageLimit = fragments.size
        binding.tabLayout.setViewPager(binding.vpContent)
    }

    companion object {
        fun startActivity(activity: Activity) {
            ARouter.getInstance()
                .build("/user/huodong")
                .navigation(activity)
        }
    }
}
