/*
 * Shows the coaches of a course filter as a single-choice list and tracks which row is picked.
 * Every created holder is a CoachViewHolder, which reports clicks by its adapter position. The
 * adapter stores that position as the selection, redraws all rows and then calls the listener
 * given to the constructor. Binding passes each coach and whether its position equals the
 * selection, which sets the photo border and the name colour. Callers may also set or clear the
 * selection directly.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCourseFilterCoachAllBinding
import lorlavex.yesoulmobile.databinding.ItemCourseFilterCoachNewBinding

class CourseFilterCoachNewAdapter(private val context: Context, private val data: ArrayList<CourseConditionV4Resp.Coach>,
                                  private val onItemClickListener: (position: Int) -> Unit) : BaseRecyclerAdapter<BaseViewHolder>(context, false) {
    /**
     * Index of the chosen row, or -1 when no row is chosen; each row compares its own position
     * with it.
     */
    private var selectedPosition = -1
    /**
     * The selection is stored and the rows redrawn before the outer listener runs, so
     * getSelectedPosition inside that callback already returns the clicked row.
     */
    private val innerOnItemClickListener: (Int) -> Unit = {
        selectedPosition = it
        notifyDataSetChanged()
        onItemClickListener(selectedPosition)
    }

    init {
        setHasStableIds(true)
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * The range is not checked. A value outside the list makes every row look unselected.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun setUnSelectedPosition() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getAdapterItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewBinding = ItemCourseFilterCoachNewBinding.inflate(mLayoutInflater, parent, false)
        return CoachViewHolder(context, viewBinding, innerOnItemClickListener)
    }

    /**
     * Binding errors for a coach row, such as a position past the end of the list, are swallowed
     * and leave the row unchanged.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is CoachViewHolder -> {
                try {
                    val item = data[position]
                    holder.setData(item, position == selectedPosition)
                } catch (ignored: Exception) {
                }
            }
            is FilterAllViewHolder -> {
                holder.setData(position == selectedPosition)
            }
        }

    }

    class CoachViewHolder(context: Context, private val viewBinding: ItemCourseFilterCoachNewBinding,
                          private val onItemClickListener: (position: Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {
        private val selectedKindTextColor = Color.parseColor("#1E1E1F")
        private val normalKindTextColor = Color.parseColor("#78787D")


        init {
            // adapterPosition is read when the click happens, so it gives the row's current place
            // rather than its place when the holder was created.
            itemView.setOnClickListener { onItemClickListener(adapterPosition) }
        }

        fun setData(item: CourseConditionV4Resp.Coach, isSelected: Boolean) {
            viewBinding.apply {
                tvCoachName.text = item.coachName
                // The entry carrying the filter-all id shows only its name. Its photo is hidden,
                // and neither border nor text colour is set for it.
                if (item.coachId == AppConstants.FILTER_ALL_ID) {
                    ivCoach.visibility = View.GONE
                } else {


                    if (isSelected) {
                        ivCoach.borderColor = selectedKindTextColor // 教练相框的颜色
                        tvCoachName.setTextColor(selectedKindTextColor) //教练的姓名颜色
                    } else {
                        ivCoach.borderColor = Color.WHITE
                        tvCoachName.setTextColor(normalKindTextColor)

                    }

                    ivCoach.visibility = View.VISIBLE
                    ivCoach.loadImage(item.coachPic, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                }
            }
        }
    }

    class FilterAllViewHolder(context: Context, private val viewBinding: ItemCourseFilterCoachAllBinding,
                              private val onItemClickListener: (position: Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {
        private val selectedKindTextColor = Color.parseColor("#1E1E1F")//选中时的字体颜色
        private val normalKindTextColor = Color.parseColor("#78787D") //正常的课程字体的颜色

        init {
            itemView.setOnClickListener { onItemClickListener(adapterPosition) }
        }

        fun setData(isSelected: Boolean) {
            viewBinding.apply {
                if (isSelected) {
                    // 不可用
                    tvFilterAll.isEnabled = false
                    tvFilterAll.setTextColor(selectedKindTextColor)
                } else {
                    // 可用
                    tvFilterAll.isEnabled = true
                    tvFilterAll.setTextColor(normalKindTextColor)
                }
            }
        }
    }

}
