/*
 * Shows one filtered list of the user's orders with pull-to-refresh and load-more. orderType comes
 * from the "status" argument set by newInstance and is passed to both the adapter and
 * getOrderList. getData requests pages of 10, replacing orderList for page 1 and appending for
 * later pages. finishRefresh ends whichever gesture is running. onResume refreshes when the host
 * activity has set needRefresh.
 */
package com.fenlazo.bicycle.ui.user.order

import android.os.Bundle

import com.fenlazo.bicycle.adapter.UserOrderListAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.viewBinding
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserOrderResp

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragUserOrderBinding

class UserOrderFragment : BaseFragment() {

    private val viewBinding by viewBinding(FragUserOrderBinding::bind)

    private val orderList = arrayListOf<UserOrderResp>()

    private var orderType: Int = 0
    private var currentPage = 1
    var needRefresh = false

    /**
     * The adapter reads orderType once, when first accessed, so orderType must be set before that.
     */
    private val adapter by lazy {
        UserOrderListAdapter(requireContext(), orderList, orderType)
    }

    companion object {
        @JvmStatic
        fun newInstance(param: Int) =
            UserOrderFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", param)
                }
            }
    }

    override fun initViews() {
        // This must run before the adapter is touched on the next line, or the adapter keeps type
        // 0.
        arguments?.also { orderType = it.getInt("status") }

        viewBinding.rvOrder.adapter = adapter

        viewBinding.smartRefreshLayout.setOnRefreshListener {
            getData(1)
        }

        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // currentPage only advances after a response, so a failed load-more retries the same
            // page.
            getData(currentPage + 1)
        }
    }

    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, which loads page 1.
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    fun getData(pageNum: Int) {
        ApiManager.instance.getOrderList(pageNum, 10, orderType, {
            val mallOrderList = it.mallOrderList
            // An empty page 1 clears the list. An empty later page keeps the rows already loaded:
            // for example, an empty page 3 leaves pages 1–2 and ends with no more data.
            if (mallOrderList.isNullOrEmpty()) {
                finishRefresh(false)
                if (pageNum == 1) {
                    orderList.clear()
                }
            } else {
                // The size is always above zero in this branch, so any non-empty page, even with
                // fewer than 10 rows, ends as success.
                finishRefresh(mallOrderList.size > 0)
                if (pageNum == 1) {
                    orderList.clear()
                    orderList.addAll(mallOrderList)
                } else {
                    orderList.addAll(mallOrderList)
                }
            }
            // This is also set on an empty page, so the next load-more asks for pageNum + 1.
            currentPage = pageNum

            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus(2)

        }, { status: String, msg: String ->
            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus(2)
            // Failure does not check which gesture is active, so it ends both.
            viewBinding.smartRefreshLayout.finishRefresh(false)
            viewBinding.smartRefreshLayout.finishLoadMore(false)
            toast(msg)
        }, this)
    }

    fun finishRefresh(isSuccess: Boolean) {
        // If neither refresh nor load-more is running, nothing is finished.
        if (viewBinding.smartRefreshLayout.isRefreshing) {
            if (isSuccess) {
                viewBinding.smartRefreshLayout.finishRefresh()
            } else {
                viewBinding.smartRefreshLayout.finishRefreshWithNoMoreData()
            }
        } else if (viewBinding.smartRefreshLayout.isLoading) {
            if (isSuccess) {
                viewBinding.smartRefreshLayout.finishLoadMore()
            } else {
                viewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // needRefresh is set by UserOrderActivity on OrderStateEvent and cleared here so the
            // reload runs once.
            viewBinding.smartRefreshLayout.autoRefresh()
            needRefresh = false
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_user_order

}
