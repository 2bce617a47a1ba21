/*
 * Shows live and upcoming courses as cards in a RecyclerView. On the home screen at most five
 * cards appear; when isInCocahDetail is set, every course appears. The adapter builds one
 * ItemViewHolder per card and hands it the caller's callbacks, and binding passes each holder its
 * CourseResp. The holder compares the current time with the course's begin and end times and puts
 * the card in one of five states: ended, living, countdown, reminded or not reminded. Taps on the
 * card or its buttons go back out through the callbacks, and when a countdown finishes the holder
 * rebinds itself before notifying the caller.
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
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemHomeLiveCourseBinding

class HomeLiveCourseAdapter(
    private val activity: Activity,
    private val data: ArrayList<CourseResp>,
    /** 直播课点击事件 */
    private val onLivingItemClickListener: (position: Int, data: CourseResp) -> Unit,
    /** 课程提醒点击监听 */
    private val onRemindClickListener: (position: Int, data: CourseResp, isRemind: Boolean) -> Unit,
    /** 倒计时完毕事件 */
    private val onCountDownFinishListener: () -> Unit,
    /** 是否在教练详情中，默认false */
    private val isInCocahDetail: Boolean = false,
) : BaseRecyclerAdapter<HomeLiveCourseAdapter.ItemViewHolder>(
    activity,
    isInCocahDetail
) {


    private val layoutInflater = LayoutInflater.from(activity)

    /**
     * Only the coach-detail variant changes emptyMsg; elsewhere it keeps the value inherited from
     * BaseRecyclerAdapter.
     */
    init {
        if (isInCocahDetail) {
            emptyMsg = "直播准备中"
        }
    }

    /**
     * 倒计时完毕事件监听器
     */
    private val innerOnCountDownFinishListener: () -> Unit = {
        onCountDownFinishListener()
    }

    /**
     * 这里返回的是Adapter中holder的数量，总数不要大于data总数
     */
    override fun getAdapterItemCount(): Int {
        // The count is capped on the home screen only: with 8 courses it returns 5 there and 8 in
        // coach detail, and with 3 courses it returns 3 either way.
        val dataSize = data.size
        return if (isInCocahDetail) {
            dataSize
        } else {
            if (dataSize > 5) {
                5
            } else {
                dataSize
            }
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Each holder gets the inner wrapper as its countdown listener rather than the caller's
        // lambda.
        return ItemViewHolder(
            activity = activity,
            viewBinding = ItemHomeLiveCourseBinding.inflate(layoutInflater, parent, false),
            onLivingItemClickListener = onLivingItemClickListener,
            onRemindClickListener = onRemindClickListener,
            onCountDownFinishListener = innerOnCountDownFinishListener,
            isInCocahDetail = isInCocahDetail,
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // If the index is out of range or setData throws, the exception is swallowed and the
        // holder keeps showing whatever it was last bound to.
        try {
            val item = data[position]
            holder.setData(item)
        } catch (e: Exception) {
        }
    }

    /**
     * Ids are positions, so an id marks a slot in the list, not a particular course.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * ViewHolder是用来放Views的，控制View显示隐藏之类的逻辑可以放这里
     */
    class ItemViewHolder(
        private val activity: Activity,
        private val viewBinding: ItemHomeLiveCourseBinding,
        /** 直播课点击事件 */
        private val onLivingItemClickListener: (position: Int, data: CourseResp) -> Unit,
        /** 课程提醒点击监听 */
        private val onRemindClickListener: (position: Int, data: CourseResp, isRemind: Boolean) -> Unit,
        /** 倒计时完毕事件 */
        private val onCountDownFinishListener: () -> Unit,
        /** 是否在教练详情中 */
        private val isInCocahDetail: Boolean,
    ) : BaseViewHolder(activity, viewBinding.root) {


        /**
         * The last bound course. It stays null until the first setData, and both click handling
         * and the countdown refresh do nothing while it is null.
         */
        private var data: CourseResp? = null

        /**
         * Both formatters use the default locale and time zone; "M/dd" renders 3 July as "7/03".
         */
        private val courseTimeFormat = SimpleDateFormat("HH:mm")
        private val courseDateFormat = SimpleDateFormat("M/dd")

        init {

            // The card and its three buttons share one listener. onViewClick tells them apart by
            // view id, and a tap on the card itself falls through to the else branch.
            itemView.setOnClickListener(mOnClickListener)
            viewBinding.btnCourseLiving.setOnClickListener(mOnClickListener)
            viewBinding.btnLiveHasOrder.setOnClickListener(mOnClickListener)
            viewBinding.btnLiveOrder.setOnClickListener(mOnClickListener)


            viewBinding.ivCourseLiving.setClearsAfterDetached(false)


            // Rebinding with the same course re-checks the clock. When the target time is reached,
            // the card normally moves from the countdown state to the living state, and only then
            // is the caller notified.
            viewBinding.tvCountDown.setOnCountDownFinishListener {
                data?.let {
                    setData(it)
                }
                onCountDownFinishListener()
            }

            // In coach detail the card stretches to full width with 16dp margins on the left, top
            // and right and none at the bottom. This applies only when the root already carries
            // margin layout params.
            if (isInCocahDetail) {
                val lp = viewBinding.root.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        activity.resources.getDimensionPixelOffset(R.dimen.dp_16).let {
                            setMargins(it, it, it, 0)
                        }
                    }
                    viewBinding.root.layoutParams = lp
                }
            }
        }

        fun setData(item: CourseResp) {
            this.data = item
            if (isInCocahDetail) {
                viewBinding.ivCourseCover.loadImageWithoutPlaceholder(item.liveListPic)
            } else {
                viewBinding.ivCourseCover.loadImageWithoutPlaceholder(item.liveIndexPic)
            }
            viewBinding.btnCourseLiving?.visibility = View.VISIBLE
            viewBinding.tvCourseName.text = item.courseName
            viewBinding.tvCoachName.text = item.coachName
            viewBinding.tvCourseLevelCode.text = item.levelCode
            viewBinding.tvCourseLevelName.text = item.levelName

            viewBinding.tvCourseDuration.text = item.courseDurationMin.toString()
            val beginTime = item.beginTime
            viewBinding.tvCourseTime.text = courseTimeFormat.format(beginTime)
            // A course starting today shows the "today" label in place of a formatted date.
            if (TimeUtils.isToday(beginTime)) {
                viewBinding.tvCourseDateToday?.visibility = View.VISIBLE
                viewBinding.tvCourseDate?.visibility = View.GONE
            } else {
                viewBinding.tvCourseDateToday?.visibility = View.GONE
                viewBinding.tvCourseDate?.visibility = View.VISIBLE
                viewBinding.tvCourseDate.text = courseDateFormat.format(beginTime)
            }

            viewBinding.ivCourseFree.visibility = if (!item.isVipCourse) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (item.isHeartTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.text = "心率指导"
            } else if (item.isPowerTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.text = "功率指导"
            } else {
                viewBinding.tvHeartRateCourse?.visibility = View.GONE
            }

            val now = LorlavexSystem.currentTimeMillis()
            val beginTime1 = item.beginTime
            val endTime = item.endTime

            // Holders are recycled, so all four time-state views are hidden first and each branch
            // below turns on only its own. The two reminder buttons are not reset here: the first
            // three branches hide them and the last two set them.
            viewBinding.btnHasEnd?.visibility = View.GONE
            viewBinding.btnCourseLiving?.visibility = View.GONE
            viewBinding.btnCountDown?.visibility = View.GONE
            viewBinding.tvCountDown?.visibility = View.GONE

            // The order of the checks matters. For a course running from 10:00 to 10:45, at 10:50
            // the first branch shows "ended"; at 10:30 the second shows "living"; before 10:00 the
            // countdown or reminder branches decide.
            when {
                now >= endTime -> {
                    viewBinding.btnHasEnd?.visibility = View.VISIBLE
                    viewBinding.btnLiveHasOrder?.visibility = View.GONE
                    viewBinding.btnLiveOrder?.visibility = View.GONE
                }
                now >= beginTime1 -> {
                    viewBinding.btnCourseLiving?.visibility = View.VISIBLE
                    viewBinding.btnLiveHasOrder?.visibility = View.GONE
                    viewBinding.btnLiveOrder?.visibility = View.GONE

                    viewBinding.ivCourseLiving.run {
                        startAnimation()
                    }
                }
                // Here the course has not started, so beginTime1 - now is positive. The countdown
                // appears only when that gap is below the remind threshold; otherwise the reminder
                // buttons are shown.
                beginTime1 - now < AppConstants.COURSE_REMIND_MIN_TIME_BEFORE_BEGIN_NEW -> {
                    viewBinding.btnCountDown?.visibility = View.VISIBLE
                    viewBinding.tvCountDown?.visibility = View.VISIBLE
                    viewBinding.tvCountDown.setTargetTime(beginTime1)
                    viewBinding.btnLiveHasOrder?.visibility = View.GONE
                    viewBinding.btnLiveOrder?.visibility = View.GONE
                }
                // Both paths end with btnLiveHasOrder visible for a course the user has set a
                // reminder for.
                item.isRemind -> {
                    if (viewBinding.btnLiveOrder.visibility == View.VISIBLE) {
                        viewBinding.btnLiveOrder?.visibility = View.GONE
                        viewBinding.btnLiveHasOrder?.visibility = View.VISIBLE
                    } else {
                        viewBinding.btnLiveHasOrder?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    // Both paths end with btnLiveHasOrder hidden and btnLiveOrder visible.
                    if (viewBinding.btnLiveHasOrder.visibility == View.VISIBLE) {
                        viewBinding.btnLiveHasOrder?.visibility = View.GONE
                        viewBinding.btnLiveOrder?.visibility = View.VISIBLE
                    } else {
                        viewBinding.btnLiveHasOrder?.visibility = View.GONE
                        viewBinding.btnLiveOrder?.visibility = View.VISIBLE
                    }
                }
            }

        }

        /**
         * adapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is no longer tied
         * to an adapter position, and that value is passed to the callbacks unchanged.
         */
        override fun onViewClick(v: View) {
            data?.let {
                when (v.id) {
                    R.id.btnCourseLiving ->
                        onLivingItemClickListener(adapterPosition, it)
                    // The boolean tells the callback which reminder button was tapped: true for
                    // the already-reminded button, false for the order button.
                    R.id.btnLiveHasOrder ->
                        onRemindClickListener(adapterPosition, it, true)
                    R.id.btnLiveOrder ->
                        onRemindClickListener(adapterPosition, it, false)
                    else -> {
                        // A card tap after endTime only shows a toast. It uses the activity's own
                        // toast helper when available, otherwise a plain Toast.
                        if (LorlavexSystem.currentTimeMillis() > it.endTime) {
                            if (activity is SupportBaseActivity) {
                                activity.toast("直播已结束")
                            } else {
                                Toast.makeText(activity, "直播已结束", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } else {
                            // setData stores data[position] itself, so isLive is set on the same
                            // object the adapter's list holds, and the flag stays on that course
                            // after the detail screen opens.
                            it.isLive = true
                            LorlavexEventUtils.addCustomEvent("live_click", it.courseName)
                            CourseDetailActivity.startActivity(activity, it)
                        }
                    }

                }

            }
        }

    }
}
