/*
 * Shows the avatars of up to three ClapResp users as a row of items. Each bind gives the holder
 * the user at that position. The first item gets no left margin, and every later one gets the
 * dp_m_6 margin, so each avatar shifts against the one before it. setRecyclerviewWidth sizes the
 * RecyclerView from the same capped count, item width and margin, so call it after the list is
 * filled.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemVideoGiveMeFiveUserBinding

//视频课程领取专属佩服 - 显示领取过的用户头像
class VideoGiveMeFiveUserAdapter(private val context: Context,private val data: ArrayList<ClapResp>) :
    BaseRecyclerAdapter<VideoGiveMeFiveUserAdapter.ItemViewHolder>(context, false) {

    private val itemLeftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_m_6)
    private val itemWidth = context.resources.getDimensionPixelSize(R.dimen.dp_22)

    init {
        setHasStableIds(true)
    }

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Caps the list at three items: 5 users give 3 items, 2 users give 2, and an empty list gives
     * 0.
     */
    override fun getAdapterItemCount(): Int {
        return if(data.size > 3){
            3
        }else{
            data.size
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemVideoGiveMeFiveUserBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val model = data[position]
            // The flag is true only for position 0, which is the item left without a margin.
            holder.setData(model, position == 0 , itemLeftMargin)
        } catch (e: Exception) {

        }
    }

    class ItemViewHolder(context: Context, private val viewBinding: ItemVideoGiveMeFiveUserBinding) :
        BaseViewHolder(context, viewBinding.root) {

        fun setData(photo: ClapResp, isLast: Boolean, itemLeftMargin: Int) {
            val layoutParams = itemView.layoutParams
            if (layoutParams is RecyclerView.LayoutParams) {
                if (isLast) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = itemLeftMargin
                }
            }
            viewBinding.ivAvatar.loadImage(photo.headPic, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
        }
    }

    fun setRecyclerviewWidth(rv: RecyclerView){
        val count = getAdapterItemCount()
        var totalWidth = itemWidth
        if(count > 1){
            // Each gap after the first item removes the margin's magnitude once. With a 22 px item
            // and a 6 px margin, 3 items give 66 − 12 = 54 px. For 0 or 1 items the width stays
            // one item wide.
            totalWidth = itemWidth * count - (count -1) * Math.abs(itemLeftMargin)
        }
        rv.layoutParams?.let {
            it.width = totalWidth
        }
    }
}
