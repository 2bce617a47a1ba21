/*
 * Shows a coach's expertise strings, one per row. The adapter passes the string at each position
 * to the holder, which writes it into its text view.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.util.ArrayList

import lorlavex.yesoulmobile.databinding.ItemCoachDetailExpertiseBinding

class CoachDetailExpertiseAdapter(
    val context: Context,
    val data: ArrayList<String>
) : BaseRecyclerAdapter<CoachDetailExpertiseAdapter.ItemViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding =
            ItemCoachDetailExpertiseBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding)
    }

    /**
     * Any exception while binding is swallowed, leaving the row with its recycled text.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
            //nothing
        }
    }

    class ItemViewHolder(
        context: Context,
        val viewBinding: ItemCoachDetailExpertiseBinding
    ) : BaseViewHolder(context, viewBinding.root) {

        private var data: String? = null

        fun setData(data: String) {
            this.data = data
            viewBinding.tvExpertise.text = data
        }

    }
}
