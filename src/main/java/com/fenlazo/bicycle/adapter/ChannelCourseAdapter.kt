/*
 * Shows a channel's courses in a RecyclerView as two kinds of cards. Items whose transcoding is
 * not complete get live cards, and the rest get replay cards. The view type for each position
 * decides which holder is inflated, and binding passes the CourseResp at that position to that
 * holder's setter. Each time a live card is bound, it compares the current time with the begin and
 * end times to pick one of four states. Its countdown rebinds the card at start time and then
 * calls onCountDownFinishListener. Clicks go to the lambdas supplied by the caller, except taps on
 * the live card body, which are handled here.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemChannelCourseHistoryBinding
import lorlavex.yesoulmobile.databinding.ItemChannelCourseLiveBinding

/**
 * The list is held by reference and read directly by position and size, so any change to it must
 * be followed by the matching notify call before the next layout.
 */
class ChannelCourseAdapter constructor(
    val context: Context,
    val data: ArrayList<CourseResp>,
    private val onHistoryItemClickListener: (position: Int, data: CourseResp) -> Unit,
    private val onLivingItemClickListener: (position: Int, data: CourseResp) -> Unit,
    private val onRemindClickListener: (position: Int,data: CourseResp, isRemind: Boolean) -> Unit,
    private val onCountDownFinishListener: () -> Unit
) : BaseRecyclerAdapter<BaseViewHolder>(context, false) {

    companion object{
        private const val TYPE_LIVE = 1
        private const val TYPE_HISTORY = 2
    }

    /**
     * Any item without a completed transcode is treated as live, whether it is upcoming, in
     * progress or already ended, so an ended course shows the live card's ended state until a
     * replay exists.
     */
    override fun getAdapterItemViewType(position: Int): Int {
        return if (!data[position].isCompleteTranscoding) TYPE_LIVE else TYPE_HISTORY
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    /**
     * Only TYPE_LIVE produces a live holder; every other view type falls through to a history
     * holder.
     */
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_LIVE) {
            ItemChannelCourseLiveBinding.inflate(LayoutInflater.from(context), parent, false).let {
                LiveViewHolder(context, it, onLivingItemClickListener, onRemindClickListener,onCountDownFinishListener)
            }
        } else {
            ItemChannelCourseHistoryBinding.inflate(LayoutInflater.from(context), parent, false).let {
                HistoryViewHolder(context, it, onHistoryItemClickListener)
            }
        }
    }

    /**
     * Binding dispatches on the holder's class rather than the view type, so a holder of any other
     * class is left unbound.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is LiveViewHolder -> {
                holder.setLiveData(data[position])
            }
            is HistoryViewHolder -> {
                holder.setHistoryData(data[position])
            }
        }
    }


    class LiveViewHolder(context: Context,
                         val viewBinding: ItemChannelCourseLiveBinding,
                         private val onLivingItemClickListener: (position: Int, data: CourseResp) -> Unit,
                         private val onRemindClickListener: (position: Int, data: CourseResp, isRemind: Boolean) -> Unit,
                         private val onCountDownFinishListener: () -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Both formats use the device's default locale and time zone; "M/dd" leaves the month
         * unpadded and pads the day, giving for example 3/05.
         */
        private val courseTimeFormat = SimpleDateFormat("HH:mm")
        private val courseDateFormat = SimpleDateFormat("M/dd")

        /**
         * Last item bound to this holder; it stays null until the first bind, and while it is null
         * both clicks and the countdown callback do nothing.
         */
        private var data: CourseResp? = null


        init {
            // The card body and the three buttons all share one listener; onViewClick tells them
            // apart by view id, and the card body falls to its else branch.
            itemView.setOnClickListener(mOnClickListener)
            viewBinding.btnCourseLiving.setOnClickListener(mOnClickListener)
            viewBinding.btnLiveHasOrder.setOnClickListener(mOnClickListener)
            viewBinding.btnLiveOrder.setOnClickListener(mOnClickListener)
            viewBinding.ivCourseLiving.setClearsAfterDetached(false)
            // When the countdown reaches beginTime, the stored item is rebound so the card
            // re-evaluates its state and normally switches to the in-progress state. Only after
            // that is the owner notified.
            viewBinding.tvCountDown.setOnCountDownFinishListener {
                data?.run {
                    setLiveData(this)
                }
                onCountDownFinishListener()
            }
        }


        fun setLiveData(item: CourseResp) {
            data = item

            viewBinding.run {
                if (item.isVipCourse){
                    ivCourseFree.visibility = View.GONE
                }else{
                    ivCourseFree.visibility = View.VISIBLE
                }

                // The cover is decoded at its original size in ARGB_8888, and the decoded resource
                // is cached on disk.
                Glide.with(mContext)
                    .load(item.liveListPic)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(ivCourseCover)

                // The heart rate tag wins over the power tag when an item has both modes set.
                when {
                    item.isHeartTrainMode -> {
                        viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                        viewBinding.tvHeartRateCourse.text = "心率指导"
                    }
                    item.isPowerTrainMode -> {
                        viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                        viewBinding.tvHeartRateCourse.text = "功率指导"
                    }
                    else -> {
                        viewBinding.tvHeartRateCourse?.visibility = View.GONE
                    }
                }

                // beginTime and endTime are epoch milliseconds, as the comparison with the current
                // time below relies on.
                tvCourseTime.text = courseTimeFormat.format(item.beginTime)

                // A course starting today shows the today label instead of a date.
                if (TimeUtils.isToday(item.beginTime)) {
                    viewBinding.tvCourseDateToday?.visibility = View.VISIBLE
                    viewBinding.tvCourseDate?.visibility = View.GONE
                } else {
                    viewBinding.tvCourseDateToday?.visibility = View.GONE
                    viewBinding.tvCourseDate?.visibility = View.VISIBLE
                    tvCourseDate.text = courseDateFormat.format(item.beginTime)
                }

                tvCourseTitle.text = item.courseName // title

                // The duration is truncated by integer division. For example, 2,759,999 ms becomes
                // 2,759 s and then 45, shown as 45分钟.
                tvLiveCourseInfo.text = item.coachName + "  " + item.levelCode + "  " + (item.endTime - item.beginTime) / 1000 / 60 + "分钟  " + item.usrOrders + "预约"

                //直播的 三种样式  未开始、直播中、直播结束
                val currentTime = LorlavexSystem.currentTimeMillis()

                val beginTime = item.beginTime

                val endTime = item.endTime

                // Holders are recycled, so every state view is hidden and the animation is stopped
                // before exactly one state is chosen; without this reset a reused card could keep
                // an earlier item's button.
                viewBinding.btnHasEnd?.visibility = View.GONE
                viewBinding.btnCourseLiving?.visibility = View.GONE
                viewBinding.btnCountDown?.visibility = View.GONE
                viewBinding.tvCountDown?.visibility = View.GONE
                viewBinding.ivCourseLiving.stopAnimation()

                //已结束
                if (currentTime >= endTime) {
                    // Ended as soon as the current time reaches endTime; no reminder buttons are
                    // shown.
                    viewBinding.btnHasEnd?.visibility = View.VISIBLE
                    viewBinding.btnLiveHasOrder?.visibility = View.GONE
                    viewBinding.btnLiveOrder?.visibility = View.GONE
                }
                //直播中
                else if (currentTime >= beginTime) {
                    // In progress: the live button and its animation replace the reminder buttons.
                    viewBinding.btnCourseLiving?.visibility = View.VISIBLE
                    viewBinding.btnLiveHasOrder?.visibility = View.GONE
                    viewBinding.btnLiveOrder?.visibility = View.GONE
                    viewBinding.ivCourseLiving.startAnimation()
                }
                //即将开始
                else if (beginTime - currentTime < AppConstants.COURSE_REMIND_MIN_TIME_BEFORE_BEGIN_NEW) {
                    viewBinding.btnCountDown?.visibility = View.VISIBLE
                    viewBinding.tvCountDown?.visibility = View.VISIBLE
                    viewBinding.tvCountDown.setTargetTime(beginTime)
                    viewBinding.btnLiveHasOrder?.visibility = View.GONE
                    viewBinding.btnLiveOrder?.visibility = View.GONE
                }
                //未开始
                else {
                    // Far enough ahead for reminders. isRemind decides which of the two reminder
                    // buttons is shown.
                    if (item.isRemind) {
                        viewBinding.btnLiveOrder?.visibility = View.GONE
                        viewBinding.btnLiveHasOrder?.visibility = View.VISIBLE
                    } else {
                        viewBinding.btnLiveHasOrder?.visibility = View.GONE
                        viewBinding.btnLiveOrder?.visibility = View.VISIBLE
                    }
                }
            }
        }


        /**
         * adapterPosition is passed to the callbacks at click time, together with the item last
         * bound to this holder.
         */
        override fun onViewClick(v: View) {
            data?.run {
                when(v.id){
                    R.id.btnCourseLiving -> {
                        onLivingItemClickListener(adapterPosition,this)
                    }
                    R.id.btnLiveHasOrder -> {
                        // The flag reports the item's current state: true means a reminder already
                        // exists. Whether to set or cancel it is left to the callback.
                        onRemindClickListener(adapterPosition,this,true)
                    }
                    R.id.btnLiveOrder -> {
                        onRemindClickListener(adapterPosition,this,false)
                    }
                    else -> {
                        //已结束
                        if (LorlavexSystem.currentTimeMillis() > endTime) {
                            // The ended check for a body tap is strict, unlike the binding check.
                            // The toast goes through the activity's helper when the context is a
                            // SupportBaseActivity, and otherwise through a short Toast.
                            if(mContext is SupportBaseActivity){
                                (mContext as SupportBaseActivity).toast("直播已结束")
                            }else{
                                Toast.makeText(mContext,"直播已结束", Toast.LENGTH_SHORT).show()
                            }
                        }else{
                            // The item in the shared list is marked live before the click event is
                            // logged with its name and the detail screen opens.
                            setIsLive(true)
                            LorlavexEventUtils.addCustomEvent("live_click", courseName)
                            CourseDetailActivity.startActivity(mContext, this)
                        }
                    }

                }
            }
        }

    }



    /**
     * Replay card: it shows cover, tags, title and participant count, and sends taps to the caller
     * with the bound item.
     */
    class HistoryViewHolder(context: Context, val viewBinding: ItemChannelCourseHistoryBinding, val onHistoryItemClickListener: (position:Int,data: CourseResp) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        fun setHistoryData(item: CourseResp) {
            viewBinding.run {
                // Listeners are set again on each bind and capture that bind's item, so a recycled
                // card never reports the previous item. Position is read at click time from
                // layoutPosition.
                root.setOnClickListener {
                    onHistoryItemClickListener(layoutPosition,item)
                }
                btnItemView.setOnClickListener {
                    onHistoryItemClickListener(layoutPosition,item)
                }

                ivCourseCover.loadImage(item.videoListPic)

                // Same rule as on live cards: the free badge shows only for items that are not VIP
                // courses.
                if (item.isVipCourse){
                    ivCourseFree.visibility = View.GONE
                }else{
                    ivCourseFree.visibility = View.VISIBLE
                }

                // The trained mark wins over the new mark: a course that is both trained and new
                // shows 练过.
                if (item.isTrained) {
                    tvNewMark.visibility = View.VISIBLE
                    tvNewMark.text = "练过"
                    tvNewMark.setBackgroundResource(R.drawable.bg_course_corner_mark_trained)
                } else if (item.newCourse) {
                    tvNewMark.visibility = View.VISIBLE
                    tvNewMark.text = "新课"
                    tvNewMark.setBackgroundResource(R.drawable.bg_course_corner_mark)
                } else {
                    tvNewMark.visibility = View.GONE
                }

                when {
                    item.isHeartTrainMode -> {
                        viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                        viewBinding.tvHeartRateCourse.text = "心率指导"
                    }
                    item.isPowerTrainMode -> {
                        viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                        viewBinding.tvHeartRateCourse.text = "功率指导"
                    }
                    else -> {
                        viewBinding.tvHeartRateCourse?.visibility = View.GONE
                    }
                }

                tvCourseTitle.text = item.courseName // title

                // Duration is computed as on live cards. videoVisited is widened to Long and
                // formatted by AppNumValueUtils before the participant label is added.
                tvHistoryCourseInfo.text = item.coachName + "  " + item.levelCode + "  " + (item.endTime - item.beginTime) / 1000 / 60 + "分钟  " + AppNumValueUtils.getVideoVisitedtring(item.videoVisited.toLong()) + "人参与"
            }
        }
    }
}
