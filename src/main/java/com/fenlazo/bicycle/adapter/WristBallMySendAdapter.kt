/*
 * Lists messages the user sent, each row with its text, creation time, compliment count, a star
 * toggle and a delete action. Tapping the like area updates the star and count on screen at once,
 * then reports the message id through onComplimentClickListener. Delete reports the holder
 * position through onDeleteClickListener. Changing data and notifying the adapter is left to those
 * callbacks. Each holder's isCompliments flag carries the toggle state from bind into later taps.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.WristBallMySendMsgResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemWristballMysendMsgBinding

/**
 * The adapter is typed on BaseViewHolder, so binding must check for this class's ViewHolder.
 */
class WristBallMySendAdapter(val context: Context, val data: ArrayList<WristBallMySendMsgResp>, val onDeleteClickListener: (Int) -> Unit, val onComplimentClickListener: (Int) -> Unit) : BaseRecyclerAdapter<BaseViewHolder>(context) {
    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemWristballMysendMsgBinding.inflate(mLayoutInflater, parent, false), onDeleteClickListener, onComplimentClickListener)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        // Only this class's ViewHolder is filled. Any other BaseViewHolder passed in is left
        // untouched.
        if (holder is ViewHolder) {
            holder.setData(data[position])
        }
    }

    class ViewHolder(val context: Context, val viewBinding: ItemWristballMysendMsgBinding, val onDeleteClickListener: (Int) -> Unit, val onComplimentClickListener: (Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {
        /**
         * The flag is reset from the item on every bind, so a recycled holder does not keep a
         * previous row's state.
         */
        var isCompliments: Boolean = false

        fun setData(data: WristBallMySendMsgResp) {
            viewBinding.tvMessage.text = data.words
            // Date reads createTime as milliseconds since the epoch. SimpleDateFormat without
            // arguments uses the device's default locale and time zone.
            viewBinding.tvTime.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(data.createTime))
            // This local copy is captured by the click lambda, so taps change the shown count but
            // not data.compliments. For example, compliments 5 becomes 6 on a tap and 5 on the
            // next; a rebind shows data.compliments again.
            var comments = data.compliments
            viewBinding.tvStarNum.text = comments.toString()
            // A null isCompliments counts as not liked, and any value above 0 counts as liked.
            isCompliments = ((data.isCompliments ?: 0) > 0)
            if (isCompliments) {
                setCompilement()//已点赞
            } else {
                setUnCompliments()
            }
            viewBinding.tvStarNum.text = data.compliments.toString()
            // The star, count and flag change before the callback runs. The callback gets only
            // data.id, not whether the tap liked or unliked.
            viewBinding.llLike.setOnClickListener {
                if (isCompliments) {
                    comments--
                    setUnCompliments()//取消点赞事件
                    isCompliments = false
                } else {
                    comments++
                    setCompilement()//点赞
                    isCompliments = true
                }
                viewBinding.tvStarNum.text = comments.toString()
                onComplimentClickListener.invoke(data.id)//点赞答应
            }
            viewBinding.tvDelete.setOnClickListener {
                // adapterPosition is read at tap time, so it follows the holder's current
                // position.
                onDeleteClickListener.invoke(adapterPosition)
            }
        }

        /**
         * This and setCompilement change only the star icon and the count colour; callers set the
         * count text and the flag.
         */
        private fun setUnCompliments() {
            viewBinding.ivStar.setImageResource(R.mipmap.ic_wristball_star_un)
            viewBinding.tvStarNum.setTextColor(Color.parseColor("#e3e3e3"))
        }

        private fun setCompilement() {
            viewBinding.ivStar.setImageResource(R.mipmap.ic_wristball_star)
            viewBinding.tvStarNum.setTextColor(context.resources.getColor(R.color.bg_fighting))
        }
    }
}
