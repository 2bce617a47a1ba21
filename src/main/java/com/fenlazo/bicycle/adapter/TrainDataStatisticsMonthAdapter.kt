/*
 * Draws one bar per month in a horizontal chart, where the one matching row is drawn as selected.
 * The adapter owns selectedPosition. After the list changes, the caller must invoke
 * onDataSetChanged, which recomputes maxCalorie, selects the last row and rebinds everything. A
 * tap in a holder passes adapterPosition to innerOnItemClickListener, which stores the selection,
 * redraws all rows and then forwards the position to the caller's listener.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.ArrayList

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TrainingSummaryWeek
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserTrainDataStatisticsBinding

class TrainDataStatisticsMonthAdapter(
    private val context: Context,
    private val data: ArrayList<TrainingSummaryWeek>,
    private val onItemClickListener: (position: Int) -> Unit
) : BaseRecyclerAdapter<TrainDataStatisticsMonthAdapter.ItemViewHolder>(context, false) {
    /**
     * Holds 2 only until onDataSetChanged or a tap replaces it.
     */
    var selectedPosition = 2
        private set

    init {
        setHasStableIds(true)
    }

    /**
     * Largest totalCalorie seen in the last scan; it starts from 0.0 on every call.
     */
    private var maxCalorie = 0.0
    fun onDataSetChanged() {
        maxCalorie = 0.0
        data.forEachIndexed { _, item ->
            if (item.totalCalorie > maxCalorie) {
                maxCalorie = item.totalCalorie
            }
        }
        // With n items the last row, n - 1, is selected; an empty list yields -1, which matches no
        // row.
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
        // The inner listener is passed so the selection changes before the caller's callback runs.
        return ItemViewHolder(context, binding, innerOnItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position], maxCalorie, position == selectedPosition)
    }

    /**
     * notifyDataSetChanged redraws every row, which moves the highlight off the previously
     * selected bar.
     */
    private val innerOnItemClickListener: (Int) -> Unit = {
        val oldPosition = this@TrainDataStatisticsMonthAdapter.selectedPosition
        this@TrainDataStatisticsMonthAdapter.selectedPosition = it
        notifyDataSetChanged()
        onItemClickListener.invoke(it)
    }

    class ItemViewHolder(
        private val context: Context,
        private val viewBinding: ItemUserTrainDataStatisticsBinding,
        private val onItemClickListener: (Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {
        /**
         * Formats beginDate as a two-digit year and two-digit month with literal characters
         * between them; it is used for every month except the current one.
         */
        private val dayDateFormat = SimpleDateFormat("yy年MM月")
        private val selectedTextColor = Color.WHITE
        private val normalTextColor = Color.parseColor("#FFD0C3")

        init {
            // Each month column gets a fixed width once, at construction; inflating with the
            // parent guarantees layoutParams is non-null here.
            itemView.layoutParams.width = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_75)
        }

        fun setData(item: TrainingSummaryWeek, maxCaloie: Double, isSelected: Boolean) {
            with(viewBinding) {
                // Bar value is offset by 1800 and capped at the bar maximum of 31800
                val progress = if (item.totalCalorie.toInt() + 1800 > 31800) 31800 else item.totalCalorie.toInt() + 1800
                tvChart.isSelected = isSelected
                // Both bars get identical max and progress, so toggling visibility changes only
                // the style, not the height.
                pb.setMax(31800)
                pbSelected.setMax(31800)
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
                // The current month shows a fixed string resource instead of a date.
                if (TimeUtils.isThisMonth(item.beginDate)) {
                    tvChart.setText(R.string.train_data_statistics_this_month)
                } else {
                    tvChart.setText(dayDateFormat.format(item.beginDate))
                }
                // The holder is re-registered as its own click listener on each bind, and it
                // routes the tap to onViewClick.
                itemView.setOnClickListener(this@ItemViewHolder)
            }
        }

        override fun onViewClick(v: View) {
            onItemClickListener.invoke(adapterPosition)
        }
    }
}
