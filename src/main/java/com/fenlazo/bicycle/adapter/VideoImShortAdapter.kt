/*
 * Lists preset quick chat phrases as tappable chips. Each bind shows one random phrase from the
 * preset's values and picks the icon and background for its id. It also sets a click handler that
 * passes the id, the chip's view and that exact phrase to the constructor's callback. The phrase
 * is drawn again on every bind, so a chip scrolled off and back may show a different phrase.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.ImPreset
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemVideoImShortBinding

class VideoImShortAdapter(val context: Context, val data: ArrayList<ImPreset>,
                          private val onClickListener: (id: Int, view:TextView, text:String) -> Unit) : BaseRecyclerAdapter<VideoImShortAdapter.ViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemVideoImShortBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(context, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        holder.setData(model, onClickListener)
    }

    class ViewHolder(val context: Context, val viewBinding: ItemVideoImShortBinding) :
        BaseViewHolder(context, viewBinding.root) {

        fun setData(data: ImPreset, onClickListener: (id: Int, view:TextView, text:String) -> Unit) {
            // random() throws NoSuchElementException when values is empty.
            val text = data.values.random()
            viewBinding.tv.text = text
            val image: Drawable
            // Ids 1, 2 and 3 each get their own left icon and background, and any other id uses
            // the set for 1.
            when(data.id){
                1 -> {
                    image = mResources.getDrawable(R.mipmap.ic_im_short_1_left)
                    viewBinding.tv.setBackgroundResource(R.mipmap.bg_short_1)
                }
                2 -> {
                    image = mResources.getDrawable(R.mipmap.ic_im_short_2_left)
                    viewBinding.tv.setBackgroundResource(R.mipmap.bg_short_2)
                }
                3 -> {
                    image = mResources.getDrawable(R.mipmap.ic_im_short_3_left)
                    viewBinding.tv.setBackgroundResource(R.mipmap.bg_short_3)
                }
                else -> {
                    image = mResources.getDrawable(R.mipmap.ic_im_short_1_left)
                    viewBinding.tv.setBackgroundResource(R.mipmap.bg_short_1)
                }
            }
            // setCompoundDrawables draws the drawable at its bounds, so the icon is sized here to
            // a dp_20 square.
            image.setBounds(0, 0, mResources.getDimensionPixelOffset(R.dimen.dp_20), mResources.getDimensionPixelOffset(R.dimen.dp_20))
            //在使用setCompoundDrawables时一定要加设此方法，否则图片无法显示。
            viewBinding. tv.setCompoundDrawables(image, null, null, null)
            itemView.setOnClickListener {
                // text is the phrase chosen in this bind, so the callback receives what the chip
                // shows. Each bind replaces the earlier listener.
                onClickListener(data.id, viewBinding.root, text)
            }
        }
    }
}
