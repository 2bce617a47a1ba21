/*
 * Returns the similar-food list for a fat-loss plan exactly as received, acting as a pass-through
 * mapping step.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.DefattingPlanFoodResp

/**
 * 减脂计划 - 查看相似食物
 */
internal object DefattingPlanSimilarFoodMapper : (ArrayList<DefattingPlanFoodResp>)-> ArrayList<DefattingPlanFoodResp> {
    override fun invoke(result: ArrayList<DefattingPlanFoodResp>): ArrayList<DefattingPlanFoodResp> {
        return result
    }
}
