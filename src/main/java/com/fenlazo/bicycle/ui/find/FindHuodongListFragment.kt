/*
 * Shows a paged list of HuodongResp items for one type inside a pull-to-refresh RecyclerView. A
 * refresh resets currentPage to 1 and a load-more increments it, and both then call getData.
 * getData cancels any request still in flight before asking ApiManager for that page. Page 1
 * replaces the shared data list and later pages append to it; a page shorter than pageSize marks
 * the end of the data.
 */
package com.fenlazo.bicycle.ui.find

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlazo.bicycle.adapter.FindHuodongListAdapter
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

class FindHuodongListFragment : BaseFragment() {

    companion object {
        fun newInstance(type: Int) = FindHuodongListFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    private var type: Int? = null

    /**
     * The adapter holds the same data list, so getData changes the adapter's contents just by
     * editing data and then calling notify.
     */
    private val adapter by lazy { FindHuodongListAdapter(mActivity, data) }
    private val data = arrayListOf<HuodongResp>()

    private var getDataDisposable: Disposable? = null
    private var currentPage: Int = 1

    /**
     * Both delegates bind through requireView, so binding must only be read while the fragment's
     * view exists.
     */
    private val bindingDelegate: ViewBindingProperty<FindHuodongListFragment, FragRefreshRecyclerViewBinding> =
        if ((this as Fragment) is DialogFragment)
            DialogFragmentViewBindingProperty { FragRefreshRecyclerViewBinding.bind(it.requireView()) }
        else
            FragmentViewBindingProperty { FragRefreshRecyclerViewBinding.bind(it.requireView()) }
    private val binding: FragRefreshRecyclerViewBinding get() = bindingDelegate.getValue(this, this::binding)

    override fun getLayoutId(): Int = R.layout.frag_refresh_recycler_view

    override fun initViews() {
        // -1 marks a missing argument, so a stored type of -1 also leaves type null, and null is
        // then passed to the API.
        arguments?.getInt("type", -1)?.takeIf { it != -1 }?.let {
            type = it
        }

        // Keeps the empty placeholder hidden until the first response, so it does not show while
        // the first page is still loading.
        adapter.setShowEmptyView(false)

        val margin10 = resources.getDimensionPixelSize(R.dimen.dp_10)
        val margin15 = resources.getDimensionPixelSize(com.lihang.R.dimen.dp_15)
        binding.rvContent.setPadding(margin15, margin15, margin15, margin15)
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.addItemDecoration(SpaceItemDecoration(margin10, false, false, true, false))
        //取消RecyclerView自动获取焦点
        binding.rvContent.isFocusable = false
        //内容可滚动进padding区域
        binding.rvContent.clipToPadding = false

        binding.rvContent.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            // For example, after pages 1 and 2 have loaded, this asks for page 3; if that fails,
            // the error callback sets it back to 2.
            ++currentPage
            getData()
        }
    }

    override fun lazyLoadData() {
        // Starts the refresh listener, which loads page 1.
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun getData() {
        // Disposing the old request stops a late response from writing into data after a newer
        // request has started.
        getDataDisposable?.dispose()
        getDataDisposable = ApiManager.getInstance().getHuodongList(type,
            currentPage, pageSize, { result ->
                val items = result.items

                when (currentPage) {
                    1 -> {
                        //刷新
                        data.clear()
                        // With a pageSize of 10, a first page of 7 items ends the refresh with no
                        // more data, so load-more stops.
                        if (items.size < pageSize) {
                            binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.smartRefreshLayout.finishRefresh()
                        }
                    }
                    else -> {
                        //加载下一页
                        if (items.size < pageSize) {
                            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.smartRefreshLayout.finishLoadMore()
                        }
                    }
                }
                // From here on an empty result shows the placeholder.
                adapter.setShowEmptyView(true)
                data.addAll(items)
                adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus(2)
            }, { _, msg ->
                adapter.setShowEmptyView(true)
                when (currentPage) {
                    // A failed refresh leaves the current list as it is, because data is only
                    // cleared on success.
                    1 -> binding.smartRefreshLayout.finishRefresh(false)
                    else -> {
                        --currentPage
                        binding.smartRefreshLayout.finishLoadMore(false)
                    }
                }
                toast(msg)
            }, this
        )
    }
}
