/*
 * Opens the food detail screen for a tapped diet advice item. It passes the fragment's current
 * diet check position and selected plan time along with the item.
 */
package com.fenlazo.bicycle.ui.sport.plan

import com.fenlazo.bicycle.ui.main.defattingplan.DefattingPlanFoodDetailActivity
import com.fenlazo.support.api.resp.DefattingPlanFoodResp

/**
 * PlanExecutingFragment: 饮食建议项点击。
 */
internal class DietAdviceSelected(private val owner: PlanExecutingFragment) :
    Function1<DefattingPlanFoodResp, Unit> {

    override fun invoke(item: DefattingPlanFoodResp) {
        owner.apply {
            // Any exception while starting the activity is swallowed, so a tap may silently do
            // nothing.
            try {
                DefattingPlanFoodDetailActivity.startActivity(
                    mActivity, getDietCheckPosition(), selectPlanTime, item
                )
            } catch (e: Exception) {
            }
        }
    }
}
