/*
 * Targets one TrainingWeekRankDaily object, unlike WeekRankListTypeToken, which targets
 * TrainingWeekRankResp.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.TrainingWeekRankDaily

class NewWeekRankListTypeToken : TypeToken<TrainingWeekRankDaily>() {

}
