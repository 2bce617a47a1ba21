/*
 * Binds a list of CourseResp into recommended-course cards and turns taps into either course
 * navigation or a close callback. The adapter reports the list size, inflates one ItemViewHolder
 * per card and hands each holder the item at its position. The holder keeps that item so its click
 * handler can act on it later. The same list object is read on every bind, so callers change it
 * and then call a notify method. With isInCocahDetail true, cards are stretched to full width with
 * extra margins, and clicks are logged under a different event label.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemHomeRecommendCourseBinding

/**
 * onCloseClickListener receives the holder's adapter position and its bound item when the close
 * button is tapped; isInCocahDetail defaults to false and is passed unchanged to every holder.
 */
class HomeRecommendCourseAdapter(private val activity: Activity,
                                 private val data: ArrayList<CourseResp>,
                                 private val onCloseClickListener: (Int, CourseResp) -> Unit,
                                 private val isInCocahDetail:Boolean=false
                                 ) :
    BaseRecyclerAdapter<HomeRecommendCourseAdapter.ItemViewHolder>(activity as Context, false) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(activity, ItemHomeRecommendCourseBinding.inflate(LayoutInflater.from(activity), parent,false), onCloseClickListener,isInCocahDetail)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    /**
     * Only calls notifyDataSetChanged, so every visible card is rebound from the current list; no
     * items are moved here.
     */
    fun notifyDataSetChangedAndSwapPosition() {
        super.notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position, e.g. position 3 gives 3L, so an id follows the slot rather
        // than the course in it.
        return 1L * position
    }

    class ItemViewHolder(private val activity: Activity,
                                 private val viewBinding: ItemHomeRecommendCourseBinding,
                                 private val onCloseClickListener: (Int, CourseResp) -> Unit ,
                                 private val isInCocahDetail :Boolean
    ) : BaseViewHolder(activity, viewBinding.root) {

        init {
            itemView.setOnClickListener(mOnClickListener)
            viewBinding.btnClose.setOnClickListener(mOnClickListener)

            // Layout params already exist because inflate was given the parent; factor is the
            // pixel size of one dp_1, so with factor 3.0 the left, top, right and bottom margins
            // become 45, 45, 30 and 0 pixels.
            if(isInCocahDetail){
                val layoutParams = viewBinding.root.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
                    val factor = activity.resources.getDimension(R.dimen.dp_1)
                    layoutParams.setMargins((15*factor).toInt(),(15*factor).toInt(),(10*factor).toInt(),0)
                    viewBinding.root.layoutParams = layoutParams
                }
            }
        }

        private var data: CourseResp? = null
        /**
         * Every view is written on each call, with both visibility branches covered, so a recycled
         * holder shows nothing left over from its previous course; the item is kept for
         * onViewClick.
         */
        fun setData(item: CourseResp) {
            data = item
            viewBinding.ivCourseCover.loadImage(item.videoIndexPic)
            viewBinding.tvCourseName.text = item.courseName
            viewBinding.tvCourseCategory.text = item.coachName
            viewBinding.tvCourseLevelCode.text = item.levelCode
            viewBinding.tvCourseLevelName.text = item.levelName
            viewBinding.tvCourseDuration.text = item.courseDurationMin.toString()
            viewBinding.tvCourseJoinCount.text = "${AppNumValueUtils.getVideoVisitedtring(item.videoVisited.toLong())}人参与"
            viewBinding.tvRecommendTag.visibility = if (item.commemdName.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.tvRecommendTag.text = "${item.commemdName}"

            if (item.isCollected) {
                viewBinding.btnCollect.setImageResource(R.mipmap.ic_main_course_collect_checked)
            } else {
                viewBinding.btnCollect.setImageResource(R.mipmap.ic_main_course_collect_normal)
            }

            viewBinding.ivCourseFree.visibility = if (!item.isVipCourse) View.VISIBLE else View.GONE
            // Heart-rate mode is checked first, so a course flagged for both modes shows the
            // heart-rate guidance label (心率指导) rather than power guidance (功率指导).
            if(item.isHeartTrainMode){
              viewBinding.tvHeartRateCourse?.visibility=View.VISIBLE
                viewBinding.tvHeartRateCourse.text="心率指导"
            }else if(item.isPowerTrainMode){
                viewBinding.tvHeartRateCourse?.visibility=View.VISIBLE
                viewBinding.tvHeartRateCourse.text="功率指导"
            }else{
                viewBinding.tvHeartRateCourse?.visibility=View.GONE
            }
        }

        override fun onViewClick(v: View) {
            // Clicks before the first setData do nothing. The close button passes the current
            // adapter position and item to the callback. The only other registered view is the
            // card itself, which logs a click event with the course id, labelled for coach detail
            // or for the home page, then opens the course detail screen.
            data?.let {
                when (v.id) {
                    R.id.btnClose -> onCloseClickListener.invoke(adapterPosition, it)
                    else -> {

                        if(isInCocahDetail){
                            LorlavexEventUtils.addButtonClickEvent("教练详情-往期课-${it.id}")
                        }else{
                            LorlavexEventUtils.addButtonClickEvent("首页-推荐课-${it.id}")
                        }
                        CourseDetailActivity.startActivity(activity,it
                        )
                    }
                }
            }
        }
    }
}
