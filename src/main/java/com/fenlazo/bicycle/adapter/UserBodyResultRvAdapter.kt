/*
 * Binds a list of BodyIndicators to RecyclerView rows inflated from ItemUserbodyResultBinding. On
 * each bind it hides the divider of the final row and then passes the item to the holder's
 * setData. Any exception thrown while binding is caught and dropped, so a failing row keeps
 * whatever the view showed before. Each holder builds a fixed list of twelve mipmap icon ids when
 * it is constructed. setData stops at once when the title is null or empty.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.fenlazo.bicycle.bean.BodyIndicators
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserbodyResultBinding

class UserBodyResultRvAdapter(val context: Context, val data: ArrayList<BodyIndicators>) : BaseRecyclerAdapter<UserBodyResultRvAdapter.ItemViewHolder>(context, false) {
    private var width: Int = 0
    private var height: Int = 0

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemUserbodyResultBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, binding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            // Only the final row matches: with 5 items, position 4 hides its divider.
            if (position == data.size - 1) {
                holder.viewBinding.diver.visibility = View.GONE
            }
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(val context: Context, val viewBinding: ItemUserbodyResultBinding) : BaseViewHolder(context, viewBinding.root) {
        /**
         * Twelve result icons in a fixed order, built once per holder in init.
         */
        private val icon_result: ArrayList<Int>

        init {
            icon_result = arrayListOf(
                R.mipmap.ic_bodyresult_bmi,
                R.mipmap.ic_bodyresult_tzl,
                R.mipmap.ic_bodyresult_jrl,
                R.mipmap.ic_bodyresult_stnl,
                R.mipmap.ic_bodyresult_tx,
                R.mipmap.ic_bodyresult_jcdx,
                R.mipmap.ic_bodyresult_dbl,
                R.mipmap.ic_bodyresult_sfl,
                R.mipmap.ic_bodyresult_ggjl,
                R.mipmap.ic_bodyresult_gl,
                R.mipmap.ic_bodyresult_nzzf,
                R.mipmap.ic_bodyresult_pxzf
            )
        }


        fun setData(data: BodyIndicators) {
            // TextUtils.isEmpty treats null and "" alike, so either ends the method.
            if (TextUtils.isEmpty(data.title)) return
        }
    }


}
