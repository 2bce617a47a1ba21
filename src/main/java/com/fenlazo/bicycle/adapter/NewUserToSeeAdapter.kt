/*
 * Shows introductory videos for new users as rows with a cover image, a title and a subtitle, and
 * opens SingleVideoPlayActivity for the tapped row. The adapter binds each NewbeeReadmeResp by
 * position to an ItemViewHolder. The holder keeps the item it last showed so its click listener
 * can pass that item's title and video URL.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.video.SingleVideoPlayActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.NewbeeReadmeResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemNewUserToSeeBinding

/**
 * Unlike the other adapters in this package, this one passes an icon and a no-data message
 * resource to the base class.
 */
class NewUserToSeeAdapter(private val activity: Activity,private val data:ArrayList<NewbeeReadmeResp>) : BaseRecyclerAdapter<NewUserToSeeAdapter.ItemViewHolder>(
    activity, R.mipmap.ic_empty_course_live_list,R.string.support_recycler_empty_no_data_msg) {
    init {
        updateEmptyNoticeStatus(1)
    }
    override fun getAdapterItemCount(): Int {
        return data.size
    }
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemNewUserToSeeBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(activity, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }
    class ItemViewHolder(val activity: Activity, val viewBinding: ItemNewUserToSeeBinding) : BaseViewHolder(activity, viewBinding.root) {
        private var data: NewbeeReadmeResp? = null
        init {
            // The listener is set once per holder and reads the field at click time, so after
            // recycling it plays the video of whichever item was bound last.
            itemView.setOnClickListener {
                data?.let {
                    SingleVideoPlayActivity.startActivity(activity, it.title,it.videoUrl)
                }
            }
        }
        fun setData(data: NewbeeReadmeResp) {
            this.data = data
            viewBinding.ivPic.loadImage(data.videoCoverPic)
            viewBinding.tvVideoTitle.text = data.title
            viewBinding.tvVideoDesc.text = data.subheading
        }
    }
}
