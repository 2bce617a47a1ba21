/*
 * Shows a weekly ranking list in which each row holds the rank, nickname, calorie total and avatar
 * from a TrainingWeekRankItemResp. The adapter hands the item at each position to its holder and
 * ignores any exception thrown while binding. The holder resolves its two rank colors once when it
 * is built and picks one of them on every bind.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TrainingWeekRankItemResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemWeekRankListBinding

class WeekRankListAdapter(private val context: Context, private val data: ArrayList<TrainingWeekRankItemResp>) : BaseRecyclerAdapter<WeekRankListAdapter.ItemViewHolder>(context, false){
    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemViewBinding = ItemWeekRankListBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, itemViewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(context: Context, val viewBinding: ItemWeekRankListBinding) : BaseViewHolder(context, viewBinding.root) {
        private val redTextColor = ContextCompat.getColor(context, R.color.colorAccent)
        private val normalTextColor = ContextCompat.getColor(context, R.color.text_secondly)

        fun setData(data: TrainingWeekRankItemResp) {
            // Only rank 1 shows the crown. Every other row sets it to GONE, which is needed
            // because a reused holder may have shown it before.
            if (data.weekRank == 1) {
                viewBinding.icWeekRankCrown.visibility = View.VISIBLE
            } else {
                viewBinding.icWeekRankCrown.visibility = View.GONE
            }
            // Any rank of 3 or below, including 0 or negative values, gets the accent color; rank
            // 4 and above, e.g. 4, gets the secondary text color.
            if (data.weekRank > 3) {
                viewBinding.tvRank.setTextColor(normalTextColor)
            } else {
                viewBinding.tvRank.setTextColor(redTextColor)
            }
            viewBinding.tvRank.text = data.weekRank.toString()
            viewBinding.tvNickname.text = data.nickName
            viewBinding.tvCalorie.text = AppNumValueUtils.getTrainCalorie(data.totalCalorie)
            viewBinding.ivAvatar.loadImage(data.userAvatar,R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
        }

    }

}
