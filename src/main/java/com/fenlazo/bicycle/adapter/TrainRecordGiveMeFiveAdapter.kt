/*
 * Shows a short strip of avatar slots for a list of image paths: an empty placeholder when the
 * list is empty, one avatar per path otherwise, and a more tile in the seventh slot that calls
 * onClickListener. The item count and the position check in onBindAdapterViewHolder must agree,
 * since the more tile appears only when the count reaches seven.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserTrainRecordGiveMeFiveBinding

class TrainRecordGiveMeFiveAdapter(
    val context: Context,
    val data: ArrayList<String>,
    val onClickListener: () -> Unit
) : BaseRecyclerAdapter<TrainRecordGiveMeFiveAdapter.ItemViewHolder>(context, false) {
    class ItemViewHolder(val context: Context, private val viewBinding: ItemUserTrainRecordGiveMeFiveBinding) :
        BaseViewHolder(context, viewBinding.root) {
        fun showEmpty() {
            viewBinding.ivEmpty.visibility = View.VISIBLE
            viewBinding.ivAvatar.visibility = View.GONE
        }

        fun showData(path: String) {
            viewBinding.ivEmpty.visibility = View.GONE
            viewBinding.ivAvatar.visibility = View.VISIBLE
            viewBinding.ivAvatar.loadImage(
                path,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar
            )
        }

        fun showMore() {
            viewBinding.ivAvatar.visibility = View.VISIBLE
            viewBinding.ivAvatar.setImageResource(R.mipmap.ic_clap_more)
            viewBinding.ivEmpty.visibility = View.GONE
        }
    }

    override fun getAdapterItemCount(): Int {
        // Empty data still yields one slot for the placeholder, and the count caps at 7: 10 paths
        // give 7 slots, 3 paths give 3.
        return when {
            data.size == 0 -> 1
            data.size > 7 -> 7
            else -> data.size
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            context,
            ItemUserTrainRecordGiveMeFiveBinding.inflate(mLayoutInflater, parent, false)
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        if (data.size == 0) {
            holder.showEmpty()
        } else {
            kotlin.runCatching {
                // Slot 6 exists only when there are at least seven paths, so with 10 paths slots 0
                // to 5 show avatars and slot 6 shows the more tile; the seventh path itself is
                // never shown.
                if (position == 6) {
                    holder.showMore()
                    holder.itemView.setOnClickListener {
                        onClickListener()
                    }
                } else {
                    holder.showData(data[position])
                }
            }
        }

    }
}
