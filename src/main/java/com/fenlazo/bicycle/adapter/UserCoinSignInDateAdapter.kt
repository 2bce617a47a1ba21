/*
 * Displays a row of daily sign-in reward cells in a RecyclerView, each showing a date label, a
 * "+value" reward and one overlay picked by the item's status. The adapter reads each item's
 * neighbours' isHasFinishSign flags during binding and passes them to ItemViewHolder.setData.
 * setData uses those flags to colour the dividers red between consecutive signed days. Status 3
 * cells register the holder's click listener, and onViewClick hands the bound item to the callback
 * supplied to the adapter.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.QuestResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.util.ArrayList

import lorlavex.yesoulmobile.databinding.ItemUserCoinSignInDateBinding

class UserCoinSignInDateAdapter(
        private val context: Context,
        private val data: ArrayList<QuestResp.QuestRewardSerialAmountResp>,
        private val buOnClickListener: ((QuestResp.QuestRewardSerialAmountResp) -> Unit)
) : BaseRecyclerAdapter<UserCoinSignInDateAdapter.ItemViewHolder>(context, false) {

    class ItemViewHolder(
            private val context: Context,
            private val viewBinding: ItemUserCoinSignInDateBinding,
            private val buOnClickListener: ((QuestResp.QuestRewardSerialAmountResp) -> Unit)
    ) : BaseViewHolder(context, viewBinding.root) {
        /**
         * Kept so onViewClick can report which item was tapped; it is null until the first
         * setData, so a click before binding does nothing.
         */
        private var data: QuestResp.QuestRewardSerialAmountResp? = null
        private val todayTextColor = Color.parseColor("#66000000")
        private val dateTextColor = Color.parseColor("#3D000000")

        fun setData(data: QuestResp.QuestRewardSerialAmountResp,
                    currentPosition: Int,
                    isContinuationPosLast: Boolean,
                    isContinuationPosNext: Boolean) {
            this.data = data

            viewBinding.run {
                // Position 0 is treated as the first cell and position 6 as the last, so the outer
                // edge of each has no divider line.
                if (currentPosition == 6) {
                    vDividerRight.visibility = View.GONE
                } else {
                    vDividerRight.visibility = View.VISIBLE
                }
                if (currentPosition == 0) {
                    vDividerLeft.visibility = View.GONE
                } else {
                    vDividerLeft.visibility = View.VISIBLE
                }
                // Both dividers are reset to grey on every bind, because a recycled holder may
                // still carry the red highlight from a previous item.
                viewBinding.vDividerLeft.setBackgroundColor(Color.parseColor("#1F000000"))
                viewBinding.vDividerRight.setBackgroundColor(Color.parseColor("#1F000000"))

                // substring(5) throws if serial is shorter than five characters, and the catch
                // then blanks the label; because the highlight steps are inside the try, they are
                // skipped too. A serial shaped "yyyy-MM-dd" becomes "MM.dd".
                try {
                    if (data.isToday) {
                        tvSignInDate.text = "今天"
                        tvSignInDate.setTextColor(todayTextColor)
                    } else {
                        tvSignInDate.text = data.serial.substring(5).replace("-", ".")
                        tvSignInDate.setTextColor(dateTextColor)
                    }

                    // Highlight the divider towards a neighbouring day that is also signed
                    if (isContinuationPosLast && data.isHasFinishSign) {
                        viewBinding.vDividerLeft.setBackgroundColor(Color.parseColor("#F82427"))
                    }
                    if (isContinuationPosNext && data.isHasFinishSign) {
                        viewBinding.vDividerRight.setBackgroundColor(Color.parseColor("#F82427"))
                    }

                } catch (e: Exception) {
                    viewBinding.tvSignInDate.text = ""
                }

                viewBinding.tvUnsignAmount.text = "+" + data.value

                // Every overlay is hidden first so that exactly the one chosen below is visible,
                // whatever a recycled holder showed before.
                viewBinding.layoutUserNew?.visibility = View.GONE
                viewBinding.layoutUserUnsign?.visibility = View.GONE
                viewBinding.layoutSignBg?.visibility = View.GONE
                viewBinding.btnBu?.visibility = View.GONE
                when (data.status) {
                    1 -> {
                        itemView.setOnClickListener(null)
                        viewBinding.layoutSignBg?.visibility = View.VISIBLE
                    }
                    2 -> {
                        viewBinding.layoutUserUnsign?.visibility = View.VISIBLE
                    }
                    // Both the button and the whole row open the make-up action, so a tap anywhere
                    // on the cell reaches onViewClick.
                    3 -> {
                        viewBinding.btnBu?.visibility = View.VISIBLE
                        viewBinding.btnBu.setOnClickListener(mOnClickListener)
                        itemView.setOnClickListener(mOnClickListener)
                    }
                    4 -> {
                        viewBinding.layoutUserNew?.visibility = View.VISIBLE
                        itemView.setOnClickListener(null)
                    }
                    else -> {
                        viewBinding.layoutSignBg?.visibility = View.VISIBLE
                        itemView.setOnClickListener(null)
                    }
                }

            }
        }

        /**
         * Forwards the bound item to the callback passed into the adapter.
         */
        override fun onViewClick(v: View) {
            data?.let {
                buOnClickListener(it)
            }
        }
    }

    /**
     * Created once per adapter and reused for every holder it inflates.
     */
    private val layoutInflater = LayoutInflater.from(context)
    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(context, ItemUserCoinSignInDateBinding.inflate(layoutInflater, parent, false), buOnClickListener = buOnClickListener)
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        val o = data[position]

        // Each cell learns whether its previous and next neighbours are signed; missing neighbours
        // count as unsigned. For example, at position 2, if items 1 and 3 are both signed, both
        // flags are true, and a signed item 2 gets red dividers on both sides.
        holder.setData(o, position, if (position > 0) data[position - 1].isHasFinishSign else false, if (position < data.lastIndex) data[position + 1].isHasFinishSign else false)

    }

    var currentFinishPosition = 0


}
