/*
 * Binds each CourseResp in the list to a course card. The adapter reports the list size, inflates
 * one binding per holder, and hands the course at a position to the holder's setData, which fills
 * the text, cover, tags and collect icon. The holder keeps the course it last bound, so its click
 * handling always acts on the course the card now shows. The card and the collect button share one
 * listener wired once in init, and onViewClick tells them apart by view id.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.widget.CourseListRootView
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCoachDetailCourseBinding

/**
 * Lists a coach's courses. Tapping the card opens the course detail screen, and tapping the
 * collect button calls onCollectClickListener with the course and CLICK_TYPE_COLLECT. An empty list
 * shows the placeholder image and text passed to the base class.
 */
class CoachCourseListAdapter(
    private val activity: Activity,
    private val data: ArrayList<CourseResp>,
    private val onCollectClickListener: (item: CourseResp, type: Int) -> Unit,
) : BaseRecyclerAdapter<CoachCourseListAdapter.ItemViewHolder>(activity, R.mipmap.ic_empty_course_live_list, "往期课准备中") {

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemCoachDetailCourseBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ItemViewHolder(activity, binding, onCollectClickListener)
    }

    /**
     * Any exception while binding, such as an index past the end of data, is swallowed, so the row
     * keeps whatever the recycled holder showed before.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
            //do nothing
        }
    }

    /**
     * The id is the position as a Long; position 3 gives id 3.
     */
    override fun getItemId(position: Int): Long = position.toLong() * 1L

    companion object {
        /**
         * Click type of a course's main button (join or watch); the collect button reports
         * CourseListRootView.CLICK_TYPE_COLLECT.
         */
        const val COURSE_ADAPTER_BTN_CLICK = 0
    }

    class ItemViewHolder(
        private val activity: Activity,
        private val viewBinding: ItemCoachDetailCourseBinding,
        private val onCollectClickListener: (item: CourseResp, type: Int) -> Unit,
    ) : BaseViewHolder(activity, viewBinding.root) {
        /**
         * The course bound last; it stays null until setData runs, and onViewClick does nothing
         * while it is null.
         */
        private var data: CourseResp? = null

        /**
         * Both clickable views use the base holder's listener, so onViewClick must check the view
         * id to tell a collect tap from a card tap.
         */
        init {
            itemView.setOnClickListener(mOnClickListener)
            itemView.isFocusable = true
            viewBinding.btnCollect.setOnClickListener(mOnClickListener)
        }

        /**
         * One formatter per holder; it prints month/day, two spaces, then 24-hour time, using the
         * default locale and time zone.
         */
        private val courseTimeFormat = SimpleDateFormat("MM/dd  HH:mm")
        /**
         * Every conditional view gets both its shown and hidden state set here, so a recycled card
         * carries nothing over from an earlier course. Times are in milliseconds: begin 0 and end
         * 2,700,000 give "45" minutes, and integer division drops any partial minute.
         */
        fun setData(course: CourseResp) {
            this.data = course
            viewBinding.tvKindName.text = course.courseName
            viewBinding.tvCourseLevelCode.text = course.levelCode
            viewBinding.tvWatchCount.text = "${course.videoVisited}"
            viewBinding.ivCourseCover.loadImage(course.videoListPic)
            // A courseKindType of 5 hides the start time; any other value shows it.
            if (course.courseKindType == 5) {
                viewBinding.tvCourseTime.visibility = View.GONE
            } else {
                viewBinding.tvCourseTime.visibility = View.VISIBLE
            }
            // duration in minutes
            viewBinding.tvCourseDuration.text = "${(course.endTime - course.beginTime) / 1000 / 60}"
            viewBinding.tvCourseTime.text = courseTimeFormat.format(course.beginTime)
            viewBinding.tvCourseCoachName.text = course.coachName
            if (course.isHeartTrainMode) {
                viewBinding.tvCourseModeHeart.visibility = View.VISIBLE
            } else {
                viewBinding.tvCourseModeHeart.visibility = View.GONE
            }

            // Comparing with true makes a null isVipCourse count as not VIP, so the free badge
            // shows.
            if (course.isVipCourse == true){
                viewBinding.ivCourseFree.isGone = true
            }else{
                viewBinding.ivCourseFree.isVisible = true
            }

            // The heart-rate label takes priority when both the heart-rate and power flags are
            // set; with neither flag set, the label view is hidden.
            if (course.isHeartTrainMode){
                viewBinding.tvHeartRateCourse?.isVisible = true
                viewBinding.tvHeartRateCourse.text = "心率指导"
            }else if (course.isPowerTrainMode){
                viewBinding.tvHeartRateCourse?.isVisible = true
                viewBinding.tvHeartRateCourse.text = "功率指导"
            }else{
                viewBinding.tvHeartRateCourse?.isGone = true
            }

            if (course.isCollected) {
                viewBinding.btnCollect.setImageResource(R.mipmap.ic_main_course_collect_checked)
            } else {
                viewBinding.btnCollect.setImageResource(R.mipmap.ic_main_course_collect_normal)
            }
        }

        /**
         * With a course bound, the collect button reports it with CLICK_TYPE_COLLECT, and any
         * other clicked view opens the course detail screen for it.
         */
        override fun onViewClick(v: View) {
            data?.let {
                if (v.id == R.id.btnCollect) {
                    onCollectClickListener.invoke(it, CourseListRootView.CLICK_TYPE_COLLECT)
                } else {
                    CourseDetailActivity.startActivity(activity, it)
                }
            }
        }

    }
}
