/*
 * Draws one bar per week in a horizontal chart, where the one matching row is drawn as selected.
 * After the list changes, the caller must invoke onDataSetChanged, which recomputes maxCalorie,
 * selects the last row and rebinds all rows. A holder tap sends adapterPosition to
 * innerOnItemClickListener, which stores it as selectedPosition, redraws every row and then calls
 * the caller's listener. Each bar is labelled either with a this-week string or with its begin and
 * end dates.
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
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserTrainDataStatisticsBinding

class TrainDataStatisticsWeekAdapter(
    private val context: Context,
    private val data: ArrayList<TrainingSummaryWeek>,
    private val onItemClickListener: (position: Int) -> Unit
) : BaseRecyclerAdapter<TrainDataStatisticsWeekAdapter.ItemViewHolder>(context, false) {
    /**
     * Holds 2 only until the first onDataSetChanged call or tap replaces it.
     */
    var selectedPosition = 2
        private set

    init {
        setHasStableIds(true)
    }

    /**
     * Largest totalCalorie from the latest scan, reset to 0.0 first.
     */
    private var maxCalorie = 0.0
    fun onDataSetChanged() {
        maxCalorie = 0.0
        data.forEachIndexed { _, item ->
            if (item.totalCalorie > maxCalorie) {
                maxCalorie = item.totalCalorie
            }
        }
        // For example, 8 weeks select index 7; an empty list gives -1, so no row shows as
        // selected.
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
        // Holders report taps to the inner listener, so the selection is updated before the caller
        // is told.
        return ItemViewHolder(context, binding, innerOnItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position], maxCalorie, position == selectedPosition)
    }

    /**
     * A full rebind is needed so that the old selected row loses its highlight.
     */
    private val innerOnItemClickListener: (Int) -> Unit = {
        val oldPosition = this@TrainDataStatisticsWeekAdapter.selectedPosition
        this@TrainDataStatisticsWeekAdapter.selectedPosition = it
        notifyDataSetChanged()
        onItemClickListener.invoke(it)
    }

    class ItemViewHolder(
        private val context: Context,
        private val viewBinding: ItemUserTrainDataStatisticsBinding,
        private val onItemClickListener: (Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {
        private val dayDateFormat = SimpleDateFormat("MM/dd")
        private val selectedTextColor = Color.WHITE
        private val normalTextColor = Color.parseColor("#FFD0C3")

        init {
            // Every week column is given the same fixed width when the holder is created.
            itemView.layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_75)
        }

        fun setData(item: TrainingSummaryWeek, maxCaloie: Double, isSelected: Boolean) {
            with(viewBinding) {
                // Bar value is offset by 600 and capped at the bar maximum of 10600
                val progress = if (item.totalCalorie.toInt() + 600 > 10600) 10600 else item.totalCalorie.toInt() + 600
                tvChart.isSelected = isSelected
                // Both bars share max and progress, so swapping visibility keeps the same bar
                // height.
                pb.setMax(10600)
                pbSelected.setMax(10600)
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
                val currentTime = LorlavexSystem.currentTimeMillis()
                // Both comparisons are strict, so a time exactly equal to beginDate or endDate
                // falls through to the date-range label.
                if (item.beginDate < currentTime && currentTime < item.endDate) {
                    tvChart.setText(R.string.train_data_statistics_this_week)
                } else {
                    // A past week reads as a month/day range, such as 03/04-03/10, using the same
                    // MM/dd pattern for both ends.
                    tvChart.setText(
                        dayDateFormat.format(item.beginDate)
                            .plus("-")
                            .plus(dayDateFormat.format(item.endDate))
                    )
                }
                // The click listener is attached again on every bind, and taps go to onViewClick.
                itemView.setOnClickListener(this@ItemViewHolder)
            }
        }

        override fun onViewClick(v: View) {
            onItemClickListener.invoke(adapterPosition)
        }
    }
}
