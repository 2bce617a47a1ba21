/*
 * Binds HIIT course cards: each CourseResp supplies its cover, name, burn value and a one-line
 * coach, level and duration summary. A tap on the card passes the whole CourseResp to the click
 * lambda.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.databinding.ItemHiitCourseBinding

class HiitCourseAdapter(
    val context: Context,
    val data: ArrayList<CourseResp>,
    private val courseClickListener: (CourseResp) -> Unit,
) : BaseRecyclerAdapter<HiitCourseAdapter.ViewHolder>(context, true) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemHiitCourseBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(data[position], courseClickListener)
    }

    class ViewHolder(context: Context, val viewBinding: ItemHiitCourseBinding) :
        BaseViewHolder(context, viewBinding.root) {
        fun setData(course: CourseResp, courseClickListener: (CourseResp) -> Unit) {
            // The fixed ObjectKey signature becomes part of Glide's cache key, so covers loaded
            // here are cached apart from the same URL loaded elsewhere under another signature.
            Glide.with(mContext)
                .load(course.courseTopPic)
                .signature(ObjectKey("HiitCourseAdapter"))
                .into(viewBinding.ivCover)
            viewBinding.tvCourseName.text = course.courseName
            // Shows one decimal place, e.g. 12.34 becomes 12.3.
            viewBinding.tvHiitValue.text =String.format("%.1f", course.courseBurningPower )
            viewBinding.tvCourseInfo.text =
                "${course.coachName}  ${course.levelCode}${course.levelName}  ${course.duration/60}分钟"
            viewBinding.root.setOnClickListener {
                courseClickListener.invoke(course)
            }
        }
    }
}
