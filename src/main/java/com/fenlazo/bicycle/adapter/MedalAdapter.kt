/*
 * Shows badges as a picture with a title and reports taps by position. The adapter passes its
 * callback to each holder, which registers one click listener when it is created. Binding then
 * only updates the image and the title.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemMedalItemBinding

/**
 *
 * Describe : 勋章
 *
 */
class MedalAdapter(
    private val context: Context,
    private val data: ArrayList<BadgesKindItemResp>,
    private val onItemClickListener: ((Int) -> Unit)
) : BaseRecyclerAdapter<MedalAdapter.ItemViewHolder>(context, false) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(context, ItemMedalItemBinding.inflate(mLayoutInflater, parent, false), onItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    class ItemViewHolder(
        context: Context,
        private val viewBinding: ItemMedalItemBinding,
        onItemClickListener: ((Int) -> Unit)
    ) : BaseViewHolder(context, viewBinding.root) {
        init {
            // The callback receives adapterPosition as read at tap time, so it stays current after
            // items move or are recycled.
            itemView.setOnClickListener { onItemClickListener?.invoke(adapterPosition) }
        }

        fun setData(data: BadgesKindItemResp) {
            viewBinding.ivMedal.loadImage(data.pic)
            viewBinding.tvMedal.text = data.title
        }
    }

}
