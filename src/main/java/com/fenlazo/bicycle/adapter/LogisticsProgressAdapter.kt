/*
 * Lists the nodes of a shipment's tracking history as a timeline of rows. Each bind fills a row's
 * time and description from its node and writes the adapter's single delivery-status text into it.
 * It then restyles the row by position: row 0 is highlighted and keeps the status label, while
 * later rows are muted and hide it. The connecting line above the first row and below the last row
 * are hidden. Because holders are recycled, the styling is reapplied on every bind, not left from
 * earlier rows.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.LogisticsNode
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemLogisticsProgressBinding

/**
 *
 * Describe : 物流进度
 *
 */
class LogisticsProgressAdapter(
    val context: Context,
    val deliveryStatus: String, // 收货状态
    val data: ArrayList<LogisticsNode>
) : BaseRecyclerAdapter<LogisticsProgressAdapter.ViewHolder>(
    context
) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemLogisticsProgressBinding.inflate(mLayoutInflater, parent, false))
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        val data = data[position]
        holder.setData(data, deliveryStatus)
        // Passes the last index so resetUI can detect the final row; with 4 nodes lastPos is 3.
        holder.resetUI(position, getAdapterItemCount() - 1)
    }


    class ViewHolder(
        context: Context,
        private val viewBinding: ItemLogisticsProgressBinding
    ) : BaseViewHolder(context, viewBinding.root) {

        fun setData(entity: LogisticsNode, nodeState: String) {
            viewBinding.tvNodeTime.text = entity.time
            viewBinding.tvNodeDescribe.text = entity.status
            viewBinding.tvLogisticsNode.text = nodeState
        }

        /**
         * The first-row check wins: with a single node, position 0 is both first and last, so the
         * top line is hidden and the bottom line stays visible.
         */
        fun resetUI(position: Int, lastPos: Int) {
            val isStartPosition = position == 0
            val isLastPosition = position == lastPos
            setNode(position)
            if (isStartPosition) {
                viewBinding.vLineTop?.visibility = View.GONE
                viewBinding.vLineBottom?.visibility = View.VISIBLE
            } else if (isLastPosition) {
                viewBinding.vLineTop?.visibility = View.VISIBLE
                viewBinding.vLineBottom?.visibility = View.GONE
            } else {
                viewBinding.vLineTop?.visibility = View.VISIBLE
                viewBinding.vLineBottom?.visibility = View.VISIBLE
            }
        }


        private fun setNode(pos: Int) {
            // Restores the label's visibility and the muted description color first, since a
            // recycled holder may carry the other branch's styling.
            viewBinding.tvLogisticsNode?.visibility = View.VISIBLE
            viewBinding.tvNodeDescribe.setTextColor(Color.parseColor("#8F000000"))
            // Row 0 shows the red dot, colors the label and time with the highlight color and
            // makes the description fully black; other rows hide both dots and the label and mute
            // the time.
            if (pos == 0) {
                viewBinding.vNodeRed?.visibility = View.VISIBLE
                viewBinding.tvLogisticsNode?.setTextColor(Color.parseColor("#FFFC3021"))
                viewBinding.tvNodeTime?.setTextColor(Color.parseColor("#FFFC3021"))
                viewBinding.tvNodeDescribe.setTextColor(Color.parseColor("#FF000000"))
            } else {
                viewBinding.vNodeRed?.visibility = View.INVISIBLE
                viewBinding.vNodeGray?.visibility = View.INVISIBLE
                viewBinding.tvLogisticsNode?.visibility = View.GONE
                viewBinding.tvNodeTime?.setTextColor(Color.parseColor("#8F000000"))
            }
        }

        override fun onViewClick(v: View) {
            super.onViewClick(v)

        }
    }

}
