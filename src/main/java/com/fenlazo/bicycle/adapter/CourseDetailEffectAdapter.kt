/*
 * Lists course effects as a name plus a progress bar for each entry, and draws the single
 * strongest effect with a second, separate bar. The maximum is not found during binding. A caller
 * updates the list and then calls notifyDataSetChangedAndGetMaxValue, which works out the value
 * and redraws. Each holder then compares its entry's value with that stored maximum.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseEffectResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemCourseDetailEffectBinding

class CourseDetailEffectAdapter(private val context: Context, private val data: ArrayList<CourseEffectResp>) :
    BaseRecyclerAdapter<CourseDetailEffectAdapter.ItemViewHolder>(context, false) {
    /**
     * This is the value that gets the highlighted bar. It starts at zero and is changed only by
     * notifyDataSetChangedAndGetMaxValue.
     */
    private var maxValue = 0 // 效果最好的value

    init {
        setHasStableIds(true)
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val viewBinding = ItemCourseDetailEffectBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val item = data[position]
            holder.setData(item, maxValue)
        } catch (ignored: Exception) {
        }
    }

    override fun getAdapterItemCount(): Int {
        return data?.size ?: 0
    }

    class ItemViewHolder(private val context: Context, private val viewBinding: ItemCourseDetailEffectBinding) :
        BaseViewHolder(context, viewBinding.root) {

        fun setData(item: CourseEffectResp, maxValue: Int) {
            viewBinding.apply {
                tvCourseEffectName.text = item.name
                // Both bars get the value so that either one can be shown; only their visibility
                // changes per row.
                pbCourseEffectValue.progress = item.value
                pbCourseEffectValueMax.progress = item.value

                if (item.value == maxValue) {
                    pbCourseEffectValue.visibility = View.GONE
                    pbCourseEffectValueMax.visibility = View.VISIBLE
                } else {
                    pbCourseEffectValue.visibility = View.VISIBLE
                    pbCourseEffectValueMax.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The maximum is stored only when exactly one entry holds it. With values 3, 7 and 5 it
     * becomes 7. With 7 and 7, or with an empty list, the previous value is kept, so rows are
     * compared against that older number.
     */
    fun notifyDataSetChangedAndGetMaxValue() {
        val max = data.maxByOrNull { it.value }
        val list = data.filter {
            max != null && it.value == max.value
        }
        if (max != null && list.size == 1) {
            maxValue = max.value
        }
        super.notifyDataSetChanged()
    }

}
