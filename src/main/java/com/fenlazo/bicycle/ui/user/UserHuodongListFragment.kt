/*
 * Shows a paged, pull-to-refresh list of one activity type, taken from the fragment arguments.
 * Pull-to-refresh resets currentPage to 1 and load-more raises it. Both call getData, which
 * cancels any running request, fetches that page, and then either replaces or appends to the
 * shared data list the adapter renders. The first load comes from lazyLoadData through
 * autoRefresh. A failed load-more rolls the page counter back.
 */
package com.fenlazo.bicycle.ui.user

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlazo.bicycle.adapter.UserHuodongListAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import io.reactivex.disposables.Disposable
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRefreshRecyclerViewBinding

class UserHuodongListFragment : BaseFragment() {

    companion object {
        /**
         * The type goes into the arguments Bundle rather than a field, so Android restores it when
         * it recreates the fragment.
         */
        fun newInstance(type: Int): UserHuodongListFragment {
            return UserHuodongListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                arguments = bundle
            }
        }
    }

    /**
     * Holds the running request so a new refresh or load-more can cancel it first.
     */
    private var getDataDisposable: Disposable? = null

    /**
     * Stays null when the argument is absent (read as -1), and null is then passed to the API
     * unchanged.
     */
    private var type: Int? = null

    /**
     * The adapter keeps this same list, so changing it and then notifying the adapter updates the
     * screen.
     */
    private val data = ArrayList<HuodongResp>()
    private val adapter by lazy {
        UserHuodongListAdapter(mActivity, data)
    }

    /**
     * One-based page number for the next request.
     */
    private var currentPage: Int = 1

    override fun initViews() {
        arguments?.run {
            val type = getInt("type", -1)
            if (type != -1) {
                this@UserHuodongListFragment.type = type
            }
        }
        // The empty view stays hidden until the first response arrives, so no empty notice flashes
        // while loading.
        adapter.setShowEmptyView(false)

        val decorationSpace = resources.getDimensionPixelSize(R.dimen.dp_10)
        val viewPadding = resources.getDimensionPixelSize(com.lihang.R.dimen.dp_15)
        binding.rvContent.setPadding(viewPadding, viewPadding, viewPadding, viewPadding)
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.addItemDecoration(SpaceItemDecoration(decorationSpace, false, false, true, false))
        binding.rvContent.isFocusable = false
        // Turning clipping off lets items scroll through the 15dp padding instead of being cut at
        // its edge.
        binding.rvContent.clipToPadding = false
        binding.rvContent.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The counter goes up before the request. The error callback lowers it again, so the
            // next attempt asks for the same page.
            currentPage++
            getData()
        }
    }

    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, so the first load takes the same page-1 path as
        // a manual pull.
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     *  获取数据
     */
    private fun getData() {
        // Cancelling here keeps a late reply for an older page from mixing into newer results, for
        // example during a refresh that starts mid load-more.
        getDataDisposable?.dispose()
        getDataDisposable = ApiManager.getInstance()
            .getUserApplyHuodongAndCashBackList(type, currentPage, pageSize, { resultItems ->
                val isLastPage = resultItems.items.size < pageSize
                // Page 1 replaces the list, while later pages only append.
                if (currentPage == 1) {
                    data.clear()
                    if (isLastPage) {
                        binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishRefresh()
                    }
                } else {
                    if (isLastPage) {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                }
                adapter.setShowEmptyView(true)
                data.addAll(resultItems.items)

                adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus(2)
            }, { code, msg ->
                if (currentPage == 1) {
                    binding.smartRefreshLayout.finishRefresh(false)
                } else {
                    // Undoes the increment made by the load-more listener.
                    currentPage--
                    binding.smartRefreshLayout.finishLoadMore(false)
                }
                toast(msg)
            }, this)
    }

    // Binds the already inflated fragment view; dialog fragments use their own property type
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    private val binding: FragRefreshRecyclerViewBinding by (
        if ((this as Fragment) is DialogFragment) {
            // requireView throws if the view does not exist yet, so binding may only be used after
            // the fragment view is created.
            DialogFragmentViewBindingProperty { fragment: Fragment ->
                FragRefreshRecyclerViewBinding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty { fragment: Fragment ->
                FragRefreshRecyclerViewBinding.bind(fragment.requireView())
            }
        }) as ViewBindingProperty<UserHuodongListFragment, FragRefreshRecyclerViewBinding>

    /**
     * This layout must be the one FragRefreshRecyclerViewBinding was generated from, because the
     * binding calls bind() on the inflated view.
     */
    override fun getLayoutId(): Int {
        return R.layout.frag_refresh_recycler_view
    }

}
