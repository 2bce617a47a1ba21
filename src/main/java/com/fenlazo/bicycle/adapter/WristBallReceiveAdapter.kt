/*
 * Lists received wristball messages, one row per WristBallMsgResp, and lets the user like a
 * message or send a challenge from its row. The adapter passes its two callbacks into every
 * ViewHolder: onSendBattleClickListener becomes the holder's onItemClickListener and
 * onComplimentClickListener becomes onLikeClickListener. ViewHolder.setData fills the row and
 * installs fresh click listeners on each bind, so the listeners act on the message last bound to
 * that row. The fragment is passed through to the ApiManager request made when a challenge is
 * sent.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallMsgResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemWristballMyreceiveMsgBinding

class WristBallReceiveAdapter(val context: Context,
                              val fragment: BaseFragment,
                              val data: ArrayList<WristBallMsgResp>,
                              val onSendBattleClickListener: (Int) -> Unit,
                              val onComplimentClickListener: (Int) -> Unit)
    : BaseRecyclerAdapter<BaseViewHolder>(context) {

    override fun getAdapterItemCount(): Int =
        data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewBinding = ItemWristballMyreceiveMsgBinding.inflate(mLayoutInflater, parent, false)
        return ViewHolder(context, fragment, viewBinding, onSendBattleClickListener, onComplimentClickListener)
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.setData(data[position])
        }
    }

    /**
     * Keeps the like and challenge state of the bound message in isChallenge and isCompliments,
     * which setData rewrites on every bind.
     */
    class ViewHolder(val context: Context,
                     val mFragment: BaseFragment,
                     val viewBinding: ItemWristballMyreceiveMsgBinding,
                     val onItemClickListener: (Int) -> Unit,
                     val onLikeClickListener: (Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        var isChallenge = false
        var isCompliments = false

        fun setData(data: WristBallMsgResp) {
            viewBinding.ivAvatar.loadImage(data.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            viewBinding.tvNickName.text = data.nickName
            viewBinding.tvMessage.text = data.words
            // createTime is read as milliseconds since the epoch and formatted in the device's
            // default time zone.
            viewBinding.tvTime.text = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(data.createTime))

            // A positive otoId means a challenge already exists, so the button starts in its sent
            // look; zero or a negative value shows the open look.
            isChallenge = data.otoId > 0
            if (isChallenge) {
                viewBinding.btnChallenge.delegate.setBackgroundColor(Color.parseColor("#bfbfc3"))
                viewBinding.tvChallengeState.text = "已约战"
            } else {
                viewBinding.btnChallenge.delegate.setBackgroundColor(Color.parseColor("#FD4C64"))
                viewBinding.tvChallengeState.text = "约战"
            }
            // likedNum is local to this bind and captured by the like listener; the toggled count
            // is never written back to data, so the next bind shows data.compliments again.
            var likedNum: Int? = data.compliments//点赞个数
            // A null isCompliments counts as not liked.
            isCompliments = (data.isCompliments ?: 0) > 0
            if (isCompliments) {
                setCompilement()
            } else {
                setUnCompliments()
            }
            viewBinding.tvStarNum.text = data.compliments.toString()

            // Each tap flips the liked state and moves the count by one, e.g. 5 unliked, then 6
            // liked, then 5 unliked. It then updates the star and the count text and reports
            // data.id to the like callback.
            viewBinding.llLike.setOnClickListener {
                isCompliments = when (isCompliments) {
                    true -> {
                        likedNum  = likedNum!! - 1
                        setUnCompliments()
                        false
                    }
                    false -> {
                        likedNum = likedNum!! + 1
                        setCompilement()
                        true
                    }
                }
                viewBinding.tvStarNum.text = likedNum.toString()
                onLikeClickListener(data.id)
            }

            // A tap only sends a request when the message had no challenge at bind time; the
            // request carries 0 and the message id.
            viewBinding.btnChallenge.setOnClickListener {
                if (!isChallenge ) {
                    // On success the button switches to the sent look and a toast is shown; on
                    // failure the code and message are ignored and the row's adapterPosition is
                    // passed to onItemClickListener.
                    ApiManager.getInstance()
                            .submitWristBallBattlerResult(0,data.id,
                                    {
                                        viewBinding.btnChallenge.delegate.setBackgroundColor(Color.parseColor("#bfbfc3"))
                                        viewBinding.tvChallengeState.text = "已约战"
                                        ToastUtils.showShortToast(context,"已发送邀约")
                                    },
                                    { code, msg ->
                                        onItemClickListener(adapterPosition)
                                    },
                                    mFragment)
                }
            }
        }

        /**
         * Applies the unliked star icon and count colour; only the colour changes here, and the
         * count text is set by the callers.
         */
        private fun setUnCompliments() {
            viewBinding.ivStar.setImageResource(R.mipmap.ic_wristball_star_un)
            viewBinding.tvStarNum.setTextColor(Color.parseColor("#e3e3e3"))
        }

        /**
         * Applies the liked star icon and the bg_fighting colour to the count, used both at bind
         * time and after a tap.
         */
        private fun setCompilement() {
            viewBinding.ivStar.setImageResource(R.mipmap.ic_wristball_star)
            viewBinding.tvStarNum.setTextColor(context.resources.getColor(R.color.bg_fighting))
        }
    }
}
