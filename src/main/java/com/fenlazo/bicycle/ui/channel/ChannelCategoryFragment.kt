/*
 * Shows a paged list of channels of one type and lets the user subscribe to or unsubscribe from
 * each one. newInstance stores the type in the arguments, and initViews reads it and wires the
 * adapter and the refresh callbacks. onResume starts the first load. getChannelData fetches five
 * channels per page into channelData, the list the adapter draws from. Subscribe taps go through
 * subscribeChannel. updateSubscribeStatus lets outside code replace an entry by channelId.
 */
package com.fenlazo.bicycle.ui.channel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fenlazo.bicycle.adapter.ChannelBiggerAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.utils.LogUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragChannelCategoryBinding

class ChannelCategoryFragment : BaseFragment() {

    /**
     * -1 means no type filter: getChannelData then sends null as the type and 1 as the second
     * filter argument.
     */
    var channelType: Int = -1

    /**
     * This is the last page loaded with items. It only advances when a response has items, so an
     * empty load-more asks for the same next page again.
     */
    private var pageNum = 1

    /**
     * Stays true until the first response, success or failure, so each onResume auto-refreshes
     * until one load has finished.
     */
    private var firstLoadData = true
    /**
     * When it is 0 or more, onResume redraws that row once and resets it to -1.
     */
    private var subscribeChannelPosition = -1
    /**
     * The binding is built from requireView(), so it can only be read while the fragment has a
     * view.
     */
    private val viewBinding: FragChannelCategoryBinding by (
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty<Fragment, FragChannelCategoryBinding> { fragment ->
                FragChannelCategoryBinding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty<Fragment, FragChannelCategoryBinding> { fragment ->
                FragChannelCategoryBinding.bind(fragment.requireView())
            }
        }) as ViewBindingProperty<Fragment, FragChannelCategoryBinding>
    /**
     * The adapter reads this list, which is changed in place, and click positions index into it.
     */
    internal val channelData = arrayListOf<Channel>()
    private val adapter: ChannelBiggerAdapter by lazy {
        // A click with a null view returns without doing anything.
        ChannelBiggerAdapter(requireActivity(), channelData, { v: View?, position: Int -> val view = v ?: return@ChannelBiggerAdapter
            // 1 = subscribe, 0 = unsubscribe
            val subscribeState = if (!channelData[position].subscribe) 1 else 0
            // A subscribed channel gives state 0 and must be confirmed in a dialog first. An
            // unsubscribed channel gives state 1 and the call goes straight out.
            if (subscribeState == 0) {
                NewCommonDialog.Builder(mActivity).setTitle("温馨提示")
                    .setMessage("确定不再订阅此频道吗?")
                    .setButtonText("不再订阅", "取消")
                    .setOnClickListener { dialog, confirmed ->
                        if (confirmed) {
                            subscribeChannel(view, position, subscribeState)
                        }
                    }
                    .create().show()
            } else {
                subscribeChannel(view, position, subscribeState)
            }
        })
    }

    companion object {
        fun newInstance(channelId: Int): ChannelCategoryFragment {
            val args = Bundle()
            // initViews reads this value back from the same key.
            args.putInt("CHANNEL_TYPE", channelId)
            val fragment = ChannelCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_channel_category

    override fun initViews() {
        // Missing arguments give -1, which means no filter.
        channelType = arguments?.getInt("CHANNEL_TYPE") ?: -1
        viewBinding.rvChannel.adapter = adapter
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            getChannelData(1)
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // For example, after pages 1 and 2 have loaded, pageNum is 2 and load-more asks for
            // page 3.
            getChannelData(pageNum + 1)
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstLoadData) {
            viewBinding.smartRefreshLayout.autoRefresh()
        }
        if (subscribeChannelPosition >= 0) {
            notifyItemChanged(subscribeChannelPosition)
            subscribeChannelPosition = -1
        }
    }

    /**
     * A null canLoad leaves the load-more setting as it was; the error path relies on this.
     */
    private fun finishRefresh(canLoad: Boolean? = null) {
        val smartRefreshLayout = viewBinding.smartRefreshLayout
        when {
            smartRefreshLayout.isRefreshing -> {
                smartRefreshLayout.finishRefresh()
            }
            smartRefreshLayout.isLoading -> {
                smartRefreshLayout.finishLoadMore()
            }
        }
        if (canLoad != null) {
            smartRefreshLayout.setEnableLoadMore(canLoad)
        }
    }

    internal fun subscribeChannel(view: View, position: Int, subscribeState: Int) {
        // The view is disabled during the request to block repeated taps, and it is enabled again
        // on both success and error. The local subscribe flag changes only on success.
        view.isClickable = false
        ApiManager.getInstance().subscribeChannel(channelData[position].channelId, subscribeState, {
            view.isClickable = true
            channelData[position].subscribe = subscribeState == 1
            notifyItemChanged(position)
            if(channelData[position].subscribe){
                toast("订阅频道成功")
            }else{
                toast("取消订阅成功")
            }
        }, { code, msg ->
            view.isClickable = true
            toast(msg)
        }, this)
    }

    private fun getChannelData(page: Int) {
        // The arguments are the type filter, the second filter, the page, the page size of 5, the
        // callbacks and this as owner.
        ApiManager.getInstance().getChannelListOfType(if (channelType == -1) null else channelType,
            if(channelType == -1) 1 else null,  page, 5,
            {
                firstLoadData = false
                // A full page of 5 keeps load-more on, while 3 items turns it off as the last
                // page.
                finishRefresh(it.items.size == 5)
                if (!it.items.isNullOrEmpty()) {
                    pageNum = page
                    // Page 1 replaces the list and later pages append to it. An empty result
                    // leaves both the list and pageNum as they are.
                    if (page == 1) {
                        channelData.clear()
                    }
                    channelData.addAll(it.items)
                }
                // The footer shows only when the list has data and the last page came back short.
                adapter.showFooter = channelData.isNotEmpty() && it.items.size < 5
                adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus(2)
            }, { code, msg ->
                firstLoadData = false
                toast(msg)
                finishRefresh()
                adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus(2)
            }, this)
    }

    private fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun lazyLoadData() {

    }

    /**
     * Replaces the first entry with a matching channelId and redraws its row. The len check skips
     * the loop for an empty list, and no match changes nothing.
     */
    fun updateSubscribeStatus(channel: Channel) {
        var i = 0
        var len = channelData.size - 1
        if (len >= 0) {
            while (true) {
                if (channelData[i].channelId == channel.channelId) {
                    LogUtils.e("CHANNEL_UPDATE", "$channelType:updateSubscribeStatus $i")
                    channelData[i] = channel
                    notifyItemChanged(i)
                    break
                }
                if (++i > len) break
            }
        }
    }
}
