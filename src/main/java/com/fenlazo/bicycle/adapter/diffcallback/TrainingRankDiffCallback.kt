package com.fenlazo.bicycle.adapter.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.fenlazo.support.api.resp.TrainingRankResp

/**
 * Compares two rank lists of a course: a row is the same user's row when the user id matches, and
 * unchanged when all its values match.
 */
class TrainingRankDiffCallback(
    private val oldList: List<TrainingRankResp>,
    private val newList: List<TrainingRankResp>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].userId == newList[newItemPosition].userId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
