/*
 * Shows a list of workout phases as fixed-width progress bars and highlights the phase that is
 * currently running. The adapter keeps one shared two-slot array: slot 0 holds the current phase
 * index and slot 1 holds its progress. Every bind passes that array to the holder. The holder
 * compares its own position with the current phase to decide whether its bar is empty, full or
 * partly filled. Callers push updates through notifyPhaseProgress, which writes the array and
 * rebinds only the affected rows.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TwelveCoursePhaseResp
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemHiitChallengeBinding

class ChallengePhaseAdapter(val context: Context, val data: ArrayList<TwelveCoursePhaseResp>) : BaseRecyclerAdapter<ChallengePhaseAdapter.ViewHolder>(context, false) {

    /**
     * Bar width is 500/812 of the screen width, using integer math. For example, 1080 px gives
     * 540000 / 812 = 665 px.
     */
    private val itemWidth: Int by lazy {
        ScreenUtils.getScreenWidth(context) * 500 / 812
    }

    /**
     * Starts at phase 0 with progress 0, so before any update the first row counts as current and
     * every later row shows an empty bar.
     */
    private val currentPhaseProgress: IntArray by lazy { intArrayOf(0, 0) }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding: ItemHiitChallengeBinding = ItemHiitChallengeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(context, viewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(position, currentPhaseProgress, data[position], adapterItemCount, itemWidth)
    }

    fun notifyPhaseProgress(phaseNum: Int, progress: Int, needScroll: Boolean) {
        val previousPhase = currentPhaseProgress[0]
        currentPhaseProgress[0] = phaseNum
        currentPhaseProgress[1] = progress
        // The row at phaseNum is rebound, and the previous current row too when the phase changes.
        if (previousPhase != phaseNum) {
            // The old current row must be redrawn, or it would keep its partial bar and
            // highlighted text. Once the phase moves forward it shows a full bar.
            notifyItemChanged(previousPhase)
        }
        notifyItemChanged(phaseNum)
    }

    class ViewHolder(context: Context, val viewBinding: ItemHiitChallengeBinding) : BaseViewHolder(context, viewBinding.root) {

        fun setData(position: Int, currentPhase: IntArray, phaseData: TwelveCoursePhaseResp, count: Int, width: Int) {
            val layoutParams = viewBinding.phaseBar.layoutParams
            layoutParams.width = width
            viewBinding.phaseBar.layoutParams = layoutParams
            // The bar's scale is the duration times 1000, so a 30 duration gives a max of 30000.
            // The progress passed to notifyPhaseProgress must use the same scale.
            viewBinding.phaseBar.max = phaseData.duration * 1000
            viewBinding.tvPhase.text = "${position + 1}/$count"

            // Colors are reset on every bind because holders are recycled. Without this, a row
            // that was once current would keep the light color.
            val normalColor = Color.parseColor("#66FFFFFF")
            viewBinding.tvPhaseTag.setTextColor(normalColor)
            viewBinding.tvPhase.setTextColor(normalColor)

            // Earlier phases show as complete and later ones as empty. Only the row equal to the
            // current phase uses the stored progress and the brighter text.
            if (position > currentPhase[0]) {
                viewBinding.phaseBar.setProgress(0)
            } else if (position < currentPhase[0]) {
                viewBinding.phaseBar.setProgress(viewBinding.phaseBar.max)
            } else {
                viewBinding.phaseBar.setProgress(currentPhase[1])

                val lightColor = Color.parseColor("#CCFFFFFF")
                viewBinding.tvPhaseTag.setTextColor(lightColor)
                viewBinding.tvPhase.setTextColor(lightColor)
            }
        }
    }
}
