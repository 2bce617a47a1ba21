/*
 * Shows a strip of plan days, each one seventh of the screen width less the 60dp margins, marking
 * today, training days and whether they are done, and which day is selected. The selection lives
 * in selectedPosition: the first bind picks today, a tap moves it unless look mode is on, and
 * notifyDataSetChanged(selectTime) moves it to a given day. todayPosition is found lazily while
 * items are counted, and getTodayInWeekStartPosition turns it into the index of that week's
 * Monday. Taps from holders go through an inner listener, which redraws the old and new rows
 * before the outer callback runs.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.DefattingPlanCalendarResp
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.Calendar
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemMainDefattingPlanDateBinding

// 瘦身方案首页[日期选择]
class HomeDefattingPlanDateAdapter(
        private val context: Context,
        private val data: ArrayList<DefattingPlanCalendarResp>,
        private val onItemClickListener: (position: Int, DefattingPlanCalendarResp) -> Unit) :
        BaseRecyclerAdapter<HomeDefattingPlanDateAdapter.ItemViewHolder>(context, false) {
    // 计算出viewpager实际的宽度，两边各预留出30dp
    private val parentWidth: Double = ScreenUtils.getScreenWidth(context).toDouble() * 1f -
            context.resources.getDimensionPixelOffset(R.dimen.dp_60).toDouble()

    init {
        setHasStableIds(true)
    }

    /**
     * Index of the entry whose planTime is today, or -1 while none is found.
     */
    var todayPosition: Int = -1

    override fun getAdapterItemCount(): Int {
        try {
            // The lookup repeats on every count while it is -1, so a list with no entry for today
            // is searched again each time; any exception from the lookup is dropped.
            if (todayPosition == -1) {
                todayPosition = data.indexOfFirst { TimeUtils.isToday(it.planTime) }
            }
        } catch (e: Exception) {
        }

        return data.size;
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        // Example: a 1080 px screen with dp_60 at 180 px gives 900 / 7 = 128.57, floored to 128 px
        // per item.
        val itemWidth = Math.floor(parentWidth / 7f).toInt() // 一周的时间，所以均分成7份，取整数

        return ItemViewHolder(context, ItemMainDefattingPlanDateBinding.inflate(mLayoutInflater, parent, false), innerOnItemClickListener, itemWidth)
    }

    /**
     * -1 until the first bind or tap. If no entry is today, the first-bind lookup stays -1, so no
     * row is drawn as selected and the lookup runs again on each bind.
     */
    var selectedPosition: Int = -1
    var firstLoadToScrollToday: Boolean = true

    /**
     * Look mode: the list shows a cached plan, which only holds its own day, so taps on a date are
     * ignored. Showing a freshly loaded plan through [notifyDataSetChanged] ends it.
     */
    private var look: Boolean = false

    fun setLook(look: Boolean) {
        this.look = look
    }

    // 内部点击监听
    private val innerOnItemClickListener = click@{ position: Int, result: DefattingPlanCalendarResp ->
        if (look) return@click
        // In look mode the tap is dropped: the selection stays and the outer listener is not
        // called. The field is set before both rows are redrawn so that their rebinds see the new
        // selection.
        val mLastSelectedPosition: Int = selectedPosition
        selectedPosition = position
        notifyItemChanged(mLastSelectedPosition)
        notifyItemChanged(selectedPosition)
        onItemClickListener.invoke(position, result)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            if (selectedPosition == -1) {
                selectedPosition = data.indexOfFirst { TimeUtils.isToday(it.planTime) } // 首次加载，选为当前日期
            }

            holder.setData(data[position], position == selectedPosition)
        } catch (e: Exception) {
        }
    }

    /**
     * 设置选中 日期
     */
    fun notifyDataSetChanged(selectTime: Long) {
        look = false
        // Overloads the no-argument notifyDataSetChanged: it leaves look mode, selects the entry
        // on the same day as selectTime, falls back to the first entry when none matches, then
        // rebinds every row.
        selectedPosition = data.indexOfFirst { TimeUtils.isSameDay(it.planTime, selectTime) }
        if (selectedPosition < 0) {
            selectedPosition = 0;
        }
        notifyDataSetChanged()
    }

    /**
     * 获取当前日历周开始日位置
     */
    fun getTodayInWeekStartPosition(): Int {
        val today = Calendar.getInstance() // 获取当前日期
        LogUtils.e("todayInWeekStartPosition", "${todayPosition} ")
        // Needs todayPosition to be a valid index. When no entry is today, the list start is used.
        if (todayPosition < 0) return 0
        // Sets selectedPosition to today as a side effect, but does not notify any row.
        today.timeInMillis = data[todayPosition].planTime
        selectedPosition = todayPosition // 选中当前日期
        var week = today.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 through Saturday as 7, so this gives days since Monday:
        // Monday 0, Wednesday 2, Sunday 6.
        week = if (week == Calendar.SUNDAY) 7 - 1 else week - 2;
        LogUtils.e("todayInWeekStartPosition", "weekday: ${today.get(Calendar.DAY_OF_WEEK)}, ${week}")
        // Example: todayPosition 10 on a Wednesday returns 10 - 2 = 8.
        return todayPosition - week // 获取本周开始日的位置
    }

    // ViewHolder
    class ItemViewHolder(private val context: Context, private val viewBinding: ItemMainDefattingPlanDateBinding, private val onItemClickListener: (position: Int, DefattingPlanCalendarResp) -> Unit, itemWidth: Int) :
            BaseViewHolder(context, viewBinding.root) {
        init {
            // Every holder gets the width worked out in onCreateAdapterViewHolder, so seven rows
            // fill the space between the margins.
            itemView.layoutParams.width = itemWidth // 计算后的宽度
            // 点击切换
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so it follows the row's current place;
                // taps before the first setData are ignored.
                item?.let { item // 判断数据是否已设置
                    -> onItemClickListener.invoke(adapterPosition, item)
                }
            }
        }

        private var item: DefattingPlanCalendarResp? = null
        private val weekStr = arrayOf("日", "一", "二", "三", "四", "五", "六")

        fun setData(data: DefattingPlanCalendarResp, isSelected: Boolean) {
            item = data
            // 缓存变量
            viewBinding.run {
                // 设置今天/星期几
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = data.planTime
                if (TimeUtils.isToday(data.planTime)) {
                    tvWeek.text = "今"
                    tvWeek.setTextColor(Color.parseColor("#FF000000"))
                } else {
                    // DAY_OF_WEEK minus one maps Sunday (1) to index 0; today shows "今" in place
                    // of its weekday.
                    tvWeek.text = weekStr[calendar.get(Calendar.DAY_OF_WEEK) - 1]
                    tvWeek.setTextColor(Color.parseColor("#52000000"))
                }
                // 设置日历天
                tvMonthDay.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
                // 判断该日是否已锻炼
                if (data.type == 1) { // 1训练日
                    // 判断是否训练结束
                    if (data.status == 2) { // 2:已完成
                        // The ?. calls skip either icon when the binding holds it as null.
                        ivTrainSuccess?.isVisible = true
                        ivTrainNotStarted?.isVisible = false
                    } else {
                        ivTrainSuccess?.isVisible = false
                        ivTrainNotStarted?.isVisible = true
                    }
                } else {
                    ivTrainSuccess?.isVisible = false
                    ivTrainNotStarted?.isVisible = false
                }
                // 判断是否选中的日期
                if (isSelected) { // 如果选中, 显示黑色背景 + 白色字体
                    btnSelectDate.delegate.setBackgroundColor(Color.parseColor("#FF0A0A0A"))
                    tvMonthDay.setTextColor(Color.parseColor("#FFFFFFFF"))
                } else {
                    btnSelectDate.delegate.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
                    // Unselected training days get a darker day number than other days.
                    if (data.type == 1) {
                        tvMonthDay.setTextColor(Color.parseColor("#A3000000"))
                    } else {
                        tvMonthDay.setTextColor(Color.parseColor("#52000000"))
                    }
                }
            }
        }
    }

}
