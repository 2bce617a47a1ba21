/*
 * Targets a single TrainingWeekRankResp object rather than an ArrayList, for Gson deserialization.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.TrainingWeekRankResp

class WeekRankListTypeToken : TypeToken<TrainingWeekRankResp>() {

}
