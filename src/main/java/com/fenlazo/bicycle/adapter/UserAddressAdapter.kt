/*
 * Shows a user's delivery addresses as RecyclerView rows, one per entry in data, each with the
 * consignee name, phone, and region joined to the address by a space. Each row marks exactly one
 * kind of address as checked. If UserDataManager holds a non-negative stored address id, the row
 * whose id matches it is checked. Otherwise the row flagged as the default address is checked. Row
 * taps and check-mark taps go to onItemClickListener, and the edit button goes to
 * onEditClickListener. Each listener receives the holder's adapter position. Default addresses
 * also get a rounded colored label in front of the address text.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.ViewGroup
import android.widget.TextView
import com.fenlazo.bicycle.widget.RoundBackgroundColorSpan
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.UserDeliveryAddressResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserAddressBinding

class UserAddressAdapter(private val context: Context, private val data: ArrayList<UserDeliveryAddressResp>,
    private val onItemClickListener: (Int) -> Unit, private val onEditClickListener: (Int) -> Unit,
    private val onDelClickListener: (Int) -> Unit) : BaseRecyclerAdapter<UserAddressAdapter.ItemViewHolder>(context, false) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemUserAddressBinding.inflate(mLayoutInflater, parent, false)
        // Each holder gets the same listener lambdas, so callers receive a position and must map
        // it back into their own list.
        return ItemViewHolder(context, binding, onItemClickListener, onEditClickListener, onDelClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    class ItemViewHolder(val context: Context, private val viewBinding: ItemUserAddressBinding, private val onItemClickListener: (Int) -> Unit,
        private val onEditClickListener: (Int) -> Unit, private val onDelClickListener: (Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Listeners are attached once per holder and read adapterPosition at click time, so a
         * recycled holder reports its current row rather than the row it was created for.
         */
        init {
            viewBinding.btnEdit.setOnClickListener { onEditClickListener(adapterPosition) }
            viewBinding.ivChecked.setOnClickListener { onItemClickListener(adapterPosition) }
            itemView.setOnClickListener { onItemClickListener(adapterPosition) }
        }

        /**
         * The stored selection is read on every bind, so a change saved in UserDataManager appears
         * once the row is rebound. For example, with a stored id of 12, only the row with id 12 is
         * checked, and a default address with another id stays unchecked.
         */
        fun setData(data: UserDeliveryAddressResp) {
            val userAddress = UserDataManager.manager.getUserAddress()

            viewBinding.tvName.text = data.consigneeName
            viewBinding.tvPhone.text = data.consigneePhone
            // A negative stored value means no address was chosen, so the default flag decides
            // instead.
            if (userAddress >= 0) {
                viewBinding.ivChecked.isChecked = userAddress == data.id
                UserDataManager.manager.saveUserAddress(userAddress)
            } else {
                viewBinding.ivChecked.isChecked = data.isDefaultAddress()
            }
            if (data.isDefaultAddress()) {
                setTextStyle(data.consigneeRegion + " " + data.consigneeAddress, viewBinding.tvAddress)
            } else {
                viewBinding.tvAddress.text = data.consigneeRegion + " " + data.consigneeAddress
            }
        }

        /**
         * The span runs from index 0 to 2, so it covers only the two-character label; the two
         * spaces after it separate the label from the address. EXCLUSIVE_EXCLUSIVE keeps text
         * inserted at either edge out of the label.
         */
        private fun setTextStyle(content: String, tv: TextView) {
            val string = SpannableString("默认  $content")
            string.setSpan(
                RoundBackgroundColorSpan(
                    context, Color.parseColor("#14F82427"),
                    Color.parseColor("#FFF82427"), context.resources.getDimension(R.dimen.dp_11)
                ), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.text = string
        }
    }
}
