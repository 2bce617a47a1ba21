/*
 * Serializable daily week-ranking page: end flag, optional own rank and ranked entries.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

class TrainingWeekRankDaily : Serializable {
    var end = false
    var selfRank: SelfRankResp? = null
    var items: ArrayList<TrainingWeekRankNewItemResp> = arrayListOf()
}
