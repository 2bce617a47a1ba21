/*
 * Treasure reward: points detail plus goodThings list, both created fresh by default.
 */
package com.fenlazo.support.api.resp

import java.util.ArrayList

data class TreasureRewardDetail(
    var points: PointDetail = PointDetail(),
    var goodThings: ArrayList<GoodThingsDetail> = arrayListOf()
) {
}
