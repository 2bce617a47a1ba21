/*
 * Lists point options for encouraging a coach and keeps exactly one option selected. The adapter
 * holds selectedPosition, and each holder receives a wrapped click callback. On a click on a
 * different row, the wrapper updates selectedPosition, rebinds the old and the new rows so their
 * selected state refreshes, and then calls the caller's listener. Clicking the row that is already
 * selected does nothing, so the outer listener fires only when the selection changes.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WatchRecordRewardPointResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.util.ArrayList

import lorlavex.yesoulmobile.databinding.ItemTrainRecordDetailEncourageCoachPointBinding

/**
 * 鼓励教练积分数adapter
 */
class TrainRecordDetailEncourageCoachPointAdapter(private val context: Context, private val data: ArrayList<WatchRecordRewardPointResp>, onItemClickListener: (item: WatchRecordRewardPointResp, position: Int) -> Unit) : BaseRecyclerAdapter<TrainRecordDetailEncourageCoachPointAdapter.ItemViewHolder>(context, false) {

    private val innerOnItemClickListener: (item: WatchRecordRewardPointResp, position: Int) -> Unit

    /**
     * Starts at 1, so the second entry is preselected. With a single-entry list, no row is
     * selected until one is tapped.
     */
    var selectedPosition = 1
        private set

    init {
        setHasStableIds(true)

        innerOnItemClickListener = { item, position ->
            if (selectedPosition != position) {
                // Both rows are notified so that the old one is redrawn unselected and the new one
                // selected; the outer callback runs after the selection is already updated.
                val lastSelectedPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(lastSelectedPosition)
                notifyItemChanged(selectedPosition)
                onItemClickListener(item, position)
            }
        }
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val binding = ItemTrainRecordDetailEncourageCoachPointBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, binding, innerOnItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val item = data[position]
            holder.setData(item, selectedPosition == position)
        } catch (ignored: Exception) {

        }

    }

    class ItemViewHolder(context: Context, val viewBinding: ItemTrainRecordDetailEncourageCoachPointBinding, onItemClickListener: (item: WatchRecordRewardPointResp, position: Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        private var item: WatchRecordRewardPointResp? = null

        init {
            itemView.setOnClickListener {
                item?.let {
                    // Uses adapterPosition at click time, so the position matches the row's
                    // current place, not the position it had when it was bound.
                    onItemClickListener(it, adapterPosition)
                }
            }
        }

        fun setData(data: WatchRecordRewardPointResp, isSelected: Boolean) {
            item = data
            // Drives the row's selected view state. For example, a point value of 10 displays as
            // "10".
            itemView.isSelected = isSelected
            viewBinding.tvPoint.text = data.point.toString()
        }
    }
}
