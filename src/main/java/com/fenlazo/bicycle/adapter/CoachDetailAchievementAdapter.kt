/*
 * Shows a coach's achievement strings as rows, pairing each text with one of ten icons chosen by
 * row position. The adapter hands the string at a position to the holder's setData, which picks
 * the icon from the holder's adapter position and then writes the text. Any exception while
 * binding is caught and ignored, so that row keeps its recycled content.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCoachDetailAchievementBinding

class CoachDetailAchievementAdapter(
    val context: Context,
    val data: ArrayList<String>
) : BaseRecyclerAdapter<CoachDetailAchievementAdapter.ItemViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding =
            ItemCoachDetailAchievementBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
            //nothing
        }
    }

    class ItemViewHolder(
        context: Context,
        val viewBinding: ItemCoachDetailAchievementBinding
    ) : BaseViewHolder(context, viewBinding.root) {

        private var data: String? = null

        /**
         * The icon cycles every ten rows: position 0 gets icon 1, 9 gets icon 10, and 12 gets icon
         * 3. If adapterPosition is -1, then -1 % 10 is -1 in Kotlin, so no branch matches and the
         * image stays as it was.
         */
        fun setData(data: String) {
            this.data = data
            when (adapterPosition % 10) {
                0 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_1)
                1 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_2)
                2 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_3)
                3 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_4)
                4 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_5)
                5 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_6)
                6 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_7)
                7 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_8)
                8 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_9)
                9 -> viewBinding.ivAchievement.setImageResource(R.mipmap.ic_coach_detail_achievement_10)
            }
            viewBinding.tvAchievement.text = data
        }

    }
}
