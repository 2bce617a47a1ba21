/*
 * Shows a compact ranking, with an avatar and rank number for each entry, and marks the signed-in
 * user's own entry with a coloured avatar border and rank text. Each holder reads the user id and
 * both colours once, when it is created, and then compares every bound entry against that stored
 * id.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemVideoRankSmallV4Binding

class VideoRankSmallV4Adapter(
    private val context: Context,
    private val data: ArrayList<TrainingRankResp>,
) :
    BaseRecyclerAdapter<VideoRankSmallV4Adapter.VideoRankViewHolder>(context, false) {
    override fun getAdapterItemCount(): Int = data.size
    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoRankViewHolder = VideoRankViewHolder(
        context,
        ItemVideoRankSmallV4Binding.inflate(mLayoutInflater, parent, false)
    )

    override fun onBindAdapterViewHolder(holder: VideoRankViewHolder, position: Int) {
        try {
            // If binding throws, the exception is dropped and the row keeps whatever it showed
            // before.
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class VideoRankViewHolder(
        context: Context,
        val viewBinding: ItemVideoRankSmallV4Binding,
    ) :
        BaseViewHolder(context, viewBinding.root) {
        private var item: TrainingRankResp? = null
        /**
         * Read once for each holder, so the id in use is the one current when the holder was
         * created.
         */
        private var userId = UserDataManager.manager.uid
        private val selectedKindTextColor = ContextCompat.getColor(context, R.color.avatar_act)
        private val normalKindTextColor = ContextCompat.getColor(context, R.color.white)
        fun setData(data: TrainingRankResp) {
            item = data
            viewBinding.ivAvatar.loadImage(data.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            viewBinding.tvRank.text = data.rank.toString()
            // The entry's userId is turned into a string before comparison, because uid is
            // compared as text.
            if (userId == data.userId.toString()) {
                viewBinding.ivAvatar.setBorderColor(selectedKindTextColor)
                viewBinding.ivAvatar.setBorderWidth(2)
                viewBinding.tvRank.setTextColor(selectedKindTextColor)
            } else {
                // Both branches set the border and text colour because holders are recycled, and a
                // row that showed the user before would otherwise keep the highlight.
                viewBinding.ivAvatar.setBorderColor(Color.TRANSPARENT)
                viewBinding.ivAvatar.setBorderWidth(0)
                viewBinding.tvRank.setTextColor(normalKindTextColor)
            }
        }
    }
}
