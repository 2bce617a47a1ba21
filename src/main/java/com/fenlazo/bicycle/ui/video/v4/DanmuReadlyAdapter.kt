/*
 * Shows BarragesFixedResp entries as tiles with a picture and title, and turns a tap into one
 * string from that entry's contents. Each holder keeps the entry it last bound. Its click listener
 * is set once in init and reads that entry at tap time, so a recycled holder sends text from its
 * current item.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.widget.AppImageView
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import kotlin.random.Random
import lorlavex.yesoulmobile.databinding.ItemDanmuReadlyItemBinding

class DanmuReadlyAdapter(
    val activity: Context,
    val data: ArrayList<BarragesFixedResp>,
    val onClickListener: (String) -> Unit
) :
    BaseRecyclerAdapter<DanmuReadlyAdapter.ViewHolder>(activity, false) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            activity,
            ItemDanmuReadlyItemBinding.inflate(mLayoutInflater, parent, false),
            onClickListener
        )
    }

    /**
     * An index outside data, for example after the list shrinks without a notify, is caught here
     * and leaves the holder showing its previous item.
     */
    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        try {
            val item = data[position]
            holder.setData(item)
        } catch (e: Exception) {

        }
    }

    class ViewHolder(
        activity: Context,
        val viewBinding: ItemDanmuReadlyItemBinding,
        val onClickListener: (String) -> Unit
    ) : BaseViewHolder(activity, viewBinding.root) {

        private var data: BarragesFixedResp? = null

        init {
            // Clicking an item sends one of its contents, picked at random
            itemView.setOnClickListener {
                data?.let {
                    try {
                        // Random.nextInt(size) returns 0 to size-1, so with 3 contents the index
                        // 0, 1 or 2 is equally likely. Empty contents makes nextInt throw, and the
                        // catch turns that into no callback.
                        onClickListener(it.contents.get(Random.nextInt(it.contents.size)))
                    } catch (e: Exception) {

                    }
                }
            }
        }


        fun setData(data: BarragesFixedResp) {
            this.data = data
            viewBinding.ivPic.loadImage(data.pic)
            viewBinding.tvTitle.text = data.title
        }
    }
}
