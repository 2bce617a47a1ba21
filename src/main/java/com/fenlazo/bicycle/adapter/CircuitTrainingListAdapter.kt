/*
 * Lists saved circuit trainings as RecyclerView rows, each showing a title and a short summary of
 * its actions. The adapter creates holders with two callbacks. The holder wires the whole-row
 * click once, in init. Each bind sets the "more" button's listener, decides whether that button
 * shows, and rebuilds the summary lines from scratch.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CircuitTrainingListResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCircuitTrainingListBinding

class CircuitTrainingListAdapter(val context: Context, val data: ArrayList<CircuitTrainingListResp>, val onClickListener: (View, Int) -> Unit, val onItemClickListener: (View, Int) -> Unit) :
        BaseRecyclerAdapter<CircuitTrainingListAdapter.ItemViewHolder>(context, R.mipmap.ic_empty_course_live_list, "暂无训练") {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(context, ItemCircuitTrainingListBinding.inflate(mLayoutInflater, parent, false), onClickListener, onItemClickListener)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val m = data.get(position)
            holder.setData(m)
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(context: Context, private val viewBinding: ItemCircuitTrainingListBinding, val onClickListener: (View, Int) -> Unit, val onItemClickListener: (View, Int) -> Unit) : BaseViewHolder(context, viewBinding.root) {

        /**
         * The row click is set once per holder, because it reads adapterPosition when clicked and
         * so stays correct after recycling.
         */
        init {
            itemView.setOnClickListener {
                onItemClickListener(it, adapterPosition)
            }
        }

        fun setData(data: CircuitTrainingListResp) {
            viewBinding.tvCircuitName.text = data.circuitTraining.title
            // Holders are reused, so the lines added for the previous training must be cleared
            // before new ones are added.
            viewBinding.layoutContent.removeAllViews()
            viewBinding.ivMore.setOnClickListener {
                onClickListener(it, adapterPosition)
            }
            if (data.system == 1) {
                // When system is 1, the button is made INVISIBLE rather than GONE, so it still
                // takes up its space and the row keeps the same layout.
                viewBinding.ivMore.visibility = View.INVISIBLE
            } else {
                viewBinding.ivMore.visibility = View.VISIBLE
            }
            // The first three actions get a summary line, the rest share one "..." line
            data.circuitTraining.actions.forEachIndexed { index, action ->
                if (index < 3) {
                    viewBinding.layoutContent.addView(TextView(mContext).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                        setTextColor(Color.parseColor("#898A95"))
                        // With groupCount 4 and groupTimes 12, this line reads "总推次48次   4组
                        // 每组12次".
                        text = "总推次${(action.groupCount * action.groupTimes)}次   ${action.groupCount}组   每组${action.groupTimes}次"
                    })
                } else if (index == 3) {
                    // Only the action at index 3 adds the "..." line. A training with 5 actions
                    // therefore shows three summary lines and one "...". A training with exactly 3
                    // actions shows no "...".
                    viewBinding.layoutContent.addView(TextView(mContext).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                        setTextColor(Color.parseColor("#898A95"))
                        text = "..."
                    })
                }
            }
        }
    }
}
