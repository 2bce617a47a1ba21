/*
 * Binds channels into a row of cards, one per entry of data; tapping a card opens
 * ChannelDetailActivity for its channelId. Each card shows cover, title, update cycle, subscriber
 * count and a new-course badge. onBindAdapterViewHolder tells each holder whether it is first or
 * last, and setData picks the card's horizontal margins from that. The first card gets a leading
 * margin, the last a trailing margin, and the rest a smaller right margin that spaces them apart.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.fenlazo.bicycle.ui.channel.ChannelDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemChannelListBinding

class ChannelSmallerAdapter(val context: Context, val data: ArrayList<Channel>) :
    BaseRecyclerAdapter<ChannelSmallerAdapter.ViewHolder>(context, false) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }


    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            context,
            ItemChannelListBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }


    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        // With three channels, position 0 binds as first, 2 as last and 1 as neither; a single
        // channel is both first and last, and the first-card branch wins.
        holder.setData(data[position], position == 0, position == data.lastIndex)
    }

    class ViewHolder(val context: Context, val viewBinding: ItemChannelListBinding) :
        BaseViewHolder(context, viewBinding.root) {
        fun setData(item: Channel, isFirst: Boolean, isLast: Boolean) {
            viewBinding.apply {
                itemView.setOnClickListener {
                    ChannelDetailActivity.startActivity(context, item.channelId)
                }
                tvUpdateCycle.text = item.updateCycle
                ivContentCover.loadImage(item.coverSmallUrl, true)
                tvContentTitle.text = item.name.toString()
                tvSubscribe.text = item.subscribeCount
                tvContentTitle.text = item.name

                // GONE rather than INVISIBLE, so a card without new courses reserves no space for
                // the badge.
                if (item.newCourse) {
                    tvHasNewCourse.visibility = View.VISIBLE
                } else {
                    tvHasNewCourse.visibility = View.GONE
                }
                // Horizontal spacing depends on the item's place in the row
                if (isFirst) {
                    // The first card gets dp_16 as both marginStart and leftMargin; its end margin
                    // is not touched here.
                    val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp_16)
                    val layoutParams = root.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.marginStart = dimensionPixelSize
                        layoutParams.leftMargin = dimensionPixelSize
                    }
                } else {
                    // Only reached when the card is not first, so a one-item list never takes this
                    // branch.
                    if (isLast) {
                        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp_16)
                        val layoutParams = root.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams.marginEnd = dimensionPixelSize
                        }
                    } else {
                        // For middle cards, setMargins clears left, top and bottom and sets right
                        // to dp_12, and layoutParams is reassigned so the view requests a new
                        // layout.
                        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dp_12)
                        val layoutParams = root.layoutParams
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            layoutParams.setMargins(0, 0, dimensionPixelSize, 0)
                            root.layoutParams = layoutParams
                        } else if (layoutParams is RelativeLayout.LayoutParams) {
                            layoutParams.setMargins(0, 0, dimensionPixelSize, 0)
                            root.layoutParams = layoutParams
                        } else if (layoutParams is LinearLayout.LayoutParams) {
                            layoutParams.setMargins(0, 0, dimensionPixelSize, 0)
                            root.layoutParams = layoutParams
                        } else {
                            // When the root's params carry no margins, the spacing is skipped and
                            // only a warning is logged.
                            LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                        }
                    }
                }
            }
        }

    }
}
