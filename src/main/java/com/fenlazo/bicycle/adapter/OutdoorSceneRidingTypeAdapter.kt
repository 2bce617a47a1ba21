/*
 * Shows outdoor ride categories, each with a cover that expands a nested list of its courses. Each
 * ItemViewHolder owns a private list and an OutdoorSceneRidingAdapter built on that same list.
 * Binding a category clears and refills the list in place, then notifies the inner adapter. Course
 * taps from the inner list go straight to the onItemClickListener given to this adapter.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseRealTimeRidingResp
import com.fenlazo.support.api.resp.CourseRealTimeRidingTypeResp
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import java.util.ArrayList
import lorlavex.yesoulmobile.databinding.ItemOutdoorSceneRidingTypeBinding

class OutdoorSceneRidingTypeAdapter(
    private val context: Context,
    private val data: ArrayList<CourseRealTimeRidingTypeResp>,
    private val onItemClickListener: (CourseRealTimeRidingResp) -> Unit
) :
    BaseRecyclerAdapter<OutdoorSceneRidingTypeAdapter.ItemViewHolder>(context, false) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemOutdoorSceneRidingTypeBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ItemViewHolder(context, viewBinding,onItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        val course = data[position]
        holder.setData(course)
    }

    class ItemViewHolder(private val context: Context, private val viewBinding: ItemOutdoorSceneRidingTypeBinding,
                         private val onItemClickListener: (CourseRealTimeRidingResp) -> Unit) :
        BaseViewHolder(context, viewBinding.root) {
        /**
         * This list is passed by reference to the inner adapter, which reads it on each bind, so
         * changes here show up once that adapter is notified.
         */
        private val data = ArrayList<CourseRealTimeRidingResp>()
        private val adapter = OutdoorSceneRidingAdapter(context,data,onItemClickListener)
        init {
            // Tapping the cover expands or collapses the course list
            viewBinding.layoutCover.setOnClickListener {
                if (viewBinding.rvCourse.visibility == View.VISIBLE) {
                    viewBinding.rvCourse.visibility = View.GONE
                } else {
                    viewBinding.rvCourse.visibility = View.VISIBLE
                }
            }
            viewBinding.rvCourse.adapter = adapter
            // Adding the decoration once per holder, rather than in setData, keeps another
            // decoration from being stacked on every rebind.
            viewBinding.rvCourse.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(16f),false,true,false,false))
        }
        fun setData(type: CourseRealTimeRidingTypeResp) {
            viewBinding.ivCover.loadImage(type.imageUrl)
            viewBinding.tvName.text = type.name
            // The name text is set, but the view is always hidden, so only the cover image
            // identifies the category.
            viewBinding.tvName.visibility = View.GONE
            data.clear()
            data.addAll(type.subCourses)
            // A full notify is used because the whole course list is replaced, with no diff
            // against the previous category's courses.
            adapter.notifyDataSetChanged()
        }
    }
}
