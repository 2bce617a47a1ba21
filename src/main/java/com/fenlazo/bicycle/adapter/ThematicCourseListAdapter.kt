/*
 * Shows course packages as cards, one per CoursePackageResp in data, and opens
 * ThematicCourseOldDetailActivity for the tapped package. The base adapter receives an empty-list
 * image and text. isHomeItem is fixed at construction and passed into every bind, so home-screen
 * cards get a fixed width and zero margins. Each ItemViewHolder keeps the package it last bound
 * for its click handler.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.fenlazo.bicycle.ui.course.ThematicCourseOldDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemThematicCourseListBinding

/**
 * 主题课程列表适配器
 *
 * @property activity Activity
 * @property data ArrayList<CoursePackageResp>
 * @property isHomeItem Boolean
 */
class ThematicCourseListAdapter(val activity: Activity, val data: ArrayList<CoursePackageResp>, val isHomeItem: Boolean = false) :
    BaseRecyclerAdapter<ThematicCourseListAdapter.ItemViewHolder>(
        activity, R.mipmap.ic_empty_course_live_list, "暂无数据") {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)

    init {
        updateEmptyNoticeStatus(1)
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemThematicCourseListBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(activity, viewBinding)
    }

    /**
     * Exceptions from indexing data or from setData are caught, and the card keeps its previous
     * content.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val item = data[position]
            holder.setData(item, isHomeItem)
        } catch (e: Exception) {

        }
    }

    class ItemViewHolder(
        val activity: Activity,
        val viewBinding: ItemThematicCourseListBinding
    ) : BaseViewHolder(activity, viewBinding.root) {

        /**
         * This is null until the first setData, so a tap before binding opens nothing.
         */
        private var data: CoursePackageResp? = null

        init {
            itemView.setOnClickListener(mOnClickListener)
        }

        fun setData(data: CoursePackageResp, isHomeItem: Boolean) {
            this.data = data

            // The width comes from the dp_300 dimension resource and the margins are zeroed.
            // Reassigning layoutParams makes the view request a new layout. When isHomeItem is
            // false, cards keep the sizes from the inflated layout.
            if (isHomeItem) {
                val dp16 = activity.resources.getDimensionPixelOffset(R.dimen.dp_300)
                viewBinding.layout.layoutParams.width = dp16

                val view = viewBinding.layout
                val params = view.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.setMargins(0, 0, 0, 0)
                    view.layoutParams = params
                } else if (params is RelativeLayout.LayoutParams) {
                    params.setMargins(0, 0, 0, 0)
                    view.layoutParams = params
                } else if (params is LinearLayout.LayoutParams) {
                    params.setMargins(0, 0, 0, 0)
                    view.layoutParams = params
                } else {
                    LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                }
            }

            viewBinding.ivCourseCover.loadImage(data.img)
            viewBinding.tvCourseName.text = data.name
            viewBinding.tvCourseLevel.text = data.levelName
            // The course count gets the 节 suffix, so 12 becomes 12节.
            viewBinding.tvCourseCount.text = data.courseNums.toString() + "节"
            viewBinding.tvCourseJoinCount.text = data.visited.toString()

            //没有分类名称时不展示此项
            if (TextUtils.isEmpty(data.categoryNames)) {
                // TextUtils.isEmpty also treats null as empty, so a null categoryNames hides the
                // label as well.
                viewBinding.tvCourseDevice.visibility = View.GONE
            } else {
                viewBinding.tvCourseDevice.visibility = View.VISIBLE
                viewBinding.tvCourseDevice.text = data.categoryNames
            }

            //已参加时显示已参加标签
            if (data.isHasJoin) {
                viewBinding.tvCourseHasJoin.visibility = View.VISIBLE
            } else {
                viewBinding.tvCourseHasJoin.visibility = View.GONE
            }
        }

        /**
         * Opens the package detail screen with the bound package, using the Activity this holder
         * was created with.
         */
        override fun onViewClick(v: View) {
            data?.let {
                ThematicCourseOldDetailActivity.startActivity(activity, it)
            }
        }
    }
}
