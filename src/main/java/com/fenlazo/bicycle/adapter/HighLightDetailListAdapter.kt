/*
 * Lists highlight records in a RecyclerView, grouped by day. The adapter decides for each position
 * whether a date header starts a new day, and the holder fills the row from one
 * HighLightDetailItemResp. The holder paints the strX and strY value text with a gradient once at
 * creation. On each bind it splits the statement text around its X and Y markers so the values sit
 * inline. Row taps report the holder's current adapter position to onClickListener.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.HighLightDetailItemResp
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemHighLightDetailBinding

class HighLightDetailListAdapter(
    val activity: Activity,
    val data: ArrayList<HighLightDetailItemResp>,
    val onClickListener: (Int) -> Unit
) : BaseRecyclerAdapter<HighLightDetailListAdapter.ItemViewHolder>(activity, false) {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            activity,
            ItemHighLightDetailBinding.inflate(LayoutInflater.from(activity), parent, false),
            onClickListener
        )
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            var isDivider = false
            // The first row always gets a date header, and a later row gets one when
            // TimeUtils.isSameDay says its createTime is on a different day from the previous
            // row's. A day therefore gets a single header only if its rows are adjacent.
            isDivider  = when {
                position > 0 -> {
                    !TimeUtils.isSameDay(data[position].createTime, data[position - 1].createTime)
                }

                position == 0 -> {
                    true
                }

                else -> {
                    false
                }
            }
            holder.setData(data[position], isDivider)
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(
        private val activity: Activity,
        private val viewBinding: ItemHighLightDetailBinding,
        private val onClickListener: (Int) -> Unit
    ) : BaseViewHolder(activity, viewBinding.root) {

        /**
         * The shaders depend only on the dp_16 height, so they are set once per holder rather than
         * on every bind. The colour runs vertically, shifting between the two colours from 24% to
         * 76% of that height and clamped outside it.
         */
        init {
            viewBinding.strX.apply {
                paint.shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    activity.resources.getDimension(R.dimen.dp_16),
                    intArrayOf(
                        Color.parseColor("#F9C48B"), Color.parseColor("#E59946")
                    ),
                    floatArrayOf(0.24F, 0.76F), Shader.TileMode.CLAMP
                )
                invalidate()
            }
            viewBinding.strY.apply {
                paint.shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    activity.resources.getDimension(R.dimen.dp_16),
                    intArrayOf(
                        Color.parseColor("#F9C48B"), Color.parseColor("#E59946")
                    ),
                    floatArrayOf(0.24F, 0.76F), Shader.TileMode.CLAMP
                )
                invalidate()
            }
        }

        fun setData(data: HighLightDetailItemResp, isHasDivider: Boolean) {
            val dateFormat = SimpleDateFormat("yyyy-M月d日")
            val timeFormat = SimpleDateFormat("yyyy/MM/dd   HH:mm:ss")
            // adapterPosition is read at tap time, not captured at bind, so the callback gets the
            // row's current position even after the list shifts.
            viewBinding.layoutContent.setOnClickListener {
                onClickListener.invoke(adapterPosition)
            }
            // Holders are recycled, so every branch sets visibility explicitly; otherwise a row
            // would keep the header or Y views of the row it showed before.
            if (isHasDivider) {
                viewBinding.groupDivider?.visibility = View.VISIBLE
                // The pattern puts a hyphen between the year and the month-day text, so the split
                // yields the year in date[0] and the 月/日 part in date[1].
                val date = dateFormat.format(Date(data.createTime)).split("-")
                viewBinding.tvYear.text = date[0]
                viewBinding.tvMonthDay.text = date[1]
            } else {
                viewBinding.groupDivider?.visibility = View.GONE
            }
            viewBinding.ivHighLightNewRecord.visibility = if (data.type == 1) View.VISIBLE else View.GONE
            viewBinding.tvTime.text = timeFormat.format(Date(data.createTime))
            viewBinding.ivMedal.loadImage(data.pic)

            // Type 6 uses only the X marker: text before it goes to tvStr1, the strX value takes
            // its place, text after it goes to tvStr2, and the Y views are hidden.
            if (data.type == 6) {
                val result = data.statement.split("X")
                viewBinding.tvStr1.text = result[0]
                viewBinding.strX.text = data.strX
                viewBinding.tvStr2.text = result[1]
                viewBinding.strY?.visibility = View.GONE
                viewBinding.tvStr3?.visibility = View.GONE
            } else {
                //是否包含Y判断
                val list = data.statement.split("X")
                viewBinding.tvStr1.text = list[0]
                viewBinding.strX.text = data.strX
                if (data.strY.isEmpty()) {
                    viewBinding.tvStr2.text = data.statement.split("X")[1]
                    viewBinding.tvStr3?.visibility = View.GONE
                    viewBinding.strY?.visibility = View.GONE
                } else {
                    if ((data.statement.contains("X"))){
                        // For a statement like "a X b Y c", splitting on Y and then on X gives
                        // tvStr2 " b ", and the text after Y (" c") goes to tvStr3, with strY
                        // between them.
                        viewBinding.tvStr2.text = data.statement.split("Y")[0].split("X")[1]
                        viewBinding.tvStr3?.visibility = View.VISIBLE
                        viewBinding.strY?.visibility = View.VISIBLE
                        viewBinding.strY.setText(data.strY)
                        viewBinding.tvStr3.setText(data.statement.split("Y")[1])
                    }else {
                        // With no X marker, the Y value moves into the strX slot. This overwrites
                        // the tvStr1 text set above, which was the whole statement because
                        // splitting on an absent X returns it unchanged.
                        viewBinding.tvStr1.text = data.statement.split("Y")[0]
                        viewBinding.strX.text = data.strY
                        viewBinding.tvStr2.text = data.statement.split("Y")[1]
                        viewBinding.strY?.visibility = View.GONE
                        viewBinding.tvStr3?.visibility = View.GONE
                    }

                }

            }
        }
    }
}
