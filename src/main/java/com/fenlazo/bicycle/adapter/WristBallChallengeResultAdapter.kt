/*
 * Shows challenge-result users in a list, one row per entry in data, with an avatar, a nickname
 * and a revolutions value. Each holder is bound from the list entry at its position. Any exception
 * thrown while binding a row is caught and ignored, so it does not reach the RecyclerView.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WristBallChallengeUsersResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemWristballChallengeBinding

/**
 * The adapter keeps a reference to the caller's list and does not copy it, so rows reflect changes
 * to that same list once the adapter is notified.
 */
class WristBallChallengeResultAdapter(val context: Context, val data: ArrayList<WristBallChallengeUsersResp>) : BaseRecyclerAdapter<WristBallChallengeResultAdapter.ViewHolder>(context, R.mipmap.ic_wristball_fight_empty, context.getString(R.string.chart_no_data)) {
    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemWristballChallengeBinding.inflate(mLayoutInflater, parent, false))
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ViewHolder(context: Context, val viewBinding: ItemWristballChallengeBinding) : BaseViewHolder(context, viewBinding.root) {
        fun setData(item: WristBallChallengeUsersResp) {
            // The default avatar is passed for both fallback drawable arguments of loadImage.
            viewBinding.cIvAvatar.loadImage(item.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            viewBinding.tvNickName.text = item.nickName
            // The revolutions value is assigned as the text directly, with no conversion here.
            viewBinding.tvSpeed.text = item.revolutions
        }
    }
}
