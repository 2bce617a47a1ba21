/*
 * Lists at most five reward entries, each with an icon and a name. For coin entries it shows
 * "+total". When newTotal is higher than total, it plays an animation and steps the text up toward
 * newTotal with delayed runnables posted on the icon view. It then writes newTotal back into the
 * item, so a later bind starts from the new value. Other entries show the name plus the serial
 * number and hide the amount. Tapping any row replays the same animation.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.GoodThingsDetail
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCoinRedPacketRewardBinding
import kotlin.math.roundToInt

/**
 * 金币红包奖励适配器
 */
class CoinRedPacketRewardAdapter(private val activity: Activity,
                                 private val data: ArrayList<GoodThingsDetail>) :
        BaseRecyclerAdapter<CoinRedPacketRewardAdapter.ItemViewHolder>(activity, false) {

    override fun getAdapterItemCount(): Int {
        val size = data.size
        // Entries past the fifth are never bound.
        return if (size > 5) { 5 } else { size }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemCoinRedPacketRewardBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ItemViewHolder(activity, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong() * 1
    }

    class ItemViewHolder(private val activity: Activity,
                         internal val viewBinding: ItemCoinRedPacketRewardBinding) : BaseViewHolder(activity, viewBinding.root) {

        /**
         * Loaded on first use and reused both for the bind-time play and for plays started by a
         * tap.
         */
        val animationSet: Animation by lazy {
            AnimationUtils.loadAnimation(activity, R.anim.anim_coin_red_packet_coin_num)
        }

        init {
            itemView.setOnClickListener {
                viewBinding.tvNum.startAnimation(animationSet)
            }
        }

        fun setData(item: GoodThingsDetail) {
            viewBinding.apply {
                ivIco.loadImageWithoutPlaceholder(item.ico)

                if (item.goodThingId == GoodThingsDetail.GOOD_THING_ID_COIN) {
                    tvName.text = item.goodThingName
                    tvNum.text = "+${item.total}"

                    tvNum?.visibility = View.VISIBLE

                    val newTotal = item.newTotal
                    val total = item.total

                    if (newTotal > total) {

                        tvNum.startAnimation(animationSet)

                        // Example: total 10 and newTotal 20 give offset 10 and step 2.0, so the
                        // text reads +12, +14, +16, +18 and +20, about 33 ms apart.
                        val offset = newTotal - total
                        val step = (offset / 5.0)

                        var longTiming = 33L

                        // Counts the displayed number up to newTotal in five steps
                        val runnable = object : Runnable {
                            var count = 0
                            override fun run() {
                                // count is incremented before use, so the first post already shows
                                // total plus one step, never total itself.
                                val num =  (total + (++count).times(step)).roundToInt()

                                // Reposts itself only while the rounded value is below newTotal;
                                // on the fifth step the value equals newTotal, which ends the
                                // chain.
                                if (num < newTotal) {
                                    ivIco.postDelayed(this,  longTiming)
                                }

                                tvNum.text = "+$num"
                            }
                        }
                        ivIco.postDelayed(runnable, longTiming)

                        // After this write-back, binding the same item again finds newTotal equal
                        // to total and does not count again.
                        item.total = newTotal
                    }
                } else {
                    // Non-coin rewards show their serial after the name and hide the amount.
                    tvName.text = item.goodThingName + item.goodThingSerial + "号"

                    tvNum?.visibility = View.GONE
                }
            }
        }
    }
}
