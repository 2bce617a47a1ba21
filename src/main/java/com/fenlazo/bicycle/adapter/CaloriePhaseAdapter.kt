/*
 * Shows each calorie phase as a progress bar filled by current against target calories. The bar
 * switches to a completion drawable once current reaches the target. If the caller sets
 * layoutFactory before binding, each bar's width is fixed and its height is scaled by its target
 * relative to highestCal, so bars can be compared. When it is null, bars keep their layout size.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TwelveCoursePhaseResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCalorieProgressBinding

class CaloriePhaseAdapter(
    val context: Context,
    val data: ArrayList<TwelveCoursePhaseResp>,

    ) : BaseRecyclerAdapter<CaloriePhaseAdapter.ViewHolder>(context, false) {

    /**
     * It is read on every bind, so a change takes effect only after the adapter rebinds.
     */
    var layoutFactory: LayoutFactory? = null

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(context, ItemCalorieProgressBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(data[position], layoutFactory)
    }


    class ViewHolder(
        val context: Context,
        val vBinding: ItemCalorieProgressBinding,
    ) : BaseViewHolder(context, vBinding.root) {

        fun setData(phaseData: TwelveCoursePhaseResp, layoutFactory: LayoutFactory?) {

            vBinding.progress.apply {
                layoutFactory?.let { layout ->

                    var layoutParams = layoutParams
                    // Height equals itemHighest * targetCalorie / highestCal; for example, 300 px
                    // * 75 / 150 gives 150 px. With highestCal left at 0.0, the division yields
                    // Infinity, or NaN when the target is also 0, and toInt turns these into
                    // Int.MAX_VALUE or 0.
                    layoutParams.height =
                        (layout.itemHighest.toDouble() * phaseData.targetCalorie / layout.highestCal).toInt()
                    layoutParams.width = layout.itemWidth
                    vBinding.progress.layoutParams = layoutParams
                }
                // A phase counts as complete once current equals or exceeds the target.
                if (phaseData.targetCalorie <= phaseData.currentCalorie) {
                    progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_hiit_calorie_complete);
                } else {
                    progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_hiit_calorie);
                }
                // Values are scaled by 1000 so fractional calories survive the integer
                // ProgressBar; target 12.5 and current 3.25 give max 12500 and progress 3250. max
                // is set before progress so the new progress is not clamped to the old max.
                max = (1000 * phaseData.targetCalorie).toInt()
                progress = (1000 * phaseData.currentCalorie).toInt()
            }

        }
    }

    /**
     * Holds the tallest calorie value and the bar width and height in pixels, shared across all
     * bars for scaling.
     */
    data class LayoutFactory(
        var highestCal: Double = 0.0,
        var itemWidth: Int = 0,
        var itemHighest: Int = 0)



}
