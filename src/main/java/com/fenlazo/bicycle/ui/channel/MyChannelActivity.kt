/*
 * Shows the user's subscribed channels in a paged list of 10 and lets them unsubscribe from a row.
 * getChannel fetches a page, replaces the list when page is 0 and appends otherwise, then sets
 * load-more and the empty view. Every onResume reloads from page 0. An unsubscribe removes the row
 * locally, and emptying the list triggers a fresh reload.
 */
package com.fenlazo.bicycle.ui.channel

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.ChannelMySubscribeAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.Channel
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityMyChannelBinding

class MyChannelActivity : BaseActivity() {
    private val binding: ActivityMyChannelBinding by lazy { ActivityMyChannelBinding.inflate(layoutInflater) }
    internal val channelData = ArrayList<Channel>()
    private val adapter: ChannelMySubscribeAdapter by lazy {
        ChannelMySubscribeAdapter(getActivity(), channelData) { view: View, position: Int ->
            val channel = channelData[position]
            // Sends the opposite of the current flag, so a subscribed channel (subscribe = true)
            // sends 0.
            val subscribe = if (channel.subscribe) 0 else 1
            NewCommonDialog.Builder(this@MyChannelActivity)
                .setTitle("温馨提示")
                .setMessage("确定不再订阅此频道吗?")
                .setButtonText("不再订阅", "取消")
                .setOnClickListener { _: DialogInterface, confirm: Boolean ->
                    if (confirm) {
                        // Blocks repeat taps while the request is pending. Only failure re-enables
                        // the view, because success removes the row.
                        view.isClickable = false
                        ApiManager.getInstance().subscribeChannel(
                            channel.channelId, subscribe, {
                                // Drops the row locally instead of refetching, using the channel
                                // captured when the row was tapped.
                                channelData.remove(channel)
                                notifyChanged()
                                toast("取消订阅成功")
                                // Removing the last row reloads page 0, which also decides whether
                                // the empty view is shown.
                                if (channelData.isEmpty()) {
                                    showProgressDialog("")
                                    getChannel(0)
                                }
                            },{ code, msg ->
                                view.isClickable = true
                                toast(msg)
                            },this@MyChannelActivity
                        )
                    }
                }.create().show()
        }
    }
    /**
     * Set from the intent extra in initViews and read when the empty-view button is tapped.
     */
    private var fromActivity = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_my_channel
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.rvMyChannel.adapter = adapter
        binding.layoutEmpty.tvEmptyMsg.text="频道选的好，趣味少不了"
        fromActivity = intent.getStringExtra("fromActivity") ?: ""
        // Passes the number of rows already held, so 10 loaded rows request getChannel(10).
        binding.smartRefreshLayout.setOnLoadMoreListener { getChannel(channelData.size) }
        binding.layoutEmpty.btnGo.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v == binding.layoutEmpty.btnGo) {
            // When this screen was opened from AllChannelActivity, finishing returns there instead
            // of stacking another copy.
            if ("AllChannelActivity" == fromActivity) {
                finish()
            } else {
                AllChannelActivity.startActivity(getActivity(), -1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so changes made on other screens appear. Page 0 replaces the
        // whole list.
        showProgressDialog("")
        getChannel(0)
    }

    internal fun getChannel(page: Int) {
        ApiManager.getInstance().getMyChannelList(page, 10,{ resp: ApiResponItemsResp<Channel> ->
            dismissProgressDialog()
            // a full page (10 items) means more may follow
            finishRefresh(resp.items.size > 9)
            // The list is cleared only after a successful response, so a failed reload keeps the
            // rows already shown.
            if (page == 0) {
                channelData.clear()
            }
            if (resp.items.isNotEmpty()) {
                channelData.addAll(resp.items)
                adapter.notifyDataSetChanged()
            }
            checkDataShowEmptyView()
        },{ code, msg ->
            dismissProgressDialog()
            finishRefresh(false)
            // Also runs on failure, so an empty list still switches to the empty view.
            checkDataShowEmptyView()
            toast(msg)
        },this@MyChannelActivity)
    }

    private fun checkDataShowEmptyView() {
        if (channelData.isEmpty()) {
            binding.smartRefreshLayout.visibility = View.GONE
            binding.layoutEmpty.root.visibility = View.VISIBLE
        } else {
            binding.smartRefreshLayout.visibility = View.VISIBLE
            binding.layoutEmpty.root.visibility = View.GONE
        }
    }

    /**
     * Ends whichever gesture is active, pull-to-refresh or load-more, then sets load-more. For
     * example, a page of 7 items disables it.
     */
    private fun finishRefresh(enable: Boolean) {
        val layout = binding.smartRefreshLayout
        if (layout.isRefreshing) {
            layout.finishRefresh()
        } else if (layout.isLoading) {
            layout.finishLoadMore()
        }
        if(enable) {
            binding.smartRefreshLayout.setEnableLoadMore(true)
        }else{
            binding.smartRefreshLayout.setEnableLoadMore(false)
        }
    }

    /**
     * Internal so the unsubscribe callback in the adapter lambda can refresh the list after
     * removing a row.
     */
    internal fun notifyChanged() {
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The fromActivity string is stored as an extra and read back in initViews to choose the
         * button's behaviour.
         */
        fun startActivity(context: Context, fromActivity: String) {
            val intent = Intent(context, MyChannelActivity::class.java)
            intent.putExtra("fromActivity", fromActivity)
            context.startActivity(intent)
        }
    }
}
