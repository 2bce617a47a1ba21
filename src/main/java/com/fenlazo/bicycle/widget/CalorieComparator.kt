/*
 * Sorts training rank entries by calorie, highest first; elements that are not TrainingRankResp
 * throw ClassCastException.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.support.api.resp.TrainingRankResp

import java.util.Comparator

//消耗卡路里排序比较
class CalorieComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        val rhs1 = (rhs as TrainingRankResp).calorie
        val lhs1 = (lhs as TrainingRankResp).calorie
        return rhs1.compareTo(lhs1)
    }
}
