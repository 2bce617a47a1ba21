/*
 * Binds a list of HuodongResp records to two row layouts. getAdapterItemViewType picks the
 * cash-back type for items whose actType is 1 and the base class type for all others.
 * onCreateAdapterViewHolder maps that type to CashBackViewHolder or ItemViewHolder, and
 * onBindAdapterViewHolder passes data[position] to the holder's setData. Each holder keeps the
 * item it last bound, so its click handler can open the matching screen: WebViewActivity for
 * cash-back rows and HuodongDetailActivity for the rest.
 */
package com.fenlazo.bicycle.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.find.HuodongDetailActivity
import com.fenlazo.bicycle.utils.SearchStyleSpan
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.AppImageView
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserHuodongListBinding

/**
 * Holds the caller's ArrayList by reference, so the count and binding always reflect that list as
 * it is when the adapter runs.
 */
class UserHuodongListAdapter(
    private val activity: Activity,
    private val data: ArrayList<HuodongResp>
    ) : BaseRecyclerAdapter<BaseViewHolder>(
    activity, R.mipmap.ic_empty_course_live_list, "暂无数据") {

    /**
     * onCreateAdapterViewHolder compares against this value, so any other view type value gets the
     * regular ItemViewHolder row.
     */
    private val VIEW_TYPE_CASH_BACK: Int = 1
    private val VIEW_TYPE_WEEK_CYCLING: Int = 2

    private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)

    init {
        this.updateEmptyNoticeStatus(1)
    }

    /**
     * For example, an item with actType 1 returns 1 and gets the cash-back layout, while actType 2
     * falls through to the base class value.
     */
    override fun getAdapterItemViewType(position: Int): Int {
        val item = data[position]
        return when {
            item.actType == 1 -> VIEW_TYPE_CASH_BACK
            else -> super.getAdapterItemViewType(position)
        }
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            viewType == VIEW_TYPE_CASH_BACK -> { // 返现活动
                CashBackViewHolder(activity, parent)
            }
            else -> {
                val viewBinding = ItemUserHuodongListBinding.inflate(layoutInflater, parent, false)
                ItemViewHolder(activity, viewBinding)
            }
        }
    }

    /**
     * Dispatch is by holder class, not viewType, and both branches bind the same data[position].
     * An exception from either setData is caught here, so the row keeps whatever that setData had
     * written before the throw.
     */
    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        try {
            when (holder) {
                is CashBackViewHolder -> {
                    holder.setData(data[position])
                }
                is ItemViewHolder -> {
                    holder.setData(data[position])
                }
            }
        } catch (e: Exception) {}
    }

    class CashBackViewHolder(
        private val activity: Activity,
        parent: ViewGroup
    ) : BaseViewHolder(activity, parent, R.layout.item_user_huodong_list_cash_back) {

        /**
         * Set by setData and read on click. It is null until the first bind, so a click before
         * then does nothing.
         */
        private var item: HuodongResp? = null

        var ivPic: AppImageView? = null

        /**
         * If the lookup throws, ivPic stays null and setData skips the image.
         */
        init {
            itemView.setOnClickListener(mOnClickListener)
            try {
                ivPic = itemView.findViewById(R.id.ivPic)
            } catch (e: Exception) {
                ivPic = null
            }
        }

        fun setData(data: HuodongResp) {
            item = data

            try {
                ivPic?.let {
                    it.loadImage(data.bgImg)
                }
            } catch (e: Exception) {}
        }

        /**
         * Passes the bound item's remark to WebViewActivity.
         */
        override fun onViewClick(v: View) {

            item?.let {
                WebViewActivity.startActivity(activity, it.remark)
            }

        }

    }

    class ItemViewHolder(private val activity: Activity, private val viewBinding: ItemUserHuodongListBinding) :
        BaseViewHolder(activity, viewBinding.root) {

        private var item: HuodongResp? = null

        /**
         * Formats month and day with leading zeros, for example 03.05. Each holder has its own
         * instance.
         */
        private val timeFormat = SimpleDateFormat("MM.dd")

        // 字号
        private val bigNumTextSize = activity.resources.getDimensionPixelSize(R.dimen.dp_13)
        /**
         * Used as an absolute pixel size (dip = false) for the coin label appended after the
         * number.
         */
        private val coinTextSize = activity.resources.getDimensionPixelSize(R.dimen.dp_10)

        init {
            // Reads item at click time, so the click always opens the item most recently bound to
            // this recycled holder.
            itemView.setOnClickListener {
                item?.let {
                    HuodongDetailActivity.startActivity(activity, it)
                }
            }
        }

        @SuppressLint("SetTextI18n")
        fun setData(data: HuodongResp) {
            // Holders are reused for other items, so every call rewrites each view the row shows.
            item = data

            // 图片
            viewBinding.ivPic.loadImage(data.bgImg)

            // 标题
            viewBinding.tvActivityTitle.text = data.title

            // 时间
            val tvActivityTime = viewBinding.tvActivityTime
            // Both dates are formatted before the try, so a failure here is caught only by the
            // adapter's catch in onBindAdapterViewHolder.
            val startEnd = arrayOf(timeFormat.format(data.startTime), timeFormat.format(data.endTime))
            try {
                tvActivityTime.text = String.format(
                    tvActivityTime.resources.getString(R.string.huodong_time_start_end_format),
                    *startEnd
                )
            } catch (e: Exception) {
                LogUtils.d("TextView", "setTextByForamt error --> ${e.localizedMessage}")
            }

            // 金币
            val builder = SpannableStringBuilder(
                AppNumValueUtils.getHuodongCoin(data.points)
            )
                .append(" ")

            // Worked example: if getHuodongCoin returns three characters, the builder holds those
            // plus a space, start is 4, the bold span covers 0 to 4, and the size span covers from
            // 4 to the end of the appended coin text.
            val start = builder.length

            // INCLUSIVE_INCLUSIVE lets the span grow with text inserted at its edges. Text
            // appended after it gets its own size span below.
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            builder.append(mResources.getString(R.string.coin))
            builder.setSpan(
                AbsoluteSizeSpan(coinTextSize, false),
                start,
                builder.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            viewBinding.tvActivityCoin.text = builder

            // 申请费用
            viewBinding.tvHuodongApplyCoin.text = AppNumValueUtils.getHuodongCoin(data.applyPoint)

            // Both progress labels are hidden first, so a recycled row does not keep a label from
            // its earlier item. The branches below then show at most one of them.
            viewBinding.tvHuodongProgressGreen.visibility = View.GONE
            viewBinding.tvHuodongProgressGray.visibility = View.GONE

            // 活动状态与进度
            when {
                // States 0 to 4 each set a label and a background. Any other value leaves both as
                // the previous bind set them.
                data.activityState == 0 -> {
                    viewBinding.tvActivityState.setText(R.string.huodong_state_not_started)
                    viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#FD704B"))
                }
                data.activityState == 1 -> {
                    viewBinding.tvActivityState.setText(R.string.huodong_state_applying)
                    viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#FD704B"))
                }
                data.activityState == 2 -> {
                    viewBinding.tvActivityState.setText(R.string.huodong_state_begin_soon)
                    viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#FD704B"))
                }
                data.activityState == 3 -> {
                    viewBinding.tvActivityState.setText(R.string.huodong_state_in_progress)
                    viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#F53D46"))
                }
                data.activityState == 4 -> {
                    viewBinding.tvActivityState.setText(R.string.huodong_state_has_ended)
                    viewBinding.tvActivityState.delegate.setBackgroundColor(Color.parseColor("#C3C3C3"))
                }
            }

            // For an ended activity, applyState 1 shows the green label and 2 shows the gray one;
            // any other value shows neither. For every other state, the gray label shows the day
            // progress.
            if (data.activityState == 4) {
                if (data.applyState == 1) {// 已结束
                    viewBinding.tvHuodongProgressGreen.visibility = View.VISIBLE
                    viewBinding.tvHuodongProgressGreen.text = "挑战成功"
                } else if (data.applyState == 2) {
                    viewBinding.tvHuodongProgressGray.visibility = View.VISIBLE
                    viewBinding.tvHuodongProgressGray.text = "挑战失败"
                }
            } else {
                viewBinding.tvHuodongProgressGray.visibility = View.VISIBLE
                viewBinding.tvHuodongProgressGray.text = getProgresSpannableStringBuilder(
                    data.resultActualDays,
                    data.resultChallengeDays
                )
            }

        }

        /**
         * Worked example: actualDays 3 and challengeDays 7 give "进度 3/7". Here start is 3 (two
         * characters plus a space) and end is 4, so only "3" is bold.
         */
        fun getProgresSpannableStringBuilder(
            actualDays: Int, challengeDays: Int
        ): SpannableStringBuilder {

            val builder = SpannableStringBuilder("进度").append(" ")

            val start = builder.length

            builder.append(actualDays.toString())

            val end = builder.length

            builder.append("/").append(challengeDays.toString())

            // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at the span's
            // edges, so "/7" stays plain.
            builder.setSpan(
                SearchStyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return builder

        }

    }

}
