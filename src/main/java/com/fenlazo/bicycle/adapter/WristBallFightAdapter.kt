/*
 * Lists public battle entries, each row showing an avatar, a nickname, a revolution count and a
 * challenge button. The button's colour and label depend on challengeTims. A tap is passed back to
 * the caller's onItemChallengeClickListener with the item and the holder's position. The adapter
 * only renders rows and forwards taps, and reads from the caller's list by reference.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemWristballFightBinding

class WristBallFightAdapter(val context: Context, val data: ArrayList<WristBallPublicBattleResp>, private val onItemChallengeClickListener: (WristBallPublicBattleResp, Int) -> Unit) : BaseRecyclerAdapter<WristBallFightAdapter.ViewHolder>(context, R.mipmap.ic_wristball_fight_empty, context.getString(R.string.chart_no_data)) {
    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // The one callback given to the adapter is handed to every holder as it is created, so all
        // rows report taps to the same place.
        return ViewHolder(context, ItemWristballFightBinding.inflate(mLayoutInflater, parent, false), onItemChallengeClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ViewHolder(val context: Context, val viewBinding: ItemWristballFightBinding, private val onItemChallengeClickListener: (WristBallPublicBattleResp, Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {
        fun setData(item: WristBallPublicBattleResp) {
            viewBinding.cIvAvatar.loadImage(item.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            viewBinding.tvNickName.text = item.nickName
            viewBinding.tvRotingSpeed.text = item.revolutions.toString()
            // Both branches set the colour and the label, so a recycled holder never keeps the
            // previous row's look. For example, challengeTims 0 gives the bg_fighting colour and
            // the change_ta string, while 3 gives the literal colour and label.
            if (item.challengeTims > 0) {
                viewBinding.btnFight.delegate.backgroundColor = Color.parseColor("#8E52FD")
                viewBinding.tvFight.text = "再次挑战"
            } else {
                viewBinding.btnFight.delegate.backgroundColor = context.resources.getColor(R.color.bg_fighting)
                viewBinding.tvFight.text = context.getString(R.string.change_ta)
            }
            // The listener is replaced on every bind and captures the item bound last.
            // adapterPosition is read at tap time, so it gives the holder's position then, not at
            // bind time.
            viewBinding.btnFight.setOnClickListener {
                onItemChallengeClickListener.invoke(item, adapterPosition)
            }
        }
    }
}
