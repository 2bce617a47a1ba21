/*
 * Pairs the user's rank and revolutions with ranking rows in a java.util.ArrayList, which is
 * Serializable like its items.
 */
package com.fenlazo.support.api.resp

import java.io.Serializable
import java.util.ArrayList

class WristBallWeekRankResp : Serializable {
    var userRank:Int = 0
    var userRevolutions: Int = 0
    /**
     * Starts as an empty list rather than null.
     */
    var rankList:ArrayList<WristBallWeekRankItemResp> = arrayListOf()
}
