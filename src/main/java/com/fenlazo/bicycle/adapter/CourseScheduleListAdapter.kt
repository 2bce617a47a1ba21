/*
 * Binds a list of CourseResp sessions to rows whose buttons and labels follow where the current
 * time falls against each session's begin and end times. The adapter only hands its list entries
 * and flags to each ItemViewHolder, whose setData picks one of four states on every bind: ended,
 * live, counting down, or remind. When a row's countdown runs out, the holder re-binds itself and
 * then calls the adapter's inner listener, which forwards to the caller's callback and refreshes
 * every row. Taps reach onViewClick, which routes the three button ids to the caller's callbacks
 * and handles row taps itself.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCourseScheduleListBinding

/**
 * Rows for live course sessions. The empty-state text depends on isInUserOrder, so one adapter
 * serves both the schedule and the user's bookings. With notStartCanClick false, a tap on a session
 * that has not begun does nothing; with vipGoTrainCanClick false, the living button of a VIP course
 * does nothing.
 */
class CourseScheduleListAdapter(
    private val activity: Activity,
    private val data: ArrayList<CourseResp>,
    private val onLivingItemClickListener: (Int, CourseResp) -> Unit,
    private val onRemindClickListener: (Int, CourseResp, Boolean) -> Unit,
    private val onCountDownFinishListener: () -> Unit,
    private val isInUserOrder: Boolean = false,
    private val isNeedShowDate: Boolean = false,
    private val notStartCanClick: Boolean = true,
    private val vipGoTrainCanClick: Boolean = true
) : BaseRecyclerAdapter<CourseScheduleListAdapter.ItemViewHolder>(
    activity,
    R.mipmap.support_ic_data_empty,
    if (isInUserOrder) "暂无预约的直播" else "暂无直播课"
) {

    /**
     * Wraps the caller's countdown callback so the whole list is re-bound after it runs; the
     * caller's callback goes first, so any list changes it makes appear in that refresh.
     */
    private val innerOnCountDownFinishListener = {
        onCountDownFinishListener()
        notifyDataSetChanged()
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            activity,
            ItemCourseScheduleListBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            ),
            this.onLivingItemClickListener,
            this.onRemindClickListener,
            this.innerOnCountDownFinishListener,
            this.isNeedShowDate,
            this.notStartCanClick,
            this.vipGoTrainCanClick
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val item = data[position]
            holder.setData(item)
        } catch (e: Exception) {
        }
    }

    /**
     * Ids equal positions, so an id names a slot in the list rather than a particular session.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Keeps the last bound CourseResp so that clicks and countdown expiry act on the session the
     * row currently shows.
     */
    class ItemViewHolder(
        private val activity: Activity,
        private val viewBinding: ItemCourseScheduleListBinding,
        private val onLivingItemClickListener: (Int, CourseResp) -> Unit,
        private val onRemindClickListener: (Int, CourseResp, Boolean) -> Unit,
        private val onCountDownFinishListener: () -> Unit,
        private val isNeedShowDate: Boolean,
        private val notStartCanClick: Boolean,
        private val vipGoTrainCanClick: Boolean
    ) :
        BaseViewHolder(activity, viewBinding.root) {

        /**
         * Null until the first setData; onViewClick ignores every tap while it is null.
         */
        private var data: CourseResp? = null

        /**
         * 24-hour clock, so a session beginning at 7:30 PM reads 19:30.
         */
        private val courseTimeFormat = SimpleDateFormat("HH:mm")

        /**
         * Month unpadded and day padded, so March 7 reads 3/07.
         */
        private val courseDateFormat = SimpleDateFormat("M/dd")

        init {
            // All four views share one click listener; onViewClick tells them apart by view id,
            // and the row itself falls into its else branch.
            itemView.setOnClickListener(mOnClickListener)
            viewBinding.btnCourseLiving.setOnClickListener(mOnClickListener)
            viewBinding.btnLiveHasOrder.setOnClickListener(mOnClickListener)
            viewBinding.btnLiveOrder.setOnClickListener(mOnClickListener)

            viewBinding.ivCourseLiving.setClearsAfterDetached(false)

            // At beginTime, re-binding the same item moves the row into the live state because
            // currentTime is then at or past beginTime; the adapter-level callback then refreshes
            // all rows.
            viewBinding.tvCountDown.setOnCountDownFinishListener {
                data?.let { d ->
                    this.setData(d)
                }
                this.onCountDownFinishListener()
            }
        }

        fun setData(item: CourseResp) {
            this.data = item

            viewBinding.ivCourseCover.loadImageWithoutPlaceholder(item.liveListPic)

            viewBinding.btnCourseLiving?.visibility = View.VISIBLE

            viewBinding.tvCourseName.text = item.courseName
            viewBinding.tvCoachName.text = item.coachName
            viewBinding.tvCourseLevelCode.text = item.levelCode
            viewBinding.tvCourseLevelName.text = item.levelName
            viewBinding.tvCourseDuration.text = item.courseDurationMin.toString()
            viewBinding.tvCourseOrder.text = item.usrOrders.toString()

            // beginTime is used as epoch milliseconds: it is formatted directly and compared with
            // LorlavexSystem.currentTimeMillis() below.
            val beginTime = item.beginTime

            viewBinding.tvCourseTime.text = courseTimeFormat.format(beginTime)

            // The date label appears only when isNeedShowDate; a begin time that falls today shows
            // the single-character today label, and any other day shows the M/dd date.
            if (isNeedShowDate) {
                if (TimeUtils.isToday(beginTime)) {
                    viewBinding.tvCourseDateToday?.visibility = View.VISIBLE
                    viewBinding.tvCourseDate?.visibility = View.GONE

                    viewBinding.tvCourseDateToday.text = "今"
                } else {
                    viewBinding.tvCourseDateToday?.visibility = View.GONE
                    viewBinding.tvCourseDate?.visibility = View.VISIBLE

                    viewBinding.tvCourseDate.text = courseDateFormat.format(beginTime)
                }
            } else {
                viewBinding.tvCourseDateToday?.visibility = View.GONE
                viewBinding.tvCourseDate?.visibility = View.GONE
            }


            val ivCourseFree = viewBinding.ivCourseFree
            // The free badge shows for every course that is not VIP.
            if (!item.isVipCourse) {
                ivCourseFree.visibility = View.VISIBLE
            } else {
                ivCourseFree.visibility = View.GONE
            }

            // Heart-rate mode takes precedence when both mode flags are set.
            if (item.isHeartTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.text = "心率指导"
            } else if (item.isPowerTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.text = "功率指导"
            } else {
                viewBinding.tvHeartRateCourse?.visibility = View.GONE
            }

            val currentTime = LorlavexSystem.currentTimeMillis()

            val endTime = item.endTime
            // Every state view is hidden first because a recycled holder may still show views from
            // another session's state; each branch below then shows only its own.
            viewBinding.btnHasEnd?.visibility = View.GONE
            viewBinding.btnCourseLiving?.visibility = View.GONE
            viewBinding.btnCountDown?.visibility = View.GONE
            viewBinding.tvCountDown?.visibility = View.GONE

            // States are checked from latest to earliest: with beginTime 10:00 and endTime 10:45,
            // 10:50 is ended, 10:20 is live, 09:59 counts down if the remind threshold exceeds one
            // minute, and earlier times show a remind button.
            if (currentTime >= endTime) {
                //直播已经结束
                viewBinding.btnHasEnd?.visibility = View.VISIBLE
                viewBinding.btnLiveHasOrder?.visibility = View.GONE
                viewBinding.btnLiveOrder?.visibility = View.GONE
            } else if (currentTime >= beginTime) {
                //直播开始
                viewBinding.btnCourseLiving?.visibility = View.VISIBLE
                viewBinding.btnLiveHasOrder?.visibility = View.GONE
                viewBinding.btnLiveOrder?.visibility = View.GONE
                viewBinding.ivCourseLiving.startAnimation()
            } else if (beginTime - currentTime < AppConstants.COURSE_REMIND_MIN_TIME_BEFORE_BEGIN_NEW) {
                //直播即将开始
                viewBinding.btnCountDown?.visibility = View.VISIBLE
                viewBinding.tvCountDown?.visibility = View.VISIBLE
                // The countdown targets beginTime, and its finish listener from init re-binds this
                // row.
                viewBinding.tvCountDown.setTargetTime(beginTime)
                viewBinding.btnLiveHasOrder?.visibility = View.GONE
                viewBinding.btnLiveOrder?.visibility = View.GONE
            } else {
                // isRemind picks which of the two remind buttons is shown; both lead to
                // onRemindClickListener with a flag telling which one was tapped.
                if (item.isRemind) {
                    viewBinding.btnLiveOrder?.visibility = View.GONE
                    viewBinding.btnLiveHasOrder?.visibility = View.VISIBLE
                } else {
                    viewBinding.btnLiveHasOrder?.visibility = View.GONE
                    viewBinding.btnLiveOrder?.visibility = View.VISIBLE
                }
            }

        }

        override fun onViewClick(v: View) {
            val item = this.data
            if (item == null) {
                return
            }

            when (v.id) {
                R.id.btnCourseLiving -> {
                    if (item.isVipCourse && !vipGoTrainCanClick) return
                    this.onLivingItemClickListener.invoke(this.adapterPosition, item)
                }
                // true marks a tap on the button shown when isRemind is set, false a tap on the
                // other one.
                R.id.btnLiveHasOrder -> {
                    this.onRemindClickListener.invoke(this.adapterPosition, item, true)
                }
                R.id.btnLiveOrder -> {
                    this.onRemindClickListener.invoke(this.adapterPosition, item, false)
                }
                else -> {
                    // Time is read again here, so the outcome follows the clock at tap time rather
                    // than at bind time.
                    val currentTime = LorlavexSystem.currentTimeMillis()
                    val isEnd = currentTime > item.endTime
                    if (!isEnd && currentTime < item.beginTime && !notStartCanClick) {
                        return
                    } else if (isEnd) {
                        // SupportBaseActivity uses its own toast helper; any other Activity gets a
                        // plain short Toast with the same text.
                        if (activity is SupportBaseActivity) {
                            activity.toast("直播已结束")
                        } else {
                            Toast.makeText(activity, "直播已结束", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // This changes the CourseResp held in the adapter's list, because setData
                        // stored a reference to the list element rather than a copy.
                        item.isLive = true
                        CourseDetailActivity.startActivity(activity, item)
                    }
                }
            }

        }
    }

}
