/*
 * Shows course kinds as a list of tappable labels and highlights each row whose id is in a set of
 * selected ids. Taps never change that set: a tap hands the row's bound item to the caller's
 * callback. The set changes only through setSelectedKind or removeSelectedKind, and both redraw
 * every row.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCourseKindBinding

class CourseFilterKindAdapter(
    private val context: Context,
    private val data: ArrayList<CourseConditionV4Resp.Classes>,
    private val onItemClickListener: (CourseConditionV4Resp.Classes) -> Unit
) : BaseRecyclerAdapter<CourseFilterKindAdapter.CourseKindViewHolder>(context,false) {
    /**
     * Ids of the selected kinds. The setters below keep at most one entry, and rows are matched
     * against it by id, not by position.
     */
    val selectedKindData = arrayListOf<Int>()

    override fun getAdapterItemCount(): Int = data.size

    fun removeSelectedKind()
    {
        selectedKindData.clear()
        notifyDataSetChanged()
    }

    /**
     * Selects the kind whose id matches the given text and returns that kind's index in data. It
     * returns 0 when the text is null or empty, or when no id matches. Example: with ids [3, 12],
     * "12" stores 12 and returns 1.
     */
    fun setSelectedKind(selectedKindId:String?) : Int
    {
        if (!TextUtils.isEmpty(selectedKindId)) {
            try {
                selectedKindData.clear()
                // The set is cleared before parsing, so a non-numeric id leaves nothing selected.
                // The parse error is swallowed.
                val num = Integer.parseInt(selectedKindId)
                selectedKindData.add(num)
                notifyDataSetChanged()
            }catch (e:Exception){}

            // Ids are compared as strings, so this search still runs when parsing failed.
            data.forEachIndexed { index, classes ->
                if (TextUtils.equals(selectedKindId,classes.id.toString())) {
                    notifyDataSetChanged()
                    return index
                }
            }
            return 0
        } else {
            selectedKindData.clear()
            notifyDataSetChanged()
            return 0
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): CourseKindViewHolder {
        val binding = ItemCourseKindBinding.inflate(mLayoutInflater, parent, false)
        return CourseKindViewHolder(context, binding, onItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: CourseKindViewHolder, position: Int) {
        try {
            val item = data[position]
            // A row counts as selected when its item id is in the selected set.
            holder.setData(item, selectedKindData.contains(item.id))
        } catch (e: Exception) {
        }
    }

    class CourseKindViewHolder(private val context: Context, private val viewBinding: ItemCourseKindBinding, private val onItemClickListener: (CourseConditionV4Resp.Classes) -> Unit) :
        BaseViewHolder(context,viewBinding.root) {
        /**
         * Set on each bind, so a tap before the first bind does nothing.
         */
        private var item: CourseConditionV4Resp.Classes? = null

        init {
            itemView.setOnClickListener {
                item?.let { item ->
                    onItemClickListener(item)
                }
            }
        }

        private val selectedKindTextColor = ContextCompat.getColor(context, R.color.white)
        private val normalKindTextColor = Color.parseColor("#78787D")

        fun setData(item: CourseConditionV4Resp.Classes, isSelected: Boolean) {
            this.item = item
            viewBinding.tvName.text = item.name
            viewBinding.tvName.isSelected = isSelected
            // Selected rows get white text and a disabled label, and other rows get grey text and
            // an enabled label, so a recycled holder always ends up in one known state.
            if (isSelected) {
                viewBinding.tvName.setTextColor(selectedKindTextColor)
                viewBinding.tvName.isEnabled = false
            } else {
                viewBinding.tvName.isEnabled = true
                viewBinding.tvName.setTextColor(normalKindTextColor)
            }
        }
    }
}
