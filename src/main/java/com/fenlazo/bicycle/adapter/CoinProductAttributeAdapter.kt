/*
 * Shows product attribute values as rows where at most one is marked selected. A click on a row
 * goes to onInnerItemClickListener, which stores the position, redraws every row and then calls
 * the caller's listener. The selected row has its text view disabled, and all others are enabled.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CoinProductAttributeResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemCoinMallProductAttributeItemBinding

class CoinProductAttributeAdapter(
    private val context: Context,
    private val data: ArrayList<CoinProductAttributeResp>,
    private val onItemClickListener: (Int) -> Unit
) : BaseRecyclerAdapter<CoinProductAttributeAdapter.ItemViewHolder>(
        context,
        false
    ) {

    /**
     * -1 means nothing is selected, so no row matches and every text view stays enabled.
     */
    private var selectedPosition = -1

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding =
            ItemCoinMallProductAttributeItemBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding, onInnerItemClickListener)
    }


    /**
     * This is a property initializer, so it is set when the adapter is constructed, before any
     * holder is created and given it.
     */
    private val onInnerItemClickListener = { position: Int ->
        changeSelectedPosition(position)
        onItemClickListener(position)
    }


    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position], position == selectedPosition)
    }

    private fun changeSelectedPosition(position: Int) {
        selectedPosition = position
        // Redraws every row so the previously selected row is enabled again.
        notifyDataSetChanged()
    }


    class ItemViewHolder(
        context: Context,
        private val viewBinding: ItemCoinMallProductAttributeItemBinding,
        private val onItemClickListener: (Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {
        init {
            itemView.setOnClickListener {
                // There is no header row here, so the adapter position is the same as the index
                // into data.
                onItemClickListener.invoke(adapterPosition)
            }
        }

        fun setData(data: CoinProductAttributeResp, isSelected: Boolean) {
            viewBinding.tvAttributeName.text = data.attributeValue
            if (isSelected) {
                viewBinding.tvAttributeName.isEnabled = false
            } else {
                viewBinding.tvAttributeName.isEnabled = true
            }
        }
    }
}
