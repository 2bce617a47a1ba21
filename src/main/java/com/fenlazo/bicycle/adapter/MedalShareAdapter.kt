/*
 * Lists badges, each as a fixed-size picture with its title in black beneath, and reports taps by
 * adapter position. The click callback goes to each holder once, at creation. Binding loads the
 * picture and reapplies the image size, title margin and text color every time, so these values
 * override what the item layout declares.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemMedalShareItemBinding

/**
 *
 * Describe : 勋章
 *
 */
class MedalShareAdapter(
    private val context: Context,
    private val data: ArrayList<BadgesKindItemResp>,
    private val onItemClickListener: ((Int) -> Unit)
) : BaseRecyclerAdapter<MedalShareAdapter.ItemViewHolder>(context) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflates with an inflater taken from the adapter's context, not the base class's
        // mLayoutInflater.
        return ItemViewHolder(
            context,
            ItemMedalShareItemBinding.inflate(LayoutInflater.from(context), parent, false),
            onItemClickListener
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    class ItemViewHolder(
        val context: Context,
        val viewBinding: ItemMedalShareItemBinding,
        onItemClickListener: ((Int) -> Unit)
    ) : BaseViewHolder(context, viewBinding.root) {
        init {
            // The callback receives adapterPosition as read at tap time, not a position captured
            // when bound.
            itemView.setOnClickListener { onItemClickListener?.invoke(adapterPosition) }
        }

        fun setData(data: BadgesKindItemResp) {
            viewBinding.run {
                ivMedal.loadImage(data.pic)
                // Mutates the existing layoutParams on each bind. The dimen values come back in
                // pixels for the device density and are truncated to whole pixels.
                ivMedal.layoutParams.width = context.resources.getDimensionPixelOffset(R.dimen.dp_50)
                ivMedal.layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.dp_41)
                (tvMedal.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_5)
                }
                tvMedal.text = data.title
                // Text color is set in code on every bind, overriding any color from the layout.
                tvMedal.setTextColor(Color.BLACK)
            }
        }
    }

}
