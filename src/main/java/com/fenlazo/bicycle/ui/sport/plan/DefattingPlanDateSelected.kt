/*
 * Reacts to a calendar date tap. A type-4 entry, which is outside the plan, switches the page
 * straight to its no-training layout without a request. Any other entry stores its plan time and
 * reloads the plan detail.
 */
package com.fenlazo.bicycle.ui.sport.plan

import android.view.View
import com.fenlazo.support.api.resp.DefattingPlanCalendarResp

/**
 * PlanExecutingFragment: 日历日期点击。
 */
internal class DefattingPlanDateSelected(private val owner: PlanExecutingFragment) :
    Function2<Int, DefattingPlanCalendarResp, Unit> {

    override fun invoke(position: Int, data: DefattingPlanCalendarResp) {
        // A position of -1 means nothing is selected, so it is ignored.
        if (position == -1) return
        // An out-of-range position or any other exception is swallowed, leaving the views as they
        // were.
        try {
            // The item is read from the fragment's own list by position; the data argument is not
            // used.
            val item = owner.defattingPlanDateData[position]
            if (item.type == 4) {
                // 计划之外，直接显示对应UI，不请求接口
                owner.binding.vLine.visibility = View.INVISIBLE
                owner.binding.layoutDietAdvice?.visibility = View.GONE
                owner.binding.rgDiet?.visibility = View.GONE
                owner.binding.rvDietAdvice?.visibility = View.GONE
                owner.binding.ivDefattingPlanSuggest?.visibility = View.GONE
                owner.binding.tvPlanState?.visibility = View.GONE
                owner.binding.layoutCourseInfo?.visibility = View.GONE
                owner.binding.layoutNoTrain?.visibility = View.VISIBLE
                owner.binding.layoutRestDay?.visibility = View.GONE
                owner.binding.layoutAskLeaveDay?.visibility = View.GONE
            } else {
                // Set before the reload so that the new selection is in place when
                // getDefattingPlanDetail runs.
                owner.selectPlanTime = item.planTime
                owner.getDefattingPlanDetail()
            }
        } catch (e: Exception) {
        }
    }
}
