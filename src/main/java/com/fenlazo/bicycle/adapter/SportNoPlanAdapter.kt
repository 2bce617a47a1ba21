/*
 * Shows a sideways list of image cards built from URL strings. Each card's size is fixed once when
 * its holder is created: 80% of the screen width, with the height taken from a dimension resource.
 * Images load with a loading placeholder. The scale type switches between stretch-to-fit on
 * success and centre-crop on failure.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemSportNoPlanBinding

class SportNoPlanAdapter(
    private val context: Context,
    private val data: List<String>,
    mPagePadding: Int,
    mShowLeftCardWidth: Int
) : BaseRecyclerAdapter<SportNoPlanAdapter.ViewHolder>(context, false) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(context, parent, ItemSportNoPlanBinding.inflate(mLayoutInflater, parent, false))
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ViewHolder(context: Context, parent: ViewGroup?, private val viewBinding: ItemSportNoPlanBinding) :
        BaseViewHolder(context, viewBinding.root) {

        /**
         * On success the image is stretched to fill the card exactly; the URL is not used.
         */
        private val onSuccessListener: (String) -> Unit = { url ->
            viewBinding.ivNoPlan.scaleType = ImageView.ScaleType.FIT_XY
        }

        /**
         * On failure the image is centre-cropped instead of stretched.
         */
        private val onFailListener: (error: Exception) -> Unit = { error ->
            viewBinding.ivNoPlan.scaleType = ImageView.ScaleType.CENTER_CROP

        }

        init {
            // Sizing runs once per holder, not once per bind, because every card has the same
            // size. If there is no parent, the inflated layout params are kept. For example, a
            // screen 1080 pixels wide gives 1080 * 0.8 = 864 pixels of card width.
            parent?.let {
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.width = (it.context.resources.displayMetrics.widthPixels * 0.8).toInt()
                layoutParams.height = mContext.resources.getDimensionPixelOffset(R.dimen.dp_410)

                itemView.layoutParams = layoutParams
            }
        }

        /**
         * The string is the image URL. The default loading image serves as both the placeholder
         * and the error image.
         */
        fun setData(data: String) {
            viewBinding.ivNoPlan.loadImage(
                data,
                R.mipmap.support_ic_default_loading,
                R.mipmap.support_ic_default_loading,
                onSuccessListener,
                onFailListener
            )
        }
    }
}
