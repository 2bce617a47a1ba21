/*
 * Shows channels from data as rows, each bound from a Channel by the nested ViewHolder. Tapping a
 * row opens ChannelDetailActivity for that channel's channelId. A tap on the subscribe button goes
 * to childClickListener instead, which the caller supplies. Each bind receives the last index so
 * that only the final row gets extra bottom spacing.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.fenlazo.bicycle.ui.channel.ChannelDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemChannelMySubscribeBinding

class ChannelMySubscribeAdapter(
    val context: Context,
    val data: ArrayList<Channel>,
    private val childClickListener: (View, position: Int) -> Unit
) :
    BaseRecyclerAdapter<ChannelMySubscribeAdapter.ViewHolder>(context, false) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            context,
            ItemChannelMySubscribeBinding.inflate(mLayoutInflater, parent, false),
            childClickListener
        )
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        // data.size - 1 is the last row's index; with an empty list nothing is bound, so the -1
        // never reaches a holder.
        holder.setData(data[position], data.size - 1)
    }


    class ViewHolder(
        context: Context,
        val viewBinding: ItemChannelMySubscribeBinding,
        private val childClickListener: (View, position: Int) -> Unit
    ) :
        BaseViewHolder(context, viewBinding.root) {
        fun setData(item: Channel, lastPosition: Int) {
            viewBinding.apply {
                itemView.setOnClickListener {
                    ChannelDetailActivity.startActivity(mContext, item.channelId)
                }
                ivContentCover.loadImage(item.coverSmallUrl)
                tvChannelTitle.text = item.name
                tvUpdateCycle.text = item.updateCycle
                // Shows trained against total courses, e.g. trainsCourseCount 3 and courseCount 10
                // give "已练 3/10".
                tvProgress.text = "已练 ${item.trainsCourseCount}/${item.courseCount}"
                btnSubscribe.setOnClickListener {
                    // position is not a parameter of setData, so it is read from the holder when
                    // the button is tapped rather than when the row is bound.
                    childClickListener(it, position)
                }
                if (item.newCourse) {
                    tvHasNewCourse.visibility = View.VISIBLE
                } else {
                    tvHasNewCourse.visibility = View.GONE
                }

                // The last item gets extra bottom spacing
                if (lastPosition == layoutPosition) {
                    // With five channels lastPosition is 4, so only the holder at layout position
                    // 4 gets the dp_18 margin; params that are not MarginLayoutParams are left as
                    // they are.
                    val dimensionPixelSize = mContext.resources.getDimensionPixelSize(R.dimen.dp_18)
                    val layoutParams = root.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.bottomMargin = dimensionPixelSize
                    }
                } else {
                    // Holders are reused, so a view that was last before must have its bottom
                    // margin cleared back to 0 here.
                    val layoutParams = root.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        layoutParams.bottomMargin = 0
                    }
                }
            }
        }

    }
}
