/*
 * Lists course packs page by page in a RecyclerView. The refresh and load-more listeners set
 * currentPage, and getData asks ApiManager for that page. On success, page 1 replaces the shared
 * data list and any later page is appended to it; the adapter then redraws from that list. The
 * first load comes from autoRefresh in initViews, so every load takes the same path through the
 * listeners.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.HomeThematicCourseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoursePackResp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityThematicCourseListBinding

/**
 * 专题课列表
 *
 * Every course pack, page by page, with pull-to-refresh and load-more. A card opens
 * [ThematicCourseDetailActivity].
 */
class ThematicCourseListActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ThematicCourseListActivity::class.java))
        }
    }

    /**
     * Inflated on first access; getViewBinding hands this same instance to the base class, so the
     * views the listeners touch are the ones on screen.
     */
    private val binding by lazy { ActivityThematicCourseListBinding.inflate(LayoutInflater.from(this)) }

    private val pageSize = 10
    /**
     * Page numbers start at 1. Page 1 is what tells getData to clear the list rather than append
     * to it.
     */
    private var currentPage = 1
    /**
     * The adapter holds this same list. getData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val data = arrayListOf<CoursePackResp>()
    private val adapter by lazy { HomeThematicCourseAdapter(activity, data, true) }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_thematic_course_list

    override fun initViews() {
        setTitle("专题课")
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the success callback clear the old items before adding
            // the fresh ones.
            currentPage = 1
            getData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Advanced before the request is sent; the failure callback steps it back.
            currentPage++
            getData()
        }
        // Fires the refresh listener, so the first page loads through the same code as a
        // pull-to-refresh.
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * A page shorter than pageSize is the last one.
     */
    private fun getData() {
        ApiManager.getInstance().getNewCoursePackageList(currentPage, pageSize, { result: ArrayList<CoursePackResp> ->
            val isNoMoreData = result.size < pageSize
            if (currentPage == 1) {
                binding.smartRefreshLayout.finishRefresh(0)
                data.clear()
                // Set on every refresh, so a footer left in the no-more state by an earlier load
                // is reset when the new first page is full.
                binding.smartRefreshLayout.setNoMoreData(isNoMoreData)
            } else if (isNoMoreData) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefreshLayout.finishLoadMore(0)
            }
            // Runs for every page, after page 1 has cleared the list.
            data.addAll(result)
            adapter.notifyDataSetChanged()
        }, { _: String, msg: String ->
            if (currentPage == 1) {
                // Marks the refresh as failed; the items already shown stay in the list.
                binding.smartRefreshLayout.finishRefresh(false)
            } else {
                // The failed page is asked for again on the next load-more.
                currentPage--
                binding.smartRefreshLayout.finishLoadMore(false)
            }
            // The message text comes from the failure callback as it is.
            toast(msg)
        }, this)
    }
}
