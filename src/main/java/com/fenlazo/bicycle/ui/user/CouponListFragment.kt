/*
 * Shows coupons of one status type in a pull-to-refresh list. newInstance stores the type in the
 * arguments, and initViews reads it before the adapter is first used. lazyLoadData starts a
 * refresh whose listener calls getData, which asks ApiManager for coupons of that type. On success
 * or failure, getData ends the refresh with no further pages.
 */
package com.fenlazo.bicycle.ui.user

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlazo.bicycle.adapter.CouponAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CouponsResp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRefreshRecyclerViewBinding

class CouponListFragment : BaseFragment() {

    /**
     * Status type sent to the API and the adapter; it stays 1 when no argument was set.
     */
    private var type = 1

    private val data = ArrayList<CouponsResp>()

    /**
     * Lazy, so the adapter is built on first access in initViews, after type has been read.
     * Tapping any coupon opens VipActivity, whatever the item.
     */
    private val adapter by lazy {
        CouponAdapter(mContext, data, type){ item, i ->
            VipActivity.startActivity(mActivity)
        }
    }

    private var currentPage: Int = 1

    companion object {

        @JvmStatic
        fun newInstance(type: Int): CouponListFragment {
            val fragment = CouponListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_refresh_recycler_view
    }

    // Binds the fragment's view once it has been created
    private val viewBinding: FragRefreshRecyclerViewBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragRefreshRecyclerViewBinding> { fragment: Fragment ->
            FragRefreshRecyclerViewBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty<Fragment, FragRefreshRecyclerViewBinding> { fragment: Fragment ->
            FragRefreshRecyclerViewBinding.bind(fragment.requireView())
        }
    }

    override fun initViews() {
        // Must run before the adapter is touched below, because the adapter takes type when it is
        // built.
        arguments?.apply {
            type = getInt("type", 1)
        }
        viewBinding.rvContent.layoutManager = LinearLayoutManager(mContext)
        viewBinding.rvContent.adapter = adapter
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }
    }

    override fun lazyLoadData() {

        // Fires the refresh listener, so the first load also goes through getData with currentPage
        // set to 1.
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
    }

    fun getData() {
        ApiManager.getInstance()
            .getCouponsByStatus(
                type,
                { r: ApiResponItemsResp<CouponsResp> ->
                    data.clear()
                    data.addAll(r.items)
                    adapter.notifyDataSetChanged()
                    viewBinding.smartRefreshLayout.finishRefreshWithNoMoreData()
                },
                { code, msg ->
                    viewBinding.smartRefreshLayout.finishRefreshWithNoMoreData()
                },
                this
            )
    }
}
