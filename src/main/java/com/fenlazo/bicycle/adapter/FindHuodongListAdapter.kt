/*
 * Binds the same HuodongResp cards as FindHotHuodongAdapter: image, title, bold points with a
 * smaller suffix, and a state label chosen by activityState. It differs in two ways. The date line
 * comes from a format string resource, and the base class receives an icon and text for the empty
 * list. Each holder stores its bound item so that its single click listener, registered once at
 * creation, opens HuodongDetailActivity for the current item.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.find.HuodongDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemFindHuodongListBinding

class FindHuodongListAdapter(private val activity: Activity, private val data: ArrayList<HuodongResp>) :
    BaseRecyclerAdapter<FindHuodongListAdapter.ItemViewHolder>(activity, R.mipmap.ic_empty_course_live_list, "暂无活动") {

    private val layoutInflater = LayoutInflater.from(activity)

    /**
     * This is called once, when the adapter is built, with the value 1. No later call in this
     * adapter changes it.
     */
    init {
        updateEmptyNoticeStatus(1)
    }

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(activity, ItemFindHuodongListBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * A bad position or any exception from setData is swallowed. The holder is left as far as
     * setData got.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) =
        try {
            val item = data[position]
            holder.setData(item)
        } catch (e: Exception) {
        }

    class ItemViewHolder(private val activity: Activity, private val viewBinding: ItemFindHuodongListBinding) :
        BaseViewHolder(activity, viewBinding.root) {

        private val timeFormat = SimpleDateFormat("MM.dd")
        private val coinTextSize = activity.resources.getDimensionPixelSize(R.dimen.dp_10)
        /**
         * This is null before the first bind, so a tap then starts nothing. After a rebind, the
         * listener picks up the new item.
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
            val tvActivityTime = viewBinding.tvActivityTime
            // Both dates are formatted as month.day and spread as the two arguments of the
            // resource format. For example, a format taking two %s would yield something like
            // 03.15 and 03.20 in place.
            val startEnd = arrayOf(timeFormat.format(item.startTime), timeFormat.format(item.endTime))
            try {
                tvActivityTime.text = String.format(
                    tvActivityTime.resources.getString(R.string.huodong_time_start_end_format),
                    *startEnd
                )
            } catch (e: Exception) {
                // If the resource's placeholders do not match the two string arguments,
                // String.format throws. The error is only logged, and the view keeps its previous
                // text.
                LogUtils.d("TextView", "setTextByForamt error --> " + e.localizedMessage)
            }
            // The space is included in the bold span. For example, a coin text "120" gives "120 "
            // with length 4, so bold covers 0..4 and the smaller size covers 4 to the end of the
            // appended coin string.
            val coinBuilder = SpannableStringBuilder(AppNumValueUtils.getHuodongCoin(item.points)).append(" ")
            val coinTextEnd = coinBuilder.length
            coinBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                coinTextEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            coinBuilder.append(mResources.getString(R.string.coin))
            coinBuilder.setSpan(
                AbsoluteSizeSpan(coinTextSize, false),
                coinTextEnd,
                coinBuilder.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            viewBinding.tvActivityCoin.text = coinBuilder
            // States 0 to 2 use the same background and 3 and 4 use distinct ones. Values outside
            // 0..4 change neither the text nor the background, so a reused holder shows its
            // previous state.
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
