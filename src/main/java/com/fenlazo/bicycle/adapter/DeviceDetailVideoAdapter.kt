/*
 * Shows each DeviceCourseResp as a tile with its video cover. Tapping a tile opens
 * SingleVideoPlayActivity with the name and video URL of the course last bound to that holder.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.fenlazo.bicycle.ui.video.SingleVideoPlayActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.DeviceCourseResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.databinding.ItemDeviceDetailVideoBinding

class DeviceDetailVideoAdapter(val activity: Activity, val data: ArrayList<DeviceCourseResp>) :
    BaseRecyclerAdapter<DeviceDetailVideoAdapter.ItemViewHolder>(activity) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding =
            ItemDeviceDetailVideoBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(activity, itemBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // A failure while binding is swallowed and leaves the holder with its earlier item and
        // cover.
        try {
            val item = data[position]
            holder.setData(item)
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(
        val activity: Activity, private val viewBinding: ItemDeviceDetailVideoBinding
    ) :
        BaseViewHolder(activity, viewBinding.root) {
        /**
         * The item stays null until the first bind, so a tap before that opens nothing.
         */
        private var item: DeviceCourseResp? = null

        init {
            // The holder registers itself as the click listener for the whole tile.
            itemView.setOnClickListener(this)
        }

        fun setData(data: DeviceCourseResp) {
            this.item = data
            viewBinding.ivVideo.loadImage(data.videoCoverPic)
        }

        /**
         * This reads the stored item, so a recycled holder always plays the course it shows now.
         */
        override fun onViewClick(v: View) {
            item?.let {
                SingleVideoPlayActivity.startActivity(activity, it.name, it.videoUrl)
            }
        }
    }
}
