/*
 * Serializable calorie ranking: ranked items, the requester's own rank, and the total count.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable

data class TrainingCalorieRanksResp(
        val items: ArrayList<TrainingRankResp> = ArrayList(),

        //个人排名
        val selfRank: TrainingRankResp = TrainingRankResp(),
        //总数
        val count: Int = 0) : Serializable
