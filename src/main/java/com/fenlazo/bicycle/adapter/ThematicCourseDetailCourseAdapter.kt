/*
 * Binds a list of CourseResp entries to course rows in a RecyclerView and reports row taps back
 * through the onItemClickListener lambda given at construction. The row count comes from data
 * alone. The view type comes from the base class. A CourseViewHolder fills its binding from one
 * CourseResp. A FinishNoticeViewHolder is built only when the requested view type equals
 * ITEM_TYPE_FINISH_NOTICE. Course and finish counts are stored through setCourseNumAndFinishNum,
 * which rebinds the whole list.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemThematicCourseDetailCourseBinding

/**
 * 主题课程详情课程列表适配器
 *
 * @property activity Activity
 * @property data ArrayList<CourseResp>
 * @property onItemClickListener Function2<Int, CourseResp, Unit>
 */
class ThematicCourseDetailCourseAdapter(
    private val activity: Activity,
    private val data: ArrayList<CourseResp>,
    private val onItemClickListener: (Int, CourseResp) -> Unit
) : BaseRecyclerAdapter<BaseViewHolder>(activity, false) {

    private val ITEM_TYPE_FINISH_NOTICE = 1
    private val ITEM_TYPE_COURSE = 2


    private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)


    /**
     * 课程数量
     */
    private var courseNums: Int = 0
    /**
     * 已完成课程数量
     */
    private var finishNums: Int = 0

    /**
     * Stores both counts and calls notifyDataSetChanged, so every visible row is rebound.
     */
    fun setCourseNumAndFinishNum(courseNums: Int, finishNums: Int) {
        this.courseNums = courseNums
        this.finishNums = finishNums
        notifyDataSetChanged()
    }


    /**
     * Any view type other than ITEM_TYPE_FINISH_NOTICE, including ITEM_TYPE_COURSE, inflates a
     * course row. The row is created for the parent but not attached to it, and RecyclerView adds
     * it itself.
     */
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == ITEM_TYPE_FINISH_NOTICE) {
            FinishNoticeViewHolder(activity, parent)
        } else {
            val viewBinding = ItemThematicCourseDetailCourseBinding.inflate(layoutInflater, parent, false)
            CourseViewHolder(
                activity,
                viewBinding,
                onItemClickListener
            )
        }
    }

    override fun getAdapterItemViewType(position: Int): Int {
        return super.getAdapterItemViewType(position)
    }

    /**
     * There is one row per CourseResp in data, and an empty list gives zero rows.
     */
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    /**
     * Only course holders are bound. An exception from indexing data or from setData is caught and
     * ignored, so the row keeps whatever it showed before.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is CourseViewHolder) {
            try {
                val item = data[position]
                holder.setData(item)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 子项-完成提示
     */
    class FinishNoticeViewHolder(
       context:Context,
        parent: ViewGroup
    ) : BaseViewHolder(context, parent, R.layout.item_thematic_course_detail_course_finish) {

    }

    /**
     * 课程子项
     *
     * @property item CourseResp?
     * @property onItemClickListener Function2<Int, CourseResp, Unit>
     * @constructor
     */
    class CourseViewHolder(
        val activity: Activity,
        private val viewBinding: ItemThematicCourseDetailCourseBinding,
        val onItemClickListener: (Int, CourseResp) -> Unit
    ) : BaseViewHolder(activity, viewBinding.root) {

        /**
         * Holds the last bound course so a click can report it. It stays null until setData runs.
         */
        private var item: CourseResp? = null

        init {
            itemView.setOnClickListener(mOnClickListener)
        }

        /**
         * Every field the row shows is overwritten on each call, so a recycled holder does not
         * keep a previous course's text, free badge or mode label.
         */
        fun setData(data: CourseResp) {
            item = data
            viewBinding.tvCourseName.text = data.courseName
            viewBinding.tvCourseCategory.text = data.coachName
            viewBinding.tvCourseLevelCode.text = data.levelCode
            viewBinding.tvCourseLevelName.text = data.levelName
            viewBinding.tvCourseDuration.text = data.courseDurationMin.toString()
            viewBinding.ivCourseCover.loadImage(
                data.courseTopPic,
                R.mipmap.ic_course_package_course_loading,
                R.mipmap.ic_course_package_course_loading
            )

            //非vip课程显示免费标识
            if (data.isVipCourse) {
                viewBinding.ivCourseFree.visibility = View.GONE
            } else {
                viewBinding.ivCourseFree.visibility = View.VISIBLE
            }

            // Heart-rate mode is checked first. A course with both isHeartTrainMode and
            // isPowerTrainMode true shows the heart-rate guidance text, and with neither flag set
            // the label is hidden.
            if (data.isHeartTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.text = "心率指导"
            }else if (data.isPowerTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.text = "功率指导"
            } else {
                viewBinding.tvHeartRateCourse?.visibility = View.GONE
            }
        }

        /**
         * Reports the holder's current adapterPosition with the stored item. Taps that arrive
         * before setData has stored an item do nothing.
         */
        override fun onViewClick(v: View) {
            item?.let {
                onItemClickListener(adapterPosition, it)
            }
        }
    }
}
