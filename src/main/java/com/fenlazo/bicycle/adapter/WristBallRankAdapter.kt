/*
 * Feeds a ranking RecyclerView from one list: position 0 is a header that shows the first three
 * entries side by side, and each later position shows one entry, starting at index 3.
 * getAdapterItemViewType marks only position 0 as the header, onCreateAdapterViewHolder inflates
 * the matching binding, and onBindAdapterViewHolder hands the entries to HeaderViewHolder or
 * ItemViewHolder. The shift between adapter positions and list indices must agree in three places:
 * getAdapterItemCount, the index read in onBindAdapterViewHolder, and the rank number that
 * ItemViewHolder prints.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WristBallWeekRankItemResp
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemRankWristballHeaderBinding
import lorlavex.yesoulmobile.databinding.ItemRankWristballItemBinding

class WristBallRankAdapter(val context: Context, val data: ArrayList<WristBallWeekRankItemResp>)
    : BaseRecyclerAdapter<BaseViewHolder>(context) {

    /**
     * View type codes returned by getAdapterItemViewType and switched on in
     * onCreateAdapterViewHolder.
     */
    companion object {
        const val ITEM_VIEW_TYPE_HEADER = 1
        const val ITEM_VIEW_TYPE_NORMAL = 2
    }



    // The header shows the top three entries; every further entry gets its own row
    override fun getAdapterItemCount(): Int =
        if (data.size > 3) data.size - 2 else 1

    /**
     * Any type other than the header code falls through to the row layout, so only code 1 yields a
     * HeaderViewHolder.
     */
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        ITEM_VIEW_TYPE_HEADER -> {
            var viewBinding = ItemRankWristballHeaderBinding.inflate(mLayoutInflater, parent, false)
            HeaderViewHolder(context, viewBinding)
        }
        else -> {
            var viewBinding = ItemRankWristballItemBinding.inflate(mLayoutInflater, parent, false)
            ItemViewHolder(context, viewBinding)
        }
    }

    /**
     * The holder's runtime class, not the position, decides how to bind; any exception thrown
     * while binding is caught and dropped, so the row keeps whatever it showed before.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        try {
            when (holder) {
                is HeaderViewHolder -> {
                    // A list of size 0 clears all three header slots.
                    with(data.size) {
                        if (this == 1)
                            holder.setData(data[0], null, null)
                        else if (this == 2) {
                            holder.setData(data[0], data[1], null)
                        } else if (this >= 3) {
                            holder.setData(data[0], data[1], data[2])
                        } else {
                            holder.setData(null, null, null)
                        }
                    }
                }
                is ItemViewHolder -> {
                    // Indices 0 to 2 are shown in the header, so adapter position 1 maps to index
                    // 3: with 5 entries, positions 1 and 2 show data[3] and data[4].
                    val item = data[position + 2]
                    holder.setData(item)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Binds the top-three header; its init moves the top block below the status bar once, when the
     * holder is created rather than on each bind.
     */
    class HeaderViewHolder(val context: Context, val viewBinding: ItemRankWristballHeaderBinding) : BaseViewHolder(context, viewBinding.root) {

        init {
            viewBinding.layoutRankTop.run {
                val mStatusHeight = ScreenUtils.getStatusHeight(context);
                val mLayoutParams = layoutParams
                // The margin is only changed when the view sits in a FrameLayout; other layout
                // params are left as they are. Reassigning layoutParams makes the view request a
                // new layout.
                if (mLayoutParams is FrameLayout.LayoutParams) {
                    // Top margin is the status bar height from ScreenUtils plus the dp_48
                    // dimension read as a pixel offset.
                    mLayoutParams.topMargin = mStatusHeight + context.resources.getDimensionPixelOffset(R.dimen.dp_48)
                    layoutParams = mLayoutParams
                }
            }

        }

        /**
         * Fills slots 1 to 3 independently; a null entry resets its slot to the default avatar and
         * a dash for nickname and revolutions, which also clears values left from an earlier bind.
         */
        fun setData(top1: WristBallWeekRankItemResp?,
                    top2: WristBallWeekRankItemResp?,
                    top3: WristBallWeekRankItemResp?) {
            if (top1 != null) {
                viewBinding.ivRankUserAvatar1.loadImage(top1.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick1.text = top1.nickName
                viewBinding.tvRankUserSpeed1.text = top1.revolutions.toString()
            } else {
                viewBinding.ivRankUserAvatar1.setImageResource(R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick1.text = "-"
                viewBinding.tvRankUserSpeed1.text = "-"
            }

            if (top2 != null) {
                viewBinding.ivRankUserAvatar2.loadImage(top2.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick2.text = top2.nickName
                viewBinding.tvRankUserSpeed2.text = top2.revolutions.toString()
            } else {
                viewBinding.ivRankUserAvatar2.setImageResource(R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick2.text = "-"
                viewBinding.tvRankUserSpeed2.text = "-"
            }
            if (top3 != null) {
                viewBinding.ivRankUserAvatar3.loadImage(top3.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick3.text = top3.nickName
                viewBinding.tvRankUserSpeed3.text = top3.revolutions.toString()
            } else {
                viewBinding.ivRankUserAvatar3.setImageResource(R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick3.text = "-"
                viewBinding.tvRankUserSpeed3.text = "-"
            }
        }
    }

    /**
     * Binds one ranked entry below the header; the rank it prints comes from the holder's
     * position, not from the entry.
     */
    class ItemViewHolder(val context: Context, val viewBinding: ItemRankWristballItemBinding) : BaseViewHolder(context, viewBinding.root) {

        fun setData(data: WristBallWeekRankItemResp) {
            data.run {
                viewBinding.ivAvatar.loadImage(photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                viewBinding.tvNickName.text = nickName
                viewBinding.tvRankSpeed.text = revolutions.toString()
                // The printed rank is adapterPosition + 3: position 1 holds data[3], the fourth
                // entry, and shows 4.
                viewBinding.tvRank.text = (adapterPosition + 3).toString()
            }
        }
    }

    /**
     * Every position except 0 is a normal row, matching the single header counted in
     * getAdapterItemCount.
     */
    override fun getAdapterItemViewType(position: Int): Int {
        if (position == 0) return ITEM_VIEW_TYPE_HEADER
        return ITEM_VIEW_TYPE_NORMAL
    }
}
