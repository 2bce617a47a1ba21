/*
 * Shows the user's VIP payment records in a pull-to-refresh list. Each refresh fetches the records
 * through ApiManager, replaces the contents of the shared data list that the adapter was built on,
 * and then notifies the adapter. A failed request only ends the refresh as unsuccessful. initViews
 * starts a refresh automatically, so the list loads when the screen opens.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.VipPayRecordAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.VipPayRecordResp
import lorlavex.yesoulmobile.databinding.ActivityRefreshRecyclerBinding

class VipPayRecordActivity : BaseActivity() {
    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, VipPayRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * The adapter keeps a reference to this same list, so it has to be changed in place and never
     * reassigned.
     */
    val data = ArrayList<VipPayRecordResp>()
    private val adapter by lazy { VipPayRecordAdapter(activity as Context, data) }
    private val binding by lazy { ActivityRefreshRecyclerBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(activity as Context)
        binding.rvContent.adapter = adapter
        // Load-more is off because one request returns the whole record list.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            ApiManager.getInstance().getVipPayRecord({ result: ArrayList<VipPayRecordResp> ->
                binding.smartRefreshLayout.finishRefresh()
                // Clearing before addAll makes a refresh replace the old rows instead of appending
                // to them; an empty result leaves the list empty.
                data.clear()
                data.addAll(result)
                adapter.notifyDataSetChanged()
            }, { _: String, _: String ->
                binding.smartRefreshLayout.finishRefresh(false)
            }, activity as LifecycleOwner)
        }
        binding.smartRefreshLayout.autoRefresh()
    }
}
