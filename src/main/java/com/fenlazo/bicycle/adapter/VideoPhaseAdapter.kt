/*
 * Shows a course's phases as a row of progress bars, one per phase, with a bar width based on the
 * phase's duration and a label that is highlighted for the current phase. The caller drives it
 * through setPhase, setProgress and setNeedAddLastItemWidth, and all three change the shared
 * nowPhase or the padding before asking for a redraw. setProgress remembers the row being played
 * and the one before it, so that when playback moves forward the previous bar is filled to its
 * maximum. Progress ticks are sent as partial updates with payload 1, so onBindViewHolder with
 * payloads changes only the progress, label colour and label visibility, without measuring the bar
 * again.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemVideoPhaseBinding

class VideoPhaseAdapter(val context: Activity, val data: ArrayList<CoursePhaseTargetResp>) :
    BaseRecyclerAdapter<VideoPhaseAdapter.ViewHolder>(context, false) {
    /**
     * Extra right padding, in pixels, given only to the last row so that it can scroll further; it
     * is set by setNeedAddLastItemWidth.
     */
    private var needAddWidth = 0
    /**
     * Index of the highlighted phase; labels are shown up to nowPhase + 1, and setPhase uses 9999
     * to mean that every phase is finished.
     */
    private var nowPhase = 0
    private var currentItem: CoursePhaseTargetResp? = null
    private var preItem: CoursePhaseTargetResp? = null
    /**
     * Index of currentItem, or -1 before setProgress is first called, so that the first call
     * always takes the branch that switches rows.
     */
    private var currentPostion=-1
    override fun getAdapterItemCount(): Int = data.size
    override fun onCreateAdapterViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        context, ItemVideoPhaseBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
    )

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        // Padding is set in both branches because a recycled last row could otherwise keep its
        // extra padding at another position.
        if (position == data.size - 1) {
            holder.itemView.setPadding(0, 0, needAddWidth, 0)
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }
        holder.setData(data[position], nowPhase)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        try {
            // An empty payload list means a full rebind; any non-empty payload (this adapter sends
            // 1) takes the lighter path below.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                if (holder is ViewHolder) {
                    holder.viewBinding.pb.progress = data[position].progress
                    if (position == nowPhase) {
                        holder.viewBinding.tvPhase.setTextColor(Color.parseColor("#ff806e99"))
                    } else {
                        holder.viewBinding.tvPhase.setTextColor(Color.parseColor("#52ffffff"))
                    }
                    // Labels stay visible for phases already reached and the next one; for
                    // example, with nowPhase 2, rows 0 to 3 show text and later rows hide it.
                    if (position < (nowPhase + 2)) {
                        holder.viewBinding.tvPhase.visibility = View.VISIBLE
                    } else {
                        holder.viewBinding.tvPhase.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Called with each progress tick; a tick for the row already tracked only updates its value,
     * while a new position switches the tracked row first.
     */
    fun setProgress(progress: Int, position: Int) {
        if (currentItem != null && currentPostion == position) {
            setItemProgress(currentItem!!, progress, position, preItem)
        } else {
            // Only a forward move makes the old row preItem, so on a backward move the earlier
            // preItem is kept and filled again.
            if (position > currentPostion) {
                preItem = currentItem
            }
            currentPostion = position
            currentItem = data[position]
            setItemProgress(currentItem!!, progress, position, preItem)
        }
    }

    private fun setItemProgress(
        currentItem: CoursePhaseTargetResp,
        progress: Int,
        position: Int,
        preItem: CoursePhaseTargetResp?
    ) {
        // The item objects in data are changed in place, so a later full bind shows the same
        // values through setData.
        currentItem.progress = progress
        nowPhase = position
        if (preItem != null) {
            // Sets the previous phase to its full value, which is the same as the bar's max in
            // setData, (end - start) * 1000.
            preItem.progress = (preItem.end - preItem.start) * 1000
        }
        // The neighbours are refreshed as well because their label colour and visibility depend on
        // nowPhase, which has just changed.
        notifyItemChanged(position, 1)//刷新当前
        if (position > 0) {
            notifyItemChanged(position - 1, 1)//刷新前一个
        }
        notifyItemChanged(position + 1, 1)//刷新后一个
    }

    fun setPhase(phase: Int) {
        // A phase equal to data.size means the course is over; 9999 makes no row match nowPhase,
        // so none is highlighted, and puts every row below nowPhase + 2, so all labels show.
        nowPhase = if (phase == data.size) {
            9999
        } else {
            phase
        }
        notifyDataSetChanged()
    }

    fun setNeedAddLastItemWidth(width: Int) {
        needAddWidth = width
        notifyDataSetChanged()
    }

    class ViewHolder(
        private val context: Activity,
        val viewBinding: ItemVideoPhaseBinding
    ) :
        BaseViewHolder(context, viewBinding.root) {
        fun setData(data: CoursePhaseTargetResp, nowPhase: Int) {
            with(viewBinding) {
                // Width by duration: 40 or more gives 225 dp; above 10 gives 5.625 dp per unit (20
                // gives 112.5 dp); 10 or less gives a fixed 67.5 dp.
                val diffTime = data.end - data.start
                val dimenWidth = context.resources.getDimensionPixelOffset(R.dimen.dp_1)
                val width = when {
                    diffTime >= 40 -> {
                        225 * dimenWidth
                    }
                    diffTime > 10 -> {
                        (0.75 * 7.5 * diffTime * dimenWidth)
                    }
                    else -> {
                        9 * 7.5 * dimenWidth
                    }
                }
                val pbWidth = width.toInt()
                val pbHeight = context.resources.getDimensionPixelOffset(R.dimen.dp_4)
                val layoutParams = pb.layoutParams
                when (layoutParams) {
                    is ViewGroup.MarginLayoutParams -> {
                        layoutParams.width = pbWidth
                        layoutParams.height = pbHeight
                        // Assigning the params back makes the bar request a new layout with the
                        // new size.
                        pb.layoutParams = layoutParams
                    }
                    is RelativeLayout.LayoutParams -> {
                        layoutParams.width = pbWidth
                        layoutParams.height = pbHeight
                        pb.layoutParams = layoutParams
                    }
                    is LinearLayout.LayoutParams -> {
                        layoutParams.width = pbWidth
                        layoutParams.height = pbHeight
                    }
                    else -> {
                        LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                    }
                }
                tvPhase.text = data.remark
                // Max is the phase length times 1000, so start 0 and end 30 gives 30000, the scale
                // setProgress values are expected to use.
                pb.max = (data.end - data.start) * 1000
                pb.progress = data.progress
                if (adapterPosition == nowPhase) {
                    tvPhase.setTextColor(Color.parseColor("#ff806e99"))
                } else {
                    tvPhase.setTextColor(Color.parseColor("#52ffffff"))
                }
                if (adapterPosition < (nowPhase + 2)) {
                    tvPhase.visibility = View.VISIBLE
                } else {
                    tvPhase.visibility = View.GONE
                }
            }

        }
    }
}
