/*
 * Lists invite-challenge entries, each row with an avatar, a nickname and an invite button. The
 * button's look and whether it reacts both follow challengeTims and status. A tap reaches the
 * caller's onItemChallengeClickListener only when both values are zero. Each holder first records
 * its inflated button colour and label, and every bind restores that look before applying the
 * state checks.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WristBallInviteChallengeResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemWristballInviteBinding

/**
 * Unlike the fight list, this callback receives only the item, not a position.
 */
class WristBallInviteAdapter(val context: Context, val data: ArrayList<WristBallInviteChallengeResp>, val onItemChallengeClickListener: (WristBallInviteChallengeResp) -> Unit) : BaseRecyclerAdapter<WristBallInviteAdapter.ViewHolder>(context, R.mipmap.ic_wristball_fight_empty, context.getString(R.string.chart_no_data)) {
    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemWristballInviteBinding.inflate(mLayoutInflater, parent, false), onItemChallengeClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ViewHolder(context: Context, val viewBinding: ItemWristballInviteBinding, val onItemChallengeClickListener: (WristBallInviteChallengeResp) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Property initializers run once, when the holder is built and before any setData call.
         * Capturing the colour and label here keeps the inflated look as a base state for recycled
         * rows. If these were read later, they could hold a previous row's changed values.
         */
        private val defaultFightColor = viewBinding.btnInviteFight.delegate.backgroundColor
        private val defaultFightText = viewBinding.tvInviteFight.text

        fun setData(item: WristBallInviteChallengeResp) {
            viewBinding.cIvAvatar.loadImage(item.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            viewBinding.tvNickName.text = item.nickName
            // These two checks are independent. status is applied second, so when both values are
            // positive the closed label wins. The button is first reset to its inflated look.
            viewBinding.btnInviteFight.delegate.backgroundColor = defaultFightColor
            viewBinding.tvInviteFight.text = defaultFightText
            // For example, challengeTims 1 with status 0 shows the first label, challengeTims 0
            // with status 2 shows the second, and both 0 keeps the defaults.
            if (item.challengeTims > 0) {
                viewBinding.btnInviteFight.delegate.backgroundColor = Color.parseColor("#323549")
                viewBinding.tvInviteFight.text = "已约战"
            }
            if (item.status > 0) {
                viewBinding.btnInviteFight.delegate.backgroundColor = Color.parseColor("#323549")
                viewBinding.tvInviteFight.text = "挑战已关闭"
            }
            // The check reads the item captured at bind time. The callback runs only when both
            // counters equal zero, which for non-negative values is the same case that leaves the
            // default look shown.
            viewBinding.btnInviteFight.setOnClickListener {
                if (item.challengeTims == 0 && item.status == 0) {
                    onItemChallengeClickListener.invoke(item)
                }
            }
        }
    }
}
