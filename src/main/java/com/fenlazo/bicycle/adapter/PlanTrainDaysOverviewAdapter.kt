/*
 * Binds a list of plan calendar entries to day cells in a RecyclerView, one cell per entry in list
 * order. onCreateAdapterViewHolder makes a holder around an inflated ItemTrainDayOverviewBinding,
 * and onBindAdapterViewHolder hands each entry, together with the adapter-wide isFinish flag, to
 * ViewHolder.setData. setData then picks the card color, the status background and the label from
 * the entry's status, type and planTime.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.DefattingPlanCalendarResp
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemTrainDayOverviewBinding

class PlanTrainDaysOverviewAdapter(
    val context: Context,
    val data: List<DefattingPlanCalendarResp>,
    val isFinish: Boolean = false,
) : BaseRecyclerAdapter<PlanTrainDaysOverviewAdapter.ViewHolder>(context, false) {

    /**
     * One cell per entry; the adapter reads the list it was given, so the count follows that list.
     */
    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemTrainDayOverviewBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(context, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(data[position], isFinish)
    }

    class ViewHolder(context: Context, val viewBinding: ItemTrainDayOverviewBinding) :
        BaseViewHolder(context, viewBinding.root) {

        /**
         * Every branch writes both the card color and the label text, so a recycled holder never
         * keeps the previous entry's label. Status 2 wins over both type and date.
         */
        fun setData(item: DefattingPlanCalendarResp, isFinish: Boolean = false) {
            if (item.status == 2) {
                viewBinding.cardView.setCardBackgroundColor(Color.parseColor("#FF38CC6C"))
                viewBinding.tvDayStatus.setBackgroundResource(R.mipmap.ic_train_day_success)
                viewBinding.tvDayStatus.text = ""
            } else {
                // Removes the success icon that a recycled holder may still carry from an earlier
                // status 2 entry.
                viewBinding.tvDayStatus.background = null
                if (item.type == 1) {
                    viewBinding.cardView.setCardBackgroundColor(Color.parseColor("#FF38CC6C"))
                    // When isFinish is true the "今" label never appears, so today's cell in a
                    // finished plan looks like any other day of the same type.
                    if (TimeUtils.isToday(item.planTime) && !isFinish) {
                        viewBinding.tvDayStatus.text = "今"
                        viewBinding.tvDayStatus.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        viewBinding.tvDayStatus.text = ""
                    }
                } else {
                    viewBinding.cardView.setCardBackgroundColor(Color.parseColor("#FFE0DFDF"))
                    // Example: an entry with type 0 and planTime today shows the second card color
                    // with "今" while isFinish is false; the same entry with isFinish true shows
                    // "休".
                    if (TimeUtils.isToday(item.planTime) && !isFinish) {
                        viewBinding.tvDayStatus.text = "今"
                        viewBinding.tvDayStatus.setTextColor(Color.parseColor("#FF505050"))
                    } else {
                        viewBinding.tvDayStatus.text = "休"
                        viewBinding.tvDayStatus.setTextColor(Color.parseColor("#FFABA6A6"))
                    }
                }
            }
        }
    }

}
