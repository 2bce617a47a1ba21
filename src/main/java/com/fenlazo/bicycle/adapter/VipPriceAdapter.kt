/*
 * Lists VIP price options and tracks one selected position. The host passes in the price list,
 * whether continuous membership mode is on, and a callback. setIsVipContinuous and
 * setIsFirstBuyVip redraw every row only when a flag actually changes. Each bind passes the holder
 * the row's data, whether it is the selected position, and the mode flags, and the holder chooses
 * between contract fields and plain fields. A tap on a row's button goes through
 * onItemClickListener, which moves the selection and redraws before it notifies the host.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.VipPriceV2Resp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemVipPriceItemBinding

class VipPriceAdapter(
    private val context: Context,
    private val data: ArrayList<VipPriceV2Resp>,
    private var isVipContinuous: Boolean,
    private val onPayItemClickListener: (Int, VipPriceV2Resp) -> Unit) : BaseRecyclerAdapter<VipPriceAdapter.ItemViewHolder>(context){

    private var isFirstBuyVip = false
    private val isVip = false
    /**
     * Starts at index 1, so with two or more items the second row is shown as selected before any
     * tap; with fewer items no row matches.
     */
    var selectedPosition = 1

    fun setIsVipContinuous(isVipContinuous: Boolean) {
        if (this.isVipContinuous != isVipContinuous) {
            this.isVipContinuous = isVipContinuous
            notifyDataSetChanged()
        }
    }

    fun setIsFirstBuyVip(isFirstBuyVip: Boolean) {
        if (this.isFirstBuyVip != isFirstBuyVip) {
            this.isFirstBuyVip = isFirstBuyVip
            notifyDataSetChanged()
        }
    }


    override fun getAdapterItemCount(): Int = data.size


    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemViewBinding = ItemVipPriceItemBinding.inflate(mLayoutInflater, parent, false)
        // The holder gets the adapter's own lambda rather than the host callback, so
        // selectedPosition is already updated when the host hears of the tap.
        return ItemViewHolder(context, itemViewBinding, onItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position], selectedPosition == position, isVip, isVipContinuous,isFirstBuyVip)
    }

    /**
     * A tap on the row that is already selected does nothing. Otherwise the selection moves, every
     * row rebinds, and then the host callback runs with the same position and data.
     */
    private val onItemClickListener = { position: Int, data: VipPriceV2Resp ->
        if (selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
            onPayItemClickListener.invoke(position, data)
        }
    }

    class ItemViewHolder(private val context: Context, private val viewBinding: ItemVipPriceItemBinding,private val onItemClickListener: (Int, VipPriceV2Resp) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        private var data: VipPriceV2Resp? = null

        init {
            val typeface = Typeface.createFromAsset(
                context.assets,
                "HeadlineA.ttf"
            )
            if (null != typeface) {
                viewBinding.tvVipPrice.typeface = typeface
            }
            viewBinding.btnVipPrice.setOnClickListener {
                // data stays null until the first setData, so a tap before binding is ignored;
                // adapterPosition is read at the moment of the tap.
                if (null != data) {
                    onItemClickListener.invoke(adapterPosition,data!!)
                }
            }
        }

        /**
         * @param isVip 判断当前用户是否是vip用户
         * @param isVipContinuous 判断当前会员类型是否是连续包月，否则是普通包月
         */
        fun setData(data: VipPriceV2Resp, isSelected: Boolean, isVip: Boolean, isVipContinuous: Boolean, isFirstBuyVip: Boolean) {
            this.data = data
            if (isSelected) {
                // The selected row's button is disabled so it cannot be tapped again. Every other
                // row is explicitly re-enabled, because holders are reused across positions.
                viewBinding.btnVipPrice.isEnabled = false
            } else {
                viewBinding.btnVipPrice.isEnabled = true

            }
            viewBinding.tvVipOriginalPrice.visibility = View.VISIBLE
            // orginPrice is in hundredths like the other prices, e.g. 2500 is formatted from 25.0
            // and prefixed with "原价￥".
            viewBinding.tvVipOriginalPrice.text = "原价￥" + AppNumValueUtils.getVipPriceMoney(data.orginPrice / 100.0)

            if (isVipContinuous) {
                // In continuous mode the original price is struck through, and the contract name,
                // per-month contract price and contract total fill the row, with the remark line
                // visible.
                viewBinding.tvVipOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                viewBinding.tvVipPriceTitle.text = data.contractName
                viewBinding.tvVipPrice.text = data.contractPricePerMonth
                viewBinding.tvVipRemark.text = data.contractName + "￥" + AppNumValueUtils.getVipPriceMoney(data.contractPrice / 100.0)
                viewBinding.tvVipRemark.visibility = View.VISIBLE
            } else {
                // Clears only the strike-through bit and keeps the other paint flags. The plain
                // name, monthly price and remark are shown, and the remark view is set INVISIBLE
                // so it still takes up its space.
                viewBinding.tvVipOriginalPrice.paint.flags = viewBinding.tvVipOriginalPrice.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                viewBinding.tvVipPriceTitle.text = data.name
                viewBinding.tvVipPrice.text = data.pricePerMonth
                viewBinding.tvVipRemark.text = data.remark
                viewBinding.tvVipRemark.visibility = View.INVISIBLE
            }

            // The first-purchase note needs all three conditions: a non-empty firstRemark, a first
            // purchase, and continuous mode. Otherwise it is GONE and takes no space.
            if (!TextUtils.isEmpty(data.firstRemark) && isFirstBuyVip&&isVipContinuous) {
                viewBinding.tvVipPriceDiscount.visibility = View.VISIBLE
                viewBinding.tvVipPriceDiscount.text = data.firstRemark
            } else {
                viewBinding.tvVipPriceDiscount.visibility = View.GONE
            }
        }
    }

}
