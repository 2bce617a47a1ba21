/*
 * Shows the user's coin exchange records in a pull-to-refresh list with no paging. initViews sets
 * up a vertical list with a full-width divider and disables load-more. It then starts a refresh at
 * once. Each refresh asks ApiManager for the whole record list and replaces the contents of the
 * list the adapter reads. A failed request closes the refresh as failed and leaves the rows
 * already shown.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.UserCoinExchangeRecordAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoinProductExchangeRecordResp
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRefreshRecyclerBinding

class UserCoinExchangeRecordActivity : BaseActivity() {

    /**
     * The adapter is built on this same list, so changes here reach the screen only after a notify
     * call on the adapter.
     */
    val data = arrayListOf<CoinProductExchangeRecordResp>();
    private val adapter by lazy { UserCoinExchangeRecordAdapter(activity as Context, data) };
    private val binding:ActivityRefreshRecyclerBinding by lazy { ActivityRefreshRecyclerBinding.inflate(LayoutInflater.from(activity as Context)) };


    override fun getViewBinding(): ViewBinding {
        return binding;
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManager(activity);
        binding.rvContent.layoutManager = layoutManager;
        binding.rvContent.addItemDecoration(
            RecycleViewLinearDivider(
                activity,
                LinearLayoutManager.VERTICAL,
                R.drawable.divider_full_width
            )
        )
        binding.rvContent.adapter = adapter;
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            ApiManager.getInstance().getCoinProductExchangeRecord({
                binding.smartRefreshLayout.finishRefresh()
                // Clearing before adding makes each refresh a full replacement, so pulling twice
                // never shows rows twice.
                data.clear()
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }, { code, msg ->
                binding.smartRefreshLayout.finishRefresh(false)
            }, activity);
        }
        // The first load comes from this programmatic refresh, which runs the listener above.
        binding.smartRefreshLayout.autoRefresh()
    }


    companion object {
        //兑换记录
        @JvmStatic
        fun startActivity(activity: Activity) {
            val starter = Intent(activity, UserCoinExchangeRecordActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
