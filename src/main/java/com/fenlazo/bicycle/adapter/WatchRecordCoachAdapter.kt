/*
 * Lists coaches as rows with an avatar and a name. The adapter passes each coach to its holder.
 * Tapping the whole row opens CoachDetailActivity for that coach, while the encourage button calls
 * the constructor's callback with the coach and the holder's position. Any exception thrown during
 * setData is caught and ignored.
 */
package com.fenlazo.bicycle.adapter

import android.view.View
import android.view.ViewGroup
import com.fenlazo.bicycle.ui.coach.CoachDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemRecordCoachsBinding

class WatchRecordCoachAdapter(
    private val activity: SupportBaseActivity,
    private val data: ArrayList<CourseConditionV4Resp.Coach>,
    private val onItemEncourageClickListener: (CourseConditionV4Resp.Coach, Int) -> Unit
) : BaseRecyclerAdapter<WatchRecordCoachAdapter.ItemViewHolder>(activity, false) {
    override fun getAdapterItemCount(): Int =data.size


    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemViewBinding = ItemRecordCoachsBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(activity, itemViewBinding,onItemEncourageClickListener)
    }


    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {

        }

    }

    class ItemViewHolder(
        private val activity: SupportBaseActivity,
        private val viewBinding: ItemRecordCoachsBinding,
        private val onItemEncourageClickListener: (CourseConditionV4Resp.Coach, Int) -> Unit
    ) :
        BaseViewHolder(activity, viewBinding.root) {

        private var coach: CourseConditionV4Resp.Coach? = null

        init {
            // The holder itself is registered as the row's click listener, and it handles the
            // click in its onViewClick override.
            itemView.setOnClickListener(this)
        }

        fun setData(data: CourseConditionV4Resp.Coach) {
            this.coach = data
            viewBinding.ivCoach.loadImage(
                data.coachPic,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar
            )
            viewBinding.tvCoachName.text = data.coachName
            // The listener is replaced on every bind so that it captures the coach now shown;
            // adapterPosition is read when the button is tapped.
            viewBinding.btnEncourageCoach.setOnClickListener {
                onItemEncourageClickListener.invoke(data, adapterPosition)
            }
        }

        override fun onViewClick(v: View) {
            // coach is null until the first bind, so a row tap before then opens nothing; coachId
            // is converted to Long for the start call.
            if (coach != null)
                CoachDetailActivity.startActivity(
                    activity, coach!!.coachId.toLong(), coach!!.status
                )
        }
    }
}
