/*
 * Shows a list of coin product exchange records, each row with the product name, SKU attributes,
 * formatted creation time and product image. The adapter reports data.size as its count and
 * inflates each row with the base class's mLayoutInflater. It passes the item at the bound
 * position to VideoRankViewHolder.setData.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CoinProductExchangeRecordResp
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserCoinExchangeRecordBinding

class UserCoinExchangeRecordAdapter(
        private val context: Context, private val data: ArrayList<CoinProductExchangeRecordResp>
) : BaseRecyclerAdapter<UserCoinExchangeRecordAdapter.VideoRankViewHolder>(context, R.mipmap.ic_empty_user_coin, R.string.empty_msg_user_coin_exchange_record) {


    override fun getAdapterItemCount(): Int = data.size


    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): VideoRankViewHolder {
        val viewBinding = ItemUserCoinExchangeRecordBinding.inflate(mLayoutInflater, parent, false)
        return VideoRankViewHolder(context, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: VideoRankViewHolder, position: Int) {
        // Any exception thrown while binding is caught and dropped. That row keeps whatever it
        // last showed, and the list keeps rendering.
        try {
            holder.setData(data[position])
        } catch (e: Exception) {

        }
    }

    class VideoRankViewHolder(context: Context, private val viewBinding: ItemUserCoinExchangeRecordBinding) : BaseViewHolder(context, viewBinding.root) {


        /**
         * Every view is overwritten on each bind, so recycled rows never show a previous record's
         * values.
         */
        fun setData(data: CoinProductExchangeRecordResp) {
            viewBinding.tvProductName.text = data.productName
            viewBinding.tvAttributes.text = data.skuAttributes
            viewBinding.tvTime.text = TimeUtils.formatTime(data.createTime)
            viewBinding.ivProduct.loadImage(data.productImg)
        }
    }
}
