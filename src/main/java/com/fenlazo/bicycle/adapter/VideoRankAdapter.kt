/*
 * Shows a ranking list, with rank, nickname and calorie count for each row, and sends row clicks
 * to the caller's listener together with the position and the entry.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemVideoRankBinding

class VideoRankAdapter(
    private val context: Context,
    private val data: ArrayList<TrainingRankResp>,
    private val onItemClickListener: (Int, TrainingRankResp) -> Unit
) :
    BaseRecyclerAdapter<VideoRankAdapter.VideoRankViewHolder>(context, false) {
    /**
     * Shows at most 2001 rows; a list of 2500 entries shows only the first 2001.
     */
    override fun getAdapterItemCount(): Int = if (data.size > 2000) 2001 else data.size
    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoRankViewHolder = VideoRankViewHolder(
        context,
        ItemVideoRankBinding.inflate(mLayoutInflater, parent, false),
        onItemClickListener
    )

    override fun onBindAdapterViewHolder(holder: VideoRankViewHolder, position: Int) {
        try {
            // If setData throws, the exception is dropped and the row keeps the views from its
            // previous bind.
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class VideoRankViewHolder(
        context: Context,
        val viewBinding: ItemVideoRankBinding,
        onItemClickListener: ((Int, TrainingRankResp) -> Unit)
    ) :
        BaseViewHolder(context, viewBinding.root) {
        private var item: TrainingRankResp? = null
        init {
            itemView.setOnClickListener {
                // Clicks before the first bind do nothing because item is still null; after that
                // the listener gets the current adapterPosition and the entry last bound.
                item?.let { it1 -> onItemClickListener(adapterPosition, it1) }
            }
        }

        fun setData(data: TrainingRankResp) {
            item = data
            viewBinding.tvRank.text = data.rank.toString()
            viewBinding.tvNickname.text = data.userName
            // The calorie value is printed with no decimals, rounded by the formatter, so 12.6
            // shows as 13.
            viewBinding.tvCalorie.text = "%.0f".format(data.calorie)
        }
    }
}
