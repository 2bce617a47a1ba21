/*
 * Shows a list of channel categories, each row with a title, a subtitle, a "more" button and a
 * nested list of channels. Each ViewHolder owns its own channel list and nested
 * ChannelSmallerAdapter, and refills them on every bind so that a recycled row shows the category
 * it now holds. The "more" button passes the category id back through the callback given to the
 * adapter.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.api.resp.ChannelCategory
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.databinding.ItemBikeSportChannelBinding

class SportChannelAdapter(
    val context: Context,
    val data: ArrayList<ChannelCategory>,
    val channelMoreClickListener: (Int) -> Unit
) : BaseRecyclerAdapter<SportChannelAdapter.ViewHolder>(context, false) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemBikeSportChannelBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(data[position], channelMoreClickListener)
    }

    fun updateChild(){

    }

    class ViewHolder(context: Context, val viewBinding: ItemBikeSportChannelBinding) :
        BaseViewHolder(context, viewBinding.root) {

        /**
         * The nested adapter holds this same list, so clearing and refilling it in place and then
         * notifying is how the nested list changes.
         */
        val contentList = ArrayList<Channel>()
        /**
         * This is lazy, so it is built on first use and then reused for every later bind of this
         * holder.
         */
        private val adapter: ChannelSmallerAdapter by lazy {
            ChannelSmallerAdapter(context, contentList)
        }

        fun setData(item: ChannelCategory, channelMoreClickListener: (Int) -> Unit) {
            // The listener is set again on each bind, so a recycled row reports the id of its
            // current category and not an earlier one.
            viewBinding.btnMore.setOnClickListener {
                try {
                    channelMoreClickListener(item.id)
                } catch (e: Exception) {
                    LogUtils.e("channelMoreClickListener",e.localizedMessage.toString())
                }
            }
            viewBinding.tvChannelTitle.text = item.title
            viewBinding.tvChannelDescribe.text = item.subTitle
            // The nested adapter is attached only on the first bind; later binds just refresh its
            // data.
            if (viewBinding.rvChannel.adapter ==null) {
                viewBinding.rvChannel.adapter = adapter
            }
            // The list is cleared first, so a null or empty channels value leaves the row empty
            // rather than showing the previous category's channels.
            contentList.clear()
            try {
                item.channels?.let {
                    if (it.isNotEmpty()) {
                        contentList.addAll(it)
                    }
                }
            } catch (e: Exception) {
            }
            adapter.notifyDataSetChanged()

        }



    }


}
