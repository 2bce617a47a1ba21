/*
 * Shows the user's coupons in three swipeable tabs: not used, already used and expired. Each tab
 * is a CouponListFragment created with status 1, 2 or 3. initViews fills the page list before
 * first touching the lazy adapter, so the adapter is built with all three pages in place, and the
 * ViewPager is then tied to the TabLayout.
 */
package com.fenlazo.bicycle.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserCouponBinding

/**
 * startActivity navigates by this path, so the two strings must stay equal.
 */
@Route(path = "/user/coupon")
class CouponActivity : BaseActivity() {

    /**
     * Holds a title and a fragment for each page, in tab order; the adapter is given this list.
     */
    private val fragments = ArrayList<Pair<String, Fragment>>()
    private val adpter: AppFragmentPagerAdapter by lazy {
        AppFragmentPagerAdapter(
            supportFragmentManager,
            fragments
        )
    }
    private val binding: ActivityUserCouponBinding by lazy {
        ActivityUserCouponBinding.inflate(LayoutInflater.from(this))
    }

    companion object {
        fun startActivity(activity: Activity) {
            ARouter.getInstance().build("/user/coupon").navigation(activity)
        }
    }

    override fun getViewBinding() = binding

    override fun getLayoutId(): Int {
        return R.layout.activity_user_coupon
    }

    override fun initViews() {
        fragments.add(
            Pair(
                getString(R.string.not_used),
                CouponListFragment.newInstance(1)
            )
        )
        fragments.add(
            Pair(
                getString(R.string.already_used),
                CouponListFragment.newInstance(2)
            )
        )
        fragments.add(
            Pair(
                getString(R.string.has_expired),
                CouponListFragment.newInstance(3)
            )
        )
        binding.run {
            // A limit equal to the page count keeps all three lists alive while swiping.
            vpContent.offscreenPageLimit = fragments.size
            vpContent.adapter = adpter
            // setupWithViewPager rebuilds the tabs from the adapter, so these three placeholder
            // tabs are replaced.
            tabLayout.addTab(tabLayout.newTab().setText("测试"))
            tabLayout.addTab(tabLayout.newTab().setText("测试"))
            tabLayout.addTab(tabLayout.newTab().setText("测试"))
            tabLayout.setupWithViewPager(vpContent)
        }

    }


}
