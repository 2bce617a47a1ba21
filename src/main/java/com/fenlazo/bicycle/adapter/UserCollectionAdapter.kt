/*
 * Shows the user's collected courses as rows with a cover image, coach avatar, publish time,
 * course name and course details. Each holder binds one CourseCollectResp in setData. Taps on the
 * row, the collect button and the coach avatar share one listener, and onViewClick sorts them out
 * by view id. A coach tap opens coach details, a collect tap calls the caller's lambda with the
 * position and item, and any other tap opens the course details.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenlazo.bicycle.ui.coach.CoachDetailActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseCollectResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.text.SimpleDateFormat

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserCourseCollectionBinding

class UserCollectionAdapter constructor(
    private val activity: Activity,
    private val data: ArrayList<CourseCollectResp>,
    private val onCollectClickListener: (Int, CourseCollectResp) -> Unit
) : BaseRecyclerAdapter<UserCollectionAdapter.ItemViewHolder>(activity,false) {
    /**
     * Created on first use, the first time a holder is inflated.
     */
    private val layoutInflater by lazy { LayoutInflater.from(activity) }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            activity,
            ItemUserCourseCollectionBinding.inflate(layoutInflater, parent, false),
            onCollectClickListener
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        val d = data[position]
        holder.setData(d)
    }

    /**
     * Item ids are the positions themselves, so an item's id changes whenever the list is
     * reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    class ItemViewHolder constructor(
        private val activity: Activity,
        private val viewBinding: ItemUserCourseCollectionBinding,
        private val onCollectClickListener: (Int, CourseCollectResp) -> Unit
    ) : BaseViewHolder(activity, viewBinding.root) {
        /**
         * Each holder has its own formatter, which prints the month and day, then two spaces, then
         * the 24-hour time.
         */
        private val courseTimeFormat = SimpleDateFormat("MM/dd  HH:mm")
        private var data: CourseCollectResp? = null

        /**
         * The listeners are attached once per holder; later binds only swap data, which the click
         * handler reads at the moment of the tap.
         */
        init {
            viewBinding.run {
                itemView.setOnClickListener(mOnClickListener)
                btnCollect.setOnClickListener(mOnClickListener)
                ivCoach.setOnClickListener(mOnClickListener)
            }
        }

        fun setData(item: CourseCollectResp) {
            this.data = item
            viewBinding.run {
                ivCourseCover.loadImage(item.videoListPic)
                ivCoach.loadImage(item.coachPic, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                tvCoachName.text = item.coachName
                tvCoachInfo.text = "发布于："+ courseTimeFormat.format(item.beginTime)
                tvCourseName.text = item.courseName
                // Level, duration and visit count are joined with two spaces each.
                tvCourseInfo.text =
                    "${item.courseLevel}  ${item.druation}分钟  ${item.videoVisited}人参与"
                // Only a courseType of "2" shows the ivCourseFree badge.
                if(item.courseType == "2"){
                    ivCourseFree.visibility = View.VISIBLE
                }else{
                    ivCourseFree.visibility = View.GONE
                }
                // Heart-rate mode is checked first, so a course flagged for both modes shows the
                // heart-rate label.
                if (item.isHeartTrainMode){
                    tvHeartRateCourse?.visibility = View.VISIBLE
                    tvHeartRateCourse.text = "心率指导"
                }else if (item.isPowerTrainMode){
                    tvHeartRateCourse?.visibility = View.VISIBLE
                    tvHeartRateCourse.text = "功率指导"
                }else{
                    tvHeartRateCourse?.visibility = View.GONE
                }
            }

        }

        override fun onViewClick(v: View) {
            // Taps before the first bind do nothing; views other than the coach avatar and collect
            // button, including the row itself, open the course details.
            data?.let {
                if (v.id == R.id.ivCoach) {
                    CoachDetailActivity.startActivity(activity, it.coachId,it.coachStatus)
                } else if (v.id == R.id.btnCollect) {
                    onCollectClickListener(adapterPosition, it)
                } else {
                    CourseDetailActivity.startActivity(activity, it.courseId)
                }
            }
        }
    }
}
