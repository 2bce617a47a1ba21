/*
 * Shows course packs as cards with a cover, title and description plus up to three course slots,
 * and routes taps either to a single course or to the pack's detail screen. The adapter reads from
 * the public data list at bind time and passes each CoursePackResp to an ItemViewHolder, which
 * stores it for its click handler. isInThematicCourseDetail drives several things together: it is
 * handed to the base adapter, picks the card background colour, and switches the holder to
 * full-width cards with wider margins and a different analytics event. A card shows and opens at
 * most the first three entries of a pack's courses list.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.course.ThematicCourseDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CoursePackResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemHomeThematicCourseBinding

/**
 * data is public and read directly on every bind, so a change to it appears only after the owner
 * calls a notify method.
 */
class HomeThematicCourseAdapter(private val activity: Activity,
                                val data: ArrayList<CoursePackResp>,
                                private val isInThematicCourseDetail:Boolean = false )
    : BaseRecyclerAdapter<HomeThematicCourseAdapter.ItemViewHolder>(activity as Context, isInThematicCourseDetail) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
       val viewBinding= ItemHomeThematicCourseBinding.inflate(LayoutInflater.from(activity),parent,false)
        // The background is set once per inflated holder rather than per bind, which holds because
        // the flag is fixed for the adapter's lifetime: white inside thematic detail, #FBF8FB
        // elsewhere.
        viewBinding.layoutBackground.setBackgroundColor(Color.parseColor(if (isInThematicCourseDetail) "#FFFFFF" else "#FBF8FB"))
        return ItemViewHolder(activity,viewBinding,isInThematicCourseDetail)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }


    class ItemViewHolder(val activity: Activity,
                                 private val viewBinding: ItemHomeThematicCourseBinding,
                                 val isInThematicCourseDetail:Boolean) : BaseViewHolder(activity,viewBinding.root) {

        private var data: CoursePackResp? = null

        init {
            mOnClickListener
            // Only the cover area and the three course slots are registered, so taps elsewhere on
            // the card do not reach onViewClick.
            viewBinding.layoutPic.setOnClickListener(mOnClickListener)
            viewBinding.btnCourse1.setOnClickListener(mOnClickListener)
            viewBinding.btnCourse2.setOnClickListener(mOnClickListener)
            viewBinding.btnCourse3.setOnClickListener(mOnClickListener)

            if(isInThematicCourseDetail){
                val layoutParams = viewBinding.root.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
                    // One dp_1 times 16, truncated to whole pixels; with dp_1 at 2.75 pixels this
                    // gives 44, used for the left, top and right margins, with 0 at the bottom.
                    val factor = (activity.resources.getDimension(R.dimen.dp_1) * 16).toInt()
                    layoutParams.setMargins(factor,factor,factor,0)
                    viewBinding.root.layoutParams = layoutParams
                }
            }
        }

        /**
         * Each slot is filled from the course at the same index. A missing course hides its slot
         * with INVISIBLE rather than GONE, so the slot keeps its space. Both branches set
         * visibility, so a recycled holder is reset on every bind.
         */
        fun setData(data: CoursePackResp) {
            this.data= data
            viewBinding.ivCourseCover.loadImage(data.pack.introPicUrl)
            viewBinding.tvTitle.text= data.pack.title
            viewBinding.tvDesc.text= data.pack.introduction

            val courseList=data.courses

            // getOrNull returns null past the end of the list, e.g. a pack with one course fills
            // slot 1 and takes the run branch for slots 2 and 3.
            courseList.getOrNull(0)?.let {
                viewBinding.btnCourse1.visibility=View.VISIBLE

                viewBinding.tvCourseName1.text = it.courseName
                viewBinding.tvCourseCategory1.text = it.coachName
                viewBinding.tvCourseLevelCode1.text = it.levelCode
                viewBinding.tvCourseLevelName1.text = it.levelName
                viewBinding.tvCourseDuration1.text = it.courseDurationMin.toString()
                viewBinding.ivCourseCover1.loadImage(path =it.courseTopPic,
                    failId = R.mipmap.ic_course_package_course_loading,
                    placeholderId = R.mipmap.ic_course_package_course_loading)
                // The free tag shows only for courses that are not VIP.
                if (it.isVipCourse) {
                    viewBinding.ivCourseFree1?.visibility=View.GONE
                } else {
                    viewBinding.ivCourseFree1?.visibility=View.VISIBLE
                }

                setTrainMode(it,viewBinding.tvHeartRateCourse1)

            }?:run {
                viewBinding.btnCourse1.visibility=View.INVISIBLE
            }


            courseList.getOrNull(1)?.let {
                viewBinding.btnCourse2.visibility=View.VISIBLE

                viewBinding.tvCourseName2.text = it.courseName
                viewBinding.tvCourseCategory2.text = it.coachName
                viewBinding.tvCourseLevelCode2.text = it.levelCode
                viewBinding.tvCourseLevelName2.text = it.levelName
                viewBinding.tvCourseDuration2.text = it.courseDurationMin.toString()
                viewBinding.ivCourseCover2.loadImage(path =it.courseTopPic,
                    failId = R.mipmap.ic_course_package_course_loading,
                    placeholderId = R.mipmap.ic_course_package_course_loading)

                if (it.isVipCourse) {
                    viewBinding.ivCourseFree2?.visibility=View.GONE
                } else {
                    viewBinding.ivCourseFree2?.visibility=View.VISIBLE
                }
                setTrainMode(it,viewBinding.tvHeartRateCourse2)

            }?:run {
                viewBinding.btnCourse2.visibility=View.INVISIBLE
            }

            courseList.getOrNull(2)?.let {
                viewBinding.btnCourse3.visibility=View.VISIBLE

                viewBinding.tvCourseName3.text = it.courseName
                viewBinding.tvCourseCategory3.text = it.coachName
                viewBinding.tvCourseLevelCode3.text = it.levelCode
                viewBinding.tvCourseLevelName3.text = it.levelName
                viewBinding.tvCourseDuration3.text = it.courseDurationMin.toString()


                viewBinding.ivCourseCover3.loadImage(path =it.courseTopPic,
                    failId = R.mipmap.ic_course_package_course_loading,
                    placeholderId = R.mipmap.ic_course_package_course_loading)



                if (it.isVipCourse) {
                    viewBinding.ivCourseFree3?.visibility=View.GONE
                } else {
                    viewBinding.ivCourseFree3?.visibility=View.VISIBLE
                }
                setTrainMode(it,viewBinding.tvHeartRateCourse3)

            }?:run {
                viewBinding.btnCourse3.visibility=View.INVISIBLE
            }
        }

        /**
         * Heart-rate mode takes precedence over power mode; with neither flag set, the label is
         * removed from layout with GONE.
         */
        fun setTrainMode(item: CourseResp,tvHeartRateCourse:TextView){
            if(item.isHeartTrainMode){
                tvHeartRateCourse.visibility=View.VISIBLE
                tvHeartRateCourse.text="心率指导"
            }else if(item.isPowerTrainMode){
                tvHeartRateCourse.visibility=View.VISIBLE
                tvHeartRateCourse.text="功率指导"
            }else{
                tvHeartRateCourse.visibility=View.GONE
            }
        }

        override fun onViewClick(v: View) {
           // Nothing happens before the first setData. Each course slot opens that course's detail
           // and re-checks the index, so an invisible slot for a short list does nothing. Any
           // other registered view, which here is only the cover area, logs a click and opens the
           // whole pack.
           data?.let{
               when(v.id){
                   R.id.btnCourse1->{
                       it.courses.getOrNull(0)?.run {
                           CourseDetailActivity.startActivity(activity,this)
                       }
                   }
                   R.id.btnCourse2->{
                       it.courses.getOrNull(1)?.run {
                           CourseDetailActivity.startActivity(activity,this)
                       }
                   }
                   R.id.btnCourse3->{
                       it.courses.getOrNull(2)?.run {
                           CourseDetailActivity.startActivity(activity,this)
                       }
                   }
                   else->{
                       // Inside thematic detail the click is logged as a button event keyed by
                       // pack id; elsewhere it is logged as a custom theme_click event carrying
                       // the pack title.
                       if(isInThematicCourseDetail){
                           LorlavexEventUtils.addButtonClickEvent("专题列表-专题课-${it.pack.id}")
                       }else{
                           LorlavexEventUtils.addCustomEvent("theme_click", it.pack.title)
                       }
                       ThematicCourseDetailActivity.startActivity(activity,it)
                   }
               }
           }
        }
    }
}
