/*
 * Lists coaches. When there is exactly one coach, the rows use a separate single layout; otherwise
 * they use the normal layout. Both holder types share the same view lookups, binding and click
 * handling. setData stores the CoachResp, and tapping a row records an event with a fixed label
 * and then opens CoachDetailActivity with that coach's id and status.
 */
package com.fenlazo.bicycle.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fenlazo.bicycle.ui.coach.CoachDetailActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CoachResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.AppImageView
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R

class ThematicCourseCoachAdapter(val activtiy: SupportBaseActivity,
    val data: ArrayList<CoachResp>
) : BaseRecyclerAdapter<ThematicCourseCoachAdapter.CocahViewHolder>(activtiy, false) {

    private val ITEM_TYPE_SINGLE = 1
    private val ITEM_TYPE_NORMAL = 2

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    /**
     * The type depends on the list size, not the position: a size of 1 gives the single type, and
     * any other size, including 0, gives the normal type.
     */
    override fun getAdapterItemViewType(position: Int): Int {
        if (data.size == 1) {
            return ITEM_TYPE_SINGLE
        } else {
            return ITEM_TYPE_NORMAL
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): CocahViewHolder {
        return if (viewType == ITEM_TYPE_SINGLE) {
            SingleCocahViewHolder(activtiy, parent)
        } else {
            CocahViewHolder(activtiy, parent)
        }
    }

    override fun onBindAdapterViewHolder(holder: CocahViewHolder, position: Int) {
        holder.setData(data[position])
    }

    /**
     * The layout id is a parameter, so the subclass swaps only the layout. Both layouts must
     * contain these three view ids, or building the holder fails at the non-null fields.
     */
    open class CocahViewHolder(
        val activtiy: SupportBaseActivity,
        parent: ViewGroup,
        layoutId: Int = R.layout.item_thematic_course_coach
    ) :
        BaseViewHolder(activtiy, parent, layoutId) {


        protected val ivAvatar: AppImageView = itemView.findViewById(R.id.ivAvatar)

        protected val tvCoachName: TextView = itemView.findViewById(R.id.tvCoachName)

        protected val tvCoachIntroduction: TextView = itemView.findViewById(R.id.tvCoachIntroduction)

        /**
         * The bound coach is kept for the click handler, which is registered only once, in init.
         */
        var item: CoachResp? = null

        init {
            // The holder itself is the click listener; the click is handled in onViewClick below.
            itemView.setOnClickListener(this)
        }

        fun setData(data: CoachResp) {
            this.item = data

            // The default avatar serves as both the placeholder and the error image.
            ivAvatar.loadImage(data.pic, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
            tvCoachName.text = data.name
            tvCoachIntroduction.text = data.intro
        }

        override fun onViewClick(v: View) {
            // The item stays null until the first bind, so a click before then does nothing.
            item?.let {
                LorlavexEventUtils.addCoachDetailEvent(it, "课程详情");
                CoachDetailActivity.startActivity(activtiy, it.id, it.status)
            }
        }

    }

    class SingleCocahViewHolder(activtiy: SupportBaseActivity, parent: ViewGroup) :
        CocahViewHolder(activtiy, parent, R.layout.item_thematic_course_coach_single) {


    }


}
