/*
 * Fills a numbered list of course phases, one row per phase, showing its length as minutes and
 * seconds with its target and actual calories. The adapter hands each phase and its index to
 * ItemViewHolder, which writes the four text fields.
 */
package com.fenlazo.bicycle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TwelveCoursePhaseResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.databinding.ItemTwelveTrainingResultBinding

class TwelveTrainingResultAdapter(private val context: Context, private val data: ArrayList<TwelveCoursePhaseResp>) :
    BaseRecyclerAdapter<TwelveTrainingResultAdapter.ItemViewHolder>(context) {
    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, pos: Int): ItemViewHolder {
        val itemViewBinding =
            ItemTwelveTrainingResultBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, itemViewBinding)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, pos: Int) {
        // Any exception thrown while binding is caught here, so that row keeps whatever text it
        // showed before.
        try {
            holder.setData(data[pos], pos)
        } catch (e: Exception) {

        }
    }

    override fun getItemId(position: Int): Long {
        // The item id is just the row position, so it follows the position and not the phase data.
        return position.toLong()
    }

    class ItemViewHolder(context: Context, val viewBinding: ItemTwelveTrainingResultBinding) : BaseViewHolder(context, viewBinding.root) {
        @SuppressLint("SetTextI18n")
        fun setData(item: TwelveCoursePhaseResp, pos: Int) {
            // The number shown starts at 1, e.g. the phase at index 0 is shown as "1".
            viewBinding.tvPosition.text = "${pos + 1}"
            viewBinding.tvDuration.text = "${TimeUtils.secToMinSec(item.duration)}"
            viewBinding.tvTargetCalorie.text = "${AppNumValueUtils.getTrainCalorie(item.targetCalorie)}"
            viewBinding.tvCalorie.text = "${AppNumValueUtils.getTrainCalorie(item.currentCalorie)}"
        }
    }
}
