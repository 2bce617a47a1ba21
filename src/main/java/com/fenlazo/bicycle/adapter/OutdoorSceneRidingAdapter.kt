/*
 * Renders one category's ride courses as rows with a cover image and a name plus duration, and
 * forwards a tapped course to the caller. OutdoorSceneRidingTypeAdapter creates one of these per
 * category row and shares its own list with it. The list here is therefore read by position on
 * each bind rather than copied.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseRealTimeRidingResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.databinding.ItemOutdoorSceneRidingCourseBinding

class OutdoorSceneRidingAdapter(
    private val context: Context,
    private val data: ArrayList<CourseRealTimeRidingResp>,
    private val onItemClickListener: (CourseRealTimeRidingResp) -> Unit) :
    BaseRecyclerAdapter<OutdoorSceneRidingAdapter.ItemViewHolder>(context,false) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemOutdoorSceneRidingCourseBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding, onItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
         // The list is indexed without a guard, so it must not shrink between the count query and
         // the bind unless the adapter is notified.
         val course = data[position]
        holder.setData(course)
    }
    class ItemViewHolder(context: Context, private val viewBinding: ItemOutdoorSceneRidingCourseBinding,
                         private val onItemClickListener: (CourseRealTimeRidingResp) -> Unit) :
        BaseViewHolder(context, viewBinding.root) {
        /**
         * Stays null until setData, so the click listener ignores taps on a row that has not been
         * bound.
         */
        private var course: CourseRealTimeRidingResp? = null
        init {
            itemView.setOnClickListener {
                course?.let {
                    onItemClickListener(it)
                }
            }
        }
        fun setData(data: CourseRealTimeRidingResp) {
            this.course = data
            viewBinding.ivCourseCover.loadImage(data.introPic)
            // Duration is in seconds, shown in minutes
            viewBinding.tvCourseName.text = data.courseName+" "+data.courseDuration/60+"min"
        }
    }
}
