/*
 * Shows at most the first two collected courses on the home screen, each row with cover, coach,
 * level, duration and a participant count. The row and its collect button share the holder's click
 * listener, and onViewClick tells them apart by view id. The button hands the position and course
 * to onCollectClickListener; any other click logs an event and opens CourseDetailActivity.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseCollectResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemHomeCollectedCourseBinding

class HomeCollectCourseAdapter(
    private val activity: Activity,
    private val data: ArrayList<CourseCollectResp>,
    private val onCollectClickListener: ((Int, CourseCollectResp) -> Unit)
) : BaseRecyclerAdapter<HomeCollectCourseAdapter.ItemViewHolder>(activity, false) {
    override fun getAdapterItemCount(): Int {
        // Caps the count at two, so any further entries in data are never bound; an empty list
        // gives zero rows.
        return if (data.size > 2)2 else data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            activity,
            ItemHomeCollectedCourseBinding.inflate(LayoutInflater.from(activity), parent, false),
            onCollectClickListener
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }
    /**
     * Each item's ID equals its position, so IDs stay distinct but follow the slot rather than the
     * course.
     */
    override fun getItemId(position: Int): Long {
        // 指定position对应的ItemView的ID
        return position.toLong() * 1
    }
    class ItemViewHolder(
        private val activity: Activity,
        private val viewBinding: ItemHomeCollectedCourseBinding,
        private val onCollectClickListener: ((Int, CourseCollectResp) -> Unit)
    ) : BaseViewHolder(activity, viewBinding.root) {

        init {
            itemView.setOnClickListener(mOnClickListener)
            viewBinding.btnCollect.setOnClickListener(mOnClickListener)
            // The checked collect image is set once at creation and never changed on bind, so
            // every row shows it.
            viewBinding.btnCollect.setImageResource(R.mipmap.ic_main_course_collect_checked)
        }

        /**
         * Null until setData runs; onViewClick does nothing while it is null.
         */
        private var data: CourseCollectResp? = null

        fun setData(item: CourseCollectResp) {
            data = item
            viewBinding.ivCourseCover.loadImage(item.videoIndexPic)
            viewBinding.tvCourseName.text = item.courseName
            viewBinding.tvCourseCategory.text = item.coachName
            viewBinding.tvCourseLevelCode.text = item.courseLevel
            viewBinding.tvCourseLevelName.text = item.courseLevelName
            viewBinding.tvCourseDuration.text = item.druation.toString()
            // The visit count is formatted by AppNumValueUtils and followed by the 人参与 suffix.
            viewBinding.tvCourseJoinCount.text =
                AppNumValueUtils.getVideoVisitedtring(item.videoVisited) + "人参与"
        }

        override fun onViewClick(v: View) {
            data?.let { data ->
                when (v.id) {
                    R.id.btnCollect -> {
                        onCollectClickListener.invoke(adapterPosition, data)
                    }

                    else -> {
                        // The event label includes the courseId and is recorded before the detail
                        // screen starts.
                        LorlavexEventUtils.addButtonClickEvent("首页-收藏课-${data.courseId}")
                        CourseDetailActivity.startActivity(activity, data.courseId)
                    }
                }
            }
        }
    }
}
