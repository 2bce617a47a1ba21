/*
 * Shows up to four photo avatars from a list of paths and sets each row's left margin by whether
 * it is the last visible row. The adapter caps the count and tells each holder whether its
 * position is the final one.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCourseThumbsUpBinding

class TrainResultPhotoAdapter(private val context: Context, private val data: ArrayList<String>) :
    BaseRecyclerAdapter<TrainResultPhotoAdapter.ItemViewHolder>(context, false) {
    class ItemViewHolder(private val context: Context, private val viewBinding: ItemCourseThumbsUpBinding) :
        BaseViewHolder(context, viewBinding.root) {
        /**
         * Read once per holder from the dp_m_8 dimension and applied to every row except the last.
         */
        private val leftMargin: Int = context.resources.getDimensionPixelSize(R.dimen.dp_m_8)


        fun setData(photo: String, isLast: Boolean) {
            val layoutParams = itemView.layoutParams
            // Margins are only changed when the params are RecyclerView.LayoutParams; both
            // branches assign a value, so a recycled row loses any old margin.
            if (layoutParams is RecyclerView.LayoutParams) {
                if (isLast) {
                    layoutParams.leftMargin = 0
                } else {
                    layoutParams.leftMargin = leftMargin
                }
            }
            viewBinding.ivAvatar.loadImage(
                photo,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar
            )
        }
    }


    init {
        setHasStableIds(true)
    }

    override fun getAdapterItemCount(): Int {
        if (data.size > 4) {
            return 4
        }
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            context,
            ItemCourseThumbsUpBinding.inflate(mLayoutInflater, parent, false)
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        kotlin.runCatching {
            // Last is judged against the capped count: with 6 photos, positions 0 to 2 get the
            // margin and position 3 gets 0, while a single photo gets 0.
            holder.setData(data[position], position == adapterItemCount - 1)
        }
    }
}
