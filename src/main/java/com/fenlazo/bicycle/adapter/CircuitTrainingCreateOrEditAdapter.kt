/*
 * Shows the actions of a circuit training as RecyclerView rows and hands every click on a row's
 * values back to the screen that owns the list. The adapter passes its five click callbacks and
 * its edit flag to each ItemViewHolder it creates. On bind it gives the holder the action and the
 * list size. Each callback receives the clicked view and the row's current adapter position, and
 * the size lets the last row hide its rest section.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.Actions
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemCircuitTrainingDetailBinding

/**
 * The empty state uses the ic_empty_course_live_list icon and the text "暂无训练". isEdit defaults to
 * false and is fixed for the adapter's life, so every holder gets the same value.
 */
class CircuitTrainingCreateOrEditAdapter(val context: Context, val data: ArrayList<Actions>, val onClickListener: (View, Int) -> Unit, val onClickGroupListener: (View, Int) -> Unit,
                                         val onClickTimeListener: (View, Int) -> Unit, val onClickRestListener: (View, Int) -> Unit, val onClickRestTimeListener: (View, Int) -> Unit, val isEdit: Boolean = false) :
        BaseRecyclerAdapter<CircuitTrainingCreateOrEditAdapter.ItemViewHolder>(context, R.mipmap.ic_empty_course_live_list, "暂无训练") {

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(context, ItemCircuitTrainingDetailBinding.inflate(mLayoutInflater, parent, false), onClickListener, onClickGroupListener, onClickTimeListener, onClickRestListener, onClickRestTimeListener, isEdit)
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        // An exception thrown while reading or binding a row is caught and dropped, so that row
        // keeps whatever its views showed before.
        try {
            val m = data.get(position)
            holder.setData(m, data.size)
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(context: Context, private val viewBinding: ItemCircuitTrainingDetailBinding, val onClickListener: (View, Int) -> Unit, val onClickGroupListener: (View, Int) -> Unit,
                         val onClickTimeListener: (View, Int) -> Unit, val onClickRestListener: (View, Int) -> Unit, val onClickRestTimeListener: (View, Int) -> Unit, val edit: Boolean) : BaseViewHolder(context, viewBinding.root) {

        fun setData(data: Actions, size: Int) {

            if (edit) {
                // ivMore is only ever hidden here. Because edit is the same for every holder, a
                // recycled holder never needs it shown again.
                viewBinding.ivMore.visibility = View.GONE
            }
            viewBinding.tvActName.text = data.name
            viewBinding.tvActBody.text = data.bodyDescription.toString()
            viewBinding.tvCircuitGroup.text = data.groupCount.toString()
            viewBinding.tvCircuitTime.text = data.groupTimes.toString()
            viewBinding.tvCircuitRest.text = "${data.rest.toString()}s"
            viewBinding.tvRestTime.text = "${data.intermission.toString()}s"
            // The total is groups times reps per group: groupCount 3 and groupTimes 10 give
            // "训练总推数30次".
            viewBinding.tvTrainTotal.text = "训练总推数${(data.groupCount * data.groupTimes)}次"
            // Any actionType other than 1, 2 or 3 leaves ivAct showing its earlier image.
            when (data.actionType) {
                1 -> {
                    viewBinding.ivAct.setImageResource(R.mipmap.ic_jfl_postive_push)
                }
                2 -> {
                    viewBinding.ivAct.setImageResource(R.mipmap.ic_jfl_left_push)
                }
                3 -> {
                    viewBinding.ivAct.setImageResource(R.mipmap.ic_jfl_right_push)
                }
            }
            // The listeners are replaced on each bind and read adapterPosition when clicked, not
            // when bound, so they still point at the right row after items move.
            viewBinding.ivMore.setOnClickListener {
                onClickListener(it, adapterPosition)
            }
            viewBinding.tvCircuitGroup.setOnClickListener {
                onClickGroupListener(it, adapterPosition)
            }

            viewBinding.tvCircuitTime.setOnClickListener {
                onClickTimeListener(it, adapterPosition)
            }

            viewBinding.tvCircuitRest.setOnClickListener {
                onClickRestListener(it, adapterPosition)
            }

            viewBinding.tvRestTime.setOnClickListener {
                onClickRestTimeListener(it, adapterPosition)
            }

            // No rest block after the last action
            if ((size - 1) == adapterPosition) {
                // For example, with size 4, only the row at position 3 hides layoutRest. Every
                // other row sets it back to VISIBLE, because a recycled holder may have been
                // hidden.
                viewBinding.layoutRest.visibility = View.GONE
            } else {
                viewBinding.layoutRest.visibility = View.VISIBLE
            }
        }
    }
}
