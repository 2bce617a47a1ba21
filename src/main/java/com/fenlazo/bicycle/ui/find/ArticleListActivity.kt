/*
 * A paged list of articles with pull-to-refresh and load-more. Cached articles are shown first if
 * the list is still empty. Then an automatic refresh fetches page 1 from the API. The refresh and
 * load-more listeners share currentPage with the request callbacks. The adapter is bound to the
 * same data list, which is changed in place and followed by a notify.
 */
package com.fenlazo.bicycle.ui.find

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.adapter.ArticleAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ArticleResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRefreshRecyclerBinding

@Route(path = "/article/list")
class ArticleListActivity : BaseActivity() {

    companion object {

        fun startActivity(activity: Activity) {
            val postcard = ARouter.getInstance().build("/article/list")
            postcard.navigation(activity)
        }

    }

    /**
     * The same list instance is given to the adapter, so it must be changed in place rather than
     * replaced.
     */
    private val data = ArrayList<ArticleResp>()
    private val adapter by lazy {
        ArticleAdapter(activity, data)
    }
    private val binding by lazy {
        ActivityRefreshRecyclerBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * 1-based page number. Refresh resets it to 1, and load-more increments it before the request.
     * A failed load-more rolls it back.
     */
    private var currentPage = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_refresh_recycler
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        title = "小兽早知道"
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.addItemDecoration(RecycleViewLinearDivider(activity,
                LinearLayoutManager.VERTICAL, R.drawable.divider_new_margin_left_right_15dp))
        binding.rvContent.isFocusable = false
        binding.rvContent.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }

        // The cache only fills the list if nothing is there yet, so it never overwrites network
        // results that arrived first.
        CacheManager.getInstance().getArticleList {
            if (data.isEmpty()) {
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        // Starts a refresh, which runs the refresh listener above and loads page 1.
        binding.smartRefreshLayout.autoRefresh()

    }

    private fun getData() {
        ApiManager.getInstance().getArticleList(currentPage, pageSize, {
            // Page 1 replaces the list. A short page ends paging. For example, if pageSize is 10
            // and 7 items come back, refresh finishes with no more data and load-more stops.
            if (currentPage == 1) {
                data.clear()
                if (it.size < pageSize) binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                else binding.smartRefreshLayout.finishRefresh()
            } else {
                // A later page ends paging in the same way when it returns fewer than pageSize
                // items.
                if (it.size < pageSize) binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                else binding.smartRefreshLayout.finishLoadMore()
            }
            // Results are appended in both cases, after the page-1 clear when that applies.
            data.addAll(it)
            adapter.notifyDataSetChanged()
        }, { _, msg ->
            if (currentPage == 1) binding.smartRefreshLayout.finishRefresh(false)
            else {
                // The page number is rolled back so the next load-more asks for the same page
                // again. For example, if page 3 fails, the counter returns to 2 and the next
                // attempt requests 3.
                currentPage--
                binding.smartRefreshLayout.finishLoadMore(false)
            }
            toast(msg)
        }, this)
    }

}
