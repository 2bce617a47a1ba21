/*
 * Lists user coin records as rows with a remark, a formatted time and a signed coin amount. The
 * adapter counts data.size and inflates rows with its own LayoutInflater built from the context.
 * It binds the item at each position through VideoRankViewHolder.setData.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.UserCoinRecordResp
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserCoinRecordBinding

class UserCoinRecordAdapter(
        private val context: Context,
        private val data: ArrayList<UserCoinRecordResp>
) : BaseRecyclerAdapter<UserCoinRecordAdapter.VideoRankViewHolder>(context, R.mipmap.ic_empty_user_coin, R.string.empty_msg_user_coin) {


    private val layoutInflater = LayoutInflater.from(context)

    override fun getAdapterItemCount(): Int = data.size


    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): VideoRankViewHolder {
        val viewBinding = ItemUserCoinRecordBinding.inflate(layoutInflater, parent, false)
        return VideoRankViewHolder(context, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: VideoRankViewHolder, position: Int) {
        // Binding errors are caught and ignored. The row is left with its previous contents
        // instead of stopping the list.
        try {
            holder.setData(data[position])
        } catch (e: Exception) {

        }
    }

    class VideoRankViewHolder(private val context: Context, private val viewBinding: ItemUserCoinRecordBinding) : BaseViewHolder(context, viewBinding.root) {


        fun setData(data: UserCoinRecordResp) {
            viewBinding.apply {
                tvName.text = data.remark
                tvTime.text = TimeUtils.formatTime(data.createTime)
                // Only non-negative amounts get an explicit plus sign, since negative ones already
                // print their minus: 20 shows "+20", 0 shows "+0" and -20 shows "-20".
                if (data.points >= 0) {
                    tvCoin.text = "+${data.points.toInt()}"
                }else {
                    tvCoin.text = "${data.points.toInt()}"
                }
            }
        }
    }
}
