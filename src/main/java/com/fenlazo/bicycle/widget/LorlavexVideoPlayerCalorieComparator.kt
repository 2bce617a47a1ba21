/*
 * Orders items by calorie, highest first, by swapping the arguments to compareValues; any item
 * that is not a TrainingRankResp makes the cast throw.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.support.api.resp.TrainingRankResp

/**
 * 卡路里的降序排序，越多越靠前
 */
class LorlavexVideoPlayerCalorieComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
            compareValues((o2 as TrainingRankResp).calorie, (o1 as TrainingRankResp).calorie)
}
