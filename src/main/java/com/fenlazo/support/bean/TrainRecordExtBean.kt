/*
 * Mutable streak counts plus score and calorie rank bounds, whose highest ranks default to
 * Int.MAX_VALUE.
 */
package com.fenlazo.support.bean

data class TrainRecordExtBean(
    var batter: Int = 0,
    var scoreRankHighest: Int = Int.MAX_VALUE,
    var scoreRankLowest: Int = 0,
    var calorieRankHighest: Int = Int.MAX_VALUE,
    var calorieRankLowest: Int = 0,
    var nowBatter: Int = 0
)
