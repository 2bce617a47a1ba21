/*
 * Hosts the user's orders as four tabs, each a UserOrderFragment created with filter index 0 to 3
 * and paged through a ViewPager bound to a tab strip. initViews subscribes to OrderStateEvent on
 * the RxBus on the main thread. Each event flags every tab fragment with needRefresh, and each
 * fragment reloads in its own onResume. After subscribing, initViews attaches the pager adapter.
 */
package com.fenlazo.bicycle.ui.user.order

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.event.OrderStateEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus

import io.reactivex.android.schedulers.AndroidSchedulers

import lorlavex.yesoulmobile.databinding.ActivityUserOrderBinding

class UserOrderActivity : BaseActivity() {

    private val binding: ActivityUserOrderBinding by lazy {
        ActivityUserOrderBinding.inflate(layoutInflater)
    }

    private val fragments by lazy {
        arrayListOf<Pair<String, Fragment>>(
            Pair("全部", UserOrderFragment.newInstance(0)),
            Pair("待支付", UserOrderFragment.newInstance(1)),
            Pair("待收货", UserOrderFragment.newInstance(2)),
            Pair("已完成", UserOrderFragment.newInstance(3))
        )
    }

    private val adapter: AppFragmentPagerAdapter by lazy {
        AppFragmentPagerAdapter(supportFragmentManager, this.fragments)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, UserOrderActivity::class.java))
        }
    }

    override fun initViews() {
        setTitle("我的订单")
        RxBus.rxBus.ofType(OrderStateEvent::class.java).registerInBus({
            // The cast requires every Pair in fragments to hold a UserOrderFragment; any other
            // fragment type would throw ClassCastException.
            for (fragment in fragments) {
                (fragment.second as UserOrderFragment).needRefresh = true
            }
        }, AndroidSchedulers.mainThread(), this, this)
        binding.vpOrder.adapter = adapter
        // With a limit equal to the tab count (4), the pager keeps every page retained rather than
        // recreating it, so the needRefresh flags set above are kept until the page resumes.
        binding.vpOrder.offscreenPageLimit = fragments.size
        binding.tabLayout.setViewPager(binding.vpOrder)
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun onViewClick(v: View) {

    }


}
