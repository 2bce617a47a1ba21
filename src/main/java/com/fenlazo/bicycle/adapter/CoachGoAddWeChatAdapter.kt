/*
 * Lists coaches as cards, with at most one card highlighted. The index in select marks the card
 * drawn with a red stroke. Tapping a card only reports its position to onItemClickListener; the
 * highlight moves only when setSelect is called, which stores the index and rebinds every row.
 * Each bind also sets the card's bottom margin: the dp_10 spacing between cards and none under the
 * last card.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import java.util.ArrayList

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCoachAddWechatBinding

class CoachGoAddWeChatAdapter(
    val activity: Activity,
    val data: ArrayList<CourseConditionV4Resp.Coach>,
    val onItemClickListener: (position: Int) -> Unit
) : BaseRecyclerAdapter<CoachGoAddWeChatAdapter.ItemViewHolder>(activity) {

    /**
     * The default of -1 matches no position, so no card starts highlighted; any index past the end
     * also highlights nothing.
     */
    private var select = -1

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding =
            ItemCoachAddWechatBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(activity, viewBinding, onItemClickListener)
    }

    /**
     * notifyDataSetChanged rebinds all rows, which both clears the old highlight and draws the new
     * one.
     */
    fun setSelect(pos: Int) {
        select = pos
        notifyDataSetChanged()
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position], select == position)
            // The last card gets no bottom margin, so the spacing appears only between cards.
            if (position == data.size - 1) {
                holder.viewBinding.layout.setMargin(0)
            } else {
                holder.viewBinding.layout.setMargin(activity.resources.getDimensionPixelOffset(R.dimen.dp_10))
            }
        } catch (e: Exception) {
            //nothing
        }
    }

    // Sets the bottom margin, leaving the other margins at zero
    private fun View.setMargin(bottom: Int) {
        val layoutParams = this.layoutParams
        // Reassigning layoutParams makes the view lay out again with the new margin; params that
        // carry no margins only log a warning and leave the view unchanged.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(0, 0, 0, bottom)
            this.layoutParams = layoutParams
        } else if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.setMargins(0, 0, 0, bottom)
            this.layoutParams = layoutParams
        } else if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.setMargins(0, 0, 0, bottom)
            this.layoutParams = layoutParams
        } else {
            LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
        }
    }

    class ItemViewHolder(
        val activity: Activity,
        val viewBinding: ItemCoachAddWechatBinding,
        val onItemClickListener: (position: Int) -> Unit,
    ) : BaseViewHolder(activity, viewBinding.root) {

        /**
         * Passes the holder's current adapter position, read at click time rather than at bind
         * time, so it follows the item as rows move.
         */
        init {
            itemView.setOnClickListener {
                onItemClickListener(adapterPosition)
            }
        }

        /**
         * A selected card gets a red stroke of width 1; an unselected card only has its width set
         * to 0, so the red color stays set but is not drawn.
         */
        fun setData(data: CourseConditionV4Resp.Coach, isSelect: Boolean) {
            viewBinding.ivCoach.loadImage(data.coachPic)
            viewBinding.tvCoachName.text = "${data.coachName}"
            viewBinding.tvCoachIntro.text = "${data.sign}"
            if (isSelect) {
                viewBinding.layout.delegate.setStrokeColor(Color.parseColor("#F53D46"))
                viewBinding.layout.delegate.setStrokeWidth(1)
            } else {
                viewBinding.layout.delegate.setStrokeWidth(0)
            }
        }

    }
}
