/*
 * Shows the user's coin record history as a paged list with pull-to-refresh and load-more. Both
 * gestures call getCoinRecordData, which differs only in the value of currentPage. A refresh
 * resets it to 1, and a load-more raises it first. The success handler clears the shared list only
 * for page 1 and appends otherwise. The failure handler lowers currentPage after a failed
 * load-more, so the counter stays on the last page that loaded.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.UserCoinRecordAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserCoinRecordResp
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserCoinRecordBinding

class UserCoinRecordActivity : BaseActivity()  {
    private val data = ArrayList<UserCoinRecordResp>()
    private val adapter by lazy { UserCoinRecordAdapter(activity as Context, data) };
    /**
     * Starts at 1, and page 1 is what marks a result as a refresh rather than an append.
     */
    private var currentPage = 1;
    private val binding: ActivityUserCoinRecordBinding by lazy {
        ActivityUserCoinRecordBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.rvRecord.layoutManager = LinearLayoutManager(activity);
        binding.rvRecord.addItemDecoration(
            RecycleViewLinearDivider(
                activity,
                LinearLayoutManager.VERTICAL,
                R.drawable.divider_new_margin_left_right_15dp
            )
        )
        binding.rvRecord.adapter = adapter;
        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getCoinRecordData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request and is rolled back in the failure handler if
            // the request fails.
            currentPage++
            getCoinRecordData()
        }
        binding.smartRefreshLayout.autoRefresh()
    }

    private fun getCoinRecordData() {
        ApiManager.getInstance().getCoinRecord(currentPage, getPageSize(), {
            // This is true when the page came back short. With a page size of 20, 12 items give
            // true and end the list with the no-more-data state, while 20 items give false and
            // keep load-more enabled.
            val hasMoreData = it.size < getPageSize()
            if (currentPage == 1) {
                if (hasMoreData) {
                    binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishRefresh()
                }
                data.clear()
            } else {
                if (hasMoreData) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                }
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()
        }, { code, msg ->
            if (currentPage == 1) {
                binding.smartRefreshLayout.finishRefresh(false)
            } else {
                // Stepping back means the next load-more asks for the same page again instead of
                // skipping it.
                currentPage--
                binding.smartRefreshLayout.finishLoadMore(false)
            }
        }, activity)
    }
    companion object {
        //衡币记录
        fun startActivity(activity: Activity) {
            val starter = Intent(activity, UserCoinRecordActivity::class.java)
            activity.startActivity(starter)
        }
    }
    /**
     * Clicks are not handled on this screen.
     */
    override fun onViewClick(v: View) {
    }

}
