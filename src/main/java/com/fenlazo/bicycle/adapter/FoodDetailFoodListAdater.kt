/*
 * Lists DefattingPlanFoodResp foods with image, name, unit/grams text and rounded calories, and
 * hands the tapped food to the supplied callback. The base class gets an icon and text for an
 * empty list. Each holder stores its bound food so that its one click listener, set at creation,
 * reports the current item.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.DefattingPlanFoodResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemMainDietAdviceBinding
import kotlin.math.roundToInt

class FoodDetailFoodListAdater(
    val activity: Activity, val data: ArrayList<DefattingPlanFoodResp>,
    val onItemClickListener: (DefattingPlanFoodResp) -> Unit
) :
    BaseRecyclerAdapter<FoodDetailFoodListAdater.ItemViewHolder>(activity, R.mipmap.ic_empty_course_live_list, "暂无可更换的食物") {
    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(activity, ItemMainDietAdviceBinding.inflate(mLayoutInflater, parent, false), onItemClickListener)
    }

    /**
     * Exceptions from the lookup or from setData are caught and dropped here. This includes the
     * one roundToInt throws for a NaN calorie.
     */
    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) =
        try {
            val item = data[position]
            holder.setData(item)
        } catch (e: Exception) {
        }

    class ItemViewHolder(
        activity: Activity, private val viewBinding: ItemMainDietAdviceBinding,
        val onItemClickListener: (DefattingPlanFoodResp) -> Unit
    ) :
        BaseViewHolder(activity, viewBinding.root) {

        /**
         * This is null before the first bind, so clicks then do nothing.
         */
        private var data: DefattingPlanFoodResp? = null

        init {
            itemView.setOnClickListener {
                data?.let {
                    onItemClickListener.invoke(it)
                }
            }
            // The arrow is hidden once per holder, since no bind ever shows it again.
            viewBinding.ivArrow.visibility = View.GONE
        }

        fun setData(data: DefattingPlanFoodResp) {
            this.data = data
            viewBinding.ivFood.loadImage(data.imageUrl)
            viewBinding.tvFoodName.text = data.foodName
            // For example, a lifeUnit of "bowl" and a lifeUnitGrammage of 150 give "bowl/150g".
            viewBinding.tvFoodCount.text = "${data.lifeUnit}/${data.lifeUnitGrammage}g"
            // roundToInt rounds to the nearest integer, with halves going up. So 120.5 shows 121
            // and 120.4 shows 120.
            viewBinding.tvCalorie.text = data.calorie.roundToInt().toString()
        }
    }
}
