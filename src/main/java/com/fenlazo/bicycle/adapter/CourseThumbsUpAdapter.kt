/*
 * Shows at most the first five photo strings as avatar images. The adapter caps the count and
 * tells each holder whether its row is the last shown, and the holder sets its left margin from
 * that.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCourseThumbsUpBinding

class CourseThumbsUpAdapter(private val context: Context, private val data: ArrayList<String>) :
    BaseRecyclerAdapter<CourseThumbsUpAdapter.ItemViewHolder>(context, false) {

    init {
        setHasStableIds(true)
    }

    override fun getAdapterItemCount(): Int {
        // With 8 photos only positions 0 to 4 are bound; with 3 photos all three are.
        return if (this.data.size > 5) {
            5
        } else data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            context,
            ItemCourseThumbsUpBinding.inflate(mLayoutInflater, parent, false)
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val itemCount = adapterItemCount
            val item = data[position]
            // isLast compares against the capped count, so with 8 photos position 4 is the last
            // row.
            holder.setData(item, position == itemCount - 1)
        } catch (e: Exception) {
        }
    }


    class ItemViewHolder(
        private val context: Context,
        val viewBinding: ItemCourseThumbsUpBinding
    ) : BaseViewHolder(context, viewBinding.root) {

        private val leftMargin = context.resources.getDimensionPixelSize(R.dimen.dp_m_8)

        fun setData(photo: String, isLast: Boolean) {
            val itemLayoutParams = itemView.layoutParams

            if (itemLayoutParams is RecyclerView.LayoutParams) {
                // Both branches assign the margin, so a recycled holder never keeps the margin
                // from its previous position.
                if (isLast) {
                    itemLayoutParams.leftMargin = 0
                } else {
                    itemLayoutParams.leftMargin = leftMargin
                }
            }

            // The default avatar serves as both placeholder and error image.
            viewBinding.ivAvatar.loadImage(
                photo,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar
            )
        }

    }
}
