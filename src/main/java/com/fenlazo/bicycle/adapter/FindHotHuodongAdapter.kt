/*
 * Shows HuodongResp entries as cards with an image, a title, a month.day date range, a bold points
 * figure followed by a smaller suffix, and a state label whose text and background depend on
 * activityState. The adapter sizes the list from the shared data list and passes each position to
 * ItemViewHolder.setData. The holder keeps the bound item so that its one click listener, set when
 * the holder is created, opens HuodongDetailActivity for whichever item was bound last.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.find.HuodongDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemFindHuodongHotBinding

class FindHotHuodongAdapter(private val activity: Activity, private val data: ArrayList<HuodongResp>) :
    BaseRecyclerAdapter<FindHotHuodongAdapter.ItemViewHolder>(activity, false) {
    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(activity, ItemFindHuodongHotBinding.inflate(mLayoutInflater, parent, false))
    }

    /**
     * An out-of-range position or any exception thrown inside setData is caught and discarded
     * here. The row then keeps whatever setData had already written before the failure.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) =
        try {
            val item = data[position]
            holder.setData(item)
        } catch (e: Exception) {
        }

    class ItemViewHolder(private val activity: Activity, private val viewBinding: ItemFindHuodongHotBinding) :
        BaseViewHolder(activity, viewBinding.root) {

        /**
         * Each holder gets its own instance. Only month and day are printed, so a range such as
         * 03.15-03.20 carries no year.
         */
        private val timeFormat = SimpleDateFormat("MM.dd")
        private val coinTextSize = activity.resources.getDimensionPixelSize(R.dimen.dp_10)
        /**
         * This is null until the first setData. The listener reads it at click time, so a tap
         * before binding does nothing and a tap after a rebind opens the newest item.
         */
        private var item: HuodongResp? = null

        init {
            itemView.setOnClickListener {
                item?.let {
                    HuodongDetailActivity.startActivity(activity, it)
                }
            }
        }

        fun setData(item: HuodongResp) {
            this.item = item

            viewBinding.ivPic.loadImage(item.bgImg)
            viewBinding.tvActivityTitle.text = item.title
            viewBinding.tvActivityTime.text =
                "活动时间:" + timeFormat.format(item.startTime) + "-" + timeFormat.format(item.endTime)
            // The trailing space is inside the bold range. For example, if getHuodongCoin returned
            // "50", the builder is "50 " with length 3. Bold covers 0..3, and the size span then
            // covers 3 up to the end of the appended coin string.
            val coinBuilder = SpannableStringBuilder(AppNumValueUtils.getHuodongCoin(item.points)).append(" ")
            val coinTextEnd = coinBuilder.length
            coinBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                coinTextEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            coinBuilder.append(mResources.getString(R.string.coin))
            // Only the appended coin string is set in the smaller coinTextSize. The number keeps
            // the view's own text size.
            coinBuilder.setSpan(
                AbsoluteSizeSpan(coinTextSize, false),
                coinTextEnd,
                coinBuilder.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            viewBinding.tvActivityCoin.text = coinBuilder
            // States 0 to 2 share one background colour, while 3 and 4 each get their own. Any
            // other value matches no branch, so a recycled holder keeps the label text and
            // background from its previous item.
            if (item.activityState == 0) {
                viewBinding.tvActivityState.setText(R.string.huodong_state_not_started)
                viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#FD704B"))
            } else if (item.activityState == 1) {
                viewBinding.tvActivityState.setText(R.string.huodong_state_applying)
                viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#FD704B"))
            } else if (item.activityState == 2) {
                viewBinding.tvActivityState.setText(R.string.huodong_state_begin_soon)
                viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#FD704B"))
            } else if (item.activityState == 3) {
                viewBinding.tvActivityState.setText(R.string.huodong_state_in_progress)
                viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#F53D46"))
            } else if (item.activityState == 4) {
                viewBinding.tvActivityState.setText(R.string.huodong_state_has_ended)
                viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#C3C3C3"))
            }
        }
    }
}
