/*
 * Shows up to five ranked users as avatar-and-name rows from TrainingRankResp entries. Each
 * ItemViewHolder reads the current user's nickname and avatar from UserDataManager once, when it
 * is created. setData then compares each row's userName with that nickname, and a matching row
 * shows the stored avatar instead of the photo in the ranking entry. Stable ids are turned on in
 * init.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemVideoEncouragePacketUserBinding

class VideoEncouragePacketUserAdapter(
    private val context: Context,

    private val data: ArrayList<TrainingRankResp>
) :
    BaseRecyclerAdapter<VideoEncouragePacketUserAdapter.ItemViewHolder>(
        context,
        false
    ) {

    init {
        setHasStableIds(true)
    }


    //最多只展示5个
    override fun getAdapterItemCount(): Int {
        // With 8 entries the count is 5, and with 3 entries it is 3; entries past the fifth are
        // never bound.
        return if (data.size > 5) {
            5
        } else {
            data.size
        }
    }

    //创建ViewHolder
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
                context,
                ItemVideoEncouragePacketUserBinding.inflate(mLayoutInflater, parent, false)
        )
    }


    //创建布局完成后，展示数据
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            // True only at index count − 1, for example index 4 when data holds five or more
            // entries.
            val isLastItem = if (position == getAdapterItemCount() - 1) {
                true
            } else {
                false
            }
            val data = data[position]
            holder.setData(data, isLastItem)
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(
        private val context: Context,
        private val viewBinding: ItemVideoEncouragePacketUserBinding
    ) : BaseViewHolder(context, viewBinding.root) {
        /**
         * Both values are read when the holder is created, so existing holders do not see a later
         * change to the nickname or avatar.
         */
        private val userName = UserDataManager.getManager().userNickName
        private val userAvatar = UserDataManager.getManager().userAvatar

        fun setData(data: TrainingRankResp,
                    isLast: Boolean) {

            // Equal names load userAvatar; otherwise data.photo is loaded. In both cases the
            // default avatar drawable is passed for both fallback arguments.
            if (data.userName == userName) {
                viewBinding.ivAvatar.loadImage(
                    userAvatar,
                    R.drawable.ic_default_avatar,
                    R.drawable.ic_default_avatar
                )
            } else {
                viewBinding.ivAvatar.loadImage(
                    data.photo,
                    R.drawable.ic_default_avatar,
                    R.drawable.ic_default_avatar
                )
            }
            viewBinding.tvName.text = data.userName

        }
    }
}
