/*
 * Success callback for the plan detail request; it hands the response to the fragment's
 * setTrainDetailView to redraw the training detail.
 */
package com.fenlazo.bicycle.ui.sport.plan

import com.fenlazo.support.api.resp.DefattingPlanResp

/**
 * PlanExecutingFragment: 训练计划详情加载成功回调，刷新训练详情视图。
 */
internal class DefattingPlanDetailLoaded(private val owner: PlanExecutingFragment) :
    Function1<DefattingPlanResp, Unit> {

    override fun invoke(data: DefattingPlanResp) {
        owner.apply {
            setTrainDetailView(data)
        }
    }
}
