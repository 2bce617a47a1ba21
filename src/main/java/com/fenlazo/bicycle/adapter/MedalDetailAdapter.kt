/*
 * Shows badge pictures as cards whose width is derived from the screen width. Views are inflated
 * straight from the layout and found by id, not through a binding, and binding only loads each
 * badge's picture. The padding and left-card width given to the constructor are handed to a
 * MedalAdapterHelper instance when the adapter is built. setPosition stores a position in
 * mPosition.
 */
package com.fenlazo.bicycle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.utils.MedalAdapterHelper
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.widget.AppImageView
import lorlavex.yesoulmobile.R

/**
 *
 * Describe : 勋章
 *
 */
class MedalDetailAdapter(
    private val mList: MutableList<BadgesKindItemResp>,
    mPagePadding: Int,
    mShowLeftCardWidth: Int
) : RecyclerView.Adapter<MedalDetailAdapter.ViewHolder>() {
    private val mAdapterHelper = MedalAdapterHelper()
    /**
     * Holds -1 until setPosition is called.
     */
    private var mPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_medal_detail_item, parent, false)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Screen width divided by 2.3, so about 2.3 cards fit across; on a 1080-pixel screen each
        // card is 469 pixels wide, while the height stays wrap content.
        layoutParams.width = (parent.context.resources.displayMetrics.widthPixels / 2.3).toInt()
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    fun setPosition(position: Int) {
        mPosition = position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.imageView.loadImage(mList[position].pic)

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: AppImageView = view.findViewById(R.id.imageView)
    }

    /**
     * Initializers run in declaration order, so mAdapterHelper is already built when this block
     * runs.
     */
    init {
        mAdapterHelper?.setPagePadding(mPagePadding)
        mAdapterHelper?.setShowLeftCardWidth(mShowLeftCardWidth)
    }
}
