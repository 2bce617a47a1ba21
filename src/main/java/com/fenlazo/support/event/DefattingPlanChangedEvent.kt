/*
 * Carries a change type from the TYPE constants, with foods and scenes set after construction.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.DefattingPlanFoodResp

import java.util.ArrayList

data class DefattingPlanChangedEvent constructor(val type: Int) {
    companion object {
        const val TYPE_CREATE = 1

        const val TYPE_MODIFY = 2

        const val TYPE_EXIT = 3

        const val TYPE_FOOD_CHANGED = 4

        const val TYPE_RESET = 5
    }

    /**
     * These are body properties, so data-class equality compares only type.
     */
    var foods: ArrayList<DefattingPlanFoodResp>? = null;
    var scenes = 0;
}
