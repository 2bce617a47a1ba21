/*
 * Turns a list of WatchRecordResp training records into rows that show the course name, cover,
 * tags, calories and start time. Tapping a row opens TrainRecordDetailActivity for that record.
 * Tapping the cover opens CourseDetailActivity only for course kinds outside the free-training and
 * special kinds listed in setData. Each holder keeps the last record it was bound to in a field,
 * so the click listeners, which are created once, always act on the row's current record. The
 * visibility of the guidance tag is decided in several passes, and each later pass can override an
 * earlier one.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserTrainRecordBinding

/**
 * 训练记录adapter
 */
class TrainRecordAdapter(val activity: Activity, val data: ArrayList<WatchRecordResp>) : BaseRecyclerAdapter<TrainRecordAdapter.TrainRecordViewHolder>(activity, R.mipmap.ic_empty_course_live_list, "") {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): TrainRecordViewHolder {
        val binding = ItemUserTrainRecordBinding.inflate(mLayoutInflater, parent, false)
        return TrainRecordViewHolder(activity, binding)
    }

    override fun onBindAdapterViewHolder(holder: TrainRecordViewHolder, position: Int) {
        // Any exception while binding is swallowed, which leaves the holder showing whatever it
        // was last bound to.
        try {
            val item = data[position]
            holder.setData(item)
        } catch (ignored: Exception) {

        }
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position: position 7 gives 7L.
        return (1 * position).toLong()
    }

    class TrainRecordViewHolder(val activity: Activity, val viewBinding: ItemUserTrainRecordBinding) : BaseViewHolder(activity, viewBinding.root) {

        /**
         * Updated on every bind and read at click time by the listeners, so a recycled holder
         * opens the record it currently shows. It stays null until the first bind, and clicks
         * before then do nothing.
         */
        private var data: WatchRecordResp? = null
        private val trainTimeFormat = SimpleDateFormat("MM月dd日 HH:mm")

        init {
            // Set once per holder instead of per bind. Launch failures are swallowed, so a bad
            // record simply does nothing on tap.
            itemView.setOnClickListener {
                data?.let {
                    try {
                        TrainRecordDetailActivity.startActivityForTrainRecord(activity, it)
                    } catch (e: Exception) {
                    }
                }
            }
        }

        fun setData(course: WatchRecordResp) {
            data = course
            val courseKindType = course.courseKindType
            // Every non-clickable branch resets the cover listener to null. Without that, a
            // recycled holder that was last bound to a regular course would still open that
            // course's detail page.
            if (courseKindType == AppConstants.CourseKindType.FREE_TRAIN) {
                viewBinding.tvCourseName.setText("自由骑行")
                viewBinding.ivCourseCover.setOnClickListener(null)
            } else if (courseKindType == AppConstants.CourseKindType.FREE_TRAIN_ELLIPTICAL) {
                viewBinding.tvCourseName.setText("自由训练-椭圆机")
                viewBinding.ivCourseCover.setOnClickListener(null)
            } else if (courseKindType == AppConstants.CourseKindType.FREE_ROWING) {
                viewBinding.tvCourseName.setText(R.string.free_rowing)
                viewBinding.ivCourseCover.setOnClickListener(null)
            } else if (courseKindType == AppConstants.CourseKindType.TWELVE_TRAIN) {
                viewBinding.tvCourseName.setText(course.courseName)
                viewBinding.ivCourseCover.setOnClickListener(null)
            } else if (courseKindType == AppConstants.CourseKindType.OUTDOOR_SCENE_RIDING
                    || courseKindType == AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER
                    || courseKindType == AppConstants.CourseKindType.FREE_TRAIN_AB_ROLLER_CUSTOM
                    || courseKindType == AppConstants.CourseKindType.HEARTBEAT_RUN
            ) {
                viewBinding.tvCourseName.setText(course.courseName)
                viewBinding.ivCourseCover.setOnClickListener(null)
            } else {
                viewBinding.ivCourseCover.setOnClickListener { v ->
                    data?.let {
                        try {
                            CourseDetailActivity.startActivity(activity, it.courseId)
                        } catch (ignored: Exception) {
                        }
                    }
                }
                viewBinding.tvCourseName.setText(course.courseName)
            }
            // Live courses prefer coursePic and fall back to introPic when it is null or empty.
            // Non-live courses always use introPic.
            val pic = if (course.isLiveCourse) {
                if (course.coursePic.isNullOrEmpty()) course.introPic else course.coursePic
            } else {
                course.introPic
            }
            viewBinding.ivCourseCover.loadImage(pic)

            // Kinds 1 and 3 and free training hide the tag first. Otherwise heart-rate mode is
            // checked before power mode, so a record with both shows "心率指导".
            if (course.isFreeTrain || course.courseKindType == 1 || course.courseKindType == 3) {
                viewBinding.tvHeartRateCourse?.visibility = View.GONE
            } else if (course.isHeartTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.setText("心率指导")
            } else if (course.isPowerTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.setText("功率指导")
            } else {
                viewBinding.tvHeartRateCourse?.visibility = View.GONE
            }

            // A heartbeat-run record forces the heart-rate tag on, even when the first pass hid
            // it.
            if (course.isHeartBeatRun) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.setText("心率指导")
            }

            if (course.isVipCourse) {
                viewBinding.ivCourseFree.visibility = View.GONE
            } else {
                viewBinding.ivCourseFree.visibility = View.VISIBLE
            }

            viewBinding.tvCategoryName.text = course.categoryName
            // This pass runs last. Category ids 1 to 6 show the category name, while ids 1 and 2
            // and any id outside 1 to 6 hide the guidance tag again. For example, a heartbeat run
            // with categoryId 1 ends up with no tag.
            when (course.categoryId) {
                1 -> {
                    viewBinding.tvCategoryName.visibility = View.VISIBLE
                    viewBinding.tvHeartRateCourse?.visibility = View.GONE
                }
                2 -> {
                    viewBinding.tvCategoryName.visibility = View.VISIBLE
                    viewBinding.tvHeartRateCourse?.visibility = View.GONE
                }
                3 -> {
                    viewBinding.tvCategoryName.visibility = View.VISIBLE
                }
                4 -> {
                    viewBinding.tvCategoryName.visibility = View.VISIBLE
                }
                5 -> {
                    viewBinding.tvCategoryName.visibility = View.VISIBLE
                }
                6 -> {
                    viewBinding.tvCategoryName.visibility = View.VISIBLE
                }
                else -> {
                    viewBinding.tvCategoryName.visibility = View.GONE
                    viewBinding.tvHeartRateCourse?.visibility = View.GONE
                }
            }

            viewBinding.tvTrainCalorie.text = AppNumValueUtils.getTrainCalorie(course.calorie)
            // For example, a start at 18:30 on March 5 gives "03月05日 18:30".
            viewBinding.tvTrainTime.text = trainTimeFormat.format(course.trainingStartTime)
        }
    }
}
