/*
 * Sorts items by score, highest first, because the arguments to compareValues are swapped.
 */
package com.fenlazo.bicycle.widget

import com.fenlazo.support.api.resp.TrainingRankResp

import java.util.Comparator

internal class ScoreDescendingComparator<T> : Comparator<T> {
    /**
     * Both arguments must be TrainingRankResp, or the cast throws.
     */
    override fun compare(first: T, second: T) =
        compareValues((second as TrainingRankResp).score, (first as TrainingRankResp).score)
}
