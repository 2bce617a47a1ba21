/*
 * Lists course effects as rows of name and remark, one row per entry of the list passed in. The
 * RecyclerView asks for the count, creates a holder around an inflated item binding, and binds
 * each position by passing its entry to the holder, which copies the two texts into the views.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseEffectResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemCourseDescriptionEffectBinding

class CourseDescriptionEffectAdapter(private val context: Context, private val data: ArrayList<CourseEffectResp>) :
    BaseRecyclerAdapter<CourseDescriptionEffectAdapter.ItemViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        val viewBinding = ItemCourseDescriptionEffectBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding)
    }

    /**
     * A failure while binding, for example an index past the end of the list, is ignored and
     * leaves the row as it was.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val item = data[position]
            holder.setData(item)
        } catch (ignored: Exception) {
        }
    }

    class ItemViewHolder(private val context: Context, private val viewBinding: ItemCourseDescriptionEffectBinding) :
        BaseViewHolder(context, viewBinding.root) {

        fun setData(item: CourseEffectResp) {
            viewBinding.apply {
                tvName.text = item.name
                tvRemark.text = item.remark
            }
        }
    }

}
