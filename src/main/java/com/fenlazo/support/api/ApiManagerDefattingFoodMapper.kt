/*
 * Broadcasts a DefattingPlanChangedEvent built with code 4, carrying the food list and the
 * constructor's scenes value, then returns the list.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.DefattingPlanFoodResp
import com.fenlazo.support.event.DefattingPlanChangedEvent
import com.fenlazo.support.reactivex.RxBus


internal class ApiManagerDefattingFoodMapper(private val scenes: Int) : Function1<ArrayList<DefattingPlanFoodResp>, ArrayList<DefattingPlanFoodResp>> {

    override fun invoke(it: ArrayList<DefattingPlanFoodResp>): ArrayList<DefattingPlanFoodResp> {
        RxBus.send(DefattingPlanChangedEvent(4).apply {
            // The qualified this is needed because inside apply a bare scenes would resolve to the
            // event's own property.
            scenes = this@ApiManagerDefattingFoodMapper.scenes
            foods = it
        })
        return it
    }
}
