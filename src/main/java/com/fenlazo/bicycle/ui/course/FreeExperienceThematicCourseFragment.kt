/*
 * Shows the complete list of course packages for distribution type 1 in a pull-to-refresh list
 * with dividers, without paging. lazyLoadData triggers a refresh, the refresh listener calls
 * getData, and the success callback refills the shared data list that the adapter renders.
 * Load-more is switched off on the refresh layout, so refresh is the only way data arrives.
 */
package com.fenlazo.bicycle.ui.course

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenlazo.bicycle.adapter.ThematicCourseListAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.viewBinding
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRefreshRecyclerViewBinding

/**
 * 自由体验专项课程列表Fragment
 * 显示专项课程包列表（不分页，使用自定义Adapter）
 */
class FreeExperienceThematicCourseFragment : BaseFragment() {
    companion object {
        /**
         * No values are stored; the empty Bundle only gives the fragment a non-null arguments
         * object.
         */
        fun newInstance(): FreeExperienceThematicCourseFragment {
            val fragment = FreeExperienceThematicCourseFragment()
            val arguments = Bundle()
            fragment.arguments = arguments
            return fragment
        }
    }

    private val viewBinding by viewBinding(FragRefreshRecyclerViewBinding::bind)

    override fun getLayoutId() = R.layout.frag_refresh_recycler_view
    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener, which starts the first getData call.
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    override fun initViews() {
        viewBinding.apply {
            rvContent.setClipChildren(false)
            rvContent.setPadding(0, resources.getDimensionPixelOffset(R.dimen.dp_5), 0, 0)
            rvContent.layoutManager = LinearLayoutManager(mActivity)
            rvContent.adapter = adapter
            // 添加分割线
            rvContent.addItemDecoration(RecycleViewLinearDivider(
                mActivity,
                1,
                R.drawable.divider_new_margin_left_right_15dp
            ))
            rvContent.isFocusable = false
            rvContent.adapter = adapter
        }
        // 专项课程不分页
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            // The request carries no page number, so every refresh fetches the whole list again.
            currentPage = 1
            getData()
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }
    }

    private var currentPage = 1
    /**
     * This is the list instance handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private val data = ArrayList<CoursePackageResp>()

    private val adapter by lazy {
        ThematicCourseListAdapter(mActivity, data)
    }

    /**
     * On success the refresh is closed and the list content is swapped for the response items. On
     * failure the refresh is marked failed and the previously shown packages stay visible.
     */
    fun getData() {
        // 获取专项课程包列表
        // 自由体验模块的distribType为1
        ApiManager.getInstance().getCoursePackageByDistribType(
            1L,
            { it: ApiResponItemsResp<CoursePackageResp> ->
                viewBinding.smartRefreshLayout.finishRefresh()
                // Clearing before adding stops repeated refreshes from showing the same packages
                // twice.
                data.clear()
                data.addAll(it.items)
                adapter.notifyDataSetChanged()
            },
            { code: String, msg: String ->
                viewBinding.smartRefreshLayout.finishRefresh(false)
            },
            this
        )
    }
}
