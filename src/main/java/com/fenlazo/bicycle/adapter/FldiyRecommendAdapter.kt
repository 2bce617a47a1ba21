/*
 * Lists kind-name strings as tappable labels and sends the tapped string to the callback passed to
 * the adapter. Each holder keeps the last string it was given and uses that value when the label
 * is clicked.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.databinding.ItemFldiyRecommendBinding

class FldiyRecommendAdapter(
    private val context: Context,
    private val data: ArrayList<String>,
    private val onItemClickListener: (item: String) -> Unit
) : BaseRecyclerAdapter<FldiyRecommendAdapter.ItemViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(mContext, ItemFldiyRecommendBinding.inflate(mLayoutInflater, parent, false), onItemClickListener)

    /**
     * Every bind hides tvRecommend and shows tvKindName, so a reused holder always shows only the
     * kind name, whatever those views held before.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.viewBinding.tvRecommend.visibility = View.GONE
        holder.viewBinding.tvKindName.visibility = View.VISIBLE
        holder.setData(data[position])
    }

    class ItemViewHolder(
        context: Context,
        val viewBinding: ItemFldiyRecommendBinding,
        private val onItemClickListener: (item: String) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {

        /**
         * This default string is what the callback receives if the label is tapped before setData
         * has run.
         */
        private var data = "为你推荐"

        init {
            viewBinding.tvKindName.setOnClickListener {
                onItemClickListener.invoke(data)
            }
        }

        fun setData(kindName: String) {
            data = kindName
            viewBinding.tvKindName.text = kindName
        }

    }
}
