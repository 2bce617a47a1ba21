package com.fenlazo.support.api.resp

import java.util.ArrayList

/**
 * Description:实体类
 */
data class TrainingVideoRank(
    val videoVisited: Int = 0,
    val coefficient: Int = 3,
    val items: ArrayList<TrainingRankResp> = ArrayList(),
    val coefficientList: ArrayList<Double> = arrayListOf(),
    val randomNumberList: ArrayList<Double> = arrayListOf()
)
