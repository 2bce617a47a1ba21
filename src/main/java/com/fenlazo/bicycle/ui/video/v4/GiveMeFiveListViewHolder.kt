/*
 * Binds one ranking entry to a list row: avatar, name, rank, and either a calorie figure or a
 * score with stars. On every bind it reads the variant and the maximum score from the owning
 * VideoScoreRankActivity, so those fields must be set before the list is bound.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.content.Context
import android.view.View
import com.fenlazo.bicycle.utils.ScoreUtils
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemTrainRecordScoreRankListBinding

class GiveMeFiveListViewHolder(
    private val activity: VideoScoreRankActivity,
    context: Context, val viewBinding: ItemTrainRecordScoreRankListBinding
) : BaseViewHolder(context, viewBinding.root) {
    fun setData(user: TrainingRankResp) {
        viewBinding.ivAvatar.loadImage(
            user.photo,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar
        )
        viewBinding.tvNickName.text = user.userName
        // The stars are computed from the score against the course total even for calorie
        // rankings, where the bar is then hidden below.
        viewBinding.rbScoreStart.rating =
            ScoreUtils().getStar(activity.totalScore, user.score)
        viewBinding.tvRank.text = user.rank.toString()

        if (activity.isCalorieRank) {
            viewBinding.tvUnit.text = "千卡"
            viewBinding.rbScoreStart.visibility = View.GONE
            viewBinding.tvScore.text = AppNumValueUtils.getTrainCalorie(user.calorie)
        } else {
            viewBinding.tvUnit.text = "分"
            viewBinding.rbScoreStart.visibility = View.VISIBLE
            viewBinding.tvScore.text = user.score.toString()
        }
    }
}
