/*
 * Lists video resolution options, each row showing the name and quality, styled as selected or not
 * from the item's own isSelect flag. Tapping a row logs a click event named with a fixed prefix
 * plus the option name, then passes the row's adapter position to onClickListener. pos is handed
 * to each holder when it is created.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.PlayListBean
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemResolutionBinding

class VideoResolutionAdapter(private val context: Context, private val data: ArrayList<PlayListBean>, private var pos: Int, private val onClickListener: (Int) -> Unit) :
    BaseRecyclerAdapter<VideoResolutionAdapter.ItemViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemResolutionBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(context, viewBinding, pos, onClickListener)
    }

    /**
     * The full refresh rebinds every row, but rows draw selection from each item's isSelect, and
     * existing holders keep the pos they were created with.
     */
    fun setPosition(pos: Int) {
        this.pos = pos
        notifyDataSetChanged()
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    class ItemViewHolder(val context: Context, private val viewBinding:ItemResolutionBinding, val pos: Int, val onClickListener: (Int) -> Unit) :
        BaseViewHolder(context, viewBinding.root) {
        /**
         * Each holder parses each colour lazily, once, on its first bind that needs it.
         */
        private val selectedTextColor by lazy { Color.parseColor("#FFFFFF") }
        private val normalTextColor by lazy { Color.parseColor("#A4A4AD") }

        /**
         * The click listener is set again on every bind so it captures the current item's name,
         * and adapterPosition is read at tap time.
         */
        fun setData(data: PlayListBean) {
            viewBinding.tvResolution.text = data.name + " " + data.quality + " "
            if (data.isSelect) {
                viewBinding.tvResolution.setBackgroundResource(R.mipmap.bg_video_resolution_selected)
                viewBinding.tvResolution.setTextColor(selectedTextColor)
            } else {
                viewBinding.tvResolution.setBackgroundColor(Color.TRANSPARENT)
                viewBinding.tvResolution.setTextColor(normalTextColor)
            }
            itemView.setOnClickListener {
                LorlavexEventUtils.addButtonClickEvent("课中-分辨率-" + data.name)
                onClickListener.invoke(adapterPosition)
            }
        }

    }
}
