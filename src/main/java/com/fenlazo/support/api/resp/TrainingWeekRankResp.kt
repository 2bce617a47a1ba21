/*
 * Deprecated serializable week ranking with the caller's own rank and an entry list.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

@Deprecated(message = "优化弃用")
class TrainingWeekRankResp : Serializable{
    // 自己的排名
    var myselfRank:Int = 0
    var thisWeekRankList:ArrayList<TrainingWeekRankItemResp> = ArrayList()


}
