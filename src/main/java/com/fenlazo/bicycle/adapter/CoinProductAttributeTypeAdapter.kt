/*
 * Shows each attribute type as a row with its name, an optional stock line and a nested list of
 * that type's attributes. Each row's holder owns a CoinProductAttributeAdapter over its own list,
 * and setData refills that list on every bind. A tap in a nested list reaches onItemClickListener
 * as the row position plus the value the nested adapter reports. The stock count is kept at
 * adapter level and drawn only on the first row.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CoinProductAttributeResp
import com.fenlazo.support.api.resp.CoinProductAttributeTypeResp
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCoinMallProductAttributeTypeBinding

/**
 * 商城商品属性类型展示适配器
 */
class CoinProductAttributeTypeAdapter(private val context: Context,
                                      private val data: ArrayList<CoinProductAttributeTypeResp>,
                                      private val onItemClickListener: (Int, Int) -> Unit) :
        BaseRecyclerAdapter<CoinProductAttributeTypeAdapter.ItemViewHolder>(context, false) {

    /**
     * Stock count for the first row; any negative value, including the initial -1, leaves the
     * stock text empty.
     */
    private var stockNum: Int = -1

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    /**
     * Rebinds every row because the count is only read during binding.
     */
    fun setStockNum(stockNum: Int) {
        this.stockNum = stockNum
        notifyDataSetChanged()
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemCoinMallProductAttributeTypeBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding, onItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position], stockNum)
    }

    class ItemViewHolder(context: Context,
                         private val viewBinding: ItemCoinMallProductAttributeTypeBinding,
                         private val onItemClickListener: (Int, Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Shared with the nested adapter, so it is cleared and refilled in setData rather than
         * replaced.
         */
        private val data = ArrayList<CoinProductAttributeResp>()

        private val adapter = CoinProductAttributeAdapter(context, data) {
            // adapterPosition is read when the tap happens, so it matches the row's current
            // position.
            onItemClickListener(adapterPosition, it)
        }

        init {
            viewBinding.root.apply {
                viewBinding.rvAttribute.adapter = adapter
                // Added once per holder in init, so rebinding never stacks extra spacing.
                viewBinding.rvAttribute.addItemDecoration(
                        SpaceItemDecoration(DensityUtils.dp2px(16f), false, true, false, false))
            }
        }

        fun setData(attributeData: CoinProductAttributeTypeResp, stockNum: Int) {
            viewBinding.tvAttributeType.text = attributeData.attributeType

            // Only row 0 with a count of zero or more shows stock; stockNum 0 still shows the
            // formatted text.
            if (adapterPosition == 0 && stockNum >= 0) {
                val tvProductStock = viewBinding.tvProductStock
                try {
                    tvProductStock.text = String.format(
                            tvProductStock.resources.getString(R.string.coin_product_attribute_stock_num_formart),
                            stockNum
                    )
                } catch (e: Exception) {
                    // If formatting throws, the error is logged and the earlier text stays.
                    LogUtils.d("TextView", "setTextByForamt error --> " + e.localizedMessage)
                }
            } else {
                // Cleared so a recycled holder does not keep stock text from another row.
                viewBinding.tvProductStock.text = ""
            }
            data.clear()
            data.addAll(attributeData.productAttributes)
            adapter.notifyDataSetChanged()
        }
    }
}
