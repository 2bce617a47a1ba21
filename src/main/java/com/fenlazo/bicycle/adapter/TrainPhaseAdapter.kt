/*
 * Fills one row per DefattingPlanCalendarResp in a training-plan timeline, showing the weekday,
 * the date and a course label. Each row is drawn only from its own entry, its position and the
 * current day: the adapter decides only whether the connecting line is shown, and the holder
 * handles the rest. The row whose planTime TimeUtils.isToday accepts shows the big point and the
 * top and bottom markers, and every other row hides them.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.DefattingPlanCalendarResp
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Calendar

import lorlavex.yesoulmobile.databinding.ItemTrainPhaseBinding

/**
 * 训练阶段展示adapter
 */
class TrainPhaseAdapter(val context: Context, val data: List<DefattingPlanCalendarResp>) : BaseRecyclerAdapter<TrainPhaseAdapter.ViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = ItemTrainPhaseBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding, context)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        val itemData = data[position]
        // The line is hidden only on the final row, so the timeline stops there; with 5 entries,
        // positions 0 to 3 show it and position 4 hides it.
        val isShowLine = position != (data.size - 1)
        holder.setData(itemData, isShowLine)
    }

    class ViewHolder(val viewBinding: ItemTrainPhaseBinding, val context: Context) : BaseViewHolder(context, viewBinding.root) {
        /**
         * Indexed by Calendar.DAY_OF_WEEK minus one, which runs from 1 for Sunday to 7 for
         * Saturday, so the array must start with Sunday.
         */
        private val weekStr = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        /**
         * Uses the default locale and time zone, so March 5 renders as "03月05日".
         */
        private val format = SimpleDateFormat("MM月dd日")

        fun setData(item: DefattingPlanCalendarResp, showLine: Boolean) {
            val c = Calendar.getInstance()
            c.timeInMillis = item.planTime
            // Every visibility is set in both branches because holders are recycled and would
            // otherwise keep the markers of an earlier row.
            if (TimeUtils.isToday(item.planTime)) {
                viewBinding.vBigPoint?.visibility = View.VISIBLE
                viewBinding.vTop?.visibility = View.VISIBLE
                viewBinding.vBottom?.visibility = View.VISIBLE
            } else {
                viewBinding.vBigPoint?.visibility = View.GONE
                viewBinding.vTop?.visibility = View.GONE
                viewBinding.vBottom?.visibility = View.GONE
            }
            // For example, a Monday gives DAY_OF_WEEK 2, which maps to index 1, "周一".
            viewBinding.tvWeekDay.text = weekStr[c.get(Calendar.DAY_OF_WEEK) - 1]
            viewBinding.tvDate.text = format.format(item.planTime)

            val tvCourseName = viewBinding.tvCourseName
            // Only type 1 shows the course name, in opaque black. Type 3 shows the leave-day
            // label. Type 2 and any unknown type show the rest-day label. All labels other than
            // type 1 are drawn in translucent black (alpha 0x3D).
            when (item.type) {
                1 -> {
                    tvCourseName.text = item.courseName
                    tvCourseName.setTextColor(Color.parseColor("#FF000000"))
                }
                2 -> {
                    tvCourseName.text = "休息日"
                    tvCourseName.setTextColor(Color.parseColor("#3D000000"))
                }
                3 -> {
                    tvCourseName.text = "请假日"
                    tvCourseName.setTextColor(Color.parseColor("#3D000000"))
                }
                else -> {
                    tvCourseName.text = "休息日"
                    tvCourseName.setTextColor(Color.parseColor("#3D000000"))
                }
            }

            if (showLine) {
                viewBinding.vLine?.visibility = View.VISIBLE
            } else {
                viewBinding.vLine?.visibility = View.GONE
            }
        }
    }
}
