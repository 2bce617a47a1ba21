/*
 * Draws one bar per training day in a horizontal chart, where exactly one matching row is drawn as
 * selected. The adapter owns selectedPosition. After the backing list changes, the caller must
 * invoke onDataSetChanged, which recomputes maxCalorie, moves the selection to the last item and
 * rebinds every row. A tap in a holder sends its adapterPosition to innerOnItemClickListener,
 * which stores the new selection, redraws all rows and only then notifies the caller's listener.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.ArrayList

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TrainingSummaryDay
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserTrainDataStatisticsBinding

class TrainDataStatisticsDayAdapter(
    private val context: Context,
    private val data: ArrayList<TrainingSummaryDay>,
    private val onItemClickListener: (position: Int) -> Unit
) : BaseRecyclerAdapter<TrainDataStatisticsDayAdapter.ItemViewHolder>(context, false) {
    /**
     * Holds 2 only until the first onDataSetChanged call; after that it points at the last row or
     * at a tapped row.
     */
    var selectedPosition = 2
        private set

    init {
        setHasStableIds(true)
    }

    /**
     * Largest totalCalorie in the list, reset to 0.0 before each scan, so a list of all-negative
     * or empty values leaves it at 0.0.
     */
    private var maxCalorie = 0.0
    fun onDataSetChanged() {
        maxCalorie = 0.0
        data.forEachIndexed { _, item ->
            if (item.totalCalorie > maxCalorie) {
                maxCalorie = item.totalCalorie
            }
        }
        // With n items the selection becomes n - 1. For example, 7 days select index 6, while an
        // empty list gives -1, so no row is highlighted.
        if (data.size >= 2) {
            selectedPosition = data.size - 1
        } else {
            selectedPosition = data.size - 1
        }
        notifyDataSetChanged()
    }

    override fun getAdapterItemCount() = data.size.takeIf { it > 0 } ?: 0

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemUserTrainDataStatisticsBinding.inflate(mLayoutInflater, parent, false)
        // Holders receive the inner listener rather than the caller's, so the selection is updated
        // before the caller hears of the tap.
        return ItemViewHolder(context, binding, innerOnItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position], maxCalorie, position == selectedPosition)
    }

    /**
     * Rebinding every row is what clears the highlight from the previously selected bar.
     */
    private val innerOnItemClickListener: (Int) -> Unit = {
        val oldPosition = this@TrainDataStatisticsDayAdapter.selectedPosition
        this@TrainDataStatisticsDayAdapter.selectedPosition = it
        notifyDataSetChanged()
        onItemClickListener.invoke(it)
    }

    class ItemViewHolder(
        val context: Context,
        val viewBinding: ItemUserTrainDataStatisticsBinding,
        val onItemClickListener: (Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {
        private val dayDateFormat = SimpleDateFormat("MM/dd")
        private val selectedTextColor = Color.WHITE
        private val normalTextColor = Color.parseColor("#FFD0C3")
        fun setData(item: TrainingSummaryDay, maxCaloie: Double, isSelected: Boolean) {
            with(viewBinding) {
                // Bar value is offset by 120 and capped at the bar maximum of 2120
                val progress = if (item.totalCalorie.toInt() + 120 > 2120) 2120 else item.totalCalorie.toInt() + 120
                tvChart.isSelected = isSelected
                // Both bars share the same max and progress, so switching which one is visible
                // keeps the bar height unchanged.
                pb.setMax(2120)
                pbSelected.setMax(2120)
                if (isSelected) {
                    tvChart.setTextColor(selectedTextColor)
                    pb.setVisibility(View.GONE)
                    pbSelected.setVisibility(View.VISIBLE)
                } else {
                    tvChart.setTextColor(normalTextColor)
                    pb.setVisibility(View.VISIBLE)
                    pbSelected.setVisibility(View.GONE)
                }
                pb.setProgress(progress)
                pbSelected.setProgress(progress)
                // Today's bar is labelled with a string resource; other days show month/day, such
                // as 03/15.
                if (TimeUtils.isToday(item.trainingDate)) {
                    tvChart.setText(mContext.getString(R.string.today))
                } else {
                    tvChart.setText(dayDateFormat.format(item.trainingDate))
                }
                // The listener is re-attached on every bind; the holder handles the tap itself
                // through onViewClick.
                itemView.setOnClickListener(this@ItemViewHolder)
            }
        }

        override fun onViewClick(v: View) {
            onItemClickListener.invoke(adapterPosition)
        }
    }
}
