/*
 * Lists the courses of a course package as numbered rows along a vertical progress track. One
 * finish-notice row is appended when every course is finished. getAdapterItemCount and
 * getAdapterItemViewType both add that notice only when courseNums is positive and equals
 * finishNums. Both counts are set through setCourseNumAndFinishNum. Binding passes the two counts
 * to each CourseViewHolder, which uses them to color the track and hide its ends. Taps on a row's
 * button go to onItemClickListener with the row position and its CoursePackageCourseResp, and fast
 * repeat clicks are filtered out.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CoursePackageCourseResp
import com.fenlazo.support.utils.FastClickUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemThematicCourseDetailCourseOldBinding

/**
 * 主题课程详情课程列表适配器
 *
 * @property context Context
 * @property data ArrayList<CoursePackageCourseResp>
 * @property onItemClickListener Function2<Int, CoursePackageCourseResp, Unit>
 */
class ThematicCourseDetailOldCourseAdapter(
    private val context: Context,
    private val data: ArrayList<CoursePackageCourseResp>,
    private val onItemClickListener: (Int, CoursePackageCourseResp) -> Unit
) : BaseRecyclerAdapter<BaseViewHolder>(context, false) {

    private val ITEM_TYPE_FINISH_NOTICE = 1
    private val ITEM_TYPE_COURSE = 2

    /**
     * 课程数量
     */
    private var courseNums: Int = 0
    /**
     * 已完成课程数量
     */
    private var finishNums: Int = 0

    /**
     * Until this runs both counts are 0, so no finish notice appears and every row gets the normal
     * icon. The call then rebinds all rows.
     */
    fun setCourseNumAndFinishNum(courseNums: Int, finishNums: Int) {
        this.courseNums = courseNums
        this.finishNums = finishNums
        notifyDataSetChanged()
    }


    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == ITEM_TYPE_FINISH_NOTICE) {
            FinishNoticeViewHolder(context, parent)
        } else {
            val viewBinding = ItemThematicCourseDetailCourseOldBinding.inflate(mLayoutInflater, parent, false)
            CourseViewHolder(
                context,
                viewBinding,
                onItemClickListener
            )
        }
    }

    /**
     * Example with 3 courses and courseNums 3: if finishNums is 3, positions 0 to 2 are
     * ITEM_TYPE_COURSE and position 3 is ITEM_TYPE_FINISH_NOTICE. If finishNums is 2, every
     * position is a course. An empty data list falls back to the base class's view type.
     */
    override fun getAdapterItemViewType(position: Int): Int {
        val size = data.size
        if (size > 0) {
            val courseNums = this.courseNums
            //仅当全完成时才显示提示
            if (courseNums > 0 && courseNums == finishNums) {
                if (position == size) {
                    return ITEM_TYPE_FINISH_NOTICE
                }
            }
            return ITEM_TYPE_COURSE
        } else {
            return super.getAdapterItemViewType(position)
        }
    }

    /**
     * This must agree with getAdapterItemViewType. The extra row counted here is the position
     * equal to data.size, which returns the finish-notice type. For example, 3 courses all
     * finished gives 4 rows.
     */
    override fun getAdapterItemCount(): Int {
        var size = data.size
        if (size > 0) {
            val courseNums = this.courseNums
            //仅当全完成时才显示提示
            if (courseNums > 0 && courseNums == finishNums) {
                size++
            }
        }
        return size
    }

    /**
     * The finish-notice row at position data.size is not a CourseViewHolder, so it is skipped.
     * Exceptions while binding a course are caught, and that row keeps its earlier content.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is CourseViewHolder) {
            try {
                val item = data[position]
                holder.setData(item, this.courseNums, this.finishNums)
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
     * @property item CoursePackageCourseResp?
     * @property onItemClickListener Function2<Int, CoursePackageCourseResp, Unit>
     * @constructor
     */
    class CourseViewHolder(
        private val context: Context,
        private val viewBinding: ItemThematicCourseDetailCourseOldBinding,
        private val onItemClickListener: (Int, CoursePackageCourseResp) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {

        private var item: CoursePackageCourseResp? = null

        init {
            // The listener sits on btnCourse rather than the whole row. It reads item at click
            // time, so it reports whichever course is bound when the tap happens.
            viewBinding.btnCourse.setOnClickListener {
                item?.let {
                    //不允许快速点击
                    if (!FastClickUtils.isFastClick()) {
                        onItemClickListener(adapterPosition, it)

                    }
                }
            }
        }

        /**
         * Row number and track state come from adapterPosition, and the displayed number is
         * 1-based: position 0 shows 第1节 followed by the course name.
         */
        fun setData(item: CoursePackageCourseResp, courseNums: Int, finishNums: Int) {
            this.item = item
            viewBinding.tvCourseName.text = "第${adapterPosition + 1}节 ${item.courseName}"
            viewBinding.tvCourseType.text = item.categoryName

            //item position
            if (finishNums - 1 >= adapterPosition) {
                viewBinding.ivCoursePositionTop.setBackgroundColor(Color.parseColor("#FFECEC"))
                viewBinding.ivCoursePositionBottom.setBackgroundColor(Color.parseColor("#FFECEC"))
                viewBinding.ivCoursePosition.setImageResource(R.mipmap.ic_thematic_course_detail_course_nike_checked)
            } else {
                if (finishNums == adapterPosition) {
                    viewBinding.ivCoursePositionTop.setBackgroundColor(Color.parseColor("#FFECEC"))
                } else {
                    viewBinding.ivCoursePositionTop.setBackgroundColor(Color.parseColor("#E2E2E2"))
                }
                viewBinding.ivCoursePositionBottom.setBackgroundColor(Color.parseColor("#E2E2E2"))
                viewBinding.ivCoursePosition.setImageResource(R.mipmap.ic_thematic_course_detail_course_nike_normal)
            }

            //如果是心率课程，显示心率标识
            if (item.isHeartMode) {
                viewBinding.tvCourseModeHeart.visibility = View.VISIBLE
            } else {
                viewBinding.tvCourseModeHeart.visibility = View.GONE
            }

            //控制头尾展示
            if (adapterPosition == 0) {
                viewBinding.ivCoursePositionTop.visibility = View.INVISIBLE
            } else {
                viewBinding.ivCoursePositionTop.visibility = View.VISIBLE
            }
            // The last course's bottom connector is hidden only while finishNums is below
            // courseNums. When all courses are finished it stays visible, and the finish-notice
            // row follows it.
            if (adapterPosition == courseNums - 1 && finishNums < courseNums) {
                viewBinding.ivCoursePositionBottom.visibility = View.INVISIBLE
            } else {
                viewBinding.ivCoursePositionBottom.visibility = View.VISIBLE
            }

            viewBinding.tvCoachName.text = item.coachName
            viewBinding.tvCourseLevelCode.text = item.levelCode
            viewBinding.tvCourseDuration.text = item.courseDuration.toString()
            // calorie is converted with toInt before display, so no fractional part is shown.
            viewBinding.tvCourseCalorie.text = item.calorie.toInt().toString()
            viewBinding.ivCourseCover.loadImage(item.introPic)

            if (item.isCourseLocked) {
                viewBinding.layoutCourseLock.visibility = View.VISIBLE
            } else {
                viewBinding.layoutCourseLock.visibility = View.GONE
            }
        }

    }
}
