/*
 * Shows a list of course days as calendar cells, each with a weekday label (or "今天" for today) and
 * the day of the month, and one cell marked as selected. A click on a holder goes to
 * innerOnItemClickListener, which moves the selection, redraws the old and new cells, and then
 * calls the caller's listener. notifyDataChanged may move the selection to a day with courses
 * before it does a full refresh. selectedPosition is shared by click handling, binding and that
 * refresh.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Calendar
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseLiveConditionResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemCourseScheduleCalendarBinding

class CourseScheduleCalendarAdapter(
    private val context: Context,
    private val data:ArrayList<CourseLiveConditionResp>,
    private val onItemClickListener:(position:Int)->Unit
):BaseRecyclerAdapter<CourseScheduleCalendarAdapter.ItemViewHolder>(context, false) {


    init {
        // RecyclerView only accepts this before observers are registered, so it is set during
        // construction.
        setHasStableIds(true)
    }

    /**
     * This is an index into data. It starts at 0 and is not checked against data.size.
     */
    private var selectedPosition = 0

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Unlike a click, this does not call onItemClickListener. Both the old and the new cell are
     * redrawn so the highlight moves, and any exception is swallowed.
     */
    fun setSelectedPosition(position:Int){
        try {
            val prePosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(prePosition)
            notifyItemChanged(position)
        }catch (e:Exception){
        }
    }

    fun getSelectedPosition():Int{
        return selectedPosition
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    /**
     * Both cells are redrawn before the outside listener runs, so that listener already sees the
     * new value from getSelectedPosition.
     */
    private val innerOnItemClickListener = l@{position:Int->
        val prePosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(prePosition)
        notifyItemChanged(selectedPosition)
        onItemClickListener(position)
    }

    // If the selected day has no course, selects the first day from index 2 on that has one
    fun notifyDataChanged(){
        try {
            // If selectedPosition is out of range, this throws and the catch skips the search, but
            // the full refresh below still happens. If no day from index 2 on has a course, the
            // selection stays where it is.
            val item = data[selectedPosition]
            if(!item.hasCourse()){
                if(data.size>2){
                    for((position,i) in data.withIndex()){
                        if(position<2)
                            continue
                        if(i.hasCourse()){
                            selectedPosition = position
                            // The outside listener is called directly, without per-item notifies.
                            // The notifyDataSetChanged call below redraws every cell.
                            onItemClickListener(position)
                            break
                        }
                    }
                }
            }
        }catch (e:Exception) {
        }
        super.notifyDataSetChanged()
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemCourseScheduleCalendarBinding.inflate(layoutInflater,parent,false)
        return ItemViewHolder(context,viewBinding,innerOnItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position],position==selectedPosition)
    }

    class ItemViewHolder(private val context: Context, private val viewBinding: ItemCourseScheduleCalendarBinding, private val onItemClickListener: (position: Int) -> Unit):
        BaseViewHolder(context,viewBinding.root) {

        init {
            itemView.setOnClickListener {
                onItemClickListener(adapterPosition)
            }
        }

        private val weekStr = arrayOf("日","一","二","三","四","五","六")

        private val calendar = Calendar.getInstance()
        private val todayCalendar = Calendar.getInstance()

        fun setData(item:CourseLiveConditionResp, isSelected: Boolean){
            calendar.timeInMillis = item.courseDate
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes
            // weekStr. For example, Wednesday gives 4, then 3, then "三".
            val week = calendar.get(Calendar.DAY_OF_WEEK)-1
            // Only the day of the year is compared, against todayCalendar, which is set once when
            // the holder is created.
            if(calendar.get(Calendar.DAY_OF_YEAR)==todayCalendar.get(Calendar.DAY_OF_YEAR)){
                viewBinding.tvWeek.text = "今天"
            }else{
                try {
                    viewBinding.tvWeek.text = weekStr[week]
                }catch (e:Exception){
                }
            }
            if(isSelected){
                viewBinding.tvWeek.setTypeface(Typeface.DEFAULT_BOLD)
            }else{
                viewBinding.tvWeek.setTypeface(Typeface.DEFAULT)
            }

            viewBinding.tvDate.text = calendar.get(Calendar.DAY_OF_MONTH).toString()

            // This sets the selected view state of the item view.
            itemView.isSelected = isSelected
        }
    }
}
