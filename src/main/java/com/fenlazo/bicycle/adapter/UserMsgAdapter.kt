/*
 * Shows user messages, one ItemUserMsgBinding row per UserMsgResp, with the row count taken from
 * the backing list. The adapter passes its two callbacks into every holder it creates. Each holder
 * remembers the message last bound and, on a tap or a long press, calls the matching callback with
 * its current adapter position and that message. setData fills the avatar, a body parsed from the
 * JSON in data2, an unread indicator, and a date and time from createTime.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.UserMsgContentResp
import com.fenlazo.support.api.resp.UserMsgResp
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.databinding.ItemUserMsgBinding

/**
 * 消息列表适配器
 */

class UserMsgAdapter(
    private val context: Context,
    private val data: ArrayList<UserMsgResp>,
    private val onItemClickListener: (Int, UserMsgResp) -> Unit,
    private val onDelClickListener: (Int, UserMsgResp) -> Unit
) : BaseRecyclerAdapter<UserMsgAdapter.ItemViewHolder>(context) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemUserMsgBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding, onItemClickListener, onDelClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    class ItemViewHolder(
        context: Context,
        private val viewBinding: ItemUserMsgBinding,
        private val onItemClickListener: (Int, UserMsgResp) -> Unit,
        private val onDelClickListener: (Int, UserMsgResp) -> Unit
    ) :
        BaseViewHolder(context, viewBinding.root) {

        private var data: UserMsgResp? = null

        private val gson = Gson()

        init {

            // item点击
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, so the index is the row's
                // current position rather than its position at bind time. Before the first bind,
                // data is null and nothing is called.
                data?.let { onItemClickListener(adapterPosition, it) }
            }

            // item长按
            itemView.setOnLongClickListener {
                data?.let { onDelClickListener(adapterPosition, it) }
                // Returning true consumes the long press, so the regular click listener does not
                // also fire.
                true
            }
        }

        fun setData(data: UserMsgResp) {
            this.data = data

            viewBinding.ivPic.loadImage(data.photo)

            // A null or empty data2 clears the text, so a recycled row does not show another
            // message's body.
            if (TextUtils.isEmpty(data.data2)) {
                viewBinding.tvContent.text = ""
            } else {
                try {
                    val type = object : TypeToken<UserMsgContentResp>() {
                    }.type
                    // Parses data2 as JSON into UserMsgContentResp. If parsing throws, tvContent
                    // keeps the text it had before this call.
                    val objResp: UserMsgContentResp = gson.fromJson(data.data2, type)
                    viewBinding.tvContent.text = objResp.notifyMessage
                } catch (e: Exception) {
                }
            }

            // The unread dot and the mask are always set opposite to each other: unread shows the
            // dot and hides the mask, and read does the reverse.
            if (data.isUnRead) {
                viewBinding.ivMsgUnreadDot.visibility = View.VISIBLE
                viewBinding.ivHasEndedMask.visibility = View.GONE
            } else {
                viewBinding.ivMsgUnreadDot.visibility = View.GONE
                viewBinding.ivHasEndedMask.visibility = View.VISIBLE
            }

            // Date and time come from the same createTime milliseconds, so both labels describe
            // one instant.
            viewBinding.tvDate.text = TimeUtils.formatMillisecondsToDate(data.createTime)
            viewBinding.tvTime.text = TimeUtils.formatMillisecondsToHourMinute(data.createTime)
        }
    }
}
