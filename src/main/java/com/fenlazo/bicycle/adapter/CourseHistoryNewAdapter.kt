/*
 * Shows a list of course history rows, optionally led by one header row chosen by `cId`. When
 * `cId` is "4", "5" or "6", position 0 is a treadmill, rowing or elliptical header, and every
 * course row sits one position later than its index in `data`. `getAdapterItemViewType` picks the
 * row kind, `onCreateAdapterViewHolder` builds the matching holder, and `onBindAdapterViewHolder`
 * fills it. Course rows get their `CourseResp`; headers get only `data.size`, which they use to
 * show or hide an empty-list block. Clicks go back to the caller through the lambdas passed to the
 * constructor.
 */
package com.fenlazo.bicycle.adapter

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.coach.CoachDetailActivity
import com.fenlazo.bicycle.ui.main.BurnNoticeActivity
import com.fenlazo.bicycle.ui.train.FreeRidingStartActivity
import com.fenlazo.bicycle.ui.train.OutdoorSceneRidingActivity
import com.fenlazo.bicycle.ui.train.hiit.HiitCourseActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCourseSportBikeHeadBinding
import lorlavex.yesoulmobile.databinding.ItemCourseSportBinding
import lorlavex.yesoulmobile.databinding.ItemCourseSportRowingHeadBinding
import lorlavex.yesoulmobile.databinding.ItemCourseSportRunHeadBinding

/**
 * `cId` decides whether a header exists and which one it is. `onRowingFreeClickListener` is shared
 * by the rowing, elliptical and treadmill headers, which pass it 1, 2 and 4 respectively.
 */
class CourseHistoryNewAdapter(
    private val activity: Activity,
    private val data: ArrayList<CourseResp>,
    private val onItemClickListener: (CourseResp) -> Unit,
    private val onCollectListener: (Int, CourseResp) -> Unit,
    mEmptyImageViewResId: Int = R.mipmap.ic_empty_course_live_list,
    emptyMsg: String = "暂无数据",
    val cId: String = "0",
    private val onRowingFreeClickListener: (Int) -> Unit = {}
) : BaseRecyclerAdapter<BaseViewHolder>(activity, mEmptyImageViewResId, emptyMsg) {

    // Short form: collecting does nothing, the empty resource is 0, the message is empty, and
    // `cId` keeps its default of "0", so this list never gets a header row.
    constructor(
        activity: Activity,
        data: ArrayList<CourseResp>,
        onItemClickListener: (CourseResp) -> Unit
    ) : this(activity, data, onItemClickListener, { _, _ -> }, 0, "")

    init {
        // Needed so `getItemId` is used. Ids here equal positions (see below).
        setHasStableIds(true)
    }


    // With a header the count is one more than the data. For example, 3 courses under `cId` "5"
    // give 4 rows.
    override fun getAdapterItemCount(): Int {
        return if (isHasHeader()) data.size + 1 else {
            data.size
        }
    }

    // Only position 0 can be a header, and only for `cId` "4", "5" or "6". Any other `cId` makes
    // position 0 an ordinary course row.
    override fun getAdapterItemViewType(position: Int): Int {
        when(position){
            0 -> {
                when (cId) {
                    "4" -> {
                        return ITEM_VIEW_TYPE_RUN_HEADER
                    }
                    "5" -> {
                        return ITEM_VIEW_TYPE_ROWING_HEADER
                    }
                    "6" -> {
                        return ITEM_VIEW_TYPE_ELLIPTICAL_HEADER
                    }
                    else -> {
                        return ITEM_VIEW_TYPE_NORMAL
                    }
                }
            }
            else -> {
                return ITEM_VIEW_TYPE_NORMAL
            }
        }
    }

    // Each view type gets its own binding and holder. `holder` is declared as `Any` and cast to
    // `BaseViewHolder` on return.
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: kotlin.Any
        when (viewType) {

            ITEM_VIEW_TYPE_ROWING_HEADER -> {
                val viewBinding =
                    ItemCourseSportRowingHeadBinding.inflate(LayoutInflater.from(activity), parent, false)
                holder = CourseRowingHeadViewHolder(activity, viewBinding, true , onRowingFreeClickListener)
            }


            // The elliptical header reuses the rowing layout and holder. `isRowing = false`
            // switches its icon, label and type code.
            ITEM_VIEW_TYPE_ELLIPTICAL_HEADER -> {
                val viewBinding =
                    ItemCourseSportRowingHeadBinding.inflate(LayoutInflater.from(activity), parent, false)
                holder = CourseRowingHeadViewHolder(activity, viewBinding, false , onRowingFreeClickListener)
            }


            ITEM_VIEW_TYPE_RUN_HEADER -> {
                val viewBinding =
                    ItemCourseSportRunHeadBinding.inflate(LayoutInflater.from(activity), parent, false)
                holder = CourseRunHeadViewHolder(activity, viewBinding , onRowingFreeClickListener)
            }


            ITEM_VIEW_TYPE_BIKE_HEADER -> {
                val viewBinding =
                    ItemCourseSportBikeHeadBinding.inflate(LayoutInflater.from(activity), parent, false)
                holder = CourseBikeHeadViewHolder(activity, viewBinding)
            }
            else -> {
                val viewBinding = ItemCourseSportBinding.inflate(LayoutInflater.from(activity), parent, false)
                holder = HistoryCourseViewHolder(activity, viewBinding, onItemClickListener, onCollectListener)
            }
        }
        return holder as BaseViewHolder
    }

    // Must match the `cId` cases in `getAdapterItemViewType`, or the count and the data offset
    // will disagree with the row types.
    private fun isHasHeader(): Boolean {
        return cId=="5"||cId=="6"||cId=="4"
    }

    // Each holder is dispatched by its runtime class, not by `position`.
    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        try {
            if (holder is HistoryCourseViewHolder) {
                // With a header, position 1 maps to `data[0]`. This offset keeps the header from
                // hiding the first course.
                if (isHasHeader()) {
                    val course = data[position - 1]
                    holder.setData(course)
                } else {
                    val course = data[position]
                    holder.setData(course)
                }
            }
            if (holder is CourseBikeHeadViewHolder) {
                holder.setData(data.size)
            }
            if (holder is CourseRowingHeadViewHolder) {
                holder.setData(data.size)
            }
            if (holder is CourseRunHeadViewHolder) {
                holder.setData(data.size)
            }
        } catch (e: Exception) {

        }

    }

    // The id is just the position, so ids stay the same only while rows are not inserted or moved.
    override fun getItemId(position: Int): Long {
        return (position * 1).toLong()
    }


    class HistoryCourseViewHolder(
        private val activity: Activity,
        private val viewBinding: ItemCourseSportBinding,
        private val onItemClickListener: (CourseResp) -> Unit,
        private val onCollectListener: (Int, CourseResp) -> Unit
    ) : BaseViewHolder(activity, viewBinding.root) {

        /**
         * This holder stays null until `setData` runs; before that, clicks on the row are ignored.
         */
        private var data: CourseResp? = null
        /**
         * Produces text such as "03/07  14:05" for courses older than the relative-date range in
         * `setData`.
         */
        private val courseTimeFormat = SimpleDateFormat("MM/dd  HH:mm")
        /**
         * Routes clicks by view id. The coach avatar opens coach details, the collect button
         * reports `adapterPosition`, and any other view counts as an item click. `adapterPosition`
         * includes the header offset when a header exists, so with a header the first course
         * reports 1.
         */
        override fun onViewClick(v: View) {
            data?.let {
                when (v.id) {
                    R.id.ivCoach -> {
                        CoachDetailActivity.startActivity(activity, it.coachId, it.coachStatus)
                    }
                    R.id.btnCollect -> {
                        data?.let { onCollectListener.invoke(adapterPosition, it) }
                    }
                    else -> {
                        data?.let { onItemClickListener.invoke(it) }
                    }
                }
            }
        }

        init {
            // All three views share `mOnClickListener`, which `BaseViewHolder` is expected to
            // route to `onViewClick`.
            itemView.setOnClickListener(mOnClickListener)
            viewBinding.ivCoach.setOnClickListener(mOnClickListener)
            viewBinding.btnCollect.setOnClickListener(mOnClickListener)
            itemView.setFocusable(true)
        }

        /**
         * Called on every bind, so each view it touches is set in both branches. This keeps
         * recycled rows from carrying over the previous course's state.
         */
        fun setData(course: CourseResp) {
            this.data = course
            viewBinding.tvCourseName.text = course.courseName
            // The middle part divides `duration` by 60 to show minutes, followed by the
            // participant count.
            viewBinding.tvCourseInfo.text =
                "${course.levelCode}" + "  ${course.duration / 60}分钟  ${course.videoVisited}人参与"
            viewBinding.ivCoach.loadImage(
                course.coachImg,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar
            )
            viewBinding.tvCoachName.text = course.coachName
            // This raw `beginTime` text is always replaced by the date checks further down.
            viewBinding.tvCoachInfo.text = "发布于：${course.beginTime}"
            viewBinding.ivCourseCover.loadImage(course.videoListPic)

            // A `courseType` of "2" shows the free tag.
            if (course.courseType == "2") {
                viewBinding.tvCourseFree.visibility = View.VISIBLE
            } else {
                viewBinding.tvCourseFree.visibility = View.GONE
            }

            // Heart-rate guidance wins when both modes are set; power guidance shows only when the
            // heart-rate mode is off.
            if (course.isHeartTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.text = "心率指导"
            } else if (course.isPowerTrainMode) {
                viewBinding.tvHeartRateCourse?.visibility = View.VISIBLE
                viewBinding.tvHeartRateCourse.text = "功率指导"
            } else {
                viewBinding.tvHeartRateCourse?.visibility = View.GONE
            }

            if (course.isCollected) {
                viewBinding.btnCollect.setImageResource(R.mipmap.ic_main_course_collect_checked)
            } else {
                viewBinding.btnCollect.setImageResource(R.mipmap.ic_main_course_collect_normal)
            }

            // Picks relative wording: today, yesterday, then "N天前" up to 4 days ago, and a
            // formatted date after that. A `dayDiff` of 3 gives "3天前"; a `dayDiff` of 5 gives the
            // `MM/dd  HH:mm` date.
            if (TimeUtils.isToday(course.beginTime)) {
                viewBinding.tvCoachInfo.text = "发布于：今天"
            } else if (TimeUtils.isYesterday(course.beginTime)) {
                viewBinding.tvCoachInfo.text = "发布于：昨天"
            } else {
                val dayDiff = TimeUtils.getDayDiff(course.beginTime)
                if (dayDiff > 4) {
                    viewBinding.tvCoachInfo.text = "发布于：${courseTimeFormat.format(course.beginTime)}"
                } else {
                    viewBinding.tvCoachInfo.text = "发布于：${dayDiff}天前"
                }
            }
        }
    }

    class CourseBikeHeadViewHolder(
        private val activity: Activity,
        private val viewBinding: ItemCourseSportBikeHeadBinding
    ) : BaseViewHolder(activity, viewBinding.root) {


        /**
         * Tip, click targets and animation are set up once, when the holder is created, not on
         * each bind.
         */
        init {
            val mUid = UserDataManager.manager.uid
            // 首次提示，仅对用户 ID 不超过 MAX_TIPS_USER_ID 的用户显示
            val isFirstTwelveTip = UserDataManager.manager.isFirstOriginTwelveTip(mUid)
            if (isFirstTwelveTip) {
                // A uid that is not numeric, or a config value that is missing or not numeric,
                // leaves the tip hidden. For example, uid "1200" with a limit of "1500" shows it.
                mUid.toLongOrNull()?.also {
                    val maxTipsId = SysConfigManager.manager.getValueByCode("MAX_TIPS_USER_ID").toLongOrNull()
                    if (maxTipsId != null && it <= maxTipsId) {
                        viewBinding.layoutTwelveTip.visibility = View.VISIBLE
                        // Bounces the tip between -6 and 6 pixels on the Y axis, once per second,
                        // repeating without end.
                        val animator = ObjectAnimator.ofFloat(viewBinding.layoutTwelveTip, "translationY", -6f, 6f, -6f)
                        animator.duration = 1000
                        animator.repeatCount = ObjectAnimator.INFINITE
                        animator.start()
                    }
                }
            }

            viewBinding.layoutOutdoor.setOnClickListener {
                LorlavexEventUtils.addCustomEvent("live_ride", "运动-单车-实景骑行")
                OutdoorSceneRidingActivity.startActivity(activity)
            }

            viewBinding.layoutFree.setOnClickListener {
                LorlavexEventUtils.addCustomEvent("free_ride", "运动-单车-自由骑")
                FreeRidingStartActivity.startActivity(activity)
            }

            viewBinding.layoutTwelve.setOnClickListener {
                // Until the burn notice has been read, the notice screen opens instead of the HIIT
                // course, and no event is logged.
                if (UserDataManager.manager.getReadBurnNotice()) {
                    LorlavexEventUtils.addCustomEvent("Effic_burn_click2", ",首页_高效燃脂_入口点击")
                    HiitCourseActivity.startActivity(activity)
                } else {
                    BurnNoticeActivity.startActivity(activity)
                }
            }


            viewBinding.ivTipClose.setOnClickListener {
                viewBinding.layoutTwelveTip.visibility = View.GONE
                // Reads the uid again at click time instead of reusing the `mUid` captured when
                // the tip was set up.
                UserDataManager.manager.setFirstOriginTwelveTip(UserDataManager.manager.uid)
            }
        }

        /**
         * Only a size of exactly 0 shows the empty block. The default of -1 hides it.
         */
        fun setData(size: Int = -1) {
            if (size == 0) {
                viewBinding.layoutEmpty.visibility = View.VISIBLE
            } else {
                viewBinding.layoutEmpty.visibility = View.GONE
            }
        }
    }

    // 划船机/椭圆机头部
    class CourseRowingHeadViewHolder(
        private val context: Context,
        private val viewBinding: ItemCourseSportRowingHeadBinding,
        private val isRowing: Boolean,
        val onRowingFreeClickListener: (Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Sets the icon, label and type code on each bind, then replaces the button's click
         * listener. Type 1 means rowing and 2 means elliptical, and that number is what the
         * callback receives.
         */
        fun setData(size: Int = -1) {
            if (size == 0) {
                viewBinding.layoutEmpty.visibility = View.VISIBLE
            } else {
                viewBinding.layoutEmpty.visibility = View.GONE
            }
            val type: Int
            if (isRowing) {
                viewBinding.ivSportFree.setBackgroundResource(R.mipmap.ic_sport_free_rowing)
                viewBinding.tvSportFree.text = "自由划"
                type = 1
            }else {
                viewBinding.ivSportFree.setBackgroundResource(R.mipmap.ic_sport_free_elliptical)
                viewBinding.tvSportFree.text = "自由训练"
                type = 2
            }

            viewBinding.btnFreeRowing.setOnClickListener {
                onRowingFreeClickListener.invoke(type)
                LorlavexEventUtils.addCustomEvent("free_row_click", if (isRowing)"运动-划船-自由划" else "运动-椭圆机-自由划")
            }

        }
    }

    // 跑步机头部
    class CourseRunHeadViewHolder(
        private val context: Context,
        private val viewBinding: ItemCourseSportRunHeadBinding,
        val onRunHIITClickListener: (Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {

        /**
         * The button always reports type 4 to the shared callback. The size check works as in the
         * other headers.
         */
        fun setData(size: Int = -1) {
            if (size == 0) {
                viewBinding.layoutEmpty.visibility = View.VISIBLE
            } else {
                viewBinding.layoutEmpty.visibility = View.GONE
            }
            viewBinding.btnFreeRowing.setOnClickListener {
                onRunHIITClickListener.invoke(4)
            }

        }
    }




    companion object {
        /**
         * View type codes used only inside this adapter. They must be distinct, because
         * `onCreateAdapterViewHolder` matches on them.
         */
        const val ITEM_VIEW_TYPE_BIKE_HEADER = 0// 单车头部
        const val ITEM_VIEW_TYPE_ROWING_HEADER = 1// 划船机头部
        const val ITEM_VIEW_TYPE_ELLIPTICAL_HEADER = 2// 椭圆机头部
        const val ITEM_VIEW_TYPE_NORMAL = 3// 普通
        const val ITEM_VIEW_TYPE_RUN_HEADER = 4// 跑步机头部
    }
}
