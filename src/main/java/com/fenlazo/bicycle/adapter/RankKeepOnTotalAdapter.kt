/*
 * Lays out a ranking as one header cell holding the top three entries, followed by one row for
 * each remaining entry. getAdapterItemViewType makes position 0 the header,
 * onCreateAdapterViewHolder inflates the matching layout, and onBindAdapterViewHolder maps adapter
 * positions back to list indexes. The isKeepOn flag is fixed for the adapter's life. It is handed
 * to every holder and switches the shown value from the calorie text to the times count with a "次"
 * unit.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TrainingWeekRankNewItemResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemRankKeepOnHeaderBinding
import lorlavex.yesoulmobile.databinding.ItemRankKeepOnItemBinding

class RankKeepOnTotalAdapter(
    val context: Context,
    val data: ArrayList<TrainingWeekRankNewItemResp>,
    val isKeepOn: Boolean,
) : BaseRecyclerAdapter<BaseViewHolder>(context) {

    // The header row shows the first three entries, the rest get a row each
    override fun getAdapterItemCount(): Int {
        // Example: 5 entries give 3 cells, which are the header plus rows for data[3] and data[4].
        // Three or fewer entries, including an empty list, give only the header.
        val size = data.size
        if (size > 3) {
            return size - 2
        }
        return 1
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            // Passing parent with attachToRoot false lets the root's layout params resolve against
            // the RecyclerView, which attaches the view itself later.
            val headerViewBinding = ItemRankKeepOnHeaderBinding.inflate(mLayoutInflater, parent, false)
            return HeaderViewHolder(context, headerViewBinding, isKeepOn)
        } else {
            val headerViewBinding = ItemRankKeepOnItemBinding.inflate(mLayoutInflater, parent, false)
            return ItemViewHolder(context, headerViewBinding, isKeepOn)
        }
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        try {
            if (holder is HeaderViewHolder) {
                val dataSize = data.size
                // Slots with no entry are passed as null so the header shows placeholders; an
                // empty list falls into else, where dataSize >= 3 is false, and passes three
                // nulls.
                when (dataSize) {
                    1 -> {
                        holder.setData(data[0], null, null)
                    }
                    2 -> {
                        holder.setData(data[0], data[1], null)
                    }
                    else -> if (dataSize >= 3) {
                        holder.setData(data[0], data[1], data[2])
                    } else holder.setData(null, null, null)
                }
            } else if (holder is ItemViewHolder) {
                // The first three entries live in the header, so the row at position p shows
                // data[p + 2]; for example, position 1 shows data[3].
                holder.setData(data[position+2])
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Only position 0 is the header, which matches the index shift in onBindAdapterViewHolder.
     */
    override fun getAdapterItemViewType(position: Int): Int =
        if (position == 0) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_NORMAL


    class HeaderViewHolder(
        val context: Context,
        val viewBinding: ItemRankKeepOnHeaderBinding,
        val isKeepOn: Boolean,
    ) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Pushes the top block below the status bar plus the dp_80 height; for example, a 72 px
         * status bar with dp_80 resolving to 240 px gives a 312 px top margin. The margin is
         * applied only when the params are FrameLayout.LayoutParams.
         */
        init {
            val resources = context.resources
            val statusHeight = ScreenUtils.getStatusHeight(context)
            val titleHeight = resources.getDimensionPixelOffset(R.dimen.dp_80)
            val topMargin = statusHeight + titleHeight
            val layoutParams = viewBinding.layoutRankTop.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.topMargin = topMargin
                viewBinding.layoutRankTop.layoutParams = layoutParams
            }

            // In keep-on mode the header swaps its background and stage images and labels all
            // three units "次"; otherwise the images and units from the layout stay.
            if (isKeepOn) {
                viewBinding.bgRankTop.setImageResource(R.mipmap.bg_rank_keep_on_top)
                viewBinding.ivRankAwardStage1.setImageResource(R.mipmap.bg_rank_keep_on_user_1)
                viewBinding.ivRankAwardStage2.setImageResource(R.mipmap.bg_rank_keep_on_user_2)
                viewBinding.ivRankAwardStage3.setImageResource(R.mipmap.bg_rank_keep_on_user_3)
                viewBinding.tvRankUserUnit1.text = "次"
                viewBinding.tvRankUserUnit2.text = "次"
                viewBinding.tvRankUserUnit3.text = "次"

            }
        }

        /**
         * Each slot is filled on its own. A null slot falls back to the default avatar and "-"
         * text, so a rebound header keeps no stale user. The default avatar is passed as both the
         * placeholder and the error image.
         */
        fun setData(
            first: TrainingWeekRankNewItemResp?,
            second: TrainingWeekRankNewItemResp?,
            third: TrainingWeekRankNewItemResp?
        ) {
            if (first != null) {
                viewBinding.ivRankUserAvatar1.loadImage(
                    first.photo,
                    R.drawable.ic_default_avatar,
                    R.drawable.ic_default_avatar
                )
                viewBinding.tvRankUserNick1.text = first.userName
                viewBinding.tvRankUserCalorie1.text = AppNumValueUtils.getTrainCalorie(first.calorie)
                // The calorie text is written first and then replaced by the times count in
                // keep-on mode, so the slot shows only one of the two.
                if (isKeepOn) {
                    viewBinding.tvRankUserCalorie1.text = "${first.times}"
                }
            } else {
                viewBinding.ivRankUserAvatar1.setImageResource(R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick1.text = "-"
                viewBinding.tvRankUserCalorie1.text = "-"
            }
            if (second != null) {
                viewBinding.ivRankUserAvatar2.loadImage(
                    second.photo,
                    R.drawable.ic_default_avatar,
                    R.drawable.ic_default_avatar
                )
                viewBinding.tvRankUserNick2.text = second.userName
                viewBinding.tvRankUserCalorie2.text = AppNumValueUtils.getTrainCalorie(second.calorie)
                if (isKeepOn) {
                    viewBinding.tvRankUserCalorie2.text = "${second.times}"
                }
            } else {
                viewBinding.ivRankUserAvatar2.setImageResource(R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick2.text = "-"
                viewBinding.tvRankUserCalorie2.text = "-"
            }
            if (third != null) {
                viewBinding.ivRankUserAvatar3.loadImage(
                    third.photo,
                    R.drawable.ic_default_avatar,
                    R.drawable.ic_default_avatar
                )
                viewBinding.tvRankUserNick3.text = third.userName
                viewBinding.tvRankUserCalorie3.text = AppNumValueUtils.getTrainCalorie(third.calorie)
                if (isKeepOn) {
                    viewBinding.tvRankUserCalorie3.text = "${third.times}"
                }
            } else {
                viewBinding.ivRankUserAvatar3.setImageResource(R.drawable.ic_default_avatar)
                viewBinding.tvRankUserNick3.text = "-"
                viewBinding.tvRankUserCalorie3.text = "-"
            }
        }

    }

    class ItemViewHolder(
        val context: Context,
        val viewBinding: ItemRankKeepOnItemBinding,
        val isKeepOn: Boolean,
    ) : BaseViewHolder(context, viewBinding.root) {

        /**
         * The rank label comes from the entry's own rank field, not from its position in the list.
         */
        fun setData(data: TrainingWeekRankNewItemResp) {
            viewBinding.ivAvatar.loadImage(
                data.photo,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar
            )
            viewBinding.tvNickName.text = data.userName
            viewBinding.tvRankCalorie.text = AppNumValueUtils.getTrainCalorie(data.calorie)
            // The unit text is changed only in keep-on mode; otherwise the row keeps the unit from
            // its layout.
            if (isKeepOn) {
                viewBinding.tvRankCalorie.text = "${data.times}"
                viewBinding.tvRankCalorieUnit.text = "次"
            }
            viewBinding.tvRank.text = "${data.rank}"
        }

    }

    companion object {
        /**
         * View type keys returned by getAdapterItemViewType and checked in
         * onCreateAdapterViewHolder.
         */
        const val ITEM_VIEW_TYPE_HEADER = 1
        const val ITEM_VIEW_TYPE_NORMAL = 2
    }

}
