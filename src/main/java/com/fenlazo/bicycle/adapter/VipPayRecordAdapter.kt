/*
 * Shows a list of VIP payment records, one row per VipPayRecordResp in the list given to the
 * constructor. The adapter inflates a binding for each row and hands the record at that position
 * to its view holder, which fills in the time, name, price and order number.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.VipPayRecordResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.databinding.ItemVipPayRecordBinding

class VipPayRecordAdapter(private val context: Context, private val data: ArrayList<VipPayRecordResp>) : BaseRecyclerAdapter<VipPayRecordAdapter.ItemViewHolder>(context) {

    override fun getAdapterItemCount(): Int= data.size


    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemViewBinding = ItemVipPayRecordBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, itemViewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position])
    }



    class ItemViewHolder(context: Context, val viewBinding: ItemVipPayRecordBinding) : BaseViewHolder(context, viewBinding.root) {
        private var data: VipPayRecordResp? = null
        /**
         * Each holder keeps its own formatter, so no SimpleDateFormat instance is shared between
         * rows; the pattern gives year, month, day, hours and minutes.
         */
        private val timeFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")

        fun setData(data: VipPayRecordResp) {
            this.data = data
            viewBinding.tvTime.text = timeFormat.format(data.createTime)
            viewBinding.tvName.text = data.name
            // The price is stored in hundredths and divided by 100.0 before formatting, e.g. 1990
            // is passed to getVipPriceMoney as 19.9, and "元" is appended to the result.
            viewBinding.tvPrice.text = AppNumValueUtils.getVipPriceMoney(data.price / 100.0) + "元"
            viewBinding.tvOrderNo.text = "订单号：" + data.orderNo
        }

    }
    

}
