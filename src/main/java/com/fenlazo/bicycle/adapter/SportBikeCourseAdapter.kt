/*
 * Drives a recycler list of bike courses through BaseRecyclerAdapter's count, create and bind
 * hooks. Each bind passes the course at that position to its ViewHolder, which fills the cover,
 * text labels and duration, and sets the tap that opens the course detail. The adapter reads data
 * directly, so changes to that list show only once the adapter is notified.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.databinding.ItemBikeCouseBinding

/**
 * The bike courses of the sport page: cover, title, coach, level and length in minutes. A tap
 * opens the course.
 */
class SportBikeCourseAdapter(
    val context: Context,
    val data: ArrayList<CourseResp>
) : BaseRecyclerAdapter<SportBikeCourseAdapter.ViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against parent without being attached, so the row gets the parent's layout
        // params and the recycler attaches it itself.
        return ViewHolder(context, ItemBikeCouseBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(data[position])
    }

    class ViewHolder(context: Context, val viewBinding: ItemBikeCouseBinding) :
        BaseViewHolder(context, viewBinding.root) {
        fun setData(course: CourseResp) {
            // The cover loads through Glide with the holder's context; a new into() on the same
            // ImageView replaces a load still running for the course the row showed before.
            Glide.with(mContext)
                .load(course.videoListPic)
                .into(viewBinding.ivCourseCover)
            viewBinding.tvCourseTitle.text = course.courseName
            viewBinding.tvCoach.text = course.coachName
            viewBinding.tvLevel.text = course.levelCode
            viewBinding.tvLevelName.text = course.levelName
            // Whole minutes, truncated.
            viewBinding.tvCourseDuration.text = "${course.duration / 60}"
            // The listener is set again on every bind, so a recycled row opens the course it now
            // shows, not the one it was bound to before.
            viewBinding.root.setOnClickListener {
                CourseDetailActivity.startActivity(mContext, course)
            }
        }
    }
}
