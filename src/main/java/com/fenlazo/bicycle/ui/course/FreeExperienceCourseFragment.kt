/*
 * Shows a paged list of free courses for one category inside a pull-to-refresh layout. newInstance
 * stores the category id in the fragment arguments, initViews reads it back and wires the refresh
 * and load-more listeners, and lazyLoadData starts the first refresh. Each listener sets
 * currentPage and then calls getData. Its success callback replaces or extends the shared data
 * list that the adapter renders, and its failure callback rolls the page back.
 */
package com.fenlazo.bicycle.ui.course

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlazo.bicycle.adapter.CourseHistoryNewAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.viewBinding
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CourseResp

import io.reactivex.disposables.Disposable

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRefreshRecyclerViewBinding

class FreeExperienceCourseFragment : BaseFragment() {
    companion object {
        /**
         * Keeping the id in the arguments lets it survive fragment re-creation; initViews reads it
         * back under the same key.
         */
        fun newInstance(categoryId: Long): FreeExperienceCourseFragment {
            return FreeExperienceCourseFragment().apply {
                arguments = Bundle().apply {
                    putLong("categoryId", categoryId)
                }
            }
        }
    }

    private val viewBinding by viewBinding(FragRefreshRecyclerViewBinding::bind)

    private var categoryId: Long = 0L

    override fun getLayoutId() = R.layout.frag_refresh_recycler_view
    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, so the first load takes the same page-1 path as
        // a manual pull.
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    override fun initViews() {
        // 获取参数
        arguments?.let {
            // Falls back to 0 when the argument is absent.
            categoryId = it.getLong("categoryId", 0L)
        }
        
        viewBinding.run {
            rvContent.layoutManager = LinearLayoutManager(mActivity)
            rvContent.adapter = adapter
            rvContent.setClipChildren(false)
            rvContent.setPadding(
                0,
                resources.getDimensionPixelOffset(R.dimen.dp_5), 0, 0
            )
            rvContent.isFocusable = false
            rvContent.adapter = adapter
            val processBarSpace = resources.getDimensionPixelOffset(R.dimen.dp_1)
            // setPadding replaces all four sides, so these values are the ones that apply; if dp_1
            // resolves to 3 px, the sides get 45 px and the top 18 px.
            rvContent.setPadding(processBarSpace * 15, processBarSpace * 6, processBarSpace * 15, 0)
        }
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            // A refresh always restarts from page 1, which getData treats as replace rather than
            // append.
            currentPage = 1
            getData()
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request, and the failure callback in getData steps
            // it back.
            currentPage++
            getData()
        }
    }

    private var currentPage = 1
    /**
     * This is the same list instance the adapter holds, so it is mutated in place and never
     * reassigned.
     */
    private val data = ArrayList<CourseResp>()

    private val adapter by lazy {
        CourseHistoryNewAdapter(mActivity, data) {
            // Errors from opening the detail screen are caught and ignored.
            try {
                CourseDetailActivity.startActivity(
                    mActivity, it
                )
            } catch (e: Exception) {
            }
        }
    }

    private var getHistoryCoursesDisposable: Disposable? = null
    
    fun getData() {
        getHistoryCoursesDisposable = ApiManager.getInstance().getFreeCourseListByCategoryId(categoryId, currentPage, pageSize, { it: ApiResponItemsResp<CourseResp> ->
            val isNoMoreData = it.items.size < pageSize
            // A short page means no more data: with pageSize 10, a 7-item response marks the end,
            // while exactly 10 keeps load-more enabled.
            if (currentPage == 1) {
                viewBinding.smartRefreshLayout.finishRefresh(0)
                data.clear()
                viewBinding.smartRefreshLayout.setNoMoreData(isNoMoreData)
            } else if (isNoMoreData) {
                viewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                viewBinding.smartRefreshLayout.finishLoadMore(0)
            }
            // Appending after the branch means page 1 shows only the fresh result, because the
            // list was just cleared, and later pages extend it.
            data.addAll(it.items)
            adapter.notifyDataSetChanged()
        }, { code: String, msg: String ->
            if (currentPage == 1) {
                viewBinding.smartRefreshLayout.finishRefresh(false)
            } else {
                // Rolling the page back makes the next load-more request the same page again
                // instead of skipping it.
                currentPage--
                viewBinding.smartRefreshLayout.finishLoadMore(false)
            }
        }, this)
    }
}
