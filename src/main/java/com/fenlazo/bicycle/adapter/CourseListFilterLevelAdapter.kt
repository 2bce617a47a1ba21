/*
 * Shows course levels as a single-choice list where the choice is held as a row position. Each tap
 * goes through the internal listener, which stores the position, redraws every row and calls the
 * caller's callback. When a row is bound, it is marked if its position equals the stored one.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCourseKindBinding

class CourseListFilterLevelAdapter(
    private val context: Context,
    private val data: ArrayList<CourseConditionV4Resp.Level>,
    private val onItemClickListener: (Int) -> Unit
) : BaseRecyclerAdapter<CourseListFilterLevelAdapter.CourseKindViewHolder>(context, false) {
    /**
     * 0 by default, so the first row starts selected.
     */
    private var selectedPosition = 0

    init {
        this.setHasStableIds(true)
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        this.notifyDataSetChanged()
    }

    private val innerOnItemClickListener: (Int) -> Unit = { position ->
        try {
            this.setSelectedPosition(position)
            this.notifyDataSetChanged()
            this.onItemClickListener(position)
        } catch (e: Exception) {
        }
    }

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CourseKindViewHolder {
        val binding = ItemCourseKindBinding.inflate(mLayoutInflater, parent, false)
        return CourseKindViewHolder(context, binding, innerOnItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: CourseKindViewHolder, position: Int) {
        try {
            val item = data[position]
            // Matching is by position, so if data is reordered while selectedPosition stays the
            // same, the highlight lands on a different item.
            holder.setData(item, position == selectedPosition)
        } catch (e: Exception) {
        }
    }

    class CourseKindViewHolder(private val context: Context, private val viewBinding: ItemCourseKindBinding, private val onItemClickListener: (Int) -> Unit) :
        BaseViewHolder(context,viewBinding.root) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is passed on without a -1 check. A tap while the holder has no
                // position therefore stores -1, and no row matches it.
                onItemClickListener(adapterPosition)
            }
        }

        private val selectedKindTextColor = ContextCompat.getColor(context, R.color.white)
        private val normalKindTextColor = Color.parseColor("#78787D")

        fun setData(item: CourseConditionV4Resp.Level, isSelected: Boolean) {
            // The FILTER_ALL_ID entry shows the all label, and any other level shows its code as
            // text.
            if (item.id == AppConstants.FILTER_ALL_ID) viewBinding.tvName.setText(R.string.all)
            else viewBinding.tvName.text = item.code.toString()
            viewBinding.tvName.isSelected = isSelected
            // Selected rows get white text and a disabled label, and others get grey text and an
            // enabled label.
            if (isSelected) {
                viewBinding.tvName.isEnabled = false
                viewBinding.tvName.setTextColor(selectedKindTextColor)
            } else {
                viewBinding.tvName.isEnabled = true
                viewBinding.tvName.setTextColor(normalKindTextColor)
            }
        }
    }
}
