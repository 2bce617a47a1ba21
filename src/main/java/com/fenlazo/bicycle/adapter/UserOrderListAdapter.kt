/*
 * Shows a user's orders as a list, one row per UserOrderResp in the shared data list. Each
 * ViewHolder fills its item view in setData, and tapping a row opens OrderDetailActivity with that
 * order's orderNo and the orderType given at construction. The base adapter gets an empty-list
 * image and message, and init calls updateEmptyNoticeStatus(1) once. Status and channel codes
 * become fixed labels and colors inside setData.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.user.order.OrderDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.UserOrderResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserOrderBinding

class UserOrderListAdapter(
        val context: Context,

        //数据类
        val data: ArrayList<UserOrderResp>,

        //跳转订单详情需要的标注
        private val orderType: Int
) :
        BaseRecyclerAdapter<UserOrderListAdapter.ViewHolder>(
                context
                , R.mipmap.ic_empty_course_live_list
                , "没有相关订单"
        ) {


    init {
        updateEmptyNoticeStatus(1)
    }


    override fun getAdapterItemCount(): Int = data.size


    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
                context,
                ItemUserOrderBinding.inflate(mLayoutInflater, parent, false)
        )
    }


    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding, such as an out-of-range position, is swallowed, so the row
        // keeps whatever the recycled view showed before.
        try {
            val data = data[position]
            holder.setData(data)
            holder.itemView.setOnClickListener {
                // The local data shadows the field here, so the listener reads this.data at the
                // position captured when the row was bound.
                OrderDetailActivity.startActivity(context, this.data[position].orderNo, orderType)
            }
        } catch (e: Exception) {
        }
    }


    class ViewHolder(
            val context: Context,
            val viewBinding: ItemUserOrderBinding
    ) : BaseViewHolder(context, viewBinding.root) {
        fun setData(item: UserOrderResp) {
            //信息获取到以后，只占用一个商品来展示
            if (null != item.mallOrderSkuList && item.mallOrderSkuList.isNotEmpty()) {
                // Only the first SKU is shown even when an order holds several; with a null or
                // empty list, image, model, price, name and count are not set in this call.
                val sku = item.mallOrderSkuList[0]
                viewBinding.ivCommodity.loadImage(sku.detailUrl)

                if (sku.skuName.isEmpty()) {
                    viewBinding.tvCommodityModel?.visibility = View.GONE
                } else {
                    viewBinding.tvCommodityModel?.visibility = View.VISIBLE
                    viewBinding.tvCommodityModel.text = sku.skuName
                }

                // The price text is built by AppNumValueUtils from both orderPrice and orderPoint.
                viewBinding.tvCommodityPrice.text = AppNumValueUtils.getCommodityPrice(sku.orderPrice, sku.orderPoint)

                viewBinding.tvCommodityName.text = sku.productName
                viewBinding.tvCommodityCount.text = "数量:x${sku.quantity}"
            }
            viewBinding.tvBuyChannel.text = when {
                // Channels 1 and 2 get labels; any other value leaves the text blank.
                item.fromChannel == 1 -> "商城"
                item.fromChannel == 2 -> "好物碎片"
                else -> ""
            }
            // Statuses 20 and 30 share one label, 40 is completed, and any code outside 10–40
            // falls to the cancelled label.
            viewBinding.tvOrderState.text = when {
                item.orderStatus == 10 -> "待支付"
                item.orderStatus == 20 -> "待收货"
                item.orderStatus == 30 -> "待收货"
                item.orderStatus == 40 -> "已完成"
                else -> "已取消"
            }
            // Codes 10, 20 and 30 get the first color; 40 and every other code get the second, so
            // completed and cancelled rows share a color.
            viewBinding.tvOrderState.setTextColor(
                    when {
                        item.orderStatus == 10 -> Color.parseColor("#FFD84528")
                        item.orderStatus == 20 -> Color.parseColor("#FFD84528")
                        item.orderStatus == 30 -> Color.parseColor("#FFD84528")
                        else -> Color.parseColor("#7A000000")
                    }
            )
        }

    }
}
