/*
 * Feeds the ranking list by reading the activity's data list directly, so the item count and each
 * bound row follow that list. Rows are inflated from the item binding and rendered by
 * GiveMeFiveListViewHolder.setData.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.base.SupportBaseActivity
import lorlavex.yesoulmobile.databinding.ItemTrainRecordScoreRankListBinding

class VideoScoreRankAdapter(
    private val activity: VideoScoreRankActivity,
    mActivity: SupportBaseActivity
) : BaseRecyclerAdapter<GiveMeFiveListViewHolder>(mActivity, false) {
  override fun getAdapterItemCount() = activity.data.size

  override fun onCreateAdapterViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): GiveMeFiveListViewHolder {
    // The rank activity itself is handed to each holder so that rows can read totalScore and
    // isCalorieRank.
    return GiveMeFiveListViewHolder(
        activity,
        activity.activity,
        ItemTrainRecordScoreRankListBinding.inflate(mLayoutInflater, parent, false)
    )
  }

  override fun onBindAdapterViewHolder(
    holder: GiveMeFiveListViewHolder,
    position: Int
  ) {
    holder.setData(activity.data[position])
  }
}
