/*
 * Lists channels as large cards and can add one footer row after them. When showFooter is set, the
 * item count grows by one and the last position gets view type 1. That position is given a holder
 * with no bound data. Each other position binds one Channel: its cover, text fields, up to three
 * rounded avatars and a new-course badge. Tapping a card opens ChannelDetailActivity for that
 * channel's id.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fenlazo.bicycle.ui.channel.ChannelDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemAllChannelListBinding
import lorlavex.yesoulmobile.databinding.ItemChannelFooterBinding

class ChannelBiggerAdapter(val context: Context, val data: ArrayList<Channel>, private val childClickListener: (View?, Int) -> Unit, showEmptyView: Boolean = true) : BaseRecyclerAdapter<BaseViewHolder>(context, showEmptyView) {

    /**
     * Built once per adapter and passed into every bind, so all avatars share the same
     * rounded-corner transform with the dp_8 radius.
     */
    private val options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(mContext.resources.getDimensionPixelSize(R.dimen.dp_8)))

    var showFooter = false
    override fun getAdapterItemViewType(position: Int): Int {
        // With 5 channels and the footer on, the count is 6 and position 5 returns type 1. All
        // other positions return 0.
        return if (showFooter && position == data.size) 1 else 0
    }

    override fun getAdapterItemCount(): Int {
        return if (showFooter) data.size + 1 else data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 0) {
            val viewBinding = ItemAllChannelListBinding.inflate(LayoutInflater.from(context), parent, false)
            ViewHolder(context, viewBinding)
        } else {
            FooterViewHolder(context, ItemChannelFooterBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Footer holders get no data, so only channel rows are bound here. Their data index
            // equals the position.
            holder.setData(data[position], options)
        }
    }

    class ViewHolder(val context: Context, val viewBinding: ItemAllChannelListBinding) : BaseViewHolder(context, viewBinding.root) {
        fun setData(item: Channel, options: RequestOptions) {
            itemView.setOnClickListener { ChannelDetailActivity.startActivity(context, item.channelId) }
            viewBinding.ivContentCover.loadImage(item.coverBigUrl)
            viewBinding.tvChannelTitle.text = item.name
            viewBinding.tvUpdateCycle.text = item.updateCycle
            viewBinding.tvSubscribe.text = item.subscribeCount
            // The course count is shown followed by a fixed text suffix.
            viewBinding.tvCourseCount.text = "${item.courseCount}节课"
            val userAvatars = item.userAvatars
            // Avatars load only when the list has at least three entries, and then only the first
            // three are used. Each falls back to the default avatar drawable if loading fails.
            if (!userAvatars.isNullOrEmpty() && userAvatars.size > 2) {
                Glide.with(mContext).load(userAvatars[0]).error(R.drawable.ic_default_avatar).apply(options).into(viewBinding.ivCoachUser1)
                Glide.with(mContext).load(userAvatars[1]).error(R.drawable.ic_default_avatar).apply(options).into(viewBinding.ivCoachUser2)
                Glide.with(mContext).load(userAvatars[2]).error(R.drawable.ic_default_avatar).apply(options).into(viewBinding.ivCoachUser3)
            }
            // The badge is set in both branches so a recycled holder never keeps a stale
            // visibility.
            if (item.newCourse) {
                viewBinding.tvHasNewCourse.visibility = View.VISIBLE
            } else {
                viewBinding.tvHasNewCourse.visibility = View.GONE
            }
        }
    }

    /***************************** Footer ****************************************************************************************** */
    class FooterViewHolder(context: Context, val viewBinding: ItemChannelFooterBinding) : BaseViewHolder(context, viewBinding.root)

}
